/*
 * Click handler for the pay screen's back and close buttons. Close always asks for confirmation.
 * Back asks only while btnBackEnabled is set; otherwise it requests the server time with code 170
 * against the cached page origin, falling back to the built-in host.
 */
package com.quarilix.web.other;

import android.view.View;

import com.quarilix.web.activity.Util;

final class PayGameClickListener implements View.OnClickListener {

    final PayGameActivity activity;

    PayGameClickListener(PayGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == activity.backButton.getId()) {
            if (activity.btnBackEnabled) {
                activity.dialog = activity.showConfirmDialog("确定要退出支付界面吗?", new BackButtonListener(this));
            } else {
                String htmlOrigin = activity.cacheStore.getString("save_html_origin_by_pay", "pay.sdk-host.example");
                Util.getServerTime(activity, activity, 170, htmlOrigin);
            }
        } else if (view.getId() == activity.closeButton.getId()) {
            activity.dialog = activity.showConfirmDialog("确定要退出支付界面吗?", new CloseDialogListener(this));
        }
    }
}
