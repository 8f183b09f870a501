/*
 * Receives the HTTP results of the Google Play payment steps and routes them by request state.
 * Failed responses are filtered first. A failed HttpResponseResult is dropped, with a log only for
 * 2998. Other failed responses for 3810 or 4081 clear loading, show an error toast and finish. On
 * success, 2998 starts the purchase flow when the reply's flag is "true". 3810 sends the server
 * reply on to the pay-success upload as state 4081, and 4081 ends the order with a success toast.
 */
package com.quarilix.web.other;

import android.util.Log;

import com.quarilix.net.http.HttpResponseResult;
import com.quarilix.util.ResourceUtil;
import com.quarilix.web.Strings;
import com.quarilix.web.activity.SHSDKEntry;
import com.quarilix.web.activity.Util;
import com.quarilix.web.interf.IUICallBackInterface;

/**
 * 支付流程之后的UI回调及不做UI方面HTTP请求结束的其他处理
 */
final class PaymentUiCallBack implements IUICallBackInterface {

    private PaymentByGoogleActivity activity;

    PaymentUiCallBack(PaymentByGoogleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void uiCallBack(Object responStr, int responseState) {
        // Util.HttpResponseStatus decides success. Every failure returns inside this block, so the
        // state handling below only sees accepted responses.
        if (!Util.HttpResponseStatus(responStr, activity)) { // 网络或通信异常...
            if (responStr instanceof HttpResponseResult) {
                if (responseState == 2998) {
                    Log.w("SHSDKEntry",
                            activity.getResources().getString(
                                    ResourceUtil.getIdFromR_StringClass(Strings.sh_server_error_prompt)));
                    return;
                }
                return;
            } else {
                if (3810 == responseState
                        || 4081 == responseState) {
                    activity.loading = false; // 支付或校验失败
                    System.err.println(
                            activity.getResources().getString(
                                    ResourceUtil.getIdFromR_StringClass(Strings.sh_server_error_prompt))
                                    + "   Response= " + responStr.toString());
                    Util.showToast(activity, activity.getResources().getString(
                            ResourceUtil.getIdFromR_StringClass(Strings.sh_server_error_prompt)));
                    activity.finish();
                }
                return;
            }
        }

        if (2998 == responseState) {
            // 一次验证成功
            String flagStr = responStr.toString().split("_")[0];
            // Only the text before the first underscore counts as the flag. For example,
            // "true_abc" gives "true", while "false" or "TRUE_x" take the error path because the
            // compare is case-sensitive.
            if ("true".equals(flagStr)) {
                // 开始购买浮层的流程
                PaymentByGoogleActivity.startPurchaseFlow(activity);
            } else {
                // 初始化订单错误
                Log.e("SHSDKEntry", activity.getResources().getString(
                        ResourceUtil.getIdFromR_StringClass(Strings.sh_setup_isSuccess)));
                final SHSDKEntry entry = SHSDKEntry.initSDK(activity);
                if (entry != null) {
                    // The error goes to the SDK callback as code 18 with the setup message string,
                    // the same code the consume-failure path uses.
                    entry.getGoogleBillingMap(activity.payInfo.getRequestCode()).getShSdkCallBack()
                            .loginResult(18,
                                    activity.getResources()
                                            .getString(
                                                    ResourceUtil.getIdFromR_StringClass(Strings.sh_setup_isSuccess)));
                }
            }
        } else if (3810 == responseState) {
            // 服务端校验成功
            String responseStr = ((HttpResponseResult) responStr).getResponseStr().toString();
            final SHSDKEntry entry = SHSDKEntry.initSDK(activity);
            Util.gotoUploadPayInfo(activity, activity.billingCallback, 4081, responseStr,
                    activity.payInfo, "http://" + activity.uploadPayInfoUrl + Util.getPaySuccessInterfaceNameByGoogle(),
                    entry.isDebug(), true); // 去服务器验证json串和密钥是否正确，正确之后该笔业务过程结束
        } else if (4081 == responseState) { // 已经支付成功，并通知服务端成功
            activity.loading = false;
            HttpResponseResult content = (HttpResponseResult) responStr;
            System.out.println(activity.getResources().getString(
                    ResourceUtil.getIdFromR_StringClass(Strings.sh_upload_payinfo_other))
                    + "    ResponseStr= " + content.getResponseStr().toString());
            Util.showToast(activity, activity.getResources().getString(
                    ResourceUtil.getIdFromR_StringClass(Strings.sh_paysuccess_info)));
            activity.finish();
        }
    }
}
