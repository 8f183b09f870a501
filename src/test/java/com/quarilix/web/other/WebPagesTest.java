package com.quarilix.web.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.quarilix.web.activity.Util;

import gameserver.SdkTestBase;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;
import org.junit.Test;

public class WebPagesTest extends SdkTestBase {

	private String loadedUrl(BaseWebViewActivity page) throws InterruptedException {
		waitFor(() -> shadowOf(page.webView).getLastLoadedUrl() != null);
		return shadowOf(page.webView).getLastLoadedUrl();
	}

	private WebViewNewsReader openLogin(Results results) throws InterruptedException {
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
		shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, redirect);
		waitFor(() -> results.code != null);
		assertEquals(17, (int) results.code);
		JSONObject login = new JSONObject((String) results.result);
		assertEquals("alice", login.getString("userName"));
		assertTrue(redirect.contains("uid=" + login.getString("userId") + "&"));
		assertTrue(redirect.contains("priKey=" + login.getString("tokenId") + "&"));
		assertTrue(page.isFinishing());

		String next = loadedUrl(openLogin(new Results()));
		assertTrue(next, next.contains("&wu=w" + login.getString("userId")));
	}
}
