/*
 * Shared WebViewClient base for the web screens. Subclasses fill the protected fields, and each
 * page start and finish is reported both to the CustomWebView and to the owning
 * BaseWebViewActivity. Load errors stop the page and go to the activity's errorLoad only on the
 * news-reader and pay-game screens; other screens get the default handling. SSL errors always
 * cancel the load.
 */
package com.quarilix.web.other;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quarilix.net.http.CacheStore;
import com.quarilix.web.interf.IUICallBackInterface;

/**
 * 将各个Client类似的代码抽取出来定义到该基类中
 */
public abstract class BaseWebViewClient extends WebViewClient {

    protected CacheStore cacheStore;

    protected IUICallBackInterface uiCallBackListener;

    /**
     * The constructor here leaves activity, handler, cacheStore and the listener null. A subclass
     * constructor must set activity before any page event, because onPageStarted, onPageFinished
     * and onReceivedError use it directly.
     */
    protected BaseWebViewActivity activity;
    
    protected Handler handler;

    public BaseWebViewClient() {
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        super.onFormResubmission(view, dontResend, resend);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        ((CustomWebView) view).notifyPageFinished();
        activity.onPageFinished(url);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Before each page, the stored origins are logged through MapLogCallback and a 10-byte
        // quota is set for the page URL. The view is then cast to CustomWebView, and that cast
        // throws for any other WebView.
        WebStorage webStorage = WebStorage.getInstance();
        webStorage.getOrigins(new MapLogCallback());
        webStorage.setQuotaForOrigin(url, 10L);
        ((CustomWebView) view).notifyPageStarted();
        activity.onPageStarted(url);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (activity instanceof WebViewNewsReader || activity instanceof PayGameActivity) {
            view.stopLoading();
            activity.errorLoad();
        } else {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler sslHandler, SslError error) {
        // 证书错误时不继续加载
        sslHandler.cancel();
    }
}
