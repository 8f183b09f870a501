/*
 * Receives the result of each purchase consumption and counts down billingUtil.consumeNum, a
 * counter it shares with GoogleBillingUtil. Success and failure differ only in what gets logged.
 * When the counter reaches zero, the billing util is cleaned up, so the counter must be set to the
 * number of consumes started.
 */
package com.quarilix.web.activity;

import android.util.Log;

import com.example.android.trivialdrivesample.util.IabHelper.OnConsumeFinishedListener;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Purchase;

/**
 * 消耗请求回调接口
 */
final class ConsumeFinishedListener implements OnConsumeFinishedListener {
	
	/**
	 * GoogleBillingUtil对象
	 */
	private GoogleBillingUtil  billingUtil;
	
	/**
	 * 构造函数
	 * @param billingUtil GoogleBillingUtil对象
	 */
    ConsumeFinishedListener(GoogleBillingUtil  billingUtil){
    	this.billingUtil = billingUtil;
    }
	
    /**
     * 回调参数
     * @param purchase 购买封装类
     * @param result 请求结果
     */
    @Override
    public final void onConsumeFinished(Purchase purchase, IabResult result) {
		billingUtil.consumeNum--;
		if (result.isSuccess()) {
			Log.i("S_H_SDK","Consume purchase success "+purchase.getDeveloperPayload() + " " + purchase.getOrderId()+" " + purchase.getSku()+" "+purchase.getOriginalJson());
		}
		else
		{
			Log.i("S_H_SDK", "结果: " + result);
		}
		// Only the callback that takes the counter from 1 to 0 starts cleanup. With 3 consumes
		// pending, the third callback cleans up, whether or not any of them succeeded.
		if(billingUtil.consumeNum == 0)
			billingUtil.cleanGoogleplayUtil();
	}
}
