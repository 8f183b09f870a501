/*
 * Receives the outcome of a Google goods-list query for one payment. For code 17 with at least one
 * item, it copies the first item's SKU details into the held PayGoogleInfoBean and posts message
 * 2998, with the stored window width and height, to the entry's handler, which opens the payment
 * screen. For code 18 it hands the result to the callback stored under the payment's request code.
 */
package com.quarilix.web.activity;

import android.os.Bundle;
import android.os.Message;

import com.quarilix.web.interf.ShSdkCallBack;

import java.util.List;

final class GoogleSkuCallBack implements ShSdkCallBack{
	
	private PayGoogleInfoBean payInfo;
	private int windowWidth;
	private int windowHeight;
	private SHSDKEntry entry;
	
	GoogleSkuCallBack(SHSDKEntry shsdkEntry,PayGoogleInfoBean payInfo,int windowWidth,int windowHeight){
		this.entry = shsdkEntry;
		this.payInfo = payInfo;
		this.windowWidth = windowWidth;
		this.windowHeight = windowHeight;
	}
	
	@Override
	public void loginResult(Integer code, Object obj) {
		
		// Only the first inventory item is used. A null obj, an empty list or null SKU details
		// ends the call with no message and no callback.
		if(code.intValue() == 17){//查到商品列表
			if(obj != null){
				@SuppressWarnings("unchecked")
				List<GoogleInventoryInfo> googleInventoryInfo = 
						(List<GoogleInventoryInfo>)obj;
				if(googleInventoryInfo.size() > 0){
					if(googleInventoryInfo.get(0).getSkuDetails() != null){
						payInfo.setSkuDetails(googleInventoryInfo.get(0).getSkuDetails());
						// Obtaining the message with the entry's handler sets its target, so
						// sendToTarget delivers it there; arg1 and arg2 carry the window size.
						Message msg = Message.obtain(entry.handler);
						msg.arg1 = windowWidth;
						msg.arg2 = windowHeight;
						Bundle bundle = new Bundle();
						bundle.putSerializable("payGoogleInfoBean", payInfo);
						msg.setData(bundle);
						msg.what = 2998;
						msg.sendToTarget();
					}
				}
			}
		}else if(code.intValue() == 18){//未查到商品列表或出现错误
			// Codes other than 17 and 18 are ignored.
			entry.googleBillingCollectionBeanMap.get(payInfo.getRequestCode()).
			getShSdkCallBack().loginResult(code, obj);
			System.out.println(obj.toString());
		}
	}
}
