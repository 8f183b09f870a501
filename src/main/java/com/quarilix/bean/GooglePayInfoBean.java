/*
 * Carries one purchase record as plain strings, with a getter and setter per field and no checks,
 * conversion or defaults beyond null. It is Serializable and its fields carry Gson's @Expose, so
 * an instance can go to a Java object stream or to and from JSON. Under Gson's default naming each
 * JSON key is exactly the field name, so capitalized names such as DisID and Price_currency_code
 * are part of the wire format.
 */
package com.quarilix.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class GooglePayInfoBean implements Serializable
{
	/**
	 * Fixed stream version; changing it makes instances serialized earlier fail to deserialize
	 * into this class.
	 */
	private static final long serialVersionUID = -3292529320488411142L;
	@Expose
	private String DisID;
	@Expose
	private String DisName;
	@Expose
	private String Type;
	@Expose
	private String OrderTime;
	/**
	 * Amounts and times are kept as text, so nothing here parses, rounds or range-checks them;
	 * callers must format and validate them.
	 */
	@Expose
	private String OrderMoney;
	@Expose
	private String ReqTime;
	@Expose
	private String ChannelId;
	@Expose
	private String UserId;
	@Expose
	private String Ingot;
	@Expose
	private String RoleId;
	@Expose
	private String RoleName;
	@Expose
	private String ProductId;
	@Expose
	private String Price_currency_code;
	@Expose
	private String SkuPrice;

	public String getIngot()
	{
		return Ingot;
	}

	public String getChannelId()
	{
		return ChannelId;
	}

	public String getProductId()
	{
		return ProductId;
	}

	public String getOrderTime()
	{
		return OrderTime;
	}

	public String getRoleName()
	{
		return RoleName;
	}

	public String getOrderMoney()
	{
		return OrderMoney;
	}

	public String getRoleId()
	{
		return RoleId;
	}

	public String getReqTime()
	{
		return ReqTime;
	}

	public String getUserId()
	{
		return UserId;
	}

	public String getDisID()
	{
		return DisID;
	}

	public String getType()
	{
		return Type;
	}

	public String getDisName()
	{
		return DisName;
	}

	public String getSkuPrice()
	{
		return SkuPrice;
	}

	public String getPrice_currency_code()
	{
		return Price_currency_code;
	}

	public void setChannelId(String channelId)
	{
		ChannelId = channelId;
	}

	public void setDisID(String disID)
	{
		DisID = disID;
	}

	public void setDisName(String disName)
	{
		DisName = disName;
	}

	public void setIngot(String ingot)
	{
		Ingot = ingot;
	}

	public void setOrderMoney(String orderMoney)
	{
		OrderMoney = orderMoney;
	}

	public void setOrderTime(String orderTime)
	{
		OrderTime = orderTime;
	}

	public void setPrice_currency_code(String price_currency_code)
	{
		Price_currency_code = price_currency_code;
	}

	public void setProductId(String productId)
	{
		ProductId = productId;
	}

	public void setReqTime(String reqTime)
	{
		ReqTime = reqTime;
	}

	public void setRoleId(String roleId)
	{
		RoleId = roleId;
	}

	public void setRoleName(String roleName)
	{
		RoleName = roleName;
	}

	public void setSkuPrice(String skuPrice)
	{
		SkuPrice = skuPrice;
	}

	public void setType(String type)
	{
		Type = type;
	}

	public void setUserId(String userId)
	{
		UserId = userId;
	}
}
