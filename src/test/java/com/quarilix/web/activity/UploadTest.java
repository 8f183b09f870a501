/*
 * Tests the two uploads on SHSDKEntry: pay info, and role info for new or levelled roles. Each
 * first asks for the server time, then sends the record stamped with that time. Role info is
 * signed with an MD5 and goes to the billing host when the upload host refuses. Incomplete records
 * must be rejected with a toast before any request is made.
 */
package com.quarilix.web.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gameserver.SdkTestBase;

import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class UploadTest extends SdkTestBase {

	private static PayInfoBeanByOtherChannl payInfo() {
		PayInfoBeanByOtherChannl bean = new PayInfoBeanByOtherChannl();
		bean.setChannelID("1");
		bean.setProductID("1001");
		bean.setSign("sign1");
		bean.setRoleName("hero");
		bean.setPayMoney("6");
		bean.setUserID("u1");
		return bean;
	}

	private static GameUserInfoBean role(String type) {
		GameUserInfoBean bean = new GameUserInfoBean();
		bean.setUserId("u1");
		bean.setRoleName("英雄 1");
		bean.setLevel("12");
		bean.setType(type);
		bean.setQuFu("s7");
		bean.setOtherPassKeyA("keyA");
		return bean;
	}

	@Test
	public void payInfoReachesTheServerWithItsTime() throws Exception {
		// Runs asynchronously, so the test waits until the pay callback request has been kept.
		AppActivity.sdk.uploadGamePayInfo(game, payInfo());
		waitFor(() -> !server.kept("/paycall/sh_paysuccesscall.ashx").isEmpty());
		List<Map<String, String>> uploads = server.kept("/paycall/sh_paysuccesscall.ashx");
		// The time comes from the upload host, and reqTime in jsontext must match it.
		assertEquals("upload.host.example", server.kept("/Service/ServerTime.ashx").get(0).get("host"));
		assertEquals("sign1", uploads.get(0).get("Sign"));
		JSONObject info = new JSONObject(uploads.get(0).get("jsontext"));
		assertEquals(server.lastTime(), info.getString("reqTime"));
		assertEquals("android", info.getString("systemPhone"));
		assertEquals("u1", info.getString("userID"));
		assertEquals("6", info.getString("payMoney"));
	}

	/**
	 * count is the total number of role uploads expected so far, since kept requests accumulate
	 * within one test.
	 */
	private Map<String, String> uploadRole(GameUserInfoBean bean, int count) throws InterruptedException {
		AppActivity.sdk.uploadGameRoleInfo(game, bean);
		waitFor(() -> server.kept("/Service/Us_CreRoLevel.ashx").size() == count);
		Map<String, String> upload = server.kept("/Service/Us_CreRoLevel.ashx").get(count - 1);
		String time = server.lastTime();
		// For role("0") the fields are u1, encoded 英雄 1, 12, 0, 1001, encoded time, 1 and s7. The
		// name and time are URL-encoded, so their spaces or commas cannot split the field.
		String[] s = upload.get("s").split(",");
		assertEquals("u1", s[0]);
		assertEquals("英雄 1", URLDecoder.decode(s[1]));
		assertEquals(bean.getLevel() + "," + bean.getType() + ",1001," + time + ",1,s7",
				String.join(",", s[2], s[3], s[4], URLDecoder.decode(s[5]), s[6], s[7]));
		// p is the MD5 of userId, time and otherPassKeyA joined with no separator.
		assertEquals(SyncHttpClient.generateMd5("u1" + time + "keyA"), upload.get("p"));
		return upload;
	}

	@Test
	public void roleInfoOfEitherTypeReachesTheServerSigned() throws Exception {
		// Type 0 and then type 1 both reach the upload host, so the second upload is the second
		// kept record.
		assertEquals("upload.host.example", uploadRole(role("0"), 1).get("host"));
		assertEquals("upload.host.example", uploadRole(role("1"), 2).get("host"));
	}

	@Test
	public void roleInfoFallsBackToTheBillingHost() throws Exception {
		// Once the upload host refuses, the same record must arrive at the billing host.
		server.refuse("upload.host.example");
		assertEquals("billing.host.example", uploadRole(role("0"), 1).get("host"));
	}

	@Test
	public void incompleteRecordsAreRefusedAndNothingIsSent() throws Exception {
		PayInfoBeanByOtherChannl pay = payInfo();
		pay.setSign(null);
		AppActivity.sdk.uploadGamePayInfo(game, pay);
		assertEquals("缺少必要的参数", ShadowToast.getTextOfLatestToast());
		GameUserInfoBean role = role("0");
		// An empty quFu gives a different toast from the pay check, so the two checks are told
		// apart.
		role.setQuFu("");
		AppActivity.sdk.uploadGameRoleInfo(game, role);
		assertEquals("参数不完整", ShadowToast.getTextOfLatestToast());
		// The sleep and waitFor leave time for any request that would have started, before the
		// test checks that none was kept.
		Thread.sleep(200);
		waitFor(() -> true);
		assertTrue(server.kept("/Service/ServerTime.ashx").isEmpty());
		assertTrue(server.kept("/Service/Us_CreRoLevel.ashx").isEmpty());
	}
}
