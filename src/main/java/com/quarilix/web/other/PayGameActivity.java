/*
 * Runs the payment page inside the web-view base activity. onCreate resolves the action extra to a
 * URL and starts a main-domain check. Results arrive in uiCallBack, keyed by type codes: a failed
 * main check falls back to a second domain, and success loads the origin page. A type 43683
 * response builds a signed Base64 query from the intent's pay bean and stores gameNo and uid. A
 * later type 170 response reuses these through getUrlParams to re-sign and reload the current
 * page.
 */
package com.quarilix.web.other;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.quarilix.net.http.HttpResponseResult;
import com.quarilix.util.ResourceUtil;
import com.quarilix.web.Ids;
import com.quarilix.web.Layouts;
import com.quarilix.web.activity.JSONUtil;
import com.quarilix.web.activity.PayInfoBean;
import com.quarilix.web.activity.SyncHttpClient;
import com.quarilix.web.activity.Util;
import mobile.codec.Base64Encoder;

public class PayGameActivity extends BaseWebViewActivity {
	/**
	 * Set by the type 43683 response; until then getUrlParams appends the text null for both.
	 */
	private String gameNo, uid;
	boolean btnBackEnabled = true;
	Button backButton;
	Button closeButton;
	
	@Override
	protected final void setupContent() {
		super.setupContent();
	}

	/*
	 * 初始化控件
	 */
	@Override
	protected final void initViews() {
		super.initViews();
		// Must run before onCreate attaches the click listeners and before initWindow resizes
		// viewFlipper.
		viewFlipper = (ViewFlipper) findViewById(ResourceUtil
				.getIdFromR_IdClass(Ids.sh_vf_pay));
		backButton = (Button) findViewById(ResourceUtil
				.getIdFromR_IdClass(Ids.sh_btn_back));

		closeButton = (Button) findViewById(ResourceUtil
				.getIdFromR_IdClass(Ids.sh_btn_close));
	}
	
	/*
	 * 初始化窗口
	 */
	@Override
	protected final void initWindow() {
		window = this.getWindow();
		windowParams = this.window.getAttributes();
		windowParams.dimAmount = 0.0F;
		windowParams.format = PixelFormat.RGBA_8888;
		windowParams.x = 0;
		windowParams.y = 0;
		windowParams.alpha = 1.0F;
		this.window.setAttributes(windowParams);
		// 初始化启动窗口
		Intent intent = getIntent();
		int width = intent.getIntExtra("s_h_window_width_flag", 0);
		int height = intent.getIntExtra("s_h_window_height_flag", 0);
		// Uses the same sizing rule as applyWindowSize, but on viewFlipper, whose parent must be a
		// RelativeLayout. A non-positive value leaves that dimension as laid out.
		if (width <= 0 && height <= 0) {
			return;
		}
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewFlipper
				.getLayoutParams(); // 取控件当前的布局参数
		if (width > 0) {
			layoutParams.width = width; // 控件的宽强制设成width
		}
		if (height > 0) {
			layoutParams.height = height; // 控件的高强制设成height
		}
		viewFlipper.setLayoutParams(layoutParams);
	}
	
	public String getUrlParams(String timeValue) {
		StringBuffer urlStr = new StringBuffer();
		// privKey is the MD5 of "MD5", gameNo, timeValue and the fixed suffix. The buffer is then
		// cleared and reused for a query string starting with "?", so it can be appended straight
		// to a path.
		urlStr.append("MD5").append(gameNo)
			  .append(timeValue).append("YOUR_MD5_SALT");
		
		String privKey = SyncHttpClient.generateMd5(urlStr.toString());
		urlStr.delete(0, urlStr.length());
		urlStr.append("?privKey=").append(privKey);
		urlStr.append("&s=").append(timeValue);
		urlStr.append("&pid=").append(Util.getAppMetaData(this, "productId"));
		urlStr.append("&uid=").append(uid);
		urlStr.append("&channelid=").append(Util.getAppMetaData(this, "channelId"));
		urlStr.append("&orderNum=").append(gameNo);
		return urlStr.toString();
	}
	
