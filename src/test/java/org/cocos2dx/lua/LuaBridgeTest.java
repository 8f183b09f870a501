package org.cocos2dx.lua;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.util.Base64;
import android.webkit.WebView;

import com.quarilix.web.Ids;
import com.quarilix.web.other.PayGameActivity;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.consts.EPlatform;

import gameserver.SdkTestBase;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class LuaBridgeTest extends SdkTestBase {

	/**
	 * These keys are capitalised, unlike WebPagesTest's order, yet the signed order must end the
	 * same way.
	 */
	private static final String ORDER = "{\"DisId\":\"3\",\"DisName\":\"game\",\"Number\":\"6\",\"RoleId\":\"r1\","
			+ "\"RoleName\":\"hero\",\"Uid\":\"u1\",\"GameNo\":\"G100\"}";

	@Test
	public void quarilixPayOpensThePayPageForTheOrder() throws Exception {
		AppInterface.callJava("QuarilixPay", ORDER, "");
		WebView web = (WebView) opened(game, PayGameActivity.class).findViewById(Ids.sh_webview);
		waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
		String url = shadowOf(web).getLastLoadedUrl();
		String order = URLDecoder.decode(new String(Base64.decode(url.substring(url.indexOf("&s=") + 3), 0)), "UTF-8");
		assertTrue(order, order.endsWith(",3,game,r1,hero,6,G100"));

		// With GameNo renamed, the order has no game number, so no activity may start.
		AppInterface.callJava("QuarilixPay", ORDER.replace("\"GameNo\":\"G100\"", "\"Game\":\"G100\""), "");
		waitFor(() -> true);
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	/**
	 * Clears the list first so that waitFor waits for this call. The live list is returned, not a
	 * copy.
	 */
	private List<Object> recharge(String arg) throws Exception {
		game.unipayAPI.lastRequest.clear();
		AppInterface.callJava("Recharge", arg, "");
		waitFor(() -> !game.unipayAPI.lastRequest.isEmpty());
		return game.unipayAPI.lastRequest;
	}

	@Test
	public void rechargeWithAnAmountUsesTheQqLoginRecord() throws Exception {
		LoginRet qq = new LoginRet();
		qq.open_id = "qq-open";
		qq.pf = "pf1";
		qq.pf_key = "pfkey1";
		qq.platform = EPlatform.ePlatform_QQ.val();
		qq.token.put(2, "pay-token");
		WGPlatform.setLoginRecord(qq);
		List<Object> call = recharge("{\"server_id\":\"7\",\"default_value\":\"60\",\"is_can_change\":\"false\"}");
		// By position these are userId, the type-2 token as userKey, sessionId openid, sessionType
		// kp_actoken, zoneId 7 from server_id, then pf, pfKey, acctType common, saveValue 60 and
		// isCanChange false.
		assertEquals(Arrays.asList("SaveGameCoinsWithNum", "qq-open", "pay-token", "openid", "kp_actoken", "7", "pf1",
				"pfkey1", "common", "60", false), call.subList(0, 11));
		byte[] icon = (byte[]) call.get(11);
		// The last argument must be PNG data, judged by its first four bytes, and must decode to
		// an image 48 pixels wide.
		assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(icon, 4));
		assertEquals(48, BitmapFactory.decodeByteArray(icon, 0, icon.length).getWidth());
	}

	@Test
	public void rechargeWithoutAnAmountFallsBackToTheActivityLogin() throws Exception {
		// WGPlatform's record is static and is not reset between tests, so an empty one is set
		// here.
		WGPlatform.setLoginRecord(new LoginRet());
		game.login_ret.open_id = "wx-open";
		game.login_ret.platform = EPlatform.ePlatform_Weixin.val();
		game.login_ret.token.put(LoginRet.ACCESS_TOKEN, "access");
		// A default_value of 0 and no default_value at all must both take the call without an
		// amount, with an empty zoneId.
		for (String arg : new String[] {"{\"default_value\":\"0\"}", "{}"}) {
			assertEquals(Arrays.asList("SaveGameCoinsWithoutNum", "wx-open", "access", "hy_gameid", "wc_actoken", ""),
					recharge(arg).subList(0, 6));
		}
	}
}
