/*
 * Click handler for the payment screen's back button: it closes the host activity's dialog first,
 * then finishes that activity, logging the exit.
 */
package com.quarilix.web.other;

import android.util.Log;
import android.view.View;

/**
 * 返回按钮监听器,关闭对话框并关闭activity
 */
final class BackButtonListener implements View.OnClickListener {

  private PayGameClickListener host;

  BackButtonListener(PayGameClickListener host) {
    super();
    this.host = host;
  }

  @Override
  public final void onClick(View dialogView) {
    Log.i("SHSDKEntry", "返回  退出支付界面");
    this.host.activity.dialog.closeDialog();
    this.host.activity.finish();
  }
}
