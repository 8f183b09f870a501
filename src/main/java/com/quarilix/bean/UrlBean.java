/*
 * Supplies fixed address texts. Each instance carries three key and value pairs that the
 * constructor sets once. The static constants hold path fragments. Each instance value puts a
 * prefix before a bar, then a port and a path. Each static path begins either with a slash or with
 * a colon and a port.
 */
package com.quarilix.bean;

public final class UrlBean {
	private final String firstName;
	private final String firstName_value;
	private final String firstPayName;
	private final String firstPayName_value;
	/**
	 * Public static key paired with the value from getFrist_UpdatePhoneInfo_value; its spelling
	 * stands as written, since any code matching on this text needs it exactly.
	 */
	public static final String sh_frist_UpdatePhoneInfo="frist_UpdatePhoneInfo";
	private final String frist_UpdatePhoneInfo_value;
	
	public UrlBean(){
		firstName = "first_login_html";
		firstName_value = "shsdkcache|:8910/login.aspx";
		firstPayName = "first_pay_html";
		firstPayName_value = "shsdkcache|:8911/Pay/defaul.aspx";
		frist_UpdatePhoneInfo_value = "shsdkcache|:8910/Service/Us_UpdateInfo.ashx";
	}
	
	   public final String getFirstName()
	    {
	        return firstName;
	    }

	    public final String getFirstName_value()
	    {
	        return firstName_value;
	    }

	    public final String getFirstPayName()
	    {
	        return firstPayName;
	    }

	    public final String getFirstPayName_value()
	    {
	        return firstPayName_value;
	    }
	    
	    public final String getFrist_UpdatePhoneInfo_value()
	    {
	        return frist_UpdatePhoneInfo_value;
	    }
	    
	    /**
	     * Returns the same static key as the constant without needing an instance.
	     */
	    public static String getShFristUpdatephoneinfo() {
	        return sh_frist_UpdatePhoneInfo;
	    }
	    
	    public static final String SH_PAY_BY_OPEN_MYCARD= "/Pay/mycard/isOpen.aspx";

		public static final String SH_PAY_BY_Auth_MYCARD = "/Pay/mycard/Auth.aspx";

		public static final String SH_PAY_BY_PayResult_MYCARD = "/Pay/mycard/TradeResult.aspx";

		public static final String SH_UPDATA_PAYINFO_BY_OTHER_CHANNL = "/paycall/sh_paysuccesscall.ashx";

		public static final String SH_UPDATA_PAYINFO_BY_OTHER_SERVERTIME = "/paycall/sh_getservertime.ashx";

		public static final String SH_UPDATA_PAYINFO_BY_OTHER_GOOGLE_SERVERTIME = "/Service/ServerTime.ashx";

		public static final String SH_UPDATA_PAYINFO_BY_OTHER_GOOGLE_CHANNL ="/Pay/google_Pay/googlepaysuccess.ashx";

		public static final String SH_UPDATA_GAME_ROLE_VALUE = ":8910/Service/Us_CreRoLevel.ashx";

}
