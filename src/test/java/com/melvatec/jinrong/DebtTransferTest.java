/*
 * Robolectric tests that drive the app's debt-transfer screens against the backend server that
 * AppTest starts fresh for each test, so balances and lists start from the same seeded data every
 * time. Each test logs in as demo, lisi or zhouqi through the real login screen, taps its way
 * through screens, and follows each started intent with next() or a built ActivityController.
 * Replies arrive asynchronously, so results are awaited with waitFor rather than read right after
 * a tap. The private helpers at the end reach lists inside tabs and pagers, open the detail and
 * publish screens the way a user would, and seed extra transfers through the app's own request
 * builder. Seeding must follow login, because it reads the logged-in user key.
 */
package com.melvatec.jinrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.melvatec.jinrong.activity.DetailsActivity;
import com.melvatec.jinrong.activity.DetailsZQActivity;
import com.melvatec.jinrong.activity.DetailsZQLendActivity;
import com.melvatec.jinrong.activity.Minechongzhi;
import com.melvatec.jinrong.activity.Mineshezianquan;
import com.melvatec.jinrong.activity.Mineshezianquanshiming;
import com.melvatec.jinrong.activity.Minetouzi;
import com.melvatec.jinrong.activity.ZQDetilsGetLendoneActivity;
import com.melvatec.jinrong.activity.ZQDetilsGetLendtwoActivity;
import com.melvatec.jinrong.activity.ZQDetilsPublishActivity;
import com.melvatec.jinrong.activity.ZQDetilsSellLendoneActivity;
import com.melvatec.jinrong.activity.ZQDetilsSellLendthreeActivity;
import com.melvatec.jinrong.activity.ZQDetilsSellLendtwoActivity;
import com.melvatec.jinrong.fragment.FinancingFragment;
import com.melvatec.jinrong.fragment.child.FinancingsTwoFragment;
import com.melvatec.jinrong.fragment.child.Minetouzihk;
import com.melvatec.jinrong.fragment.zq.DetailsLendMyZQ;
import com.melvatec.jinrong.fragment.zq.DetailsLendMyZQGetFragment;
import com.melvatec.jinrong.fragment.zq.DetailsLendMyZQSellFragment;
import com.melvatec.jinrong.info.LoginActivity;
import com.melvatec.jinrong.utils.ToolCoreRequest;
import com.melvatec.jinrong.utils.ToolUtits;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The debt-transfer market, buying, the transfer's pages, my bought and sold debts, publishing. */
public class DebtTransferTest extends AppTest {

	// ----- one per job -----

