package com.melvatec.jinrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.melvatec.jinrong.info.LoginActivity;
import com.melvatec.jinrong.widget.gesturelock.SetGestureLockActivity;

import standin.backend.BackendServer;

/** Base of the app's tests: a fresh backend stand-in on a free port, the app pointed at it, a logged-out session. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected BackendServer server;

	@Before
	public void startServer() {
		server = BackendServer.start(0);
		System.setProperty("jinrong.server", "http://127.0.0.1:" + server.port());
		MyApplication.setUserKey("");
		MyApplication.setUserName("");
		MyApplication.setFlage(false);
	}

	@After
	public void stopServer() {
		server.stop();
		System.clearProperty("jinrong.server");
	}

	/** Runs the main looper until the condition holds (replies arrive on worker threads), failing after 10 s. */
	protected static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		fail("timed out waiting for " + what);
	}

	protected static void waitForToast(String text) {
		waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	protected static <T extends Activity> T open(Class<T> cls) {
		return Robolectric.buildActivity(cls).setup().get();
	}

	protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** The activity that from started last, which must be of class cls, opened as the app would. */
	protected static <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return open(cls, intent);
	}

	protected static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	protected static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	protected static void type(Activity a, int id, String value) {
		((TextView) a.findViewById(id)).setText(value);
	}

	/** Logs in through the app's login screen, as a user would, and returns the screen it opens next. */
	protected static Activity login(String user, String password) {
		LoginActivity screen = open(LoginActivity.class);
		type(screen, R.id.tx_username, user);
		type(screen, R.id.tx_password, password);
		while (shadowOf(screen).getNextStartedActivity() != null) {
			// screens started earlier are not this login's
		}
		click(screen, R.id.button1);
		waitFor("login of " + user, () -> shadowOf(screen).peekNextStartedActivity() != null);
		return next(screen, SetGestureLockActivity.class);
	}

	/** Taps a view; toasts shown before the tap are forgotten, so waitForToast sees only what the tap brings. */
	protected static void click(Activity a, int id) {
		ShadowToast.reset();
		a.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
