/*
 * Opens PayGameActivity from entry.context, passing the load-URL parameters, action, width and
 * height as extras under the s_h_ keys. It is a Runnable, so the caller chooses when and on which
 * thread the start happens. The same key names carry a PayGoogleInfoBean when GoogleBillingHandler
 * opens the Google payment screen.
 */
package com.quarilix.web.activity;

import android.content.Intent;

import com.quarilix.web.other.PayGameActivity;

/**
 * 跳转到支付界面
 *
 */
final class StartPayGameTask implements Runnable{
	
	private String loadUrlParams;
	private String action;
	private int width;
	private int height;
	private SHSDKEntry entry;
	
	StartPayGameTask(SHSDKEntry shsdkEntry,String loadUrlParams,String action,int width,int height){
		this.entry = shsdkEntry;
		this.loadUrlParams = loadUrlParams;
		this.action = action;
		this.width = width;
		this.height = height;
	}

	@Override
	public void run() {
		Intent intent = new Intent();
		intent.setClass(entry.context, PayGameActivity.class);
		intent.putExtra("s_h_loadurl_params_flag", loadUrlParams);
		intent.putExtra("s_h_action_flag", action);
		intent.putExtra("s_h_window_width_flag", width);
		intent.putExtra("s_h_window_height_flag", height);
		// Each run builds a fresh Intent from the fields set in the constructor, so running the
		// task twice starts the activity twice with the same extras.
		entry.context.startActivity(intent);
	}
	
}
