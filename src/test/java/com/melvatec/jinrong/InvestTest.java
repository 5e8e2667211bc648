/*
 * Robolectric tests drive the home screen, the product list, the product detail and bidding,
 * bulletins, banner web pages and the update dialog against a local backend whose state the tests
 * read through server.state(). Most tests call login first and then detail(borrowId), which opens
 * MainActivity, switches to the invest tab, taps the matching product and builds the
 * DetailsActivity from the intent that tap started. Screens are moved on with the inherited
 * helpers open, next, tap, click, type, pull and waitFor, and idle advances the main looper clock
 * so countdowns can tick. Balances are checked both on screen and on the server.
 */
package com.melvatec.jinrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvatec.jinrong.activity.DetailsActivity;
import com.melvatec.jinrong.activity.DetailsLendActivity;
import com.melvatec.jinrong.activity.HomevpWebview;
import com.melvatec.jinrong.activity.MeBulletinInfo;
import com.melvatec.jinrong.activity.Minechongzhi;
import com.melvatec.jinrong.activity.Mineshezianquan;
import com.melvatec.jinrong.activity.Mineshezianquanshiming;
import com.melvatec.jinrong.activity.MineshezhibankRequestcode;
import com.melvatec.jinrong.activity.Minetouzi;
import com.melvatec.jinrong.fragment.FinancingFragment;
import com.melvatec.jinrong.fragment.child.FinancingAnYingFragment;
import com.melvatec.jinrong.fragment.child.FinancingWengYingFragment;
import com.melvatec.jinrong.fragment.child.FinancingYingXinFragment;
import com.melvatec.jinrong.fragment.child.FinancingsOneFragment;
import com.melvatec.jinrong.fragment.child.FinancingsTwoFragment;
import com.melvatec.jinrong.fragment.child.MinesheziguanfangFragment;
import com.melvatec.jinrong.info.LoginActivity;
import com.melvatec.jinrong.widget.progressbar.RoundProgressBar;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Home, products, investing, bulletins, web pages, the update check. */
public class InvestTest extends AppTest {

	/**
	 * The home list is expected to hold two featured rows, three banners and the bulletin ticker
	 * before any interaction; the countdown text on the not-yet-open product must change after two
	 * idle seconds, which proves its timer ticks.
	 */
	@Test
	public void homeShowsTotalsBannersBulletinsTilesAndProducts() {
		MainActivity main = open(MainActivity.class);
		ListView list = (ListView) main.findViewById(R.id.home_listview);
		waitFor("the featured products", () -> rows(list) == 2);
		waitFor("the totals", () -> text(main, R.id.totalInvestment).equals("累计投资金额\n￥53,215,000.00元"));
		assertTrue(text(main, R.id.totalEarnings).startsWith("累计赚取收益\n￥"));
		ViewPager banners = (ViewPager) main.findViewById(R.id.home_page);
		assertEquals(3, banners.getAdapter().getCount());
		waitFor("a banner image", () -> ((ImageView) banners.getChildAt(0)).getDrawable() != null);
		waitFor("the bulletin ticker", () -> text(main, R.id.tv_title).equals("关于节假日回款安排的公告"));

		// Identity, not equality, is compared after the pull, so the wait ends only once the
		// adapter holds a newly built item at position 2.
		Object before = list.getAdapter().getItem(2);
		pull(list);
		waitFor("the refreshed products", () -> list.getAdapter().getItem(2) != before);

		list.setSelection(2);
		idle(1);
		// shown() maps data indexes to on-screen children after setSelection, because row() views
		// built fresh would not carry the live countdown.
		View soon = shown(list, 0), open = shown(list, 1);
		assertEquals("稳盈宝2406期", text(soon, R.id.textView1));
		assertEquals("10.80%", text(soon, R.id.yearlili));
		assertEquals("6个月", text(soon, R.id.jine));
		String left = text(soon, R.id.ybtext);
		assertTrue(left, left.matches("01时5\\d分\\d\\d秒 后开始"));
		idle(2);
		assertFalse(left.equals(text(soon, R.id.ybtext)));
		assertEquals("安盈宝2405期", text(open, R.id.textView1));
		assertEquals("12.00%", text(open, R.id.yearlili));
		// The ring's progress field is read by reflection because the view shows it only when
		// drawn; 35 matches the 35% shown on the list row.
		waitFor("the ring at 35%", () -> (int) ReflectionHelpers.getField(
				(RoundProgressBar) open.findViewById(R.id.roundProgressBar1), "progress") == 35);

		// Tapping a product while logged out must lead to LoginActivity, not to the detail.
		tap(list, 1);
		next(main, LoginActivity.class);
	}

