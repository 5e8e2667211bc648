/*
 * Shows the bank card set for the user in settings. initView makes a covering layout visible and
 * calls LoadData, which checks the real-name status. On success it stores the real name and calls
 * IsBankAccoun. That call either refreshes the cached card data and the views and hides the
 * covering layout, or opens MineshezhibankRequestcode so a card can be bound. A failed real-name
 * check shows dialogone, which leads to Mineshezianquanshiming. doBusiness fills the same views
 * from the values cached in MyApplication.
 */
package com.melvatec.jinrong.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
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
import com.melvatec.jinrong.utils.ToolCoreRequest;
import com.melvatec.jinrong.utils.ToolLog;
import com.melvatec.jinrong.utils.ToolString;
import com.melvatec.jinrong.utils.ToolUserRequest;
import com.melvatec.jinrong.views.MyDialogone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置里面的银行卡
 */
public class Mineshezhibankone extends BaseActivity {

	private ImageView bank_img;
	private TextView bank_name;
	private TextView bank_id;
	LinearLayout bankLayout;
	RelativeLayout viewLayout;

	@Override
	public int bindLayout() {
		return R.layout.mine_shezi_bank_one;
	}

	@Override
	public void initView(View view) {
		// The covering layout is hidden only when IsBankAccoun returns card data.
		viewLayout = (RelativeLayout) findViewById(R.id.laout);
		bank_img = (ImageView) findViewById(R.id.bank_img);
		bank_name = (TextView) findViewById(R.id.bank_name);
		bank_id = (TextView) findViewById(R.id.bank_id);
		bankLayout = (LinearLayout) findViewById(R.id.bank_layout);

		viewLayout.setVisibility(View.VISIBLE);
		LoadData();

		// Tapping the card area calls MyApplication.removeAll; any exception there is only logged.
		bankLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					MyApplication mApplication = (MyApplication) MyApplication.gainContext();
					mApplication.removeAll();
				} catch (Exception e) {
					ToolLog.logE(e.toString());
				}

			}
		});

		findViewById(R.id.turn_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		/**
		 * 提示先去实名认证
		 */
		dialogone = new MyDialogone(Mineshezhibankone.this,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						switch (v.getId()) {

						// Confirming opens the real-name screen and finishes this activity;
						// cancelling only closes the dialog.
						case R.id.sure:
							startActivity(new Intent(Mineshezhibankone.this,
									Mineshezianquanshiming.class));
							finish();
							dialogone.dismiss();
							break;
						case R.id.cancel:
							dialogone.dismiss();
							break;
						default:
							break;
						}

					}
				}, "请先去实名认证");

	}

	private MyDialogone dialogone;

	@Override
	public void doBusiness(Context mContext) {
		// toBankIcon calls equals on the name, so it needs a non-null bank name.
		bank_img.setImageResource(toBankIcon(MyApplication.getBankname()));
		bank_name.setText(MyApplication.getBacnkNamePeach());
		bank_id.setText(ToolString.formatBankidcard(MyApplication.getBanknum()));

	}

	@Override
	public void resume() {

	}

	@Override
	public void destroy() {

	}

	/** 根据银行名称取银行图标 */
	private int toBankIcon(String cgCode) {
		// Stays 0 for any name not listed below, for example "浙商银行".
		int gId = 0;
		// Matching uses exact equality on the full bank name, so "工商银行" without the "中国" prefix
		// also yields 0.
		if (cgCode.equals("交通银行")) {
			gId = R.drawable.bankcommbank;
		} else if (cgCode.equals("中国农业银行")) {
			gId = R.drawable.nongyebank;
		} else if (cgCode.equals("中国工商银行")) {
			gId = R.drawable.icbc;
		} else if (cgCode.equals("中国建设银行")) {
			gId = R.drawable.ccbbank;
		} else if (cgCode.equals("中国民生银行")) {
			gId = R.drawable.minshenbank;
		} else if (cgCode.equals("光大银行")) {
			gId = R.drawable.cebbank;
		} else if (cgCode.equals("中国邮政储蓄银行")) {
			gId = R.drawable.postalbank;
		} else if (cgCode.equals("招商银行")) {
			gId = R.drawable.cmbchinabank;
		} else if (cgCode.equals("华夏银行")) {
			gId = R.drawable.huaxiabank;
		} else if (cgCode.equals("兴业银行")) {
			gId = R.drawable.xinyebank;
		} else if (cgCode.equals("青岛银行")) {
			gId = R.drawable.qingdaobank;
		} else if (cgCode.equals("广东发展银行")) {
			gId = R.drawable.cgbbank;
		} else if (cgCode.equals("平安银行")) {
			gId = R.drawable.pinganbank;
		} else if (cgCode.equals("北京银行")) {
			gId = R.drawable.beijingbank;
		} else if (cgCode.equals("上海农村商业银行")) {
			gId = R.drawable.shanghaivillagebank;
		} else if (cgCode.equals("上海银行")) {
			gId = R.drawable.shanghaibank;
		} else if (cgCode.equals("渤海银行")) {
			gId = R.drawable.bohaibank;
		} else if (cgCode.equals("宁波银行")) {
			gId = R.drawable.nibobank;
		} else if (cgCode.equals("中国银行")) {
			gId = R.drawable.bankofchina;
		} else if (cgCode.equals("中信银行")) {
			gId = R.drawable.zhongxinbank;
		}

		return gId;
	}

	/** 实名认证接口 */
	private void LoadData() {
		String request = ToolUserRequest.requestIsUserRealNameInfo(
				MyApplication.getUserKey(), MyApplication.getUserName());
		NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/UserService", request,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						try {
							JSONObject mJsonObject = new JSONObject(arg0.result);
							// Any Result other than "true" shows the real-name prompt. onFailure
							// does nothing, so a network error leaves the covering layout visible.
							if (mJsonObject.getString("Result").equals("true")) {
								mJsonObject.get("Data").toString();
								String RealName = mJsonObject.getJSONObject(
										"Data").optString("RealName");
								MyApplication.setName(RealName);
								// The card lookup starts only after the real-name check succeeds.
								IsBankAccoun();

							} else {
								dialogone.show();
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

	/** 请求判断是否设置银行卡 */
	private void IsBankAccoun() {
		String request = ToolCoreRequest.requestIsBankAccoun(
				MyApplication.getUserKey(), MyApplication.getUserName());
		NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/CoreService", request,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						try {
							JSONObject mJsonObject = new JSONObject(arg0.result);
							ToolLog.logE(mJsonObject.toString());
							if (mJsonObject.getString("Result").equals("true")) {
								// A null or missing BankName means no card is set. The bind screen
								// opens and this activity stays on the stack.
								if (!mJsonObject.getJSONObject("Data").isNull(
										"BankName")) {
									mJsonObject.get("Data").toString();
									String BacnkNamePeach = mJsonObject
											.getJSONObject("Data").optString(
													"BacnkNamePeach");
									String Account = mJsonObject
											.getJSONObject("Data").optString(
													"Account");
									String BankName = mJsonObject
											.getJSONObject("Data").optString(
													"BankName");
									MyApplication.setBankname(BankName);
									MyApplication
											.setBacnkNamePeach(BacnkNamePeach);
									// The cached number is the formatted Account, and it passes
									// through formatBankidcard again for display below.
									MyApplication.setBanknum(ToolString
											.formatBankidcard(Account));
									bank_img.setImageResource(toBankIcon(MyApplication
											.getBankname()));
									bank_name.setText(MyApplication
											.getBacnkNamePeach());
									bank_id.setText(ToolString
											.formatBankidcard(MyApplication
													.getBanknum()));
									// The covering layout is hidden only after the icon, name and
									// number are filled.
									viewLayout.setVisibility(View.GONE);
								} else {
									Intent requestCode = new Intent(
											Mineshezhibankone.this,
											MineshezhibankRequestcode.class);
									startActivity(requestCode);
								}
							} else {
								mJsonObject.get("Msg").toString();
								// When Result is not "true", the bind screen opens and this
								// activity finishes. This differs from the no-card branch, which
								// keeps it open.
								Intent requestCode = new Intent(
										Mineshezhibankone.this,
										MineshezhibankRequestcode.class);
								startActivity(requestCode);
								finish();
							}
						} catch (JSONException e) {
							// A parse error or missing key only prints the trace, so the covering
							// layout stays visible.
							e.printStackTrace();
						}

					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {

					}
				});

	}

}
