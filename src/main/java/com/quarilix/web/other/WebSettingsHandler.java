/*
 * Handler that sets up a CustomWebView's settings on message 1: JavaScript and automatic window
 * opening on, images loaded automatically, overview mode without a wide viewport, form data saved
 * but not passwords, zoom off, multiple windows on, and fading overlay scrollbars. Other message
 * codes are ignored.
 */
package com.quarilix.web.other;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;

/**
 * 浏览器设置处理类
 */
final class WebSettingsHandler extends Handler {

	private CustomWebView webView;

	WebSettingsHandler(CustomWebView webView) {
		super();
		this.webView = webView;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			WebSettings webSettings = webView.getSettings();
			webSettings.setJavaScriptEnabled(true);
			webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
			// This runs after JavaScript is enabled and before the remaining settings, so the
			// lines below win for any option it also sets.
			CustomWebView.initWebSettings(this.webView, webSettings);
			webSettings.setLoadsImagesAutomatically(true);

			webSettings.setUseWideViewPort(false);
			webSettings.setLoadWithOverviewMode(true);
			webSettings.setSaveFormData(true);
			webSettings.setSavePassword(false);

			webSettings.setSupportZoom(false);
			webSettings.setBuiltInZoomControls(false);
			webSettings.setSupportMultipleWindows(true);
			webView.setScrollbarFadingEnabled(true);
			webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			break;

		}
	}

}
