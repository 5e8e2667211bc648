/*
 * Recharge screen that runs three chained POSTs and then hands a signed order to
 * MobileSecurePayer. doBusiness first checks real-name status, then checks the bound bank card,
 * then fetches the payment partner id and key. Each step starts only inside the previous step's
 * success callback, and each step adds its results to the shared data object. A failed check opens
 * MysDialog, which sends the user to the real-name or card-binding screen. When the user taps the
 * recharge button, the amount is validated and constructPreCardPayOrder builds and signs the
 * order; the payment result comes back to mHandler as message 1.
 */
package com.melvatec.jinrong.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.base.BaseActivity;
import com.melvatec.jinrong.pay.secure.demo.env.EnvConstants;
import com.melvatec.jinrong.pay.utils.BaseHelper;
import com.melvatec.jinrong.pay.utils.Md5Algorithm;
import com.melvatec.jinrong.pay.utils.MobileSecurePayer;
import com.melvatec.jinrong.pay.utils.PayOrder;
import com.melvatec.jinrong.utils.NewHttpUtil;
import com.melvatec.jinrong.utils.ToolAlert;
import com.melvatec.jinrong.utils.ToolCoreRequest;
import com.melvatec.jinrong.utils.ToolLog;
import com.melvatec.jinrong.utils.ToolString;
import com.melvatec.jinrong.utils.ToolUserRequest;
import com.melvatec.jinrong.widget.ClearEditText;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class Minechongzhi extends BaseActivity implements View.OnClickListener {
	private Button btn_recharge;
	private ClearEditText chongzhimoney;
	/**
	 * Holds the values gathered by the request chain: RealName, CardNo, Account, OidPartner,
	 * MD5KeyLianlian, Notifyurl and IsTestRefill. constructPreCardPayOrder reads Notifyurl,
	 * IsTestRefill and Account from it, and only when they are present.
	 */
	private JSONObject data = null;
	/**
	 * Written by each dialog's constructor with that dialog's own textView2, so callers set its
	 * text only after building the dialog.
	 */
	private TextView title;
	private TextView account;
	private ImageView bankimg;
	RelativeLayout viewLayout;
	/**
	 * Created during field initialisation, so it exists before any pay call; it is passed to
	 * msp.pay together with the message code 1.
	 */
	private Handler mHandler = createHandler();

	@Override
	public int bindLayout() {
		return R.layout.mine_chongzhi_lv_item;
	}

	@Override
	public void initView(View view) {
		initview();
	}

	@Override
	public void doBusiness(Context mContext) {
		// doBusiness can run again on the same instance; reusing the existing object keeps values
		// that earlier responses stored.
		if (data == null) {
			data = new JSONObject();
		}
		// 判断是否实名
		String str = ToolUserRequest.requestIsUserRealNameInfo(MyApplication.getUserKey(), MyApplication.getUserName());
		// Step one of the chain. A Result of "true" means the real-name check passed; any other
		// Result opens the real-name dialog. Parse errors are only printed, so the overlay stays
		// visible in that case.
		NewHttpUtil.getInstance().post("https://api.payservice.example/API/WebAPI/UserService", str, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					JSONObject json = new JSONObject(responseInfo.result);
					// true则已实名认证
					if (json.getString("Result").equals("true")) {
						// The name and ID number also go into MyApplication, because
						// constructPreCardPayOrder reads them from there and not from data.
						MyApplication.setName(json.getJSONObject("Data").optString("RealName"));
						MyApplication.setIdcard(json.getJSONObject("Data").optString("CardNo"));
						// 保存实名信息
						data.put("RealName", json.getJSONObject("Data").optString("RealName"));
						data.put("CardNo", json.getJSONObject("Data").optString("CardNo"));
						// 绑卡判断
						String str = ToolCoreRequest.requestIsBankAccoun(MyApplication.getUserKey(), MyApplication.getUserName());
						NewHttpUtil.getInstance().post("https://api.payservice.example/API/WebAPI/CoreService", str, new RequestCallBack<String>() {
							@Override
							public void onSuccess(ResponseInfo<String> responseInfo) {
								try {
									JSONObject json = new JSONObject(responseInfo.result);
									if (json.getString("Result").equals("true")) {
										// Compared case-insensitively with the text "null",
										// because optString returns the word null as text when the
										// server sends a JSON null. A card counts as unbound then,
										// just as it does when Result is not "true".
										if (json.getJSONObject("Data").optString("Account").equalsIgnoreCase("null")) {
											new MysDialog(Minechongzhi.this, true).show();
											title.setText("请先绑定银行卡");
										} else {
											data.put("Account", json.getJSONObject("Data").optString("Account"));
											// The raw account is kept in data for the order's
											// card_no, and only the formatted form is displayed.
											account.setText(ToolString.formatBankidcard(json.getJSONObject("Data").optString("Account")));
											bankimg.setImageResource(toBankIcon(json.getJSONObject("Data").optString("BankName")));

											// Step three runs only after a bound card is found,
											// and it fills in the partner values that signing
											// needs.
											String str = ToolUserRequest.requestGetPayKey(MyApplication.getUserKey(), MyApplication.getUserName());
											NewHttpUtil.getInstance().post("https://api.payservice.example/API/WebAPI/UserService", str, new RequestCallBack<String>() {
												@Override
												public void onSuccess(ResponseInfo<String> responseInfo) {
													try {
														JSONObject json = new JSONObject(responseInfo.result);
														if (json.getString("Result").equals("true")) {
															JSONObject rs = json.getJSONObject("Data");
															if (data != null) {

																// These go into the static EnvConstants fields,
																// which constructPreCardPayOrder later uses as
																// oid_partner and as the MD5 key.
																EnvConstants.PARTNER = rs.optString("OidPartner");
																EnvConstants.MD5_KEY = rs.optString("MD5KeyLianlian");

																data.put("OidPartner", rs.optString("OidPartner"));
																data.put("MD5KeyLianlian", rs.optString("MD5KeyLianlian"));
																data.put("Notifyurl", rs.optString("Notifyurl"));
																data.put("IsTestRefill", rs.optString("IsTestRefill"));
																// The overlay is hidden only once all three steps
																// succeed. Until then the form under it stays
																// covered.
																viewLayout.setVisibility(View.GONE);
															}
														} else {
															String msg = json.get("Msg").toString();
														}
													} catch (JSONException e) {
														e.printStackTrace();
													}
													ToolAlert.closeLoading();
												}

												@Override
												public void onFailure(HttpException error, String msg) {
													ToolAlert.closeLoading();
													viewLayout.setVisibility(View.GONE);
													ToolAlert.toastShort("请求数据失败！");
												}

											});
										}
									} else {
										String msg = json.get("Msg").toString();
										new MysDialog(Minechongzhi.this, true).show();
										title.setText("请先绑定银行卡");
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}

							@Override
							public void onFailure(HttpException error, String msg) {
								viewLayout.setVisibility(View.GONE);
								ToolAlert.toastShort("请求数据失败！");
							}
						});
					} else {
						String msg = json.get("Msg").toString();
						new MysDialog(Minechongzhi.this).show();
						title.setText("请先实名认证");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				viewLayout.setVisibility(View.GONE);
				ToolAlert.toastShort("请求数据失败！");
			}
		});
	}

	@Override
	public void resume() {

	}

	@Override
	public void destroy() {

	}

	private void initview() {
		viewLayout = (RelativeLayout) findViewById(R.id.laout);
		account = (TextView) findViewById(R.id.chongzhi_account);
		bankimg = (ImageView) findViewById(R.id.chongzhi_bank_img);
		// Made visible at start so the form is covered until the request chain ends, either by
		// succeeding or by a network failure.
		viewLayout.setVisibility(View.VISIBLE);
		btn_recharge = (Button) findViewById(R.id.btn_recharge);
		btn_recharge.setOnClickListener(this);
		findViewById(R.id.turn_back).setOnClickListener(this);// 返回
		chongzhimoney = (ClearEditText) findViewById(R.id.chongzhi_money);
		chongzhimoney.setOFF(true);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.turn_back:
			finish();
			break;
		case R.id.btn_recharge:
			boolean bError = false;
			// The button is disabled at once so a repeated tap cannot start a second payment. It
			// is enabled again on a validation error, and also when mHandler gets message 1.
			btn_recharge.setClickable(false);
			btn_recharge.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape4));
			// An empty string or a lone "." would make parseFloat throw, so both are rejected
			// before the numeric check.
			if (chongzhimoney.getText().toString().equals("") || chongzhimoney.getText().toString().equals(".")) {
				bError = true;
				ToolAlert.toastShort("请输入有效的金额，最小金额：100.00元！");
				ToolAlert.getFocusable(this, chongzhimoney);
			} else if (Float.parseFloat(chongzhimoney.getText().toString()) < 100.0) {
				bError = true;
				ToolAlert.toastShort("请输入有效的金额，最小金额：100.00元！");
				ToolAlert.getFocusable(this, chongzhimoney);
			} else {
				if (data.has("IsTestRefill")) {
					if (data.optString("IsTestRefill").equals("1")) {
					}
				}
				String content4Pay = BaseHelper.toJSONString(constructPreCardPayOrder());
				MobileSecurePayer msp = new MobileSecurePayer();
				// The payment result arrives asynchronously in mHandler with what equal to 1.
				// Until then the button stays disabled.
				msp.pay(content4Pay, mHandler, 1, this, false);
			}
			if (bError) {
				btn_recharge.setClickable(true);
				btn_recharge.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape1));
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Dispatches the payment result. Only what == 1 is handled, and msg.obj is expected to hold
	 * the result as a JSON string.
	 */
	@SuppressLint("HandlerLeak")
	private Handler createHandler() {

		Handler handler = new Handler() {

			public void handleMessage(Message msg) {
				String strRet = (String) msg.obj;
				switch (msg.what) {
				case 1: {
					// 充值结果处理
					JSONObject objContent = BaseHelper.string2JSON(strRet);
					String retCode = objContent.optString("ret_code");
					String retMsg = objContent.optString("ret_msg");

					// 返回码为0000时
					if ("0000".equals(retCode)) {

						String resulPay = objContent.optString("result_pay");
						if ("SUCCESS".equalsIgnoreCase(resulPay)) {
							// The agreement number from the result is stored, and the next order
							// sends it as no_agree.
							MyApplication.setAgreementno(objContent.optString("agreementno", ""));
							double money = 0.0;

							// An empty total counts as 0. For example, a total of "250.50" plus a
							// money_order of "100" gives 350.5, which is stored as "350.50".
							if (!MyApplication.getAccountTotal().equals("")) {
								money = Double.parseDouble(MyApplication.getAccountTotal());
							}
							if (!objContent.optString("money_order", "").equals("")) {
								money = money + Double.parseDouble(objContent.optString("money_order", ""));
							}

							// The pattern "###.00" always writes two decimal places.
							DecimalFormat df = new DecimalFormat("###.00");
							MyApplication.setAccountTotal(df.format(money));

							MyssDialog ss = new MyssDialog(Minechongzhi.this, "充值成功！");
							ss.show();
						}
						// 处理中
					} else if ("2008".equals(retCode)) {

						String resulPay = objContent.optString("result_pay");
						if ("PROCESSING".equalsIgnoreCase(resulPay)) {
						}
					}
				}
				// This sits inside case 1, after the result block, so every payment result
				// re-enables the button whatever its code.
				btn_recharge.setClickable(true);
				btn_recharge.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape1));
				break;
				default:
					break;
				}
				super.handleMessage(msg);
			}
		};
		return handler;
	}

	/**
	 * Builds the order from data, the input field and MyApplication, then signs it. The order
	 * number, timestamp and signature are new on every call.
	 */
	private PayOrder constructPreCardPayOrder() {
		SimpleDateFormat dataFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
		Date date = new Date();
		String timeString = dataFormat.format(date);
		// The order number is the fixed prefix, then the current Unix seconds, then three random
		// digits. For example, 42 seconds with the digits 5, 0 and 7 gives the prefix followed by
		// "42507".
		Long tsLong = System.currentTimeMillis() / 1000;
		String OrderNo = "WYJRCZANDROIDRZ" + tsLong.toString();
		String s = "";
		// nextInt(9) gives values 0 to 8, so each of the three added characters is a single digit.
		Random ran = new Random(System.currentTimeMillis());
		for (int i = 0; i < 3; i++) {
			s += ran.nextInt(9);
		}
		OrderNo = OrderNo + s;
		PayOrder order = new PayOrder();
		order.setBusi_partner("101001");
		order.setNo_order(OrderNo);
		order.setDt_order(timeString);
		order.setName_goods("用户充值，充值金额：");

		if (data.has("Notifyurl")) {
			order.setNotify_url(data.optString("Notifyurl"));
		}

		order.setSign_type("MD5");
		order.setValid_order("100");
		order.setUser_id(MyApplication.getUserName());
		order.setId_no(MyApplication.getIdcard());

		try {
			JSONObject obj = new JSONObject();
			obj.put("frms_ware_category", "2009");
			obj.put("user_info_mercht_userno", MyApplication.getUserName());
			obj.put("user_info_dt_register", MyApplication.getRegisterDate());
			obj.put("user_info_full_name", MyApplication.getName());
			obj.put("user_info_id_no", MyApplication.getIdcard());
			obj.put("user_info_identify_type", "1");
			obj.put("user_info_id_type", "0");
			obj.put("user_info_bind_phone", MyApplication.getPhone());
			obj.put("user_info_identify_state", "1");
			String item = obj.toString();
			order.setRisk_item(item);
		} catch (Exception e) {
			ToolLog.logE(e.toString());
		}

		order.setAcct_name(MyApplication.getName());

		// When IsTestRefill is "1", a fixed 0.01 is charged whatever the user typed. In every
		// other case, the typed text is sent as the amount.
		if (data.has("IsTestRefill")) {
			if (data.optString("IsTestRefill").equals("1")) {
				order.setMoney_order("0.01");
			} else {
				order.setMoney_order(chongzhimoney.getText().toString());
			}
		} else {
			order.setMoney_order(chongzhimoney.getText().toString());
		}

		order.setInfo_order(MyApplication.getUserName());
		if (data.has("Account")) {
			order.setCard_no(data.optString("Account"));
		}
		order.setNo_agree(MyApplication.getAgreementno());
		order.setOid_partner(EnvConstants.PARTNER);
		// Signing must come last. sortParam builds the content from the fields set so far, so any
		// field set after this line would not be covered by the MD5 signature.
		String content = BaseHelper.sortParam(order);
		String sign = Md5Algorithm.getInstance().sign(content, EnvConstants.MD5_KEY);
		order.setSign(sign);
		return order;
	}

	/**
	 * Maps an exact bank name to its logo drawable and returns 0 when no name matches. Names must
	 * match exactly, with no trimming or variants.
	 */
	private int toBankIcon(String bankname) {
		return (bankname.equals("交通银行") ? R.drawable.bankcommbank : bankname.equals("中国农业银行") ? R.drawable.nongyebank : bankname.equals("中国工商银行") ? R.drawable.icbc : bankname.equals("中国建设银行") ? R.drawable.ccbbank : bankname.equals("中国民生银行") ? R.drawable.minshenbank : bankname.equals("光大银行") ? R.drawable.cebbank : bankname.equals("中国邮政储蓄银行") ? R.drawable.postalbank : bankname.equals("招商银行") ? R.drawable.cmbchinabank : bankname.equals("华夏银行") ? R.drawable.huaxiabank : bankname.equals("兴业银行") ? R.drawable.xinyebank : bankname.equals("青岛银行") ? R.drawable.qingdaobank : bankname.equals("广东发展银行") ? R.drawable.cgbbank : bankname.equals("平安银行") ? R.drawable.pinganbank : bankname.equals("北京银行") ? R.drawable.beijingbank : bankname.equals("上海农村商业银行") ? R.drawable.shanghaivillagebank : bankname.equals("上海银行") ? R.drawable.shanghaibank : bankname.equals("渤海银行") ? R.drawable.bohaibank : bankname.equals("宁波银行") ? R.drawable.nibobank : bankname.equals("中国银行") ? R.drawable.bankofchina : bankname.equals("中信银行") ? R.drawable.zhongxinbank : 0);
	}

	/**
	 * Prompt shown when real-name verification or card binding is missing. is_Bank chooses where
	 * the confirm button leads. setCancelable(false) means the only way out is one of its two
	 * buttons.
	 */
	private class MysDialog extends Dialog implements android.view.View.OnClickListener {

		private Button sure;
		private Button cancel;
		private boolean is_Bank;

		public MysDialog(Context context) {
			super(context, R.style.signin_dialog_style);
			setContentView(R.layout.mydialog_bank);
			title = (TextView) findViewById(R.id.textView2);
			settingDialogPostion((Activity) context);
			sure = (Button) findViewById(R.id.sure);
			cancel = (Button) findViewById(R.id.cancel);
			sure.setOnClickListener(this);
			cancel.setOnClickListener(this);
			is_Bank = false;
			setCancelable(false);
		}

		/**
		 * The one-argument constructor is the same as this one with is_Bank set to false, so
		 * confirm leads to the real-name screen.
		 */
		public MysDialog(Context context, boolean is_Bank) {
			super(context, R.style.signin_dialog_style);
			setContentView(R.layout.mydialog_bank);
			title = (TextView) findViewById(R.id.textView2);
			settingDialogPostion((Activity) context);
			sure = (Button) findViewById(R.id.sure);
			cancel = (Button) findViewById(R.id.cancel);
			sure.setOnClickListener(this);
			cancel.setOnClickListener(this);
			this.is_Bank = is_Bank;
			setCancelable(false);
		}

		@SuppressWarnings("deprecation")
		@SuppressLint("RtlHardcoded")
		public void settingDialogPostion(Activity activity) {
			Window dialogWindow = getWindow();
			WindowManager windowManager = activity.getWindowManager();
			dialogWindow.setBackgroundDrawableResource(R.color.transparent3);
			Display d = windowManager.getDefaultDisplay(); // 获取屏幕宽、高度
			WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
			// The dialog width is 70% of the screen and it starts 15% in from the left, which
			// centres it. For example, a 1080 px wide screen gives a width of 756 and x of 162. y
			// is one third of the height minus 50, so a 1920 px tall screen gives 590.
			p.width = (int) (d.getWidth() * 0.7); // 宽度为屏幕宽度的70%
			p.x = (int) (d.getWidth() * 0.15);
			p.y = ((d.getHeight() * 1) / 3) - 50;
			p.alpha = 1.0f; // 不透明
			dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);
			dialogWindow.setAttributes(p);
		}

		@Override
		public void onClick(View v) {
			// The tag is set before the switch, so it is recorded for any click on either button.
			MyApplication.setBanktag("Minechongzhi");
			switch (v.getId()) {
			case R.id.sure: {
				if (is_Bank) {
					startActivity(new Intent(Minechongzhi.this, MineshezhibankRequestcode.class));
				} else {
					startActivity(new Intent(Minechongzhi.this, Mineshezianquanshiming.class));
				}
				// Both buttons finish this activity as well as dismissing the dialog. After
				// confirm, only the newly started screen remains.
				finish();
				dismiss();
				break;
			}
			case R.id.cancel: {
				finish();
				dismiss();
				break;
			}
			default:
				break;
			}
		}

	}

	/**
	 * One-button message dialog used to report a successful recharge. Confirming closes both the
	 * dialog and the recharge screen.
	 */
	private class MyssDialog extends Dialog implements android.view.View.OnClickListener {

		private Button sure;

		public MyssDialog(Context context, String str) {
			super(context, R.style.signin_dialog_style);
			setContentView(R.layout.mydialogs);
			// This reassigns the outer title field, so after the dialog is built title points at
			// this dialog's text view.
			title = (TextView) findViewById(R.id.textView2);
			title.setText(str);
			settingDialogPostion((Activity) context);
			sure = (Button) findViewById(R.id.sure);
			sure.setOnClickListener(this);
			setCancelable(false);
		}

		@SuppressWarnings("deprecation")
		@SuppressLint("RtlHardcoded")
		public void settingDialogPostion(Activity activity) {
			Window dialogWindow = getWindow();
			WindowManager windowManager = activity.getWindowManager();
			dialogWindow.setBackgroundDrawableResource(R.color.transparent3);
			Display d = windowManager.getDefaultDisplay(); // 获取屏幕宽、高度
			WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
			p.width = (int) (d.getWidth() * 0.7); // 宽度为屏幕宽度的70%
			p.x = (int) (d.getWidth() * 0.15);
			p.y = ((d.getHeight() * 1) / 3) - 50;
			p.alpha = 1.0f; // 不透明
			dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);
			dialogWindow.setAttributes(p);
		}

		@Override
		public void onClick(View v) {
			MyApplication.setBanktag("Minechongzhi");
			switch (v.getId()) {
			case R.id.sure: {
				finish();
				dismiss();
				break;
			}
			case R.id.cancel: {
				finish();
				dismiss();
				break;
			}
			default:
				break;
			}
		}

	}

}
