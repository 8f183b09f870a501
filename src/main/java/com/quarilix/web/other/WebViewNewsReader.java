/*
 * Opens the SDK's web pages for the action given in the s_h_action_flag extra. onCreate finds the
 * PageConfig, builds a request URL from product, channel and device parameters plus any stored wu
 * value, and starts a domain check; it then shows the layout, saves the login state, posts message
 * 1 to the handler and loads the content. uiCallBack drives the rest by flag: a failed primary
 * check falls back to a second host, a server-time reply is appended before navigating, and a
 * login result is sent to the SDK callback.
 */
package com.quarilix.web.other;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.quarilix.bean.ErrorBean;
import com.quarilix.bean.LoginResultBean;
import com.quarilix.net.http.HttpResponseResult;
import com.quarilix.util.ResourceUtil;
import com.quarilix.web.Ids;
import com.quarilix.web.Layouts;
import com.quarilix.web.activity.GoogleBillingCollectionBean;
import com.quarilix.web.activity.JSONUtil;
import com.quarilix.web.activity.SHSDKEntry;
import com.quarilix.web.activity.Util;

/**
 * 新版WebView Activity
 */
public class WebViewNewsReader extends BaseWebViewActivity {


  private static final String TAG = "SHSDKEntry";

  /**
   * Cache key passed to loadOriginPage once a domain check succeeds.
   */
  public static String saveHtmlOriginKey = "save_html_origin";

  /**
   * Path, starting with a port, passed to checkDomain with each domain check.
   */
  private String serverTimeUrl = ":8910/Service/ServerTime.ashx";

  @Override
  protected final void saveLoginState() {
    super.saveLoginState();
    // Runs after the base class's save, so login_state reads 18 once this activity has started.
    this.cacheStore.saveInt("login_state", 18);
  }

  @Override
  protected final void initViews() {
    super.initViews();
    // initWindow reads viewFlipper's layout params, so it depends on this assignment having run.
    this.viewFlipper = (ViewFlipper) this.findViewById(ResourceUtil.getIdFromR_IdClass(Ids.sh_ViewFlipper));
  }


