/*
 * Handles the end of a Google Play consume for PaymentByGoogleActivity, and the activity's
 * isEnabled flag decides what comes next. With isEnabled set, a successful consume disposes the
 * billing helper and reports code 17 to the SDK callback registered under the pay request code. It
 * then starts the upload of the purchase for a server check, whose answer reaches
 * PaymentUiCallBack as state 3810. With isEnabled cleared, the consume only cleared an
 * already-owned item, so the flag is set again and the purchase flow restarts. A failed consume
 * reports code 18 and finishes the activity.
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
 * 购买之后的消费操作（消费成功之后去服务端校验json串）
 */
final class ConsumeFinishedListener implements IabHelper.OnConsumeFinishedListener {

    private PaymentByGoogleActivity activity;

    ConsumeFinishedListener(PaymentByGoogleActivity activity) {
        this.activity = activity;
    }

    // 消费咨询完成
    @Override
    public final void onConsumeFinished(Purchase purchase, IabResult result) {
        Log.i("S_H_SDK", "消耗操作完成. 产品为: " + purchase + ", 结果: " + result);
        final SHSDKEntry entry = SHSDKEntry.initSDK(activity);
        if (result.isSuccess()) {
            if (activity.isEnabled) {
                if (activity.billingUtil.getmHelper() != null) {
                    activity.billingUtil.getmHelper().dispose(); // 结束这一次订单
                    activity.billingUtil = null;
                    Log.i("S_H_SDK", "google play OnConsumeFinishedListener finish ");
                }
                // With no callback registered for this request code there is nobody to notify, so
                // the order ends here without an upload.
                if (entry == null || null == entry.getGoogleBillingMap(activity.payInfo.getRequestCode())) {
                    Log.e("S_H_SDK", "sdkEntry or sdkEntry.getGoogleBillingMap is null ");
                    activity.finish(); // 订单结束
                    return;
                }
                // 消耗品购买成功，去更新界面
                entry.getGoogleBillingMap(activity.payInfo.getRequestCode()).getShSdkCallBack()
                        .loginResult(17, purchase);

                activity.payInfo.setPurchase(purchase);
                activity.uploadPayInfoUrl = "pay.sdk-host.example:8911";
                // PaymentUiCallBack sets loading back to false when the 3810 or 4081 request
                // fails, or when 4081 succeeds.
                activity.loading = true; // 已经支付成功.
                Util.prepareUploadPayParams(activity,
                        activity.billingCallback,
                        3810,
                        activity.payInfo,
                        activity.uploadPayInfoUrl,
                        true,
                        true);
            } else {
                activity.isEnabled = true; // 这里点开始了新的一次支付。
                // 开始下一次购买Google浮层弹出
                PaymentByGoogleActivity.startPurchaseFlow(activity);
            }
        } else { // 消耗失败
            if (entry != null && null != entry.getGoogleBillingMap(activity.payInfo.getRequestCode())) {
                // 消耗品购买失败，去更新界面
                entry.getGoogleBillingMap(activity.payInfo.getRequestCode()).getShSdkCallBack()
                        .loginResult(18, purchase);
            }
            Log.w("S_H_SDK",
                    activity.getResources().getString(
                            ResourceUtil.getIdFromR_StringClass(Strings.sh_consume_failure))
                            + result);
            activity.finish(); // 订单结束
        }
    }
}
