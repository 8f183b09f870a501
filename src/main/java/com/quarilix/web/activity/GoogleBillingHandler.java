/*
 * Dispatches billing messages for an SHSDKEntry on the thread this Handler runs on, choosing the
 * work by msg.what. Message 1 builds a GoogleBillingUtil and stores it in the entry's collection
 * bean for the request code carried in the bundle. Message 2997 asks that stored util for the
 * goods list of the SKU ids. Message 2998 opens PaymentByGoogleActivity with the payment bean and
 * the window size. A bean for the request code must already be in the map, and 1 must reach it
 * before 2997, so that getGoogleBillingUtil returns the util.
 */
package com.quarilix.web.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.quarilix.web.interf.ShSdkCallBack;
import com.quarilix.web.other.PaymentByGoogleActivity;

final class GoogleBillingHandler extends Handler {
	
	private SHSDKEntry entry;
	
	GoogleBillingHandler(SHSDKEntry shsdkEntry){
		super();
		
		this.entry = shsdkEntry;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// The bundle supplies the public key, the game number and the request code, and 1 is
			// passed as a fixed constructor argument; the same request code then selects the map
			// bean below.
			GoogleBillingUtil googleBillingUtil = new GoogleBillingUtil(
					entry.context, msg.getData().getString(
							"base64EncodedPublicKey"),
					entry.iuiCallBackInterface, msg.getData().getString(
							"gameNo"),
							1,msg.getData().getInt(
									"requcode"));
			entry.googleBillingCollectionBeanMap
					.get(Integer.valueOf(msg.getData().getInt(
							"requcode")))
					.setGoogleBillingUtil(googleBillingUtil);
			break;
		case 2997:			
			PayGoogleInfoBean payGoogleInfoBean = (PayGoogleInfoBean) msg
					.getData().getSerializable(
							"payGoogleInfoBean");
			// A callback sent in msg.obj takes precedence over the one stored in the bean.
			// GoogleSkuCallBack is such a callback: when the list arrives, it posts 2998 back to
			// the entry's handler.
			if (msg.obj!=null) {
				entry.googleBillingCollectionBeanMap.get(
						Integer.valueOf(payGoogleInfoBean.getRequestCode()))
						.getGoogleBillingUtil()
						.queryGoodsList(payGoogleInfoBean.getSkuIdList(),
								(ShSdkCallBack) msg.obj);
			}else {
				// The int request code is autoboxed here, so the lookup uses the same Integer key
				// as the explicit Integer.valueOf call in the other branch.
				GoogleBillingCollectionBean googleBillingCollectionBean = entry.googleBillingCollectionBeanMap.get(payGoogleInfoBean.getRequestCode());
				googleBillingCollectionBean
				.getGoogleBillingUtil()
				.queryGoodsList(payGoogleInfoBean.getSkuIdList(),
						googleBillingCollectionBean.getShSdkCallBack());
			}
			break;
		case 2998:
			PayGoogleInfoBean payGoogleWebBean = (PayGoogleInfoBean) msg.getData().getSerializable(
							"payGoogleInfoBean");
			Intent intentpay = new Intent();
			intentpay.setClass(entry.context, PaymentByGoogleActivity.class);
			// The extras reuse the same s_h_ keys that StartPayGameTask uses, but here the
			// load-params value is a serialized PayGoogleInfoBean, not a String; arg1 and arg2
			// carry the window width and height.
			intentpay.putExtra("s_h_loadurl_params_flag", payGoogleWebBean);
			intentpay.putExtra("s_h_window_width_flag", msg.arg1);
			intentpay.putExtra("s_h_window_height_flag", msg.arg2);
			entry.context.startActivity(intentpay);
			break;	
		default:
			break;
		}
	}

}
