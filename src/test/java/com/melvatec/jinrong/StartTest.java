/*
 * Checks the start-up path: Launcher opens the guide on a first run and MainActivity later, and
 * the main screen's bottom tabs switch fragments. Login state is faked through MyApplication's
 * flag, which decides whether the 我的 tab shows MineFragment or sends the user to LoginActivity.
 */
package com.melvatec.jinrong;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.melvatec.jinrong.common.GuideActivity;
import com.melvatec.jinrong.common.Launcher;
import com.melvatec.jinrong.fragment.FinancingFragment;
import com.melvatec.jinrong.fragment.HomeFragment;
import com.melvatec.jinrong.fragment.MineFragment;
import com.melvatec.jinrong.info.LoginActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Launcher, the guide on the first run, the main screen and its tabs. */
public class StartTest extends AppTest {

	@Test
	public void firstRunShowsTheGuideAndLaterRunsOpenTheMainScreen() {
		Launcher launcher = open(Launcher.class);
		// Launcher moves on only after three seconds of main-looper time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		GuideActivity guide = next(launcher, GuideActivity.class);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_indicate_view);
		pager.setCurrentItem(pager.getAdapter().getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		// The guide's last page, clicked, is what opens the main screen.
		pager.getChildAt(pager.getChildCount() - 1).performClick();
		next(guide, MainActivity.class);

		Launcher again = open(Launcher.class);
		// After the guide has been seen, Launcher's guides_but goes straight to the main screen.
		click(again, R.id.guides_but);
		next(again, MainActivity.class);
	}

	@Test
	public void theTabsSwitchAndMineAsksForLoginWhenLoggedOut() {
		// The controller is kept so the screen can be paused and resumed below.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		assertTrue(fragment(main, HomeFragment.class).isVisible());
		click(main, R.id.rl_message);
		assertTrue(fragment(main, FinancingFragment.class).isVisible());
		assertFalse(fragment(main, HomeFragment.class).isVisible());
		click(main, R.id.rl_me);
		// Logged out, 我的 opens login and shows no tab.
		next(main, LoginActivity.class);
		// Setting the flag counts as logged in, so the next tap shows MineFragment.
		MyApplication.setFlage(true);
		click(main, R.id.rl_me);
		assertTrue(fragment(main, MineFragment.class).isVisible());
		click(main, R.id.rl_activity);
		assertTrue(fragment(main, HomeFragment.class).isVisible());

		MyApplication.setFlage(false); // logged out: back on 理财, the hidden 我的 leaves the tab alone
		click(main, R.id.rl_message);
		// The check comes after a pause and resume with the user logged out; the financing tab
		// must still be the one shown.
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(fragment(main, FinancingFragment.class).isVisible());
	}
}