	private View.OnClickListener clickListener = new PayGameClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String action = getIntent().getStringExtra("s_h_action_flag");
		if(action != null) {
			PageConfig pageConfig = getRequestBeanByActionStr(action);
			if(pageConfig == null) {
				handleUnknownAction(action);
				return;
			} else {
				requestUrl = pageConfig.getUrl().substring("shsdkcache|".length());
				checkDomain(43681, "main.service.example", 
						"正在检查网络1,请等待...",
						requestUrl);//进行原始域名网络检测
			}
		}
		setContentView(ResourceUtil
				.getIdFromR_LayoutClass(Layouts.sh_games_webview));
		initViews();
		super.setupContent();
		backButton.setOnClickListener(clickListener);
		closeButton.setOnClickListener(clickListener);
		loadContent();
	}
	
	/**
	 * 设置caller是否执行回退操作(当前按钮改为点击此按钮是回退操作)
	 * @param isBackBtn
	 */
	public void setIsBtnBack(boolean isBackBtn) {
		btnBackEnabled = isBackBtn;
		if(btnBackEnabled) {
			// With two flipper children, or one child and web history to go back to, the flag ends
			// false even though true was requested.
			int wvCount = viewFlipper.getChildCount(); //返回当前view个数
			boolean isWebviewBack = webView.canGoBack();
			if(wvCount != 1 || isWebviewBack) {//父视图不止一个或webview可以回退时,置为false
				btnBackEnabled = false;
			}
		}
	}
	
	@Override
	public void uiCallBack(Object ret, int type) {
		if(Util.HttpResponseStatus(ret, this) || Util.HttpResponseStatus(ret, this)) {
			if(type == 170) {
				HttpResponseResult serverTime = (HttpResponseResult)ret;
				long serverTimestamp = Util.string2long(serverTime.getResponseStr());
				long curr = System.currentTimeMillis();
				// Stores local time minus the parsed server value: local 1000500 and server
				// 1000000 save "500".
				cacheStore.saveString("diff_time", String.valueOf(curr - serverTimestamp));
				String params = getUrlParams(serverTime.getResponseStr());
				// pageUrl must contain "?", because its query is cut at the first "?" and replaced
				// by the newly signed parameters.
				webView.loadUrl(pageUrl.substring(0, pageUrl
						.indexOf("?"))
						+ params);
				btnBackEnabled = true;
			} else if(type == 43683) {
				String timeValue = ((HttpResponseResult)ret).getResponseStr().toString();
				PayInfoBean bean = JSONUtil.fromJson(getIntent()
							.getStringExtra("s_h_loadurl_params_flag"), PayInfoBean.class);
				
				// A missing order number or user id ends the activity, but navigateToUrl below
				// still runs with requestUrl unchanged.
				if(TextUtils.isEmpty(bean.getGameNo()) || TextUtils.isEmpty(bean.getUid())) {
					Log.e("SHSDKEntry", "没有提供支付的订单号或者用户标识");
					finish();
				} else {
					StringBuilder currStr = new StringBuilder();
					// The sign is the MD5 of "MD5", uid, time and the fixed suffix. The payload is
					// a five-digit random number, then uid with no separator, then comma-joined
					// time, product, channel, server, role, number and gameNo, passed through
					// Util.encode and Base64.
					currStr.append("MD5").append(bean.getUid()).append(timeValue)
							.append("YOUR_MD5_SALT");
					
					String sign = SyncHttpClient.generateMd5(currStr.toString());
					currStr.delete(0, currStr.length());
					currStr.append(Util.getFiveRandom()+"");  //生成5位验证随机数
					uid = bean.getUid();
					currStr.append(uid).append(",").append(timeValue).append(",")
							.append(Util.getAppMetaData(this, "productId"))
							.append(",").append(Util.getAppMetaData(this, "channelId"))
							.append(",")
							.append(bean.getDisId()).append(",")
							.append(bean.getDisName()).append(",")
							.append(bean.getRoleId()).append(",")
							.append(bean.getRoleName()).append(",")
							.append(bean.getNumber()).append(",");
					gameNo = bean.getGameNo();
					currStr.append(gameNo);
					String protoParams = Util.encode(currStr.toString());
					requestUrl = requestUrl + "?p="+sign+"&s="+(Base64Encoder.encode(protoParams.getBytes()));
				}
				navigateToUrl();
			} else if(type == 43681) {
				boolean success = ((Boolean) ret).booleanValue();// 是否监测成功
				if (success) {// 域名检测成功
					// On success the checked host becomes the HTTP header base and the origin page
					// loads under the pay cache key. A failed main check starts the fallback check
					// as type 43682.
					setHttpHeadStr("http://" + host);
					loadOriginPage("save_html_origin_by_pay");
				} else {
					checkDomain(43682, "fallback.service.example",
							"正在检查网络1,请等待...", requestUrl);//进行备用域名网络检测
				}
			} else if(type == 43682) {
				boolean success = ((Boolean) ret).booleanValue();//是否监测成功
				if(success) {
					setHttpHeadStr("http://" + host);
					loadOriginPage("save_html_origin_by_pay");
				} else {
					// A failed fallback check leaves no domain to try, so the screen closes.
					Util.showToast(this, "域名解析出错,请联系客服,谢谢...");
					finish();
				}//退出activity
			}
		} else if(ret instanceof HttpResponseResult) {
			// Failed responses only raise a toast for the time requests and the main domain check;
			// a failed 43682 HttpResponseResult gets no message here.
			if(type == 170 || type == 43683) {
				Log.e("SHSDKEntry", "服务器时间出错");
				Util.showToast(this, "获取服务器时间失败...");
			} else if(type == 43681) {
				Log.e("SHSDKEntry", "检查域名失败,请联系游戏客服处理...");
				Util.showToast(this, "检查域名失败,请联系游戏客服处理...");
			}
		}
	}
	
}
