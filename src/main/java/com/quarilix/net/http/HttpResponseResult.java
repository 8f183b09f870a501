/*
 * Immutable pair of status code and body text built by WebDataTask. For codes 400 and above, the
 * body comes from the error stream.
 */
package com.quarilix.net.http;

/**
 * HTTP 请求结果: 状态码及返回内容
 */
public class HttpResponseResult {
	private final int requestResultStateCode;
	private final String responseStr;

	public HttpResponseResult(int requestResultStateCode, String responseStr) {
		this.requestResultStateCode = requestResultStateCode;
		this.responseStr = responseStr;
	}

	public int getRequestResultStateCode() {
		return requestResultStateCode;
	}

	public String getResponseStr() {
		return responseStr;
	}
}
