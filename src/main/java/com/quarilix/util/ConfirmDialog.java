/*
 * Two-button dialog whose style, layout and views are resolved at run time through ResourceUtil.
 * Both buttons dismiss it until a caller replaces their listeners.
 */
package com.quarilix.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quarilix.web.Ids;
import com.quarilix.web.Layouts;
import com.quarilix.web.Styles;

/**
 * 确认对话框: 标题, 内容, 确定和取消按钮(未设置监听时关闭对话框)
 */
public class ConfirmDialog extends Dialog {

	private final TextView titleView;
	private final TextView contentView;
	private final Button ensureButton;
	private final Button cancelButton;

	public ConfirmDialog(Context context) {
		// ResourceUtil.getInstance must already have loaded the resource package, because these
		// static lookups read its shared instance.
		super(context, ResourceUtil.getIdFromR_StyleClass(Styles.sh_MyDialog));
		setContentView(ResourceUtil.getIdFromR_LayoutClass(Layouts.sh_system_dialog));
		titleView = (TextView) findViewById(ResourceUtil.getIdFromR_IdClass(Ids.sh_tv_dialog_title));
		contentView = (TextView) findViewById(ResourceUtil.getIdFromR_IdClass(Ids.sh_tv_notice_content));
		ensureButton = (Button) findViewById(ResourceUtil.getIdFromR_IdClass(Ids.sh_btn_ensure));
		cancelButton = (Button) findViewById(ResourceUtil.getIdFromR_IdClass(Ids.sh_btn_cancel));
		// Default action for both buttons. setConfimOnClickListener and setCancelOnClickListener
		// replace it entirely, so a custom listener must call closeDialog itself if the dialog
		// should close.
		View.OnClickListener close = v -> closeDialog();
		ensureButton.setOnClickListener(close);
		cancelButton.setOnClickListener(close);
	}

	public void setDialogTitle(String title) {
		titleView.setText(title);
	}

	public void setContent(String content) {
		contentView.setText(content);
	}

	public void setConfimOnClickListener(View.OnClickListener listener) {
		ensureButton.setOnClickListener(listener);
	}

	public void setCancelOnClickListener(View.OnClickListener listener) {
		cancelButton.setOnClickListener(listener);
	}

	public void closeDialog() {
		dismiss();
	}
}
