/*
 * Defers one call to entry.openWebView with the stored activity, URL, title, size and callback,
 * and always passes true for its flag, so the call runs on whichever thread executes this
 * Runnable.
 */
package com.quarilix.web.activity;

import android.app.Activity;

import com.quarilix.web.interf.ShSdkCallBack;

final class OpenWebViewTask implements Runnable{
	
	private Activity activity;
	private String url;
	private String title;
	private int width;
	private int height;
	private ShSdkCallBack callBack;
	private SHSDKEntry entry;
	
	
	OpenWebViewTask(SHSDKEntry shsdkEntry,Activity activity,String url,String title,int width,int height,ShSdkCallBack callBack){
		this.entry = shsdkEntry;
		this.activity = activity;
		this.url = url;
		this.title = title;
		this.width = width;
		this.height = height;
		this.callBack = callBack;
	}
	
	@Override
	public void run() {
		// The fields are set once in the constructor, so every run makes the same call.
		entry.openWebView(activity, url, title, width, height, true, callBack);
	}

}
