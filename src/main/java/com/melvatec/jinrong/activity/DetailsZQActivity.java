/*
 * Shows the details of one debt-transfer listing and lets the user buy part of it. On start it
 * posts a detail request keyed by the borrowId intent extra. It fills the labels, rebuilds the
 * static mLendBean list, animates a progress ring from a background thread and sets the buy button
 * from the returned status. Tapping the list entry opens DetailsZQLendActivity with ids taken from
 * the response, and an amount of at least 100 sends a buy request whose result appears in a modal
 * dialog. The off flag, raised before leaving for the list or after a purchase, makes resume()
 * fetch the details again, while the on flag blocks the list click until a load has parsed. A
 * separate button chains three requests to fill an intent for Minechongzhi, showing dialogs that
 * route to identity or bank-card setup when the server's message asks for them.
 */
package com.melvatec.jinrong.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.base.BaseActivity;
import com.melvatec.jinrong.bean.ZQLendDetailBean;
import com.melvatec.jinrong.fragment.zq.DetailsLendMyZQ;
import com.melvatec.jinrong.utils.NewHttpUtil;
import com.melvatec.jinrong.utils.ToolAlert;
import com.melvatec.jinrong.utils.ToolCoreRequest;
import com.melvatec.jinrong.utils.ToolLog;
import com.melvatec.jinrong.utils.ToolString;
import com.melvatec.jinrong.utils.ToolUserRequest;
import com.melvatec.jinrong.widget.ClearEditText;
import com.melvatec.jinrong.widget.progressbar.RoundProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailsZQActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * The activity itself, set in initView; both dialogs cast it to Activity to reach the window
	 * manager when placing themselves.
	 */
	private Context mContext;
	/**
	 * Formatted Transferamount from the last successful load, quoted as the upper figure in the
	 * minimum-amount toast; null until a load succeeds.
	 */
	private String Amount;
	private RoundProgressBar mRoundProgressBar;
	/**
	 * Value pushed to the ring by initPosBar's worker thread; it starts at 0 and is never reset,
	 * so a later animation only advances from where the previous one stopped.
	 */
	private int progress = 0;
	/**
	 * Made visible in initView and hidden only after a detail load succeeds; error responses and
	 * network failures leave it shown.
	 */
	RelativeLayout viewLayout;
	/**
	 * Raised before leaving for the lend list or after a successful purchase; resume() refetches
	 * only while it is true and clears it first, so one return gives one refresh.
	 */
	boolean off = false;
	/**
	 * Becomes true once a detail response has been handled, and gates the list click so that
	 * intent is not built before the ids below are known.
	 */
	boolean on = false;
	// 每座的id
	String borrowId;
	TextView titleTV, lendleastTV, repayModeTV, titleIDTV, thetitleIDTV,
			amountTV, surplusmoneyTV, rateTV, periodNameTV, plusmoneyTV,
			canmoneyTV, yearlili2;
	ClearEditText moneyEditText;
	Button finishMoneyBut, moneyBut;
	TextView messageTV;
	View pass;
	/**
	 * Creditorid from the response; it names the listing in the buy request and is forwarded to
	 * the lend list.
	 */
	String creditorId;
	private Intent mIntent;
	/**
	 * Starts as the intent's title extra and is replaced by Borrowtitle on each successful load,
	 * so the lend list receives the server's title.
	 */
	String title;
	/**
	 * Borrowid read from the response's creditorTransferV object, distinct from borrowId, which
	 * comes from the launching intent.
	 */
	String borrowIds;
	String receiveInfoList;
	long ybTime;
	/**
	 * Static and read by other classes through getmLendBean(); init swaps in a fresh list on each
	 * successful load and destroy empties whichever list is current.
	 */
	public static List<ZQLendDetailBean> mLendBean = new ArrayList<ZQLendDetailBean>();
	private View viewXone, viewXtwo;
	/**
	 * Raw text of the amount field at the last buy tap; after validation this text, not a parsed
	 * number, is sent to the server.
	 */
	String monney = "";
	// 转让人用户名
	private String transuserName;
	// 描述
	String Describe;

	@Override
	public int bindLayout() {
		return R.layout.yueyinbao_zq_item;
	}

	/**
	 * Resolves the views and makes this activity the click listener for back, the top-up button,
	 * the buy button and the list entry. Ring colours, stroke width and caption are set once here,
	 * so later setProgress calls change only the value.
	 */
	@Override
	public void initView(View view) {
		mContext = DetailsZQActivity.this;
		viewLayout = (RelativeLayout) findViewById(R.id.laout);
		viewLayout.setVisibility(View.VISIBLE);
		titleTV = (TextView) findViewById(R.id.title_tv);
		lendleastTV = (TextView) findViewById(R.id.lendleast);
		repayModeTV = (TextView) findViewById(R.id.repayMode);
		titleIDTV = (TextView) findViewById(R.id.title);
		thetitleIDTV = (TextView) findViewById(R.id.the_title);
		amountTV = (TextView) findViewById(R.id.amount);
		surplusmoneyTV = (TextView) findViewById(R.id.surplusmoney);
		rateTV = (TextView) findViewById(R.id.rate);
		periodNameTV = (TextView) findViewById(R.id.periodName);
		plusmoneyTV = (TextView) findViewById(R.id.plusmoney);
		canmoneyTV = (TextView) findViewById(R.id.canmoney);
		yearlili2 = (TextView) findViewById(R.id.yearlili2);
		moneyBut = (Button) findViewById(R.id.but);
		finishMoneyBut = (Button) findViewById(R.id.finish_money);
		moneyEditText = (ClearEditText) findViewById(R.id.editText);
		moneyEditText.setOFF(true);
		messageTV = (TextView) findViewById(R.id.mine_message);
		messageTV.setOnClickListener(this);
		viewXone = findViewById(R.id.v3);
		viewXtwo = findViewById(R.id.v4);
		pass = findViewById(R.id.pass);

		LinearLayout back = (LinearLayout) findViewById(R.id.turn_back);
		back.setOnClickListener(this);
		moneyBut.setOnClickListener(this);
		finishMoneyBut.setOnClickListener(this);
		mRoundProgressBar = (RoundProgressBar) findViewById(R.id.roundProgressBar1);
		mRoundProgressBar.setCricleColor(getResources().getColor(
				R.color.shape1));// 外环颜色
		mRoundProgressBar.setCricleProgressColor(getResources().getColor(
				R.color.shape2));// 中环颜色
		mRoundProgressBar.setTextColor(getResources().getColor(R.color.shape2));// 文字颜色
		mRoundProgressBar.setRoundWidth(25);
		mRoundProgressBar.setText("转让进度");
	}

	/**
	 * Only starts the detail load; the context argument is unused because mContext was already set
	 * in initView.
	 */
	@Override
	public void doBusiness(Context mContext) {
		init();
	}

	/**
	 * Animates the ring on a new thread, raising the shared progress field by one every 30 ms. The
	 * loop runs while progress <= pos, so it stops at pos + 1: with pos 34 from 0 the ring is set
	 * to 1 through 35 over about a second. If progress already exceeds pos, as after a reload with
	 * an equal or lower value, nothing moves.
	 */
	private void initPosBar(final int pos) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				while (progress <= pos) {
					progress++;
					mRoundProgressBar.setProgress(progress);
					try {
						Thread.sleep(30);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
	}

	/**
	 * Returns the static list built by init; callers get an empty list before a load with receive
	 * entries succeeds, or after destroy.
	 */
	public static List<ZQLendDetailBean> getmLendBean() {
		return mLendBean;
	}

	/**
	 * Reads borrowId and title from the launching intent, then posts the creditor-detail request
	 * for the current user. The callback fills every label from Data.creditorTransferV, stores the
	 * ids that later clicks send, rebuilds mLendBean, animates the ring and sets the buy button.
	 * The post is asynchronous, so the load-finish listener at the end is registered before any
	 * response arrives.
	 */
	private void init() {
		borrowId = getIntent().getStringExtra("borrowId");
		title = getIntent().getStringExtra("title");
		titleTV.setText("债权详情");

		String request = ToolCoreRequest.requestCreditorDetail(
				MyApplication.getUserKey(), borrowId,
				MyApplication.getUserName());
		NewHttpUtil.getInstance().post("https://api.p2p-finance.example/API/WebAPI/CoreService", request,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						try {
							JSONObject json = new JSONObject(arg0.result);
							// Only a Result string equal to "true" counts as success; otherwise
							// Msg is toasted, and the early return skips the overlay hide at the
							// end of the try block.
							if (json.getString("Result").equals("true")) {
								String data = json.get("Data").toString();
								canmoneyTV.setText("￥"
										+ ToolString.formatMoney(json
												.getJSONObject("Data").optString(
														"canUsedMoney")));
								borrowIds = json
										.getJSONObject("Data")
										.getJSONObject("creditorTransferV")
										.optString("Borrowid");
								title = json
										.getJSONObject("Data")
										.getJSONObject("creditorTransferV")
										.optString("Borrowtitle");

								// A new list object replaces the static one instead of clearing
								// it, so a caller still holding the old reference keeps the old
								// entries.
								mLendBean = new ArrayList<ZQLendDetailBean>();
								JSONArray jsonArray = (JSONArray) new JSONObject(
										data).get("receiveInfoList");
								// When the array has entries, an empty bean goes first: n receive
								// entries give n + 1 list items with the real ones at indexes 1 to
								// n, and an empty array leaves the list empty.
								if (jsonArray.length() > 0) {
									ZQLendDetailBean mZQLendDetailBean = new ZQLendDetailBean();
									mLendBean.add(mZQLendDetailBean);
								}

								for (int i = 0, size = jsonArray.length(); i < size; i++) {
									JSONObject json1 = (JSONObject) jsonArray
											.get(i);
									ZQLendDetailBean mZQLendDetailBean = new ZQLendDetailBean();

									// get throws JSONException when Months, AlsoTime or Temp1 is
									// absent; that ends the callback in the catch below, with the
									// overlay left visible.
									mZQLendDetailBean.setMonths(json1.get(
											"Months").toString());
									mZQLendDetailBean.setAlsoTime(json1.get(
											"AlsoTime").toString());
									mZQLendDetailBean.setTemp1(json1.get(
											"Temp1").toString());
									mLendBean.add(mZQLendDetailBean);

								}

								thetitleIDTV.setText(json
										.getJSONObject("Data")
										.getJSONObject("creditorTransferV")
										.optString("Borrowtitle"));
								titleIDTV.setText("债权编号："
										+ json.getJSONObject("Data")
												.getJSONObject(
														"creditorTransferV")
												.optString("Creditorid"));
								creditorId = json
										.getJSONObject("Data")
										.getJSONObject("creditorTransferV")
										.optString("Creditorid");
								lendleastTV.setText("剩余期数："
										+ json.getJSONObject("Data")
												.getJSONObject(
														"creditorTransferV")
												.optString("Supplusterms")
										+ "期");

								repayModeTV.setText("还款方式："
										+ json.getJSONObject("Data")
												.getJSONObject(
														"creditorTransferV")
												.optString("Repaymode"));
								Amount = ToolString
										.formatMoney(json
												.getJSONObject("Data")
												.getJSONObject(
														"creditorTransferV")
												.optString("Transferamount"));

								amountTV.setText("转让金额:￥"
										+ ToolString.formatMoney(json
												.getJSONObject("Data")
												.getJSONObject(
														"creditorTransferV")
												.optString("Transferamount")));
								// Yearrate is parsed as a float and scaled by 100 before
								// formatting, so "0.12" becomes 12.0 ahead of the percent sign.
								surplusmoneyTV.setText("回报率:"
										+ ToolString
												.formatMoney(String
														.valueOf(Float
																.valueOf(json
																		.getJSONObject(
																				"Data")
																		.getJSONObject(
																				"creditorTransferV")
																		.optString(
																				"Yearrate"))
																* 100)) + "%");
								rateTV.setText("债权所属人:"
										+ ToolString.formatName2(json
												.getJSONObject("Data")
												.getJSONObject(
														"creditorTransferV")
												.optString("Username")));
								transuserName = json
										.getJSONObject("Data")
										.getJSONObject("creditorTransferV")
										.optString("Username");
								periodNameTV
										.setText("下个付息日:"
												+ json.getJSONObject("Data")
														.getJSONObject(
																"creditorTransferV")
														.optString(
																"Latestrepaymentdate"));
								plusmoneyTV
										.setText("可投金额：￥"
												+ ToolString
														.formatMoney(json
																.getJSONObject(
																		"Data")
																.getJSONObject(
																		"creditorTransferV")
																.optString(
																		"Supplustransferamount"))
												+ "元");

								Describe = json
										.getJSONObject("Data")
										.getJSONObject("creditorTransferV")
										.optString("Borrowdescribe");

								viewXone.setVisibility(View.VISIBLE);
								viewXtwo.setVisibility(View.VISIBLE);

								// The percent sign is stripped and the value scaled by 100, so
								// "0.35" becomes 35.0. setPos gets that exact value, while
								// initPosBar gets floatToInt's 34.01 cast to 34, which makes the
								// animation stop at 35.
								String transferProcess = json.getJSONObject("Data")
										.getJSONObject("creditorTransferV")
										.optString("Transferprocess")
										.replace("%", "");

								float lendProgress = Float.valueOf(transferProcess);
								lendProgress = (lendProgress) * 100;

								int pos = (int) floatToInt(lendProgress);
								mRoundProgressBar.setPos(lendProgress);
								initPosBar(pos);
								String creditstatus = json
										.getJSONObject("Data")
										.getJSONObject("creditorTransferV")
										.optString("Creditstatus");
								// Only the in-transfer status keeps buying enabled. The
								// transferred status and any other value show a final label,
								// remove the click listener and stop the amount field taking focus
								// by touch.
								if (creditstatus.equals("转让中")) {
									finishMoneyBut.setText("购买");

									finishMoneyBut
											.setBackgroundDrawable(mContext
													.getResources()
													.getDrawable(
															R.drawable.button_shape1));
								} else if (creditstatus.equals("已转让")) {
									finishMoneyBut.setText("转让成功");
									finishMoneyBut
											.setBackgroundDrawable(mContext
													.getResources()
													.getDrawable(
															R.drawable.button_shape3));
									finishMoneyBut
											.setOnClickListener(null);
									moneyEditText.setFocusableInTouchMode(false);
								} else {
									finishMoneyBut.setText("已结束");
									finishMoneyBut
											.setBackgroundDrawable(mContext
													.getResources()
													.getDrawable(
															R.drawable.button_shape3));
									finishMoneyBut
											.setOnClickListener(null);
									moneyEditText.setFocusableInTouchMode(false);
								}
								// Set only on the success path here, so the list entry stays inert
								// after an error response.
								on = true;
							} else {
								viewLayout.setVisibility(View.VISIBLE);
								String err = json.get("Msg").toString();
								ToolAlert.toastShort(err);
								return;
							}
							viewLayout.setVisibility(View.GONE);
						} catch (JSONException e) {
							e.printStackTrace();
							viewLayout.setVisibility(View.VISIBLE);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						// A network failure leaves the overlay shown and the labels unfilled; no
						// retry is scheduled.
						viewLayout.setVisibility(View.VISIBLE);
					}
				});

		mRoundProgressBar
				.setOnLoadFinishListener(new RoundProgressBar.OnLoadFinishListener() {

					@Override
					public void onLoadFinished() {
					}
				});
	}

	/**
	 * Refetches the same detail only when off was set by leaving for the lend list or after a
	 * purchase, clearing the flag first. The callback repeats init's label, id, ring and button
	 * updates but leaves mLendBean and the overlay untouched. It sets on whenever the response
	 * parses, and its catch takes every Exception, so parse failures end without a message.
	 */
	@Override

	public void resume() {
		if (off) {
			off = false;
			String request = ToolCoreRequest.requestCreditorDetail(
					MyApplication.getUserKey(), borrowId,
					MyApplication.getUserName());
			NewHttpUtil.getInstance().post("https://api.p2p-finance.example/API/WebAPI/CoreService",
					request, new RequestCallBack<String>() {

						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							try {
								JSONObject json = new JSONObject(arg0.result);
								if (json.getString("Result").equals("true")) {

									canmoneyTV.setText("￥"
											+ ToolString.formatMoney(json
													.getJSONObject("Data")
													.optString("canUsedMoney")));
									thetitleIDTV.setText(json
											.getJSONObject("Data")
											.getJSONObject("creditorTransferV")
											.optString("Borrowtitle"));
									title = json
											.getJSONObject("Data")
											.getJSONObject("creditorTransferV")
											.optString("Borrowtitle");
									titleIDTV.setText("债权编号："
											+ json.getJSONObject("Data")
													.getJSONObject(
															"creditorTransferV")
													.optString("Creditorid"));
									creditorId = json
											.getJSONObject("Data")
											.getJSONObject("creditorTransferV")
											.optString("Creditorid");
									lendleastTV
											.setText("剩余期数："
													+ json.getJSONObject("Data")
															.getJSONObject(
																	"creditorTransferV")
															.optString(
																	"Supplusterms")
													+ "期");

									repayModeTV
											.setText("还款方式："
													+ json.getJSONObject("Data")
															.getJSONObject(
																	"creditorTransferV")
															.optString(
																	"Repaymode"));
									Amount = ToolString
											.formatMoney(json
													.getJSONObject("Data")
													.getJSONObject(
															"creditorTransferV")
													.optString(
															"Transferamount"));
									amountTV.setText("转让金额:￥"
											+ ToolString
													.formatMoney(json
															.getJSONObject(
																	"Data")
															.getJSONObject(
																	"creditorTransferV")
															.optString(
																	"Transferamount")));
									surplusmoneyTV
											.setText("回报率:"
													+ ToolString
															.formatMoney(String
																	.valueOf(Float
																			.valueOf(json
																					.getJSONObject(
																							"Data")
																					.getJSONObject(
																							"creditorTransferV")
																					.optString(
																							"Yearrate"))
																			* 100))
													+ "%");
									rateTV.setText("债权所属人:"
											+ ToolString
													.formatName2(json
															.getJSONObject(
																	"Data")
															.getJSONObject(
																	"creditorTransferV")
															.optString(
																	"Username")));
									transuserName = json
											.getJSONObject("Data")
											.getJSONObject("creditorTransferV")
											.optString("Username");
									periodNameTV
											.setText("下个付息日:"
													+ json.getJSONObject("Data")
															.getJSONObject(
																	"creditorTransferV")
															.optString(
																	"Latestrepaymentdate"));
									plusmoneyTV
											.setText("可投金额：￥"
													+ ToolString
															.formatMoney(json
																	.getJSONObject(
																			"Data")
																	.getJSONObject(
																			"creditorTransferV")
																	.optString(
																			"Supplustransferamount"))
													+ "元");
									Describe = json
											.getJSONObject("Data")
											.getJSONObject("creditorTransferV")
											.optString("Borrowdescribe");

									viewXone.setVisibility(View.VISIBLE);
									viewXtwo.setVisibility(View.VISIBLE);

									// The ring continues from the current progress value, so it
									// moves only when the new percentage is higher than the last
									// one shown.
									String transferProcess = json
											.getJSONObject("Data")
											.getJSONObject("creditorTransferV")
											.optString("Transferprocess")
											.replace("%", "");
									float lendProgress = Float.valueOf(transferProcess);
									lendProgress = (lendProgress) * 100;
									int pos = (int) floatToInt(lendProgress);
									mRoundProgressBar.setPos(lendProgress);
									initPosBar(pos);
									String creditstatus = json
											.getJSONObject("Data")
											.getJSONObject("creditorTransferV")
											.optString("Creditstatus");
									if (creditstatus.equals("转让中")) {
										finishMoneyBut.setText("购买");

										finishMoneyBut
												.setBackgroundDrawable(mContext
														.getResources()
														.getDrawable(
																R.drawable.button_shape1));
									} else if (creditstatus.equals("已转让")) {
										finishMoneyBut.setText("转让成功");
										finishMoneyBut
												.setBackgroundDrawable(mContext
														.getResources()
														.getDrawable(
																R.drawable.button_shape3));
										finishMoneyBut
												.setOnClickListener(null);
										moneyEditText
												.setFocusableInTouchMode(false);
									} else {
										finishMoneyBut.setText("已结束");
										finishMoneyBut
												.setBackgroundDrawable(mContext
														.getResources()
														.getDrawable(
																R.drawable.button_shape3));
										finishMoneyBut
												.setOnClickListener(null);
										moneyEditText
												.setFocusableInTouchMode(false);
									}
								}
								on = true;
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						@Override
						public void onFailure(HttpException arg0, String arg1) {
						}
					});

		}

	}

	/**
	 * Empties the shared static list so another class reading getmLendBean() afterwards finds no
	 * entries from this screen.
	 */
	@Override
	public void destroy() {
		mLendBean.clear();
	}

	@Override
	public void onClick(View v) {
		Intent it;
		switch (v.getId()) {
		case R.id.turn_back:// 返回
			finish();
			break;
		// Clears any typed amount, then starts the three-request chain that fills and opens
		// Minechongzhi.
		case R.id.but:
			moneyEditText.setText("");
			returnActive();
			break;
		case R.id.mine_message:// 借款清单
			// Ignored until a detail load has set on; off is raised first so returning from the
			// list refreshes the details.
			if (on) {
				off = true;
				moneyEditText.setText("");

				it = new Intent(DetailsZQActivity.this,
						DetailsZQLendActivity.class);
				it.putExtra("borrowId", borrowId);
				it.putExtra("creditorId", creditorId);
				it.putExtra("borrowIds", borrowIds);
				it.putExtra("Describe", Describe);// 描述
				// jiaMsg is always empty and pos always 0 when opened from here.
				it.putExtra("jiaMsg", "");
				it.putExtra("pos", 0);
				it.putExtra("transuserName", transuserName);
				it.putExtra("title", title);
				startActivity(it);
			}
			break;
		case R.id.finish_money:
			monney = moneyEditText.getText().toString();
			// Blank input asks for an amount. Text that is not a number, such as ".", counts as 0,
			// and anything under 100, e.g. "50", shows the limit toast and refocuses the field.
			// Only values of 100 or more reach setBid, which receives the original text.
			if (ToolString.isNoBlankAndNoNull(monney)) {
				float amount;
				try {
					amount = Float.valueOf(monney);
				} catch (NumberFormatException e) {
					amount = 0; // 非数字（如单独的"."）按低于最低金额提示
				}
				if (amount < 100) {
					ToolAlert.toastShort("每笔投资金额最低100.00元，最高"
							+ Amount + "元！");
					ToolAlert.getFocusable(this, moneyEditText);
					return;
				}

				setBid(monney, "");

			} else {
				ToolAlert.toastShort("请输入投标金额！");
				ToolAlert.getFocusable(this, moneyEditText);
				return;
			}
			break;
		}
	}

	/**
	 * Builds an intent for Minechongzhi and fills it through three nested requests: withdraw-cash
	 * info, then bank account, then pay key. Each starts only when the previous Result is "true".
	 * The screen opens only after the third succeeds, and a failure at any step ends the chain
	 * with a toast. When the first step's Msg asks for identity verification or a bank card, a
	 * MyActiveDialog offers that setup instead.
	 */
	private void returnActive() {

		mIntent = new Intent(mContext, Minechongzhi.class);
		String request = ToolCoreRequest.requestIsWithdrawCash(
				MyApplication.getUserKey(), MyApplication.getUserName());
		NewHttpUtil.getInstance().post("https://api.p2p-finance.example/API/WebAPI/CoreService", request,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						try {
							JSONObject json = new JSONObject(arg0.result);
							ToolLog.logE(json.toString());
							if (json.getString("Result").equals("true")) {
								JSONObject rsdata = json.getJSONObject("Data");
								if (mIntent != null) {
									mIntent.putExtra("BankName",
											rsdata.optString("BankName"));
									mIntent.putExtra("BankNo",
											rsdata.optString("BankNo"));
									mIntent.putExtra("CanWithdrawAmt",
											rsdata.optString("CanWithdrawAmt"));
									// The extra is FeeMoneyPool minus SecondRepayPool, each 0 when
									// missing, so 500 and 120 give "380.0"; SecondRepayPool is
									// also passed on its own as the raw string.
									float FeeMoneyPool = (float) (rsdata
											.optDouble("FeeMoneyPool", 0)
											- rsdata.optDouble("SecondRepayPool", 0));
									mIntent.putExtra("FeeMoneyPool",
											Float.toString(FeeMoneyPool));
									mIntent.putExtra("SecondRepayPool",
											rsdata.optString("SecondRepayPool"));

									// The second request starts inside the first callback, so the
									// extras above are already on mIntent when Account and the pay
									// fields are added.
									String request = ToolCoreRequest
											.requestIsBankAccoun(MyApplication
													.getUserKey(), MyApplication
													.getUserName());
									NewHttpUtil
											.getInstance()
											.post("https://api.p2p-finance.example/API/WebAPI/CoreService", request,
													new RequestCallBack<String>() {

														@Override
														public void onSuccess(
																ResponseInfo<String> arg0) {
															try {
																JSONObject json = new JSONObject(
																		arg0.result);
																if (json.getString(
																		"Result")
																		.equals("true")) {
																	if (mIntent != null) {
																		mIntent.putExtra(
																				"Account",
																				json.getJSONObject(
																						"Data")
																						.optString(
																								"Account"));

																		String request = ToolUserRequest
																				.requestGetPayKey(
																						MyApplication
																								.getUserKey(),
																						MyApplication
																								.getUserName());
																		NewHttpUtil
																				.getInstance()
																				.post("https://api.p2p-finance.example/API/WebAPI/UserService",
																						request,
																						new RequestCallBack<String>() {

																							@Override
																							public void onSuccess(
																									ResponseInfo<String> arg0) {
																								try {
																									JSONObject json = new JSONObject(
																											arg0.result);
																									if (json.getString(
																											"Result")
																											.equals("true")) {
																										JSONObject rs = json.getJSONObject("Data");
																										if (mIntent != null) {
																											mIntent.putExtra(
																													"OidPartner",
																													rs.optString("OidPartner"));
																											mIntent.putExtra(
																													"MD5KeyLianlian",
																													rs.optString("MD5KeyLianlian"));
																											mIntent.putExtra(
																													"Notifyurl",
																													rs.optString("Notifyurl"));
																											mIntent.putExtra(
																													"IsTestRefill",
																													rs.optString("IsTestRefill"));
																										}

																										// Only this innermost success opens the screen, and
																										// it carries the extras gathered from all three
																										// responses.
																										startActivity(mIntent);
																									} else {
																										String err = json.get(
																												"Msg")
																												.toString();
																										ToolAlert
																												.toastShort(err);
																									}
																								} catch (JSONException e) {
																									ToolLog.logE(e
																											.toString());
																								}
																								ToolAlert
																										.closeLoading();
																							}

																							@Override
																							public void onFailure(
																									HttpException arg0,
																									String arg1) {
																								ToolAlert
																										.toastShort(arg1);
																								ToolAlert
																										.closeLoading();
																							}
																						});
																	} else {
																		ToolAlert
																				.toastShort("请求数据失败！");
																	}

																} else {
																	String err = json
																			.get("Msg")
																			.toString();
																	ToolAlert
																			.toastShort(err);
																}

															} catch (JSONException e) {
																e.printStackTrace();
															}
															ToolAlert
																	.closeLoading();
														}

														@Override
														public void onFailure(
																HttpException arg0,
																String arg1) {
															ToolAlert
																	.toastShort(arg1);
															ToolAlert
																	.closeLoading();
														}
													});
								} else {
									ToolAlert.toastShort("请求数据失败！");
								}
							} else {
								String err = json.get("Msg").toString();
								// The two exact Msg texts pick the dialog variant: the identity
								// message uses the plain constructor, and the bank-card message
								// passes true so that sure opens bank binding. Any other text is
								// only toasted.
								if (err.equals("请先实名认证！")) {
									new MyActiveDialog(
											mContext, "请先实名认证").show();
								} else if (err.equals("请先绑定银行卡！")) {
									new MyActiveDialog(
											mContext, true, "请先绑定银行卡").show();
								} else {
									ToolAlert.toastShort(err);
								}
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
						ToolAlert.closeLoading();
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						ToolAlert.closeLoading();
					}
				});
	}

	/***
	 * 处理得到的float
	 * 
	 * @param floattemp
	 *            (需要处理的数据float)
	 * @return float（大于0时减去0.99，否则为0）
	 */
	private float floatToInt(float floattemp) {
		// Subtracts 0.99 from a positive value, e.g. 35.0 to 34.01 or 35.5 to 34.51, so the
		// callers' int cast gives 34 in both cases; zero or negative input returns 0.
		if (floattemp > 0) {
			float num = (floattemp * 100 - 99) / 100;

			return num;
		}
		return 0;
	}

	/***
	 * 购买出售资产
	 * 
	 * @param monney
	 */
	private void setBid(String monney, final String activeId) {
		// Greys the buy button and removes its listener so repeated taps send nothing while the
		// request is in flight, then shows loading. The request carries the user key, the user
		// name, creditorId and the amount text. After success, rejection, a parse error or a
		// network failure alike, the button is restored with this activity as its listener and
		// loading is closed.
		finishMoneyBut.setBackgroundDrawable(mContext
				.getResources().getDrawable(
						R.drawable.button_shape3));
		finishMoneyBut
				.setOnClickListener(null);
		ToolAlert.loading(mContext);

		String request = ToolCoreRequest.requestBuyCreditor(
				MyApplication.getUserKey(), MyApplication.getUserName(),
				creditorId, monney);
		NewHttpUtil.getInstance().post("https://api.p2p-finance.example/API/WebAPI/CoreService", request,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						try {
							JSONObject json = new JSONObject(arg0.result);
							String err = json.get("Msg").toString();
							// A true Result shows Msg in a MysDialog that leads on to
							// DetailsLendMyZQ. The CA-number message uses the false variant, which
							// leads to Mineshezianquan, and other messages are only toasted.
							if (json.getString("Result").equals("true")) { // 处理结果为True
								new MysDialog(mContext,
										err).show();
							} else if (err.equals("CA号为空，请前往安全中心申请CA号！")) {
								new MysDialog(mContext,
										err, false).show();
							} else {
								ToolAlert.toastShort(err);
							}
						} catch (JSONException e) {
							ToolAlert.closeLoading();
							e.printStackTrace();
						}
						finishMoneyBut.setBackgroundDrawable(mContext
								.getResources().getDrawable(
										R.drawable.button_shape1));
						finishMoneyBut
								.setOnClickListener(DetailsZQActivity.this);
						ToolAlert.closeLoading();
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						finishMoneyBut.setBackgroundDrawable(mContext
								.getResources().getDrawable(
										R.drawable.button_shape1));
						finishMoneyBut
								.setOnClickListener(DetailsZQActivity.this);
						ToolAlert.closeLoading();
						ToolAlert.toastShort("请求数据失败！");
					}
				});
	}

	/**
	 * Non-cancelable prompt with sure and cancel buttons. is_Bank is fixed by the constructor and
	 * chooses where sure leads; the two-argument form leaves it false. The context must be an
	 * Activity, because both constructors cast it to place the window.
	 */
	private class MyActiveDialog extends Dialog implements View.OnClickListener {

		private TextView title;
		private Button sure, cancel;
		private boolean is_Bank;

		public MyActiveDialog(Context context, String its) {
			super(context, R.style.signin_dialog_style);
			setContentView(R.layout.mydialog_bank);
			title = (TextView) findViewById(R.id.textView2);
			title.setText(its);
			settingDialogPostion((Activity) context);
			sure = (Button) findViewById(R.id.sure);
			cancel = (Button) findViewById(R.id.cancel);
			sure.setOnClickListener(this);
			cancel.setOnClickListener(this);
			is_Bank = false;
			this.setCancelable(false);
		}

		public MyActiveDialog(Context context, boolean is_Bank, String its) {
			super(context, R.style.signin_dialog_style);
			setContentView(R.layout.mydialog_bank);
			title = (TextView) findViewById(R.id.textView2);
			title.setText(its);
			settingDialogPostion((Activity) context);
			sure = (Button) findViewById(R.id.sure);
			cancel = (Button) findViewById(R.id.cancel);
			sure.setOnClickListener(this);
			cancel.setOnClickListener(this);
			this.is_Bank = is_Bank;
			this.setCancelable(false);
		}

		@SuppressWarnings("deprecation")
		@SuppressLint("RtlHardcoded")
		public void settingDialogPostion(Activity context) {
			Window dialogWindow = getWindow();
			WindowManager m = context.getWindowManager();
			dialogWindow.setBackgroundDrawableResource(R.color.transparent3);
			@SuppressWarnings("deprecation")
			Display d = m.getDefaultDisplay();
			WindowManager.LayoutParams p = dialogWindow.getAttributes();
			p.width = (int) (d.getWidth() * 0.7); // 宽度为屏幕的70%
			p.x = (int) (d.getWidth() * 0.15);
			p.y = d.getHeight() * 1 / 3 - 50;
			p.alpha = 1.0f;
			dialogWindow.setGravity(Gravity.LEFT | Gravity.TOP);
			dialogWindow.setAttributes(p);
		}

		@Override
		public void onClick(View arg0) {
			switch (arg0.getId()) {
			case R.id.sure:
				Intent intent1;
				// Both choices record "Withdrawals" as the bank tag before opening their setup
				// screen, and the dialog closes afterwards.
				if (is_Bank) {
					MyApplication.setBanktag("Withdrawals");
					intent1 = new Intent(mContext,
							MineshezhibankRequestcode.class);
					startActivity(intent1);
				} else {
					MyApplication.setBanktag("Withdrawals");
					intent1 = new Intent(mContext, Mineshezianquanshiming.class);
					startActivity(intent1);
				}
				dismiss();
				break;
			case R.id.cancel:
				dismiss();
				break;
			default:
				break;
			}
		}

	}
   //投资金额的dialog
	private class MysDialog extends Dialog implements View.OnClickListener {
		/**
		 * Shows a purchase result with one sure button; each constructor clears the amount field.
		 * The two-argument form keeps succeeded true, and the three-argument form sets it from the
		 * caller.
		 */
		TextView tv;
		private Boolean succeeded = true;

		public MysDialog(Context context, String its) {
			super(context, R.style.signin_dialog_style);
			setContentView(R.layout.delsdialog);
			tv = (TextView) findViewById(R.id.dels_msg);
			tv.setText(its);
			settingDialogPostion((Activity) context);
			findViewById(R.id.sure).setOnClickListener(this);
			moneyEditText.setText(null);
			this.setCancelable(false);
		}

		public MysDialog(Context context, String its, Boolean succeeded) {
			super(context, R.style.signin_dialog_style);
			setContentView(R.layout.delsdialog);
			tv = (TextView) findViewById(R.id.dels_msg);
			tv.setText(its);
			settingDialogPostion((Activity) context);
			findViewById(R.id.sure).setOnClickListener(this);
			moneyEditText.setText(null);
			this.setCancelable(false);
			this.succeeded = succeeded;
		}

		/**
		 * Same placement arithmetic as MyActiveDialog's method: 70% width, centred horizontally,
		 * top edge a third of the way down minus 50 px.
		 */
		@SuppressWarnings("deprecation")
		public void settingDialogPostion(Activity context) {
			Window dialogWindow = getWindow();
			WindowManager m = context.getWindowManager();
			dialogWindow.setBackgroundDrawableResource(R.color.transparent3);
			@SuppressWarnings("deprecation")
			Display d = m.getDefaultDisplay();
			WindowManager.LayoutParams p = dialogWindow.getAttributes();
			p.width = (int) (d.getWidth() * 0.7); // 宽度为屏幕的70%
			p.x = (int) (d.getWidth() * 0.15);
			p.y = d.getHeight() * 1 / 3 - 50;
			p.alpha = 1.0f;
			dialogWindow.setGravity(Gravity.LEFT | Gravity.TOP);
			dialogWindow.setAttributes(p);
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.sure:
				dismiss();
				// After a successful buy, off is raised before opening DetailsLendMyZQ so the
				// details reload on return; the other branch opens Mineshezianquan and leaves off
				// unchanged.
				if (succeeded) {
					Intent it = new Intent(DetailsZQActivity.this,
							DetailsLendMyZQ.class);
					off = true;
					startActivity(it);

				} else {
					Intent it = new Intent(DetailsZQActivity.this,
							Mineshezianquan.class);
					startActivity(it);
				}

				break;

			}

		}

	}

}
