/*
 * Drives the settings and security-centre screens through Robolectric as a user would, using
 * AppTest's helpers to log in, open, tap, type and follow each started activity. The "jobs" tests
 * walk whole flows against the backend, reading sent SMS codes back through server.state(); the
 * "rules" tests check each screen's input checks and their order. The tests lean on shared app
 * state: the login flag, user key and account total in MyApplication, and the gesture pattern that
 * LockPatternUtils keeps under "gesture_key". draw turns a digit string into touch events on the
 * gesture pad, and sendAppToBackground fakes what ActivityManager reports, so resume code sees the
 * app as back from the background.
 */
package com.melvatec.jinrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.melvatec.jinrong.activity.Mineshezi;
import com.melvatec.jinrong.activity.Mineshezianquan;
import com.melvatec.jinrong.activity.Mineshezianquanjiaoyi;
import com.melvatec.jinrong.activity.Mineshezianquanjiaoyione;
import com.melvatec.jinrong.activity.Mineshezianquanshiming;
import com.melvatec.jinrong.activity.Mineshezianquanshimingone;
import com.melvatec.jinrong.activity.Mineshezianquanshouji;
import com.melvatec.jinrong.activity.Mineshezianquanshoujione;
import com.melvatec.jinrong.activity.Mineshezianquanxiugai;
import com.melvatec.jinrong.activity.MinesheziguanAbout;
import com.melvatec.jinrong.activity.Minetouzi;
import com.melvatec.jinrong.activity.Withdrawals;
import com.melvatec.jinrong.fragment.child.MinesheziguanfangFragment;
import com.melvatec.jinrong.info.LoginActivity;
import com.melvatec.jinrong.info.MinemesageActivity;
import com.melvatec.jinrong.widget.gesturelock.CheckoutGestureLockActivity;
import com.melvatec.jinrong.widget.gesturelock.LockPatternUtils;
import com.melvatec.jinrong.widget.gesturelock.SetGestureLockActivity;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Settings and help, the security centre, real name, CA number, passwords, mobile, gesture lock. */
public class SettingsTest extends AppTest {

	// ----- helpers -----

	/** Logs in and opens settings, then its row 安全中心, as a user would. */
	private static Mineshezianquan security(String user) {
		// Every user here logs in with "123456"; row 3 of the settings list is 安全中心, and next
		// takes up the screen that settings started, as the class given.
		login(user, "123456");
		Mineshezi settings = open(Mineshezi.class);
		tap(settings, R.id.mine_shezi_lv, 3);
		return next(settings, Mineshezianquan.class);
	}

	/** Draws a pattern on the gesture pad with one finger: down on its first point, through the others, up. */
	private static void draw(Activity a, String pattern) {
		// Points are numbered 0 to 8 row by row on a square 3×3 grid centred in the pad; digit p
		// lies in column p % 3 and row p / 3.
		View pad = a.findViewById(R.id.gestureLockView);
		// Example with a 300×400 pad: cell is 100, the grid starts at y 50, and point 5 (column 2,
		// row 1) is touched at x 250, y 200.
		float w = pad.getWidth(), h = pad.getHeight(), cell = Math.min(w, h) / 3f;
		// An unmeasured pad has zero size, which would put every point at one spot, so the test
		// stops here instead.
		assertTrue("gesture pad not laid out", cell > 0);
		// All events share one timestamp as both down time and event time.
		long t = SystemClock.uptimeMillis();
		// x and y live outside the loop so the final ACTION_UP lands on the last point drawn.
		float x = 0, y = 0;
		for (int i = 0; i < pattern.length(); i++) {
			int p = pattern.charAt(i) - '0';
			x = (w - cell * 3) / 2 + cell * (p % 3 + 0.5f);
			y = (h - cell * 3) / 2 + cell * (p / 3 + 0.5f);
			// The first digit presses down and each later digit moves the same finger, with no
			// meta keys held.
			pad.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
		}
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
		// Runs the UI work the gesture posted (prompt text, saving, started screens) before the
		// caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String pattern() {
		// Reads the pattern saved under the same "gesture_key" the tests save with; the tests
		// expect "" once none is stored.
		return LockPatternUtils.getLockPattern(MyApplication.gainContext(), "gesture_key");
	}

