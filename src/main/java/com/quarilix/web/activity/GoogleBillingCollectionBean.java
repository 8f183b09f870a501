/*
 * Keeps a billing utility, the Google pay request data and the SDK callback together so they can
 * be passed around as one object. It has only plain getters and setters, and each field is null
 * until its setter runs.
 */
package com.quarilix.web.activity;

import com.quarilix.web.interf.ShSdkCallBack;

public class GoogleBillingCollectionBean {
	private GoogleBillingUtil googleBillingUtil;
	private ShSdkCallBack shSdkCallBack ;//SDK回调地址
	private PayGoogleInfoBean payGoogleInfoBean ;
	public GoogleBillingUtil getGoogleBillingUtil() {
		return googleBillingUtil;
	}
	public PayGoogleInfoBean getPayGoogleInfoBean() {
		return payGoogleInfoBean;
	}
	public ShSdkCallBack getShSdkCallBack() {
		return shSdkCallBack;
	}
	public void setGoogleBillingUtil(GoogleBillingUtil googleBillingUtil) {
		this.googleBillingUtil = googleBillingUtil;
	}
	public void setPayGoogleInfoBean(PayGoogleInfoBean payGoogleInfoBean) {
		this.payGoogleInfoBean = payGoogleInfoBean;
	}
	public void setShSdkCallBack(ShSdkCallBack shSdkCallBack) {
		this.shSdkCallBack = shSdkCallBack;
	}
	
}
