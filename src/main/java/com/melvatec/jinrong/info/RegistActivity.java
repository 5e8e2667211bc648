/*
 * Drives a mobile-number registration screen: the user enters a phone number, an SMS code and a
 * password, plus up to two optional referral-type codes, asks the remote user service for a code,
 * then posts a registration request. The register button starts gray (button_shape4) and
 * unclickable. It turns active (button_shape1) and gets this activity as its click listener once
 * the three required fields are non-empty and the agreement image's tag reads check_on; either the
 * text watcher or the agreement toggle does this. A successful code request starts a 180-second
 * countdown on the Handler, and the get-code view has no listener until the countdown ends. On a
 * successful registration the returned user fields go into MyApplication, gesture-lock data is
 * reset, and SetGestureLockActivity opens before this screen finishes.
 */
package com.melvatec.jinrong.info;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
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
import com.melvatec.jinrong.utils.ToolUtits;
import com.melvatec.jinrong.widget.ClearEditText;
import com.melvatec.jinrong.widget.gesturelock.LockPatternUtils;
import com.melvatec.jinrong.widget.gesturelock.SetGestureLockActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistActivity extends BaseActivity implements View.OnClickListener {

	private ClearEditText nameEt;// 用户名编辑框
	private ClearEditText codeEt;// 验证编辑框
	private ClearEditText passwordEt;// 用密码编辑框
	private ClearEditText tuijianEditText; // 推荐编辑框
	private ClearEditText withdrawal;// 理财主推荐编辑框
	private TextView getcodeTextView;// 获取验证码
	private Button registbutton;// 注册按钮
	private ImageView tuijianimageView;// 点击隐藏单选框
	private ImageView agreeimageView;// 同意不同意单选框

	/**
	 * Created while the activity is constructed, so it posts to the UI thread, and the countdown
	 * runnable can update views directly.
	 */
	private Handler handler = new Handler();
	/**
	 * Seconds left before a new code may be requested. The runnable shows the value and then
	 * decrements it, so the label runs from 180 down to 1, and at 0 the value is reset to 180.
	 */
	private int recLen = 180;
	private boolean flag1 = true;

	@Override
	public int bindLayout() {
		return R.layout.regist;
	};

	@Override
	public void initView(View view) {
		LinearLayout backLayout = (LinearLayout) findViewById(R.id.turn_back);
		TextView loginTextView = (TextView) findViewById(R.id.textView1);// 已经账号，返回登录
		TextView agreement = (TextView) findViewById(R.id.textView5);// 投资协议
		tuijianimageView = (ImageView) findViewById(R.id.imageView1);// 是否有推荐人
		agreeimageView = (ImageView) findViewById(R.id.imageView2);// 是否同意投资协议
		// The tag holds the drawable id that getDrawableId reads. Without this seed, getDrawableId
		// would unbox a null tag and throw on the first toggle or text edit. Seeding check_on
		// means the agreement counts as accepted from the start.
		agreeimageView.setTag(R.drawable.check_on);
		getcodeTextView = (TextView) findViewById(R.id.shouji_huoqu);// 验证码获取
		nameEt = (ClearEditText) findViewById(R.id.editText1);
		codeEt = (ClearEditText) findViewById(R.id.editText2);
		tuijianEditText = (ClearEditText) findViewById(R.id.editText4);
		withdrawal = (ClearEditText) findViewById(R.id.editText5);// 理财专属提现券
		passwordEt = (ClearEditText) findViewById(R.id.editText3);
		registbutton = (Button) findViewById(R.id.registbtn);
		// The button starts disabled with no click listener. Only afterTextChanged or the
		// agreement toggle attaches one.
		registbutton.setClickable(false);
		registbutton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape4));
		final LinearLayout tuijianLayout = (LinearLayout) findViewById(R.id.regist_tuijian);
		final LinearLayout tuiLayout = (LinearLayout) findViewById(R.id.regist_tui);
		// Only the three required fields are watched, because the referral fields are optional and
		// never affect whether the button is enabled.
		nameEt.addTextChangedListener(mTextWatcher);
		codeEt.addTextChangedListener(mTextWatcher);
		passwordEt.addTextChangedListener(mTextWatcher);
		// Shows or hides the optional referral section. The arrow points down while the section is
		// open and right while it is closed.
		tuiLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (View.GONE == tuijianLayout.getVisibility()) {
					tuijianLayout.setVisibility(View.VISIBLE);
					tuijianimageView.setImageResource(R.drawable.blackdown);
				} else {
					tuijianimageView.setImageResource(R.drawable.black_right);
					tuijianLayout.setVisibility(View.GONE);
				}
			}
		});

		backLayout.setOnClickListener(this);
		loginTextView.setOnClickListener(this);
		// Keeps a reference to this listener so the countdown runnable can reattach it to the
		// get-code view; requestCode removes it by setting null.
		mRegist=this;
		getcodeTextView.setOnClickListener(mRegist);
		agreeimageView.setOnClickListener(this);
		agreement.setOnClickListener(this);
	}

	/**
	 * Returns true only when phone, code and password all hold at least one character. A field
	 * holding only spaces still counts as filled.
	 */
	private boolean isEditnoroom() {
		if (!nameEt.getText().toString().equals("")
				&& !codeEt.getText().toString().equals("")
				&& !passwordEt.getText().toString().equals("")) {
			return true;
		} else {
			return false;

		}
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
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.turn_back:
			RegistActivity.this.finish();
			break;
		case R.id.textView1:// 返回登陆
			RegistActivity.this.finish();
			break;
		case R.id.textView5:
			getInetent().start(AgreementActivity.class);
			break;
		// Runs the phone checks before a code is requested. An empty number focuses the field and
		// forces the keyboard open. When ToolString.isMatches returns true, the number is treated
		// as invalid. Only when both checks pass is a code of type "Regist" requested.
		case R.id.shouji_huoqu:
			if (nameEt.getText().toString().equals("")) {
				ToolAlert.toastShort("请输入手机号码！");
				nameEt.setFocusable(true);
				nameEt.setFocusableInTouchMode(true);
				nameEt.requestFocus();
				InputMethodManager inputManager = (InputMethodManager) RegistActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.isActive();
				inputManager.showSoftInput(nameEt,
						InputMethodManager.SHOW_FORCED);
			} else if (ToolString.isMatches(nameEt.getText().toString())) {
				ToolAlert.getFocusable(this, nameEt);
				ToolAlert.toastShort("请输入正确的手机号码！");
			} else {
				requestCode("GetVerifyCode", ToolUtits.UserKey, nameEt.getText()
						.toString(), "Regist");
			}
			break;
		// The tag is tested before it is toggled, so check_off here means the box is about to
		// become checked. Example: tag check_off and all three fields filled, so the button is
		// enabled and the tag then becomes check_on. Unchecking, or checking with a field empty,
		// grays the button.
		case R.id.imageView2:
			if (isEditnoroom()
					&& getDrawableId(agreeimageView) == R.drawable.check_off) {

				registbutton.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.button_shape1));
				registbutton.setClickable(true);
				registbutton.setOnClickListener(this);
			} else {
				registbutton.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.button_shape4));
				registbutton.setClickable(false);
			}
			// The image and the tag are updated together so the tag keeps matching the drawable on
			// screen, which every later getDrawableId call relies on.
			int local_drawable = getDrawableId(agreeimageView);
			local_drawable = local_drawable == R.drawable.check_off ? R.drawable.check_on
					: R.drawable.check_off;
			agreeimageView.setImageResource((local_drawable));
			agreeimageView.setTag(local_drawable);
			break;
		case R.id.registbtn:

			// The button is disabled before validation so a second tap cannot send a duplicate
			// request. bError restores it on a validation failure; otherwise regist's callbacks
			// restore it.
			boolean bError = false;
			registbutton.setClickable(false);
			registbutton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.button_shape4));
			if (nameEt.getText().toString().equals("")) {
				bError = true;
				ToolAlert.toastShort("请输入手机号码！");
				nameEt.setFocusable(true);
				nameEt.setFocusableInTouchMode(true);
				nameEt.requestFocus();
				InputMethodManager inputManager = (InputMethodManager) RegistActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.isActive();
				inputManager.showSoftInput(nameEt,
						InputMethodManager.SHOW_FORCED);
			} else if (ToolString.isMatches(nameEt.getText().toString())) {
				bError = true;
				ToolAlert.getFocusable(this, nameEt);
				ToolAlert.toastShort("请输入正确的手机号码！");
			} else if (codeEt.getText().toString().equals("")) {
				bError = true;
				codeEt.setFocusable(true);
				codeEt.setFocusableInTouchMode(true);
				codeEt.requestFocus();
				InputMethodManager inputManager = (InputMethodManager) RegistActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.isActive();
				inputManager.showSoftInput(codeEt,
						InputMethodManager.SHOW_FORCED);
				ToolAlert.toastShort("请输入验证码");
			} else if (passwordEt.getText().toString().equals("")) {
				bError = true;
				ToolAlert.toastShort("请输入密码");
				passwordEt.setFocusable(true);
				passwordEt.setFocusableInTouchMode(true);
				passwordEt.requestFocus();
				InputMethodManager inputManager = (InputMethodManager) RegistActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.isActive();
				inputManager.showSoftInput(passwordEt,
						InputMethodManager.SHOW_FORCED);
			} else if (passwordEt.getText().toString().length() < 6
					|| passwordEt.getText().toString().length() > 12) {
				bError = true;
				ToolAlert.toastShort("密码只能由6-12个字符的英文字母、下划线或数字组成！");
			} else {
				// Shows the loading dialog; regist's success and failure callbacks both close it.
				ToolAlert.loading(this);
				String str = null;
				// Chooses the request builder from the optional fields. If both are empty it uses
				// requestRegist, and if both are filled, requestRegisttwo. If exactly one is
				// filled it uses requestRegistone, with that value in the same argument position
				// either way.
				if (tuijianEditText.getText().toString().equals("")
						&& withdrawal.getText().toString().equals("")) {
					str = ToolUserRequest.requestRegist(ToolUtits.UserKey,
							nameEt.getText().toString(), passwordEt.getText()
									.toString(), codeEt.getText().toString());
				} else if (!tuijianEditText.getText().toString().equals("")
						&& !withdrawal.getText().toString().equals("")) {
					str = ToolUserRequest.requestRegisttwo(ToolUtits.UserKey,
							nameEt.getText().toString(), passwordEt.getText()
									.toString(), tuijianEditText.getText()
									.toString(), codeEt.getText().toString(),
							withdrawal.getText().toString());
				} else if (!tuijianEditText.getText().toString().equals("")) {
					str = ToolUserRequest.requestRegistone(ToolUtits.UserKey,
							nameEt.getText().toString(), passwordEt.getText()
									.toString(), tuijianEditText.getText()
									.toString(), codeEt.getText().toString());
				} else if (!withdrawal.getText().toString().equals("")) {
					str = ToolUserRequest.requestRegistone(ToolUtits.UserKey,
							nameEt.getText().toString(), passwordEt.getText()
									.toString(), withdrawal.getText()
									.toString(), codeEt.getText().toString());
				}
				regist(str);
			}
			// On a validation failure the active look is restored so the user can correct the
			// field and tap again.
			if (bError) {
				registbutton.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.button_shape1));
				registbutton.setClickable(true);
			}
			break;
		default:
			break;
		}
	}
    private View.OnClickListener mRegist;
	
	/**
	 * 得到drawableID
	 */
	private int getDrawableId(ImageView iv) {
		return (Integer) iv.getTag();
	}

	/**
	 * Each run shows the remaining seconds and reschedules itself 1000 ms later. After 180 ticks,
	 * about three minutes, recLen reaches 0. The normal text and color come back, and mRegist is
	 * reattached so a new code can be requested.
	 */
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if (recLen > 0) {
				getcodeTextView.setTextColor(getResources().getColor(R.color.color_text_normal));
				getcodeTextView.setText(recLen + "秒后可重发");
				recLen--;
				handler.postDelayed(this, 1000);
			} else {
				recLen = 180;
				getcodeTextView.setTextColor(getResources().getColor(R.color.color_text_selected));
				getcodeTextView.setText("获取验证码");
				getcodeTextView.setOnClickListener(mRegist);
			}
		}
	};

	/**
	 * Builds the body with requestCodeone from ToolUtits.UserKey, the mobile number and the type,
	 * and posts it to the user service. A "Result" of true, in any letter case, starts the
	 * countdown. Anything else shows the server's Msg as a toast. JSON errors are only printed,
	 * and onFailure does nothing.
	 */
	public void requestCode(String name, String key, String mobile, String type) {
		String str = ToolUserRequest.requestCodeone(ToolUtits.UserKey, mobile,
				type);// 获取
		NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/UserService", str,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						try {
							JSONObject json = new JSONObject(responseInfo.result);
							if (json.getString("Result")
									.equalsIgnoreCase("true")) {
								String data = json.get("Data").toString();
								// The listener is removed before the countdown starts so taps
								// during the countdown cannot request more codes. The runnable
								// restores it when the countdown ends.
								getcodeTextView.setOnClickListener(null);
								ToolAlert.toastShort("获取验证码成功");
								// Called directly, so the first tick, showing 180, appears at
								// once; later ticks come from the Handler.
								runnable.run();
							} else {
								String err = json.get("Msg").toString();
								ToolAlert.toastShort(err);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(HttpException arg0, String str) {

					}
				});
	}

	/**
	 * Posts a check of the entered code for the entered number. If "Result" equals "true" exactly
	 * (case-sensitive here), the entered code is compared with the "code" field inside "Data". On
	 * a match, the same optional-field branching as the register button picks a request builder;
	 * on a mismatch, a code-error toast is shown.
	 */
	private void comparecod() {
		String str = ToolUserRequest.requestCheckValidCode(ToolUtits.UserKey,
				nameEt.getText().toString(), codeEt.getText().toString());
		NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/UserService", str,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {

						try {
							String result;
							final JSONObject json = new JSONObject(responseInfo.result);
							result = json.getString("Result");
							if (result.equals("true")) {
								String data = json.get("Data").toString();
								if (codeEt.getText().toString()
										.equals(json.getJSONObject("Data")
												.optString("code"))) {
									if (tuijianEditText.getText().toString()
											.equals("")
											&& withdrawal.getText().toString()
													.equals("")) {
										ToolUserRequest.requestRegist(
												ToolUtits.UserKey, nameEt
														.getText().toString(),
												passwordEt.getText().toString(),
												codeEt.getText().toString());
									} else if (!tuijianEditText.getText()
											.toString().equals("")
											&& !withdrawal.getText().toString()
													.equals("")) {
										ToolUserRequest.requestRegisttwo(
												ToolUtits.UserKey,
												nameEt.getText().toString(),
												passwordEt.getText().toString(),
												tuijianEditText.getText()
														.toString(), codeEt
														.getText().toString(),
												withdrawal.getText().toString());
									} else if (!tuijianEditText.getText()
											.toString().equals("")) {
										ToolUserRequest.requestRegistone(
												ToolUtits.UserKey,
												nameEt.getText().toString(),
												passwordEt.getText().toString(),
												tuijianEditText.getText()
														.toString(), codeEt
														.getText().toString());
									} else if (!withdrawal.getText().toString()
											.equals("")) {
										ToolUserRequest.requestRegistone(
												ToolUtits.UserKey,
												nameEt.getText().toString(),
												passwordEt.getText().toString(),
												withdrawal.getText().toString(),
												codeEt.getText().toString());
									}
								} else {
									ToolAlert.toastShort("手机验证码错误");
								}

								// Runs whether or not the codes matched, so the raw Data text is
								// always shown after a true result.
								ToolAlert.toastShort(data);

							} else {
								String err = json.get("Msg").toString();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(HttpException arg0, String str) {

					}
				});

	}

	/**
	 * 注册方法
	 * 
	 * @param str
	 */
	private void regist(String str) {
		// Posts the prepared body. Both callbacks close the loading dialog first, so it never
		// stays on screen after a reply or a failure.
		NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/UserService", str,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						ToolAlert.closeLoading();
						try {
							String result;
							JSONObject json = new JSONObject(responseInfo.result);
							result = json.getString("Result");
							if (result.equals("true")) {
								String data = json.get("Data").toString();
								ToolAlert.toastShort(json.get("Msg").toString());
								// 保存用户信息
								String essenceNum = json.getJSONObject("Data")
										.optString("essenceNum");
								// The phone number stored is the one typed in the field, not a
								// value from the response.
								MyApplication.setPhone(nameEt.getText().toString());// 手机号码
								MyApplication.setEssenceNum(essenceNum);// 理财会员号
								// 会员名
								String userName = json.getJSONObject("Data")
										.optString("userName");
								String userKey = json.getJSONObject("Data")
										.optString("userKey");
								MyApplication.setUserName(userName);
								MyApplication.setUserKey(userKey);
								// 注册时间
								String RegisterDate = json
										.getJSONObject("Data").optString(
												"RegisterDate");
								MyApplication.setRegisterDate(RegisterDate);
								MyApplication.setFlage(true);// 登陆状态
								// The login flag is set before the saved gesture data is cleared,
								// so the gesture setup screen opened next starts with no stored
								// pattern.
								LockPatternUtils.setLogin(RegistActivity.this, true);
								LockPatternUtils.ClearAll(RegistActivity.this);// 清除手势密码
								((MyApplication) MyApplication.gainContext())
										.setAppRun(false);
								Intent regist_intent = new Intent(
										RegistActivity.this,
										SetGestureLockActivity.class);
								// Passes the string "true" under the key "register" to the gesture
								// setup screen.
								regist_intent.putExtra("register", "true");
								startActivity(regist_intent);
								// Finishing here keeps Back from the gesture setup screen from
								// returning to the filled-in registration form.
								RegistActivity.this.finish();
							} else {
								// On a server-side rejection, the button is re-enabled and the
								// server's Msg shown. The JSON catch and onFailure also re-enable
								// it, so every outcome leaves the form usable for another attempt.
								registbutton.setBackgroundDrawable(getResources()
										.getDrawable(R.drawable.button_shape1));
								registbutton.setClickable(true);
								String err = json.get("Msg").toString();
								ToolAlert.toastShort(err);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							registbutton.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.button_shape1));
							registbutton.setClickable(true);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String str) {
						ToolAlert.closeLoading();
						registbutton.setBackgroundDrawable(getResources()
								.getDrawable(R.drawable.button_shape1));
						registbutton.setClickable(true);
					}
				});
	}

	/**
	 * Re-checks after each edit to the three required fields. It can only switch the button on;
	 * emptying a field later does not disable it here.
	 */
	TextWatcher mTextWatcher = new TextWatcher() {
		private CharSequence temp;
		private int editStart;
		private int editEnd;

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			temp = s;
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void afterTextChanged(Editable s) {
			// This tests the agreement state as it stands, unlike onClick, which tests it before
			// toggling; so check_on means accepted.
			if (isEditnoroom()
					&& getDrawableId(agreeimageView) == R.drawable.check_on) {
				registbutton.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.button_shape1));
				registbutton.setClickable(true);
				// The button gets its click listener here or when the agreement box is ticked. Until
				// all three fields are filled with the agreement checked, tapping it does nothing.
				registbutton.setOnClickListener(RegistActivity.this);
			}
		}
	};
}
