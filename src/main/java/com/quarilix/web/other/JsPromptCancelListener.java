/*
 * Dialog button handler that cancels a pending JavaScript prompt, so the page's prompt call gets
 * null instead of text.
 */
package com.quarilix.web.other;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

final class JsPromptCancelListener implements DialogInterface.OnClickListener {

    private JsPromptResult result;

    JsPromptCancelListener(JsPromptResult result) {
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        result.cancel();
    }

}
