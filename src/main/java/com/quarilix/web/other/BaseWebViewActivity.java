/*
 * Base for the SDK's web pages, with a set call order. A subclass checks a host with checkDomain,
 * sets the origin with setHttpHeadStr, then calls loadOriginPage, which stores the origin and asks
 * for the server time. Both answers come back through uiCallBack with their codes, after which
 * navigateToUrl loads origin plus requestUrl. handler, progressBar and progressView are handed to
 * the web view client and chrome client, so initViews must run before setupContent.
 */
package com.quarilix.web.other;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import com.quarilix.net.http.CacheStore;
import com.quarilix.util.CheckHostTask;
import com.quarilix.util.ConfirmDialog;
import com.quarilix.util.ResourceUtil;
import com.quarilix.web.Ids;
import com.quarilix.web.Strings;
import com.quarilix.web.activity.SHSDKEntry;
import com.quarilix.web.activity.Util;
import com.quarilix.web.interf.IUICallBackInterface;

/**
 * 网页 Activity 的基类: 检查主机, 取服务器时间, 再加载 源 + requestUrl
 */
public abstract class BaseWebViewActivity extends Activity implements IUICallBackInterface {

	protected CacheStore cacheStore;
	protected Handler handler;
	protected ViewFlipper viewFlipper;
	protected CustomWebView webView;
	protected Window window;
	protected WindowManager.LayoutParams windowParams;
	// 源之后的页面路径及参数
	protected String requestUrl;
	// 当前页面的完整地址
	protected String pageUrl;
	// 正在检查的主机
	protected String host;
	/**
	 * showConfirmDialog returns the dialog without storing it here, and ConfirmCancelListener
	 * calls dialog.closeDialog, so the caller must assign this field first.
	 */
	ConfirmDialog dialog;

