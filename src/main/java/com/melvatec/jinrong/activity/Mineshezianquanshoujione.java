/*
 * Lets a logged-in user replace the bound mobile number in two steps. Tapping the code label
 * checks the new number, posts a code request, stores the returned tempId in MyApplication and
 * starts a per-second countdown that blocks repeat requests. Tapping the submit button checks the
 * number and the code, then posts the change with that tempId. The countdown runnable and the code
 * listener share recLen, handler and mJiaoyi: the listener is detached after a successful request,
 * and the runnable reattaches it when the count runs out.
 */
package com.melvatec.jinrong.activity;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class Mineshezianquanshoujione extends BaseActivity{

	/**
	 * editText1 holds the new mobile number and editText2 the verification code; both are read
	 * fresh on every click.
	 */
	private ClearEditText editText1,editText2;
	/**
	 * The code-request label is also the countdown display, so its click listener is swapped
	 * between mJiaoyi and null.
	 */
	private TextView getcodeTextView;
	private TextView huoquTextView;
	private Button button;
	@Override
	public int bindLayout() {
		return R.layout.mine_shezi_anquan_shouji_one;
	}
	@Override
	public void initView(View view) {
		initview();
	}
	@Override
	public void doBusiness(Context mContext) {

	}

	@Override
	public void resume() {

	}
	@Override
	public void destroy() {

	}

	private LinearLayout layout;

	/**
	 * Called from initView, so it runs before any click; it assigns every view field the listeners
	 * read and attaches all the click handlers.
	 */
	private void initview() {
		layout = (LinearLayout) findViewById(R.id.turn_back);
		editText1 = (ClearEditText) findViewById(R.id.editText1);
		editText2 = (ClearEditText) findViewById(R.id.editText2);
		getcodeTextView = (TextView) findViewById(R.id.shouji_huoqu);
		button = (Button) findViewById(R.id.button1);
		layout.setOnClickListener(backClickListener);
		button.setOnClickListener(buttonClickListener);
		// Assigned here rather than at its declaration: that field's null initializer runs during
		// construction, before initView, so this is the value the countdown later reattaches.
		mJiaoyi = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String regexString = "^((13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$";
				Pattern p = Pattern.compile(regexString);
				Matcher m = p.matcher(editText1.getText().toString());
				// Empty input stops here with a prompt and moves focus back to the number field;
				// no request is sent.
				if (editText1.getText().toString().equals("")) {
					ToolAlert.toastShort("请输入新手机号码！");
					ToolAlert.getFocusable(Mineshezianquanshoujione.this,
							editText1);
				} else if (ToolString.isMatches(editText1.getText().toString())) {
					ToolAlert.getFocusable(Mineshezianquanshoujione.this,
							editText1);
					ToolAlert.toastShort("请输入正确的手机号码！");
				} else {
					// The request carries the user key, the user name, the new number and the
					// fixed type "ModifyMobile"; the tempId in the reply is what the later submit
					// sends.
					String str = ToolUserRequest.requestCode(
							MyApplication.getUserKey(),
							MyApplication.getUserName(), editText1.getText()
									.toString(), "ModifyMobile");
					NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/UserService", str,
							new RequestCallBack<String>() {
								@Override
								public void onSuccess(
										ResponseInfo<String> responseInfo) {
									try {
										JSONObject json = new JSONObject(
												responseInfo.result);
										if (json.getString("Result").equals(
												"true")) {
											Object data = json.get("Data")
													.toString();
											// A Data value that is not a JSON object throws here,
											// is caught below and skips the countdown.
											MyApplication.setTempId(json
													.getJSONObject("Data")
													.optString("tempId"));
											ToolAlert.toastShort("获取验证码成功");
											// Detaching before the countdown starts prevents a
											// second request until the runnable restores mJiaoyi.
											getcodeTextView
													.setOnClickListener(null);
											// Called directly, so the first tick runs at once and
											// shows 179; later ticks are posted one second apart.
											runnable.run();
										} else {
											String err = json.get("Msg")
													.toString();
											ToolAlert.toastShort(err);
										}
									} catch (JSONException e) {
										e.printStackTrace();
									}
									ToolAlert.closeLoading();
								}

								@Override
								public void onFailure(HttpException arg0,
										String arg1) {
									ToolAlert.closeLoading();
								}
							});
				}

			}
		};
		getcodeTextView.setOnClickListener(mJiaoyi);
	}

	private Handler handler = new Handler();
	/**
	 * Seconds left. The runnable decrements first, so one cycle shows 179 down to 0, then resets
	 * to 180 on the tick that reaches -1, about 180 seconds after the first call.
	 */
	private int recLen = 180;
	// 创建rabbable
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			recLen--;
			if (recLen >= 0) {
				// Re-fetches the label on each tick and reassigns the shared field before updating
				// it.
				getcodeTextView = (TextView) Mineshezianquanshoujione.this
						.findViewById(R.id.shouji_huoqu);
				getcodeTextView
						.setTextColor(getResources().getColor(R.color.color_text_normal));
				getcodeTextView.setText(recLen + "秒后可重发");
				handler.postDelayed(this, 1000);
			} else {
				// The reset lets the next successful request start a fresh, full countdown.
				recLen = 180;
				getcodeTextView
						.setTextColor(getResources().getColor(R.color.color_text_selected));
				getcodeTextView.setText("获取验证码");
				getcodeTextView.setOnClickListener(mJiaoyi);
			}
		}

	};

	private View.OnClickListener mJiaoyi = null;
	private View.OnClickListener backClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();

		}
	};

	private View.OnClickListener buttonClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			boolean bError = false;
			// Disabled before validation so repeated taps cannot send duplicate submits; every
			// path except a server success re-enables it.
			button.setClickable(false);
			button.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.button_shape4));
			// 11-digit mobile number starting with 13, 15 (except 154) or 18
			String regexString = "^((13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$";
			Pattern p = Pattern.compile(regexString);
			// For example, 13812345678 matches, while 15412345678 and the ten-digit 1381234567 do
			// not.
			Matcher m = p.matcher(editText1.getText().toString());
			if (editText1.getText().toString().equals("")) {
				bError = true;
				ToolAlert.toastShort("请输入新手机号码！");
				ToolAlert.getFocusable(Mineshezianquanshoujione.this, editText1);
			} else if (!m.matches()) {
				bError = true;
				ToolAlert.getFocusable(Mineshezianquanshoujione.this, editText1);
				ToolAlert.toastShort("请输入正确的手机号码！");
			} else if (editText2.getText().toString().equals("")) {
				bError = true;
				ToolAlert.getFocusable(Mineshezianquanshoujione.this, editText2);
				ToolAlert.toastShort("请输入验证码");
			} else {
				ToolAlert.loading(Mineshezianquanshoujione.this);
				// Sends the tempId stored by the last successful code request, so the code request
				// has to come first.
				String str = ToolUserRequest
						.requestSubmitMobileChange(MyApplication.getUserKey(),
								MyApplication.getUserName(), editText1.getText()
										.toString(), editText2.getText()
										.toString(), MyApplication.getTempId());
				NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/UserService", str,
						new RequestCallBack<String>() {
							@Override
							public void onSuccess(
									ResponseInfo<String> responseInfo) {
								try {
									JSONObject json = new JSONObject(
											responseInfo.result);
									if (json.getString("Result").equals("true")) {
										String data = json.get("Data")
												.toString();
										Log.e("ooooooooooooMineshezianquanjiaoyione",
												data);
										// On success the server's Msg is shown and del(2) is
										// called; the button stays disabled.
										String err = json.get("Msg").toString();
										ToolAlert.toastShort(err);
										del(2);
									} else {
										button.setBackgroundDrawable(getResources().getDrawable(
												R.drawable.button_shape1));
										button.setClickable(true);
										String err = json.get("Msg").toString();
										ToolAlert.toastShort(err);
									}
								} catch (JSONException e) {
									button.setBackgroundDrawable(getResources().getDrawable(
											R.drawable.button_shape1));
									button.setClickable(true);
									e.printStackTrace();
								}
								ToolAlert.closeLoading();
							}
							@Override
							public void onFailure(HttpException arg0,
									String arg1) {
								ToolAlert.closeLoading();
								button.setBackgroundDrawable(getResources().getDrawable(
										R.drawable.button_shape1));
								button.setClickable(true);
							}
						});

			}
			// Only validation failures set bError. The network path restores the button in its own
			// callbacks instead, because the request finishes asynchronously.
			if (bError) {
				button.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.button_shape1));
				button.setClickable(true);
			}

		}

	};

	/**
	 * Posts the user key, the number and the code for a code check. On a Result other than "true"
	 * it shows the server's Msg; on "true" it does nothing further.
	 */
	private void comparecod() {
		String str = ToolUserRequest.requestCheckValidCode(
				MyApplication.getUserKey(), editText1.getText().toString(),
				editText2.getText().toString());
		NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/UserService", str,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						try {
							JSONObject json = new JSONObject(
									responseInfo.result);
							if (json.getString("Result").equals("true")) {

							} else {
								String err = json.get("Msg").toString();
								ToolAlert.toastShort(err);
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

}
