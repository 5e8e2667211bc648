/*
 * Collects a new password twice, checks it locally, and posts a requestModifyTradPassword body
 * built from the user key, user name and temp id that MyApplication holds. Validation runs in
 * onClick and stops at the first failing check, which focuses that field and shows a toast. The
 * reply is parsed as JSON: on a Result of "true" the loading indicator closes, the server's Msg is
 * toasted and del(4) runs; otherwise only the Msg is toasted. The temp id sent is the one
 * Mineshezianquanshouji stores after its own successful request.
 */
package com.melvatec.jinrong.activity;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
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

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class Mineshezianquanjiaoyione extends BaseActivity implements OnClickListener {

	private LinearLayout backLayout;
	private ClearEditText newpass;
	private ClearEditText relpass;

	/**
	 * Closes the screen without touching the entered text; initview attaches it to the turn_back
	 * row.
	 */
	private OnClickListener imageviewClickListener = new OnClickListener() {

		@Override
		public void onClick(View arg0) {
			finish();
		}
	};

	@Override
	public int bindLayout() {

		return R.layout.mine_shezi_anquan_jiaoyi1;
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

	/**
	 * Called from initView, so the fields are bound before any click can reach onClick; editText2
	 * holds the new password and editText3 the repeated one.
	 */
	private void initview() {

		backLayout = (LinearLayout) findViewById(R.id.turn_back);
		backLayout.setOnClickListener(imageviewClickListener);
		newpass = (ClearEditText) findViewById(R.id.editText2);
		relpass = (ClearEditText) findViewById(R.id.editText3);

		findViewById(R.id.button1).setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		// The checks run in order and stop at the first failure; e.g. a new password of "abc" (3
		// chars) passes the empty check, fails the length check, and never reaches the match test.
		if (newpass.getText().toString().equals("")) {

			ToolAlert.toastShort("请输入新密码！");
			ToolAlert.getFocusable(this, newpass);
		} else if (newpass.getText().length() < 6) {

			ToolAlert.getFocusable(this, newpass);
			ToolAlert.toastShort("密码只能由6-12个字符的英文字母、下划线或数字组成!");
		} else if (relpass.getText().toString().equals("")) {

			ToolAlert.getFocusable(this, relpass);
			ToolAlert.toastShort("请再次输入新密码！");
		} else if (newpass.getText().length() < 6) {

			ToolAlert.getFocusable(this, newpass);
			ToolAlert.toastShort("密码只能由6-12个字符的英文字母、下划线或数字组成!");
		} else if (!newpass.getText().toString().equals(relpass.getText().toString())) {

			// Exact string comparison, so "abc123" against "abc1234" fails here and no request is
			// sent.
			ToolAlert.getFocusable(this, relpass);
			ToolAlert.toastShort("两次输入密码不一致！");
		} else {
			ToolAlert.loading(this);

			// The loading indicator opened above is closed only inside the callbacks; the body
			// carries both typed values plus the user key, user name and temp id from
			// MyApplication.
			String str = ToolUserRequest.requestModifyTradPassword(MyApplication.getUserKey(),
					MyApplication.getUserName(), newpass.getText().toString(), relpass.getText().toString(),
					MyApplication.getTempId());

			NewHttpUtil.getInstance().post("https://api.example/API/WebAPI/UserService", str, new RequestCallBack<String>() {

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {

					try {
						JSONObject json = new JSONObject(responseInfo.result);
						// Msg is read before Result is tested, so the same server text is toasted
						// on either branch; a missing Msg key throws into the catch below.
						String err = json.get("Msg").toString();

						if (json.getString("Result").equals("true")) {
							String data = json.get("Data").toString();
							Log.e("ooooooooooooMineshezianquanjiaoyione", data);

							ToolAlert.closeLoading();
							ToolAlert.toastShort(err);

							del(4);

						} else {
							ToolAlert.closeLoading();
							ToolAlert.toastShort(err);
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFailure(HttpException arg0, String str) {

					ToolAlert.closeLoading();
				}
			});
		}
	}
}