  @Override
  protected final void initWindow() {
    window = getWindow();
    windowParams = window.getAttributes();
    windowParams.dimAmount = 0.0F;
    windowParams.format = PixelFormat.RGBA_8888;
    windowParams.x = 0;
    windowParams.y = 0;

    windowParams.alpha = 1.0F;
    window.setAttributes(windowParams);
    Intent it = getIntent();
    int wWidth = it.getIntExtra("s_h_window_width_flag", 0);// 窗口宽度
    int wHeight = it.getIntExtra("s_h_window_height_flag", 0);// 窗口高度
    if (wWidth > 0 || wHeight > 0) {
      RelativeLayout.LayoutParams rp =
          (RelativeLayout.LayoutParams) viewFlipper.getLayoutParams();
      // Sizes of 20 or less are ignored, so width 15 with height 600 sets only the height to 600;
      // the params are still reapplied.
      if (wWidth > 20) {
        rp.width = wWidth;
      }
      if (wHeight > 20) {
        rp.height = wHeight;
      }

      viewFlipper.setLayoutParams(rp);

    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent intent = getIntent();
    String action = intent.getStringExtra("s_h_action_flag");

    if (action != null) {
      PageConfig pageConfig = getRequestBeanByActionStr(action);
      if (pageConfig == null) {
        // An action with no PageConfig goes to handleUnknownAction, and the rest of onCreate,
        // including setContentView, is skipped.
        handleUnknownAction(action);
        return;
      }


      // Cuts off as many characters as shsdkcache| has, so shsdkcache|/pay.html becomes /pay.html.
      String beginUrl = pageConfig.getUrl().substring("shsdkcache|".length());

      String wuStr = this.cacheStore.getString("shsavenameandvalue", "");

      StringBuffer sb = new StringBuffer();
      sb.append(beginUrl).append("?pid=").append(Util.getAppMetaData(this, "productId"))
          .append("&cid=").append(Util.getAppMetaData(this, "channelId")).append("&mac=")
          .append(Util.getWifiMacid(this)).append("&udid=").append("0").append("&dm=").append("0")
          .append("&dv=").append("0").append("&imei=").append(Util.getIMEI(this)).append("&imsi=")
          .append(Util.getIMSI(this)).append("&version=").append("3.1.20150424")
          .append("&sysType=android").append("&uid=").append("0").append("&random=")
          .append(Util.getFiveRandom());


      // wu is appended only when the stored value is neither empty nor the text undefined; the
      // login client writes it under the same cache key.
      if (!"".equals(wuStr) && !"undefined".equals(wuStr)) {
        sb.append("&wu=").append(wuStr);
      }

      requestUrl = sb.toString();

      checkDomain(43681, "main.service.example",
          "\u6b63\u5728\u68c0\u67e5\u7f51\u7edc1,\u8bf7\u7b49\u5f85...", serverTimeUrl);
    }
    // Without an action extra, the URL build and domain check are skipped, but the layout still
    // loads.
    setContentView(ResourceUtil.getIdFromR_LayoutClass(Layouts.sh_start_webview));
    // 初始化控件
    this.initViews();
    // 修改登陆状态

    this.saveLoginState();
    // 设置等待显示
    handler.sendEmptyMessage(1);
    // 加载网页
    this.loadContent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    super.onPause();

  }

  @Override
  protected void onResume() {
    super.onResume();

  }

  @Override
  public void uiCallBack(Object result, int flag) {
    if (Util.HttpResponseStatus(result, this)) {
      // 3809 is the flag LoginUrlWebViewClient uses when it sends its JSON login result.
      if (flag == 3809) {
        // 赋值
        SHSDKEntry sdkEntry = SHSDKEntry.initSDK(WebViewNewsReader.this);

        if (sdkEntry != null && sdkEntry.getGoogleBillingMap(3000) != null) {

          LoginResultBean serverResult =
              JSONUtil.fromJson(result.toString(), LoginResultBean.class);
          GoogleBillingCollectionBean billingBean =
              sdkEntry.getGoogleBillingMap(3000);
          // A parsed result saves and reports 17 and a null parse saves and reports 20; either way
          // the activity then finishes.
          if (serverResult != null) {
            cacheStore.saveInt("login_state", 17);
            billingBean.getShSdkCallBack().loginResult(17, result.toString());
          } else {
            cacheStore.saveInt("login_state", 20);
            billingBean.getShSdkCallBack().loginResult(20, result.toString());
            Log.e(TAG, "\u767b\u9646\u7ed3\u679c\u6216\u8005\u56de\u8c03\u63a5\u53e3\u4e3a\u7a7a");
          }
          this.finish();
        }
      } else if (flag == 3810) {
        ErrorBean errorBean =
            JSONUtil.fromJson(
                ((HttpResponseResult) result).getResponseStr().toString(), ErrorBean.class);
        errorBean.getErrCode();
        errorBean.getClass();
      } else if (flag == 43683) { // 获取服务器当前时间
        HttpResponseResult serverTime = (HttpResponseResult) result;
        // The reply body is appended as it is, for example ...&random=12345 gains &serverTime=
        // followed by the body, before navigateToUrl.
        requestUrl += "&serverTime=" + serverTime.getResponseStr().toString();
        navigateToUrl();
      } else if (flag == 43681) { // 检查网络
        boolean isHostSuccess = (Boolean) result;
        if (isHostSuccess) {
          setHttpHeadStr("http://" + host);
          loadOriginPage(saveHtmlOriginKey);

        } else {
          // Falls back to the backup host with flag 43682, which either loads the origin page the
          // same way or shows a toast and finishes.
          checkDomain(
              43682,
              "backup.service.example",
              "\u6b63\u5728\u68c0\u67e5\u7f51\u7edc1,\u8bf7\u7b49\u5f85...",
              serverTimeUrl);
        }
      } else if (flag == 43682) {
        boolean isHostSuccess = (Boolean) result;
        if (isHostSuccess) {
          setHttpHeadStr("http://" + host);

          loadOriginPage(saveHtmlOriginKey);
        } else {
          Util.showToast(
              this,
              "\u57df\u540d\u89e3\u6790\u51fa\u9519,\u8bf7\u8054\u7cfb\u5ba2\u670d,\u8c22\u8c22...");
          this.finish();
        }
      }
    } else {
      if (result instanceof HttpResponseResult) {
        HttpResponseResult response = (HttpResponseResult) result;
        // For HTTP status 400 or above, only flags 3810 and 43681 are reported; other flags and
        // results that are not HTTP responses are ignored.
        if (response.getRequestResultStateCode() >= 400) {
          if (flag == 3810) { // 提交手机信息错误
            Log.w(TAG, "\u4e0a\u4f20\u624b\u673a\u4fe1\u606f\u5931\u8d25");
          } else if (flag == 43681) {// 连接产品服务器错误
            Log.e(TAG,
                "\u68c0\u67e5\u57df\u540d\u5931\u8d25,\u8bf7\u8054\u7cfb\u6e38\u620f\u5ba2\u670d\u5904\u7406...");
            Util.showToast(
                this,
                "\u68c0\u67e5\u57df\u540d\u5931\u8d25,\u8bf7\u8054\u7cfb\u6e38\u620f\u5ba2\u670d\u5904\u7406...");

          }
        }
      }

    }
  }

}
