/*
 * Watches navigation in the login web view for URLs ending in &a=0 or &a=1 and posts each one to
 * the activity's handler as a LoginUrlRunnable; on API 14 and later this happens in
 * shouldOverrideUrlLoading, and before that in onLoadResource. doLogin checks a signature over the
 * user name and decoded time, stores the wu value in the shared cache store, and for action 0
 * sends the login result as JSON to the UI callback.
 */
package com.quarilix.web.other;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.quarilix.bean.LoginResultBean;
import com.quarilix.web.activity.SHSDKEntry;
import com.quarilix.web.activity.SyncHttpClient;
import com.quarilix.web.interf.IUICallBackInterface;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;


/**
 * 登陆帮助类
 */
public final class LoginUrlWebViewClient extends BaseWebViewClient {

  /**
   * The context must be a BaseWebViewActivity, and the cache store is taken from it, so saved
   * values land in that activity's store.
   */
  public LoginUrlWebViewClient(Context activity,
      IUICallBackInterface uiCallBackListener, Handler handler) {
    super();
    this.uiCallBackListener = uiCallBackListener;
    this.activity = (BaseWebViewActivity) activity;
    this.handler = handler;
    this.cacheStore = this.activity.cacheStore;
  }

  /**
   * 校验登陆参数的MD5签名,通过后保存并回调登陆结果
   */
  static void doLogin(LoginUrlWebViewClient client, String[] userNameParam,
      String[] userIdParam, String[] timeParam, String[] signParam, String[] tokenParam,
      String[] wuParam, int action) {
    // Each parameter is a {key, value} pair from getParamValue, so index 1 holds the value; a
    // missing user name, user id or wu sends result code 20 to the SDK callback instead.
    if (userNameParam != null && userNameParam.length >= 2 && userIdParam != null
        && userIdParam.length >= 2 && wuParam != null && wuParam.length >= 2) {
      String serviceTime;
      try {
        // If decoding throws, the raw time string is used, so the signature is still checked.
        serviceTime = URLDecoder.decode(timeParam[1], "UTF-8");
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
        serviceTime = timeParam[1];
      }
      String md5 = SyncHttpClient.generateMd5("MD5" + userNameParam[1] + serviceTime + "MD5_SALT_PLACEHOLDER");
      // A signature mismatch only logs a warning, and no value is saved and no callback is made.
      if (signParam[1].equals(md5)) {
        client.cacheStore.saveString("shsavenameandvalue",
            wuParam[1] == null ? "" : wuParam[1]);
        // Action 0 reports the login; any other action only stores the wu value.
        if (action == 0) {
          String tokenId = tokenParam[1];
          if (client.uiCallBackListener != null) {
            LoginResultBean loginResult = new LoginResultBean();
            loginResult.setTokenId(tokenId);
            loginResult.setUserId(userIdParam[1] == null ? "" : userIdParam[1]);
            loginResult.setUserName(userNameParam[1] == null ? "" : userNameParam[1]);
            loginResult.setServiceTime(serviceTime);
            Gson gson = new Gson();
            client.uiCallBackListener.uiCallBack(gson.toJson(loginResult), 3809);
          }
        }
      } else {
        Log.w("S_H_SDK", "\u53c2\u6570MD5\u9a8c\u8bc1\u4e0d\u901a\u8fc7...");
      }
    } else {
      SHSDKEntry.initSDK(client.activity).getGoogleBillingMap(3000).getShSdkCallBack()
          .loginResult(20, "\u670d\u52a1\u5668\u51fa\u9519,\u8bf7\u7a0d\u540e...");
    }
  }

  /**
   * 在参数数组中查找包含key的项,返回{key, 值}
   */
  static String[] getParamValue(LoginUrlWebViewClient client, String[] params, String key) {
    if (params != null && params.length > 0) {
      for (int i = 0; i < params.length; i++) {
        if (params[i].contains(key)) {
          // Example: key "uid" with item "uid=42" returns {"uid", "42"}, skipping the one
          // separator character; the first item containing the key wins, and null means no match.
          return new String[]{key, params[i].substring(key.length() + 1, params[i].length())};
        }
      }
    }
    return null;
  }

  /**
   * 前往串改html 以及 Url返回登陆结果配置
   * 
   * @param url
   */
  private void postUrlResult(String url) {
    handler.post(new LoginUrlRunnable(this, url));
  }


  @Override
  public final void onLoadResource(WebView view, String url) {
    super.onLoadResource(view, url);
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      // Before API 14, result URLs are posted from here rather than from shouldOverrideUrlLoading.
      if (url.endsWith("&a=0") || url.endsWith("&a=1")) {
        postUrlResult(url);
      }
      Log.w("S_H_SDK", "onLoadResource sdk_version = " + Build.VERSION.SDK_INT);
    }

  }



  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    boolean overrideLoading = false;
    if (url.endsWith("&a=0") || url.endsWith("&a=1")) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
        postUrlResult(url);
      } else {
        overrideLoading = true;
      }
    } else {
      // An ordinary URL clears the view's loaded-URL record and is reported to the activity;
      // returning false lets the WebView load it.
      CustomWebView webView = (CustomWebView) view;
      webView.resetLoadedUrl();
      activity.onUrlLoading(url);
    }
    return overrideLoading;
  }
}
