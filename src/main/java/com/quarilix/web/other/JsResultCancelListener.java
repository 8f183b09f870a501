/*
 * Dialog button handler that cancels a pending JavaScript alert or confirm result, so a page
 * confirm call returns false.
 */
package com.quarilix.web.other;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsResultCancelListener implements DialogInterface.OnClickListener {

    private JsResult result;

    JsResultCancelListener(JsResult result) {
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        result.cancel();
    }

}