	private static void sendAppToBackground(boolean background) {
		// Replaces the shadow ActivityManager's process list with one entry for this package,
		// cached when background is true and foreground otherwise, so code that asks which
		// processes run sees the app as in the background or not.
		ActivityManager am = (ActivityManager) MyApplication.gainContext().getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo();
		p.processName = MyApplication.gainContext().getPackageName();
		p.importance = background ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
				: ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
		shadowOf(am).setProcesses(Collections.singletonList(p));
	}

	// ----- jobs -----

	@Test
	public void settingsItemsOpenTheirScreensAndTheContactDialogCalls() {
		login("demo", "123456");
		// Clearing the total makes the account centre's load observable: the wait below ends only
		// once it is filled in again.
		MyApplication.setAccountTotal("");
		MainActivity main = open(MainActivity.class);
		click(main, R.id.rl_me);
		waitFor("account centre", () -> !MyApplication.getAccountTotal().isEmpty());
		// Row 6 of the 我的 list is settings; rows of settings are 1 messages (extra "msg"), 5 the
		// official page, 6 the contact dialog, 7 about.
		tap(main, R.id.mine_listview, 6);
		Mineshezi settings = next(main, Mineshezi.class);

		tap(settings, R.id.mine_shezi_lv, 1);
		assertEquals("msg", next(settings, MinemesageActivity.class).getIntent().getStringExtra("Extra"));
		tap(settings, R.id.mine_shezi_lv, 5);
		next(settings, MinesheziguanfangFragment.class);
		tap(settings, R.id.mine_shezi_lv, 7);
		assertTrue(text(next(settings, MinesheziguanAbout.class), R.id.tv).contains("理财"));

		tap(settings, R.id.mine_shezi_lv, 6);
		Dialog contact = ShadowDialog.getLatestDialog();
		// The dialog shows the number with dashes, and the call intent below carries it without
		// them, "400-000-0000" becoming "tel:4000000000".
		assertEquals("400-000-0000", text(contact, R.id.textView2));
		assertEquals("呼叫", text(contact, R.id.sure));
		contact.findViewById(R.id.sure).performClick();
		Intent call = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4000000000", call.getDataString());
	}

	@Test
	public void securityCentreListsSixRowsAndOpensTheCertifiedViewAndTheGestureLock() {
		Mineshezianquan security = security("demo");
		ListView list = (ListView) security.findViewById(R.id.mine_shezi_anquan_listview);
		// Six rows, with row 4 labelled 修改手机号; row 0 goes to the certified view for "demo" only
		// after a server reply, hence the wait.
		assertEquals(6, list.getAdapter().getCount());
		assertEquals("修改手机号", list.getAdapter().getItem(4));
		tap(security, R.id.mine_shezi_anquan_listview, 0);
		waitFor("real-name view", () -> shadowOf(security).peekNextStartedActivity() != null);
		next(security, Mineshezianquanshimingone.class);
		tap(security, R.id.mine_shezi_anquan_listview, 5);
		// Row 5 with no saved pattern opens the set-gesture screen with extra safe = "true" and
		// closes the security centre.
		assertEquals("true", next(security, SetGestureLockActivity.class).getIntent().getStringExtra("safe"));
		assertTrue(security.isFinishing());
	}

	@Test
	public void realNameCertificationThenTheMaskedView() {
		// "zhaoliu" is not yet certified, so row 0 opens the form instead of the view.
		Mineshezianquan security = security("zhaoliu");
		tap(security, R.id.mine_shezi_anquan_listview, 0);
		waitFor("real-name form", () -> shadowOf(security).peekNextStartedActivity() != null);
		Mineshezianquanshiming form = next(security, Mineshezianquanshiming.class);
		type(form, R.id.editText2, "赵六");
		type(form, R.id.editText3, "11010119900307987X");
		click(form, R.id.button1);
		waitFor("certification", () -> form.isFinishing());
		Mineshezianquanshimingone view = next(form, Mineshezianquanshimingone.class);
		waitFor("certified", () -> view.findViewById(R.id.laout).getVisibility() == View.GONE);
		// The name keeps its first character ("赵六" gives "赵*"); the 18-character ID keeps its
		// first 4 and last 4 with 10 stars between.
		assertEquals("赵*", text(view, R.id.name));
		assertEquals("1101**********987X", text(view, R.id.id_card));
	}

