package com.quarilix.web.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.util.Base64;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;

import com.quarilix.web.activity.SyncHttpClient;

import gameserver.SdkTestBase;

import java.net.URLDecoder;
import java.util.Scanner;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowJsPromptResult;
import org.robolectric.shadows.ShadowToast;

public class WebPagesTest extends SdkTestBase {

	private String loadedUrl(BaseWebViewActivity page) throws InterruptedException {
		waitFor(() -> shadowOf(page.webView).getLastLoadedUrl() != null);
		return shadowOf(page.webView).getLastLoadedUrl();
	}

	private WebViewNewsReader openLogin(Results results) throws InterruptedException {
		// opened fails the test unless the next activity that game started is a WebViewNewsReader.
		AppActivity.sdk.execute(game, "first_login_html", "", 800, 600, results);
		return opened(game, WebViewNewsReader.class);
	}

	/** The URL that the server's login page leads to for this user. */
	private String signedRedirect(String loginUrl, String user) throws Exception {
		return browse(loginUrl + "&user=" + user).getHeaderField("Location");
	}

	@Test
	public void loginPageLogsInSavesWuAndCarriesItNextTime() throws Exception {
		Results results = new Results();
		WebViewNewsReader page = openLogin(results);
		String url = loadedUrl(page);
		assertTrue(url, url.startsWith("http://main.service.example:8910/login.aspx?pid=1001&cid=1&"));
		assertTrue(url, url.contains("&serverTime=" + server.lastTime()));

		String redirect = signedRedirect(url, "alice");
		// The client following the redirect must make the SDK report code 17 with the login as
		// JSON and then close the page.
		shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, redirect);
		waitFor(() -> results.code != null);
		assertEquals(17, (int) results.code);
		JSONObject login = new JSONObject((String) results.result);
		assertEquals("alice", login.getString("userName"));
		// The trailing & stops a mere prefix of uid or priKey from matching.
		assertTrue(redirect.contains("uid=" + login.getString("userId") + "&"));
		assertTrue(redirect.contains("priKey=" + login.getString("tokenId") + "&"));
		assertTrue(page.isFinishing());

