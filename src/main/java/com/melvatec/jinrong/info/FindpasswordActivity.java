/*
 * Handles the first step of password recovery: the user enters a phone number, asks for a
 * verification code, then submits the number and code, and on success ResetpassActivity opens with
 * the number as extra "phone". requestCode builds the code request and sends it on a background
 * thread, and the raw reply reaches locusHandler on the main thread as message 0. locusHandler
 * stores the returned tempId and starts the countdown runnable. The runnable and the handler share
 * recLen and the request label's click listener: the listener is removed while counting and
 * restored when the count runs out. comparecod checks the code through NewHttpUtil with a
 * callback.
 */
package com.melvatec.jinrong.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melvatec.jinrong.MainActivity;
import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.base.BaseActivity;
import com.melvatec.jinrong.utils.NewHttpUtil;
import com.melvatec.jinrong.utils.ToolAlert;
import com.melvatec.jinrong.utils.ToolLog;
import com.melvatec.jinrong.utils.ToolString;
import com.melvatec.jinrong.utils.ToolUserRequest;
import com.melvatec.jinrong.utils.ToolUtits;
import com.melvatec.jinrong.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FindpasswordActivity extends BaseActivity {

	private ClearEditText editText1;
	private ClearEditText editText2;
	private Button button;
	private TextView requesttextView;
	private View.OnClickListener mFindpss = null;
	/**
	 * Seconds left before another code can be requested; the runnable counts it down and resets it
	 * to 180 once it drops below zero.
	 */
	int recLen = 180;   //倒计时的时间
	private Handler handler = new Handler();
	private String tempId;
	private String str;
	/**
	 * Reposts itself every second while recLen >= 0, so from 180 the label shows 181 values, 180
	 * down to 0. On the tick after 0, recLen is -1, so the else branch resets the count, restores
	 * the normal label and puts the request listener back.
	 */
	private Runnable runnable = new Runnable() {

		@Override
		public void run() {
			if (recLen >= 0) {

				requesttextView.setTextColor(getResources().getColor(R.color.color_text_normal));
				requesttextView.setText(recLen+"秒后可重发");

				recLen--;
				handler.postDelayed(this, 1000);
			} else {
				recLen = 180;
				requesttextView.setTextColor(getResources().getColor(R.color.color_text_selected));
				requesttextView.setText("获取验证码");
				// Undoes the setOnClickListener(null) done in locusHandler, so a new code can be
				// requested only after the countdown ends.
				requesttextView.setOnClickListener(mFindpss);
			}
		}
	};

	@Override
	public int bindLayout() {
		return R.layout.login_findpassword;
	}

	@Override
	public void initView(View view) {
		LinearLayout backLayout = (LinearLayout) findViewById(R.id.turn_back);
		editText1 = (ClearEditText) findViewById(R.id.editText1);
		editText2 = (ClearEditText) findViewById(R.id.editText2);
		button = (Button) findViewById(R.id.button1);
		button.setOnClickListener(clickListener);
		requesttextView = (TextView) findViewById(R.id.shouji_huoqu);
		// Checks run in order: an empty number focuses the field and forces the keyboard open; if
		// ToolString.isMatches returns true the number is rejected; otherwise a code of type
		// "Getpass" is requested.
		mFindpss = new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (editText1.getText().toString().equals("")) {
					editText1.setFocusable(true);
					editText1.setFocusableInTouchMode(true);
					editText1.requestFocus();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.isActive();
					imm.showSoftInput(editText1, InputMethodManager.SHOW_FORCED);
					ToolAlert.toastShort("请输入手机号码！");
				} else if (ToolString.isMatches(editText1.getText().toString())) {
					ToolAlert.toastShort("请输入正确的手机号码!");
					ToolAlert.getFocusable(FindpasswordActivity.this, editText1);
				}else {
					requestCode("GetVerifyCode", ToolUtits.UserKey, editText1.getText().toString(), "Getpass");
				}

			}
		};
		backLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		requesttextView.setOnClickListener(mFindpss);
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

	/**
	 * Submit uses the same number checks as the request label, then requires a non-empty code
	 * before comparecod runs.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			if (editText1.getText().toString().equals("")) {
				ToolAlert.toastShort("请输入手机号码!");
				editText1.setFocusable(true);
				editText1.setFocusableInTouchMode(true);
				editText1.requestFocus();
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.isActive();
				imm.showSoftInput(editText1, InputMethodManager.SHOW_FORCED);
			} else if (ToolString.isMatches(editText1.getText().toString())) {
				ToolAlert.toastShort("请输入正确的手机号码!");
				ToolAlert.getFocusable(FindpasswordActivity.this, editText1);
			}else if (editText2.getText().toString().equals("")) {
				ToolAlert.getFocusable(FindpasswordActivity.this, editText2);
				ToolAlert.toastShort("请输入验证码!");
			} else {
				comparecod();
			}

		}
	};

	/**
	 * Created by a field initialiser, so it is bound to the thread that builds the activity, the
	 * main thread. Replies posted from the request thread can therefore update views here.
	 */
	@SuppressLint("HandlerLeak")
	private Handler locusHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				str = String.valueOf(msg.obj);
				try {
					JSONObject jsonObject = new JSONObject(str);
					String errStr = jsonObject.optString("Msg");
					// This exact message clears the stored user key and name, resets the login
					// flags and opens LoginActivity. FLAG_ACTIVITY_NEW_TASK is set because the
					// start uses the application context, not an activity.
					if (errStr.equals("您的账号已在其他设备登录，请重新登录！")) {
						ToolAlert.toastShort(errStr);
						MyApplication.setUserKey("");
						MyApplication.setUserName("");
						MainActivity.setLogin(true);
						MyApplication.setFlage(false);
						Intent intent = new Intent(MyApplication.gainContext(), LoginActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						MyApplication.gainContext().startActivity(intent);
					} else {
						if (jsonObject.getString("Result").equalsIgnoreCase(
								"true")) {
							// tempId is saved whenever Result is "true", even if Msg is not "ok".
							// The countdown starts only when Msg equals "ok".
							tempId = jsonObject.getJSONObject("Data").optString("tempId");
							MyApplication.setTempId(tempId);
							ToolLog.logE(tempId);
							if (jsonObject.optString("Msg").equals("ok")) {
								ToolAlert.toastShort("获取验证码成功");
								// Clearing the listener before the first tick means further taps
								// cannot start a second countdown. Calling run() directly updates
								// the label at once, not a second later.
								requesttextView.setOnClickListener(null);
								runnable.run();
							} else {
								ToolAlert.toastShort(jsonObject.optString("Msg"));
							}
						} else {
							String err = jsonObject.get("Msg").toString();
							ToolAlert.toastShort(err);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			}
		}
	};

	/**
	 * Builds two forms of the same mobile/type data: the JSON text passed through ToolUtits.encode
	 * as the payload, and a value from ToolUtits.sortMapByKey over the map with the key. If
	 * encoding throws, dataList stays "" and the request is still sent.
	 */
	public void requestCode(String name,String key,String mobile,String type){
		String dataList="";
		try {
			JSONObject obj = new JSONObject();
			obj.put("mobile", mobile);
			obj.put("type", type);
			dataList=ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("type", type);
		String dataMD5=ToolUtits.sortMapByKey(params,key);
		final String params1 = ToolUtits.buildParams(ToolUtits.DEVICE_ID,name,dataList,dataMD5);

		// The HTTP call runs off the main thread. Whatever string httpToJosn returns is handed to
		// locusHandler as message 0 with the string as obj.
		new Thread(new Runnable() {
			@Override
			public void run() {
				String str=ToolUtits.httpToJosn("https://api.lender.example/API/WebAPI/UserService",params1);
				Message msg=locusHandler.obtainMessage(0,str);
				locusHandler.sendMessage(msg);
			}
		}).start();
	}

	/**
	 * On Result "true" both fields are cleared before ResetpassActivity starts, so returning to
	 * this screen shows an empty form. Otherwise the server's Msg is shown. The loading indicator
	 * is closed on every outcome, including a JSON error and a network failure.
	 */
	private void comparecod() {
		String str = ToolUserRequest.requestCheckValidCode(ToolUtits.UserKey,
				editText1.getText().toString(), editText2.getText().toString());
		NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/UserService", str, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					JSONObject json = new JSONObject(responseInfo.result);
					if (json.getString("Result").equalsIgnoreCase("true")) {
						Intent intent = new Intent(FindpasswordActivity.this, ResetpassActivity.class);
						intent.putExtra("phone", editText1.getText().toString());
						editText1.setText(null);
						editText2.setText(null);
						startActivity(intent);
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
