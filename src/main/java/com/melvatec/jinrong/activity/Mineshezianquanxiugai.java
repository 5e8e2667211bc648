/*
 * Changes the logged-in user's password and then signs the user out. The button listener checks
 * the three password fields in order and, only when all pass, calls changepassword. That method
 * posts the change and, on a "true" Result, sends a logout request, clears the stored user key and
 * name, and opens LoginActivity. requestCode and locusHandler form a separate path: requestCode
 * builds an encoded, signed body and posts it on a background thread, and locusHandler shows the
 * Msg of a JSON string delivered as message 0.
 */
package com.melvatec.jinrong.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melvatec.jinrong.MainActivity;
import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.base.BaseActivity;
import com.melvatec.jinrong.info.LoginActivity;
import com.melvatec.jinrong.utils.NewHttpUtil;
import com.melvatec.jinrong.utils.ToolAlert;
import com.melvatec.jinrong.utils.ToolUserRequest;
import com.melvatec.jinrong.utils.ToolUtits;
import com.melvatec.jinrong.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Mineshezianquanxiugai extends BaseActivity{
	/**
	 * Endpoint used only by requestCode; the other requests go through NewHttpUtil to a different
	 * URL.
	 */
	private final String uri = "https://203.0.113.10:86/API/WebAPI/UserService";
	private String DEVICE_ID = "";
	private ClearEditText oldPass,newPass,relPass;
	private String UserKey = "YOUR_USER_KEY";
	private ImageView imageView;
	@Override
	public int bindLayout() {
		return R.layout.mine_shezi_anquan_xiugai;
	}
	@Override
	public void initView(View view) {
		LinearLayout layout = (LinearLayout) findViewById(R.id.turn_back);
		oldPass = (ClearEditText) findViewById(R.id.editText1);
		newPass = (ClearEditText) findViewById(R.id.editText2);
		relPass = (ClearEditText) findViewById(R.id.editText3);
		layout.setOnClickListener(imageviewClickListener);
		Button button = (Button) findViewById(R.id.button1);
		button.setOnClickListener(changeClickListener);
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

	private View.OnClickListener imageviewClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			finish();
		}
	};

	/**
	 * Checks run in a fixed order and stop at the first failure, moving focus to that field. Each
	 * field is checked for empty and then for fewer than 6 characters, and finally the new and
	 * repeated passwords must be equal. For example, old "abc123", new "pass12" and repeat
	 * "pass13" pass every length check and stop at the mismatch.
	 */
	private View.OnClickListener changeClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (oldPass.getText().toString().equals("")) {
				ToolAlert.toastShort("请输入旧密码！");
				ToolAlert.getFocusable(Mineshezianquanxiugai.this,oldPass);
			} else if(oldPass.getText().toString().length()<6) {
				ToolAlert.getFocusable(Mineshezianquanxiugai.this,oldPass);
				ToolAlert.toastShort("密码只能由6-12个字符的英文字母、下划线或数字组成!");
			}else if (newPass.getText().toString().equals("")) {
				ToolAlert.getFocusable(Mineshezianquanxiugai.this,newPass);
				ToolAlert.toastShort("请输入新密码！");
			} else if(newPass.getText().toString().length()<6) {
				ToolAlert.getFocusable(Mineshezianquanxiugai.this,newPass);
				ToolAlert.toastShort("密码只能由6-12个字符的英文字母、下划线或数字组成!");
			}else if (relPass.getText().toString().equals("")) {
				ToolAlert.getFocusable(Mineshezianquanxiugai.this,relPass);
				ToolAlert.toastShort("请再次输入新密码！");
			} else if(relPass.getText().toString().length()<6) {
				ToolAlert.getFocusable(Mineshezianquanxiugai.this,relPass);
				ToolAlert.toastShort("密码只能由6-12个字符的英文字母、下划线或数字组成!");
			}else if (!newPass.getText().toString()
						.equals(relPass.getText().toString())) {
				ToolAlert.getFocusable(Mineshezianquanxiugai.this,relPass);
				ToolAlert.toastShort("两次输入密码不一致！");
			} else {
				changepassword("ModifyPassword", MyApplication.getUserKey(),
						MyApplication.getUserName(), oldPass.getText().toString(),
						newPass.getText().toString(), relPass.getText().toString());
			}
		}
	};

	/**
	 * Builds the body from userKey and the three passwords but takes the user name from
	 * MyApplication; the method and userName arguments are not read.
	 */
	public void changepassword(String method,String userKey,String userName, String OldPassword, String Password, String Password1) {
		String str = ToolUserRequest.requestModifyPassword(userKey, MyApplication.getUserName(), OldPassword, Password, Password1);
		NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/UserService", str,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						try {
							JSONObject json = new JSONObject(
									responseInfo.result);
							Log.e("oooooooooooMinetouzitb", json.toString());
							if (json.getString("Result").equals("true")) {
								String msg = json.optString("Msg");
								ToolAlert.toastShort(msg);
								// The logout body is built before the stored key and name are
								// cleared below, so it still carries the current session's
								// credentials.
								String str = ToolUserRequest.requestLogout(MyApplication.getUserKey(),MyApplication.getUserName());
								// Its callback only closes the loading dialog, and the local
								// sign-out below runs without waiting for it.
								NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/UserService", str,
										new RequestCallBack<String>() {
											@Override
											public void onSuccess(ResponseInfo<String> responseInfo) {
												try {
													JSONObject json = new JSONObject(
															responseInfo.result);
													if (json.getString("Result").equals("true")) {
														Object data = json.get("Data").toString();

													} else {
														Object err = json.get("Msg").toString();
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
								// After the session is cleared, later requests built from
								// MyApplication no longer carry the old key; del(3) and
								// LoginActivity then send the user to sign in again.
								MyApplication.setUserKey("");
								MyApplication.setUserName("");
								MyApplication.setFlage(false);
								MainActivity.setLogin(true);
								del(3);

								getInetent().start(LoginActivity.class);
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
					public void onFailure(HttpException arg0,
										  String arg1) {
						ToolAlert.closeLoading();
					}
				});
	}

	/**
	 * Handler bound to the thread that constructs the activity. Message 0 must carry an object
	 * whose String.valueOf is JSON with Msg and Result, and Msg is shown whether Result is "true"
	 * or not. Bad JSON or a missing key is caught and only printed, and other message codes are
	 * ignored.
	 */
	private Handler locusHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					String json = String.valueOf(msg.obj);
					try {
						JSONObject object = new JSONObject(json);
						String jsonItem = object.get("Msg").toString();
						if (object.getString("Result").equals("true")) {
							ToolAlert.toastShort(jsonItem);
						} else {
							ToolAlert.toastShort(jsonItem);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				default:

					break;

			}
		}
	};

	/**
	 * Builds two forms of the same fields: dataList is the encoded JSON of mobile and type, and
	 * dataMD5 comes from ToolUtits.sortMapByKey over a map of the same pairs plus userKey.
	 * buildParams then combines them with DEVICE_ID and method.
	 */
	public void requestCode(String method, String userKey, String mobile,
							String type) {
		JSONObject json = null;
		String dataList = "";
		try {
			json = new JSONObject();
			json.put("mobile", mobile);
			json.put("type", type);
			// If encoding throws, the exception is printed and dataList keeps its initial value,
			// yet the request is still built and sent.
			dataList = ToolUtits.encode(json.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> wMap = new HashMap<String, String>();
		wMap.put("mobile", mobile);
		wMap.put("type", type);
		String dataMD5 = ToolUtits.sortMapByKey(wMap, userKey);
		final String params = ToolUtits.buildParams(DEVICE_ID, method,
				dataList, dataMD5);
		// 网络处理放到线程中去
		new Thread(new Runnable() {
			@Override
			public void run() {
				ToolUtits.httpToJosn(uri, params);
			}
		}).start();
	}

}