	@Test
	public void caNumberDialogAndThePromptToCertifyFirst() {
		Mineshezianquan security = security("demo");
		tap(security, R.id.mine_shezi_anquan_listview, 1);
		// dialog checks the text of the latest dialog and hands it back, so its buttons can be
		// pressed below.
		dialog(R.id.dels_msg, "您的个人CA证书：\nCA2024000001");

		Mineshezianquan other = security("zhaoliu");
		tap(other, R.id.mine_shezi_anquan_listview, 1);
		// An uncertified user gets a prompt whose confirm button opens the real-name form.
		dialog(R.id.textView2, "请先实名认证").findViewById(R.id.sure).performClick();
		next(other, Mineshezianquanshiming.class);
	}

	@Test
	public void changedLoginPasswordLogsOutAndIsTheOneThatLogsIn() {
		Mineshezianquan security = security("demo");
		tap(security, R.id.mine_shezi_anquan_listview, 2);
		Mineshezianquanxiugai change = next(security, Mineshezianquanxiugai.class);
		type(change, R.id.editText1, "123456");
		type(change, R.id.editText2, "abc_2024");
		type(change, R.id.editText3, "abc_2024");
		click(change, R.id.button1);
		waitForToast("密码修改成功，请重新登录");
		// A changed password logs out at once: the flag drops, the user key empties and both
		// screens close.
		assertFalse(MyApplication.getFlage());
		assertEquals("", MyApplication.getUserKey());
		assertTrue(change.isFinishing() && security.isFinishing());

		LoginActivity loginScreen = next(change, LoginActivity.class);
		type(loginScreen, R.id.tx_username, "demo");
		type(loginScreen, R.id.tx_password, "123456");
		click(loginScreen, R.id.button1);
		// The old password is now refused, and login is expected to pass with the new one.
		waitForToast("用户名或密码错误");
		login("demo", "abc_2024");
	}

	@Test
	public void tradePasswordSetWithAnSmsCodeIsTheOneWithdrawalsAccept() {
		Mineshezianquan security = security("demo");
		tap(security, R.id.mine_shezi_anquan_listview, 3);
		Mineshezianquanjiaoyi sms = next(security, Mineshezianquanjiaoyi.class);
		type(sms, R.id.etjy_mobile, "13800000000");
		click(sms, R.id.btn_jy_getcode);
		waitForToast("获取验证码成功");
		// Right after the request the button starts a 180-second resend countdown.
		assertEquals("180秒后可重发", text(sms, R.id.btn_jy_getcode));
		// The real code is taken from what the backend recorded for this mobile.
		type(sms, R.id.etjy_code, server.state().lastSmsCode("13800000000"));
		click(sms, R.id.btn_jy_next);
		waitFor("next step", () -> shadowOf(sms).peekNextStartedActivity() != null);
		Mineshezianquanjiaoyione set = next(sms, Mineshezianquanjiaoyione.class);
		type(set, R.id.editText2, "778899");
		type(set, R.id.editText3, "778899");
		click(set, R.id.button1);
		waitForToast("交易密码设置成功");
		assertTrue(set.isFinishing() && sms.isFinishing());

		Withdrawals withdraw = open(Withdrawals.class);
		// Waits until the withdrawable amount (50000 for "demo") has loaded; a wrong trade
		// password is refused before the new one is accepted.
		waitFor("withdrawable amount", () -> text(withdraw, R.id.edt_CanWithdrawAmt).contains("50000"));
		type(withdraw, R.id.withdraw_money, "100");
		type(withdraw, R.id.withdraw_operate_pass, "654321");
		click(withdraw, R.id.button1);
		waitForToast("交易密码错误");
		type(withdraw, R.id.withdraw_operate_pass, "778899");
		click(withdraw, R.id.button1);
		waitForToast("提现申请已提交，请等待处理");
	}

	@Test
	public void changedMobileIsTheOneThatLogsIn() {
		Mineshezianquan security = security("demo");
		tap(security, R.id.mine_shezi_anquan_listview, 4);
		waitFor("mobile change", () -> shadowOf(security).peekNextStartedActivity() != null);
		Mineshezianquanshouji identity = next(security, Mineshezianquanshouji.class);
		// The ID number and the account's current mobile are checked before the new-number screen
		// opens.
		type(identity, R.id.editText1, "110101199003071234");
		type(identity, R.id.editText2, "13800000000");
		click(identity, R.id.button1);
		waitFor("new number", () -> shadowOf(identity).peekNextStartedActivity() != null);
		Mineshezianquanshoujione newNumber = next(identity, Mineshezianquanshoujione.class);
		type(newNumber, R.id.editText1, "17712345678");
		click(newNumber, R.id.shouji_huoqu);
		// The 177 number is refused with no wait, so the check runs on the device before any
		// request; the 139 number passes.
		assertEquals("请输入正确的手机号码！", toast());
		type(newNumber, R.id.editText1, "13912345678");
		click(newNumber, R.id.shouji_huoqu);
		waitForToast("获取验证码成功");
		type(newNumber, R.id.editText2, server.state().lastSmsCode("13912345678"));
		click(newNumber, R.id.button1);
		waitForToast("手机号码修改成功");
		assertTrue(newNumber.isFinishing() && identity.isFinishing());
		// The new number then works as the login name.
		login("13912345678", "123456");
	}

