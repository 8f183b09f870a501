package gameserver;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.example.android.trivialdrivesample.util.IabHelper;
import com.quarilix.web.activity.SHSDKEntry;
import com.quarilix.web.interf.ShSdkCallBack;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import org.cocos2dx.lua.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game's server stand-in and the game's activity, which initialises the SDK, for
 * each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
	protected GameServer server;
	protected AppActivity game;

	/** Records what the SDK hands back to the game. */
	public static class Results implements ShSdkCallBack {
		/**
		 * volatile, so values set on another thread are seen by waitFor's polling.
		 */
		public volatile Integer code;
		public volatile Object result;

		@Override
		public void loginResult(Integer code, Object result) {
			this.code = code;
			this.result = result;
		}
	}

	@Before
	public void startGame() throws Exception {
		server = GameServer.start();
		// Nulls the static sdkInstance by reflection so that this test's AppActivity does not
		// reuse the SDK from the last test.
		Field instance = SHSDKEntry.class.getDeclaredField("sdkInstance");
		instance.setAccessible(true);
		instance.set(null, null);
		IabHelper.reset();
		game = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper until the condition holds, while background requests finish. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Ten seconds in all; fail throws, which ends the loop.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			// The sleep gives background requests time to answer between looper passes.
			Thread.sleep(10);
		}
	}

	/** Builds the activity that the given one started last. */
	public static <T extends Activity> T opened(Activity from, Class<T> type) throws InterruptedException {
		Intent[] started = new Intent[1];
		// getNextStartedActivity takes the intent off the queue, and the one-slot array lets the
		// lambda keep it.
		waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
		if (!started[0].getComponent().getClassName().equals(type.getName())) {
			fail("opened " + started[0].getComponent());
		}
		return Robolectric.buildActivity(type, started[0]).setup().get();
	}

	/** Asks the server for a page as a browser would, without following its redirect. */
	public static HttpURLConnection browse(String url) throws Exception {
		// Spaces become %20 because URL does not escape them. getResponseCode sends the request so
		// the caller can read headers or body.
		HttpURLConnection conn = (HttpURLConnection) new URL(url.replace(" ", "%20")).openConnection();
		conn.setInstanceFollowRedirects(false);
		conn.getResponseCode();
		return conn;
	}
}
