/*
 * WebViewClient for the pay screen that watches URLs for markers. A URL ending in closePage=0
 * finishes the activity, and one ending in &a=0 is passed to handleAction as action 2. Before Ice
 * Cream Sandwich these checks run in onLoadResource, and from then on in shouldOverrideUrlLoading.
 * For any other URL, the pay activity's back flag is cleared and the view's loaded URL is reset,
 * then the WebView loads it.
 */
package com.quarilix.web.other;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.webkit.WebView;

import com.quarilix.web.interf.IUICallBackInterface;

/**
 * 支付Client
 */
public final class PayWebViewClient extends BaseWebViewClient {

    public PayWebViewClient(Context context, IUICallBackInterface uiCallBackListener, Handler handler) {
        this.uiCallBackListener = uiCallBackListener;
        // The context must be a BaseWebViewActivity, and shouldOverrideUrlLoading also casts it to
        // PayGameActivity. cacheStore is taken from that activity.
        this.activity = (BaseWebViewActivity) context;// 传入的上下文对象
        this.handler = handler;
        this.cacheStore = activity.cacheStore;
    }

    private void handleAction(int action) {
        switch (action) {
        case 0:
            break;
        case 1:
            activity.finish();
            break;
        }
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (url.endsWith("closePage=0")) {
                handleAction(1);
            } else if (url.endsWith("&a=0")) {
                handleAction(2);
            }
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean over = true;
        if (url.endsWith("closePage=0")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                handleAction(1);
                over = false;
            }
        } else if (url.endsWith("&a=0")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                handleAction(2);
                over = false;
            }
        } else {
            ((PayGameActivity) activity).setIsBtnBack(false);
            ((CustomWebView) view).resetLoadedUrl();
            activity.onUrlLoading(url);
            over = false;
        }
        return over;
    }
}
