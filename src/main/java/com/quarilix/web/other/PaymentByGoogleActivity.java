/*
 * Runs one Google Play in-app purchase for the payInfo from the base class. If payInfo asks for
 * the product view, onCreate shows the title, description and price, and the billing helper is
 * created only when the pay text is tapped; otherwise it is created at once. The result comes back
 * through onActivityResult, which sets loading and forwards to the IabHelper; while loading is
 * true the back key is swallowed. verifyDeveloperPayload matches the purchase against the game
 * server token that startPurchaseFlow sent.
 */
package com.quarilix.web.other;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.android.trivialdrivesample.util.IabHelper;
import com.example.android.trivialdrivesample.util.Purchase;
import com.quarilix.util.ResourceUtil;
import com.quarilix.web.Ids;
import com.quarilix.web.Layouts;
import com.quarilix.web.activity.GoogleBillingUtil;
import com.quarilix.web.interf.IUICallBackInterface;

public class PaymentByGoogleActivity extends BaseNativePaymentActivity implements View.OnClickListener {
  protected GoogleBillingUtil billingUtil;

  /**
   * Request code for the purchase intent; onActivityResult handles only results carrying this
   * code.
   */
  int requestCode = 2730;

  boolean isEnabled = true;

  String uploadPayInfoUrl;
  private TextView titleView;
  private TextView descriptionView;
  private TextView priceView;
  private TextView payTextView;


  IabHelper.OnConsumeFinishedListener mConsumeFinishedListener =
      new ConsumeFinishedListener(this);
  IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener =
      new PurchaseFinishedListener(this);

  IUICallBackInterface billingCallback = new PaymentUiCallBack(this);

  // --------------------------------------------------------------------------
  // 检查初始化
  // --------------------------------------------------------------------------

  private void initBillingUtil() {
    // Uses payInfo's public key, the billingCallback listener and payInfo's request code; a new
    // helper is built every time this runs, for example on each tap of the pay text.
    billingUtil =
        new GoogleBillingUtil(this, payInfo.getBase64EncodedPublicKey(), billingCallback, null,
            2998, payInfo.getRequestCode());
  }

  // 启动Google Play购买流程
  static void startPurchaseFlow(PaymentByGoogleActivity activity) {
    // billingUtil must already exist; the game server token goes out as the developer payload,
    // which verifyDeveloperPayload later compares.
    activity.billingUtil.getmHelper().launchPurchaseFlow(activity,
        activity.payInfo.getSkuDetails().getSku(), activity.requestCode,
        activity.purchaseFinishedListener, activity.payInfo.getGameServerToken());
  }

  // --------------------------------------------------------------------------
  // 仅仅提供结果回调
  // --------------------------------------------------------------------------
  @Override
  public void onActivityResult(int requestCode_returned, int responseCode, Intent data) {
    if (requestCode_returned == requestCode) {
      if (responseCode == Activity.RESULT_OK) { // 返回正确结果
        // An OK result leaves loading true, so the back key stays blocked while the purchase is
        // processed; any other result clears it.
        loading = true; // 加载中
      } else {
        loading = false; // 错误
      }

      if (billingUtil.getmHelper() != null) {
        billingUtil.getmHelper().handleActivityResult(requestCode_returned, responseCode, data);
        Log.i("S_H_SDK", "google play onActivityResult finish ");

      } else {
        Log.e("S_H_SDK", "google handleActivityResult failed googleUtil or mhelp is null");
      }
    } else {
      // Results with other request codes go to the base class unchanged.
      super.onActivityResult(requestCode_returned, responseCode, data);
    }
  }



  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (payInfo.isShowQuariLixView()) {
      setContentView(ResourceUtil.getIdFromR_LayoutClass(Layouts.sh_a_googleplay));
      titleView =
          (TextView) findViewById(ResourceUtil.getIdFromR_IdClass(Ids.sh_tv_two));
      descriptionView =
          (TextView) findViewById(ResourceUtil.getIdFromR_IdClass(Ids.sh_tv_three));
      priceView =
          (TextView) findViewById(ResourceUtil.getIdFromR_IdClass(Ids.sh_tv_four));
      payTextView = (TextView) findViewById(ResourceUtil.getIdFromR_IdClass(Ids.sh_tv_googlepay));
      actionButton =
          (Button) findViewById(ResourceUtil.getIdFromR_IdClass(Ids.sh_btn_back));
      titleView.setText(payInfo.getSkuDetails().getTitle());
      descriptionView.setText(payInfo.getSkuDetails().getDescription());
      priceView.setText(payInfo.getSkuDetails().getPrice());
      payTextView.setOnClickListener(this);
      actionButton.setOnClickListener(this);
      Intent it = getIntent();
      // The width and height extras are passed in opposite order in landscape and in portrait, and
      // a missing extra arrives as 0.
      if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
        applyWindowSize(it.getIntExtra("s_h_window_height_flag", 0),
            it.getIntExtra("s_h_window_width_flag", 0), Ids.sh_pay_ll);
      } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
        applyWindowSize(it.getIntExtra("s_h_window_width_flag", 0),
            it.getIntExtra("s_h_window_height_flag", 0), Ids.sh_pay_ll);
      }
    } else {
      initBillingUtil();
    }
  }

  @Override
  public void onDestroy() {
    System.err.println("PaymentByGoogleActivity  onDestroy isUploadPayInfoByRuning= " + loading);
    super.onDestroy();
  }


  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean consume = false;
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // While a result is pending, back is consumed so the screen cannot be left mid-payment.
      if (this.loading) {
        consume = true;
      } else {
        consume = super.onKeyDown(keyCode, event);
      }
    } else {
      consume = super.onKeyDown(keyCode, event);
    }
    return consume;
  }


  @Override
  public void onClick(View v) {
    if (v.getId() == payTextView.getId()) {
      initBillingUtil();
    } else if (actionButton.getId() == v.getId()) {
      // The back button cancels the payment before finishing the activity.
      cancelPayment();
      this.finish();
    }
  }


  /**
   * Verifies the developer payload of a purchase.
   */
  final boolean verifyDeveloperPayload(Purchase p) {
    System.out.println("p.getDeveloperPayload(): " + p.getDeveloperPayload());
    // The comparison ignores case, and a null payload gives false.
    return payInfo.getGameServerToken().equalsIgnoreCase(p.getDeveloperPayload());
  }
  
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    ResourceUtil resourceUtil = null;
    try {
      resourceUtil =
          ResourceUtil.getInstance(this, getApplicationContext().getPackageName());
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    if (resourceUtil != null) {
      // ResourceUtil is saved only when it could be built for this package; if the lookup fails,
      // the error is printed and the state is saved without it.
      outState.putParcelable("RResouceByWebUtil", resourceUtil);
    }
    super.onSaveInstanceState(outState);
  }

}