	@Test
	public void gestureIsDrawnTwiceAndSaved() {
		// A user with no saved pattern lands on the set-gesture screen, which login hands back.
		Activity set = login("demo", "123456");
		assertEquals("请设置手势密码", text(set, R.id.gv_textview));
		draw(set, "0125");
		assertEquals("请再次绘制解锁图案", text(set, R.id.gv_textview));
		draw(set, "0125");
		assertEquals("设置成功", text(set, R.id.gv_textview));
		assertEquals("0125", pattern());
		assertTrue(MyApplication.IsLockPattern(set));
		assertTrue(set.isFinishing());
	}

	@Test
	public void gestureCheckOnReturnFromBackgroundAndForgot() {
		login("demo", "123456");
		// Saving a pattern first makes the app ask for it when it returns from the background.
		LockPatternUtils.saveLockPattern(MyApplication.gainContext(), "gesture_key", "0125");
		ActivityController<Minetouzi> investments = Robolectric.buildActivity(Minetouzi.class).setup();
		// The process list must show the app cached before it stops and in front again before it
		// restarts, or no check is started on resume.
		sendAppToBackground(true);
		investments.pause().stop();
		sendAppToBackground(false);
		investments.restart().start().resume();
		CheckoutGestureLockActivity check = next(investments.get(), CheckoutGestureLockActivity.class);
		draw(check, "0125");
		// A right pattern closes the check and keeps the user logged in.
		assertEquals("密码正确", text(check, R.id.textview));
		assertTrue(check.isFinishing());
		assertTrue(MyApplication.getFlage());

		// The same stop and start, with the app never reported cached, must start nothing.
		investments.pause().stop().restart().start().resume();
		assertNull("no check without going to the background", shadowOf(investments.get()).getNextStartedActivity());

		CheckoutGestureLockActivity again = open(CheckoutGestureLockActivity.class);
		// Forgetting the pattern opens login, deletes the stored pattern and logs out.
		click(again, R.id.gesturepwd_unlock_forget);
		next(again, LoginActivity.class);
		assertEquals("", pattern());
		assertFalse(MyApplication.getFlage());
	}

	@Test
	public void rightPatternFromTheSecurityCentreClearsTheLock() {
		login("demo", "123456");
		LockPatternUtils.saveLockPattern(MyApplication.gainContext(), "gesture_key", "0125");
		Mineshezi settings = open(Mineshezi.class);
		tap(settings, R.id.mine_shezi_lv, 3);
		Mineshezianquan security = next(settings, Mineshezianquan.class);
		// With a pattern saved, row 5 asks for it first; drawing it right clears the pattern and
		// goes back to the security centre.
		tap(security, R.id.mine_shezi_anquan_listview, 5);
		CheckoutGestureLockActivity check = next(security, CheckoutGestureLockActivity.class);
		draw(check, "0125");
		next(check, Mineshezianquan.class);
		assertEquals("", pattern());
	}

	// ----- rules -----

	@Test
	public void gesturePatternNeedsFourPointsAndAMismatchStartsOver() {
		Activity set = login("demo", "123456");
		// Fewer than 4 points are refused on the first draw and keep the first prompt.
		draw(set, "012");
		assertEquals("输入的个数不能低于4个", text(set, R.id.gv_textview));
		draw(set, "0125");
		// A short second draw is refused without losing the first pattern; only the full mismatch
		// 01258 starts over.
		draw(set, "012");
		assertEquals("输入的个数不能低于4个", text(set, R.id.gv_textview));
		draw(set, "01258");
		assertEquals("请设置手势密码", text(set, R.id.gv_textview));
		draw(set, "3678");
		// Same points in another order is a mismatch too: it starts over and saves nothing.
		draw(set, "3876");
		assertEquals("请设置手势密码", text(set, R.id.gv_textview));
		assertEquals("", pattern());
		// Point 6 is drawn twice in 3-6-7-8-6 but counts once, so it records 3678 and the next
		// 3678 matches.
		draw(set, "36786");
		draw(set, "3678");
		assertEquals("设置成功", text(set, R.id.gv_textview));
		assertEquals("3678", pattern());
	}

