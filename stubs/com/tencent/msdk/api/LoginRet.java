/*
 * Stand-in for Tencent MSDK's login result (a sign-in service, not rebuilt here): only the fields
 * and calls that the game's handlers use.
 */
package com.tencent.msdk.api;

import java.util.HashMap;
import java.util.Map;

public class LoginRet {
	public static final int ACCESS_TOKEN = 1;

	public String open_id = "";
	public String pf = "";
	public String pf_key = "";
	public int platform;
	/** Tokens by type; a test fills them. */
	public final Map<Integer, String> token = new HashMap<Integer, String>();

	public String getTokenByType(int type) {
		return token.get(type);
	}

	public String getAccessToken() {
		return getTokenByType(ACCESS_TOKEN);
	}
}
