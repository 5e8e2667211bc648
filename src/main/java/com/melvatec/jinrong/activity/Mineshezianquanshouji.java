/*
 * Validates an ID number and a phone number, then posts a request built by requestModifyMobile for
 * the user held in MyApplication. Two listener fields carry the behaviour: one closes the screen,
 * the other runs the checks and the request, and initview attaches both. A successful reply
 * supplies a tempId that is stored in MyApplication before Mineshezianquanshoujione opens on top
 * of this screen; Mineshezianquanjiaoyione later sends that stored value with its own request. Any
 * other Result toasts the server's Msg and leaves the form filled.
 */
package com.melvatec.jinrong.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;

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

public class Mineshezianquanshouji extends BaseActivity {

	private Button button;
	private LinearLayout layout;
	private ClearEditText editText1;
	private ClearEditText editText2;

	private OnClickListener backClickListener = new OnClickListener() {

		@Override
		public void onClick(View arg0) {

			finish();
		}
	};

	private OnClickListener buttonClickListener = new OnClickListener() {

		@Override
		public void onClick(View arg0) {

			Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$");
			Matcher m = p.matcher(editText2.getText().toString());
			// Same ID shape as the real-name form: 14 or 17 digits followed by one letter or
			// digit, whole text only, so 15 or 18 characters.
			Pattern idNumPattern = Pattern.compile("(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])");
			Matcher idNumMatcher = idNumPattern.matcher(editText1.getText().toString());

			// The ID is checked fully (empty, then shape) before the phone field is looked at, and
			// the first failure focuses its field and toasts.
			if (editText1.getText().toString().equals("")) {

				ToolAlert.toastShort("请输入身份证号！");
				ToolAlert.getFocusable(Mineshezianquanshouji.this, editText1);
			} else if (!idNumMatcher.matches()) {

				ToolAlert.getFocusable(Mineshezianquanshouji.this, editText1);
				ToolAlert.toastShort("请输入正确的身份证号");
			} else if (editText2.getText().toString().equals("")) {

				ToolAlert.getFocusable(Mineshezianquanshouji.this, editText2);
				ToolAlert.toastShort("请输入旧手机号码！");
			} else if (ToolString.isMatches(editText2.getText().toString())) {

				// Reached when ToolString.isMatches returns true for the typed number; a false
				// result lets the form go on to the request.
				ToolAlert.getFocusable(Mineshezianquanshouji.this, editText2);
				ToolAlert.toastShort("请输入正确的手机号码！");
			} else {
				ToolAlert.loading(Mineshezianquanshouji.this);

				String str = ToolUserRequest.requestModifyMobile(MyApplication.getUserKey(),
						MyApplication.getUserName(), editText1.getText().toString(), editText2.getText().toString());

				NewHttpUtil.getInstance().post("https://api.example/API/WebAPI/UserService", str,
						new RequestCallBack<String>() {

							@Override
							public void onSuccess(ResponseInfo<String> responseInfo) {

								try {
									JSONObject json = new JSONObject(responseInfo.result);

									if (json.getString("Result").equals("true")) {
										String data = json.get("Data").toString();
										Log.e("ooooooooooooMineshezianquanjiaoyione", data);

										// optString gives an empty string when tempId is absent,
										// and that empty value is still stored.
										String tempId = json.getJSONObject("Data").optString("tempId");

										MyApplication.setTempId(tempId);

										editText1.setText("");
										editText2.setText("");

										// This screen is not finished, so going back returns to it
										// with both fields already cleared.
										startActivity(
												new Intent(Mineshezianquanshouji.this, Mineshezianquanshoujione.class));

									} else {
										String err = json.get("Msg").toString();
										ToolAlert.toastShort(err);
									}

								} catch (JSONException e) {

									e.printStackTrace();
								}
								// Runs after the try/catch, so the indicator closes whether the
								// reply succeeded, was refused or failed to parse.
								ToolAlert.closeLoading();
							}

							@Override
							public void onFailure(HttpException arg0, String str) {

								ToolAlert.closeLoading();
							}

						});
			}

		}
	};

	@Override
	public int bindLayout() {

		return R.layout.mine_shezi_anquan_shouji;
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

	private void initview() {

		layout = (LinearLayout) findViewById(R.id.turn_back);
		editText1 = (ClearEditText) findViewById(R.id.editText1);
		editText2 = (ClearEditText) findViewById(R.id.editText2);
		button = (Button) findViewById(R.id.button1);
		layout.setOnClickListener(backClickListener);
		button.setOnClickListener(buttonClickListener);
	}
}
