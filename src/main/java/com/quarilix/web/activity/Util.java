/*
 * Static helpers used across the SDK: time formatting and parsing, HTTP result checks that toast
 * on failure, device and telephony identifiers, app meta-data, text and email helpers, and the
 * network calls for payment upload. Every request goes through getSoftwareWebDataByPostJSON or
 * getSoftwareWebDataByGetJSON, which build a WebDataTask and execute it, with results delivered to
 * the given IUICallBackInterface under a queryCode. Payment upload happens in two steps:
 * prepareUploadPayParams writes device fields onto the pay bean and requests the server time. Then
 * gotoUploadPayInfo takes that time string, stores it as reqTime and sends the signed payload.
 */
package com.quarilix.web.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.android.trivialdrivesample.util.Purchase;
import com.example.android.trivialdrivesample.util.SkuDetails;
import com.quarilix.bean.GooglePayInfoBean;
import com.quarilix.net.http.HttpResponseResult;
import com.quarilix.util.ConfirmDialog;
import com.quarilix.util.ResourceUtil;
import com.quarilix.web.Strings;
import com.quarilix.web.interf.IUICallBackInterface;
import com.quarilix.web.other.WebViewNewsReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mobile.codec.Base64Encoder;
import mobile.net.NetworkStatus;
import mobile.net.WebDataTask;

import org.apache.http.message.BasicNameValuePair;

/**
 * 工具类
 */
public class Util {
	
	/**
	 * 将毫秒转化成固定格式
	 * @param millisecond
	 * @return
	 */
	public static String FormatTime(long millisecond){
		// The pattern is 24-hour with seconds, and SimpleDateFormat uses the default time zone and
		// locale, so 0 ms prints as the epoch in local time, not UTC.
		String strTime = "yyyy-MM-dd HH:mm:ss";
		SimpleDateFormat sdf = new SimpleDateFormat(strTime);
		// format(Object) accepts the boxed long and treats it as a millisecond count.
		return sdf.format(millisecond);
	}
	   
	/**
	 * 分享Http请求的返回状态码 是否正常 
	 * 在错误的情况下还会进行toast提示操作
	 * 
	 * @param object 要根据状态码判断的返回结果对象
	 * @param context 上下文 用于toast
	 * @return 网络状态:true 为正常，false 为不正常
	 */
	public static boolean HttpResponseStatus(Object object,Context context) {
		// Starts as true, so any object that is not null, not an HttpResponseResult and not a
		// NetworkStatus counts as success, with no toast.
		boolean httpResponseStatus = true; 
		if(object==null){
			showToast(context, ResourceUtil.getIdFromR_StringClass(Strings.sh_server_error_prompt));
			httpResponseStatus = false;
		}   
		else if (object instanceof HttpResponseResult) 
		{
			HttpResponseResult responseResult = (HttpResponseResult) object;
			// trim is called on the response string, so it must not be null; an empty body is
			// simply not logged.
			if(responseResult.getResponseStr().trim().length()>0){
				Log.i("supportResponse","supportResponse= "+responseResult.getResponseStr());
			}
			
			// 400及以上的状态码视为失败
			if (responseResult.getRequestResultStateCode() >= 400) {
				// A status of 400 or above fails without a toast, unlike the null and
				// NetworkStatus branches. For example, 404 returns false and 399 returns true.
				httpResponseStatus = false;
			}
		}    
		else if(object instanceof NetworkStatus)
		{
			NetworkStatus error = (NetworkStatus) object;
			if(error.equals(NetworkStatus.no_network)){
				showToast(context, ResourceUtil.getIdFromR_StringClass(Strings.sh_server_internet_error_prompt));
			}
			else if(error.equals(NetworkStatus.error))
			{
				showToast(context, ResourceUtil.getIdFromR_StringClass(Strings.sh_server_error_prompt));
			}
			// Every NetworkStatus fails; values other than no_network and error only skip the
			// toast.
			httpResponseStatus = false;
		}
		return httpResponseStatus;
	}

