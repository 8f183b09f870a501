/*
 * Dialog button handler that answers a pending JavaScript prompt with whatever the given EditText
 * holds at click time, so the page's prompt call returns that text.
 */
package com.quarilix.web.other;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

final class JsPromptConfirmListener implements DialogInterface.OnClickListener {

    private JsPromptResult result;

    private EditText input;

    JsPromptConfirmListener(JsPromptResult result, EditText input) {
        this.result = result;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        result.confirm(input.getText().toString());
    }

}
