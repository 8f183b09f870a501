/*
 * Serializable holder for a payer's channel, game, amount, role and user identifiers. Each field
 * is a String marked for Gson and null until set.
 */
package com.quarilix.web.activity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class PayInfoBean implements Serializable {



	/**
	 * Changing this value stops previously serialized instances from being read back.
	 */
	private static final long serialVersionUID = -3292529320488411142L;
	
	
	@Expose
	private String disId; //渠道ID
	@Expose
	private String disName;//游戏名
	@Expose
	private String gameNo;//游戏编号
	/**
	 * The amount stays a String, so nothing here parses or validates it.
	 */
	@Expose
	private String number;//金额
	@Expose
	private String roleId;//角色id
	@Expose
	private String roleName;//角色名称
	@Expose
	private String uid;//用户id
   
	
	public String getDisId() {
		return disId;
	}
	public String getDisName() {
		return disName;
	}
	public String getGameNo() {
		return gameNo;
	}
	public String getNumber() {
		return number;
	}
    /**
     * 角色ID
     */
	public String getRoleId() {
		return roleId;
	}
    /**
     * 角色名称
     */
	public String getRoleName() {
		return roleName;
	}

	public String getUid() {
		return uid;
	}
	public void setDisId(String disId) {
		this.disId = disId;
	}
	public void setDisName(String disName) {
		this.disName = disName;
	}
	public void setGameNo(String gameNo) {
		this.gameNo = gameNo;
	}
	public void setNumber(String number) {
		this.number = number;
	}
    /**
     * 角色ID
     * @param roleId
     */
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
    /**
     * 角色名称
     * @param roleName
     */
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	
	
	
}
