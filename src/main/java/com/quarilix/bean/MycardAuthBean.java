/*
 * Holds a four-field authorization reply exposed to Gson, with plain getters and setters and no
 * validation.
 */
package com.quarilix.bean;

import com.google.gson.annotations.Expose;

public class MycardAuthBean
{
	@Expose
	private String AuthCode;
	/**
	 * A primitive int, so a reply that lacks this key leaves it at 0 rather than null.
	 */
	@Expose
	private int ReturnCode;
	@Expose
	private String ReturnMsg;
	@Expose
	private String TradeSeq;

	public String getAuthCode()
	{
		return AuthCode;
	}

	public int getReturnCode()
	{
		return ReturnCode;
	}

	public String getReturnMsg()
	{
		return ReturnMsg;
	}

	public String getTradeSeq()
	{
		return TradeSeq;
	}

	public void setAuthCode(String authCode)
	{
		AuthCode = authCode;
	}

	public void setReturnCode(int returnCode)
	{
		ReturnCode = returnCode;
	}

	public void setReturnMsg(String returnMsg)
	{
		ReturnMsg = returnMsg;
	}

	public void setTradeSeq(String tradeSeq)
	{
		TradeSeq = tradeSeq;
	}
}
