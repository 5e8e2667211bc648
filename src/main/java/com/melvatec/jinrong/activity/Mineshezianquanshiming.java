/*
 * Collects a name and an ID number, checks the number's shape locally, and posts a real-name
 * certification request for the user held in MyApplication. All logic sits in the button listener
 * that initview sets up: checks run in order, the first failure focuses its field and toasts, and
 * only a fully valid form shows the loading indicator and sends. On a successful reply the typed
 * name and number are stored in MyApplication, the fields are cleared and
 * Mineshezianquanshimingone opens while this screen finishes; otherwise the server's Msg is
 * toasted.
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
import com.melvatec.jinrong.utils.ToolUserRequest;
import com.melvatec.jinrong.widget.ClearEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class Mineshezianquanshiming extends BaseActivity {

	private ClearEditText editText1;
	private ClearEditText editText2;

	@Override
	public int bindLayout() {

		return R.layout.mine_shezi_anquan_shiming1;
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

		editText1 = (ClearEditText) findViewById(R.id.editText2);
		editText2 = (ClearEditText) findViewById(R.id.editText3);
		Button button = (Button) findViewById(R.id.button1);
		button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Accepts exactly 15 characters (14 digits then one letter or digit) or exactly 18
				// (17 digits then one); matches() needs the whole text, so "12345678901234567X"
				// passes while a 16-digit entry fits neither branch.
				Pattern idNumPattern = Pattern.compile("(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])");
				Matcher idNumMatcher = idNumPattern.matcher(editText2.getText().toString());

				if (editText1.getText().toString().equals("")) {

					ToolAlert.toastShort("请输入身份证姓名!");
					ToolAlert.getFocusable(Mineshezianquanshiming.this, editText1);
				} else if (editText2.getText().toString().equals("")) {

					ToolAlert.getFocusable(Mineshezianquanshiming.this, editText2);
					ToolAlert.toastShort("请输入身份证号码!");
				} else if (!idNumMatcher.matches()) {

					ToolAlert.getFocusable(Mineshezianquanshiming.this, editText2);
					ToolAlert.toastShort("请输入正确的身份证号码!");
				} else {

					ToolAlert.loading(Mineshezianquanshiming.this);
					String str = ToolUserRequest.requestRealNameCertified(MyApplication.getUserKey(),
							MyApplication.getUserName(), editText1.getText().toString(), editText2.getText().toString());

					NewHttpUtil.getInstance().post("https://api.example/API/WebAPI/UserService", str,
							new RequestCallBack<String>() {

								@Override
								public void onSuccess(ResponseInfo<String> responseInfo) {

									try {
										JSONObject json = new JSONObject(responseInfo.result);
										// Result is compared ignoring case, so "True" also counts
										// as success.
										if (json.getString("Result").equalsIgnoreCase("true")) {
											String data = json.get("Data").toString();
											Log.e("ooooooooooooMineshezianquanjiaoyione",
													data);

											// These stored values are what
											// Mineshezianquanshimingone formats and shows first,
											// before its own lookup replies.
											MyApplication.setName(editText1.getText().toString());
											MyApplication.setIdcard(editText2.getText().toString());
											editText1.setText("");
											editText2.setText("");
											Intent intent = new Intent(Mineshezianquanshiming.this,
													Mineshezianquanshimingone.class);
											startActivity(intent);

											// Finishing here means going back from the next screen
											// skips this form.
											finish();
										} else {
											String err = json.get("Msg").toString();
											ToolAlert.toastShort(err);
										}
									} catch (JSONException e) {

										e.printStackTrace();
									}
									// Placed after the try/catch, so the indicator closes on
									// success, on a server refusal and on unparsable JSON alike.
									ToolAlert.closeLoading();
								}

								@Override
								public void onFailure(HttpException arg0, String str) {

									ToolAlert.closeLoading();
								}
							});
				}
			}
		});
		LinearLayout backLayout = (LinearLayout) findViewById(R.id.turn_back);
		backLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				finish();
			}
		});
	}
}
