/*
 * When it receives message code 1, builds a new CheckHostTask from the shared GoogleBillingUtil's
 * activity and a loading prompt, then starts it. The task replaces whatever
 * billingUtil.checkHostAsyTask held before. Any other message code is ignored.
 */
package com.quarilix.web.activity;

import android.os.Handler;
import android.os.Message;

import com.quarilix.util.CheckHostTask;
import com.quarilix.util.ResourceUtil;
import com.quarilix.web.Strings;

/**
 * 消息线程控制
 */
final class CheckHandler extends Handler {

	/**
	 * GoogleBillingUtil对象
	 */
	private GoogleBillingUtil  billingUtil;
	
	/**
	 * 构造函数
	 * @param billingUtil GoogleBillingUtil对象
	 */
   CheckHandler(GoogleBillingUtil  billingUtil){
    	this.billingUtil = billingUtil;
    }
   
    @Override
	public final void handleMessage(Message msg) 
	{
		switch(msg.what)
		{
			case 1:
					// The prompt text is looked up each time the message arrives, so
					// billingUtil.activity must still be able to return its resources.
					billingUtil.checkHostAsyTask = new CheckHostTask(billingUtil.activity,billingUtil,161,true,billingUtil.activity.getResources().getString(ResourceUtil.getIdFromR_StringClass(Strings.sh_loading_prompt)));
					billingUtil.checkHostAsyTask.execute();
					break;
			default:
					break;
		}
	}
}
