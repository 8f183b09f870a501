/*
 * At creation it stores the SDK entry in the static sdk field that other code and the tests reach,
 * and registers this activity with AppInterface for Lua calls. It also creates the login record
 * and payment API objects.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.os.Bundle;

import com.quarilix.web.activity.SHSDKEntry;
import com.tencent.msdk.api.LoginRet;
import com.tencent.unipay.plugsdk.UnipayPlugAPI;

/**
 * 游戏的主 Activity: 初始化 SDK, Lua 桥, 登录记录和充值接口
 */
public class AppActivity extends Activity {

	public static SHSDKEntry sdk;

	LoginRet login_ret;

	UnipayPlugAPI unipayAPI;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sdk = SHSDKEntry.initSDK(this);
		new AppInterface(this);
		login_ret = new LoginRet();
		unipayAPI = new UnipayPlugAPI();
	}
}
