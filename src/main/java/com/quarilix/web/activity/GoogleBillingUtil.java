/*
 * Wraps an in-app billing helper to look up a list of SKUs and consume any owned purchases among
 * them. A uiCallBack with code 161 and true creates and starts the helper. A false value instead
 * shows a toast and reports failure to the UI callback. queryGoodsList then starts an inventory
 * query, and its result reaches the SDK callback as code 17 with one entry per SKU, or as code 18
 * on error. Owned purchases are consumed one after another, and the helper is disposed once none
 * remain. queryGoodsList therefore needs uiCallBack to have created the helper first.
 */
package com.quarilix.web.activity;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.example.android.trivialdrivesample.util.IabHelper;
import com.example.android.trivialdrivesample.util.IabHelper.OnConsumeFinishedListener;
import com.example.android.trivialdrivesample.util.IabHelper.QueryInventoryFinishedListener;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Inventory;
import com.example.android.trivialdrivesample.util.Purchase;
import com.example.android.trivialdrivesample.util.SkuDetails;
import com.quarilix.util.CheckHostTask;
import com.quarilix.util.ResourceUtil;
import com.quarilix.web.Strings;
import com.quarilix.web.interf.IUICallBackInterface;
import com.quarilix.web.interf.ShSdkCallBack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Google支付工具类
 */
public class GoogleBillingUtil implements QueryInventoryFinishedListener,IUICallBackInterface,Serializable{

	private static final long serialVersionUID = 8194149143718271322L;
	Context activity; //上下文
	private String base64EncodedPublicKey;
	protected CheckHostTask checkHostAsyTask;
	/**
	 * Created as a field initializer, so it exists before the constructor body sends its message.
	 * The no-argument Handler binds to the Looper of the constructing thread, so the object must
	 * be built on a thread that has one.
	 */
	private Handler handler =new CheckHandler(this);
	
	private IabHelper mHelper;
    private String gameNo;//游戏编号
    
	IUICallBackInterface iUICallBack;//UI回调
	/**
	 * queryCode is the call code, and sdkCallQueryCode is part of the text, of the failure report
	 * that uiCallBack sends to iUICallBack.
	 */
	int queryCode;//查询回调key
	int sdkCallQueryCode;//底层回调key
	  private ShSdkCallBack callBack;//SDK回调地址
	
	public static final int query_billing_startStateByQuery = 2997;
	
	public static final int query_billing_startStateByPay = 2998;

	
	public static final int callbackKeyByOtherPay = 2999;
		
	public static final int callbackKeyByShLogin = 3000;
	
    /**
     * SKU ids of the latest query. onQueryInventoryFinished walks them in order, so the reported
     * list lines up with this one item for item.
     */
    private ArrayList<String> goodslist;
	
    
    /**
     * Pending consumes: raised once per owned purchase in a query and lowered once per finished
     * consume. With two owned SKUs it reaches 2, and the helper is disposed after the second
     * consume finishes.
     */
    int consumeNum;//消耗了多少个道具

    /** Owned purchases waiting for their consume; the helper runs one consume at a time. */
    private ArrayList<Purchase> consumeList = new ArrayList<Purchase>();
	
 	public GoogleBillingUtil(Context activity, String base64EncodedPublicKey,IUICallBackInterface iUICallBack,
 			String gameNo,int queryCode,int sdkCallQueryCode ) {
		super();
		this.gameNo=gameNo;
		this.activity = activity;
		this.base64EncodedPublicKey = base64EncodedPublicKey;
		this.iUICallBack=iUICallBack;
		this.queryCode=queryCode;
		this.sdkCallQueryCode=sdkCallQueryCode;
		// Queues message 1 on the handler, which handles it after the constructor returns. mHelper
		// stays null until uiCallBack creates it.
		this.handler.sendEmptyMessage(1);
	}
	
 	/**
 	 * 清除IabHelper
 	 */
 	final void cleanGoogleplayUtil(){
    	// Nulling the field is what the consume listener checks to stop work after disposal.
    	mHelper.dispose();
    	mHelper = null;
    }
 	/**
 	 * 获取mHelper
 	 */
	public IabHelper getmHelper() {
		return mHelper;
	}
	
	/**
	 * 消耗购买回调
	 */
	OnConsumeFinishedListener mConsumeFinishedListener = new OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			if (SHSDKEntry.debug) {
				Log.i("S_H_SDK", "Consumption finished. Purchase: " + purchase + ", result: " + result);
			}

			// if we were disposed of in the meantime, quit.
			if (mHelper == null) {
				if (SHSDKEntry.debug) {
					Log.i("S_H_SDK", "Consumption finished. mHelper == null. ");
				}

				return;
			}

