/*
 * Starts an in-game currency top-up on the UI thread. It PNG-encodes the app icon and takes the
 * stored login record, falling back to the activity's own login_ret when open_id is empty. It
 * reads the optional server_id, default_value and is_can_change from the JSON argument and chooses
 * token and session names by login platform. It then calls one of two save methods on the
 * activity's unipayAPI, while handle returns an empty string at once.
 */
package org.cocos2dx.lua;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.RemoteException;
import android.util.Log;

import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.consts.EPlatform;
import com.tencent.tmgp.qscqsj.R;

import java.io.ByteArrayOutputStream;

import org.json.JSONObject;

class HandleAgentRecharge implements IHandler {

	@Override
	public String handle(final AppInterface app, final String fun, final String arg, String key) throws Exception {
		app._activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// 获取需要使用的图片信息

					int resId = R.drawable.icon;
					Resources res = AppInterface.getActivity().getResources();
					Bitmap bmp = BitmapFactory.decodeResource(res, resId);
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					// PNG is lossless, so the quality value 100 has no effect; the resulting bytes
					// go to the payment call as the icon image.
					bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
					byte[] appResData = baos.toByteArray();

					JSONObject jsonobj = new JSONObject(arg);
					LoginRet ret = new LoginRet();
					WGPlatform.WGGetLoginRecord(ret);

					// This fallback is used when the platform has no stored login; it requires the
					// current activity to be an AppActivity.
					if (ret.open_id.equals("")) {
						ret = ((AppActivity) AppInterface.getActivity()).login_ret;
					}

					String userId = ret.open_id;
					String zoneId = "";
					String pf = ret.pf;
					String pfKey = ret.pf_key;
					String acctType = "common";
					// Defaults are an empty zone, an amount of "0" that selects the call without a
					// preset amount, and an amount the player may change.
					String default_value = "0";
					Boolean isCanChange = true;

					if (jsonobj.has("default_value")) {
						default_value = jsonobj.getString("default_value");
					}

					if (jsonobj.has("server_id")) {
						zoneId = jsonobj.getString("server_id");
					}

					if (jsonobj.has("is_can_change")) {
						// Only the exact string "true" allows changing the amount; any other
						// value, including "TRUE", disables it.
						isCanChange = "true".equals(jsonobj.getString("is_can_change"));
					}

					String userKey;
					String sessionId;
					String sessionType;

					if (EPlatform.ePlatform_QQ.val() == ret.platform) {
						userKey = ret.getTokenByType(2);
						sessionId = "openid";
						sessionType = "kp_actoken";
					} else {
						userKey = ret.getAccessToken();
						sessionId = "hy_gameid";
						sessionType = "wc_actoken";
					}

					try {
						Log.e("pay", "userId=" + userId + ",sessionId=" + sessionId + ",sessionType=" + sessionType
								+ ",default_value=" + default_value + ",pf=" + pf);

						// "0" selects the call without a preset number; any other value is passed
						// as the preset amount together with isCanChange.
						if (default_value.equals("0")) {
							((AppActivity) AppInterface.getActivity()).unipayAPI.SaveGameCoinsWithoutNum(userId, userKey, sessionId, sessionType,
									zoneId, pf, pfKey, acctType, appResData);
						} else {
							((AppActivity) AppInterface.getActivity()).unipayAPI.SaveGameCoinsWithNum(userId, userKey, sessionId, sessionType,
									zoneId, pf, pfKey, acctType, default_value, isCanChange, appResData);
						}
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		return "";
	}

}
