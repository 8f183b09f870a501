/*
 * Chrome client for the SDK web activity: it shows a progress bar while pages load, answers
 * JavaScript alert, confirm and prompt with native dialogs that cannot be cancelled, and passes
 * custom views to the activity. Progress is rescaled onto the CustomWebView and mirrored into the
 * bar; at 100 the progress view plays an animation watched by HideViewAnimationListener. Popup
 * windows are served by the activity's own web view, and storage quota requests are granted at
 * twice the size asked for.
 */
package com.quarilix.web.other;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.quarilix.web.Anims;
import com.quarilix.util.ResourceUtil;

public final class ProgressChromeClient extends WebChromeClient {

	private BaseWebViewActivity activity;

	private Animation progressAnimation;

	private ProgressBar progressBar;

	private View progressView;

	public ProgressChromeClient(BaseWebViewActivity activity,
			Activity baseActivity, ProgressBar progressBar, View progressView) {
		super();

		this.activity = activity;
		this.progressView = progressView;
		this.progressBar = progressBar;
		// The animation is loaded once and reused for every finished page load.
		this.progressAnimation = AnimationUtils.loadAnimation(baseActivity,
				ResourceUtil.getIdFromR_AnimClass(Anims.sh_anim_progress));
		this.progressAnimation.setAnimationListener(new HideViewAnimationListener(
				progressView));
	}

	@Override
	public final void onCloseWindow(WebView window) {
		super.onCloseWindow(window);
	}

	@Override
	public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		return super.onConsoleMessage(consoleMessage);
	}

	@Override
	public final boolean onCreateWindow(WebView view, boolean isDialog,
			boolean isUserGesture, Message resultMsg) {
		// No new window is built: showPage is called for the currently displayed child, the
		// transport gets the activity's existing web view, and returning true tells WebView the
		// request was handled.
		WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
		this.activity.showPage(this.activity.viewFlipper.getDisplayedChild());
		transport.setWebView(this.activity.webView);
		resultMsg.sendToTarget();
		return true;
	}

	@Override
	public final void onExceededDatabaseQuota(String url,
			String databaseIdentifier, long currentQuota,
			long estimatedSize, long totalUsedQuota,
			WebStorage.QuotaUpdater quotaUpdater) {
		// Shifting left by one doubles the estimate, so an estimate of 5,000,000 bytes asks for a
		// 10,000,000-byte quota.
		quotaUpdater.updateQuota(estimatedSize << 1);
	}

	@Override
	public final void onHideCustomView() {
		this.activity.hideCustomView();
	}

	@Override
	public final boolean onJsAlert(WebView webView, String webUrl,
			String message, JsResult result) {
		// Returning true makes the page wait until JsDialogConfirmListener answers the result, and
		// the dialog cannot be dismissed without that answer.
		new AlertDialog.Builder(webView.getContext())
				.setTitle("消息")
				.setMessage(message)
				.setPositiveButton(android.R.string.ok,
						new JsDialogConfirmListener(result)).setCancelable(false)
				.create().show();
		return true;
	}

	@Override
	public final boolean onJsBeforeUnload(WebView webView, String webUrl,
			String message, JsResult result) {
		return super.onJsBeforeUnload(webView, webUrl, message, result);
	}

	@Override
	public final boolean onJsConfirm(WebView webView, String webUrl,
			String message, JsResult result) {
		new AlertDialog.Builder(webView.getContext())
				.setTitle("消息")
				.setMessage(message)
				.setPositiveButton(android.R.string.ok,
						new JsResultConfirmListener(result))
				.setNegativeButton(android.R.string.cancel,
						new JsResultCancelListener(result)).setCancelable(false)
				.create().show();
		return true;
	}

	@Override
	public final boolean onJsPrompt(WebView webView, String webUrl,
			String message, String defaultValue, JsPromptResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				webView.getContext());
		builder.setTitle("消息").setMessage(message).setCancelable(false);
		final EditText input = new EditText(webView.getContext());
		input.setSingleLine();
		input.setText(defaultValue);
		builder.setView(input);
		// Cancel sits on the neutral button here; the EditText is passed to the confirm listener
		// so its text is available when OK is pressed.
		builder.setPositiveButton(
				android.R.string.ok,
				new JsPromptConfirmListener(result, input)).setNeutralButton(
				android.R.string.cancel, new JsPromptCancelListener(result));
		builder.create().show();
		return true;
	}

	@Override
	public final void onProgressChanged(WebView webView, int progress) {
		if (progress < 100) {
			if (this.progressView.getVisibility() == View.GONE) {
				this.progressView.setVisibility(View.VISIBLE);
			}
			// Progress is remapped so the first half runs faster: 30 becomes 45, 50 becomes 75, 80
			// becomes 95 and 99 becomes 99 (99.75 truncated); the bar then reads back the
			// activity's web view progress rather than the raw value.
			if (progress <= 50) {
				((CustomWebView) webView).setProgress((int) (1.5 * progress));
			} else {
				((CustomWebView) webView).setProgress((int) ((progress * 0.25) + 75));
			}
			progressBar.setProgress(activity.webView.getProgress());
		} else {
			progressBar.setProgress(activity.webView.getProgress());
			// At 100 the bar is set once more and progressAnimation starts; a repeat call at 100
			// starts it again.
			progressView.startAnimation(progressAnimation);
		}
	}

	@Override
	public final void onReachedMaxAppCacheSize(
			long requiredStorage, long quota,
			WebStorage.QuotaUpdater quotaUpdater) {
		quotaUpdater.updateQuota(requiredStorage << 1);
	}

	@Override
	public final void onReceivedIcon(WebView webView, Bitmap icon) {
		super.onReceivedIcon(webView, icon);
	}

	@Override
	public final void onReceivedTitle(WebView webView, String title) {
		super.onReceivedTitle(webView, title);
	}

	@Override
	public final void onRequestFocus(WebView webView) {
		super.onRequestFocus(webView);
	}

	@Override
	public final void onShowCustomView(View view,
			CustomViewCallback viewCallback) {
		// The activity takes over showing the view and is given viewCallback; onHideCustomView
		// hands back through hideCustomView.
		this.activity.showCustomView(view, viewCallback);
	}

}
