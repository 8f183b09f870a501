/*
 * Handles the end of a Google Play purchase for PaymentByGoogleActivity. When isShowQuariLixView
 * is false, a cancel reports code 18 and finishes. Every failure then returns; for response 7 it
 * first clears isEnabled and consumes the held item, so that ConsumeFinishedListener restarts the
 * purchase. A success for the expected SKU is stored in payInfo and, if the developer payload is
 * verified, consumed; ConsumeFinishedListener then uploads it.
 */
package com.quarilix.web.other;

import android.util.Log;

import com.example.android.trivialdrivesample.util.IabHelper;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Purchase;
import com.quarilix.util.ResourceUtil;
import com.quarilix.web.Strings;
import com.quarilix.web.activity.SHSDKEntry;
import com.quarilix.web.activity.Util;

/**
 * 购买结束后的监听（成功之后去消费）
 */
final class PurchaseFinishedListener implements IabHelper.OnIabPurchaseFinishedListener {

    private PaymentByGoogleActivity activity;

    PurchaseFinishedListener(PaymentByGoogleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        Log.i("S_H_SDK", " OnIabPurchaseFinishedListener: " + result);
        // result.getMessage() 可能是 Unknown (response: -1005:User
        // cancelled)
        if (!activity.payInfo.isShowQuariLixView()) { // 不显示深海演示的页面
            // Either the response code or the message text counts as a cancel. With
            // isShowQuariLixView true, cancels get only the failure handling below.
            if (result.getResponse() == -1005
                    || result.getMessage().contains("User cancelled")) {
                final SHSDKEntry entry = SHSDKEntry.initSDK(activity);
                if (entry != null) {
                    entry.getGoogleBillingMap(activity.payInfo.getRequestCode()).getShSdkCallBack()
                            .loginResult(18,
                                    activity.getResources()
                                            .getString(
                                                    ResourceUtil.getIdFromR_StringClass(Strings.sh_setup_isSuccess)));
                }
                Util.showToast(
                        activity,
                        activity.getResources().getString(
                                ResourceUtil.getIdFromR_StringClass(Strings.sh_server_error_prompt)));
                activity.finish();
            }
        }
        if (result.isFailure()) {
            Log.w("S_H_SDK", "Error purchasing: " + result);
            // 7: Item already owned
            if (result.getResponse() == 7) {
                // A false isEnabled tells ConsumeFinishedListener that this consume only clears
                // the owned item, after which it sets the flag back and starts a new purchase.
                activity.isEnabled = false; // 消耗完成后再次开始支付
                Log.w("S_H_SDK", " consumeAsync purchasing: " + result);
                activity.billingUtil.getmHelper().consumeAsync(purchase, activity.mConsumeFinishedListener);
            } else {
                if (SHSDKEntry.debug) {
                    Util.showToast(activity, "Error purchasing: " + result);
                }
            }
            return;
        }

        // A purchase whose SKU differs from the one in payInfo is ignored, and so is one that
        // fails verifyDeveloperPayload; neither is consumed or reported.
        String vendPayId = purchase.getSku();
        // 判断是否是预定义的产品,用这个产品的id判断即可
        if (vendPayId.equals(activity.payInfo.getSkuDetails().getSku())) {
            // successful purchase
            activity.payInfo.setPurchase(purchase);
            boolean verified = activity.verifyDeveloperPayload(purchase);
            if (verified) { // 支付成功,去消费,在消费之后去服务端校验
                Log.i("S_H_SDK", "购买的产品已经进入帐户， 执行消耗操作。");
                activity.billingUtil.getmHelper().consumeAsync(purchase, activity.mConsumeFinishedListener);
            }
        }
    }
}
