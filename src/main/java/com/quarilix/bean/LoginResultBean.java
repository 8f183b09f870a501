/*
 * Filled through its setters and written by JSONUtil, which includes only these exposed fields.
 * The JSON keys are the field names, so renaming a field changes what the game receives.
 */
package com.quarilix.bean;

import com.google.gson.annotations.Expose;

/**
 * 登录结果, 以JSON交给游戏
 */
public class LoginResultBean {
	@Expose
	private String tokenId;
	@Expose
	private String userId;
	@Expose
	private String userName;
	@Expose
	private String serviceTime;

	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setServiceTime(String serviceTime) {
		this.serviceTime = serviceTime;
	}
}
