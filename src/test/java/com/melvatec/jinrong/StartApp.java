/*
 * Starts the app from Launcher through to the home tab of MainActivity and prints the text each
 * screen shows, for running by hand. It follows Launcher's started intent; on a first run that
 * leads to the guide, which is paged to its end and clicked, and the intent that produces then
 * opens the main screen. The tall screen in @Config lets more views fit within the window, since
 * print skips text outside it.
 */
package com.melvatec.jinrong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melvatec.jinrong.common.GuideActivity;
import com.melvatec.jinrong.common.Launcher;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The README's start command (not part of the test run): the backend stand-in on a free port, then the app from its
 * Launcher activity through to MainActivity's home tab, printing what each screen shows.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class StartApp extends AppTest {

	@Test
	public void start() {
		// Prints null when the jinrong.server property is unset.
		System.out.println("backend stand-in on " + System.getProperty("jinrong.server"));
		Activity screen = open(Launcher.class);
		show(screen);
		// Three seconds of main-looper time let Launcher's delayed start fire.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent intent = shadowOf(screen).getNextStartedActivity();
		if (intent.getComponent().getClassName().equals(GuideActivity.class.getName())) {
			screen = open(GuideActivity.class, intent);
			show(screen);
			ViewPager pager = (ViewPager) screen.findViewById(R.id.guide_indicate_view);
			pager.setCurrentItem(pager.getAdapter().getCount() - 1);
			shadowOf(Looper.getMainLooper()).idle();
			pager.getChildAt(pager.getChildCount() - 1).performClick();
			intent = shadowOf(screen).getNextStartedActivity();
		}
		MainActivity main = open(MainActivity.class, intent);
		ListView list = (ListView) main.findViewById(R.id.home_listview);
		TextView ticker = (TextView) main.findViewById(R.id.tv_title);
		// Waits until the home list holds more than 2 rows and the ticker has text before
		// printing.
		waitFor("the home tab's products and bulletin ticker",
				() -> list.getAdapter().getCount() > 2 && ticker.getText().length() > 0);
		show(main);
		ViewPager banners = (ViewPager) main.findViewById(R.id.home_page);
		System.out.println("  (banner images: " + banners.getAdapter().getCount() + ")");
	}

	private static void show(Activity screen) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		System.out.println("==== " + screen.getClass().getSimpleName());
		print(screen.getWindow().getDecorView());
	}

	private static void print(View v) {
		// An invisible or gone view returns before its children, so nothing inside a hidden group
		// is printed.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		// Only text views with text and some part within the window print, one line each, with
		// line breaks turned into spaces.
		if (v instanceof TextView && ((TextView) v).getText().length() > 0 && v.getGlobalVisibleRect(new Rect())) {
			System.out.println("  " + ((TextView) v).getText().toString().replace('\n', ' '));
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				print(g.getChildAt(i));
			}
		}
	}
}
