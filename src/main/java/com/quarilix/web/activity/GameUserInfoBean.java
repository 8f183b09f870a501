/*
 * Plain holder with no validation of its own. UploadTest shows the role upload joins userId,
 * roleName, level, type, a product id, the server time, a 1 and quFu into one comma-separated
 * field, then signs it with the MD5 of userId, time and otherPassKeyA.
 */
package com.quarilix.web.activity;

/**
 * 游戏角色信息, 由游戏填写后交给 SHSDKEntry.uploadGameRoleInfo
 */
public class GameUserInfoBean {
	private String userId;//用户id
	private String roleName;//角色名称
	private String level;//角色等级
	private String type;//"0" 创建角色, 其他为升级
	private String quFu;//区服编号
	private String otherPassKeyA;//签名密钥

	public String getUserId() {
		return userId;
	}
	public String getRoleName() {
		return roleName;
	}
	public String getLevel() {
		return level;
	}
	public String getType() {
		return type;
	}
	public String getQuFu() {
		return quFu;
	}
	public String getOtherPassKeyA() {
		return otherPassKeyA;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setQuFu(String quFu) {
		this.quFu = quFu;
	}
	public void setOtherPassKeyA(String otherPassKeyA) {
		this.otherPassKeyA = otherPassKeyA;
	}
}
