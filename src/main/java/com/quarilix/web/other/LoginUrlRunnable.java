/*
 * Parses the query of a login URL caught by LoginUrlWebViewClient and passes the parameter values
 * to its doLogin. The URL's ending picks the mode: with a=0 it also needs priKey and passes mode
 * 0, with a=1 it passes no key and mode 1, and any other ending does nothing.
 */
package com.quarilix.web.other;

import android.util.Log;

final class LoginUrlRunnable implements Runnable {

    private LoginUrlWebViewClient owner;

    private String url;

    LoginUrlRunnable(LoginUrlWebViewClient owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void run() {
        // Takes everything after the first '?' and splits it on '&'. With no '?', indexOf gives
        // -1, so the whole URL is split; for example "x?sTime=1&a=0" gives ["sTime=1", "a=0"].
        String[] params = url.substring(url.indexOf("?") + 1, url.length()).split("&");
        if (!url.contains("sTime") || !url.contains("privateStr")) {
            Log.w("S_H_SDK", "拦截的 url 缺少参数");
            return;
        }

        String[] sTime = LoginUrlWebViewClient.getParamValue(owner, params, "sTime");
        String[] privateStr = LoginUrlWebViewClient.getParamValue(owner, params, "privateStr");
        String[] uid = LoginUrlWebViewClient.getParamValue(owner, params, "uid");
        String[] lgName = LoginUrlWebViewClient.getParamValue(owner, params, "lgName");
        String[] uw = LoginUrlWebViewClient.getParamValue(owner, params, "uw");

        if (url.endsWith("&a=0")) {

            String[] priKey = LoginUrlWebViewClient.getParamValue(owner, params, "priKey");
            if (priKey != null && priKey.length >= 2) {
                LoginUrlWebViewClient.doLogin(owner, lgName, uid, sTime, privateStr, priKey, uw, 0);
            } else {
                Log.e("SHSDKEntry", "二次验证值出现问题,登录错误");
            }
        } else if (url.endsWith("&a=1")) {// a=1 时没有二次密钥
            LoginUrlWebViewClient.doLogin(owner, lgName, uid, sTime, privateStr, null, uw, 1);
        }
    }

}
