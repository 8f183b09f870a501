/*
 * Dialog button handler that confirms a pending JavaScript dialog result, so the page's alert or
 * confirm call returns as accepted.
 */
package com.quarilix.web.other;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsDialogConfirmListener implements DialogInterface.OnClickListener {

    private JsResult result;

    JsDialogConfirmListener(JsResult result) {
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }

}
