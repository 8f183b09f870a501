/*
 * Robolectric tests of the billing path through SHSDKEntry.executeByGoogleBilling, using
 * SdkTestBase's game activity and a server whose kept requests the tests inspect. Each test sets
 * IabHelper's owned items and whether the next purchase is paid, and Results collects the SDK
 * callback's code and result. Queries must report products and purchases and consume owned items.
 * The payment screen must show product details, stay open after a cancelled purchase, upload on
 * success and refuse bad input.
 */
package com.quarilix.web.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.example.android.trivialdrivesample.util.IabHelper;
import com.example.android.trivialdrivesample.util.Purchase;
import com.example.android.trivialdrivesample.util.SkuDetails;
import com.quarilix.web.Ids;
import com.quarilix.web.other.PaymentByGoogleActivity;

import gameserver.SdkTestBase;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class GoogleBillingTest extends SdkTestBase {

	/**
	 * Minimal request: action, request code and a fixed key string, with every other field unset.
	 */
	private static PayGoogleInfoBean bean(String action, int requestCode) {
		PayGoogleInfoBean bean = new PayGoogleInfoBean();
		bean.setAction(action);
		bean.setRequestCode(requestCode);
		bean.setBase64EncodedPublicKey("key");
		return bean;
	}

	@SuppressWarnings("unchecked")
	private List<GoogleInventoryInfo> query(String... skus) throws InterruptedException {
		// Query action with request code 100; the SKU list keeps the argument order, and callers
		// read results in that order.
		PayGoogleInfoBean bean = bean(SHSDKEntry.S_H_SECOND_GOOGLE_QUERY, 100);
		bean.setSkuIdList(new java.util.ArrayList<String>(Arrays.asList(skus)));
		Results results = new Results();
		AppActivity.sdk.executeByGoogleBilling(game, bean, 0, 0, results);
		// The callback arrives asynchronously; after it, code 17 means success.
		waitFor(() -> results.code != null);
		assertEquals(17, (int) results.code);
		// On success the result holds one GoogleInventoryInfo per requested SKU.
		return (List<GoogleInventoryInfo>) results.result;
	}

	@Test
	public void queryGivesBothSkusAndConsumesTheOwnedOne() throws Exception {
		// gold_300 starts owned with payload t1, while gold_60 is not owned.
		IabHelper.setOwned("gold_300", "t1");
		List<GoogleInventoryInfo> list = query("gold_60", "gold_300");
		assertEquals("60 元宝", list.get(0).getSkuDetails().getTitle());
		assertNull(list.get(0).getPurchase());
		assertEquals("US$4.99", list.get(1).getSkuDetails().getPrice());
		assertEquals("t1", list.get(1).getPurchase().getDeveloperPayload());
		// A second query finds no purchase for gold_300, showing that the first query consumed it.
		assertNull(query("gold_300").get(0).getPurchase());
	}

	@Test
	public void twoOwnedItemsAreConsumedOneAfterTheOther() throws Exception {
		IabHelper.setOwned("gold_60", "t1");
		IabHelper.setOwned("gold_300", "t2");
		// The first query reports both owned purchases, and the next query must find neither, so
		// both were consumed.
		assertEquals(2, query("gold_60", "gold_300").stream().filter(info -> info.getPurchase() != null).count());
		List<GoogleInventoryInfo> after = query("gold_60", "gold_300");
		assertNull(after.get(0).getPurchase());
		assertNull(after.get(1).getPurchase());
	}

	private PayGoogleInfoBean order(SkuDetails sku) {
		// Pay action with request code 200; token-9 is the developer payload the finished purchase
		// must carry.
		PayGoogleInfoBean bean = bean(SHSDKEntry.S_H_SECOND_GOOGLE_PAY, 200);
		bean.setSkuDetails(sku);
		bean.setChannelID("1");
		bean.setProductID("1001");
		bean.setSign("sign1");
		bean.setRoleName("hero");
		bean.setPayMoney("0.99");
		bean.setUserID("u1");
		bean.setGameServerToken("token-9");
		return bean;
	}

	private PaymentByGoogleActivity openPayment(Results results) throws Exception {
		// The SKU details come from a preceding query, so the screen shows gold_60's title,
		// description and price.
		AppActivity.sdk.executeByGoogleBilling(game, order(query("gold_60").get(0).getSkuDetails()), 0, 0, results);
		return opened(game, PaymentByGoogleActivity.class);
	}

	private static String text(PaymentByGoogleActivity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void payShowsTheSkuStaysUnpaidAndCompletesWhenPaid() throws Exception {
		Results results = new Results();
		PaymentByGoogleActivity screen = openPayment(results);
		assertEquals("60 元宝", text(screen, Ids.sh_tv_two));
		assertEquals("一小袋元宝", text(screen, Ids.sh_tv_three));
		assertEquals("US$0.99", text(screen, Ids.sh_tv_four));

		// Without setNextPurchasePaid the purchase is cancelled: the SDK logs User cancelled,
		// sends no callback and keeps the screen open for another try.
		screen.findViewById(Ids.sh_tv_googlepay).performClick();
		waitFor(() -> ShadowLog.getLogsForTag("S_H_SDK").stream().anyMatch(log -> log.msg.contains("User cancelled")));
		assertNull(results.code);
		assertFalse(screen.isFinishing());

		IabHelper.setNextPurchasePaid(true);
		screen.findViewById(Ids.sh_tv_googlepay).performClick();
		// Once the screen finishes, the callback must already hold code 17 and the purchase
		// carrying token-9.
		waitFor(screen::isFinishing);
		assertEquals(17, (int) results.code);
		assertEquals("token-9", ((Purchase) results.result).getDeveloperPayload());
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		// The time is fetched from the pay host before the upload, and ReqTime in jsontext must
		// equal the time the server last gave.
		assertEquals("pay.sdk-host.example", server.kept("/Service/ServerTime.ashx").get(0).get("host"));
		Map<String, String> upload = server.kept("/Pay/google_Pay/googlepaysuccess.ashx").get(0);
		assertEquals("sign1", upload.get("Sign"));
		JSONObject info = new JSONObject(upload.get("jsontext"));
		assertEquals(server.lastTime(), info.getString("ReqTime"));
		assertEquals("inapp", info.getString("Type"));
		// mPurchaseJson carries the purchase itself, with its product id and type.
		JSONObject purchase = new JSONObject(upload.get("mPurchaseJson"));
		assertEquals("gold_60", purchase.getString("productId"));
		assertEquals("inapp", purchase.getString("type"));
	}

	@Test
	public void ownedItemIsConsumedAndBoughtAgain() throws Exception {
		Results results = new Results();
		PaymentByGoogleActivity screen = openPayment(results);
		// Made owned after the screen opened, with a different payload; the completed purchase
		// must still carry token-9, not old.
		IabHelper.setOwned("gold_60", "old");
		IabHelper.setNextPurchasePaid(true);
		screen.findViewById(Ids.sh_tv_googlepay).performClick();
		waitFor(screen::isFinishing);
		assertEquals("token-9", ((Purchase) results.result).getDeveloperPayload());
	}

	@Test
	public void backControlCancels() throws Exception {
		Results results = new Results();
		PaymentByGoogleActivity screen = openPayment(results);
		// Back reports 18 and closes the screen at once; this is asserted without waiting, unlike
		// the purchase flow.
		screen.findViewById(Ids.sh_btn_back).performClick();
		assertEquals(18, (int) results.code);
		assertEquals("交易取消", results.result);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void incompleteOrReservedRequestsAreRefused() throws Exception {
		Results results = new Results();
		// A null action is reported as a missing parameter.
		AppActivity.sdk.executeByGoogleBilling(game, bean(null, 100), 0, 0, results);
		assertEquals("缺少必要的参数", ShadowToast.getTextOfLatestToast());
		// Request code 2999 is refused even with a valid action.
		AppActivity.sdk.executeByGoogleBilling(game, bean(SHSDKEntry.S_H_SECOND_GOOGLE_QUERY, 2999), 0, 0, results);
		assertEquals("对不起,参数设置错误", ShadowToast.getTextOfLatestToast());

		PayGoogleInfoBean order = order(null);
		order.setUserID("");
		// Reset so the next assertion sees only the toast from this call.
		ShadowToast.reset();
		AppActivity.sdk.executeByGoogleBilling(game, order, 0, 0, results);
		assertEquals("缺少必要的参数", ShadowToast.getTextOfLatestToast());
		waitFor(() -> true);
		// After waitFor returns, no activity was started and no callback came.
		assertNull(shadowOf(game).getNextStartedActivity());
		assertNull(results.code);
	}
}
