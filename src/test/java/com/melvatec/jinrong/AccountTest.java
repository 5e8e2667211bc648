/*
 * Robolectric tests that drive the account screens as a user would. They check both the session
 * MyApplication holds and what the server reports for it. The flows cover login, registration with
 * the texted code, finding and resetting the password, logout from settings, and being signed out
 * by a login elsewhere. The rule tests check request signing and each screen's refusal messages.
 * Typing, clicking, waiting and toast helpers come from the base class, while call posts a body
 * straight to the user service through ToolUtits.httpToJosn and parses the reply.
 */
package com.melvatec.jinrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import com.melvatec.jinrong.activity.Mineshezi;
import com.melvatec.jinrong.info.AgreementActivity;
import com.melvatec.jinrong.info.FindpasswordActivity;
import com.melvatec.jinrong.info.LoginActivity;
import com.melvatec.jinrong.info.RegistActivity;
import com.melvatec.jinrong.info.ResetpassActivity;
import com.melvatec.jinrong.utils.ToolUserRequest;
import com.melvatec.jinrong.utils.ToolUtits;
import com.melvatec.jinrong.widget.gesturelock.SetGestureLockActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Login, register, find and reset the password, logout and the forced logout; the rules they rest on. */
public class AccountTest extends AppTest {
	/**
	 * ToolUtits.serverUrl replaces the scheme, host and port when the jinrong.server property is
	 * set, and keeps the path and query.
	 */
	private static final String USER_SERVICE = "http://api.lender.example/API/WebAPI/UserService";

	@Test
	public void logInByPhoneStoresTheSession() throws Exception {
		// The screen started after a successful login is expected to carry success "true" in its
		// intent.
		Activity next = login("13800000000", "123456");
		assertEquals("true", next.getIntent().getStringExtra("success"));
		assertEquals("demo", MyApplication.getUserName());
		assertEquals("13800000000", MyApplication.getPhone());
		// Both further profile fields must come back non-empty from the login.
		assertFalse(MyApplication.getEssenceNum().isEmpty() || MyApplication.getRegisterDate().isEmpty());
		// signedIn asks the server for user centre data with the stored key, so this proves the
		// key is a live session, not just a stored string.
		assertTrue(signedIn(MyApplication.getUserKey(), "demo"));
	}

