/*
 * Robolectric tests that drive the recharge, withdrawal, withdrawal history, bank card binding and
 * ChinaPay check screens against a test server, whose balances and SMS codes are read back through
 * server.state(). Each test logs in, opens the Mine tab through the helpers below and walks the
 * screens by clicks and taps. Before asserting, it waits for a loading overlay (R.id.laout) to go
 * GONE, for a toast or for a started activity. Navigation, typing and waiting come from AppTest.
 * This class adds helpers for finding dialogs and popups, turning wheels, and reading the pay
 * order from the "MobileSecurePayer" log tag.
 */
package com.melvatec.jinrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chinapay.authplugin.activity.Initialize;
import com.melvatec.jinrong.activity.Minechongzhi;
import com.melvatec.jinrong.activity.Mineshezhibank;
import com.melvatec.jinrong.activity.MineshezhibankRequestcode;
import com.melvatec.jinrong.activity.Mineshezhibankone;
import com.melvatec.jinrong.activity.Mineshezi;
import com.melvatec.jinrong.activity.Mineshezianquanshiming;
import com.melvatec.jinrong.activity.Withdrawals;
import com.melvatec.jinrong.activity.WithdrawalsHistory;
import com.melvatec.jinrong.activityforpay.RechargeActivity;
import com.melvatec.jinrong.adapter.MineshezhibanklvAdater;
import com.melvatec.jinrong.pay.secure.demo.env.EnvConstants;
import com.melvatec.jinrong.widget.WheelView;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.ServerSocket;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Recharge, withdrawal and its history, binding and viewing a bank card, the ChinaPay check. */
public class MoneyTest extends AppTest {

	// ----- jobs -----

	@Test
	public void rechargeHandsThePayOrderToThePayerWhoseUnpaidAnswerChangesNothing() throws Exception {
		// ready() returns only once the real name, the card and the pay key have loaded, so the
		// click below hits a fully set up screen.
		Minechongzhi screen = ready(recharge("demo"));
		assertEquals("6222 **** **** 3445", text(screen, R.id.chongzhi_account));
		// Snapshot of the total, so the last assert can show that a payer answer other than
		// success leaves the total untouched.
		String total = MyApplication.getAccountTotal();
		type(screen, R.id.chongzhi_money, "500");
		click(screen, R.id.btn_recharge);
		// payOrder() fails unless exactly one order was logged, so this also proves a single click
		// sends a single order.
		JSONObject order = payOrder();
		assertEquals("500", order.getString("money_order"));
		assertEquals("6222020200112233445", order.getString("card_no"));
		assertEquals("王小明", order.getString("acct_name"));
		// The button is clickable again after the order is handed over, and no success dialog
		// shows.
		assertTrue(screen.findViewById(R.id.btn_recharge).isClickable());
		assertNull(dialog());
		// The server balance stays at 50000.00 because nothing was paid.
		assertEquals(new BigDecimal("50000.00"), server.state().balance("demo"));
		assertEquals(total, MyApplication.getAccountTotal());
	}

	@Test
	public void withdrawalLowersWhatCanBeWithdrawnAndOpensTheHistory() {
		Withdrawals screen = withdraw("1000");
		waitForToast("提现申请已提交，请等待处理");
		// The history screen is started only after the toast, so the test polls for it rather than
		// checking right away.
		waitFor("history", () -> shadowOf(screen).peekNextStartedActivity() != null);
		next(screen, WithdrawalsHistory.class);
		// 50000.00 − 1000 = 49000.00 on the server.
		assertEquals(new BigDecimal("49000.00"), server.state().balance("demo"));
	}

