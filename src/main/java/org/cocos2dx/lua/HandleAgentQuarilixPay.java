/*
 * Handler that opens the payment SDK's top-up page. On the UI thread, it reads seven string fields
 * from the JSON argument and copies them into a PayInfoBean. It then serializes the bean back to
 * JSON and passes it to AppActivity.sdk with a page sized to 80% of the screen. handle returns an
 * empty string at once, before the page is shown.
 */
package org.cocos2dx.lua;

import android.util.Log;
import android.view.Display;

import com.quarilix.web.activity.JSONUtil;
import com.quarilix.web.activity.PayInfoBean;
import com.quarilix.web.interf.ShSdkCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class HandleAgentQuarilixPay implements IHandler {

	@Override
	public String handle(final AppInterface app, final String fun, final String arg, String key) throws Exception {
		// The SDK call runs on the activity's UI thread, so the work is posted there rather than
		// run on the caller's thread.
		app._activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Log.e("java===", "HandleAgentPay");

				try {
					JSONObject json_obj = new JSONObject(arg);
					Log.e("json_obj==", json_obj.toString());

					// getString throws JSONException if any of these keys is missing, which skips
					// the SDK call entirely.
					String DisId = json_obj.getString("DisId");
					String DisName = json_obj.getString("DisName");
					String Number = json_obj.getString("Number");
					String RoleId = json_obj.getString("RoleId");
					String RoleName = json_obj.getString("RoleName");
					String Uid = json_obj.getString("Uid");
					String GameNo = json_obj.getString("GameNo");

					PayInfoBean bean = new PayInfoBean();
					bean.setDisId(DisId);
					bean.setDisName(DisName);
					bean.setNumber(Number);
					bean.setRoleId(RoleId);
					bean.setRoleName(RoleName);
					bean.setUid(Uid);
					bean.setGameNo(GameNo);

					Display display = AppInterface.getActivity().getWindowManager().getDefaultDisplay();
					String userPayInfo = JSONUtil.toJson(bean);
					Log.i("SHSDKEntry", "userPayInfo = " + userPayInfo);
					// Height and width are each 80% of the default display, truncated to int; for
					// example, a 1920 by 1080 display gives 1536 by 864.
					AppActivity.sdk.execute(AppInterface.getActivity(), "first_pay_html", userPayInfo, (int) (display.getHeight() * 0.8),
							(int) (display.getWidth() * 0.8), new ShSdkCallBack() {
								@Override
								public void loginResult(Integer result, Object loginMsg) {

								}
							}); // 傳入Activity, 充值頁類型名稱, 充值資料, 充值頁高度, 充值頁寬度
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		});

		return "";
	}

}
