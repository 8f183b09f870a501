/*
 * Gives payment screens a shared base that shows them as a borderless, opaque popup. onCreate
 * removes the title bar and reads the payment bean from the intent. Subclasses then call
 * applyWindowSize after setting their layout. Because the layout id is stored,
 * onConfigurationChanged can later resize the same view from the intent's width and height extras.
 * Pressing back cancels the purchase through the SDK callback, unless loading is set.
 */
package com.quarilix.web.other;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.quarilix.util.ResourceUtil;
import com.quarilix.web.Strings;
import com.quarilix.web.activity.PayGoogleInfoBean;
import com.quarilix.web.activity.SHSDKEntry;
import com.quarilix.web.activity.Util;

public abstract class BaseNativePaymentActivity extends Activity implements
		View.OnClickListener {
	protected PayGoogleInfoBean payInfo;
	protected Button actionButton;
	protected boolean loading = false;// loading的时候，按物理按键的返回键无效

	private Window window;
	private WindowManager.LayoutParams windowParams;

	/**
	 * Remembered by applyWindowSize so that onConfigurationChanged resizes the same layout; it is
	 * 0 until that call.
	 */
	private int layoutId;

	// Apply the window attributes and resize the layout
	protected final void applyWindowSize(int width, int height, int layoutId) {
		this.window = getWindow();
		this.windowParams = this.window.getAttributes();
		this.windowParams.dimAmount = 0F;
		this.layoutId = layoutId;
		this.windowParams.format = PixelFormat.RGBA_8888;
		this.windowParams.x = 0;
		this.windowParams.y = 0;
		this.windowParams.alpha = 1F;
		this.window.setAttributes(this.windowParams);

		// width, height 都没有值时不处理
		if (width <= 0 && height <= 0)
			return;

		// The layout id must name a LinearLayout whose parent is a FrameLayout, or these casts
		// throw ClassCastException.
		LinearLayout popViewLayout = (LinearLayout) findViewById(ResourceUtil
				.getIdFromR_IdClass(layoutId));
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) popViewLayout
				.getLayoutParams(); // 取控件当前的布局参数

		if (width > 0) {
			layoutParams.width = width; // 控件的宽强制设成width
		}
		if (height > 0) {
			layoutParams.height = height; // 控件的高强制设成height
		}
		popViewLayout.setLayoutParams(layoutParams); // 使设置好的布局参数应用到控件
	}

	/**
	 * Looks up the billing entry by payInfo's request code and reports code 18 with a cancel
	 * message to its callback. Nothing is reported when the SDK entry or the map entry is null.
	 */
	protected final void cancelPayment() {
		SHSDKEntry entry = SHSDKEntry.initSDK(this);
		if (entry != null) {
			if (entry.getGoogleBillingMap(payInfo.getRequestCode()) != null) {
				entry.getGoogleBillingMap(payInfo.getRequestCode())
						.getShSdkCallBack()
						.loginResult(18,
								"交易取消");
			}
		}
	}

	@Override
	public void onBackPressed() {
		if (loading) {
			Util.showToast(
					this,
					this.getResources().getString(
							ResourceUtil
									.getIdFromR_StringClass(Strings.sh_loading_prompt)));
			return;
		}
		cancelPayment();
		super.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		if (newConfig.orientation == Configuration.ORIENTATION_UNDEFINED) {
			// Portrait passes the width extra as the width. Undefined and landscape swap the two
			// extras, so width 600 and height 900 in landscape give a layout 900 wide and 600
			// high.
			applyWindowSize(getIntent().getIntExtra("s_h_window_height_flag", 0),
					getIntent().getIntExtra("s_h_window_width_flag", 0),
					layoutId);
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			applyWindowSize(getIntent().getIntExtra("s_h_window_width_flag", 0),
					getIntent().getIntExtra("s_h_window_height_flag", 0),
					layoutId);
		} else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			applyWindowSize(getIntent().getIntExtra("s_h_window_height_flag", 0),
					getIntent().getIntExtra("s_h_window_width_flag", 0),
					layoutId);
		}
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		// cancelPayment reads payInfo without a null check, so callers must supply this extra.
		payInfo = (PayGoogleInfoBean) getIntent().getSerializableExtra(
				"s_h_loadurl_params_flag");
	}
}
