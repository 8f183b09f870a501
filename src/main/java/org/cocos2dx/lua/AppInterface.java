/*
 * Routes Lua calls by function name to handlers registered once in a static map. The constructor
 * records the newest activity as the shared instance passed to every handler.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Lua 与 Java 之间的桥: Lua 以函数名调用 callJava, 由为该名注册的处理器处理
 */
public class AppInterface {

	private static final Map<String, IHandler> handlers = new HashMap<String, IHandler>();

	static {
		handlers.put("QuarilixPay", new HandleAgentQuarilixPay());
		handlers.put("Recharge", new HandleAgentRecharge());
	}

	private static AppInterface instance;

	final Activity _activity;

	AppInterface(Activity activity) {
		_activity = activity;
		// Each new AppInterface replaces the shared instance, so callJava and getActivity use the
		// newest one, and getActivity needs one to exist.
		instance = this;
	}

	public static Activity getActivity() {
		return instance._activity;
	}

	/**
	 * Lua 侧的调用入口
	 * @param fun 函数名
	 * @param arg JSON 参数
	 * @param key 调用标识
	 */
	public static String callJava(String fun, String arg, String key) throws Exception {
		IHandler handler = handlers.get(fun);
		// An unknown name logs an error and returns an empty string to Lua instead of throwing.
		if (handler == null) {
			Log.e("AppInterface", "no handler for " + fun);
			return "";
		}
		return handler.handle(instance, fun, arg, key);
	}
}
