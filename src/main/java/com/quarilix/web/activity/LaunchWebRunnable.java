/*
 * Holds the URL parameters, action and window size fixed at construction. When run, it opens the
 * WebViewNewsReader activity from the entry's context and passes those values as intent extras.
 * run only builds and starts an Intent, so whichever thread posts it decides when the page opens.
 */
package com.quarilix.web.activity;

import android.content.Intent;

import com.quarilix.web.other.WebViewNewsReader;

/**
 * 启动页面线程
 */
final class LaunchWebRunnable implements Runnable {

	/**
	 * 调用网页参数
	 */
	private String loadUrlParams;
	/**
	 * 调用动作
	 */
	private String action;
	/**
	 * sdk实体
	 */
	private SHSDKEntry entry;
	/**
	 * 窗体宽度
	 */
	private int windowWidth;
	/**
	 * 窗体高度
	 */
	private int windowHeight;
	
	/**
	 * 调用网页线程构造函数
	 * @param entry 调用的实体对象
	 * @param loadUrlParams 调用网页参数
	 * @param action 调用动作
	 * @param windowWidth 窗体宽度
	 * @param windowHeight 窗体高度
	 */ 
	LaunchWebRunnable( SHSDKEntry entry,String loadUrlParams,String action,int windowWidth,int windowHeight){
		this.entry = entry;
		this.loadUrlParams = loadUrlParams;
		this.action = action;
		this.windowWidth = windowWidth;
		this.windowHeight = windowHeight;
	}

	@Override
	public final void run() {
		Intent intent=new Intent();
		intent.setClass(entry.context, WebViewNewsReader.class);
		// The receiving activity can read these values only under these exact key strings, and the
		// width and height go in as int extras.
		intent.putExtra("s_h_loadurl_params_flag", loadUrlParams);
		intent.putExtra("s_h_action_flag", action);
		intent.putExtra("s_h_window_width_flag", windowWidth);
		intent.putExtra("s_h_window_height_flag", windowHeight);
		// If entry.context is not an Activity, Android requires FLAG_ACTIVITY_NEW_TASK to start an
		// activity, and this intent sets no flags.
		entry.context.startActivity(intent);
	}
}
