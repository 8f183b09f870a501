/*
 * Handles the responses to the SDK's server requests, choosing the action by request code. Domain
 * checks 2993 and 2994 switch to a fixed fallback host when the result is false, then request the
 * server time as 238 or 204, with the entry's iuiCallBackInterface as receiver. Time responses 238
 * and 204 feed uploadRoleInfo with beanByzero or beanByone. Code 3810 uses the time to upload pay
 * info, code 1 reports Google billing setup, and code 4083 reports the MyCard open status to
 * entry.backInterface. Codes 255 and 4081 only log, and failures only log or toast.
 */
package com.quarilix.web.activity;

import android.util.Log;

import com.quarilix.net.http.HttpResponseResult;
import com.quarilix.util.ResourceUtil;
import com.quarilix.bean.MyCradOpenBean;
import com.quarilix.web.Strings;
import com.quarilix.web.interf.IUICallBackInterface;

import mobile.codec.Base64Encoder;

final class ServerResponseCallBack implements IUICallBackInterface{
	
	private SHSDKEntry entry;
	
	ServerResponseCallBack(SHSDKEntry shsdkEntry){
		this.entry = shsdkEntry;
	}
	/**
	 * 创建角色
	 */
	private void uploadRoleInfo(GameUserInfoBean gameUserInfoBean,String serverTime){

		// The first buffer holds the user id, server time and otherPassKeyA joined with no
		// separators; its MD5 becomes the p parameter of the request.
		StringBuffer strBuff = new StringBuffer();
		strBuff.append(gameUserInfoBean.getUserId());
		strBuff.append(serverTime);
		strBuff.append(gameUserInfoBean.getOtherPassKeyA());

		String createRolePassKeyA = SyncHttpClient.generateMd5(strBuff.toString());

		if(entry.isDebug()){
			System.out.println("创建角色参数  1  = "+gameUserInfoBean.getUserId()+serverTime);
		}

		// The buffer is cleared and reused for the comma-joined payload. For example, user 42,
		// role A, level 5, type 1, productId P, time T, channel C and zone 3 give
		// "42,A,5,1,P,T,C,3", with the role name, time and zone URL-encoded.
		strBuff.delete(0, strBuff.length());

		strBuff.append(gameUserInfoBean.getUserId()).append(",");

		strBuff.append(Util.encode(gameUserInfoBean.getRoleName())).append(",");
		strBuff.append(gameUserInfoBean.getLevel()).append(",");
		strBuff.append(gameUserInfoBean.getType()).append(",");//扩展字段
		strBuff.append(Util.getAppMetaData(entry.context, "productId")).append(",");
		strBuff.append(Util.encode(serverTime)).append(",");//时间
		strBuff.append(Util.getAppMetaData(entry.context,"channelId")).append(",");//渠道号
		strBuff.append(Util.encode(gameUserInfoBean.getQuFu()));//区服编号

		if(entry.isDebug()){
			System.out.println("创建角色参数      2  = "+strBuff.toString());
		}

		// The payload goes out as s, Base64 of its bytes in the platform default charset, next to
		// p, sent to currUrl plus the role path. Its reply comes back as 4082, which no branch
		// below acts on.
		Util.getSoftwareWebDataByGetJSON(entry.context,this,
				"http://" + entry.currUrl + Util.getServerUrlByGameRole(),
				false,"",4082, 
				"s="+Base64Encoder.encode(strBuff.toString().getBytes())+
				"&p="+createRolePassKeyA);
		
	}
	
