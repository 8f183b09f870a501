package org.cocos2dx.lua;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import gameserver.SdkTestBase;

import org.junit.Test;

/**
 * The game's start (README): the game's server stand-in runs, AppActivity is launched under
 * Robolectric, and with -Dlua.fun and -Dlua.arg the Lua side's call is made and what it opened
 * is printed.
 */
public class GameStartTest extends SdkTestBase {

	@Test
	public void startsTheGameAndMakesTheLuaCall() throws Exception {
		assertTrue(game.isResumed());
		for (String action : new String[] {"first_login_html", "first_pay_html", "frist_UpdatePhoneInfo"}) {
			assertNotNull(action, AppActivity.sdk.getRequestBeanByActionStr(action));
		}
		String fun = System.getProperty("lua.fun");
		if (fun == null) {
			return;
		}
		AppInterface.callJava(fun, System.getProperty("lua.arg", "{}"), "");
		// Idles the looper once so that whatever the call posted has run.
		waitFor(() -> true);
		// peek leaves the intent queued, because opened below takes it.
		Intent next = shadowOf(game).peekNextStartedActivity();
		if (next == null) {
			System.out.println("opened: nothing; recharge call: " + game.unipayAPI.lastRequest);
			return;
		}
		Activity page = opened(game, Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class));
		System.out.println("opened: " + page.getClass().getName());
		print(page.getWindow().getDecorView());
	}

	private static void print(View view) throws InterruptedException {
		// WebView is tested first because it is also a ViewGroup, so its own children are never
		// walked. Empty TextViews are passed over.
		if (view instanceof WebView) {
			waitFor(() -> shadowOf((WebView) view).getLastLoadedUrl() != null);
			System.out.println("web page: " + shadowOf((WebView) view).getLastLoadedUrl());
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("text: " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
