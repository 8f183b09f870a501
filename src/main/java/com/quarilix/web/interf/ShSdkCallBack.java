/*
 * Implemented by the game; the type of result differs from call to call.
 */
package com.quarilix.web.interf;

/**
 * SDK 交给游戏的结果回调: 17 成功, 18 失败或取消, 20 出错
 */
public interface ShSdkCallBack {

	void loginResult(Integer code, Object result);
}
