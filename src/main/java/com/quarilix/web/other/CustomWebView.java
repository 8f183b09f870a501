/*
 * Wraps WebView with a transparent background and keeps its own load state. loadUrl remembers the
 * last requested URL. Progress and the loading flag change only through notifyPageStarted,
 * setProgress and notifyPageFinished, because getProgress returns the stored value rather than the
 * engine's. The static initWebSettings turns on caching, DOM storage and databases under the app's
 * private directories. Constructing the view posts message 1 to a WebSettingsHandler bound to the
 * view.
 */
package com.quarilix.web.other;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class CustomWebView extends WebView {
 //页面加载进度
 private int progress = 100;
 
 //页面是否已经开始加载
 private boolean loading = false;
 
 //持有当前的上下文
 Context mContext;
 
 private String loadedUrl;
 
 private Handler handler = new WebSettingsHandler(this);
 
 public CustomWebView(Context context) {
     super(context);
     initView();
     this.mContext = context;
 }
 
 public CustomWebView(Context context, AttributeSet attrs) {
     super(context, attrs);
     this.mContext = context;
     initView();
 }
 
 //开启缓存、DOM存储和数据库
 static void initWebSettings(CustomWebView view, WebSettings settings) {
     // Caps the app cache at 8 MiB. view.mContext must be an Activity because of the cast below,
     // or ClassCastException follows.
     settings.setAppCacheMaxSize(8388608L);
     settings.setDomStorageEnabled(true);
     settings.setDatabaseEnabled(true);
     settings.setDatabasePath(((Activity) view.mContext).getApplication().getDir("database", Context.MODE_APPEND).getAbsolutePath());
     settings.setAppCachePath(view.mContext.getApplicationContext().getDir("cache", Context.MODE_APPEND).getAbsolutePath());
     settings.setAllowFileAccess(true);
     settings.setAppCacheEnabled(true);
     settings.setCacheMode(WebSettings.LOAD_DEFAULT);
 }
 
 private void initView() {
     this.setBackgroundColor(Color.TRANSPARENT);
     //开始将handler加入到循环对象
     handler.sendEmptyMessage(1);
 }
 
 /**
  * These do* hooks are empty, and the draw, onDraw, onTouchEvent and saveState overrides only call
  * through to WebView.
  */
 public void doNotifyFindDialogDismissed() { }

 public void doOnPause() { }

 public void doOnResume() { }

 public void doSetFindIsUp(boolean value) { }

 @Override
 public void draw(Canvas canvas) {
     super.draw(canvas);
 }
 
 public String getLoadedUrl() { return loadedUrl; }

 @Override
 public int getProgress() { return progress; }
 
 public boolean isLoading() { return loading; }
 
 public boolean isSameUrl(String url) {
	 // Compares case-insensitively with the engine's current URL. A null argument gives false, and
	 // so does a null getUrl(), since equalsIgnoreCase returns false for null.
	 return url != null ? url.equalsIgnoreCase(getUrl()) : false;
 }
 
 @Override
 public void loadUrl(String url) {
     this.loadedUrl = url;
     super.loadUrl(loadedUrl);
 }
 
 public void notifyPageFinished() {
     // Resets progress to 100, which is also its starting value, so a view that never loaded
     // reports complete.
     progress = 100;
     this.loading = false;
 }

 /**
  * 监听页面开始加载
  */
 public void notifyPageStarted() {
     this.loading = true;
 }
 
 @Override
 protected void onDraw(Canvas canvas) {
     super.onDraw(canvas);
     
 }
 
 @Override
 public boolean onTouchEvent(MotionEvent event) {
     return super.onTouchEvent(event);
 }
 
 public void resetLoadedUrl() {
     loadedUrl = null;
 }
 
 @Override
 public WebBackForwardList saveState(Bundle outState) {
     return super.saveState(outState);
 }
 
 /**
  * 设置页面加载进度
  * @param newProgress 加载进度
  */
 public void setProgress(int newProgress) {
     this.progress = newProgress;
 }
}
