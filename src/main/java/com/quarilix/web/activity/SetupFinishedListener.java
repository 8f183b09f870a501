/*
 * Reports the outcome of in-app billing setup through billingUtil.iUICallBack. It sends a string
 * made of "true_" or "false_" followed by billingUtil.sdkCallQueryCode, together with
 * billingUtil.queryCode. A failed setup also shows a toast: the localized setup message followed
 * by the result's text.
 */
package com.quarilix.web.activity;

import android.util.Log;

import com.example.android.trivialdrivesample.util.IabHelper.OnIabSetupFinishedListener;
import com.example.android.trivialdrivesample.util.IabResult;
import com.quarilix.util.ResourceUtil;
import com.quarilix.web.Strings;

/**
 * 初始化回调接口
 */
final class SetupFinishedListener implements OnIabSetupFinishedListener {
	
	/**
	 * GoogleBillingUtil对象
	 */
	private GoogleBillingUtil  billingUtil;
	
	/**
	 * 构造函数
	 * @param billingUtil GoogleBillingUtil对象
	 */
    SetupFinishedListener(GoogleBillingUtil  billingUtil){
    	this.billingUtil = billingUtil;
    }

    /**
     * 回调基类IabResult对象参数
     */
    @Override
	public final void onIabSetupFinished(IabResult result) {
		if (!result.isSuccess()) 
		{
			Util.showToast(billingUtil.activity, billingUtil.activity.getResources().getString(ResourceUtil.getIdFromR_StringClass(Strings.sh_setup_isSuccess))+result);
			// For example, sdkCallQueryCode 7 gives "false_7" here and "true_7" on success, with
			// the same queryCode in both cases.
			billingUtil.iUICallBack.uiCallBack("false_"+billingUtil.sdkCallQueryCode, billingUtil.queryCode);
		}
		else{
			Log.i("S_H_SDK", "google play in-app biling success.");
			billingUtil.iUICallBack.uiCallBack("true_"+billingUtil.sdkCallQueryCode, billingUtil.queryCode);
		}
	}
}
