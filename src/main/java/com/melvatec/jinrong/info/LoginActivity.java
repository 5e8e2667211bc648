/*
 * Runs the login screen. It checks that username and password are filled, posts a login request,
 * and on success stores the returned session data in MyApplication, updates gesture-lock state and
 * opens SetGestureLockActivity with extra "success". The login button is made unclickable and
 * drawn with button_shape4 when tapped; it gets button_shape1 and becomes clickable again after a
 * validation failure, a false Result, a parse error or a network failure. The back control and the
 * system back key both open a MyDialogone confirmation, whose sure button leaves for the
 * gesture-lock or main screen. The same click handler also opens registration and password
 * recovery and toggles password visibility.
 */
package com.melvatec.jinrong.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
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
import com.melvatec.jinrong.utils.ToolNetwork;
import com.melvatec.jinrong.utils.ToolUserRequest;
import com.melvatec.jinrong.utils.ToolUtits;
import com.melvatec.jinrong.views.MyDialogone;
import com.melvatec.jinrong.widget.ClearEditText;
import com.melvatec.jinrong.widget.gesturelock.LockPatternUtils;
import com.melvatec.jinrong.widget.gesturelock.SetGestureLockActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

	private ClearEditText tx_username;
	private ClearEditText tx_password;
	private Button login_btn;
	Context ct;
	private TextView forgetTextView;
	private MyDialogone dialogone;
	private int _id = 0;

	@Override
	public int bindLayout() {
		return R.layout.login;
	}

	@Override
	public void initView(View view) {
		getSharedPreferences("loginUser", Context.MODE_PRIVATE);

		ct = this;
		LinearLayout backLayout = (LinearLayout) findViewById(R.id.turn_back);
		TextView registTextView = (TextView) findViewById(R.id.login_regist);

		tx_username = (ClearEditText) findViewById(R.id.tx_username);
		tx_password = (ClearEditText) findViewById(R.id.tx_password);
		login_btn = (Button) findViewById(R.id.button1);
		forgetTextView = (TextView) findViewById(R.id.login_forget);

		backLayout.setOnClickListener(this);
		registTextView.setOnClickListener(this);
		login_btn.setOnClickListener(this);
		forgetTextView.setOnClickListener(this);
		findViewById(R.id.login_hide).setOnClickListener(this);
	}

	@Override
	public void doBusiness(Context mContext) {
		// Both back paths call dialogone.show(), so they depend on this method having run first.
		dialogone = new MyDialogone(LoginActivity.this,dialoglistener);
	}

	/**
	 * super is not called, so the system back key never closes the screen directly; only the
	 * dialog's sure button calls finish.
	 */
	@Override
	public void onBackPressed() {
		dialogone.show();
	}

	@Override
	public void resume() {
	}

	@Override
	public void destroy() {

	}

	/**
	 * Sure opens SetGestureLockActivity only when MyApplication.getFlage() and IsLockPattern(ct)
	 * are both true; otherwise it opens MainActivity. In both cases this activity finishes. Cancel
	 * only dismisses the dialog.
	 */
	View.OnClickListener dialoglistener =new View.OnClickListener() {

		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.sure:
				dialogone.dismiss();
				if (MyApplication.getFlage()) {
					if(MyApplication.IsLockPattern(ct)){
						startActivity(new Intent(LoginActivity.this, SetGestureLockActivity.class));
					}else{
						startActivity(new Intent(LoginActivity.this, MainActivity.class));
					}
				}else {
					startActivity(new Intent(LoginActivity.this, MainActivity.class));
				}
				finish();
				break;
			case R.id.cancel:
				dialogone.dismiss();
				break;
			default:
				break;
			}
		}
	};


	@SuppressLint("ShowToast")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.turn_back:
			dialogone.show();
			break;
		// The button is disabled at once. Validation failures re-enable it through bError at the
		// end, and the request path re-enables it in the callbacks below.
		case R.id.button1: {
			// 是否有错标识
			boolean bError = false;
			login_btn.setClickable(false);
			login_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape4));
			// 判断用户名和密码是否为空
			if (TextUtils.isEmpty(tx_username.getText())) {
				bError = true;
				ToolAlert.toastShort("请输入用户名或手机号码");
				tx_username.setFocusable(true);
				tx_username.setFocusableInTouchMode(true);
				tx_username.requestFocus();
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.isActive();
				imm.showSoftInput(tx_username, InputMethodManager.SHOW_FORCED);
			} else if (TextUtils.isEmpty(tx_password.getText())) {
				bError = true;
				ToolAlert.toastShort("请输入密码");
				tx_password.setFocusable(true);
				tx_password.setFocusableInTouchMode(true);
				tx_password.requestFocus();
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.isActive();
				imm.showSoftInput(tx_password, InputMethodManager.SHOW_FORCED);
			} else {
				ToolAlert.loading(this);

				if (!ToolNetwork.getInstance().isAvailable()) {
					ToolAlert.closeLoading();
					login_btn.setClickable(true);
					login_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape1));
				}

				String str = ToolUserRequest.requestLogin(ToolUtits.UserKey,
						tx_username.getText().toString(), tx_password.getText()
										.toString());

				ToolLog.logE(tx_username.getText().toString());

				NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/UserService", str, new RequestCallBack<String>() {
							@Override
							public void onSuccess(ResponseInfo<String> responseInfo) {
								try {
									JSONObject json = new JSONObject(responseInfo.result);
									// Result is compared with case-sensitive equals, so only the
									// exact string "true" counts as success.
									if (json.getString("Result").equals("true")) {
										json.get("Data").toString();
										String essenceNum = json.getJSONObject("Data").optString("essenceNum");
										String userName = json.getJSONObject("Data").optString("userName");
										String userKey = json.getJSONObject("Data").optString("userKey");
										String RegisterDate = json.getJSONObject("Data").optString("RegisterDate");

										MyApplication.setRegisterDate(RegisterDate);
										MyApplication.setEssenceNum(essenceNum);
										// The phone number is stored only when the typed username
										// passes ToolUtits.isNumeric, for example "13800000000"
										// but not "alice".
										if(ToolUtits.isNumeric(tx_username.getText().toString())){
											MyApplication.setPhone(tx_username.getText().toString());
										}

										MyApplication.setUserKey(userKey);
										MyApplication.setUserName(userName);

										LockPatternUtils.setLogin(LoginActivity.this.ct,true);
										// This flag is the one the back dialog's sure branch reads
										// to choose between the gesture-lock screen and the main
										// screen.
										MyApplication.setFlage(true);

										((MyApplication)MyApplication.gainContext()).setAppRun(false);
										LockPatternUtils.setLogin(LoginActivity.this,false);
										LockPatternUtils.ClearAll(LoginActivity.this);

										Intent login_intent = new Intent().setClass(LoginActivity.this, SetGestureLockActivity.class);
										login_intent.putExtra("success", "true");
										startActivity(login_intent);
										login_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape1));
										login_btn.setClickable(true);
										finish();
									} else {
										String err = json.get("Msg").toString();
										ToolAlert.toastShort(err);
										login_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape1));
										login_btn.setClickable(true);
									}
								} catch (JSONException e) {
									login_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape1));
									login_btn.setClickable(true);
									e.printStackTrace();
									ToolAlert.closeLoading();
								}
								ToolAlert.closeLoading();
							}

							@Override
							public void onFailure(HttpException arg0, String arg1) {
								ToolAlert.closeLoading();
								login_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape1));
								login_btn.setClickable(true);
							}
						});
			}
			if (bError) {
				login_btn.setClickable(true);
				login_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape1));
			}
		}
		break;
		case R.id.login_regist:
			getInetent().start(RegistActivity.class);
			break;
		case R.id.login_hide:
	        //判断密码是否隐藏，并设置密码是否可见
	        if((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)==tx_password.getInputType()){
	            tx_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
	        }else{
	        	tx_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	        }
			break;
		case R.id.login_forget:
			 Intent intent = new Intent(LoginActivity.this, FindpasswordActivity.class);  
	            startActivity(intent); 
			break;

		default:
			break;
		}
	}
}
