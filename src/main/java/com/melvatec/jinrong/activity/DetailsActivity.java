/*
 * Shows the details of one loan identified by the "borrowId" extra and lets the user bid on it,
 * top up funds or open its lending record. doBusiness calls init, which posts a detail request and
 * fills the labels, the progress ring, the bid button state and an optional reservation countdown
 * from the "Data" object of the reply. resume repeats that load only when the off flag was set
 * before leaving the page. Typing an amount of two or more characters asks the server for the
 * expected interest. A bid may first pass through a password dialog and always ends in setBid,
 * whose reply opens a result dialog. The recharge button chains three requests that fill one
 * Intent before opening the recharge screen.
 */
package com.melvatec.jinrong.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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
import com.melvatec.jinrong.utils.NewHttpUtil;
import com.melvatec.jinrong.utils.ToolAlert;
import com.melvatec.jinrong.utils.ToolCoreRequest;
import com.melvatec.jinrong.utils.ToolLog;
import com.melvatec.jinrong.utils.ToolString;
import com.melvatec.jinrong.utils.ToolUserRequest;
import com.melvatec.jinrong.utils.ToolUtits;
import com.melvatec.jinrong.widget.ClearEditText;
import com.melvatec.jinrong.widget.progressbar.RoundProgressBar;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailsActivity extends BaseActivity implements View.OnClickListener {
	private RoundProgressBar mRoundProgressBar;
	/**
	 * Current value of the ring animation. It is never reset, so a reload from resume animates
	 * onward from wherever the last run stopped, and does nothing if it is already past the new
	 * target.
	 */
	private int progress = 0;
	/**
	 * Created when the activity is constructed, so it posts to that thread's looper. The countdown
	 * runnable reposts itself here every 1000 ms.
	 */
	Handler handler = new Handler();
	TextView yuqRateText;
	Button moneyBut;// 充值按钮
	Button finishMoneyBut;// 投标按钮
	View pass; // 密码标志
	TextView rateTV, titleIDTV, surplusmoneyTV, periodNameTV, amountTV,
			repayModeTV,plusmoneyTV, canmoneyTV, lendleastTV,titleTV, yearlili2;
	RelativeLayout viewLayout,yblayout;
	String  Describe;// 借款描述
	TextView yb_text;
	/**
	 * Remaining reservation time in milliseconds: each tick subtracts 1000 and the value is passed
	 * to ToolString.formatTime for display.
	 */
	long ybTime; // 预约剩余时间
	View viewXone, viewXtwo; // 借款进度条
	TextView messageTV;// 投资记录
	private String Amount;
	ClearEditText moneyEditText;
	private Context mContext;
	String password, jiaMsg;// 密码，投资奖励
	private Intent mIntent;

	/**
	 * Countdown tick. It shows the bid button and hides the reservation layout once the time drops
	 * below zero. Otherwise it updates the label and schedules itself again one second later, so
	 * only removeCallbacks in resume or destroy stops it early.
	 */
	Runnable runnable = new Runnable() {
		@SuppressLint("NewApi")
		@Override
		public void run() {
			// handler自带方法实现定时器
			ybTime = ybTime - 1000;
			if (ybTime < 0) {
				finishMoneyBut.setVisibility(View.VISIBLE);
				yblayout.setVisibility(View.GONE);
			} else {
				yb_text.setText(ToolString.formatTime(ybTime)); // 改剩余时间
				handler.postDelayed(this, 1000);
			}
		}
	};

	String borrowId,title;
	/**
	 * Set before leaving the page, by the lending record click or a successful bid dialog, so that
	 * resume reloads the details once and then clears it.
	 */
	boolean off = false;  // 返回本页时是否重新加载详情

	@Override
	public int bindLayout() {
		return R.layout.yueyinbao_item;
	}

	/**
	 * Binds every view and listener. viewLayout is made visible here and is hidden again only
	 * after init parses a successful detail reply.
	 */
	@Override
	public void initView(View view) {
		mContext = this;
		viewLayout = (RelativeLayout) findViewById(R.id.laout);
		yblayout=(RelativeLayout) findViewById(R.id.yblayout);
		viewLayout.setVisibility(View.VISIBLE);
		titleTV = (TextView) findViewById(R.id.title_tv);
		lendleastTV = (TextView) findViewById(R.id.lendleast);
		repayModeTV = (TextView) findViewById(R.id.repayMode);
		titleIDTV = (TextView) findViewById(R.id.title);
		amountTV = (TextView) findViewById(R.id.amount);
		surplusmoneyTV = (TextView) findViewById(R.id.surplusmoney);
		rateTV = (TextView) findViewById(R.id.rate);
		periodNameTV = (TextView) findViewById(R.id.periodName);
		plusmoneyTV = (TextView) findViewById(R.id.plusmoney);
		canmoneyTV = (TextView) findViewById(R.id.canmoney);
		yearlili2 = (TextView) findViewById(R.id.yearlili2);
		yuqRateText = (TextView) findViewById(R.id.yuq_rate);
		moneyBut = (Button) findViewById(R.id.but);
		finishMoneyBut = (Button) findViewById(R.id.finish_money);
		yb_text = (TextView) findViewById(R.id.yb_text);
		moneyEditText = (ClearEditText) findViewById(R.id.editText);
		// Attached before any text is set, so later setText calls in the dialogs and onClick also
		// pass through the watcher and reset the interest label.
		moneyEditText.addTextChangedListener(watcher);
		
		messageTV = (TextView) findViewById(R.id.mine_message);
		messageTV.setOnClickListener(this);
		viewXone = findViewById(R.id.v3);
		viewXtwo = findViewById(R.id.v4);
		pass = findViewById(R.id.pass);

		LinearLayout turnLayout = (LinearLayout) findViewById(R.id.turn_back);
		turnLayout.setOnClickListener(this);
		moneyBut.setOnClickListener(this);
		finishMoneyBut.setOnClickListener(this);

		mRoundProgressBar = (RoundProgressBar) findViewById(R.id.roundProgressBar1);
		mRoundProgressBar.setCricleColor(getResources().getColor(R.color.shape1));
		mRoundProgressBar.setCricleProgressColor(getResources().getColor(R.color.shape2));
		mRoundProgressBar.setTextColor(getResources().getColor(R.color.shape2));
		mRoundProgressBar.setRoundWidth(25);
		
	}

	@Override
	public void doBusiness(Context mContext) {

		init();
	}

	/**
	 * Animates the ring from the shared progress value up to pos on a new thread, one step every
	 * 30 ms. The loop runs while progress <= pos, so it ends at pos + 1. For example, pos 44 from
	 * a fresh start takes 45 steps, about 1.35 s.
	 */
	private void initPosBar(final int pos) {
		new Thread(new Runnable() {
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
	 * Reads the "borrowId" and "title" extras, then loads the loan details. borrowId is also used
	 * by getRata, resume, setBid and the lending record screen.
	 */
	private void init() {
		borrowId = getIntent().getStringExtra("borrowId");
		title = getIntent().getStringExtra("title");
		titleTV.setText(title);
		String data = ToolCoreRequest.requestLendDetail(MyApplication.getUserKey(), MyApplication.getUserName(), borrowId);
		NewHttpUtil.getInstance().post("https://api.lending.example/API/WebAPI/CoreService", data,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						try {
							JSONObject object = new JSONObject(arg0.result);
							// Any reply whose "Result" is not the string "true" goes to the else
							// branch below: viewLayout stays visible and the server's "Msg" is
							// toasted.
							if (object.getString("Result").equals("true")) {
								
								titleIDTV.setText(object.getJSONObject("Data").optString("Title"));
								password = object.getJSONObject("Data").optString("Password");
								lendleastTV.setText("起投金额:" + object.getJSONObject("Data").optString("Lendleast")+ "元");
								repayModeTV.setText("还款方式:" + object.getJSONObject("Data").optString("RepayMode"));
								// Kept formatted so the minimum-amount toast in onClick can quote
								// it as the maximum.
								Amount = ToolString.formatMoney(object.getJSONObject("Data").optString("Amount"));
								amountTV.setText("借款金额:￥"	+ ToolString.formatMoney(object.getJSONObject("Data").optString("Amount")));
								surplusmoneyTV.setText("可投金额:￥"+ ToolString.formatMoney(object.getJSONObject("Data").optString("Surplusmoney")));
								rateTV.setText("年化利率:"+ object.getJSONObject("Data").optString("Rate"));
								periodNameTV.setText("借款期限:"+ object.getJSONObject("Data").optString("PeriodName"));
								canmoneyTV.setText("￥"+ ToolString.formatMoney(object.getJSONObject("Data").optString("CanUsedMoney")));
								plusmoneyTV.setText("每笔投标金额最高"+ ToolString.formatMoney(object.getJSONObject("Data").optString("Maxmoney"))+ "元");
								yuqRateText.setText("￥0.00");

								Describe = object.getJSONObject("Data").optString("Describe");
								// 借款进度条
								viewXone.setVisibility(View.VISIBLE);
								viewXtwo.setVisibility(View.VISIBLE);
								// Finishpercent arrives with a percent sign, such as "45.5%". It
								// becomes 45.5 for the ring, and floatToInt(45.5) = 44.51, which
								// truncates to a target of 44 for the animation.
								String bai = object.getJSONObject("Data").optString("Finishpercent");
								String  b = bai.replace("%", "");
								float width = Float.valueOf(b);
								int pos = (int) floatToInt(width);
								mRoundProgressBar.setPos(width);
								initPosBar(pos);
								
								//奖励利率
								yearlili2.setText(object.getJSONObject("Data").optString("Jiangli"));
								
								
								// The password marker is shown only when the loan carries a
								// non-blank Password. The same field, stored above, decides in
								// onClick whether the password dialog is shown.
								boolean isPassword = ToolString.isNoBlankAndNoNull(object.getJSONObject("Data").optString("Password"));
								if(isPassword){
									pass.setVisibility(View.VISIBLE);
								}else{
									pass.setVisibility(View.GONE);
								}
								String msg = object.getJSONObject("Data").optString("BorrowStatus");
								// A fully funded loan (exactly 100) and a loan whose status is 已结束
								// are both shown the same way: grey style, the status text, no
								// click listener and an input that cannot take focus by touch. Any
								// other loan gets the normal style and the default bid text.
								if (width==100) {
									finishMoneyBut.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.button_shape3));
									finishMoneyBut.setText(msg);
									finishMoneyBut.setOnClickListener(null);
									moneyEditText.setFocusableInTouchMode(false);
								}else {
									if (msg.equals("已结束")) {
										finishMoneyBut.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.button_shape3));
										finishMoneyBut.setText(msg);
										finishMoneyBut.setOnClickListener(null);
										moneyEditText.setFocusableInTouchMode(false);
									} else {
										finishMoneyBut.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.button_shape1));
										finishMoneyBut.setText(mContext.getResources().getString(R.string.finish_money));
									}
								}

								// 预约
								String msgTime = object.getJSONObject("Data").optString("YfbTime");
								// A reservation time is used only when it is non-blank and not the
								// literal text "null". It must hold at least four '|'-separated
								// integers, which are handed to ToolString.setTime to get the
								// countdown start.
								if (ToolString.isNoBlankAndNoNull(msgTime)&& !msgTime.equals("null")) {
									finishMoneyBut.setVisibility(View.GONE);
									yblayout.setVisibility(View.VISIBLE);
									String[] time = msgTime.split("\\|");
									ybTime = ToolString.setTime(Integer.parseInt(time[0]),
											Integer.parseInt(time[1]),
											Integer.parseInt(time[2]),
											Integer.parseInt(time[3]));
									// Delay 0 runs the first tick right away, so the first label
									// already shows one second less than setTime returned.
									handler.postDelayed(runnable, 0);// 立即开始倒计时
								}
								// Builds the reward text passed to the lending record screen only
								// for Rewardtype "1". Any other value clears it.
								if(object.getJSONObject("Data").optString("Rewardtype").equals("1")){
									jiaMsg ="投标奖励:\n奖励方式："+"加息奖励"+"\n奖励利率："+"年化"+object.getJSONObject("Data").optString("Jiangli")+"\n奖励条件：投标且成功复审通过后才有奖励";
								}else{
									jiaMsg = "";
								}
								} else {
									// The return leaves the loading cover visible. The same
									// happens on a JSON parse error below.
									viewLayout.setVisibility(View.VISIBLE);
									String err = object.get("Msg").toString();
									ToolAlert.toastShort(err);
									return;
								}
							} catch (JSONException e) {
								e.printStackTrace();
								viewLayout.setVisibility(View.VISIBLE);
								return;
							}
							// Reached only when the reply parsed fully with Result "true". This is
							// the one path that hides viewLayout.
							viewLayout.setVisibility(View.GONE);
						}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						// On a network failure the cover stays visible and no message is shown.
						viewLayout.setVisibility(View.VISIBLE);
					}
				});
		// The listener is registered with an empty body, so the end of the ring animation triggers
		// nothing here.
		mRoundProgressBar.setOnLoadFinishListener(new RoundProgressBar.OnLoadFinishListener() {
			
			@Override
			public void onLoadFinished() {
			}
		});
	}



	// 输入框获取值改变监听
	private TextWatcher watcher = new TextWatcher() {

		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {
		}
		public void afterTextChanged(Editable arg0) {
		}
		// The whole field text is read, not only the change. Empty text restores the hint and
		// shows ￥0.00. A single character leaves the previous estimate unchanged. Two or more
		// characters, for example "50", call getRata("50").
		public void onTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {
			String context = moneyEditText.getText().toString();
			if (context.length()<2  ) {
				if (context.length()==0) {
					moneyEditText.setHint(mContext.getResources().getString(R.string.pless_plusmoney));
					yuqRateText.setText("￥0.00");
				}
			}else {
				getRata(context);
			}
		}
	};
	
   /**
    * Posts the current amount with ToolUtits.UserKey and borrowId. On Result "true" it shows the
    * returned Interest with two decimals. Any other reply, parse error or failure leaves the label
    * as it was.
    */
   private  void getRata(String num){
	String data = ToolCoreRequest.requestGetInterest(ToolUtits.UserKey, borrowId, num);
		NewHttpUtil.getInstance().post("https://api.lending.example/API/WebAPI/CoreService", data,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						float rata;
						try {
							JSONObject object = new JSONObject(arg0.result);
							if (object.getString("Result").equals("true")) {
								String rate = object.getJSONObject("Data").optString("Interest");
								rata = Float.valueOf(rate);
								// ss is the third decimal digit of the interest, plus any
								// fraction. When ss is 5 or more, 5 thousandths are subtracted
								// before rounding to cents, so the value is cut instead of rounded
								// up. For example, 1.236 becomes 1.231 and then 1.23. Otherwise a
								// plain rounding is used: 1.234 becomes 123.4, then 123, then
								// 1.23.
								float ss = rata*1000%10;
								float f;
								if(ss>=5){
									 f = (float)Math.round(rata * 1000-5) / 1000;
									 rata = (float)Math.round(f * 100) / 100;
								}else{
								 rata = (float)Math.round(rata * 100) / 100;
								}
								yuqRateText.setText("￥"+String.format("%.2f", rata));
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
					}
				});
	}
	

	// 点击完成和充值跳转
	private class MysDialog extends Dialog implements View.OnClickListener {

		TextView tv;
		/**
		 * Chooses where the OK button leads. It is true unless the three-argument constructor
		 * passes false.
		 */
		private Boolean succeeded;

		/**
		 * Result dialog for a bid. It clears the amount field, which through the watcher resets
		 * the interest label to ￥0.00, and it cannot be cancelled with Back.
		 */
		public MysDialog(Context context, String msg) {
			super(context, R.style.signin_dialog_style);
			succeeded = true;
			setContentView(R.layout.delsdialog);
			tv = (TextView) findViewById(R.id.dels_msg);
			tv.setText(msg);
			settingDialogPostion((Activity) context);
			findViewById(R.id.sure).setOnClickListener(this);
			moneyEditText.setText(null);
			setCancelable(false);
		}

		/**
		 * Same as the two-argument form, except that succeeded takes the given flag afterwards.
		 * setBid passes false for the CA-number reply.
		 */
		public MysDialog(Context context, String msg, Boolean flag) {
			super(context, R.style.signin_dialog_style);
			succeeded = true;
			setContentView(R.layout.delsdialog);
			tv = (TextView) findViewById(R.id.dels_msg);
			tv.setText(msg);
			settingDialogPostion((Activity) context);
			findViewById(R.id.sure).setOnClickListener(this);
			moneyEditText.setText(null);
			setCancelable(false);
			succeeded = flag;
		}

		/**
		 * Places the dialog from the top-left corner with a 70% width and a 15% left offset, so it
		 * is centred horizontally. For example, on a 1080×1920 display it gets width 756, x 162
		 * and y 1920/3 − 50 = 590.
		 */
		@SuppressLint("RtlHardcoded")
		public void settingDialogPostion(Activity activity) {
			Window dialogWindow = this.getWindow();
			WindowManager m = activity.getWindowManager();
			dialogWindow.setBackgroundDrawableResource(R.color.transparent3);
			Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
			WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
			p.width = (int) (d.getWidth() * 0.7); // 宽度为屏幕70%
			p.x = (int) (d.getWidth() * 0.15);
			p.y = d.getHeight() * 1 / 3 - 50;
			p.alpha = 1.0f;
			dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);
			dialogWindow.setAttributes(p);
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.sure:
				this.dismiss();
				// On success, off makes resume reload the loan details after the Minetouzi screen
				// is left. Otherwise Mineshezianquan is opened and no reload is flagged.
				if (succeeded) {
					DetailsActivity.this.off = true;
					Intent intent0 = new Intent(DetailsActivity.this,
							Minetouzi.class);
					startActivity(intent0);
				} else {
					Intent intent0 = new Intent(DetailsActivity.this,
							Mineshezianquan.class);
					startActivity(intent0);
				}
				break;
			}
		}
	}

	// 输入密码跳转对话框
	private class MyBidDialog extends Dialog implements View.OnClickListener {
		TextView tv_messge;
		TextView tv_ok;
		TextView tv_cancel;
		RelativeLayout rl_cancel;
		RelativeLayout rl_ok;
		ClearEditText messgeEdT;

		/**
		 * Password prompt for loans that carry a Password. It cannot be cancelled with Back, so it
		 * closes only through its OK or cancel areas.
		 */
		public MyBidDialog(Context context) {
			super(context, R.style.signin_dialog_style);
			setContentView(R.layout.view_dialog_edit_name);
			tv_messge = (TextView) findViewById(R.id.dialog_tv_messge);
			tv_ok = (TextView) findViewById(R.id.dialog_tv_ok);
			tv_cancel = (TextView) findViewById(R.id.dialog_tv_cancel);
			rl_cancel = (RelativeLayout) findViewById(R.id.dialog_rl_cancel);
			rl_ok = (RelativeLayout) findViewById(R.id.dialog_rl_ok);
			messgeEdT = (ClearEditText) findViewById(R.id.dialog_ed_messge);
			settingDialogPostion((Activity) context);

			rl_ok.setOnClickListener(this);
			rl_cancel.setOnClickListener(this);

			setCancelable(false);
		}

		/**
		 * Must be called after show(), as onClick does. The field is made non-focusable at once,
		 * then after 50 ms it is made focusable again, given focus and the soft keyboard is
		 * requested for it.
		 */
		public void setOnFous() {
			messgeEdT.setFocusable(false);
			messgeEdT.setFocusableInTouchMode(false);
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					messgeEdT.setFocusable(true);// 可编辑
					messgeEdT.setFocusableInTouchMode(true);// 可编辑
					messgeEdT.requestFocus();// 得到焦点
					// 显示软键盘
					InputMethodManager inputManager = (InputMethodManager) messgeEdT
							.getContext().getSystemService(
									Context.INPUT_METHOD_SERVICE);
					inputManager.showSoftInput(messgeEdT, 0);

				}
			}, 50);

		}

		/**
		 * Same vertical placement as the other dialogs, but at full display width with no x
		 * offset.
		 */
		public void settingDialogPostion(Activity activity) {
			Window dialogWindow = this.getWindow();
			WindowManager m = activity.getWindowManager();
			dialogWindow.setBackgroundDrawableResource(R.color.transparent3);
			Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
			WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
			p.width = d.getWidth() * 1; // 宽度为屏幕宽度
			p.y = d.getHeight() * 1 / 3 - 50;
			p.alpha = 1.0f;
			dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);
			dialogWindow.setAttributes(p);
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// Submits the amount saved in monney when the bid button was pressed, together with
			// whatever password was typed, empty included. The dialog is closed right after the
			// request is posted.
			case R.id.dialog_rl_ok:
				String password = messgeEdT.getText().toString();
				setBid(monney, password);
				this.dismiss();
				break;
			case R.id.dialog_rl_cancel:
				this.dismiss();
				break;
			}
		}
	}

    /**
     * Amount text captured by the bid click. It is read later by MyBidDialog, so it must be set
     * before that dialog opens.
     */
    String monney = "";
	/**
	 * Recharge flow. A fresh Intent for Minechongzhi gets extras from three requests posted in
	 * sequence: withdrawal info, then bank account, then pay key. The screen opens only if all
	 * three return Result "true". A failure at any step shows a toast or dialog, and the chain
	 * stops there.
	 */
	private void returnActive() {
		mIntent = new Intent(mContext,Minechongzhi.class);
		String data = ToolCoreRequest.requestIsWithdrawCash(
				MyApplication.getUserKey(), MyApplication.getUserName());
		NewHttpUtil.getInstance().post("https://api.lending.example/API/WebAPI/CoreService", data,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						try {
							JSONObject object = new JSONObject(arg0.result);
							ToolLog.logE(object.toString());
							if (object.getString("Result").equals("true")) {
								JSONObject rsdata = object.getJSONObject("Data");
								if (mIntent != null) {
									mIntent.putExtra("BankName", rsdata.optString("BankName"));
									mIntent.putExtra("BankNo", rsdata.optString("BankNo"));
									mIntent.putExtra("CanWithdrawAmt",rsdata.optString("CanWithdrawAmt"));
									// Available fee money is FeeMoneyPool minus SecondRepayPool,
									// each counted as 0 when missing. For example, 500 − 120 is
									// sent as "380.0".
									float FeeMoneyPool = (float) (rsdata.optDouble("FeeMoneyPool", 0)-rsdata.optDouble("SecondRepayPool", 0));
									mIntent.putExtra("FeeMoneyPool",Float.toString(FeeMoneyPool));//总金额减去二次还款池的金额
									mIntent.putExtra("SecondRepayPool",rsdata.optString("SecondRepayPool"));
									
									// The second request starts only after the first one succeeds,
									// so the extras above are already in place.
									String Data =ToolCoreRequest.requestIsBankAccoun(MyApplication.getUserKey(), MyApplication.getUserName());
									NewHttpUtil.getInstance().post("https://api.lending.example/API/WebAPI/CoreService", Data,
										new RequestCallBack<String>() {

										@Override
										public void onSuccess(ResponseInfo<String> arg0) { 
										try {
											JSONObject object = new JSONObject(arg0.result);
											if (object.getString("Result").equals("true")) {
												if (mIntent!=null) {
													mIntent.putExtra("Account", object.getJSONObject("Data").optString("Account"));
													// 充值
													String Data =ToolUserRequest.requestGetPayKey(MyApplication.getUserKey(), MyApplication.getUserName());
													// The pay-key request goes to the user service
													// rather than the core service, and its Data fields
													// are copied into the same Intent.
													NewHttpUtil.getInstance().post("https://api.lending.example/API/WebAPI/UserService", Data,
																	new RequestCallBack<String>() {

														@Override
														public void onSuccess(ResponseInfo<String> arg0) {
															try {
																JSONObject object = new JSONObject(arg0.result);
																if (object.getString("Result").equals("true")) {
																	JSONObject rs = object.getJSONObject("Data");
																	if (mIntent!=null) {
																		mIntent.putExtra("OidPartner", rs.optString("OidPartner"));
																		mIntent.putExtra("MD5KeyLianlian", rs.optString("MD5KeyLianlian"));
																		mIntent.putExtra("Notifyurl", rs.optString("Notifyurl"));
																		mIntent.putExtra("IsTestRefill", rs.optString("IsTestRefill"));

																	}
																	// The Intent is started whenever Result is "true",
																	// even when the mIntent check above skipped adding
																	// the extras.
																	startActivity(mIntent);
																}else{
																	String result = object.get("Msg").toString();
																	ToolAlert.toastShort(result);
																}
															} catch (JSONException e) {
																ToolLog.logE(e.toString());
															}
															ToolAlert.closeLoading();
														}

														@Override
														public void onFailure(HttpException arg0, String arg1) {
															ToolAlert.toastShort(arg1);
															ToolAlert.closeLoading();
														}});
												}else{
													ToolAlert.toastShort("请求数据失败！");
												}
											}else{
												String msg = object.get("Msg").toString();
												ToolAlert.toastShort(msg);
											}
										} catch (JSONException e) {
											e.printStackTrace();
										}
										ToolAlert.closeLoading();
									}

									@Override
									public void onFailure(HttpException arg0, String arg1) {
										ToolAlert.toastShort(arg1);
										ToolAlert.closeLoading();
									}
								});
								}else{
									ToolAlert.toastShort("请求数据失败！");
								}
							} else {
								String msg = object.get("Msg").toString();
								// Two exact server messages are turned into guidance dialogs, one
								// for real-name verification and one for binding a bank card. Any
								// other message is only toasted.
								if (msg.equals("请先实名认证！")) {
									new MyActiveDialog(DetailsActivity.this.mContext, "请先实名认证").show();
								} else if (msg.equals("请先绑定银行卡！")) {
									new MyActiveDialog(DetailsActivity.this.mContext, true, "请先绑定银行卡").show();
								}else{
									ToolAlert.toastShort(msg);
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
     
     /**
      * Confirmation dialog that sends the user to fix a missing prerequisite before recharging. It
      * cannot be cancelled with Back.
      */
     private class MyActiveDialog extends Dialog implements View.OnClickListener {
	     
	     TextView title;
	     Button   sure;
	     Button   cancel;
	     private boolean is_Bank;
	     
	     public MyActiveDialog(Context context,String message) {
	       super(context, R.style.signin_dialog_style);
	      setContentView(R.layout.mydialog_bank);
	      title = (TextView) findViewById(R.id.textView2);
	      title.setText(message);
	      settingDialogPostion((Activity) context);
	      
	      sure = (Button) findViewById(R.id.sure);
	      cancel = (Button) findViewById(R.id.cancel);
	      
	      sure.setOnClickListener(this);
	      cancel.setOnClickListener(this);
	      is_Bank =false;
	      setCancelable(false);
	     }
	     /**
	      * is_Bank true sends OK to bank binding. The two-argument constructor leaves it false,
	      * which sends OK to real-name verification.
	      */
	     public MyActiveDialog(Context context,boolean is_Bank, String message) {
		    super(context, R.style.signin_dialog_style);
		   setContentView(R.layout.mydialog_bank);
		   title = (TextView) findViewById(R.id.textView2);
		   title.setText(message);
		   settingDialogPostion((Activity) context);
		   sure = (Button) findViewById(R.id.sure);
		   cancel = (Button) findViewById(R.id.cancel);
		   sure.setOnClickListener(this);
		   cancel.setOnClickListener(this);
		   this.is_Bank = is_Bank;
		   setCancelable(false);
	     }
	     public void settingDialogPostion(Activity activity) {
	           Window dialogWindow = this.getWindow();
	           WindowManager m = activity.getWindowManager();
	           dialogWindow.setBackgroundDrawableResource(R.color.transparent3);
	           Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
	           WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
	           p.width = (int) (d.getWidth() * 0.7); // 宽度为屏幕70%
	           p.x = (int) (d.getWidth() * 0.15);
	           p.y = d.getHeight() * 1 / 3 - 50;
	           p.alpha = 1.0f;
	           dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);
	           dialogWindow.setAttributes(p);
	    }
	     @Override
	     public void onClick(View v) {
	      switch (v.getId()) {
	               case R.id.sure:
	                         // Both targets first set the bank tag to "Withdrawals" and then start
	                         // their screen. The dialog is dismissed after the start in either
	                         // case.
	                         if (is_Bank) {
	                         MyApplication.setBanktag("Withdrawals");// 这是2充值跳到绑定银行卡
	                         startActivity(new Intent(mContext, MineshezhibankRequestcode.class));
	                         } else {
	                            MyApplication.setBanktag("Withdrawals"); // 这是1充值跳到实名认证
	                            startActivity(new Intent(mContext, Mineshezianquanshiming.class));
	                         }
	                         this.dismiss();
	                         break;
	               case R.id.cancel:
	                    this.dismiss();
	                    break;
	                
	               default:
	      }
	     }

    }

	/**
	 * Reloads the details only when off was set, clearing it first so later resumes skip the
	 * reload. Unlike init, it does not change viewLayout or jiaMsg, and a reply other than "true"
	 * is ignored silently.
	 */
	@Override
	public void resume() {
		if (off) {
			off=false;
			String data = ToolCoreRequest.requestLendDetail(MyApplication.getUserKey(), MyApplication.getUserName(), borrowId);
			NewHttpUtil.getInstance().post("https://api.lending.example/API/WebAPI/CoreService", data,
					new RequestCallBack<String>() {
						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							try {
								JSONObject object = new JSONObject(arg0.result);
								if (object.getString("Result").equals("true")) {
									titleIDTV.setText(object.getJSONObject("Data").optString("Title"));
									password = object.getJSONObject("Data").optString("Password");
									lendleastTV.setText("起投金额:" + object.getJSONObject("Data").optString("Lendleast")+ "元");
									repayModeTV.setText("还款方式:" + object.getJSONObject("Data").optString("RepayMode"));
									Amount = ToolString.formatMoney(object.getJSONObject("Data").optString("Amount"));
									amountTV.setText("借款金额:￥"	+ ToolString.formatMoney(object.getJSONObject("Data").optString("Amount")));
									surplusmoneyTV.setText("可投金额:￥"+ ToolString.formatMoney(object.getJSONObject("Data").optString("Surplusmoney")));
									rateTV.setText("年化利率:"+ object.getJSONObject("Data").optString("Rate"));
									periodNameTV.setText("借款期限:"+ object.getJSONObject("Data").optString("PeriodName"));
									canmoneyTV.setText("￥"+ ToolString.formatMoney(object.getJSONObject("Data").optString("CanUsedMoney")));
									plusmoneyTV.setText("每笔投标金额最高"+ ToolString.formatMoney(object.getJSONObject("Data").optString("Maxmoney"))+ "元");
									yuqRateText.setText("￥0.00");

									Describe = object.getJSONObject("Data").optString("Describe");
									// 借款进度条
									viewXone.setVisibility(View.VISIBLE);
									viewXtwo.setVisibility(View.VISIBLE);
									String bai = object.getJSONObject("Data").optString("Finishpercent");
									String  b = bai.replace("%", "");
									float width = Float.valueOf(b);
									int pos = (int) floatToInt(width);
									mRoundProgressBar.setPos(width);
									initPosBar(pos);
									
									//奖励利率
									yearlili2.setText(object.getJSONObject("Data").optString("Jiangli"));
									
									
									boolean isPassword = ToolString.isNoBlankAndNoNull(object.getJSONObject("Data").optString("Password"));
									if(isPassword){
										pass.setVisibility(View.VISIBLE);
									}else{
										pass.setVisibility(View.GONE);
									}
									String msg = object.getJSONObject("Data").optString("BorrowStatus");
									if (width==100) {
										finishMoneyBut.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.button_shape3));
										finishMoneyBut.setText(msg);
										finishMoneyBut.setOnClickListener(null);
										moneyEditText.setFocusableInTouchMode(false);
									}else{
										if (msg.equals("已结束")) {
											finishMoneyBut.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.button_shape3));
											finishMoneyBut.setText(msg);
											finishMoneyBut.setOnClickListener(null);
											moneyEditText.setFocusableInTouchMode(false);
										} else {
											finishMoneyBut.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.button_shape1));
											finishMoneyBut.setText(mContext.getResources().getString(R.string.finish_money));
										}
									}
									

									// 预约
									String msgTime = object.getJSONObject("Data").optString("YfbTime");
									if (ToolString.isNoBlankAndNoNull(msgTime)&& !msgTime.equals("null")) {
										finishMoneyBut.setVisibility(View.GONE);
										yblayout.setVisibility(View.VISIBLE);
										String[] time = msgTime.split("\\|");
										ybTime = ToolString.setTime(Integer.parseInt(time[0]),
												Integer.parseInt(time[1]),
												Integer.parseInt(time[2]),
												Integer.parseInt(time[3]));
										// 先停掉已在运行的倒计时，避免重复计时
										handler.removeCallbacks(runnable);
										handler.postDelayed(runnable, 0);// 立即开始倒计时
									}
								}
							} catch (JSONException e) {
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
	 * Removes only the countdown runnable. A running ring thread is not stopped here.
	 */
	@Override
	public void destroy() {
		handler.removeCallbacks(runnable); // 停止预约倒计时
	}


	/**
	 * Handles the back area, the recharge button, the lending record link and the bid button.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.turn_back:
			finish();
			break;
		// The amount is cleared before the recharge flow starts.
		case R.id.but:
			moneyEditText.setText("");
			returnActive();
			break;

		case R.id.mine_message:
			// off is set before leaving, so the details are fetched again on return. The extras
			// pass the description, reward text, a position of 0 and the bid button's current
			// text.
			off = true;
			moneyEditText.setText("");
			Intent intent1 = new Intent(DetailsActivity.this,
					DetailsLendActivity.class);
			intent1.putExtra("borrowId", borrowId);
			intent1.putExtra("Describe", Describe);
			intent1.putExtra("jiaMsg", jiaMsg);
			intent1.putExtra("pos", 0);
			intent1.putExtra("but", finishMoneyBut.getText().toString());
			startActivity(intent1);
			break;
		case R.id.finish_money:

			 // Validation order: blank input gives a prompt; text that fails to parse counts as 0;
			 // anything below 100 gets the limit toast and the field regains focus; any other
			 // amount goes on to bid.
			 monney = moneyEditText.getText().toString();
				if (ToolString.isNoBlankAndNoNull(monney)) {
					float amount;
					try {
						amount = Float.valueOf(monney);
					} catch (NumberFormatException e) {
						amount = 0; // 非数字（如单独的"."）按低于最低金额提示
					}
					if (amount < 100) {
						ToolAlert.toastShort("每笔投资金额最低100.00元" + "，最高" + Amount
								+ "元！");
						ToolAlert.getFocusable(this, moneyEditText);
						break;
					} else {
						// A non-blank loan Password routes through MyBidDialog. Without one,
						// setBid runs at once with an empty password.
						if (ToolString.isNoBlankAndNoNull(password)) {
							MyBidDialog myBidDialog = new MyBidDialog(mContext);
							myBidDialog.show();
							myBidDialog.setOnFous();
						} else {
							setBid(monney, "");
						}
					}
				} else {
					ToolAlert.toastShort("请输入投标金额！");
					ToolAlert.getFocusable(this, moneyEditText);
				}
			break;
		default:
			break;
		}
	}

	/**
	 * Maps a percentage to the ring animation target as (ss × 100 − 99) / 100, so after the int
	 * cast it is the value minus about one. For example, 100 gives 99.01, so 99 is used, and 45.5
	 * gives 44.51, so 44 is used. Zero or negative input gives 0.
	 */
	private float floatToInt(float ss) {
		float s = 0;
		if (ss > 0) {
			s = ((ss * 100) - 99) / 100;
		}
		return s;
	}

	/**
	 * Greys the bid button and removes its listener so it cannot be pressed again while the
	 * request is pending, then shows loading and posts the bid. Every outcome restores the
	 * button's style and listener and closes the loading indicator.
	 */
	private void setBid(String num, String pass) {

		finishMoneyBut.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.button_shape3));
		finishMoneyBut.setOnClickListener(null);
		ToolAlert.loading(mContext);
		String data = ToolCoreRequest.requestBid(MyApplication.getUserKey(),
				MyApplication.getUserName(), borrowId, num, pass);
		NewHttpUtil.getInstance().post("https://api.lending.example/API/WebAPI/CoreService", data,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						try {
							JSONObject object = new JSONObject(arg0.result);
							String result = object.get("Msg").toString();
							// Msg is read before Result is checked, so a reply without "Msg" fails
							// with a parse error even when the bid itself was accepted.
							if (object.getString("Result").equals("true")) {
								new MysDialog(DetailsActivity.this.mContext,result).show();
							} else {
								// Only this exact CA-number message opens the dialog with
								// succeeded false, which leads to Mineshezianquan. Any other
								// refusal is just toasted.
								if (result
										.equals("CA号为空，请前往安全中心申请CA号！")) {
									new MysDialog(DetailsActivity.this.mContext,
											result, false).show();
								} else {
									ToolAlert.toastShort(result);
								}

							}
						} catch (JSONException e) {
							ToolAlert.closeLoading();
							e.printStackTrace();
						}
						// This also runs after a JSON error, so the button is usable again however
						// the reply was parsed.
						finishMoneyBut.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.button_shape1));
						finishMoneyBut.setOnClickListener(DetailsActivity.this);
						ToolAlert.closeLoading();
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						finishMoneyBut.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.button_shape1));
						finishMoneyBut.setOnClickListener(DetailsActivity.this);
						ToolAlert.closeLoading();
						ToolAlert.toastShort("请求数据失败！");
					}
				});
	}
}