	@Test
	public void registerWithTheTextedCodeThenLogIn() throws Exception {
		LoginActivity loginScreen = open(LoginActivity.class);
		click(loginScreen, R.id.login_regist);
		RegistActivity regist = next(loginScreen, RegistActivity.class);
		click(regist, R.id.textView5);
		AgreementActivity agreement = next(regist, AgreementActivity.class);
		// The agreement page loads from the app's assets, and the asset file itself must contain
		// the agreement title.
		assertEquals("file:///android_asset/protocol.html",
				shadowOf((WebView) agreement.findViewById(R.id.webview)).getLastLoadedUrl());
		try (InputStream in = agreement.getAssets().open("protocol.html")) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("用户注册协议"));
		}

		// register requests a code, reads it back from the server state and submits. A successful
		// registration moves on to setting a gesture, with register set to "true".
		register(regist, "15800001001", "abc123");
		Activity next = next(regist, SetGestureLockActivity.class);
		assertEquals("true", next.getIntent().getStringExtra("register"));
		String user = MyApplication.getUserName();
		assertTrue(signedIn(MyApplication.getUserKey(), user));

		// setFlage(false) is one of the steps ToolUtits.logout takes; logging in again by phone
		// and password must reach the user name that registration created.
		MyApplication.setFlage(false);
		login("15800001001", "abc123");
		assertEquals(user, MyApplication.getUserName());
	}

	@Test
	public void findAndResetThePasswordThenOnlyTheNewOneLogsIn() {
		LoginActivity loginScreen = open(LoginActivity.class);
		click(loginScreen, R.id.login_forget);
		FindpasswordActivity find = next(loginScreen, FindpasswordActivity.class);
		type(find, R.id.editText1, "13800000000");
		click(find, R.id.shouji_huoqu);
		waitForToast("获取验证码成功");
		// After a code is sent, the button turns into a countdown that starts at 180 seconds.
		assertEquals("180秒后可重发", text(find, R.id.shouji_huoqu));
		type(find, R.id.editText2, server.state().lastSmsCode("13800000000"));
		click(find, R.id.button1);
		// Checking the code takes a server round trip, so the test waits for the next screen
		// instead of asserting at once.
		waitFor("the reset screen", () -> shadowOf(find).peekNextStartedActivity() != null);
		ResetpassActivity reset = next(find, ResetpassActivity.class);
		type(reset, R.id.editText1, "newpass1");
		type(reset, R.id.editText2, "newpass1");
		click(reset, R.id.button1);
		waitForToast("密码重置成功，请重新登录");
		LoginActivity again = next(reset, LoginActivity.class);

		// The old password must now be refused, and only then does the new one log in.
		type(again, R.id.tx_username, "demo");
		type(again, R.id.tx_password, "123456");
		click(again, R.id.button1);
		waitForToast("用户名或密码错误");
		login("demo", "newpass1");
	}

	@Test
	public void logoutFromSettingsEndsTheSession() throws Exception {
		login("demo", "123456");
		String key = MyApplication.getUserKey();
		MainActivity main = open(MainActivity.class);
		click(main, R.id.rl_me);
		waitFor("the account overview", () -> "demo".equals(text(main, R.id.mine)));
		// The index is a position in the account list's adapter, so adding rows above it moves
		// this target.
		tap(main, R.id.mine_listview, 6); // 设置与帮助
		Mineshezi settings = next(main, Mineshezi.class);
		click(settings, R.id.button1);
		// dialog finds the showing dialog by its message, which here begins with a space, and
		// clicking sure runs the logout.
		dialog(R.id.textView2, " 退出登录？").findViewById(R.id.sure).performClick();

		// The local fields are checked at once; the server side is polled below, because the
		// logout request may complete later.
		assertEquals("", MyApplication.getUserKey());
		assertEquals("", MyApplication.getUserName());
		assertFalse(MyApplication.getFlage());
		assertTrue(settings.isFinishing());
		waitFor("the stand-in to end the session", () -> !signedIn(key, "demo"));
	}

	@Test
	public void aLoginOfTheSameUserElsewhereLogsThisSessionOut() throws Exception {
		login("demo", "123456");
		// The same user logs in again directly, signed with ToolUtits.UserKey, and the test
		// expects this to end the app's session on the server.
		call(ToolUserRequest.requestLogin(ToolUtits.UserKey, "demo", "123456")); // the same user logs in elsewhere

		MainActivity main = open(MainActivity.class);
		click(main, R.id.rl_me);
		// The next request from the account tab meets the ended session. The app then clears its
		// fields and starts LoginActivity from the application context, which needs
		// FLAG_ACTIVITY_NEW_TASK.
		waitForToast("您的账号已在其他设备登录，请重新登录！");
		assertEquals("", MyApplication.getUserKey());
		assertEquals("", MyApplication.getUserName());
		assertFalse(MyApplication.getFlage());
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	// ----- rules -----

	@Test
	public void requestsCarryTheFieldsEncodedAndSignedOverTheSortedNonNullFields() throws Exception {
		// The HashMap has no order and holds a null value, so one expected string covers both
		// rules: keys sorted and the null field left out. The expected signature is the lowercase
		// hex MD5 of the joined fields plus &key= and the key.
		Map<String, String> fields = new HashMap<String, String>();
		fields.put("userName", "demo");
		fields.put("nickName", "小明");
		fields.put("none", null);
		assertEquals(md5("nickName=小明&userName=demo&key=k1"), ToolUtits.sortMapByKey(fields, "k1"));

		// requestLogin is checked layer by layer: the method name, dataList Base64-decoded back to
		// the field JSON, then dataMD5. Finally the server must accept the body.
		JSONObject body = new JSONObject(ToolUserRequest.requestLogin(ToolUtits.UserKey, "demo", "123456"));
		assertEquals("Login", body.getString("method"));
		JSONObject data = new JSONObject(new String(Base64.getDecoder().decode(body.getString("dataList")),
				StandardCharsets.UTF_8));
		assertEquals("demo", data.getString("userName"));
		assertEquals("123456", data.getString("password"));
		assertEquals(md5("password=123456&userName=demo&key=jinrong-public-key"), body.getString("dataMD5"));
		assertEquals("true", call(body.toString()).getString("Result"));
	}

	private static String md5(String s) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
			// %02x keeps the leading zero of each byte, so byte 0x0a gives "0a" and the hex always
			// has 32 characters.
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}

	@Test
	public void loginRefusesEmptyFieldsAndAWrongPassword() {
		LoginActivity screen = open(LoginActivity.class);
		// Empty-field checks are local and toast at once; only the wrong password needs the
		// server, hence waitForToast there.
		click(screen, R.id.button1);
		assertEquals("请输入用户名或手机号码", toast());
		type(screen, R.id.tx_username, "13800000000");
		click(screen, R.id.button1);
		assertEquals("请输入密码", toast());
		type(screen, R.id.tx_password, "654321");
		click(screen, R.id.button1);
		waitForToast("用户名或密码错误");
		// A refused login leaves no key, no flag and no next screen.
		assertEquals("", MyApplication.getUserKey());
		assertFalse(MyApplication.getFlage());
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void registerChecksItsFieldsAndTheCodeAndSendsReferrerAndVoucher() throws Exception {
		RegistActivity regist = open(RegistActivity.class);
		// Unticking the agreement first leaves the register button disabled; the code button below
		// still checks the phone field on its own.
		click(regist, R.id.imageView2); // the agreement unticked before typing
		click(regist, R.id.shouji_huoqu);
		assertEquals("请输入手机号码！", toast());
		// A seven-digit number is refused locally; an already registered number is refused by the
		// server.
		type(regist, R.id.editText1, "1380000");
		click(regist, R.id.shouji_huoqu);
		assertEquals("请输入正确的手机号码！", toast());
		type(regist, R.id.editText1, "13800000000");
		click(regist, R.id.shouji_huoqu);
		waitForToast("该手机号码已注册");

		type(regist, R.id.editText1, "15800001002");
		type(regist, R.id.editText2, "000000");
		// Five characters is below the six-to-twelve rule checked when the button is pressed.
		type(regist, R.id.editText3, "abc12");
		assertFalse(regist.findViewById(R.id.registbtn).isClickable());
		click(regist, R.id.imageView2); // ticked again: the button works
		assertTrue(regist.findViewById(R.id.registbtn).isClickable());
		click(regist, R.id.registbtn);
		assertEquals("密码只能由6-12个字符的英文字母、下划线或数字组成！", toast());
		type(regist, R.id.editText3, "abc123");
		click(regist, R.id.registbtn);
		// The typed code was never requested. The refusal comes through waitForToast, and
		// afterwards the latest dialog must not be showing.
		waitForToast("请先获取验证码");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// referrer and voucher both typed
		type(regist, R.id.editText4, "demo");
		// After this registration, the new user must hold the registration coupon, and demo's
		// invite list must name the new account by its phone number.
		type(regist, R.id.editText5, "HB2024");
		register(regist, "15800001002", "abc123");
		assertTrue(coupons().contains("注册红包"));
		// Reading demo's invite list needs demo's session, so the flag is cleared and demo logs
		// in.
		MyApplication.setFlage(false);
		login("demo", "123456");
		assertTrue(call(ToolUserRequest.requestInviteFriends(MyApplication.getUserKey(), "demo", "1", "10"))
				.toString().contains("jr15800001002"));

		// only the voucher typed: the app sends it as the referrer and the stand-in takes it as the voucher
		RegistActivity second = open(RegistActivity.class);
		// With the referrer field left empty, the coupon must still be granted.
		type(second, R.id.editText5, "HB2024");
		register(second, "15800001003", "abc123");
		assertTrue(coupons().contains("注册红包"));

		RegistActivity third = open(RegistActivity.class);
		// An unknown referrer is refused by the server only at registration, after a valid code
		// has been typed.
		type(third, R.id.editText4, "nobody");
		type(third, R.id.editText1, "15800001004");
		click(third, R.id.shouji_huoqu);
		waitForToast("获取验证码成功");
		type(third, R.id.editText2, server.state().lastSmsCode("15800001004"));
		type(third, R.id.editText3, "abc123");
		click(third, R.id.registbtn);
		waitForToast("推荐人不存在");
	}

	@Test
	public void findAndResetRefuseWrongInput() {
		FindpasswordActivity find = open(FindpasswordActivity.class);
		click(find, R.id.button1);
		// Local checks come first: the phone, then the code, each toasting before any request is
		// made.
		assertEquals("请输入手机号码!", toast());
		type(find, R.id.editText1, "13800000000");
		click(find, R.id.button1);
		assertEquals("请输入验证码!", toast());
		type(find, R.id.editText1, "13600000000");
		click(find, R.id.shouji_huoqu);
		waitForToast("该手机号码未注册");
		type(find, R.id.editText1, "13800000000");
		click(find, R.id.shouji_huoqu);
		waitForToast("获取验证码成功");
		String code = server.state().lastSmsCode("13800000000");
		// Picks a code that surely differs from the one sent, whatever it was.
		type(find, R.id.editText2, code.equals("000000") ? "111111" : "000000");
		click(find, R.id.button1);
		waitForToast("验证码错误");

		// The reset screen is opened directly with only the phone extra, so no verification came
		// before it. Once every local check passes, the server answers with the expired-code
		// refusal.
		ResetpassActivity reset = open(ResetpassActivity.class, new Intent().putExtra("phone", "13800000000"));
		click(reset, R.id.button1);
		assertEquals("请输入新密码!", toast());
		type(reset, R.id.editText1, "abc12");
		click(reset, R.id.button1);
		assertEquals("密码只能由6-12个字符的英文字母、下划线或数字组成", toast());
		type(reset, R.id.editText1, "abc123");
		click(reset, R.id.button1);
		assertEquals("请再次输入新密码！", toast());
		// Thirteen characters is over the twelve limit, so the length rule is tested at both ends,
		// here with the two fields matching.
		type(reset, R.id.editText1, "abc1234567890");
		type(reset, R.id.editText2, "abc1234567890");
		click(reset, R.id.button1);
		assertEquals("密码只能由6-12个字符的英文字母、下划线或数字组成", toast());
		type(reset, R.id.editText1, "abc123");
		// Whether the two entries match is checked only after the first field passes the rules.
		type(reset, R.id.editText2, "abc124");
		click(reset, R.id.button1);
		assertEquals("两次输入的密码不一致！", toast());
		type(reset, R.id.editText2, "abc123");
		click(reset, R.id.button1);
		waitForToast("验证码已失效，请重新获取");
	}

	@Test
	public void resetWithoutANetworkClosesItsLoading() {
		ResetpassActivity reset = open(ResetpassActivity.class, new Intent().putExtra("phone", "13800000000"));
		// With no active network, the screen must refuse before posting and leave no loading
		// dialog showing.
		shadowOf((ConnectivityManager) MyApplication.gainContext().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		type(reset, R.id.editText1, "abc123");
		type(reset, R.id.editText2, "abc123");
		click(reset, R.id.button1);
		assertEquals("当前网络不可用", toast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	// ----- helpers -----

	/** Gets the texted code and registers on the open screen, as a user would; waits for the session. */
	private void register(RegistActivity regist, String mobile, String password) {
		type(regist, R.id.editText1, mobile);
		click(regist, R.id.shouji_huoqu);
		waitForToast("获取验证码成功");
		type(regist, R.id.editText2, server.state().lastSmsCode(mobile));
		type(regist, R.id.editText3, password);
		// Drains intents queued by earlier screens, so the wait below sees only the one this
		// registration starts.
		while (shadowOf(regist).getNextStartedActivity() != null) {
			// screens started earlier are not this registration's
		}
		click(regist, R.id.registbtn);
		// peek leaves the started intent in place for the caller's next() to take.
		waitFor("registration of " + mobile, () -> shadowOf(regist).peekNextStartedActivity() != null);
	}

	/** The coupons of the session's user, as ActivityAwards lists them. */
	private String coupons() throws Exception {
		return call(ToolUserRequest.requestActivityAwards(MyApplication.getUserKey(), MyApplication.getUserName()))
				.toString();
	}

	/** Whether the stand-in takes the key as the session of the user. */
	private boolean signedIn(String key, String user) {
		try {
			// A failed call becomes an unchecked exception, so signedIn can run inside the waitFor
			// lambdas.
			return call(ToolUserRequest.requestGetUserCenterData(key, user)).getString("Result").equals("true");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static JSONObject call(String body) throws Exception {
		// An unreachable server yields "", which new JSONObject rejects with a JSONException, so a
		// failed call shows up as an exception, not as a false result.
		return new JSONObject(ToolUtits.httpToJosn(USER_SERVICE, body));
	}
}
