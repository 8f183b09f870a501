/*
 * Sets up and drives a single shared SDK instance that opens web pages, runs Google billing
 * requests and uploads game payment and role data. initSDK builds the instance, loading settings
 * and the resource helper, and leaves the static reference null if either step fails, which makes
 * execute refuse to run. Each entry path stores the caller's ShSdkCallBack in a map keyed by
 * request code, then hands work to one handler as posted tasks or messages. Billing messages wait
 * in msgList until startGoogleTask sends them, after a separate what=1 message that starts the
 * billing service. Upload methods validate a bean, start a network request answering to the shared
 * iuiCallBackInterface with codes 3810, 2993 or 2994, and keep the bean in a field.
 */
package com.quarilix.web.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.quarilix.bean.SettingBean;
import com.quarilix.util.CheckHostTask;
import com.quarilix.util.ResourceUtil;
import com.quarilix.web.Strings;
import com.quarilix.web.config.SettingsStore;
import com.quarilix.web.interf.IUICallBackInterface;
import com.quarilix.web.interf.ShSdkCallBack;
import com.quarilix.web.other.PageConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SHSDKEntry{
	
	public static final String S_H_SRCID = "productId";
	public static final String S_H_CHID = "channelId";
	
	public static final String S_H_FIRST_LOGIN_HTML = "first_login_html";
	public static final String S_H_FIRST_PAY_HTML = "first_pay_html";
	public static final String S_H_SECOND_GOOGLE_PAY = "googleplay_pay";
	public static final String S_H_SECOND_GOOGLE_QUERY = "googleplay_query";
	
	public static final String S_H_UPLOAD_GAME_ROLE = "sh_upload_game_role";
	
	static private SHSDKEntry sdkInstance = null;
	static private SettingBean settingBean;
	static private SettingsStore settingManager;
	public static final String LOG_TAG = "SHSDKEntry";
	
	/**
	 * Every task and billing message in this class goes through this one handler, so they run in
	 * the order they were posted or sent.
	 */
	Handler handler = new GoogleBillingHandler(this);
	
	public static boolean debug = false;
	
	Activity context;
	
	IUICallBackInterface backInterface;
	
	/**
	 * Billing messages held here until startGoogleTask sends them all to the handler.
	 */
	private List<Message> msgList;
	
	/**
	 * Maps a request code to the holder of its callback; codes 2999 and 3000 belong to
	 * openWebView, and any other code comes from executeByGoogleBilling.
	 */
	Map<Integer, GoogleBillingCollectionBean> googleBillingCollectionBeanMap;
	
	/**
	 * One response callback is shared by every upload request; the request code passed with each
	 * request tells the responses apart.
	 */
	IUICallBackInterface iuiCallBackInterface = new ServerResponseCallBack(this);
	
	String uploadPayInfoUrl;
	String currUrl;
	
	PayInfoBeanByOtherChannl payBean;
	GameUserInfoBean beanByzero;
	GameUserInfoBean beanByone;
	
	/**
	 * 初始化中心控制sdk的主类保存oncreate方法中
	 * @param activity
	 */
	private SHSDKEntry(Activity activity){
		this.context = activity;
		// The list and map are not set where they are declared, so this must run before any
		// callback is registered.
		judgeNull();
		settingManager = new SettingsStore(activity);
		settingManager.init(activity);
	}
	
	
	public static SHSDKEntry initSDK(Activity parentActivity){
		if(sdkInstance != null){
			return sdkInstance;
		}
		// getInstance sets the static field itself and returns null on failure, so the next
		// initSDK call tries again from scratch.
		sdkInstance = getInstance(parentActivity);
		return sdkInstance;
	}
	
	private static SHSDKEntry getInstance(Activity parentActivity){
		sdkInstance = new SHSDKEntry(parentActivity);
		// initSdk reads the static settingManager, which the constructor has just assigned, so the
		// instance must be built before this call.
		if(!initSdk(parentActivity)){
			sdkInstance = null;
		}
		if(sdkInstance == null){
			Log.e(LOG_TAG, "SHSDKSDK is init faile");
		}
		return sdkInstance;
	}
	
	/**
	 * 启动sdk的主逻辑
	 * @return 是否初始化成功
	 */
	private static boolean initSdk(Context context){
		boolean isInit = false;
		try{
			settingBean = settingManager.getSettings();
			if (settingBean == null) {
				Log.e(LOG_TAG, "load setting failed.");
				Util.showToast(context, "load setting failed");
			}else{
				// This call can throw NameNotFoundException; the catch shows a toast and initSdk
				// returns false.
				ResourceUtil.getInstance(context, context.getPackageName());
				isInit = true;
			}
		}catch(PackageManager.NameNotFoundException e){
			Util.showToast(context, "程序的自定义资源加载类出现问题，程序关闭");
		}
		return isInit;
	}
	
	private void judgeNull(){
		if(msgList == null){
			msgList = new ArrayList<Message>();
		}
		if(googleBillingCollectionBeanMap == null){
			googleBillingCollectionBeanMap = new HashMap<Integer, GoogleBillingCollectionBean>();
		}
	}
	
	/**
	 * 
	 * @param contextStart
	 * @param actionStr
	 * @param srcid
	 * @param chid
	 * @param mode
	 * @param sdkCallBack
	 */
	public void execute(Activity contextStart, String actionStr, String srcid, int chid, int mode, ShSdkCallBack sdkCallBack){
		//判断sdk是否有效,否则跳过
		if(sdkInstance == null){
			// This checks the static singleton, not this object, so execute does nothing whenever
			// the last initialisation failed.
			Log.e(LOG_TAG, "警告,初始化失败!"); 
			return;
		}
		//判断网络是否联通
		if(!Util.checkNetworkIsActive(context)){
			//没有网络
			Toast.makeText(context, "无网络!", Toast.LENGTH_SHORT).show();
			return;
		}
		if(sdkCallBack == null){
			Util.showToast(contextStart, "没有注册程序回调接口...");
			return;
		}
		// A blank action such as "   " passes isEmpty but fails the trim test and gets the error
		// toast.
		if(!TextUtils.isEmpty(actionStr) && actionStr.trim().length() != 0){
			// initSDK returns the existing singleton here, so the task is posted on that
			// instance's handler.
			SHSDKEntry sdkEntry =SHSDKEntry.initSDK(contextStart);
			sdkEntry.handler.post(new OpenWebViewTask(sdkEntry,contextStart, actionStr, srcid, chid, mode, sdkCallBack));
		}else{
			Util.showToast(contextStart, "action 参数设置错误");
		}
	}
	
	/**
	 * 打开网页
	 */
	final void openWebView(Context contextStart, final String actionStr, String srcid, int chid, int mode, boolean sysUser, ShSdkCallBack sdkCallBack){
		
		// The match is exact: "first_pay_html " with a trailing space takes the else branch under
		// code 3000.
		if(actionStr.equals(SHSDKEntry.S_H_FIRST_PAY_HTML)){
			generateBillingCollecMap(2999, sdkCallBack);
			handler.post(new StartPayGameTask(this, srcid, actionStr, chid, mode));
		}else{
			generateBillingCollecMap(3000, sdkCallBack);
			handler.post(new LaunchWebRunnable(this, srcid, actionStr, chid, mode));
		}
	}
	
	/**
	 * 按requestCode保存回调接口
	 * @param requestCode
	 */
	private void generateBillingCollecMap(Integer requestCode, ShSdkCallBack sdkCallBack){
		// Calling again with the same code keeps the holder and replaces its callback, so the
		// latest caller gets the result.
		if(googleBillingCollectionBeanMap.get(requestCode) == null){
			GoogleBillingCollectionBean bean = new GoogleBillingCollectionBean();
			bean.setShSdkCallBack(sdkCallBack);
			googleBillingCollectionBeanMap.put(requestCode, bean);
		}else{
			GoogleBillingCollectionBean bean = googleBillingCollectionBeanMap.get(requestCode);
			bean.setShSdkCallBack(sdkCallBack);
		}
	}
	
	public void executeByGoogleBilling(Activity contextStart, PayGoogleInfoBean bean, int skuPosition, int spinnerPosition, ShSdkCallBack sdkCallBack){
		this.context = contextStart;
		// A request code of 0 counts as missing.
		if(sdkCallBack == null || bean == null || bean.getAction() == null || bean.getRequestCode() == 0){
			Util.showToast(contextStart, contextStart.getResources().getString(ResourceUtil.getIdFromR_StringClass(Strings.sh_lack_parameter)));
			return;
		}else{
			// 2999 and 3000 are refused so that a billing call cannot overwrite the callbacks
			// stored by openWebView.
			if(bean.getRequestCode() == 2999 || bean.getRequestCode() == 3000){
				Util.showToast(contextStart, contextStart.getResources().getString(ResourceUtil.getIdFromR_StringClass(Strings.sh_sorry_parameter)));
				return;
			}
		}
		
		if(debug){
			System.out.println("shsdkentry executeByGoogleBilling is start");
		}
		// Message.obtain(handler) targets the handler; arg1 carries the spinner position and arg2
		// the sku position.
		Message msg = Message.obtain(handler);
		msg.arg1 = spinnerPosition;
		msg.arg2 = skuPosition;
		Bundle bundle = new Bundle();
		bundle.putSerializable("payGoogleInfoBean", bean);
		msg.setData(bundle);
		generateBillingCollecMap(bean.getRequestCode(), sdkCallBack);
		
		if(bean.getAction().equals(S_H_SECOND_GOOGLE_QUERY)){
			msg.what = 2997;
			GoogleBillingCollectionBean googleBillingCollectionBean = googleBillingCollectionBeanMap.get(bean.getRequestCode());
			// The holder exists because generateBillingCollecMap just stored it. With no billing
			// util or helper yet, the service is started and the query waits; otherwise the queue
			// is sent at once.
			if(googleBillingCollectionBean.getGoogleBillingUtil() == null || googleBillingCollectionBean.getGoogleBillingUtil().getmHelper() == null){
				startGoogleServerByMsg(bean);
				msgList.add(msg);
			}else{
				msgList.add(msg);
				startGoogleTask();
			}
		}else if(bean.getAction().equals(S_H_SECOND_GOOGLE_PAY)){
			// The pay path always starts the service and only queues its message; it is sent when
			// startGoogleTask runs.
			if(judgePayInfoParams(this.context, bean)){
				startGoogleServerByMsg(bean);
				ArrayList<String> list = new ArrayList<String>();
				// The sku list is replaced by the single sku of the chosen details.
				list.add(bean.getSkuDetails().getSku());
				bean.setSkuIdList(list);
				GoogleSkuCallBack skuCallBack = new GoogleSkuCallBack(this, bean, spinnerPosition, skuPosition);
				msg.obj = skuCallBack;
				msg.what = 2997;
				msgList.add(msg);
			}
		}
	}
	
	/**
	 * 启动google支付初始化服务器
	 * @param bean
	 */
	private void startGoogleServerByMsg(PayGoogleInfoBean bean){
		// Sent at once rather than queued, carrying the public key, game order number and request
		// code.
		Message msg = Message.obtain(handler);
		msg.what = 1;
		Bundle bundle = new Bundle();
		bundle.putString("base64EncodedPublicKey", bean.getBase64EncodedPublicKey());
		bundle.putString("gameNo", bean.getGameOrderNum());
		bundle.putInt("requcode", bean.getRequestCode());
		msg.setData(bundle);
		msg.sendToTarget();
	}
	
	/**
	 * 发送队列中等待的消息
	 */
	final void startGoogleTask(){
		// Messages go out in the order they were queued; the list is then cleared so none is sent
		// twice.
		if(msgList != null && msgList.size() > 0){
			for(int i=0; i < msgList.size(); i++){
				handler.sendMessage(msgList.get(i));
			}
			msgList.clear();
		}
	}
	
	/**
	 * 参数信息校验
	 * @param bean
	 */
	private boolean judgePayInfoParams(Context context, PayInfoBeanByOtherChannl bean){
		// Any of the six fields null or empty fails the check, shows the missing-parameter text
		// and prints it to standard error.
		if(TextUtils.isEmpty(bean.getChannelID()) || TextUtils.isEmpty(bean.getProductID()) || TextUtils.isEmpty(bean.getSign()) || TextUtils.isEmpty(bean.getRoleName())
				 || TextUtils.isEmpty(bean.getPayMoney()) || TextUtils.isEmpty(bean.getUserID())){
			int stringId = ResourceUtil.getIdFromR_StringClass(Strings.sh_lack_parameter);
			Util.showToast(context, context.getResources().getString(stringId));
			System.err.println(context.getResources().getString(stringId));//输出打印信息
			return false;
		}
		return true;
	}
	
	public GoogleBillingCollectionBean getGoogleBillingMap(Integer key){
		return googleBillingCollectionBeanMap.get(key);
	}
	
	public PageConfig getRequestBeanByActionStr(String actionStr){
		return settingBean.getRequest(actionStr);
	}
	
	public boolean isDebug() {
		return debug;
	}


	public void setDebug(boolean debug) {
		// The flag is static, so changing it affects all code that reads debug.
		SHSDKEntry.debug = debug;
	}

	/**
	 * 开始统计游戏支付信息
	 * @param context
	 * @param payBean
	 */
	public void uploadGamePayInfo(Context context, PayInfoBeanByOtherChannl payBean){
		// The request starts only if the bean passes validation; the bean is kept in payBean
		// afterwards.
		if(judgePayInfoParams(context, payBean)){
			uploadPayInfoUrl = "upload.host.example:8911";
			Util.prepareUploadPayParams(context, iuiCallBackInterface, 3810, payBean,uploadPayInfoUrl,false,false);
			this.payBean = payBean;
		}
	}
	
	/**
	 * 开始统计游戏内部信息
	 * type 为"0"时记入beanByzero，否则记入beanByone
	 * @param context
	 * @param roleInfoBean
	 */
	public void uploadGameRoleInfo(Context context, GameUserInfoBean roleInfoBean){
		// If any of the six fields is null or empty, only a toast is shown and no request starts.
		if(TextUtils.isEmpty(roleInfoBean.getLevel()) || 
				TextUtils.isEmpty(roleInfoBean.getOtherPassKeyA()) || 
				TextUtils.isEmpty(roleInfoBean.getQuFu()) || 
				TextUtils.isEmpty(roleInfoBean.getRoleName()) ||
				TextUtils.isEmpty(roleInfoBean.getType()) || 
				TextUtils.isEmpty(roleInfoBean.getUserId())){
			Util.showToast(context, "参数不完整");
		}else{
			currUrl = "upload.host.example";
			// Type "0" uses code 2993 and fills beanByzero; any other type, such as "1" or "2",
			// uses 2994 and beanByone. A later call of the same kind replaces the stored bean.
			if(roleInfoBean.getType().equals("0")){
				new CheckHostTask(context, iuiCallBackInterface, 2993, currUrl, Util.getServerUrlByGameRole(),false,"").execute();
				this.beanByzero = roleInfoBean;
			}else{
				new CheckHostTask(context, iuiCallBackInterface, 2994, currUrl, Util.getServerUrlByGameRole(),false,"").execute();
				this.beanByone = roleInfoBean;
			}
		}
	}
}