	/**
	 * 检查当前网络是否可用
	 * 
	 * @param context 上下文
	 *            
	 * @return 当前网络是否可用
	 */
	public static boolean checkNetworkIsActive(Context context) 
	{
		// 获得网络连接服务
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		//获得手机网络状态
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		if (info != null) // 数据是否可用
		{ 
			// isAvailable tells whether connecting is possible, not whether a connection is
			// established.
			return info.isAvailable();
		} else 
		{
			return false;
		}
	}
	
	/**
	 * 提示
	 * 
	 * @param context 上下文
	 * @param toastStr 提示信息
	 */
	public static void showToast(Context context, String toastStr) {
		Toast.makeText(context, toastStr, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 提示
	 * 文字提示初始化操作
	 * 
	 * @param context 上下文
	 * @param toastStr 提示信息的资源id
	 */
	public static void showToast(Context context, int toastStr) {
		// This overload passes a string resource id, which makeText resolves, so an invalid id
		// throws Resources.NotFoundException.
		Toast.makeText(context, toastStr, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 将输入框的光标移到文字末尾
	 * @param editText 输入框
	 */
	public static void setEditCursorToTextEnd(EditText editText) {
		CharSequence text = editText.getText();
		// Only Spannable text can carry a selection; for any other CharSequence the cursor stays
		// where it is.
		if (text instanceof Spannable) {
			Selection.setSelection((Spannable) text, text.length());
		}
	}
	
	/**
	 * 取得当前的时间
	 * @return
	 */
	public static String getSysNowTime(){
    	Date date=new Date();
    	// Same pattern as FormatTime, but the default locale is passed explicitly.
    	DateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    	return format.format(date);
    }	
	/**
	 * 取得年月日时间
	 * @return
	 */
	public static String getNowTime(){
    	Date date=new Date();
    	// Always 14 digits with no separators, so results sort correctly as plain text.
    	DateFormat format=new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
    	return format.format(date);
    }
	
	/**
	 * 获取字符串形式的IMSI(国际移动用户识别码)
	 * 
	 * @param cont 上下文
	 * @return IMSI
	 * 这个号码标识某一个唯一用户, 每个用户这个号码是唯一的
	 */
	public static String getIMSI(Context cont) 
	{
		TelephonyManager phoneMgr = (TelephonyManager) cont.getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = phoneMgr.getSubscriberId();
		// A null or empty subscriber id is replaced by a fixed fifteen-character fallback, so
		// callers always get a non-empty string.
		if (imsi == null || "".equals(imsi)) 
		{
			imsi = "000000000000000";
		}
		return imsi;
	}
	
	/**
	 * 获取手机的IMEI号
	 * @param cont 上下文
	 * @return
	 */
	public static String getIMEI(Context cont){
	    TelephonyManager telephonyManager = (TelephonyManager) cont.getSystemService(Context.TELEPHONY_SERVICE);
	 
	    String imei = telephonyManager.getDeviceId();
	 
	    // Same fallback rule as getIMSI: a null or empty device id becomes the fixed
	    // fifteen-character string.
	    if(imei == null || "".equals(imei)){
	    	imei = "000000000000000";
	    }
	   
	    return imei;
	}
	
	/**
	 * 获取手机号
	 * @param context  上下文
	 * @return
	 */
	public static String getPhoneNum(Context context){
		//获取手机号码，有的移动设备获取不到，返回null
		TelephonyManager tm=(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		String phoneNumber=tm.getLine1Number();
		// Only a leading "+86" is removed, so "+86123" becomes "123"; other country prefixes stay
		// as they are.
		if(phoneNumber != null && phoneNumber.startsWith("+86")){
			phoneNumber = phoneNumber.substring(3, phoneNumber.length());
		}
		// Null becomes the empty string, so callers never get null.
		if(phoneNumber == null)
			phoneNumber = "";
		return phoneNumber;
	}
	
	
	/**
	 * 获取手机卡的唯一串号
	 * @param context  上下文
	 * @return
	 */
	public static String getSimICCID(Context context){
		//获取SIM卡序列号，有的移动设备获取不到，返回null
		TelephonyManager tm=(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		String iccid=tm.getSimSerialNumber();
		// A missing SIM serial becomes the empty string instead of null.
		if(iccid == null)
			iccid = "";
		return iccid;
	}
	
	
	
	/**
	 * get android id
	 * @param context
	 * @return
	 */
	public static String getAndroidId(Context context){
		String androidId = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
		return androidId;
	}
	
	
	
	/**
	 * 获取android当前版本
	 * @param context 上下文
	 * @return
	 */
	public static String getVersion(Context context) {
		String version = "";
		try {
			// Flag 0 asks for no extra package data, since only versionName is read; if the
			// package is not found, the empty string is returned.
			PackageInfo packInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			version = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}
	
	/**
	 * 读取应用的meta-data值
	 * @param context 上下文
	 * @param key meta-data的名称
	 * @return 对应的值，找不到应用信息时返回空字符串
	 */
	public static String getAppMetaData(Context context, String key) {
		String value;
		try {
			// Only NameNotFoundException is caught. If the manifest declares no meta-data,
			// metaData is null and this throws NullPointerException; a missing key gives null,
			// which String.valueOf turns into the text "null".
			value = String.valueOf(context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA).metaData.get(key));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			value = "";
		}
		return value;
	}
	
	/**
	 * 由meta-data中的productId和channelId拼成请求参数
	 * @param context 上下文
	 * @return 请求参数
	 */
	public static String getAppMetaDataRequestParam(Context context) {
		// For example, productId 12 and channelId 3 give "pid=12&cid=3"; the values are not
		// URL-encoded.
		return "pid=" + getAppMetaData(context, "productId") + "&cid=" + getAppMetaData(context, "channelId");
	}
	
	/**
	 * 将字符串最后4个字符设置为指定颜色
	 * 
	 * @param contentStr 添加的字符串
	 * @param kindHintColor 颜色的值 用#开头
	 * @return 新的字符串对象
	 */
	public static SpannableString getNewColorText(String contentStr, String kindHintColor) {
		// parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException for
		// anything else.
		ForegroundColorSpan whiteSpan = new ForegroundColorSpan(Color.parseColor(kindHintColor));
		SpannableString content_white = new SpannableString(contentStr);
		// The span starts at length minus 4, so a string shorter than 4 characters throws. "Total
		// 1234" colors only "1234".
		content_white.setSpan(whiteSpan, contentStr.length() - 4, contentStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return content_white;
	}
	
	
	/**
	 * 输出日志（当前不输出任何内容）
	 * 
	 * @param tag 所在模块
	 * @param msg 具体信息
	 * @param model 输出的等级
	 */
	public static void printMsg(String tag, String msg, String model) {
	}
	
	/**
	 * 封装一个申明对话框
	 * 用于具体各个页面（具备三个监听事件）
	 * 
	 * @param context 上下文
	 * @param title 标题
	 * @param content 具体的显示内容
	 * @param okListener 确定的监听事件
	 * @param cancelListener 取消的监听事件
	 * @param onKeyListener 点击物理键的监听事件
	 * @return ConfirmDialog 对象
	 */
	public static ConfirmDialog showConfirmDialog(Context context,String title,String content,
			View.OnClickListener okListener,View.OnClickListener cancelListener,DialogInterface.OnKeyListener onKeyListener) {
		// Each listener is set only when it is non-null. The dialog is already showing when it is
		// returned, so the caller can keep it and dismiss it later.
		ConfirmDialog dialog = new ConfirmDialog(context);
		dialog.setDialogTitle(title);
		dialog.setContent(content);
		if(okListener != null)
			dialog.setConfimOnClickListener(okListener);
		if(cancelListener != null)
			dialog.setCancelOnClickListener(cancelListener);
		if(onKeyListener != null)
			dialog.setOnKeyListener(onKeyListener);
		dialog.show();
		return dialog;
	}
	
	/**
	 * 检验email的合法性
	 * 
	 * @param strEmail 邮箱地址
	 * @return true 合法
	 */
	public static boolean isEmail(String strEmail) {
		String strPattern = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
		Pattern p = Pattern.compile(strPattern);
		Matcher m = p.matcher(strEmail);
		// matches() must cover the whole string, and a null argument throws NullPointerException.
		return m.matches();
	}	
	
	/**
	 * 将邮箱@前的部分用*号遮盖，超过4位时只遮盖前4位
	 * @param email 邮箱地址
	 * @return 遮盖后的邮箱地址
	 */
	public static String encryptionEmail(String email) {
		if (email.contains("@")) {
			// lastIndexOf is used, so only the text before the final @ counts as the name.
			String name = email.substring(0, email.lastIndexOf("@"));
			int length = name.length();
			if (length <= 4) {
				String stars = "";
				for (int i = 0; i < length; i++) {
					stars = stars + "*";
				}
				email = email.replaceFirst(Pattern.quote(name), stars);
			} else {
				String stars = "";
				for (int i = 0; i < 4; i++) {
					stars = stars + "*";
				}
				email = email.replaceFirst(Pattern.quote(email.substring(0, 4)), stars);
			}
		}
		return email;
	}
	
	// 转换一个整数成为一个IP地址
	private static String intToIp(int paramInt) {
		return (paramInt & 0xFF)
				+ "."
				+ (0xFF & paramInt >> 8)
				+ "."
				+ (0xFF & paramInt >> 16)
				+ "."
				+ (paramInt >>> 24);
	}

	/**
	 * 获取wifi的mac地址
	 * 
	 * @param context 上下文
	 * @return mac地址
	 */
	public static String getWifiMacid(Context context) {
		WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		return wifiMgr.getConnectionInfo().getMacAddress();
	}
	
	/**
	 * string to long
	 * @param strTime
	 * @return
	 */
	public static long string2long(String strTime){
       // Parse errors are swallowed and d keeps the current time, so an unparseable or null string
       // returns the current time rather than failing or returning 0.
       SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
       Date d = new Date();
       try{ 
         	d = sdf.parse(strTime); 
       }
       catch (Exception e){              
       }
	   return d.getTime(); 
    } 
	
	/**
	 * chmod 
	 * 
	 * @param permission 权限
	 * @param path 路径
	 */
	public static void chmod(String permission, String path) {
		try {
			// exec splits the command on whitespace, so a path containing spaces becomes several
			// arguments. The process is not waited for, so the new mode may not be in place yet
			// when this returns.
			String command = "chmod " + permission + " " + path;
			Runtime.getRuntime().exec(command);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 输入流 to 字符串
	 * 
	 * @param is
	 * @return 返回is格式的字符串内容
	 */
	public static String convertStreamToString(InputStream is) {
		// Decodes with the platform default charset and drops line breaks, so the lines "a" and
		// "b" come back as "ab".
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				// The stream is closed here even though the caller opened it, so it cannot be read
				// again afterwards.
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}
	
	
	/**
	 * 编码转换
	 * @param str
	 * @return
	 */
	public static String encode(String str){
		try {
			// Form encoding turns spaces into +, so "a b&c" becomes "a+b%26c". The original string
			// is returned only if encoding throws.
			return URLEncoder.encode(str, "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}
	
	/**
	 * 生成随机5位数
	 * @return
	 */
	public static int getFiveRandom(){
		// Math.random()*100000 gives 0 to 99999, and values below 10000 get 90000 added, so the
		// result always has five digits. For example, 42 becomes 90042.
		int iRandom=(int)(Math.random()*100000); 
		if(iRandom < 10000){
			iRandom += 90000;	
		}
		return iRandom;
	}
	
	
	public static String getUrlsByStr(CharSequence str){
		// The match ends at the first character outside the allowed set, such as a space or a
		// quote.
		String regex="(http:|https:)//[A-Za-z0-9\\._\\?%&+\\-=/#]*"; 
		Pattern p=Pattern.compile(regex); 
		Matcher m=p.matcher(str); 
		// Returns on the first find, so only the first http or https URL is given back; null means
		// none was found.
		while(m.find()){
			return(m.group()); 
		}
		return null;
	}
	
	
	
	
	/**
	 * 用新的域名替换路径中的主机部分
	 * @param url 原路径
	 * @param host_domain 新的域名
	 * @return
	 */
	public static String converPathByDNS(String url,String host_domain){
		String hostName = url.replaceFirst("^(\\w+://)?[^/]*", "");
		String newPathName ="http://"+host_domain+hostName;
		return newPathName;
	}
	
	
	/**
	 * 判断是否为中文字符
	 * @param c
	 * @return
	 */
	public static boolean isChinese(char c) {  
	    Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);  
	    // Besides CJK ideographs, general punctuation, CJK symbols and full-width or half-width
	    // forms also count, so a full-width comma or a curly quote returns true.
	    if (ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS  
	            || (ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS)  
	            || (ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A)  
	            || (ub == Character.UnicodeBlock.GENERAL_PUNCTUATION)  
	            || (ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION)  
				|| (ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS)) {
				return true;
			}
			return false;
		}
	
	/**
	 * 按GBK编码计算字符串的字节长度
	 * @param str
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public static int getHalfStringLength(String str) throws UnsupportedEncodingException {
		// GBK uses 2 bytes for CJK characters and 1 for ASCII, so "ab" plus one Chinese character
		// gives 4.
		return str.getBytes("GBK").length;
	}
	
	
	/**
	 * 规则
	 * @param uname
	 * @return
	 */
	public static boolean checkUname(String uname){
		// The lookaheads require at least one digit and one lowercase letter, and the total length
		// must be 12 to 20 characters of any kind. "abcdefghijk1" passes; an uppercase-only name
		// with digits fails.
		String regex = "^(?=.*[0-9].*)(?=.*[a-z].*).{12,20}$";
		Pattern pt = Pattern.compile(regex);
		Matcher mc = pt.matcher(uname);
		return mc.matches();
	}
    
    
    	public static String getPaySuccessInterfaceName(){
    		String url = "/paycall/sh_paysuccesscall.ashx";
    		return url;
    	}
    	
    	public static void  getPaySuccessServerTime(Context context,IUICallBackInterface iuiCallBack,int queryCode,String urlStr,boolean isShowWating){
    		// Null params means a POST with no form fields; the waiting flag is passed through,
    		// but no prompt text.
    		List<BasicNameValuePair> params = null;
    		getSoftwareWebDataByPostJSON(context, iuiCallBack, urlStr, params, isShowWating, null, queryCode);
    	}
    	
    	public static String getPaySuccessServerTimeInterfaceName(){
    		String url = "/paycall/sh_getservertime.ashx";
    		return url;
    	}
    
    	public static String getPaySuccessInterfaceNameByGoogle(){
    		String url = "/Pay/google_Pay/googlepaysuccess.ashx";
    		return url;
    	}
    	
    	public static String getPaySuccessServerTimeInterfaceNameByGoogle(){
    		String url = "/Service/ServerTime.ashx";
    		return url;
    	}
    	
    	/**
    	 * 
    	 * @param context 上下文Context
    	 * @param iuiCallBack 数据解析接口
    	 * @param queryCode 业务码
    	 * @param serverName 服务器地址
    	 */
    	public static void getServerTime(Context context,IUICallBackInterface iuiCallBack,int queryCode,String serverName){
    		String urlStr =serverName+":8911/Service/ServerTime.ashx";
    		if(context instanceof WebViewNewsReader){
    			urlStr =serverName+":8910/Service/ServerTime.ashx";
    		}
    		boolean isShowWaiting = false;
    		List<BasicNameValuePair> params = null;
    		getSoftwareWebDataByPostJSON(context, iuiCallBack, urlStr, params, isShowWaiting, null, queryCode);
    	}
    	/**
    	 * 
    	 * @param context 上下文Context
    	 * @param iuiCallBack 数据解析接口
    	 * @param urlStr 服务器地址url
    	 * @param isRun 是否显示等待提示
    	 * @param loadingWaitingPromptStr 等待提示信息
    	 * @param queryCode 业务码
    	 * @param getParams GET请求参数
    	 */
    	public static void getSoftwareWebDataByGetJSON(Context context,IUICallBackInterface iuiCallBack,
    			String urlStr,boolean isRun, String loadingWaitingPromptStr,int queryCode,String getParams){
    		List<BasicNameValuePair> params = null;
    		// The GET variant has no name-value list and sends getParams as its query string.
    		boolean isPostPc = false;
    		WebDataTask task = new WebDataTask(context, iuiCallBack, urlStr, params, isRun, loadingWaitingPromptStr, queryCode, isPostPc,getParams);
    		task.execute();
    	}
    	
    	
    	/**
    	 * 
    	 * @param context 上下文Context
    	 * @param iuiCallBack 数据解析接口
    	 * @param urlStr 服务器地址url
    	 * @param params 请求参数 采用NameValuePair参数形式
    	 * @param isRun 是否显示等待提示
    	 * @param loadingWaitingPromptStr 等待提示信息
    	 * @param queryCode 业务码
    	 */
    	public static void getSoftwareWebDataByPostJSON(Context context,IUICallBackInterface iuiCallBack,
    			String urlStr,List<BasicNameValuePair> params,boolean isRun, String loadingWaitingPromptStr,int queryCode){
    		String getParams = null;
    		// The POST variant is the reverse of the GET one: form params, and no query string.
    		boolean isPostPc = true;
    		WebDataTask task = new WebDataTask(context, iuiCallBack, urlStr, params, isRun, loadingWaitingPromptStr, queryCode,isPostPc,getParams);
    		task.execute();
    	}

    	
    	/**
    	 * 上传支付信息
    	 * @param context 上下文
    	 * @param iuiCallBack 回调函数
    	 * @param queryCode 业务码
    	 * @param prepareUploadPayParams 请求时间
    	 * @param pInfoByOChannel 支付信息
    	 * @param urlStr 服务器地址
    	 * @param isShowWating 是否打印上传参数
    	 * @param isGoogle 是否为google支付
    	 */
    	public static void gotoUploadPayInfo(Context context,IUICallBackInterface iuiCallBack,int queryCode,
    			String prepareUploadPayParams,PayInfoBeanByOtherChannl pInfoByOChannel,String urlStr,boolean isShowWating,boolean isGoogle){
    		StringBuffer mPurchaseJson = new StringBuffer();
    		// In this method isShowWating only controls console printing; both upload branches
    		// always ask WebDataTask for the waiting prompt.
    		if(isShowWating)
    			System.out.println("支付信息上传参数      sign  = "+pInfoByOChannel.getSign());
    		// The time string from the earlier server-time request is stored as reqTime before
    		// serialization, so it ends up in both payloads.
    		pInfoByOChannel.setReqTime(prepareUploadPayParams);
    		if(isGoogle){
    			// When isGoogle is true, the bean must be a PayGoogleInfoBean, otherwise this cast
    			// throws ClassCastException.
    			PayGoogleInfoBean payGoogleInfoBean = (PayGoogleInfoBean) pInfoByOChannel;
    			SkuDetails skuDetails = payGoogleInfoBean.getSkuDetails();
    			GooglePayInfoBean gpBean = new GooglePayInfoBean();
    			gpBean.setChannelId(payGoogleInfoBean.getChannelID());
    			gpBean.setDisID(payGoogleInfoBean.getDisID());
    			gpBean.setDisName(payGoogleInfoBean.getDisName());
    			gpBean.setIngot(payGoogleInfoBean.getIngot());
    			gpBean.setOrderMoney(payGoogleInfoBean.getPayMoney());
    			gpBean.setOrderTime(payGoogleInfoBean.getOrderTime());
    			gpBean.setProductId(payGoogleInfoBean.getProductID());
    			gpBean.setReqTime(pInfoByOChannel.getReqTime());
    			gpBean.setRoleId(payGoogleInfoBean.getRoleId());
    			gpBean.setRoleName(payGoogleInfoBean.getRoleName());
    			gpBean.setUserId(payGoogleInfoBean.getUserID());
    			gpBean.setType(skuDetails.getType());
    			String jsontext = JSONUtil.toJson(gpBean);
    			Purchase info = payGoogleInfoBean.getPurchase();
    			String mPurchase = info.getOriginalJson();
    			// Adds the type by dropping the purchase JSON's final brace and appending a new
    			// field, so {"a":1} with type inapp becomes {"a":1,"type":"inapp"}. The original
    			// JSON must end exactly in a closing brace.
    			mPurchaseJson.append(mPurchase.substring(0,mPurchase.length()-1));
    			mPurchaseJson.append(",\"type\":\""+skuDetails.getType()+"\"}");
    			if(isShowWating)
    			System.out.println("支付信息上传参数    jsontext="+jsontext +"  mPurchaseJson= "+mPurchaseJson.toString());
    			// Both JSON strings are percent-encoded with Uri.encode; the signature is sent
    			// unencoded.
    			prepareUploadPayParams = "Sign="+pInfoByOChannel.getSign()+"&jsontext="+Uri.encode(jsontext)+"&mPurchaseJson="+Uri.encode(mPurchaseJson.toString());
    			getSoftwareWebDataByGetJSON(context, iuiCallBack, urlStr, true,
    					context.getResources().getString(ResourceUtil.getIdFromR_StringClass(Strings.sh_loading_prompt)),
    					queryCode, prepareUploadPayParams);
    		}
    		else{
    			String jsontext = JSONUtil.toJson(pInfoByOChannel);
    			if(isShowWating)
    			System.out.println("支付信息上传参数      2  = &jsontext="+jsontext);
    			// The non-Google path passes the bean's JSON bytes, in the default charset,
    			// through Base64Encoder instead of URL-encoding them.
    			prepareUploadPayParams = "Sign="+pInfoByOChannel.getSign()+"&jsontext="+Base64Encoder.encode(jsontext.getBytes());
    			getSoftwareWebDataByGetJSON(context, iuiCallBack, urlStr, true, "aaaaaaaa", queryCode, prepareUploadPayParams);
    		}
    	}
    	
    	/**
    	 * 设置上传支付信息的公共参数，并请求服务器时间
    	 * @param context 上下文
    	 * @param iuiCallBack 回调函数
    	 * @param queryCode 业务码
    	 * @param pInfoByOChannel 支付信息
    	 * @param serverName　服务器名称(也就是域名或者IP)
    	 * @param isGoogle 是否为googleplay支付
    	 * @param isShowWating 是否显示等待对话框
    	 */
    	public static void prepareUploadPayParams(final Context context,IUICallBackInterface iuiCallBack,int queryCode,
    			PayInfoBeanByOtherChannl pInfoByOChannel,String serverName,boolean isGoogle,boolean isShowWating){
    			// The device fields are written onto the caller's bean now so that
    			// gotoUploadPayInfo serializes them later; idfa is always left blank.
    			pInfoByOChannel.setIdfa("");
    			pInfoByOChannel.setMac(getWifiMacid(context));
    			pInfoByOChannel.setImei(getIMEI(context));
    			pInfoByOChannel.setSystemPhone("android");
    			
    			if(isGoogle){
    				// serverName is a bare host, so the scheme is added here, and the server time
    				// comes back to iuiCallBack under queryCode.
    				String urlStr = "http://"+serverName+getPaySuccessServerTimeInterfaceNameByGoogle();
    				getPaySuccessServerTime(context, iuiCallBack, queryCode,urlStr,isShowWating);
    			}
    			else{

    				String urlStr = "http://"+serverName+getPaySuccessServerTimeInterfaceNameByGoogle();
    				getPaySuccessServerTime(context, iuiCallBack, queryCode,urlStr,isShowWating);
    			}
    	}
    	
    	/**
    	 * 获取错误页面
    	 * @param context
    	 * @param fileName assets中的页面文件名
    	 * @param pid
    	 * @param wu
    	 * @return
    	 */
    	public static String getErrorPage(Context context,String fileName,String pid,String wu) {
    		String errorContent = ""; 		
    		try {
    			// If the asset cannot be opened or read, the result is a localized error message
    			// instead of the page.
    			errorContent = getStringFromRawResource(context, context.getAssets().open(fileName),pid,wu);
    		
    		} catch (IOException e) {
    			e.printStackTrace();
    			errorContent = context.getResources().getString(ResourceUtil.getIdFromR_StringClass(Strings.sh_read_error_page_fail_prompt));
    		}
    		return errorContent;
    	}
    	
    	/**
    	 * 读取页面
    	 * @param context
    	 * @param inputStream
    	 * @param pid
    	 * @param wu
    	 * @return
    	 */
    	private static String getStringFromRawResource(Context context, InputStream inputStream,String pid,String wu) {
    		String pageContent = "";
    		// A null stream gives an empty page.
    		if (inputStream!= null) {
    			StringBuilder stringBuilder = new StringBuilder();
    			try {
    				BufferedReader bufferedReader = null;
    				bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
    				String line="";
    				while ((line = bufferedReader.readLine()) != null)
    				{
    					// Only lines containing getItem("pid") are rewritten, and only when the
    					// context is WebViewNewsReader; every other line is copied unchanged.
    					if (line.contains("getItem(\"pid\")"))
    					{
    						if (context instanceof WebViewNewsReader ){
    							// The line is cut just after "?pid=" and rebuilt as pid, an
    							// optional &wu part, then a closing quote and semicolon.
    							// u="x?pid="+getItem("pid"); with pid 5 and wu 9 becomes
    							// u="x?pid=5&wu=9";. wu is left out when it is null, empty or
    							// "undefined".
    							if(null!=wu&&!("".equals(wu))&&!("undefined".equals(wu)))
    							stringBuilder.append(line.substring(0, (line.indexOf("?pid=") + 5)) + pid).append("&wu=").append(wu).append("\";\n");
    							else
    								stringBuilder.append(line.substring(0, (line.indexOf("?pid=") + 5)) + pid).append("\";\n");
    						} else {
    							stringBuilder.append(line).append("\n");
    						}
    					}	
    					else
    					{
    						// readLine strips line terminators, so \n is put back to keep the
    						// page's line structure.
    						stringBuilder.append(line).append("\n");
    					}
    				}
    			} 
    			catch (IOException e) {
    				Log.w("SHSDKEntry", String.format("Unable to load resource %s: %s", "InputStream is null", e.getMessage()));
    			} 
    			finally
    			{
    				try {
    					inputStream.close();
    				} catch (IOException e) {
    					Log.w("SHSDKEntry", String.format("Unable to load resource %s: %s", "InputStream is null", e.getMessage()));
    				}
    			}	
    			// Lines read before an IOException are kept, so a failed read can still return a
    			// partial page.
    			pageContent = stringBuilder.toString();
    		}
    		return pageContent;	    	
    	}
   
public static String getServerByMycardAuth(){
	return 	"/Pay/mycard/Auth.aspx";
}   
public static String getServerByMycardOpen(){
	return 	"/Pay/mycard/isOpen.aspx";
}
 public static String getServerByMycardPayResult(){
	return 	"/Pay/mycard/TradeResult.aspx";
}
/**
 * Unlike the pay paths above, this one starts with a port, so it has to be appended directly after
 * the host.
 */
public static String getServerUrlByGameRole(){
	return 	":8910/Service/Us_CreRoLevel.ashx";
}


}
