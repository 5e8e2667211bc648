/*
 * Collects a phone number and an SMS code before a bank card is set. Tapping the get-code view
 * validates the number and posts a code request; on success it stores the returned tempId in
 * MyApplication and starts a 180-second countdown that keeps the view unclickable. Tapping button1
 * validates both fields and posts them for checking, and opens Mineshezhibank on success. The
 * click handler and the countdown runnable share recLen, getcodeTextView and mBanks.
 */
package com.melvatec.jinrong.activity;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置银行卡
 */
public class MineshezhibankRequestcode extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Created with the activity, so the countdown runnable posted here runs on the thread that
	 * owns the views.
	 */
	private Handler handler = new Handler();

	private TextView getcodeTextView;

	/**
	 * Seconds left on the resend countdown; the runnable decrements it each tick and resets it to
	 * 180 once it drops below zero.
	 */
	private int recLen = 180;
	private EditText IdentifyingCode, et_mobile;
	/**
	 * Keeps this activity as a listener so the runnable can reattach it to the get-code view when
	 * the countdown ends.
	 */
	private View.OnClickListener mBanks = null;
	private String mtempid;

	@Override
	public int bindLayout() {
		return R.layout.mine_shezi_bank_getcode;
	}

	@Override
	public void initView(View view) {
		// Must be set before any countdown finishes, since the runnable restores mBanks as the
		// click listener.
		mBanks = this;
		et_mobile = (EditText) findViewById(R.id.et_mobile);
		IdentifyingCode = (EditText) findViewById(R.id.IdentifyingCode);
		getcodeTextView = (TextView) findViewById(R.id.shouji_huoqu);
		getcodeTextView.setOnClickListener(this);
		findViewById(R.id.turn_back).setOnClickListener(this);
		findViewById(R.id.button1).setOnClickListener(this);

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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.turn_back:
			finish();
			break;

		case R.id.button1:
			if (et_mobile.getText().toString().equals("")) {
				ToolAlert.toastShort("请输入手机号码!");
				ToolAlert.getFocusable(this, et_mobile);
				return;
			}
			// Continues only when ToolString.isMatches returns false for the number; a true result
			// shows the correct-number toast, focuses the field and stops.
			if (!ToolString.isMatches(et_mobile.getText().toString())) {
			} else {
				ToolAlert.toastShort("请输入正确的手机号码!");
				ToolAlert.getFocusable(this, et_mobile);
				return;
			}
			if (IdentifyingCode.getText().toString()
					.equalsIgnoreCase("")) {
				ToolAlert.toastShort("请输入手机验证码!");
				ToolAlert.getFocusable(this, IdentifyingCode);
				return;
			}
			// Reached only when the number and the code both pass the checks above.
			comparecod();

			break;
		case R.id.shouji_huoqu:

			if (et_mobile.getText().toString().equals("")) {
				ToolAlert.toastShort("请输入手机号码!");
				ToolAlert.getFocusable(this, et_mobile);
				return;
			}

			if (!ToolString.isMatches(et_mobile.getText().toString())) {

			} else {
				ToolAlert.toastShort("请输入正确的手机号码！");
				ToolAlert.getFocusable(this, et_mobile);
				return;
			}

			// The last argument tags the code request with the "BankAccount" purpose.
			String request = ToolUserRequest.requestCode(
					MyApplication.getUserKey(), MyApplication.getUserName(),
					et_mobile.getText().toString(), "BankAccount");
			NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/UserService", request,
					new RequestCallBack<String>() {

						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							try {
								JSONObject mJsonObject = new JSONObject(
										arg0.result);

								Log.e("oooooooooooMinetouzitb",
										mJsonObject.toString());
								if (mJsonObject.getString("Result").equals(
										"true")) {
									mJsonObject.get("Data").toString();
									// Removing the listener blocks repeat requests until the
									// runnable's final tick reattaches mBanks.
									getcodeTextView
											.setOnClickListener(null);
									ToolAlert.toastShort("获取验证码成功");

									mtempid = mJsonObject.getJSONObject("Data")
											.optString("tempId");
									MyApplication.setTempId(mtempid);
									// A direct call paints the first tick (180) at once; each
									// later tick is posted one second after the previous one.
									runnable.run();
								} else {
									String msg = mJsonObject.get("Msg")
											.toString();
									ToolAlert.toastShort(msg);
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

			break;
		}

	}

	/** 倒计时，结束后恢复获取验证码按钮 */
	private Runnable runnable = new Runnable() {

		@Override
		public void run() {
			// Example: recLen 180 shows "180秒后可重发", becomes 179 and reposts in 1000 ms; after 0 is
			// shown, recLen is -1 and the next tick restores the view, about 181 seconds in all.
			if (recLen >= 0) {
				getcodeTextView = (TextView) MineshezhibankRequestcode.this
						.findViewById(R.id.shouji_huoqu);
				getcodeTextView.setTextColor(getResources().getColor(
						R.color.color_text_normal));
				getcodeTextView.setText(recLen + "秒后可重发");
				recLen--;
				handler.postDelayed(this, 1000);
			} else {
				// Reset so the next successful request starts a full countdown again.
				recLen = 180;
				getcodeTextView.setTextColor(getResources().getColor(
						R.color.color_text_selected));
				getcodeTextView.setText("获取验证码");
				getcodeTextView.setOnClickListener(mBanks);
			}
		}
	};

	/** 验证验证码 */
	private void comparecod() {
		// Sends the user key, phone number and entered code to the user service; a failed request
		// does nothing.
		String request = ToolUserRequest.requestCheckValidCode(
				MyApplication.getUserKey(), et_mobile.getText().toString(),
				IdentifyingCode.getText().toString());
		NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/UserService", request,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						try {
							JSONObject mJsonObject = new JSONObject(arg0.result);
							if (mJsonObject.getString("Result").equals("true")) {
								// Fields are cleared before Mineshezhibank starts, so coming back
								// shows empty inputs.
								et_mobile.setText("");
								IdentifyingCode.setText("");
								getInetent().start(Mineshezhibank.class);
							} else {
								String msg = mJsonObject.get("Msg").toString();
								ToolAlert.toastShort(msg);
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