	@Override
	public void uiCallBack(Object obj, int requestCode) {
		
		// Only a response that Util.HttpResponseStatus accepts is dispatched by code; anything
		// else goes to the failure branch.
		if(Util.HttpResponseStatus(obj, entry.context) || Util.HttpResponseStatus(obj, entry.context)){
			if(requestCode == 2993){
				//域名检查失败时改用备用地址
				if(!((Boolean)obj).booleanValue()){
					entry.currUrl = "billing.host.example";
				}
			
				Util.getServerTime(entry.context,entry.iuiCallBackInterface,238,
						"http://"+entry.currUrl);
			}else if(requestCode == 2994){
				if(!((Boolean)obj).booleanValue()){
					entry.currUrl = "billing.host.example";
				}
			
				Util.getServerTime(entry.context,entry.iuiCallBackInterface,204,
						"http://"+entry.currUrl);
			}else if(requestCode == 238){
				
				// For the time codes obj is an HttpResponseResult whose body string is the server
				// time.
				String serverTime = ((HttpResponseResult)obj).getResponseStr().toString();
				
				uploadRoleInfo(entry.beanByzero,serverTime);
				
			}else if(requestCode == 204){
				
				String serverTime = ((HttpResponseResult)obj).getResponseStr().toString();
				
				uploadRoleInfo(entry.beanByone,serverTime);
				
			}else if(3810 == requestCode){
				
				String serverTime = ((HttpResponseResult)obj).getResponseStr().toString();
				
				// The time is used to upload entry.payBean to uploadPayInfoUrl plus the
				// pay-success interface name; the reply returns as 4081 and is only logged.
				Util.gotoUploadPayInfo(entry.context, entry.iuiCallBackInterface, 4081, 
						serverTime, entry.payBean,
						"http://" + entry.uploadPayInfoUrl + 
						Util.getPaySuccessInterfaceName(), 
						entry.isDebug(), false);
				
			}else if(1 == requestCode){
				
				if(entry.isDebug()){
					Log.w("SHSDKEntry",entry.context.getResources().getString(ResourceUtil.
							getIdFromR_StringClass(Strings.sh_googleplay_isStart))+obj.toString());
				}
				
				// For code 1 the string is "flag_requestCode". For example, "false_7" splits into
				// ["false","7"], so the callback stored for request code 7 receives code 18 and
				// the setup-failure text. On "true" only the flag is read.
				String[] objarr =  obj.toString().split("_");
				
				if("true".equals(objarr[0])){
					entry.startGoogleTask();
					if(SHSDKEntry.debug){
						System.out.println("谷歌服务启动成功  "+obj.toString());
					}
				}else{
					Log.e("SHSDKEntry", entry.context.getResources().getString(ResourceUtil.
							getIdFromR_StringClass(Strings.sh_setup_isSuccess)));
					
					// The callback lookup goes through the entry returned by SHSDKEntry.initSDK,
					// not this.entry, and is skipped when that entry is null.
					SHSDKEntry shsdkEntry = SHSDKEntry.initSDK(entry.context); 
					if(shsdkEntry!=null){
						shsdkEntry.getGoogleBillingMap(Integer.valueOf(objarr[1])).getShSdkCallBack().loginResult(
								18, entry.context.getResources().getString(
								ResourceUtil.getIdFromR_StringClass(Strings.sh_setup_isSuccess)));
					}
					System.out.println("谷歌服务启动失败   "+obj.toString());
				}
				
			}else if(255 == requestCode){
				HttpResponseResult httpResp = (HttpResponseResult)obj;
				Log.i("S_H_SDK", entry.context.getResources().getString(ResourceUtil.
						getIdFromR_StringClass(Strings.sh_upload_userinfo_resp)) + httpResp.getResponseStr().toString());
		    }else if(4081 == requestCode){
		    	HttpResponseResult httpResp = (HttpResponseResult)obj;
				Log.i("S_H_SDK", entry.context.getResources().
						getString(ResourceUtil.getIdFromR_StringClass(Strings.sh_upload_payinfo_other)) + 
						httpResp.getResponseStr().toString());
			}else if(4083 == requestCode){
				// Status 0 reports ("打开", 0) to backInterface; any other status reports ("关闭", 1).
				MyCradOpenBean cradOpenBean = JSONUtil.fromJson(((HttpResponseResult)obj).getResponseStr(), MyCradOpenBean.class);
				if(cradOpenBean.getStatus()==0){
					entry.backInterface.uiCallBack("打开", 0);
				}else{
					entry.backInterface.uiCallBack("关闭", 1);
				}
			}
		}else{
			//请求失败
			if(obj instanceof HttpResponseResult){
				if(requestCode == 238 || requestCode == 204){
					if(SHSDKEntry.debug){
						Util.showToast(entry.context, "上传手机信息失败");
					}
					Log.w("SHSDKEntry", "上传手机信息失败");
				}else if(requestCode == 2993){
					Log.e("SHSDKEntry", "检查域名失败,请联系游戏客服处理...");
					Util.showToast(entry.context, "检查域名失败,请联系游戏客服处理...");
				}else if(requestCode == 2994){
					Log.e("SHSDKEntry", "检查域名失败,请联系游戏客服处理...");
					Util.showToast(entry.context, "检查域名失败,请联系游戏客服处理...");
				}else if(3810 == requestCode){
					Log.e("SHSDKEntry", "取得服务器时间失败...");
				}else if(requestCode == 4083){
					Log.e("SHSDKEntry", "取得服务器MYCARD OPEN失败...");
				}
			}
		}
	}
}
