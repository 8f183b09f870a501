package com.quarilix.web.interf;

/**
 * 请求结束后的UI回调
 */
public interface IUICallBackInterface {

	/**
	 * @param result 请求结果
	 * @param queryCode 业务码
	 */
	void uiCallBack(Object result, int queryCode);
}