	@Test
	public void theMarketListsTransfersWithTheButtonByStatusAndAsksForLoginOnTap() {
		// No login yet: AppTest cleared the user key, which is why tapping a row leads to
		// LoginActivity rather than the detail.
		MainActivity main = open(MainActivity.class);
		ListView list = market(main);
		// The four rows are the server's seeded transfers; rows() leaves out the list's header and
		// footer views.
		assertEquals(4, rows(list));
		assertRow(list, 0, "稳盈宝2403期", "10.00%", "￥20000.00", "购买");
		assertRow(list, 1, "稳盈宝2403期", "11.20%", "￥30000.00", "转让成功");
		assertRow(list, 2, "稳盈宝2403期", "10.50%", "￥50000.00", "购买");
		assertRow(list, 3, "安盈宝2310期", "9.00%", "￥5000.00", "转让成功");
		assertEquals("20%", text(row(list, 2), R.id.textView7));
		// Row 3 is a completed transfer and shows msg_text, whereas a freshly published row
		// (checked in theMarketLoadsTheNextPageAtTheEndOfTheList) has it gone.
		assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.msg_text).getVisibility());
		tap(list, 0);
		next(main, LoginActivity.class);
	}

	@Test
	public void aTransferIsBoughtFromItsDetailAndOpensMyDebts() {
		login("demo", "123456");
		DetailsZQActivity detail = openFromMarket(0);
		assertEquals("债权编号：9003", text(detail, R.id.title));
		assertEquals("可投金额：￥20000.00元", text(detail, R.id.plusmoney));
		assertEquals("债权所属人:l***", text(detail, R.id.rate));
		assertEquals("￥50000.00", text(detail, R.id.canmoney));
		// Worked amount: 50000.00 − 500.50 = 49499.50, the balance checked below.
		type(detail, R.id.editText, "500.50");
		click(detail, R.id.finish_money);
		// dialog() waits until the success dialog shows with this message; its sure button is what
		// starts the my-debts screen.
		dialog(R.id.dels_msg, "购买成功！").findViewById(R.id.sure).performClick();
		next(detail, DetailsLendMyZQ.class);
		assertEquals(new BigDecimal("49499.50"), server.state().balance("demo"));
		// The recharge screen starts only after a reply, so the start is awaited instead of read
		// at once.
		click(detail, R.id.but);
		waitFor("recharge screen", () -> shadowOf(detail).peekNextStartedActivity() != null);
		Intent recharge = shadowOf(detail).getNextStartedActivity();
		assertEquals(Minechongzhi.class.getName(), recharge.getComponent().getClassName());
		assertEquals("201408071000001546", recharge.getStringExtra("OidPartner"));
		// 49499.50 − 1200.00 = 48299.50, passed as the string 48299.5 without the trailing zero.
		assertEquals("48299.5", recharge.getStringExtra("FeeMoneyPool")); // less the second repayment pool 1200.00
	}

	@Test
	public void aTransferShowsItsDescriptionRepaymentPlanAndBuyHistory() {
		login("demo", "123456");
		DetailsZQActivity detail = openFromMarket(2);
		click(detail, R.id.mine_message);
		DetailsZQLendActivity pages = next(detail, DetailsZQLendActivity.class);
		assertTrue(text(pages, R.id.msg_text).contains("借款用途：设备采购。"));
		ListView plan = (ListView) pages.findViewById(R.id.msg_listview);
		// Raw adapter positions are used here: position 0 is the heading row the adapter itself
		// produces, and position 1 is the first instalment.
		assertEquals("期数", text(plan.getAdapter().getView(0, null, plan), R.id.msg_text1));
		assertTrue(text(plan.getAdapter().getView(1, null, plan), R.id.msg_text3).startsWith("￥"));
		// found_tv3 switches to the buy-history tab, whose list loads by request, hence the wait
		// for its single row.
		click(pages, R.id.found_tv3);
		ListView history = (ListView) pages.findViewById(R.id.mlist);
		waitFor("buy history", () -> rows(history) == 1);
		// The buyer's name is masked to its first letter followed by stars.
		assertEquals("d***", text(row(history, 0), R.id.msg_text1));
		assertEquals("￥10000.00", text(row(history, 0), R.id.msg_text2));
		click(pages, R.id.but_right);
		// but_right starts the investment detail at once, so the intent is read without waiting;
		// borrowId 1004 is the loan behind the transfer.
		Intent invest = shadowOf(pages).getNextStartedActivity();
		assertEquals(DetailsActivity.class.getName(), invest.getComponent().getClassName());
		assertEquals("1004", invest.getStringExtra("borrowId"));
	}

	@Test
	public void myBoughtDebtsListWhatIsReceivingAndWhatIsBack() {
		login("demo", "123456");
		MainActivity main = open(MainActivity.class);
		click(main, R.id.rl_me);
		// The account overview is ready once its name field shows the logged-in user.
		waitFor("the account overview", () -> "demo".equals(text(main, R.id.mine)));
		tap(main, R.id.mine_listview, 1); // 我的债权
		DetailsLendMyZQ debts = next(main, DetailsLendMyZQ.class);
		// The bought tab holds a pager; page 0 lists debts still receiving and page 1 those paid
		// back.
		ViewPager pager = (ViewPager) fragment(debts, DetailsLendMyZQGetFragment.class).getView().findViewById(R.id.myzq_page);
		ListView receiving = page(pager, 0);
		waitFor("bought debts", () -> rows(receiving) == 2);
		assertEquals("￥30000.00", text(row(receiving, 0), R.id.jine));
		assertEquals("转让", text(row(receiving, 0), R.id.but));
		tap(receiving, 0);
		ZQDetilsGetLendoneActivity one = next(debts, ZQDetilsGetLendoneActivity.class);
		assertEquals("9002", text(one, R.id.item1));
		assertEquals("11.20%", text(one, R.id.item4));
		click(one, R.id.but_zq);
		assertEquals("1004", shadowOf(one).getNextStartedActivity().getStringExtra("borrowId"));

		// The button is clicked on a freshly bound row view; its listener is set when the adapter
		// binds the row, so the row need not be on screen.
		row(receiving, 0).findViewById(R.id.but).performClick();
		ZQDetilsPublishActivity publish = next(debts, ZQDetilsPublishActivity.class);
		waitFor("publish parameters", () -> text(publish, R.id.item1).equals("稳盈宝2403期"));
		// rows() on the off-screen page falls back to the adapter's count, which is zero for demo.
		assertEquals(0, rows(page(pager, 1)));

		// Logging in again replaces the session; zhouqi is the user with a debt already paid back.
		login("zhouqi", "123456");
		debts = open(DetailsLendMyZQ.class);
		ListView back = page((ViewPager) fragment(debts, DetailsLendMyZQGetFragment.class).getView()
				.findViewById(R.id.myzq_page), 1);
		waitFor("debts paid back", () -> rows(back) == 1);
		tap(back, 0);
		ZQDetilsGetLendtwoActivity two = next(debts, ZQDetilsGetLendtwoActivity.class);
		assertEquals("安盈宝2310期", text(two, R.id.item2));
		// 5000.00 principal + 112.50 interest = 5112.50.
		assertEquals("￥5112.50", text(two, R.id.item5));
		assertEquals("112.50元", text(two, R.id.item6));
	}

	@Test
	public void mySellingSoldAndUnsoldTransfersShowAndOneIsStopped() {
		login("lisi", "123456");
		DetailsLendMyZQ debts = open(DetailsLendMyZQ.class);
		ListView[] tabs = sellTabs(debts);
		ListView selling = tabs[0], sold = tabs[1], unsold = tabs[2];
		// The three tabs load by separate requests, so the wait covers all three counts together.
		waitFor("my transfers", () -> rows(selling) == 2 && rows(sold) == 2 && rows(unsold) == 1);
		assertEquals("发布时间", text(row(selling, 0), R.id.textView4));
		assertEquals("撤销日期", text(row(unsold, 0), R.id.textView4));
		// Row 1 of the selling list is transfer 9001.
		tap(selling, 1);
		assertEquals("9001", text(next(debts, ZQDetilsSellLendoneActivity.class), R.id.item1));
		tap(sold, 0);
		assertEquals("150.00元", text(next(debts, ZQDetilsSellLendtwoActivity.class), R.id.item7));
		tap(unsold, 0);
		assertEquals("撤销", text(next(debts, ZQDetilsSellLendthreeActivity.class), R.id.item6));

		scrollToEnd(selling); // page 2 (none), then the reload after the stop replaces the rows
		scrollToEnd(unsold);
		// Each list shows a loading footer while its next-page request runs, so both counts
		// reaching zero means both requests are done.
		waitFor("page 2", () -> selling.getFooterViewsCount() + unsold.getFooterViewsCount() == 0);
		// Stopping the first selling transfer asks for confirmation; afterwards it moves from
		// selling (2 → 1) to unsold (1 → 2).
		row(selling, 0).findViewById(R.id.but).performClick();
		dialog(R.id.textView2, "是否停止债权").findViewById(R.id.sure).performClick();
		waitFor("the stopped transfer among the unsold", () -> rows(selling) == 1 && rows(unsold) == 2);
	}

	@Test
	public void aTransferIsPublishedFromAnInvestmentInRepayment() {
		login("demo", "123456");
		ZQDetilsPublishActivity publish = openPublish();
		assertEquals("稳盈宝2403期", text(publish, R.id.item1));
		assertEquals("3天", text(publish, R.id.item6));
		type(publish, R.id.item2, "10");
		// The transfer value is filled in from a reply after the rate is typed, formatted with two
		// decimals.
		waitFor("transfer value", () -> text(publish, R.id.item4).equals("10.00%"));
		assertEquals("￥20000.00", text(publish, R.id.item3));
		type(publish, R.id.item5, "5000");
		click(publish, R.id.but_zq);
		dialog(R.id.dels_msg, "债权转让发布成功！").findViewById(R.id.sure).performClick();
		// Confirming the success dialog finishes the publish screen.
		assertTrue(publish.isFinishing());
		ListView list = market(open(MainActivity.class));
		// 4 seeded transfers + the one just published = 5, and the new one comes first.
		assertEquals(5, rows(list));
		assertRow(list, 0, "稳盈宝2403期", "10.00%", "￥5000.00", "购买");
	}

	// ----- rules -----

	@Test
	public void buyingIsRefusedUnder100AndOverTheAmountLeftAndASoldTransferShowsSold() {
		login("demo", "123456");
		DetailsZQActivity detail = openFromMarket(0);
		click(detail, R.id.finish_money);
		// Empty input is refused locally, so the toast is there right after the click.
		assertEquals("请输入投标金额！", toast());
		// A lone "." is rejected with the same range message as 99.
		type(detail, R.id.editText, ".");
		click(detail, R.id.finish_money);
		assertEquals("每笔投资金额最低100.00元，最高20000.00元！", toast());
		type(detail, R.id.editText, "99");
		click(detail, R.id.finish_money);
		assertEquals("每笔投资金额最低100.00元，最高20000.00元！", toast());
		type(detail, R.id.editText, "20000.01");
		click(detail, R.id.finish_money);
		// This refusal comes from a reply, so the toast is awaited rather than read.
		waitForToast("购买金额超过可投金额20000.00元");
		// The refused purchases leave demo's balance at its starting 50000.00.
		assertEquals(new BigDecimal("50000.00"), server.state().balance("demo"));
		// Row 1 is a completed transfer; its detail shows the completed label in place of the buy
		// action.
		assertEquals("转让成功", text(openFromMarket(1), R.id.finish_money));
	}

	@Test
	public void publishingChecksTheRateAndTheAmount() {
		login("demo", "123456");
		ZQDetilsPublishActivity publish = openPublish();
		// Checks run in order: rate first, then amount missing, then amount under 100, then over
		// the principal.
		click(publish, R.id.but_zq);
		assertEquals("请输入转让利率%", toast());
		type(publish, R.id.item2, "10");
		click(publish, R.id.but_zq);
		assertEquals("请输入转让金额", toast());
		type(publish, R.id.item5, "99.5");
		click(publish, R.id.but_zq);
		assertEquals("债权转让不能低于100元！", toast());
		type(publish, R.id.item5, ".");
		click(publish, R.id.but_zq);
		assertEquals("债权转让不能低于100元！", toast());
		type(publish, R.id.item5, "20000.01");
		click(publish, R.id.but_zq);
		waitForToast("转让金额不能超过可转让本金20000.00元");
	}

	@Test
	public void aFailedPublishOrPurchaseSaysSoAndTheBuyButtonTakesTapsAgain() {
		login("demo", "123456");
		ZQDetilsPublishActivity publish = openPublish();
		DetailsZQActivity detail = openFromMarket(0);
		type(publish, R.id.item5, "5000");
		type(publish, R.id.item2, "10");
		type(detail, R.id.editText, "500");
		// Both screens are opened while the server runs; stopping it only afterwards makes the
		// submissions themselves fail.
		server.stop();
		click(publish, R.id.but_zq);
		waitForToast("请求数据失败！");
		click(detail, R.id.finish_money);
		waitForToast("请求数据失败！");
		// After the failure the buy button still has a click listener, so it can be tapped again.
		assertTrue(detail.findViewById(R.id.finish_money).hasOnClickListeners());
	}

	@Test
	public void aTransferBoughtInFullShowsSoldWhenItsDetailIsShownAgain() {
		login("demo", "123456");
		// The controller is kept so the detail can be paused and resumed later.
		ActivityController<DetailsZQActivity> shown = fromMarket(0);
		DetailsZQActivity detail = shown.get();
		// 20000 is the whole amount left, so this purchase sells the transfer out.
		type(detail, R.id.editText, "20000");
		click(detail, R.id.finish_money);
		dialog(R.id.dels_msg, "购买成功！").findViewById(R.id.sure).performClick();
		// Resuming reloads the detail, which then shows the transfer as sold.
		shown.pause().resume();
		waitFor("the detail shown again", () -> text(detail, R.id.finish_money).equals("转让成功"));
	}

	@Test
	public void aBuyerWithoutCaOrRealNameIsSentToTheSecurityScreens() {
		// zhouqi lacks a CA number and real-name check, so buying and recharging each end in a
		// dialog that leads to a security screen.
		login("zhouqi", "123456");
		DetailsZQActivity detail = openFromMarket(0);
		type(detail, R.id.editText, "100");
		click(detail, R.id.finish_money);
		dialog(R.id.dels_msg, "CA号为空，请前往安全中心申请CA号！").findViewById(R.id.sure).performClick();
		assertEquals(Mineshezianquan.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		click(detail, R.id.but);
		dialog(R.id.textView2, "请先实名认证").findViewById(R.id.sure).performClick();
		assertEquals(Mineshezianquanshiming.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theMarketLoadsTheNextPageAtTheEndOfTheList() {
		login("lisi", "123456");
		// 20 seeded transfers + 4 existing = 24; the first market page shows 20.
		publish(20);
		ListView list = market(open(MainActivity.class));
		assertEquals(20, rows(list));
		assertEquals(View.GONE, row(list, 19).findViewById(R.id.msg_text).getVisibility());
		nextPageAfterAFailure(list, 24);
		// The last of the 24 rows is the oldest seeded transfer.
		assertRow(list, 23, "安盈宝2310期", "9.00%", "￥5000.00", "转让成功");
		assertEquals(View.VISIBLE, row(list, 23).findViewById(R.id.msg_text).getVisibility());
	}

	@Test
	public void myDebtListsAskAgainForAPageThatFailed() {
		login("lisi", "123456");
		publish(20);
		DetailsLendMyZQ transfers = open(DetailsLendMyZQ.class);
		click(transfers, R.id.found_tv2);
		ListView selling = page((ViewPager) fragment(transfers, DetailsLendMyZQSellFragment.class).getView()
				.findViewById(R.id.myzq_page), 0);
		// My transfers come 10 per page: lisi's 2 selling + 20 seeded = 22, and two pages hold 20.
		waitFor("my transfers", () -> rows(selling) == 10);
		nextPageAfterAFailure(selling, 20);

		login("demo", "123456");
		// Nine purchases of 100 from 9003 join demo's 2 receiving debts: 11 in all, 10 on the
		// first page.
		for (int i = 0; i < 9; i++) {
			String reply = ToolUtits.httpToJosn("http://localhost/API/WebAPI/CoreService",
					ToolCoreRequest.requestBuyCreditor(MyApplication.getUserKey(), "demo", "9003", "100"));
			assertTrue(reply, reply.contains("\"Result\":\"true\""));
		}
		DetailsLendMyZQ debts = open(DetailsLendMyZQ.class);
		ListView receiving = page((ViewPager) fragment(debts, DetailsLendMyZQGetFragment.class).getView()
				.findViewById(R.id.myzq_page), 0);
		waitFor("bought debts", () -> rows(receiving) == 10);
		nextPageAfterAFailure(receiving, 11);
	}

	/** Asks for the next page without a network, then with it: the list then holds n rows. */
	private static void nextPageAfterAFailure(ListView list, int n) {
		// The row count before the offline attempt is kept to show that the failed page added
		// nothing.
		int shown = rows(list);
		offline(() -> {
			scrollToEnd(list);
			// The footer goes once the request fails, which ends the offline attempt.
			waitFor("the failed page", () -> list.getFooterViewsCount() == 0);
		});
		assertEquals(shown, rows(list));
		// A second scroll with the network back asks again for the page that failed.
		scrollToEnd(list);
		waitFor("the page that failed", () -> rows(list) == n);
	}

	// ----- helpers -----

	/** The market list on the second tab of the invest page of main, once loaded. */
	private static ListView market(MainActivity main) {
		// rl_message opens the invest page, and tv2 its second tab, the transfer market.
		click(main, R.id.rl_message);
		FinancingFragment financing = fragment(main, FinancingFragment.class);
		click(financing.getView(), R.id.tv2);
		ListView list = (ListView) fragment(financing, FinancingsTwoFragment.class).getView()
				.findViewById(R.id.financing_wengying_list);
		waitFor("market list", () -> rows(list) > 0);
		return list;
	}

	private static DetailsZQActivity openFromMarket(int row) {
		return fromMarket(row).get();
	}

	private static ActivityController<DetailsZQActivity> fromMarket(int row) {
		MainActivity main = open(MainActivity.class);
		tap(market(main), row);
		// The intent is read straight after the tap, because the list starts the detail
		// synchronously.
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(DetailsZQActivity.class.getName(), intent.getComponent().getClassName());
		ActivityController<DetailsZQActivity> shown = Robolectric.buildActivity(DetailsZQActivity.class, intent).setup();
		// The title gets its prefix only once the detail's reply is shown.
		waitFor("transfer detail", () -> text(shown.get(), R.id.title).startsWith("债权编号："));
		return shown;
	}

	/** The publish screen from the "转让" button of the investment in repayment in my investments. */
	private static ZQDetilsPublishActivity openPublish() {
		Minetouzi investments = open(Minetouzi.class);
		// tv2 is the repayment tab of my investments; button1 on its first row opens publishing.
		click(investments, R.id.tv2);
		ListView list = (ListView) fragment(investments, Minetouzihk.class).getView().findViewById(R.id.minetouzi_tb_lv);
		waitFor("investments in repayment", () -> rows(list) > 0);
		row(list, 0).findViewById(R.id.button1).performClick();
		ZQDetilsPublishActivity publish = next(investments, ZQDetilsPublishActivity.class);
		// Publish parameters come from a reply, so the first field is awaited before returning.
		waitFor("publish parameters", () -> text(publish, R.id.item1).length() > 0);
		return publish;
	}

	/** Setup only: lisi publishes transfers of 100 of his investment (bId 4) in 1004, with the app's own request. */
	private static void publish(int times) {
		for (int i = 0; i < times; i++) {
			String reply = ToolUtits.httpToJosn("http://localhost/API/WebAPI/CoreService", ToolCoreRequest
					.requestPublishCreditor(MyApplication.getUserKey(), "lisi", "12", "4", "1004", "100"));
			// The reply text is the assertion message, so a refused seed shows what the server
			// said.
			assertTrue(reply, reply.contains("\"Result\":\"true\""));
		}
	}

	/** The selling, sold and unsold lists of my transfers (the second tab of my debts). */
	private static ListView[] sellTabs(DetailsLendMyZQ debts) {
		click(debts, R.id.found_tv2);
		ViewPager pager = (ViewPager) fragment(debts, DetailsLendMyZQSellFragment.class).getView().findViewById(R.id.myzq_page);
		return new ListView[] {page(pager, 0), page(pager, 1), page(pager, 2)};
	}

	/** The list on page i of a pager of list pages (brought into view as a tap on its tab would). */
	private static ListView page(ViewPager pager, int i) {
		pager.setCurrentItem(i);
		shadowOf(Looper.getMainLooper()).idle();
		// The pager adapter's attentionListViews keeps every page's view, so a page's list can be
		// reached even after the pager lets it go.
		List<View> pages = ReflectionHelpers.getField(pager.getAdapter(), "attentionListViews");
		return (ListView) pages.get(i).findViewById(R.id.mlist);
	}

	/**
	 * Unlike AppTest's click, this does not reset toasts; it works on any root view, such as a
	 * fragment's.
	 */
	private static void click(View root, int id) {
		root.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Checks a market row's title, rate, amount and button label as the adapter binds them.
	 */
	private static void assertRow(ListView list, int i, String title, String rate, String amount, String button) {
		View row = row(list, i);
		assertEquals(title, text(row, R.id.textView1));
		assertEquals(rate, text(row, R.id.yearlili));
		assertEquals(amount, text(row, R.id.textView5));
		assertEquals(button, text(row, R.id.button1));
	}
}