			if (result.isSuccess()) {
				if (SHSDKEntry.debug) {
					Log.i("S_H_SDK", "Consumption successful. Provisioning. consumeNum:" + consumeNum);
				}
			} else {
				// Errors are only logged; the purchase is not retried.
				Log.i("S_H_SDK", "Error while consuming: " + result);
			}
			// Every finished consume counts down; the next one starts only now.
			consumeNum--;
			if (consumeNum == 0) {
				cleanGoogleplayUtil();
			} else {
				// The query removed the first purchase when it started it, so this takes the next
				// one. With owned A and B, A finishes and the count drops to 1, then B starts; B
				// finishes and the count drops to 0, which disposes the helper.
				mHelper.consumeAsync(consumeList.remove(0), mConsumeFinishedListener);
			}
		}
	};


	@Override
	public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        if (result.isFailure()) {
        	// Query errors go to the SDK callback as code 18, with the response code and message
        	// in the text.
        	callBack.loginResult(18, "response code = "+result.getResponse()+" error msg : "+result.getMessage());
            
            return;
        } 
        // Only response 0 builds a result; any other non-failure response ends the method without
        // a report.
        if(result.getResponse() == 0 ){
        	Log.i("S_H_SDK","Query inventory was successful.");
        	
        	boolean have = false;
        	List<GoogleInventoryInfo> inventoryInfoList = new ArrayList<GoogleInventoryInfo>();
            for (int i = 0;i < goodslist.size(); i++) {
            	// getPurchase gives null for a SKU that isn't owned. The entry is added either
            	// way, so the list has one item per requested SKU.
            	Purchase purchase = inventory.getPurchase(goodslist.get(i));
            	SkuDetails skuDetails = inventory.getSkuDetails(goodslist.get(i));
            	GoogleInventoryInfo googleInventoryInfo = new GoogleInventoryInfo();
            	googleInventoryInfo.setPurchase(purchase);
            	googleInventoryInfo.setSkuDetails(skuDetails);
            	inventoryInfoList.add(googleInventoryInfo);
            	if(purchase != null){
            		consumeNum++;
            		if (SHSDKEntry.debug) {
						Log.i("S_H_SDK", "We have gas. Consuming it. getDeveloperPayload(): "+ purchase.getDeveloperPayload());
            		}
						
	                    consumeList.add(purchase);
	                    have = true;
                }
			}
            if (have) {
            	// Only the first consume starts here; the listener chains the rest one at a time.
            	mHelper.consumeAsync(consumeList.remove(0), mConsumeFinishedListener);
            }
            
            // Code 17 is sent while the first consume is still running, so the caller gets the
            // purchases before they are consumed.
            callBack.loginResult(17, inventoryInfoList);
            // 没有待消耗的商品时直接释放IabHelper
            if (!have) {
            	cleanGoogleplayUtil();
            }
        }
        
    }

    

	/**
	 * 查询商品
	 * @param goodslist
	 */
	public void queryGoodsList(ArrayList<String> goodslist,ShSdkCallBack callBack){
    	this.goodslist = goodslist;
	    try {
	    	// true also asks for SKU details, which fill getSkuDetails in the result. If mHelper
	    	// is still null, a NullPointerException is thrown and the generic catch reports "error
	    	// ...".
	    	mHelper.queryInventoryAsync(true, goodslist, this);
		} catch (IllegalStateException e) {
			e.printStackTrace();
			// A null message is sent as an empty string.
			callBack.loginResult(18, e.getMessage() == null ? "" : e.getMessage());
		}catch (Exception e) {
			callBack.loginResult(18, "error ...");
			e.printStackTrace();
		}
    	// Stored for use by onQueryInventoryFinished; the catch blocks above use the parameter
    	// directly.
    	this.callBack=callBack;
    }

	@Override
	public void uiCallBack(Object info, int callCode) {
		// Only call code 161 is acted on. Its info must be a non-null Boolean, since the cast and
		// the unboxing throw otherwise.
		if (161 == callCode) {
        	boolean isQuery = (Boolean)info;
        	if (isQuery) {
        		// A new helper is made on each true result, and setup completion goes to a
        		// SetupFinishedListener that holds this object.
        		mHelper = new IabHelper(activity, base64EncodedPublicKey);
        		mHelper.enableDebugLogging(SHSDKEntry.debug); 
        		mHelper.startSetup(new SetupFinishedListener(this));
        		
        	}else{
        		Log.w("S_H_SDK", "google play in-app biling start failed ");
        		Util.showToast(activity, activity.getResources()
	                    .getString(ResourceUtil
	                            .getIdFromR_StringClass(Strings.sh_setup_isSuccess)));
        		   // Sends "false_" followed by sdkCallQueryCode, so 2998 gives "false_2998", with
        		   // queryCode as the call code.
        		   iUICallBack.uiCallBack("false_"+sdkCallQueryCode, queryCode);
                 }

		}
	}

	boolean verifyDeveloperPayload(Purchase p) {
		// 游戏编号
		if(this.gameNo != null &&  gameNo.equalsIgnoreCase(p.getDeveloperPayload()) ){
			return true;
		}
		return false;
	}

}
