/*
 * Gson-readable error reply whose only mapped field is the exposed errCode.
 */
package com.quarilix.bean;

import com.google.gson.annotations.Expose;

/**
 * 服务器返回的错误信息
 */
public class ErrorBean {
	@Expose
	private String errCode;

	public String getErrCode() {
		return errCode;
	}
}
