/*
 * Stand-in for Tencent's recharge service (a billing service, not rebuilt here): it keeps the
 * request it got and pays nothing.
 */
package com.tencent.unipay.plugsdk;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UnipayPlugAPI {
	/** The last call: its name, then its arguments in order. */
	public final List<Object> lastRequest = new ArrayList<Object>();

	public void SaveGameCoinsWithoutNum(String userId, String userKey, String sessionId, String sessionType,
			String zoneId, String pf, String pfKey, String acctType, byte[] appResData) throws RemoteException {
		keep("SaveGameCoinsWithoutNum", userId, userKey, sessionId, sessionType, zoneId, pf, pfKey, acctType, appResData);
	}

	public void SaveGameCoinsWithNum(String userId, String userKey, String sessionId, String sessionType,
			String zoneId, String pf, String pfKey, String acctType, String saveValue, boolean isCanChange,
			byte[] appResData) throws RemoteException {
		keep("SaveGameCoinsWithNum", userId, userKey, sessionId, sessionType, zoneId, pf, pfKey, acctType, saveValue,
				isCanChange, appResData);
	}

	private void keep(Object... request) {
		lastRequest.clear();
		lastRequest.addAll(Arrays.asList(request));
	}
}
