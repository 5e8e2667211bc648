/*
 * First step of changing the trade password. The user enters a phone number, requests a
 * verification code and types it in, and the server checks the code before
 * Mineshezianquanjiaoyione opens. doBusiness loads a saved tempId and builds the views. The code
 * button's listener mJiaoyi is removed while runnable counts down 180 seconds through handler,
 * then put back. The next button needs a non-empty phone number that passes the format check, a
 * code and a tempId, and then calls comparecod.
 */
package com.melvatec.jinrong.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.base.BaseActivity;
import com.melvatec.jinrong.utils.NewHttpUtil;
import com.melvatec.jinrong.utils.ToolAlert;
import com.melvatec.jinrong.utils.ToolString;
import com.melvatec.jinrong.utils.ToolUserRequest;
import com.melvatec.jinrong.widget.ClearEditText;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易密码
 * 
 */
public class Mineshezianquanjiaoyi extends BaseActivity {

	private ClearEditText mobile;
	private ClearEditText relpass;
	private TextView getcodeTextView;
	private LinearLayout backLayout;
	/**
	 * tempId starts from the loginUser preferences and is replaced when a code request succeeds;
	 * the next button will not continue while it is empty.
	 */
	private String userName, code, tempId;
	/**
	 * Seconds left before a new code can be requested; runnable counts it down and resets it to
	 * 180.
	 */
	private int recLen = 180;

	@Override
	public int bindLayout() {
		return R.layout.mine_shezi_anquan_jiaoyi;
	}

	@Override
	public void initView(View view) {

	}

	@Override
	public void doBusiness(Context mContext) {
		SharedPreferences sp = getSharedPreferences("loginUser",
				Context.MODE_PRIVATE);
		// A tempId saved earlier lets the next button pass its tempId check without a fresh code
		// request on this screen.
		tempId = sp.getString("tempId", "");
		userName = MyApplication.getUserName();
		initview();
	}

	@Override
	public void resume() {
	}
	@Override
	public void destroy() {
	}

	private View.OnClickListener imageviewClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};

	private void initview() {

		backLayout = (LinearLayout) findViewById(R.id.turn_back);
		backLayout.setOnClickListener(imageviewClickListener);

		// 取得手机号
		mobile = (ClearEditText) findViewById(R.id.etjy_mobile);
		// 验证码
		relpass = (ClearEditText) findViewById(R.id.etjy_code);
		// 获取验证码
		getcodeTextView = (TextView) findViewById(R.id.btn_jy_getcode);
		code = "";
		// Kept in a field rather than set inline, so runnable can reattach this same listener when
		// the countdown ends.
		mJiaoyi = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mobile.getText().toString().equals("")) {
					ToolAlert.toastShort("请输入手机号码!");
					ToolAlert.getFocusable(Mineshezianquanjiaoyi.this, mobile);
				} else if (ToolString.isMatches(mobile.getText().toString())) {
					ToolAlert.toastShort("请输入正确的手机号码！");
					ToolAlert.getFocusable(Mineshezianquanjiaoyi.this, mobile);
				} else {

					// Sends the user key, user name and typed number, with ModifyTradPassword as
					// the request type.
					String strrequestRegister = ToolUserRequest.requestCode(
							MyApplication.getUserKey(),
							MyApplication.getUserName(), mobile.getText()
									.toString(), "ModifyTradPassword");

					NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/UserService",
							strrequestRegister, new RequestCallBack<String>() {

								@Override
								public void onSuccess(
										ResponseInfo<String> responseInfo) {
									JSONObject jsonObject;

									try {
										jsonObject = new JSONObject(
												responseInfo.result);
										String Result = jsonObject
												.getString("Result");

										if (Result.equals("true")) {
											Object obj_Data = jsonObject
													.get("Data");
											if (obj_Data != null) {
												tempId = jsonObject
														.getJSONObject("Data")
														.optString("tempId");
												ToolAlert.toastShort("获取验证码成功");
												MyApplication.setTempId(tempId);
												// Removing the listener before the countdown starts
												// blocks a second request until it ends;
												// runnable.run() draws the first tick at once on
												// this thread.
												getcodeTextView
														.setOnClickListener(null);
												runnable.run();
											}
										} else {
											Object obj_Msg = jsonObject
													.get("Msg");
											String Msg = obj_Msg.toString();
											ToolAlert.toastShort(Msg);
										}

									} catch (JSONException e) {
										e.printStackTrace();
									}
								}

								@Override
								public void onFailure(HttpException error,
										String msg) {
								}
							});
				}
			}
		};
		getcodeTextView.setOnClickListener(mJiaoyi);
		// 下一步
		findViewById(R.id.btn_jy_next).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (mobile.getText().toString().equals("")) {
							ToolAlert.toastShort("请输入手机号码!");
							ToolAlert.getFocusable(Mineshezianquanjiaoyi.this,
									mobile);
						} else if (ToolString.isMatches(mobile.getText()
								.toString())) {
							ToolAlert.toastShort("请输入正确的手机号码！");
							ToolAlert.getFocusable(Mineshezianquanjiaoyi.this,
									mobile);
						} else if (relpass.getText().toString().equals("")) {
							ToolAlert.toastShort("请输入验证码！");
							ToolAlert.getFocusable(Mineshezianquanjiaoyi.this,
									relpass);
						} else if (tempId.equals("")) {
							ToolAlert.toastShort("请先获取验证码！");
						} else {
							comparecod();

						}
					}
				});

	}

	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}

	/**
	 * Created along with the activity on the main thread, so the countdown ticks run there and may
	 * update views.
	 */
	private Handler handler = new Handler();
	private Runnable runnable = new Runnable() {
		public void run() {
			// Shows the current value and then decrements it, so the label runs from 180 down to 0
			// (181 one-second ticks) before the reset branch runs.
			if (recLen >= 0) {
				getcodeTextView.setTextColor(getResources().getColor(
						R.color.color_text_normal));
				getcodeTextView.setText(recLen + "秒后可重发");
				recLen--;
				handler.postDelayed(this, 1000);
			} else {
				// Resets the counter for the next request and restores the normal colour, label
				// and listener.
				recLen = 180;
				getcodeTextView.setTextColor(getResources().getColor(
						R.color.color_text_selected));
				getcodeTextView.setText("获取验证码");
				getcodeTextView.setOnClickListener(mJiaoyi);
			}
		}
	};

	// 获取验证码按钮的点击事件，倒计时结束后重新绑定
	private View.OnClickListener mJiaoyi = null;

	/**
	 * Posts the number and typed code for checking. On Result "true" both fields are cleared and
	 * the next step opens; otherwise the server's Msg is shown as a toast. onFailure does nothing.
	 */
	private void comparecod() {
		String strrequestRegister = ToolUserRequest.requestCheckValidCode(
				MyApplication.getUserKey(), mobile.getText().toString(),
				relpass.getText().toString());
		NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/UserService",
				strrequestRegister, new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						JSONObject jsonObject;

						try {
							jsonObject = new JSONObject(responseInfo.result);
							String Result = jsonObject.getString("Result");

							if (Result.equals("true")) {
								mobile.setText("");
								relpass.setText("");
								Intent jiaoyi_intent = new Intent(
										Mineshezianquanjiaoyi.this,
										Mineshezianquanjiaoyione.class);
								startActivity(jiaoyi_intent);
							} else {
								Object obj_Msg = jsonObject.get("Msg");
								String Msg = obj_Msg.toString();
								ToolAlert.toastShort(Msg);
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
					}
				});

	}

}