	@Test
	public void productListOpensLoginThenTheDetailOnceLoggedIn() {
		MainActivity main = open(MainActivity.class);
		ListView list = productList(main);
		assertEquals("稳盈宝2406期", text(row(list, 0), R.id.textView1));
		assertEquals("即将开始", text(row(list, 0), R.id.button1));
		assertEquals("￥100000.00", text(row(list, 1), R.id.textView5));
		assertEquals("35%", text(row(list, 1), R.id.textView7));
		tap(list, 1);
		next(main, LoginActivity.class);

		login("demo", "123456");
		tap(list, 1);
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(DetailsActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("1002", detail.getStringExtra("borrowId"));
		assertEquals("安盈宝2405期", detail.getStringExtra("title"));
	}

	/**
	 * Bidding 1000 on product 1002 (12% for 3 months) gives 1000 × 0.12 × 3 / 12 = 30.00 expected
	 * interest, lowers the balance from 50000.00 to 49000.00 and the amount still open from
	 * 65000.00 to 64000.00.
	 */
	@Test
	public void bidLowersBalanceAndAmountOpenAndOpensMyInvestments() {
		login("demo", "123456");
		ActivityController<DetailsActivity> c = detail("1002");
		DetailsActivity d = c.get();
		assertEquals("可投金额:￥65000.00", text(d, R.id.surplusmoney));
		assertEquals("￥50000.00", text(d, R.id.canmoney));
		assertEquals("年化利率:12.00%", text(d, R.id.rate));
		type(d, R.id.editText, "1000");
		waitFor("the expected interest", () -> text(d, R.id.yuq_rate).equals("￥30.00"));
		click(d, R.id.finish_money);
		Dialog done = dialog(R.id.dels_msg, "投标成功！");
		done.findViewById(R.id.sure).performClick();
		assertEquals(Minetouzi.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
		assertEquals(new BigDecimal("49000.00"), server.state().balance("demo"));
		// Pausing and resuming the detail makes it fetch the product again, which is how the
		// lowered amounts reach the screen.
		c.pause().resume();
		waitFor("the reloaded detail", () -> text(d, R.id.surplusmoney).equals("可投金额:￥64000.00"));
		assertEquals("￥49000.00", text(d, R.id.canmoney));
	}

	@Test
	public void privateProductAsksForTheBidPassword() {
		login("demo", "123456");
		DetailsActivity d = detail("1003").get();
		assertEquals(View.VISIBLE, d.findViewById(R.id.pass).getVisibility());
		type(d, R.id.editText, "500");
		click(d, R.id.finish_money);
		Dialog ask = ShadowDialog.getLatestDialog();
		((TextView) ask.findViewById(R.id.dialog_ed_messge)).setText("8888");
		ask.findViewById(R.id.dialog_rl_ok).performClick();
		dialog(R.id.dels_msg, "投标成功！");
		assertEquals(new BigDecimal("49500.00"), server.state().balance("demo"));
	}

	@Test
	public void rechargeButtonGathersCardAndPayKeyThenOpensRecharge() {
		login("demo", "123456");
		DetailsActivity d = detail("1002").get();
		// The odd amount 100.50 leaves 50000.00 − 100.50 = 49899.50, from which the recharge
		// screen's FeeMoneyPool extra is derived.
		type(d, R.id.editText, "100.50");
		click(d, R.id.finish_money);
		dialog(R.id.dels_msg, "投标成功！").findViewById(R.id.sure).performClick();
		shadowOf(d).getNextStartedActivity(); // my investments
		click(d, R.id.but);
		// The recharge screen starts only after the card and pay-key data have come back, so the
		// test waits for a started activity before reading its extras.
		waitFor("the recharge screen", () -> shadowOf(d).peekNextStartedActivity() != null);
		Intent recharge = shadowOf(d).getNextStartedActivity();
		assertEquals(Minechongzhi.class.getName(), recharge.getComponent().getClassName());
		assertEquals("中国工商银行", recharge.getStringExtra("BankName"));
		assertEquals("6222020200112233445", recharge.getStringExtra("Account"));
		assertEquals("201408071000001546", recharge.getStringExtra("OidPartner"));
		assertEquals("48699.5", recharge.getStringExtra("FeeMoneyPool")); // 49899.50 less the second repayment pool 1200.00
	}

	@Test
	public void descriptionAndRecordsShowTheNewBid() {
		login("demo", "123456");
		DetailsActivity d = detail("1002").get();
		type(d, R.id.editText, "800");
		click(d, R.id.finish_money);
		dialog(R.id.dels_msg, "投标成功！").findViewById(R.id.sure).performClick();
		click(d, R.id.mine_message);
		DetailsLendActivity lend = next(d, DetailsLendActivity.class);
		ViewPager pager = (ViewPager) lend.findViewById(R.id.detail_page);
		View left = ((DetailsLendActivity.MyPagerAdapter) pager.getAdapter()).attentionListViews.get(0);
		assertTrue(text(left, R.id.msg_text).contains("抵押物：房产一处。"));
		ListView records = (ListView) lend.findViewById(R.id.mlist);
		waitFor("the records", () -> rows(records) == 3);
		View first = row(records, 0);
		assertEquals("demo", text(first, R.id.msg_text1));
		assertEquals("￥800.00", text(first, R.id.msg_text2));
		// Today's date is built on the JVM side, so this holds only when the backend stamps
		// records with the same local date.
		assertEquals(java.time.LocalDate.now().toString(), text(first, R.id.msg_text3));
		assertEquals("立即投资", text(left, R.id.but_left));
		left.findViewById(R.id.but_left).performClick();
		assertTrue(lend.isFinishing());
	}

	@Test
	public void bulletinsListAndDetailFromTheHomePage() {
		MainActivity main = open(MainActivity.class);
		waitFor("the bulletin ticker", () -> text(main, R.id.tv_title).equals("关于节假日回款安排的公告"));
		click(main, R.id.tv_title);
		MeBulletinInfo latest = next(main, MeBulletinInfo.class);
		waitFor("the latest bulletin", () -> text(latest, R.id.mine_shezi_guanfang_gg_title).equals("关于节假日回款安排的公告"));
		click(main, R.id.home_gengduo);
		MinesheziguanfangFragment bulletins = next(main, MinesheziguanfangFragment.class);
		ListView list = (ListView) bulletins.findViewById(R.id.mine_shezi_guanfang_gg_lv);
		waitFor("the bulletins", () -> rows(list) == 3);
		assertEquals("系统升级公告", text(row(list, 1), R.id.textView1));
		tap(list, 1);
		MeBulletinInfo info = next(bulletins, MeBulletinInfo.class);
		waitFor("the bulletin", () -> text(info, R.id.mine_shezi_guanfang_gg_title).equals("系统升级公告"));
		assertTrue(text(info, R.id.mine_shezi_guanfang_gg_txt).startsWith("发布时间:"));
		WebView contents = (WebView) info.findViewById(R.id.mine_shezi_guanfang_gg_contents);
		assertTrue(shadowOf(contents).getLastLoadDataWithBaseURL().data.contains("暂停服务两小时"));
	}

	@Test
	public void webPagesFromBannersAndTiles() {
		MainActivity main = open(MainActivity.class);
		ViewPager banners = (ViewPager) main.findViewById(R.id.home_page);
		waitFor("the banners", () -> banners.getAdapter() != null && banners.getAdapter().getCount() == 3);
		banners.getChildAt(0).performClick();
		HomevpWebview banner = next(main, HomevpWebview.class);
		assertEquals("新手专享 年化12%", text(banner, R.id.textView6));
		assertEquals(server("/Ad/banner1.html"), loaded(banner, R.id.webView));
		click(main, R.id.rl_item3);
		HomevpWebview tile = next(main, HomevpWebview.class);
		assertEquals("安全保障", text(tile, R.id.textView6));
		assertEquals(server("/Ad/platform/control.html"), loaded(tile, R.id.webView));
	}

	@Test
	public void mainScreenOffersTheNewerVersion() {
		MainActivity main = open(MainActivity.class);
		AlertDialog update = (AlertDialog) dialog(R.id.dialog_tv_update_messge, "1.新增债权转让功能\n2.优化投资体验\n3.修复已知问题");
		update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent download = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(server("/update/jinrong.apk"), download.getDataString());
	}

	// ----- rules -----

	@Test
	public void bidAmountIsCheckedByTheAppThenByTheServer() {
		// An empty field and the amounts "." and 99 are rejected by the app at once, so toast()
		// reads them without waiting; 60000 passes the 100–100000 range and is refused only by the
		// server because it exceeds the 50000.00 balance, which stays untouched.
		login("demo", "123456");
		DetailsActivity d = detail("1002").get();
		click(d, R.id.finish_money);
		assertEquals("请输入投标金额！", toast());
		type(d, R.id.editText, ".");
		click(d, R.id.finish_money);
		assertEquals("每笔投资金额最低100.00元，最高100000.00元！", toast());
		type(d, R.id.editText, "99");
		click(d, R.id.finish_money);
		assertEquals("每笔投资金额最低100.00元，最高100000.00元！", toast());
		type(d, R.id.editText, "60000");
		click(d, R.id.finish_money);
		waitForToast("账户余额不足，请先充值");
		assertEquals(new BigDecimal("50000.00"), server.state().balance("demo"));
	}

	@Test
	public void aFailedBidSaysSoAndTheBidButtonTakesTapsAgain() {
		// With the server stopped the bid fails with a toast, and the bid button must still have
		// its click listener so the user can try again.
		login("demo", "123456");
		DetailsActivity d = detail("1002").get();
		type(d, R.id.editText, "100");
		server.stop();
		click(d, R.id.finish_money);
		waitForToast("请求数据失败！");
		assertTrue(d.findViewById(R.id.finish_money).hasOnClickListeners());
	}

	@Test
	public void missingRealNameCardOrCaNumberLeadsToWhereItIsSet() {
		// The first account lacks real-name verification; the second has no bank card and no CA
		// number, and each missing item leads to the screen where it is set.
		login("zhaoliu", "123456");
		DetailsActivity d = detail("1002").get();
		click(d, R.id.but);
		dialog(R.id.textView2, "请先实名认证").findViewById(R.id.sure).performClick();
		assertEquals(Mineshezianquanshiming.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());

		// Clearing the logged-in flag before the second login makes the app treat it as a fresh
		// login rather than reuse the first user.
		MyApplication.setFlage(false);
		login("wangwu", "123456");
		DetailsActivity w = detail("1002").get();
		click(w, R.id.but);
		dialog(R.id.textView2, "请先绑定银行卡").findViewById(R.id.sure).performClick();
		assertEquals(MineshezhibankRequestcode.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
		type(w, R.id.editText, "100");
		click(w, R.id.finish_money);
		dialog(R.id.dels_msg, "CA号为空，请前往安全中心申请CA号！").findViewById(R.id.sure).performClick();
		assertEquals(Mineshezianquan.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void productNotYetOpenCountsDownAndAFullOneTakesNoBids() {
		login("demo", "123456");
		ActivityController<DetailsActivity> shown = detail("1001");
		DetailsActivity soon = shown.get();
		assertEquals(View.VISIBLE, soon.findViewById(R.id.yblayout).getVisibility());
		assertEquals(View.GONE, soon.findViewById(R.id.finish_money).getVisibility());
		String left = text(soon, R.id.yb_text);
		assertTrue(left.matches("01时5\\d分\\d\\d秒"));
		shown.pause().stop().destroy();
		idle(2);
		assertEquals(left, text(soon, R.id.yb_text)); // the countdown stopped with the screen

		DetailsActivity full = detail("1004").get();
		assertEquals("还款中", text(full, R.id.finish_money));
		type(full, R.id.editText, "100");
		click(full, R.id.finish_money);
		idle(1);
		assertEquals(new BigDecimal("50000.00"), server.state().balance("demo"));
	}

	@Test
	public void expectedInterestFollowsTheTypedAmount() {
		login("demo", "123456");
		DetailsActivity d = detail("1003").get();
		type(d, R.id.editText, "100");
		waitFor("the interest on 100", () -> text(d, R.id.yuq_rate).equals("￥1.11"));
		type(d, R.id.editText, "");
		assertEquals("￥0.00", text(d, R.id.yuq_rate));
	}

	@Test
	public void productListLoadsMoreUntilTheTotalIsReached() {
		ListView list = productList(open(MainActivity.class));
		assertEquals(20, rows(list));
		assertEquals(View.GONE, row(list, 19).findViewById(R.id.msg_text).getVisibility());
		offline(() -> {
			scrollToEnd(list);
			waitFor("the failed page", () -> list.getFooterViewsCount() == 0);
		});
		assertEquals(20, rows(list));
		scrollToEnd(list); // asks for the page that failed again
		waitFor("the last page", () -> rows(list) == 21);
		assertEquals("安盈宝2310期", text(row(list, 20), R.id.textView1));
		assertEquals(View.VISIBLE, row(list, 20).findViewById(R.id.msg_text).getVisibility());
		assertEquals(View.GONE, row(list, 19).findViewById(R.id.msg_text).getVisibility());
	}

	@Test
	public void productListsLoadAgainWhenTheNetworkIsBack() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo connected = cm.getActiveNetworkInfo();
		for (Class<? extends Fragment> cls : List.of(FinancingsOneFragment.class, FinancingsTwoFragment.class,
				FinancingAnYingFragment.class, FinancingWengYingFragment.class, FinancingYingXinFragment.class)) {
			ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
			Fragment f = cls.getDeclaredConstructor().newInstance();
			c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commit();
			shadowOf(Looper.getMainLooper()).idle();
			View progress = f.getView().findViewById(R.id.pb_progress);
			ListView list = (ListView) f.getView().findViewById(R.id.financing_wengying_list);
			waitFor(cls.getSimpleName() + " loaded", () -> progress.getVisibility() == View.GONE && rows(list) > 0);
			int shown = rows(list);
			// Setting the active network to null is what ConnectivityManager reports as offline;
			// the saved NetworkInfo restores the connected state afterwards.
			shadowOf(cm).setActiveNetworkInfo(null);
			c.pause().resume();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(View.VISIBLE, f.getView().findViewById(R.id.reLayout).getVisibility());
			shadowOf(cm).setActiveNetworkInfo(connected);
			c.pause().resume(); // back from the Wi-Fi settings
			waitFor(cls.getSimpleName() + " loaded again", () -> progress.getVisibility() == View.GONE);
			assertEquals(shown, rows(list));
		}
	}

	// ----- helpers -----

	private static void idle(int seconds) {
		// idleFor advances the paused main looper's clock, so delayed callbacks such as one-second
		// countdown ticks run without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private String server(String path) {
		// Builds the absolute URL the app is expected to load, using the port the local server was
		// started on.
		return "http://127.0.0.1:" + server.port() + path;
	}

	/** Row i of the list's data as it is on screen (the list scrolled so that it shows). */
	private static View shown(ListView lv, int i) {
		// Child views exist only for visible positions, so the data index is shifted by the header
		// count and by the first visible position; with 2 headers, i = 1 and the list scrolled to
		// position 2, child 1 is returned.
		View v = lv.getChildAt(lv.getHeaderViewsCount() + i - lv.getFirstVisiblePosition());
		assertNotNull("row " + i + " not on screen", v);
		return v;
	}

	private static String loaded(android.app.Activity a, int id) {
		return shadowOf((WebView) a.findViewById(id)).getLastLoadedUrl();
	}

	/** The product list on the invest tab of main, once its first page is in. */
	private static ListView productList(MainActivity main) {
		// rl_message is the invest tab; the product list lives in FinancingsOneFragment nested
		// inside FinancingFragment, so two fragment lookups are needed.
		click(main, R.id.rl_message);
		ListView list = (ListView) fragment(fragment(main, FinancingFragment.class), FinancingsOneFragment.class).getView()
				.findViewById(R.id.financing_wengying_list);
		waitFor("the products", () -> rows(list) > 0);
		return list;
	}

	/** The detail of a product opened from the product list as the logged-in user taps it. */
	private static ActivityController<DetailsActivity> detail(String borrowId) {
		MainActivity main = open(MainActivity.class);
		ListView list = productList(main);
		int i = 0;
		// Items are read in adapter positions, which include headers, so the header count is added
		// while i stays a data index as tap expects; the loop stops at the first product with the
		// wanted borrowId.
		while (!((com.melvatec.jinrong.bean.LendBean) list.getAdapter().getItem(list.getHeaderViewsCount() + i))
				.getBorrowId().equals(borrowId)) {
			i++;
		}
		tap(list, i);
		// The tap only records the intent, so the detail is built from that intent with its own
		// controller, which lets tests pause, resume or destroy it.
		ActivityController<DetailsActivity> c = Robolectric.buildActivity(DetailsActivity.class,
				shadowOf(main).getNextStartedActivity()).setup();
		// laout going GONE marks the end of the detail's loading, after which its fields hold
		// server data.
		waitFor("the product detail", () -> c.get().findViewById(R.id.laout).getVisibility() == View.GONE);
		return c;
	}
}
