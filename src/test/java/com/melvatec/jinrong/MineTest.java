/*
 * Robolectric tests cover the logged-in Mine tab: its overview and menu, the screens the menu
 * opens (investments, repayment plan, fund records, coupons, invitations), the inbox and its
 * badge, and the paging rules those lists share. Most tests start with openMine, which logs in,
 * builds MainActivity under a kept controller and waits for the overview, leaving main,
 * mainController and mine for later steps. Lists are paged twenty rows at a time, and a request
 * made offline or with the server stopped must leave rows unchanged and be asked for again. Some
 * setup goes straight to the backend, by sending the app's own bid request or by reflection on
 * server.state().
 */
package com.melvatec.jinrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.melvatec.jinrong.activity.MeDetilActivity;
import com.melvatec.jinrong.activity.Minehuikuan;
import com.melvatec.jinrong.activity.Mineshezi;
import com.melvatec.jinrong.activity.Minetouzi;
import com.melvatec.jinrong.activity.Mineyaoqing;
import com.melvatec.jinrong.activity.Mineyouhui;
import com.melvatec.jinrong.activity.Minezijin;
import com.melvatec.jinrong.adapter.MineTouzihklvAdapter;
import com.melvatec.jinrong.adapter.MineTouzitblvAdapter;
import com.melvatec.jinrong.adapter.MineTouziyhlvAdapter;
import com.melvatec.jinrong.adapter.MinehuikuanDslvAdapter;
import com.melvatec.jinrong.adapter.MineyouhuilvAdapter;
import com.melvatec.jinrong.fragment.HomeFragment;
import com.melvatec.jinrong.fragment.MineFragment;
import com.melvatec.jinrong.fragment.Minetouzitb;
import com.melvatec.jinrong.fragment.child.Minehuikuands;
import com.melvatec.jinrong.fragment.child.Minehuikuanys;
import com.melvatec.jinrong.fragment.child.Minetouzihk;
import com.melvatec.jinrong.fragment.child.MinesheziguanfangFragment;
import com.melvatec.jinrong.fragment.child.Minetouziyh;
import com.melvatec.jinrong.fragment.zq.DetailsLendMyZQ;
import com.melvatec.jinrong.info.MinemesageActivity;
import com.melvatec.jinrong.info.MinemesageDetailActivity;
import com.melvatec.jinrong.utils.ToolCoreRequest;
import com.melvatec.jinrong.utils.ToolUtits;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import standin.backend.BackendServer;

/** The Mine tab, the screens its menu opens, and the inbox. */
public class MineTest extends AppTest {
	/**
	 * Kept so tests can pause and resume MainActivity, which is how the Mine tab refreshes its
	 * badge and checks the login state.
	 */
	private ActivityController<MainActivity> mainController;
	private MainActivity main;
	/**
	 * Root view of MineFragment, set by openMine; menu, badge and the nickname checks all search
	 * inside it.
	 */
	private View mine;

	/** Logs in and shows the Mine tab once its overview has arrived. */
	private void openMine(String user) {
		// The static login flag is reset before logging in, since static state on MainActivity
		// outlives one activity and would otherwise carry over between openMine calls.
		MainActivity.setLogin(false);
		login(user, "123456");
		mainController = Robolectric.buildActivity(MainActivity.class).setup();
		main = mainController.get();
		click(main, R.id.rl_me);
		mine = fragment(main, MineFragment.class).getView();
		// The overview has arrived once the account name is shown in R.id.mine.
		waitFor("overview", () -> text(mine, R.id.mine).equals(user));
	}

	/** Opens the screen behind the Mine menu item at index (0 = 我的投资). */
	private <T extends Activity> T menu(int index, Class<T> cls) {
		// The menu index is a data index; tap is handed the list and the index, and next then
		// picks up the started activity of the requested class.
		tap((ListView) mine.findViewById(R.id.mine_listview), index);
		return next(main, cls);
	}

