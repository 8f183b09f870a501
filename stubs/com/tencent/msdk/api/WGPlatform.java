/*
 * Stand-in for Tencent MSDK's platform calls (a sign-in service, not rebuilt here): the login
 * record is empty until a test's own call sets it.
 */
package com.tencent.msdk.api;

public final class WGPlatform {
	private static LoginRet record = new LoginRet();

	/** Test's call: the record that WGGetLoginRecord hands out from now on. */
	public static void setLoginRecord(LoginRet ret) {
		record = ret;
	}

	/** Copies the stored login record into ret and answers its platform. */
	public static int WGGetLoginRecord(LoginRet ret) {
		ret.open_id = record.open_id;
		ret.pf = record.pf;
		ret.pf_key = record.pf_key;
		ret.platform = record.platform;
		ret.token.putAll(record.token);
		return ret.platform;
	}
}
