/*
 * Serializable base holder for the order, payment, device and user fields of a payment made
 * through another channel, and PayGoogleInfoBean builds on it. Each field is a String marked for
 * Gson and null until set. Each has a matching getter and setter that store and return values
 * without checks.
 */
package com.quarilix.web.activity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 其他渠道支付详细信息
 */
public class PayInfoBeanByOtherChannl implements Serializable{

	/**
	 * Subclasses share this value, so changing it stops previously serialized instances from being
	 * read back.
	 */
	private static final long serialVersionUID = 8222794207649801173L;
	

	@Expose
	private String channelID;//渠道支付商ID

	@Expose
	private String disName;//游戏名
	
	@Expose
	private String gameOrderNum;//游戏订单号
	
	/**
	 * Under Gson's default naming the key is the field name as spelled, so these capitals shape
	 * the JSON keys.
	 */
	@Expose
	private String IP;

	@Expose
	private String idfa;//苹果广告标识符
	
	@Expose
	private String imei;//设备串号
	
	@Expose
	private String Mac;
	
	@Expose
	private String orderName;
	
	@Expose
	private String orderNum;//渠道支付商订单号
	
	/**
	 * Kept as text; no amount format is enforced here.
	 */
	@Expose
	private String payMoney;//支付金额
	
	@Expose
	private String payTime;
	
	@Expose
	private String payType;//支付方式
	
	@Expose
	private String productID;
	
	@Expose
	private String reqTime;
	
	@Expose
	private String roleName;//角色名称

	/**
	 * Only stored; the signature is neither computed nor checked in this class.
	 */
	@Expose
	private String sign;//数字签名

	@Expose
	private String systemPhone;//手机型号

	@Expose
	private String tradeNo;//交易号

	@Expose
	private String userID;
	

    
	public String getChannelID() {
		return channelID;
	}

	public String getDisName() {
		return disName;
	}



	public String getGameOrderNum() {
		return gameOrderNum;
	}

	public String getIP() {
		return IP;
	}

	public String getIdfa() {
		return idfa;
	}

	public String getImei() {
		return imei;
	}

	public String getMac() {
		return Mac;
	}


	public String getOrderName() {
		return orderName;
	}


	public String getOrderNum() {
		return orderNum;
	}


	public String getPayMoney() {
		return payMoney;
	}


	public String getPayTime() {
		return payTime;
	}

	public String getPayType() {
		return payType;
	}

	public String getProductID() {
		return productID;
	}

	

	public String getReqTime() {
		return reqTime;
	}

	

	public String getRoleName() {
		return roleName;
	}


	public String getSign() {
		return sign;
	}

	public String getSystemPhone() {
		return systemPhone;
	}

	public String getTradeNo() {
		return tradeNo;
	}



	public String getUserID() {
		return userID;
	}

	public void setChannelID(String channelID) {
		this.channelID = channelID;
	}

	public void setDisName(String disName) {
		this.disName = disName;
	}

	/**
	 * 设置 游戏订单号
	 * @param gameOrderNum
	 */
	public void setGameOrderNum(String gameOrderNum) {
		this.gameOrderNum = gameOrderNum;
	}
	/**
	 * this is needed here because the parameter has the same name as the field.
	 */
	public void setIP(String IP) {
		this.IP = IP;
	}

	public void setIdfa(String idfa) {
		this.idfa = idfa;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}
	public void setMac(String mac) {
		// No this is needed, because the parameter name differs from the field name Mac in case.
		Mac = mac;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}


	/**
	 * 设置 渠道支付商订单号
	 * @param orderNum
	 */
	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public void setPayMoney(String payMoney) {
		this.payMoney = payMoney;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setProductID(String productID) {
		this.productID = productID;
	}

	public void setReqTime(String reqTime) {
		this.reqTime = reqTime;
	}
	
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
	
	public void setSign(String sign) {
		this.sign = sign;
	}
	public void setSystemPhone(String systemPhone) {
		this.systemPhone = systemPhone;
	}
	
	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}
	
	
	
	public void setUserID(String userID) {
		this.userID = userID;
	}

}
