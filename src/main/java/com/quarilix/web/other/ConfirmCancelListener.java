/*
 * Cancel action for pay confirm dialogs: hides progress, flags a back press on the
 * PayGameActivity, then closes the activity's stored dialog.
 */
package com.quarilix.web.other;

import android.view.View;

/**
 * 支付返回键
 */
final class ConfirmCancelListener
        implements View.OnClickListener {

    private BaseWebViewActivity activity;

    ConfirmCancelListener(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.dismissDialogs();
        ((PayGameActivity) activity).setIsBtnBack(true);
        activity.dialog.closeDialog();
    }
}
