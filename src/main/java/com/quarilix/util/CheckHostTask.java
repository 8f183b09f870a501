/*
 * Reuses WebDataTask's waiting dialog and callback flow, but reduces the outcome to a Boolean.
 * With a host, true means the server answered with a status below 400; with no host, the result is
 * whether the network is active.
 */
package com.quarilix.util;

import android.content.Context;

import com.quarilix.net.http.HttpResponseResult;
import com.quarilix.web.activity.Util;
import com.quarilix.web.interf.IUICallBackInterface;

import mobile.net.WebDataTask;

/**
 * 检查主机: 请求 http://host+path, 状态码小于400时回调 true.
 * 不给主机时只检查网络是否可用. 结果在主线程交给 uiCallBack(Boolean, code)
 */
public class CheckHostTask extends WebDataTask {

	private final String host;

	public CheckHostTask(Context context, IUICallBackInterface iuiCallBack, int code, String host, String path,
			boolean showWaiting, String prompt) {
		// This is a GET with no form parameters, and a null getParams keeps the URL exactly as
		// concatenated, so path must bring its own leading slash.
		super(context, iuiCallBack, "http://" + host + path, null, showWaiting, prompt, code, false, null);
		this.host = host;
	}

	public CheckHostTask(Context context, IUICallBackInterface iuiCallBack, int code, boolean showWaiting, String prompt) {
		// A null host makes doInBackground skip the request, so the URL built from it is never
		// used.
		this(context, iuiCallBack, code, null, "", showWaiting, prompt);
	}

	@Override
	protected Object doInBackground(Void... none) {
		if (host == null) {
			return Util.checkNetworkIsActive(context);
		}
		Object result = super.doInBackground(none);
		// A NetworkStatus result is not an HttpResponseResult, so no network or an IOException
		// gives false; for example 302 gives true and 404 gives false.
		return result instanceof HttpResponseResult && ((HttpResponseResult) result).getRequestResultStateCode() < 400;
	}
}