	private String httpHeadStr;
	private View progressView;
	private ProgressBar progressBar;
	private BaseWebViewClient webViewClient;
	private View customView;
	private WebChromeClient.CustomViewCallback customViewCallback;
	private GestureDetector gestureDetector;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every subclass uses the same preference file name, so origins saved by loadOriginPage
		// and the value errorLoad reads are shared between pages.
		cacheStore = new CacheStore(this, "shsdkcache");
		// Created here so it exists before setupContent hands it to the web view client.
		handler = new WeakActivityHandler(this);
		// Touches reach this detector through dispatchTouchEvent.
		gestureDetector = new GestureDetector(this, new DoubleTapGestureListener(this));
	}

	protected final PageConfig getRequestBeanByActionStr(String action) {
		SHSDKEntry entry = SHSDKEntry.initSDK(this);
		// initSDK may return null, so callers must be ready for a null config, for example by
		// calling handleUnknownAction.
		return entry == null ? null : entry.getRequestBeanByActionStr(action);
	}

	/**
	 * 没有页面配置的action: 提示并关闭
	 */
	protected void handleUnknownAction(String action) {
		Log.e("SHSDKEntry", "no page config for action " + action);
		Util.showToast(this, getString(ResourceUtil.getIdFromR_StringClass(Strings.sh_sorry_parameter)));
		finish();
	}

	/**
	 * 检查主机, 结果以 uiCallBack(Boolean, code) 返回
	 */
	protected final void checkDomain(int code, String host, String prompt, String path) {
		// Kept for the subclass's uiCallBack, which receives only a Boolean and the code and not
		// the host.
		this.host = host;
		// Shows a waiting dialog with prompt while checking; the answer arrives on the main
		// thread.
		new CheckHostTask(this, this, code, host, path, true, prompt).execute();
	}

	protected final void setHttpHeadStr(String httpHeadStr) {
		this.httpHeadStr = httpHeadStr;
	}

	/**
	 * 以key保存页面的源, 再向它取服务器时间(43683)
	 */
	protected final void loadOriginPage(String key) {
		// setHttpHeadStr must run first, because both the saved value and the time request use
		// httpHeadStr.
		cacheStore.saveString(key, httpHeadStr);
		// 43683 is the queryCode under which this activity's uiCallBack receives the time answer.
		Util.getServerTime(this, this, 43683, httpHeadStr);
	}

	protected final void navigateToUrl() {
		// Plain concatenation with no slash handling: origin A and requestUrl /b give A/b. pageUrl
		// is kept as the base URL that errorLoad reuses.
		pageUrl = httpHeadStr + requestUrl;
		webView.loadUrl(pageUrl);
	}

	protected void initViews() {
		// Lookups go through ResourceUtil, so the content view containing these ids must already
		// be set, and the sh_webview view must be a CustomWebView.
		webView = (CustomWebView) findViewById(ResourceUtil.getIdFromR_IdClass(Ids.sh_webview));
		progressView = findViewById(ResourceUtil.getIdFromR_IdClass(Ids.sh_pb_fl));
		progressBar = (ProgressBar) findViewById(ResourceUtil.getIdFromR_IdClass(Ids.sh_pb_top));
	}

	/**
	 * 支付页用 PayWebViewClient, 其他页用 LoginUrlWebViewClient
	 */
	protected void setupContent() {
		// Chosen by the runtime class, so PayGameActivity and any subclass of it get the pay
		// client.
		if (this instanceof PayGameActivity) {
			webViewClient = new PayWebViewClient(this, this, handler);
		} else {
			webViewClient = new LoginUrlWebViewClient(this, this, handler);
		}
		webView.setWebViewClient(webViewClient);
		// The chrome client receives progressBar and progressView, so initViews must have filled
		// them.
		webView.setWebChromeClient(new ProgressChromeClient(this, this, progressBar, progressView));
	}

	protected abstract void initWindow();

	protected void loadContent() {
		// Clients are created only once; repeated calls redo only initWindow.
		if (webViewClient == null) {
			setupContent();
		}
		initWindow();
	}

	/**
	 * 子类在此记录登录状态
	 */
	protected void saveLoginState() {
	}

	void handleMessage(Message msg) {
		switch (msg.what) {
		case 0: // 双击回到页面顶部
			webView.pageUp(true);
			break;
		case 1: // 显示加载进度
			progressView.setVisibility(View.VISIBLE);
			break;
		}
	}

	void onPageStarted(String url) {
		// Goes through the handler's message 1 instead of touching progressView directly.
		handler.sendEmptyMessage(1);
	}

	void onPageFinished(String url) {
		// Hides the progress view that onPageStarted made visible.
		dismissDialogs();
	}

	void onUrlLoading(String url) {
		Log.i("SHSDKEntry", "load url: " + url);
	}

	/**
	 * 隐藏加载进度
	 */
	void dismissDialogs() {
		progressView.setVisibility(View.GONE);
	}

	/**
	 * 加载出错时显示 assets 中的错误页面
	 */
	void errorLoad() {
		// Built from the asset name, the productId metadata and the cached shsavenameandvalue
		// value, which is empty if it was never saved.
		String page = Util.getErrorPage(this, "sh_error.html", Util.getAppMetaData(this, "productId"),
				cacheStore.getString("shsavenameandvalue", ""));
		// Using pageUrl as the base URL makes relative links in the error page resolve against the
		// page that failed.
		webView.loadDataWithBaseURL(pageUrl, page, "text/html", "utf-8", null);
	}

	ConfirmDialog showConfirmDialog(String message, View.OnClickListener okListener) {
		// The cancel button's ConfirmCancelListener casts this activity to PayGameActivity, so
		// this fits pay pages only.
		return Util.showConfirmDialog(this, getString(ResourceUtil.getIdFromR_StringClass(Strings.sh_confirm_dialog_prompt)),
				message, okListener, new ConfirmCancelListener(this), null);
	}

	void showPage(int index) {
		// viewFlipper is not assigned in this class; a subclass must set it before showPage or
		// showCustomView is used.
		viewFlipper.setDisplayedChild(index);
	}

	void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
		customView = view;
		customViewCallback = callback;
		// The full-screen view becomes a new flipper child and is shown; child 0 is taken to be
		// the page.
		viewFlipper.addView(view);
		showPage(viewFlipper.indexOfChild(view));
	}

	void hideCustomView() {
		// Does nothing when no custom view is showing, so a second hide never calls the callback
		// twice.
		if (customView != null) {
			viewFlipper.removeView(customView);
			customView = null;
			// Returns to child 0, then onCustomViewHidden tells the WebView that its view was
			// removed.
			showPage(0);
			customViewCallback.onCustomViewHidden();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The detector only observes; returning super's result keeps normal dispatch, so double
		// taps never consume touches.
		gestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}
}
