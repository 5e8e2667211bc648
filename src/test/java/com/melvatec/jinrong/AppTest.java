package com.melvatec.jinrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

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

	/** Runs the main looper until the condition holds (replies arrive on worker threads), failing after 20 s. */
	protected static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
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

	protected static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The latest dialog, once it shows and has msg in its view id. */
	protected static Dialog dialog(int id, String msg) {
		waitFor("dialog " + msg, () -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(id) != null
				&& msg.equals(text(ShadowDialog.getLatestDialog(), id)));
		return ShadowDialog.getLatestDialog();
	}

	protected static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
		return find(a.getSupportFragmentManager().getFragments(), cls);
	}

	protected static <T extends Fragment> T fragment(Fragment parent, Class<T> cls) {
		return find(parent.getChildFragmentManager().getFragments(), cls);
	}

	private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> cls) {
		for (Fragment f : fragments) {
			if (cls.isInstance(f)) {
				return cls.cast(f);
			}
		}
		throw new AssertionError("no " + cls.getSimpleName());
	}

	/**
	 * Data rows the list shows below its headers: on screen its own count (rows added without telling the list do not
	 * count); off screen (a pager page let go) its adapter's, which the list takes when it is shown again.
	 */
	protected static int rows(ListView list) {
		if (list.getAdapter() == null) {
			return 0;
		}
		int count = list.isAttachedToWindow() ? list.getCount() : list.getAdapter().getCount();
		return count - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** Data row i of the list, as its adapter binds it. */
	protected static View row(ListView list, int i) {
		return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
	}

	/** Data row i of the list, bound in a row view that was bound to data row from first, as a scrolled list reuses rows. */
	protected static View reused(ListView list, int from, int i) {
		int h = list.getHeaderViewsCount();
		return list.getAdapter().getView(h + i, list.getAdapter().getView(h + from, null, list), list);
	}

	/** Taps data row i of the list. */
	protected static void tap(ListView list, int i) {
		int pos = list.getHeaderViewsCount() + i;
		list.performItemClick(row(list, i), pos, pos);
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void tap(Activity a, int listId, int i) {
		tap((ListView) a.findViewById(listId), i);
	}

	/** Scrolls the list to its end and lets it come to rest there, which asks for the next page. */
	protected static void scrollToEnd(ListView list) {
		list.setSelection(list.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		AbsListView.OnScrollListener l = ReflectionHelpers.getField(list, "mOnScrollListener");
		l.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Pulls the list down from its top, as a finger on the screen (in touch mode) would, and lets go. */
	protected static void pull(ListView list) {
		ReflectionHelpers.callInstanceMethod(list.getViewRootImpl(), "ensureTouchModeLocally",
				ReflectionHelpers.ClassParameter.from(boolean.class, true));
		list.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		for (int y = 20; y <= 1500; y += 370) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + y / 10, MotionEvent.ACTION_MOVE, 50, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 50, 1500, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void type(Activity a, int id, String value) {
		((TextView) a.findViewById(id)).setText(value);
	}

	/** Runs the action with the app's requests sent where nothing listens, so that they fail as without a network. */
	protected static void offline(Runnable action) {
		String server = System.getProperty("jinrong.server");
		System.setProperty("jinrong.server", "http://127.0.0.1:1");
		try {
			action.run();
		} finally {
			System.setProperty("jinrong.server", server);
		}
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