		// The next login page must carry the saved id in the same w-prefixed form as the
		// redirect's uw.
		String next = loadedUrl(openLogin(new Results()));
		assertTrue(next, next.contains("&wu=w" + login.getString("userId")));
	}

	@Test
	public void loginRedirectsWithoutAGoodSignOrWithA1GiveNoLogin() throws Exception {
		Results results = new Results();
		WebViewNewsReader page = openLogin(results);
		String redirect = signedRedirect(loadedUrl(page), "bob");
		// One copy has a privateStr that no longer fits the sign, and the other has no sTime pair.
		String[] wrong = {
			redirect.replaceFirst("privateStr=\\w+", "privateStr=0123"),
			redirect.replaceFirst("sTime=[^&]+&", ""),
		};
		for (String url : wrong) {
			shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, url);
			// Idles the main looper once, so any work the override posted has run before the next
			// step.
			waitFor(() -> true);
		}
		assertNull(page.cacheStore.getString("shsavenameandvalue", null));

		shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, redirect.replace("&a=0", "&a=1"));
		waitFor(() -> page.cacheStore.getString("shsavenameandvalue", null) != null);
		assertTrue(redirect.contains("&uw=" + page.cacheStore.getString("shsavenameandvalue", null) + "&"));
		assertNull(results.code);
		assertFalse(page.isFinishing());

		// Without uid, an otherwise good redirect must give code 20.
		shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, redirect.replaceFirst("&uid=\\d+", ""));
		waitFor(() -> results.code != null);
		assertEquals(20, (int) results.code);
	}

	@Test
	public void pageDialogsStayUntilAnswered() throws Exception {
		WebViewNewsReader page = openLogin(new Results());
		WebChromeClient chrome = shadowOf(page.webView).getWebChromeClient();
		JsPromptResult confirm = ShadowJsPromptResult.newInstance();
		JsPromptResult prompt = ShadowJsPromptResult.newInstance();
		// The negative button cancels the confirm and the neutral button cancels the prompt, while
		// back must close neither.
		chrome.onJsConfirm(page.webView, "", "sure?", confirm);
		cancelAfterBack(DialogInterface.BUTTON_NEGATIVE);
		chrome.onJsPrompt(page.webView, "", "name?", "", prompt);
		cancelAfterBack(DialogInterface.BUTTON_NEUTRAL);
		assertTrue(shadowOf(confirm).wasCancelled());
		assertTrue(shadowOf(prompt).wasCancelled());
	}

	/**
	 * Uses the newest AlertDialog, so it must come straight after the call that showed it. The
	 * looper is idled so the click's handler runs before the results are checked.
	 */
	private static void cancelAfterBack(int cancelButton) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());
		dialog.getButton(cancelButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void refusedMainHostMakesTheLoginUseTheBackupHost() throws Exception {
		server.refuse("main.service.example");
		String url = loadedUrl(openLogin(new Results()));
		assertTrue(url, url.startsWith("http://backup.service.example:8910/login.aspx?pid=1001&"));
	}

	@Test
	public void loadErrorShowsTheErrorPageLeadingBackToTheLogin() throws Exception {
		WebViewNewsReader page = openLogin(new Results());
		String url = loadedUrl(page);
		// The error page's script must lead back to the login URL cut down to its pid.
		shadowOf(page.webView).getWebViewClient().onReceivedError(page.webView, -2, "unreachable", url);
		String html = shadowOf(page.webView).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("var url = \"http://main.service.example:8910/login.aspx?pid=1001\";\n"));
	}

	@Test
	public void payPageClosesWhenBothHostsAreRefused() throws Exception {
		server.refuse("main.service.example");
		// The pay page falls back to fallback.service.example, not to the login's backup host.
		server.refuse("fallback.service.example");
		PayGameActivity page = openPay(ORDER);
		waitFor(page::isFinishing);
		assertEquals("域名解析出错,请联系客服,谢谢...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void otherConfiguredPageOpensAndAnUnknownActionIsRefused() throws Exception {
		AppActivity.sdk.execute(game, "frist_UpdatePhoneInfo", "", 0, 0, new Results());
		String url = loadedUrl(opened(game, WebViewNewsReader.class));
		assertTrue(url, url.startsWith("http://main.service.example:8910/Service/Us_UpdateInfo.ashx?pid=1001&"));

		// An unknown action still starts the page, which must finish at once with a toast.
		AppActivity.sdk.execute(game, "no_such_page", "", 0, 0, new Results());
		WebViewNewsReader refused = opened(game, WebViewNewsReader.class);
		assertTrue(refused.isFinishing());
		assertEquals("对不起,参数设置错误", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * The signed order lists these in the order disId, disName, roleId, roleName, number, gameNo.
	 */
	private static final String ORDER = "{\"disId\":\"3\",\"disName\":\"game\",\"gameNo\":\"G100\",\"number\":\"6\","
			+ "\"roleId\":\"r1\",\"roleName\":\"hero\",\"uid\":\"u1\"}";

	private PayGameActivity openPay(String order) throws InterruptedException {
		AppActivity.sdk.execute(game, "first_pay_html", order, 800, 600, new Results());
		return opened(game, PayGameActivity.class);
	}

	private static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
	}

	@Test
	public void payPageLoadsTheSignedOrderAndClosesOnConfirm() throws Exception {
		PayGameActivity page = openPay(ORDER);
		String url = loadedUrl(page);
		String time = server.lastTime();
		// p is recomputed with the SDK's generateMd5 over MD5, the uid, the server time and the
		// salt.
		assertTrue(url, url.startsWith("http://main.service.example:8911/Pay/defaul.aspx?p="
				+ SyncHttpClient.generateMd5("MD5u1" + time + "YOUR_MD5_SALT") + "&s="));
		String order = URLDecoder.decode(new String(Base64.decode(url.substring(url.indexOf("&s=") + 3), 0)), "UTF-8");
		// For this order the fields are five digits, u1, the time, then 1001 and 1 as in the login
		// URL's pid and cid, then 3, game, r1, hero, 6, G100.
		assertTrue(order, order.matches("\\d{5}u1," + time + ",1001,1,3,game,r1,hero,6,G100"));
		assertTrue(new Scanner(browse(url).getInputStream(), "UTF-8").useDelimiter("\\A").next().contains("订单 G100"));

		page.closeButton.performClick();
		// Close only asks; it is the dialog's ensure button that finishes the page.
		click(ShadowDialog.getLatestDialog(), com.quarilix.web.Ids.sh_btn_ensure);
		assertTrue(page.isFinishing());
	}

	@Test
	public void payBackAsksFirstThenReloadsWithFreshSignAfterNavigating() throws Exception {
		PayGameActivity page = openPay(ORDER);
		String url = loadedUrl(page);
		page.backButton.performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		click(confirm, com.quarilix.web.Ids.sh_btn_cancel);
		assertFalse(confirm.isShowing());
		assertFalse(page.isFinishing());

		// After the view moves to another pay page, back reloads the pay path with a new privKey
		// sign instead of asking.
		shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "http://main.service.example:8911/Pay/card.aspx");
		page.backButton.performClick();
		waitFor(() -> shadowOf(page.webView).getLastLoadedUrl().contains("privKey="));
		String reload = shadowOf(page.webView).getLastLoadedUrl();
		assertTrue(reload, reload.startsWith(url.substring(0, url.indexOf('?')) + "?privKey="));
		assertTrue(reload, reload.endsWith("&uid=u1&channelid=1&orderNum=G100"));

		// No waitFor comes first here, so closePage=0 must finish the page within the call.
		shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "http://main.service.example:8911/Pay/ok.aspx?closePage=0");
		assertTrue(page.isFinishing());
	}

	@Test
	public void payOrderWithoutGameNoClosesThePage() throws Exception {
		// The pair is removed together with its comma, so the JSON stays valid.
		PayGameActivity page = openPay(ORDER.replace("\"gameNo\":\"G100\",", ""));
		waitFor(page::isFinishing);
	}
}