	@Test
	public void historyShowsTheWithdrawalInProcessAndCancellingGivesTheMoneyBack() {
		Withdrawals withdrawals = withdraw("1000");
		waitFor("history", () -> shadowOf(withdrawals).peekNextStartedActivity() != null);
		WithdrawalsHistory history = next(withdrawals, WithdrawalsHistory.class);
		// Two rows are expected: the new withdrawal first, then an earlier one already paid out.
		waitFor("rows", () -> rows(history.listView) == 2);
		View first = row(history.listView, 0);
		assertEquals("￥1000.00", text(first, R.id.drawals_money));
		assertEquals("撤销", text(first, R.id.withdrawals_btn));
		assertEquals("已打款", text(row(history.listView, 1), R.id.tv_withdrawals));
		// Cancelling the first row changes its status text and returns the 1000 to the server
		// balance.
		first.findViewById(R.id.withdrawals_btn).performClick();
		waitForToast("撤销提现成功");
		assertEquals("撤销提现", text(row(history.listView, 0), R.id.tv_withdrawals));
		assertEquals(new BigDecimal("50000.00"), server.state().balance("demo"));
	}

	@Test
	public void bindingACardThroughTheSmsCodeTheWheelsAndTheBranchSearch() {
		// wangwu has no bound card, so item 2 of the settings list leads to the SMS code screen;
		// for demo, the same tap opens the card view.
		Activity shezi = settings("wangwu");
		tap(shezi, R.id.mine_shezi_lv, 2);
		waitFor("code screen", () -> shadowOf(shezi).peekNextStartedActivity() != null);
		MineshezhibankRequestcode code = next(shezi, MineshezhibankRequestcode.class);
		type(code, R.id.et_mobile, "13700000002");
		click(code, R.id.shouji_huoqu);
		waitForToast("获取验证码成功");
		// The expected code is taken from the server's record of the last SMS sent to this number.
		type(code, R.id.IdentifyingCode, server.state().lastSmsCode("13700000002"));
		click(code, R.id.button1);
		waitFor("bank screen", () -> shadowOf(code).peekNextStartedActivity() != null);
		Mineshezhibank bank = next(code, Mineshezhibank.class);
		// Only the first character of the real name is shown; the rest is masked.
		assertEquals("王*", text(bank, R.id.bank_tv1));
		// Wheel indices map to the asserted values: bank wheel 1 → 中国工商银行, province wheel 1 → 天津市,
		// city wheel 0 → 天津市.
		pick(bank, R.id.bank_contian1, 1);
		pick(bank, R.id.bank_contian2, 1);
		pick(bank, R.id.bank_contian3, 0);
		assertEquals("中国工商银行", text(bank, R.id.bank_tv2));
		assertEquals("天津市", text(bank, R.id.bank_tv3));
		assertEquals("天津市", text(bank, R.id.bank_tv4));
		type(bank, R.id.bank_tv5, "6222020200998877665");
		// The current popup is remembered so the wait below can tell when the branch search has
		// opened a new one.
		PopupWindow before = latestPopup();
		type(bank, R.id.bank_tv6, "和平");
		waitFor("branches", () -> latestPopup() != before);
		// Takes the second branch in the search result.
		confirm(latestPopup(), 1);
		assertEquals("天津市和平营业部", text(bank, R.id.bank_tv6));
		type(bank, R.id.bank_tv7, "王五");
		click(bank, R.id.button1);
		waitForToast("绑定银行成功");
		Mineshezhibankone one = next(bank, Mineshezhibankone.class);
		// The bind screen finishes itself once it hands over to the card view.
		assertTrue(bank.isFinishing());
		waitFor("card", () -> one.findViewById(R.id.laout).getVisibility() == View.GONE);
		assertEquals("天津市和平营业部", text(one, R.id.bank_name));
		assertEquals("6222 **** **** 7665", text(one, R.id.bank_id));
	}

	@Test
	public void viewingTheBoundCard() {
		Activity shezi = settings("demo");
		tap(shezi, R.id.mine_shezi_lv, 2);
		waitFor("card screen", () -> shadowOf(shezi).peekNextStartedActivity() != null);
		Mineshezhibankone one = next(shezi, Mineshezhibankone.class);
		waitFor("card", () -> one.findViewById(R.id.laout).getVisibility() == View.GONE);
		assertEquals("中国工商银行北京西城支行", text(one, R.id.bank_name));
		assertEquals("6222 **** **** 3445", text(one, R.id.bank_id));
	}

