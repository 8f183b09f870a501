/*
 * Click handler that closes the host activity's dialog and then finishes the activity, the same
 * steps as the back button but with the log written between them.
 */
package com.quarilix.web.other;

import android.util.Log;
import android.view.View;

/**
 * 关闭确认对话框监听器,直接关闭activity
 */
final class CloseDialogListener implements View.OnClickListener {

  private PayGameClickListener host;

  CloseDialogListener(PayGameClickListener host) {
    super();
    this.host = host;
  }

  @Override
  public final void onClick(View dialogView) {
    this.host.activity.dialog.closeDialog();
    Log.i("SHSDKEntry", "关闭  退出支付界面");
    this.host.activity.finish();
  }
}