	@Test
	public void threeWrongPatternsLogOutToTheLoginScreen() {
		login("demo", "123456");
		LockPatternUtils.saveLockPattern(MyApplication.gainContext(), "gesture_key", "0125");
		CheckoutGestureLockActivity check = open(CheckoutGestureLockActivity.class);
		// Each wrong draw uses one of 3 tries, even the 2-point "01"; nothing opens until the
		// third.
		draw(check, "0124");
		assertEquals("密码错误，您还可以输入2次", text(check, R.id.textview));
		draw(check, "01");
		assertEquals("密码错误，您还可以输入1次", text(check, R.id.textview));
		assertNull(shadowOf(check).peekNextStartedActivity());
		// 5210 holds the right points in reverse, which still counts as wrong.
		draw(check, "5210");
		assertEquals("错误次数超过3次，请重新登录", toast());
		next(check, LoginActivity.class);
		assertTrue(check.isFinishing());
		assertFalse(MyApplication.getFlage());
		assertEquals("", MyApplication.getUserKey());

		LockPatternUtils.ClearAll(MyApplication.gainContext());
		// With every stored pattern cleared, the check screen closes as soon as it opens.
		assertTrue("with no pattern the check closes", open(CheckoutGestureLockActivity.class).isFinishing());
	}

	@Test
	public void backOnTheLockLogsOutEvenOfflineAndOpensTheLoginScreen() {
		login("demo", "123456");
		LockPatternUtils.saveLockPattern(MyApplication.gainContext(), "gesture_key", "0125");
		// No active network: back on the lock must still log out on the device.
		shadowOf((ConnectivityManager) MyApplication.gainContext().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		CheckoutGestureLockActivity check = open(CheckoutGestureLockActivity.class);
		check.onBackPressed();
		next(check, LoginActivity.class);
		assertTrue(check.isFinishing());
		assertFalse(MyApplication.getFlage());
		assertEquals("", MyApplication.getUserKey());

		CheckoutGestureLockActivity again = open(CheckoutGestureLockActivity.class); // no user name now
		again.onBackPressed();
		next(again, LoginActivity.class);
		assertTrue(again.isFinishing());
	}

	@Test
	public void settingsAndSecurityRowsFollowTheirPositionWhenReused() {
		Mineshezianquan security = security("demo");
		ListView rows = (ListView) security.findViewById(R.id.mine_shezi_anquan_listview);
		// reused(list, a, b) builds the row view for position a and asks for position b in it, as
		// the test name has it; row 0 alone shows the kong spacer and row 5 alone the switch.
		assertEquals(View.VISIBLE, reused(rows, 0, 1).findViewById(R.id.mine_shezi_anquan_kong).getVisibility());
		assertEquals(View.GONE, reused(rows, 1, 0).findViewById(R.id.mine_shezi_anquan_kong).getVisibility());
		assertEquals(View.VISIBLE, reused(rows, 0, 5).findViewById(R.id.wiperswitch).getVisibility());
		assertEquals(View.GONE, reused(rows, 5, 0).findViewById(R.id.wiperswitch).getVisibility());
		LockPatternUtils.saveLockPattern(MyApplication.gainContext(), "gesture_key", "0125");
		ImageView lock = (ImageView) reused(rows, 5, 5).findViewById(R.id.wiperswitch);
		// Once a pattern is saved, row 5 shows the switch drawn from touch_on.
		assertEquals(R.drawable.touch_on, shadowOf(lock.getDrawable()).getCreatedFromResId());

		ListView settings = (ListView) open(Mineshezi.class).findViewById(R.id.mine_shezi_lv);
		assertEquals("帮助中心", text(reused(settings, 1, 4), R.id.mine_shezi_type));
		// A row 1 view reused for row 2 must show the same textView1 text as a freshly made row 2.
		assertEquals(text(row(settings, 2), R.id.textView1), text(reused(settings, 1, 2), R.id.textView1));
		assertEquals(View.GONE, reused(settings, 1, 6).findViewById(R.id.imageView1).getVisibility());
	}

	@Test
	public void loginPasswordChangeChecksItsFieldsAndTheOldPassword() {
		Mineshezianquan security = security("demo");
		tap(security, R.id.mine_shezi_anquan_listview, 2);
		Mineshezianquanxiugai change = next(security, Mineshezianquanxiugai.class);
		// The checks run in order: old password empty, its format (6-12 letters, underscores or
		// digits, so "12345" fails), new password empty, then the two new ones equal; only then
		// does the server judge the old password.
		click(change, R.id.button1);
		assertEquals("请输入旧密码！", toast());
		type(change, R.id.editText1, "12345");
		click(change, R.id.button1);
		assertEquals("密码只能由6-12个字符的英文字母、下划线或数字组成!", toast());
		type(change, R.id.editText1, "654321");
		click(change, R.id.button1);
		assertEquals("请输入新密码！", toast());
		type(change, R.id.editText2, "abcdef");
		type(change, R.id.editText3, "abcdeg");
		click(change, R.id.button1);
		assertEquals("两次输入密码不一致！", toast());
		type(change, R.id.editText3, "abcdef");
		click(change, R.id.button1);
		waitForToast("原密码错误");
		// A wrong old password leaves the user logged in.
		assertTrue(MyApplication.getFlage());
	}

	@Test
	public void tradePasswordNeedsACodeSentToTheAccountMobileAndTwoEqualPasswords() {
		Mineshezianquan security = security("demo");
		tap(security, R.id.mine_shezi_anquan_listview, 3);
		Mineshezianquanjiaoyi sms = next(security, Mineshezianquanjiaoyi.class);
		type(sms, R.id.etjy_mobile, "13800000000");
		type(sms, R.id.etjy_code, "123456");
		click(sms, R.id.btn_jy_next);
		// Next is refused until a code has been requested, whatever was typed.
		assertEquals("请先获取验证码！", toast());
		type(sms, R.id.etjy_mobile, "13900000001");
		click(sms, R.id.btn_jy_getcode);
		// The backend refuses to send a code to a number that is not the account's.
		waitForToast("请输入您账户绑定的手机号码");
		type(sms, R.id.etjy_mobile, "13800000000");
		click(sms, R.id.btn_jy_getcode);
		waitForToast("获取验证码成功");
		// Picks a six-digit code sure to differ from the one sent, since the only clash, 000000,
		// switches to 111111.
		type(sms, R.id.etjy_code, "000000".equals(server.state().lastSmsCode("13800000000")) ? "111111" : "000000");
		click(sms, R.id.btn_jy_next);
		waitForToast("验证码错误");
		assertNull(shadowOf(sms).peekNextStartedActivity());

		// The set screen is opened directly to check that two unequal passwords are refused.
		Mineshezianquanjiaoyione set = open(Mineshezianquanjiaoyione.class);
		type(set, R.id.editText2, "778899");
		type(set, R.id.editText3, "778890");
		click(set, R.id.button1);
		assertEquals("两次输入密码不一致！", toast());
	}

	@Test
	public void realNameAndMobileChangeCheckTheIdNumber() {
		Mineshezianquan security = security("zhaoliu");
		Mineshezianquanshiming form = open(Mineshezianquanshiming.class);
		// The form checks, in order, a name, an ID number, the ID's format (19 characters fail),
		// and then the server, which refuses an ID already certified.
		click(form, R.id.button1);
		assertEquals("请输入身份证姓名!", toast());
		type(form, R.id.editText2, "赵六");
		click(form, R.id.button1);
		assertEquals("请输入身份证号码!", toast());
		type(form, R.id.editText3, "11010119900307987X1");
		click(form, R.id.button1);
		assertEquals("请输入正确的身份证号码!", toast());
		type(form, R.id.editText3, "310101198505052345");
		click(form, R.id.button1);
		waitForToast("该身份证号已被认证");

		// Row 4 for an uncertified user also prompts for certification first.
		tap(security, R.id.mine_shezi_anquan_listview, 4);
		dialog(R.id.textView2, "请先实名认证");

		Mineshezianquanshouji identity = open(Mineshezianquanshouji.class);
		type(identity, R.id.editText1, "11010119900307");
		click(identity, R.id.button1);
		// A 14-digit ID is refused on the device.
		assertEquals("请输入正确的身份证号", toast());
	}
}