	@Test
	public void chinaPayCheckStartsThePluginWithTheSignedXml() throws Exception {
		// Written in full because the unqualified MainActivity in this package is a different
		// screen.
		com.melvatec.jinrong.chinapaycheck.MainActivity check = open(com.melvatec.jinrong.chinapaycheck.MainActivity.class);
		waitFor("plugin", () -> shadowOf(check).peekNextStartedActivity() != null);
		Initialize plugin = next(check, Initialize.class);
		// The plugin screen shows the XML it received as the first child of its content view.
		String xml = ((TextView) ((ViewGroup) plugin.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
		assertTrue(xml, xml.contains("<CpPay application=\"LunchPay.Req\">"));
		assertTrue(xml, xml.contains("<appSysId>P2P-STANDIN-0001</appSysId>"));
		// An MD5 signature as 32 uppercase hex characters.
		assertTrue(xml, xml.matches("(?s).*<sign>[0-9A-F]{32}</sign>.*"));
		String url = ShadowLog.getLogsForTag("request url:").get(0).msg;
		// The logged request URL ends with reqdata as 256 uppercase hex characters.
		assertTrue(url, url.matches(".*&reqdata=[0-9A-F]{256}"));
		// RechargeActivity is only checked to open with its amount field.
		RechargeActivity recharge = open(RechargeActivity.class);
		assertTrue(recharge.findViewById(R.id.editText4) != null);
	}

	// ----- rules -----

	@Test
	public void rechargeAsksForTheRealNameAndTheCardFirst() {
		// zhaoliu has no real name yet, so the prompt sends the user to the real-name screen and
		// closes the recharge screen.
		assertEquals("请先实名认证", prompt(recharge("zhaoliu"), Mineshezianquanshiming.class));
		MyApplication.setFlage(false);
		// wangwu has a real name but no card, so the prompt leads to the SMS code screen.
		assertEquals("请先绑定银行卡", prompt(recharge("wangwu"), MineshezhibankRequestcode.class));
	}

	@Test
	public void payOrderIsSignedWithTheKeyFromGetPayKeyAndUnder100IsRefused() throws Exception {
		// Blanking both constants proves the partner id and the MD5 key used below come from the
		// server's pay key reply and not from EnvConstants.
		EnvConstants.PARTNER = EnvConstants.MD5_KEY = "";
		Minechongzhi screen = ready(recharge("demo"));
		// "." and 99.99 both get the minimum-amount toast, and no order is logged.
		type(screen, R.id.chongzhi_money, ".");
		click(screen, R.id.btn_recharge);
		assertEquals("请输入有效的金额，最小金额：100.00元！", toast());
		type(screen, R.id.chongzhi_money, "99.99");
		click(screen, R.id.btn_recharge);
		assertEquals("请输入有效的金额，最小金额：100.00元！", toast());
		assertTrue(ShadowLog.getLogsForTag("MobileSecurePayer").isEmpty());
		type(screen, R.id.chongzhi_money, "100");
		click(screen, R.id.btn_recharge);
		JSONObject order = payOrder();
		assertEquals("201408071000001546", order.getString("oid_partner"));
		assertEquals("MD5", order.getString("sign_type"));
		// A TreeMap sorts keys alphabetically. With "sign" removed, the content becomes e.g.
		// "a=1&b=2", and "&key=..." is appended before hashing.
		TreeMap<String, String> sorted = new TreeMap<>();
		for (Iterator<String> it = order.keys(); it.hasNext(); ) {
			String k = it.next();
			sorted.put(k, order.getString(k));
		}
		String sign = sorted.remove("sign");
		StringBuilder content = new StringBuilder();
		for (Map.Entry<String, String> e : sorted.entrySet()) {
			content.append(content.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
		}
		// md5() returns lowercase hex, so the app's sign must be lowercase too.
		assertEquals(md5(content + "&key=standin-md5-key"), sign);
	}

	@Test
	public void bankFormRowsFollowTheirPositionWhenReused() {
		// The rows are built directly through the adapter, with no screen open.
		Context app = RuntimeEnvironment.getApplication();
		List<String> labels = Arrays.asList("开户信息", "开户人", "身份证号", "银行卡号", "开户银行", "开户省市", "开户支行", "验证码");
		String[] hints = labels.stream().map(l -> "请输入" + l).toArray(String[]::new);
		ListView lv = new ListView(app);
		lv.setAdapter(new MineshezhibanklvAdater(app, labels, hints));
		// Position 0 is the head row: only its head part shows and it carries the first label.
		View head = reused(lv, 1, 0);
		assertEquals(View.VISIBLE, head.findViewById(R.id.mine_shezhi_bank_head).getVisibility());
		assertEquals(View.GONE, head.findViewById(R.id.mine_shezhi_bank_body).getVisibility());
		assertEquals("开户信息", text(head, R.id.textView1));
		View body = reused(lv, 0, 1);
		assertEquals(View.GONE, body.findViewById(R.id.mine_shezhi_bank_head).getVisibility());
		assertEquals(View.VISIBLE, body.findViewById(R.id.mine_shezhi_bank_body).getVisibility());
		// Position 6 carries label 6 and the hint "请输入" + label, even when built from another
		// row's view.
		View last = reused(lv, 4, 6);
		assertEquals("开户支行", text(last, R.id.textView5));
		assertEquals("请输入开户支行", ((TextView) last.findViewById(R.id.textView6)).getHint().toString());
		// Position 5 shows the body part with its last part hidden.
		body = reused(lv, 6, 5);
		assertEquals(View.GONE, body.findViewById(R.id.mine_shezhi_bank_last).getVisibility());
		assertEquals(View.VISIBLE, body.findViewById(R.id.mine_shezhi_bank_body).getVisibility());
	}

	@Test
	public void withdrawalChecksAmountAndTradePassword() {
		Withdrawals screen = withdrawals("demo");
		// The cases run in order: empty, a bare dot, 99 below the 100 minimum, and 50000.01, which
		// is one cent above the available 50000.00. After these come an empty password and a wrong
		// one, since the right one is 654321.
		tryWithdraw(screen, "", "", "请输入有效金额！");
		tryWithdraw(screen, ".", "654321", "请输入有效金额！");
		tryWithdraw(screen, "99", "654321", "提现每笔最低为100元！");
		tryWithdraw(screen, "50000.01", "654321", "当前可提现金额50000.00元！");
		tryWithdraw(screen, "100", "", "请输入交易密码");
		tryWithdraw(screen, "100", "111111", "交易密码错误");
		// No refused attempt deducts anything.
		assertEquals(new BigDecimal("50000.00"), server.state().balance("demo"));
	}

	@Test
	public void cardChecksCodeHolderNameAndCardNumber() {
		login("wangwu", "123456");
		MineshezhibankRequestcode code = open(MineshezhibankRequestcode.class);
		type(code, R.id.et_mobile, "13700000002");
		click(code, R.id.shouji_huoqu);
		waitForToast("获取验证码成功");
		String sent = server.state().lastSmsCode("13700000002");
		// Picks a code that is sure to differ from the one sent.
		type(code, R.id.IdentifyingCode, sent.equals("000000") ? "111111" : "000000");
		click(code, R.id.button1);
		waitForToast("验证码错误");
		// The holder name check compares against this real name.
		MyApplication.setName("王五");
		Mineshezhibank bank = open(Mineshezhibank.class);
		// An empty form stops first at the bank choice.
		click(bank, R.id.button1);
		assertEquals("请选择开户银行！", toast());
		// The province is picked before the bank, so the city wheel must follow the province
		// chosen earlier.
		pick(bank, R.id.bank_contian2, 1);
		pick(bank, R.id.bank_contian1, 0);
		pick(bank, R.id.bank_contian3, 0);
		assertEquals("天津市", text(bank, R.id.bank_tv4)); // the city wheel lists the chosen province's cities
		// 王六 differs from the real name 王五.
		type(bank, R.id.bank_tv7, "王六");
		click(bank, R.id.button1);
		assertEquals("持卡人姓名应和真实姓名一致", toast());
		// The 15-digit card number is rejected by the branch arrow, before any branch search.
		type(bank, R.id.bank_tv5, "622848001001234");
		click(bank, R.id.img_bank_branch_down);
		assertEquals("您输入的银行卡号位数不对", toast());
		type(bank, R.id.bank_tv7, "王五");
		click(bank, R.id.button1);
		// With the name corrected and no branch keyword typed, submitting stops at the keyword
		// prompt.
		assertEquals("请输入支行片区地址关键字！", toast());
	}

	@Test
	public void aPaidRechargeAddsItsAmountToTheAccountTotalToTheCent() {
		Minechongzhi screen = ready(recharge("demo"));
		assertEquals("50000.00", MyApplication.getAccountTotal());
		type(screen, R.id.chongzhi_money, "137001.65");
		click(screen, R.id.btn_recharge);
		// the payment SDK's answer when the user has paid
		Handler payer = ReflectionHelpers.getField(screen, "mHandler");
		payer.obtainMessage(1, "{\"ret_code\":\"0000\",\"result_pay\":\"SUCCESS\",\"money_order\":\"137001.65\"}")
				.sendToTarget();
		dialog(R.id.textView2, "充值成功！");
		// 50000.00 + 137001.65 = 187001.65 exactly, with no rounding drift.
		assertEquals("187001.65", MyApplication.getAccountTotal());
	}

	@Test
	public void failedRequestsEndTheLoadingOfRechargeAndWithdrawalWithTheFailureMessage() {
		MainActivity main = mine("demo");
		Minechongzhi recharge;
		synchronized (server.state()) { // the server holds the real-name reply while the screen opens
			click(main, R.id.mine_chongzhi);
			recharge = next(main, Minechongzhi.class);
			System.setProperty("jinrong.server", "http://127.0.0.1:1"); // the requests after it find no server
		}
		// Each failed load must show the failure toast and hide the overlay.
		failedLoading(recharge); // the card check
		failedLoading(open(Minechongzhi.class)); // the real-name check
		// The withdrawal screen's own submit also fails, and afterwards its button is clickable
		// again.
		Withdrawals withdrawals = failedLoading(open(Withdrawals.class));
		type(withdrawals, R.id.withdraw_money, "100");
		type(withdrawals, R.id.withdraw_operate_pass, "654321");
		click(withdrawals, R.id.button1);
		waitForToast("请求数据失败！");
		assertTrue(withdrawals.findViewById(R.id.button1).isClickable());
	}

	@Test
	public void chinaPayCheckWaitsForASlowServerOffTheScreensThread() throws Exception {
		try (ServerSocket silent = new ServerSocket(0)) { // takes the connection, never answers
			System.setProperty("jinrong.server", "http://127.0.0.1:" + silent.getLocalPort());
			// Closing the socket after 3 s lets the hanging request end once the test is over.
			new Thread(() -> {
				try {
					Thread.sleep(3000);
					silent.close();
				} catch (InterruptedException | IOException e) {
					throw new RuntimeException(e);
				}
			}).start();
			long start = System.currentTimeMillis();
			open(com.melvatec.jinrong.chinapaycheck.MainActivity.class);
			// open() returns within 2 s even though the server stays silent for 3 s, so the
			// request does not block the main thread.
			assertTrue(System.currentTimeMillis() - start < 2000);
		}
	}

	// ----- helpers -----

	/** The screen once its loading has failed: the failure message shown and the loading overlay gone. */
	private static <T extends Activity> T failedLoading(T screen) {
		// The failure toast must appear first, then the overlay must be gone.
		waitForToast("请求数据失败！");
		assertEquals(View.GONE, screen.findViewById(R.id.laout).getVisibility());
		// Clearing the shown toasts means the next failedLoading call cannot match this same
		// toast.
		ShadowToast.reset();
		return screen;
	}

	/** Logs in and opens the Mine tab, once its account data has arrived. */
	private MainActivity mine(String user) {
		login(user, "123456");
		MainActivity main = open(MainActivity.class);
		click(main, R.id.rl_me);
		// The Mine tab shows the user name only after its account request has answered.
		waitFor("account data", () -> text(main, R.id.mine).equals(user));
		return main;
	}

	private Minechongzhi recharge(String user) {
		MainActivity main = mine(user);
		click(main, R.id.mine_chongzhi);
		return next(main, Minechongzhi.class);
	}

	/** The recharge screen once the real name, the card and the pay key have arrived. */
	private static Minechongzhi ready(Minechongzhi screen) {
		// The overlay hides only after the last of the three loads.
		waitFor("pay key", () -> screen.findViewById(R.id.laout).getVisibility() == View.GONE);
		return screen;
	}

	private Withdrawals withdrawals(String user) {
		MainActivity main = mine(user);
		click(main, R.id.mine_tixian);
		Withdrawals screen = next(main, Withdrawals.class);
		// Every withdrawal test starts from demo's 50000.00 available.
		waitFor("amounts", () -> screen.findViewById(R.id.laout).getVisibility() == View.GONE);
		assertEquals("￥50000.00", text(screen, R.id.edt_CanWithdrawAmt));
		return screen;
	}

	private Withdrawals withdraw(String amount) {
		Withdrawals screen = withdrawals("demo");
		type(screen, R.id.withdraw_money, amount);
		type(screen, R.id.withdraw_operate_pass, "654321");
		click(screen, R.id.button1);
		return screen;
	}

	private void tryWithdraw(Withdrawals screen, String amount, String pass, String toast) {
		type(screen, R.id.withdraw_money, amount);
		type(screen, R.id.withdraw_operate_pass, pass);
		click(screen, R.id.button1);
		waitForToast(toast);
	}

	/** The settings screen, opened from the last item of the Mine list. */
	private Activity settings(String user) {
		MainActivity main = mine(user);
		// Position 6 is the last item of the Mine list.
		tap(main, R.id.mine_listview, 6);
		return next(main, Mineshezi.class);
	}

	/** Waits for the prompt dialog of the screen, taps its confirm button and returns its text. */
	private static String prompt(Activity screen, Class<? extends Activity> opens) {
		// The dialog may show after the screen's requests answer, so the test polls for it.
		waitFor("prompt", () -> dialog() != null);
		Dialog d = dialog();
		String title = text(d, R.id.textView2);
		// Confirming must start the given screen and finish the current one.
		d.findViewById(R.id.sure).performClick();
		assertEquals(opens.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
		return title;
	}

	/** The app's own message dialog on show, if any. */
	private static Dialog dialog() {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			// Only dialogs that have the app's message view count, so other shown dialogs are
			// skipped.
			if (d.isShowing() && d.findViewById(R.id.textView2) != null) {
				return d;
			}
		}
		return null;
	}

	/** Opens a wheel popup by tapping the row, turns the wheel to the given item and confirms. */
	private static void pick(Activity a, int row, int index) {
		PopupWindow before = latestPopup();
		click(a, row);
		PopupWindow popup = latestPopup();
		// Opening the row must create a new popup and show it.
		assertTrue(popup != before && popup.isShowing());
		confirm(popup, index);
	}

	private static void confirm(PopupWindow popup, int index) {
		View content = popup.getContentView();
		WheelView wheel = (WheelView) content.findViewById(R.id.mine_shezi_bank_filter);
		// Index 0 confirms the item the wheel starts on, with no turning.
		if (index > 0) {
			// a finger turns the wheel to the item and lets go
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			// The scroll offset is index times the height of the first item. For example, index 2
			// with 40 px items scrolls to y = 80.
			wheel.scrollTo(0, index * ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getHeight());
			// A lifted finger lets the wheel settle on the item under it; the 200 ms idle after it
			// lets that finish.
			wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		}
		content.findViewById(R.id.button2).performClick();
		// The confirm button must close the popup.
		assertFalse(popup.isShowing());
	}

	private static PopupWindow latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** The pay order the app handed to the payment stand-in (it logs what it is given). */
	private static JSONObject payOrder() throws Exception {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MobileSecurePayer");
		assertEquals(1, logs.size());
		String msg = logs.get(0).msg;
		// The JSON starts at the first '{' of the log message; any prefix before it is skipped.
		return new JSONObject(msg.substring(msg.indexOf('{')));
	}

	private static String md5(String s) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
			// Two lowercase hex digits per byte, so the 16 MD5 bytes give 32 characters.
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}
}