	private int badge() {
		// Compares by the resource id the drawable was inflated from, since the badge is switched
		// between R.drawable.msg_new and msg_old.
		return shadowOf(((ImageView) mine.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId();
	}

	private static ListView list(Fragment f, int id) {
		return (ListView) f.getView().findViewById(id);
	}

	private static ListView loaded(ListView lv, int n) {
		// Blocks until exactly n data rows are in, so a page larger than expected also makes the
		// wait fail.
		waitFor(n + " rows", () -> rows(lv) == n);
		return lv;
	}

	/** The "没有更多数据了" mark a list row shows under the last row loaded. */
	private static boolean endMark(ListView lv, int i) {
		return row(lv, i).findViewById(R.id.no_msg).getVisibility() == View.VISIBLE;
	}

	/** The empty-list view (Nomsg) shown as the list's footer, once the reply has come. */
	private static void showsNomsg(ListView lv) {
		waitFor("Nomsg", () -> lv.getFooterViewsCount() == 1);
		assertEquals(0, rows(lv));
		// Footers come after the data rows, so with zero rows the last adapter position is the
		// Nomsg footer itself.
		View footer = lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv);
		assertEquals("暂无记录", ((TextView) ((ViewGroup) footer).getChildAt(0)).getText().toString());
	}

	/** Setup only: demo bids n times 100 on 安盈宝2405期, sent straight to the stand-in with the app's own request. */
	private static void bids(int n) {
		// Each successful bid also files an inbox message for demo, which the tests use to grow
		// the inbox: the 2 starting messages plus 20 bids make 22.
		for (int i = 0; i < n; i++) {
			String reply = ToolUtits.httpToJosn("http://localhost/API/WebAPI/CoreService",
					ToolCoreRequest.requestBid(MyApplication.getUserKey(), "demo", "1002", "100", null));
			assertTrue(reply, reply.contains("\"Result\":\"true\""));
		}
	}

	// ----- one test per job -----

	@Test
	public void overviewShowsNameTotalsBreakdownAndMenu() {
		// 55000.00 is the 50000.00 balance plus 5000.00; the amount still to be received is read
		// from item3 at run time, so the total-assets line is checked as that amount plus
		// 55000.00.
		openMine("demo");
		assertEquals("小明理财", text(mine, R.id.mine_nickname));
		mine.findViewById(R.id.msg_tv).performClick();
		MeDetilActivity detail = next(main, MeDetilActivity.class);
		assertEquals("￥5000.00", text(detail, R.id.item1));
		assertEquals("￥5000.00", text(detail, R.id.item5));
		assertEquals("￥80000.00", text(detail, R.id.item6));
		assertEquals("￥2000.00", text(detail, R.id.item7));
		// total assets: balance + frozen + money to be received; available: the balance
		BigDecimal forRecycling = new BigDecimal(text(detail, R.id.item3).substring(1));
		assertEquals("￥" + forRecycling.add(new BigDecimal("55000.00")), text(mine, R.id.mine_money));
		assertEquals("￥50000.00", text(mine, R.id.ke_yong_yue));

		// The seven menu rows, in order, start these seven screens.
		Class<?>[] screens = {Minetouzi.class, DetailsLendMyZQ.class, Minehuikuan.class, Minezijin.class,
				Mineyouhui.class, Mineyaoqing.class, Mineshezi.class};
		for (int i = 0; i < screens.length; i++) {
			tap((ListView) mine.findViewById(R.id.mine_listview), i);
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void nicknameOfFourToEightCharacters() {
		openMine("lisi");
		TextView nick = (TextView) mine.findViewById(R.id.mine_nickname);
		View head = nick;
		// Climbs from the nickname to the view that is the ListView's direct child, the header
		// that receives the touch which triggers saving.
		while (!(head.getParent() instanceof ListView)) {
			head = (View) head.getParent();
		}
		ShadowToast.reset();
		touch(head); // not tapped, not edited: nothing is saved
		nick.performClick();
		nick.setText("abc");
		touch(head);
		assertEquals("昵称长度为4-8位", ShadowToast.getTextOfLatestToast());
		assertEquals("请设置昵称", nick.getText().toString());

		nick.performClick();
		nick.setText("稳健投资人很多字");
		nick.setText(nick.getText() + "超出");
		touch(head);
		waitForToast("昵称修改成功");
		// Two toasts in all: the length warning and the success message; the first untouched-field
		// touch must have shown none.
		assertEquals(2, ShadowToast.shownToastCount());
		nick.performClick();
		nick.setText("abc");
		touch(head);
		assertEquals("稳健投资人很多字", nick.getText().toString());
		MainActivity again = open(MainActivity.class);
		click(again, R.id.rl_me);
		View other = fragment(again, MineFragment.class).getView();
		waitFor("new nickname", () -> text(other, R.id.mine_nickname).equals("稳健投资人很多字"));
	}

	private static void touch(View v) {
		// Only an ACTION_DOWN is sent, which is enough for the header's touch handling; idling
		// runs what the touch posted.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void myInvestmentsInThreeTabs() {
		openMine("demo");
		Minetouzi screen = menu(0, Minetouzi.class);
		ListView lend = loaded(list(fragment(screen, Minetouzitb.class), R.id.minetouzi_tb_lv), 1);
		assertEquals("安盈宝2405期", text(row(lend, 0), R.id.textView1));
		assertEquals("￥5000.00/3个月", text(row(lend, 0), R.id.jine));

		click(screen, R.id.tv2);
		ListView receiving = loaded(list(fragment(screen, Minetouzihk.class), R.id.minetouzi_tb_lv), 1);
		View r = row(receiving, 0);
		assertEquals("稳盈宝2403期", text(r, R.id.textView1));
		assertEquals("11%", text(r, R.id.yearlili));
		assertEquals("转让", text(r, R.id.button1));

		click(screen, R.id.tv3);
		ListView finished = loaded(list(fragment(screen, Minetouziyh.class), R.id.minetouzi_tb_lv), 1);
		assertEquals("安盈宝2310期", text(row(finished, 0), R.id.textView1));
	}

	@Test
	public void myBidsOpenAfterAnEmptyFirstPageAndAFailedPageComesAgain() {
		openMine("wangwu");
		Minetouzi screen = menu(0, Minetouzi.class);
		ListView lv = list(fragment(screen, Minetouzitb.class), R.id.minetouzi_tb_lv);
		showsNomsg(lv);
		// Setup only: wangwu gets a CA number and money on the stand-in, then bids 21 times with the app's own request.
		Object wangwu = ((Map<?, ?>) ReflectionHelpers.getField(server.state(), "users")).get("wangwu");
		ReflectionHelpers.setField(wangwu, "caNo", "CA2024000003");
		ReflectionHelpers.setField(wangwu, "balance", new BigDecimal("5000.00"));
		for (int i = 0; i < 21; i++) {
			String reply = ToolUtits.httpToJosn("http://localhost/API/WebAPI/CoreService",
					ToolCoreRequest.requestBid(MyApplication.getUserKey(), "wangwu", "1002", "100", null));
			assertTrue(reply, reply.contains("\"Result\":\"true\""));
		}
		pull(lv);
		loaded(lv, 20);
		tap(lv, 0);
		assertEquals("1002", shadowOf(screen).getNextStartedActivity().getStringExtra("borrowId"));

		offline(() -> scrollToEnd(lv)); // page 2 fails once
		waitFor("the failed page", () -> lv.getFooterViewsCount() == 0);
		scrollToEnd(lv);
		loaded(lv, 21);
	}

	@Test
	public void repaymentPlanToReceiveAndReceived() {
		openMine("demo");
		Minehuikuan screen = menu(2, Minehuikuan.class);
		// The to-receive plan fills a whole first page of 20 rows; the received tab is the
		// container's second child and holds 6.
		ListView toReceive = loaded(list(fragment(screen, Minehuikuands.class), R.id.mine_huikuan_daishou_lv), 20);
		View r = row(toReceive, 0);
		assertEquals("稳盈宝2403期(4/12)", text(r, R.id.textView1));
		assertEquals("￥183.33", text(r, R.id.textView3));
		assertEquals("待收金额", text(r, R.id.textView2));

		((ViewGroup) screen.findViewById(R.id.mine_huikuan_tv_container)).getChildAt(1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ListView received = loaded(list(fragment(screen, Minehuikuanys.class), R.id.mine_huikuan_daishou_lv), 6);
		assertEquals("稳盈宝2403期(3/12)", text(row(received, 0), R.id.textView1));
		assertEquals("安盈宝2310期(1/3)", text(row(received, 5), R.id.textView1));
	}

	@Test
	public void fundRecordsFilteredOnTheWheel() {
		openMine("demo");
		Minezijin screen = menu(3, Minezijin.class);
		// Thirteen records arrive unfiltered, newest first; filter index 1 narrows them to the
		// single online recharge of 80000.00.
		ListView lv = loaded((ListView) screen.findViewById(R.id.mine_zijin_lv), 13);
		assertEquals("债权转让", text(row(lv, 0), R.id.textView5)); // newest first
		assertEquals("￥10000.00", text(row(lv, 0), R.id.textView7));

		filter(screen, 1); // 线上充值
		loaded(lv, 1);
		assertEquals("线上充值", text(row(lv, 0), R.id.textView5));
		assertEquals("￥80000.00", text(row(lv, 0), R.id.textView7));
	}

	/** Opens the type filter, turns the wheel to the type at index and confirms. */
	private static void filter(Minezijin screen, int index) {
		click(screen, R.id.zijin_select);
		// The popup must be laid out before item heights are known, hence the idle before
		// measuring.
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		View wheel = pop.getContentView().findViewById(R.id.mine_shezi_bank_filter);
		shadowOf(Looper.getMainLooper()).idle();
		int itemHeight = ((ViewGroup) ((ViewGroup) wheel).getChildAt(0)).getChildAt(0).getHeight();
		// The wheel is scrolled by whole item heights so the chosen type sits in the middle; with
		// 40-pixel items index 1 means a scroll of 40. The ACTION_UP and the 200 ms idle let the
		// wheel settle on that item before button2 confirms.
		wheel.scrollTo(0, index * itemHeight);
		long t = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		pop.getContentView().findViewById(R.id.button2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void couponsWithTheirStatus() {
		openMine("demo");
		Mineyouhui screen = menu(4, Mineyouhui.class);
		ListView lv = loaded((ListView) screen.findViewById(R.id.mine_youhui_lv), 3);
		assertEquals("50", text(row(lv, 0), R.id.TextView3));
		assertEquals("已领取", text(row(lv, 0), R.id.TextView4));
		assertEquals("投资满1000元可用", text(row(lv, 0), R.id.TextView1));
		assertEquals("已兑换", text(row(lv, 1), R.id.TextView4));
		assertEquals("已过期", text(row(lv, 2), R.id.TextView4));
		assertTrue(text(row(lv, 2), R.id.TextView2).startsWith("有效期："));
	}

	@Test
	public void invitedFriendsAndCommission() {
		openMine("demo");
		Mineyaoqing screen = menu(5, Mineyaoqing.class);
		ListView lv = loaded((ListView) screen.findViewById(R.id.mine_yaoqing_lv), 1);
		assertEquals("lisi", text(row(lv, 0), R.id.textView3));
		// 0.5% of what lisi invested (30000 + 280000 + 70000)
		assertEquals("￥1900.00", text(screen, R.id.mine_yaoqing_head));
	}

	@Test
	public void sharingTheInvitation() {
		openMine("demo");
		Mineyaoqing screen = menu(5, Mineyaoqing.class);
		click(screen, R.id.button1);
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(pop.isShowing());
		// The shared text is cleared first so the wait below sees the value set by this share, not
		// by an earlier test.
		OnekeyShare.lastSharedText = null;
		pop.getContentView().findViewById(R.id.mine_yaoqing_weixin).performClick();
		waitFor("share", () -> OnekeyShare.lastSharedText != null);
		assertEquals("邀请好友一起理财", OnekeyShare.lastSharedText);
		// The share URL carries the user's essence number as the recode parameter, checked through
		// the share library's log message.
		String log = ShadowLog.getLogsForTag("OnekeyShare").get(0).msg;
		assertTrue(log, log.contains("share to Wechat") && log.contains("/Ad/invite.html?recode="
				+ MyApplication.getEssenceNum()));
	}

	@Test
	public void inboxAndDetailClearTheBadge() {
		openMine("demo");
		waitFor("badge", () -> badge() == R.drawable.msg_new);
		mine.findViewById(R.id.imageView1).performClick();
		MinemesageActivity inbox = next(main, MinemesageActivity.class);
		ListView lv = loaded((ListView) inbox.findViewById(R.id.mine_message_listview), 2);
		assertEquals("回款通知", text(row(lv, 0), R.id.textView1));
		tap(lv, 0);
		MinemesageDetailActivity detail = next(inbox, MinemesageDetailActivity.class);
		assertEquals("回款通知", text(detail, R.id.tv1));
		assertEquals("您投资的稳盈宝2403期已回款，请注意查收。", text(detail, R.id.tv2));
		assertEquals("系统", text(detail, R.id.send));
		assertEquals(10, text(detail, R.id.time).length());

		mainController.pause().resume();
		waitFor("badge cleared", () -> badge() == R.drawable.msg_old);
	}

	// ----- rules the jobs rest on -----

	@Test
	public void backOnMineWhenLoggedOutSwitchesToHome() {
		// With the logged-in flag cleared, resuming MainActivity while the Mine tab is shown must
		// fall back to the home tab.
		openMine("demo");
		MyApplication.setFlage(false);
		mainController.pause().resume();
		assertTrue(fragment(main, HomeFragment.class).isVisible());
		assertFalse(fragment(main, MineFragment.class).isVisible());
	}

	@Test
	public void listsPageUntilAShortPageAndMarkOnlyTheRealEnd() {
		openMine("demo");
		Minehuikuan plan = menu(2, Minehuikuan.class);
		ListView toReceive = loaded(list(fragment(plan, Minehuikuands.class), R.id.mine_huikuan_daishou_lv), 20);
		assertFalse(endMark(toReceive, 19));
		offline(() -> scrollToEnd(toReceive)); // page 2 fails once and is asked for again
		waitFor("the failed page", () -> toReceive.getFooterViewsCount() == 0);
		scrollToEnd(toReceive);
		loaded(toReceive, 27);
		assertTrue(endMark(toReceive, 26));
		assertFalse(endMark(toReceive, 19));
		scrollToEnd(toReceive);
		loaded(toReceive, 27);

		bids(20); // 22 messages
		mine.findViewById(R.id.imageView1).performClick();
		MinemesageActivity inbox = next(main, MinemesageActivity.class);
		ListView lv = loaded((ListView) inbox.findViewById(R.id.mine_message_listview), 20);
		assertFalse(endMark(lv, 19));
		scrollToEnd(lv);
		loaded(lv, 22);
		assertTrue(endMark(lv, 21));
		tap(lv, 21);
		assertEquals("活动通知", text(next(inbox, MinemesageDetailActivity.class), R.id.tv1));
		pull(lv);
		loaded(lv, 20);
		assertEquals("投标成功", text(row(lv, 0), R.id.textView1));
	}

	@Test
	public void anEmptyInboxRefreshedWithAMessageOpensIt() {
		openMine("wangwu");
		mine.findViewById(R.id.imageView1).performClick();
		MinemesageActivity inbox = next(main, MinemesageActivity.class);
		ListView lv = (ListView) inbox.findViewById(R.id.mine_message_listview);
		showsNomsg(lv);
		// setup only: the stand-in files a message for wangwu, as it does for a bid or a withdrawal
		ReflectionHelpers.callInstanceMethod(server.state(), "message", ClassParameter.from(String.class, "wangwu"),
				ClassParameter.from(String.class, "活动通知"), ClassParameter.from(String.class, "新手红包已发放。"),
				ClassParameter.from(String.class, ""));
		pull(lv);
		loaded(lv, 1);
		// Once rows arrive the Nomsg footer must be removed, or it would shift tap positions.
		assertEquals(0, lv.getFooterViewsCount());
		tap(lv, 0);
		assertEquals("活动通知", text(next(inbox, MinemesageDetailActivity.class), R.id.tv1));
	}

	@Test
	public void aFailedInboxPageIsAskedForAgainAndTheRowsStayTappable() {
		openMine("demo");
		bids(20); // 22 messages
		mine.findViewById(R.id.imageView1).performClick();
		MinemesageActivity inbox = next(main, MinemesageActivity.class);
		ListView lv = loaded((ListView) inbox.findViewById(R.id.mine_message_listview), 20);
		int port = server.port();
		// The port is kept so a new server can be started where the app already sends its
		// requests; with the server down, the page request fails, and earlier rows stay tappable.
		server.stop();
		scrollToEnd(lv);
		waitFor("the failed page", () -> lv.getFooterViewsCount() == 0);
		tap(lv, 0);
		next(inbox, MinemesageDetailActivity.class);

		// The new server starts from its initial state, so demo logs in and bids 20 times again to
		// get back to 22 messages before page 2 is asked for again.
		server = BackendServer.start(port); // a fresh stand-in: demo logs in and bids again
		login("demo", "123456");
		bids(20);
		scrollToEnd(lv);
		loaded(lv, 22);
	}

	@Test
	public void reusedRowsShowOnlyTheirOwnItem() {
		Context app = RuntimeEnvironment.getApplication();
		List<Map<String, String>> investments = Arrays.asList(
				map("Borrowtitle", "安盈宝2405期", "Minrate", "10", "Factmoney", "100", "Datelinename", "3个月",
						"Lenddate", "2024-05-01", "Rewardbid", "0.01", "bId", "1", "BorrowId", "1002",
						"IsCanZR", "false", "Liststatus", "等待复审"),
				map("Borrowtitle", "稳盈宝2403期", "Minrate", "11", "Factmoney", "200", "Datelinename", "12个月",
						"Lenddate", "2024-03-01", "Rewardbid", "0.0", "bId", "2", "BorrowId", "1004",
						"IsCanZR", "false", "Liststatus", "等待复审"));
		ListView lend = list(new MineTouzitblvAdapter(app, investments));
		ListView receiving = list(new MineTouzihklvAdapter(app, investments));
		ListView finished = list(new MineTouziyhlvAdapter(app, investments));
		for (ListView lv : new ListView[] {lend, receiving, finished}) {
			assertEquals("+1.0%", text(row(lv, 0), R.id.textView6));
			assertEquals("", text(reused(lv, 0, 1), R.id.textView6));
		}

		// The coupon rows differ in status and remark, so a reused row must show the second row's
		// remark and its own orange background, #F5A623.
		ListView coupons = list(new MineyouhuilvAdapter(app, Arrays.asList(
				map("Status", "兑换", "Remark", "投资满1000元可用", "RedPacket", "50", "ExpireDate", "2024-06-30"),
				map("Status", "已领", "Remark", "null", "RedPacket", "20", "ExpireDate", "2024-12-31"))));
		View coupon = reused(coupons, 0, 1);
		assertEquals(text(row(coupons, 1), R.id.TextView1), text(coupon, R.id.TextView1));
		Drawable background = coupon.findViewById(R.id.youhui_contain_right).getBackground();
		assertTrue(background instanceof ColorDrawable);
		assertEquals(Color.parseColor("#F5A623"), ((ColorDrawable) background).getColor());

		ListView plan = list(new MinehuikuanDslvAdapter(app, Arrays.asList(
				map("BorrowTitle", "稳盈宝2403期", "Datelinename", "12个月", "Months", "4", "Dateline", "12",
						"Repaymode", "按月付息", "Paidmort", "183.33", "AlsoTime", "2024-07-01"),
				map("BorrowTitle", "日盈宝01期", "Datelinename", "30天", "Months", "1", "Dateline", "30",
						"Repaymode", "按日计息", "Paidmort", "50", "AlsoTime", "2024-07-02")), 0));
		// The plan rows differ in title and term, and a reused row must show the second row's
		// title.
		assertEquals(text(row(plan, 1), R.id.textView1), text(reused(plan, 0, 1), R.id.textView1));
	}

	private static Map<String, String> map(String... keysAndValues) {
		Map<String, String> m = new HashMap<String, String>();
		// Arguments are read as key, value pairs; an odd count throws on the last key.
		for (int i = 0; i < keysAndValues.length; i += 2) {
			m.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return m;
	}

	private static ListView list(ListAdapter adapter) {
		// A bare ListView with no headers or footers, so adapter positions and data indexes
		// coincide.
		ListView lv = new ListView(RuntimeEnvironment.getApplication());
		lv.setAdapter(adapter);
		return lv;
	}

	@Test
	public void emptyListsShowNomsg() {
		// lisi has no coupons and no invitations, so both lists show Nomsg and the commission is
		// ￥0.00.
		openMine("lisi");
		showsNomsg((ListView) menu(4, Mineyouhui.class).findViewById(R.id.mine_youhui_lv));
		Mineyaoqing invite = menu(5, Mineyaoqing.class);
		showsNomsg((ListView) invite.findViewById(R.id.mine_yaoqing_lv));
		assertEquals("￥0.00", text(invite, R.id.mine_yaoqing_head));
	}

	@Test
	public void aFailedRefreshOfCouponsOrInvitationsEndsWithTheFailureMessage() {
		// With the server stopped, a pull on either list ends with the failure toast and hides the
		// header's progress spinner; the three coupons already shown stay.
		openMine("demo");
		ListView coupons = loaded((ListView) menu(4, Mineyouhui.class).findViewById(R.id.mine_youhui_lv), 3);
		ListView invited = loaded((ListView) menu(5, Mineyaoqing.class).findViewById(R.id.mine_yaoqing_lv), 1);
		server.stop();
		for (ListView lv : new ListView[] {coupons, invited}) {
			ShadowToast.reset();
			pull(lv);
			waitForToast("请求数据失败！");
			assertEquals(View.GONE, lv.findViewById(R.id.pb_listview_header_progress).getVisibility());
		}
		assertEquals(3, rows(coupons));
	}

	@Test
	public void theChosenTypeIsSentAndUnrestrictedSendsNone() {
		openMine("demo");
		Minezijin screen = menu(3, Minezijin.class);
		ListView lv = loaded((ListView) screen.findViewById(R.id.mine_zijin_lv), 13);
		filter(screen, Minezijin.types.length - 1); // 现金红包: none
		showsNomsg(lv);
		filter(screen, 0); // 不限制
		loaded(lv, 13);
		assertEquals(0, lv.getFooterViewsCount());
	}

	@Test
	public void investmentTabsEmptyAtFirstOpenTheRowsThatARefreshBrings() {
		// The investments screen is opened directly with wangwu, so both tabs start empty.
		login("wangwu", "123456");
		Minetouzi screen = open(Minetouzi.class);
		click(screen, R.id.tv2);
		ListView receiving = list(fragment(screen, Minetouzihk.class), R.id.minetouzi_tb_lv);
		showsNomsg(receiving);
		click(screen, R.id.tv3);
		ListView finished = list(fragment(screen, Minetouziyh.class), R.id.minetouzi_tb_lv);
		showsNomsg(finished);

		// Logging in as demo changes the account behind the same screen; the pulls then bring
		// demo's rows, and taps pass their borrowIds 1005 and 1004.
		login("demo", "123456"); // the same screen, now with demo's investments
		pull(finished);
		loaded(finished, 1);
		tap(finished, 0);
		assertEquals("1005", shadowOf(screen).getNextStartedActivity().getStringExtra("borrowId"));
		click(screen, R.id.tv2);
		pull(receiving);
		loaded(receiving, 1);
		tap(receiving, 0);
		assertEquals("1004", shadowOf(screen).getNextStartedActivity().getStringExtra("borrowId"));
	}

	@Test
	public void bulletinsThatFailToLoadLeaveNoOverlay() {
		// Even when loading fails offline, the loading overlay laout must end GONE.
		offline(() -> {
			MinesheziguanfangFragment bulletins = open(MinesheziguanfangFragment.class);
			waitFor("the overlay gone", () -> bulletins.findViewById(R.id.laout).getVisibility() == View.GONE);
		});
	}

	@Test
	public void aMessageAfterReadingShowsTheBadgeAgain() {
		openMine("demo");
		waitFor("badge", () -> badge() == R.drawable.msg_new);
		mine.findViewById(R.id.imageView1).performClick();
		loaded((ListView) next(main, MinemesageActivity.class).findViewById(R.id.mine_message_listview), 2);
		pull((ListView) mine.findViewById(R.id.mine_listview));
		waitFor("badge cleared", () -> badge() == R.drawable.msg_old);
		bids(1);
		pull((ListView) mine.findViewById(R.id.mine_listview));
		waitFor("badge back", () -> badge() == R.drawable.msg_new);
	}
}
