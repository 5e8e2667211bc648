/*
 * Shows the account-security menu as a list of six labelled rows with icons, and sends each tap
 * either to another screen or to a server check. doBusiness fills the list from styles and
 * imgstyles through the adapter and wires the tap and back handlers. It relies on backLayout and
 * dialogone, both set in initView. Taps on the real-name, CA and phone rows post a request and
 * branch on the JSON Result field. A failed real-name check leads, through one of the dialogs, to
 * the real-name screen. Both inner dialog classes size their window the same way.
 */
package com.melvatec.jinrong.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.adapter.MineshezianquanlvAdapter;
import com.melvatec.jinrong.base.BaseActivity;
import com.melvatec.jinrong.utils.NewHttpUtil;
import com.melvatec.jinrong.utils.ToolAlert;
import com.melvatec.jinrong.utils.ToolLog;
import com.melvatec.jinrong.utils.ToolUserRequest;
import com.melvatec.jinrong.views.MyDialogone;
import com.melvatec.jinrong.widget.gesturelock.CheckoutGestureLockActivity;
import com.melvatec.jinrong.widget.gesturelock.SetGestureLockActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户设置
 */

public class Mineshezianquan extends BaseActivity {
	private LinearLayout backLayout;
	private List<String> datastyles;
	private MineshezianquanlvAdapter adapter;
	private ImageView wiperswitch;
	/**
	 * Row labels; each label pairs with the icon at the same index in imgstyles, so the two arrays
	 * must keep the same length and order.
	 */
	public static final String[] styles = { "实名认证", "CA证书", "修改密码", "交易密码",
			"修改手机号", "手势密码" };
	public static final Integer[] imgstyles = { R.drawable.user_icon,
			R.drawable.ca_card, R.drawable.lock_icon, R.drawable.money_icon,
			R.drawable.phone_icon, R.drawable.hand_icon };
	private MyDialogone dialogone;
	/**
	 * Handles the buttons of dialogone: sure opens the real-name screen and closes the dialog,
	 * cancel only closes it.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.sure:
				Intent intent = new Intent(Mineshezianquan.this,
						Mineshezianquanshiming.class);
				startActivity(intent);
				dialogone.dismiss();
				break;
			case R.id.cancel:
				dialogone.dismiss();
				break;
			default:
				break;

			}

		}

	};

	private ListView listView;
	@Override
	public int bindLayout() {
		return R.layout.mine_shezi_anquan;
	}

	@Override
	public void initView(View view) {
		backLayout = (LinearLayout) findViewById(R.id.turn_back);
		// Built once here with the shared clickListener; it stays hidden until the phone-number
		// row's check fails, and destroy dismisses it.
		dialogone = new MyDialogone(this, clickListener, "请先实名认证");
		dialogone.dismiss();

	}
	@Override
	public void doBusiness(Context mContext) {
		Intent in = this.getIntent();
		// An update_btn extra of "true" sets the application's gesture tag to "tag"; another
		// value, or no extra, leaves the tag as it is.
		if (in.hasExtra("update_btn")) {
			if (in.getStringExtra("update_btn").equals("true")) {
				MyApplication.setShoushitag("tag");
			}
		}

		listView = (ListView) findViewById(R.id.mine_shezi_anquan_listview);
		// Copies styles into a new list, so the adapter gets its own list instead of the static
		// array.
		datastyles = new ArrayList<String>();
		for (int i = 0; i < styles.length; i++) {
			datastyles.add(styles[i]);
		}
		adapter = new MineshezianquanlvAdapter(Mineshezianquan.this, datastyles,
				imgstyles);
		listView.setAdapter(adapter);
		wiperswitch = (ImageView) listView.findViewById(R.id.wiperswitch);

		listView.setOnItemClickListener(itemClickListener);
		backLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Guards the real-name row: it is false while that row's request is in flight, so repeated
	 * taps send no second request, and the callbacks set it back to true when the request
	 * completes.
	 */
	private boolean	isfirstclick	= true;
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Dispatches on the item id the adapter reports for the tapped row, not on the raw
			// position.
			int type = (int) adapter.getItemId(position);
			switch (type) {
			case 0:
				if (isfirstclick) {
					// Shows the loading indicator before posting; the success and failure
					// callbacks both close it.
					ToolAlert.loading(Mineshezianquan.this);
					isfirstclick = false;
					String strrequestAuth = ToolUserRequest.requestIsUserRealNameInfo(MyApplication.getUserKey(), MyApplication.getUserName());
					NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/UserService", strrequestAuth, new RequestCallBack<String>()
					{
						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							JSONObject jsonObject;
							try {
								jsonObject = new JSONObject(responseInfo.result);

								String Result = jsonObject.getString("Result");
								// A Result of "true" stores RealName and CardNo from Data in
								// MyApplication and opens Mineshezianquanshimingone; any other
								// value opens Mineshezianquanshiming instead.
								if (Result.equals("true")) {
									Object obj_Data = jsonObject.get("Data");
									// If Data is not a JSON object, getJSONObject throws; this
									// inner catch re-enables the row and closes the loading
									// indicator.
									try {
										if (obj_Data != null) {
											ToolLog.logE(jsonObject.getJSONObject("Data").optString("CertiResult"));
											MyApplication.setName(jsonObject.getJSONObject("Data").optString("RealName"));
											MyApplication.setIdcard(jsonObject.getJSONObject("Data").optString("CardNo"));
											jsonObject.getJSONObject("Data").optString("CartType");
											Intent four_intent = new Intent(Mineshezianquan.this, Mineshezianquanshimingone.class);
											startActivity(four_intent);
											isfirstclick = true;
										}
									} catch (JSONException e) {
										e.printStackTrace();
										isfirstclick = true;
										ToolAlert.closeLoading();
									}
								} else {
									Intent little_intent = new Intent(Mineshezianquan.this, Mineshezianquanshiming.class);
									startActivity(little_intent);
									isfirstclick = true;
								}
							} catch (JSONException e) {
								e.printStackTrace();
								isfirstclick = true;
								ToolAlert.closeLoading();
							}
							// Runs after either branch, so the indicator is closed even when a
							// catch above has already closed it.
							ToolAlert.closeLoading();
						}

						@Override
						public void onFailure(HttpException error,
								String msg) {
							isfirstclick = true;
							ToolAlert.closeLoading();
						}
					});
				}
				break;
			case 1:
				// The CA row has no in-flight guard, so each tap posts a new request.
				ToolAlert.loading(Mineshezianquan.this);
				String strRequestGetCAInfo = ToolUserRequest.requestGetCACustorNo(MyApplication.getUserKey(),MyApplication.getUserName());
				NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/UserService",
						strRequestGetCAInfo, new RequestCallBack<String>() {
							@Override
							public void onSuccess(
									ResponseInfo<String> responseInfo) {
								JSONObject jsonObject;
								try {
									jsonObject = new JSONObject(
											responseInfo.result);
									String Result = jsonObject
											.getString("Result");
									// On "true" the caNo field of Data is shown in a MysDialog.
									// Otherwise the Msg text decides: the exact not-verified
									// message opens MyActiveDialog, which leads to verification,
									// and any other message is shown as a toast.
									if (Result.equals("true")) {
										Object obj_Data = jsonObject.get("Data");
										if (obj_Data != null) {
											MysDialog mydialog = new MysDialog(
													Mineshezianquan.this,
													"您的个人CA证书：\n"
														+ jsonObject
															.getJSONObject(
																	"Data")
															.optString(
																	"caNo"));
											mydialog.show();
										}
									} else {
										Object obj_Msg = jsonObject.get("Msg");
										String Msg = obj_Msg.toString();
										if (Msg.equals("没有实名认证！")) {
											MyActiveDialog active = new MyActiveDialog(
													Mineshezianquan.this,
													"请先实名认证");
											active.show();
										} else {
											ToolAlert.toastShort(Msg);
										}

									}
									ToolAlert.closeLoading();
								} catch (JSONException e) {
									e.printStackTrace();
									ToolAlert.closeLoading();
								}
							}

							@Override
							public void onFailure(HttpException error,
									String msg) {
								ToolAlert.closeLoading();
							}
						});
				break;

			case 2:
				Intent xiugai_intent = new Intent(Mineshezianquan.this,
						Mineshezianquanxiugai.class);
				startActivity(xiugai_intent);
				break;
			case 3:
				Intent jiaoyi_intent = new Intent(Mineshezianquan.this,Mineshezianquanjiaoyi.class);
				startActivity(jiaoyi_intent);
				break;
			case 4:
				// Reuses the real-name query: a Result of "true" opens the phone-number screen,
				// and any other Result shows dialogone, whose sure button opens verification. No
				// loading indicator is shown, and onFailure does nothing.
				String strrequestAuth = ToolUserRequest.requestIsUserRealNameInfo(MyApplication.getUserKey(), MyApplication.getUserName());
				NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/UserService", strrequestAuth, new RequestCallBack<String>()
			{
				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {

					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(responseInfo.result);
						String Result = jsonObject.getString("Result");

						if (Result.equals("true")) {
							Intent four_intent = new Intent(Mineshezianquan.this, Mineshezianquanshouji.class);
							startActivity(four_intent);
						} else {
							dialogone.show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFailure(HttpException error, String msg) {
				}
			});
				break;
			case 5:
				// 手势密码
				if (!MyApplication.IsLockPattern(Mineshezianquan.this)) {
					Intent safe_intent = new Intent(Mineshezianquan.this, SetGestureLockActivity.class);
					safe_intent.putExtra("safe", "true");
					startActivity(safe_intent);
					finish();
				} else {
					Intent intent = new Intent(Mineshezianquan.this,
							CheckoutGestureLockActivity.class);
					intent.putExtra("extra", "weiwei");
					startActivity(intent);
					finish();
				}

				break;

			default:
				break;
			}
		}
	};

	@Override
	public void resume() {
	}
	@Override
	public void destroy() {
		// Closes dialogone so it does not stay attached to the window of the finishing activity.
		dialogone.dismiss();
	}

	/**
	 * 自定义弹出框
	 */
	private class MyActiveDialog extends Dialog implements
			android.view.View.OnClickListener {

		private TextView title;
		private Button sure;
		private Button cancel;
		private boolean is_Bank;

		/**
		 * Builds a dialog that cannot be cancelled by back or outside taps: the message goes into
		 * textView2, and is_Bank is set to false.
		 */
		public MyActiveDialog(Context context, String dialog_message) {
			super(context, R.style.signin_dialog_style);
			setContentView(R.layout.mydialog_bank);
			title = (TextView) findViewById(R.id.textView2);
			title.setText(dialog_message);
			settingDialogPostion((Activity) context);
			sure = (Button) findViewById(R.id.sure);
			cancel = (Button) findViewById(R.id.cancel);
			sure.setOnClickListener(this);
			cancel.setOnClickListener(this);
			is_Bank = false;
			this.setCancelable(false);
		}
		/**
		 * Same as the constructor above, but stores the given is_Bank flag instead of false.
		 */
		public MyActiveDialog(Context context, boolean is_Bank,
				String dialog_message) {
			super(context, R.style.signin_dialog_style);
			setContentView(R.layout.mydialog_bank);
			title = (TextView) findViewById(R.id.textView2);
			title.setText(dialog_message);
			settingDialogPostion((Activity) context);
			sure = (Button) findViewById(R.id.sure);
			cancel = (Button) findViewById(R.id.cancel);
			sure.setOnClickListener(this);
			cancel.setOnClickListener(this);
			this.is_Bank = is_Bank;
			this.setCancelable(false);
		}

		/**
		 * Places the window at absolute offsets from the top-left. Width is 70% of the screen and
		 * x is 15%, which centres it horizontally; y is a third of the height minus 50 pixels. On
		 * a 1080x1920 display: width 756, x 162, y 640 - 50 = 590. The multiplication by 1 happens
		 * before the integer division, so y is truncated.
		 */
		@SuppressLint("RtlHardcoded")
		public void settingDialogPostion(Activity activity) {
			Window dialogWindow = this.getWindow();
			WindowManager m = activity.getWindowManager();
			dialogWindow
					.setBackgroundDrawableResource(R.color.transparent3);
			Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
			android.view.WindowManager.LayoutParams p = dialogWindow
					.getAttributes();
			p.width = (int) (d.getWidth() * 0.7); // 宽度设置为屏幕的0.7
			p.x = (int) (d.getWidth() * 0.15);
			p.y = d.getHeight() * 1 / 3 - 50;
			p.alpha = 1.0f;
			dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);
			dialogWindow.setAttributes(p);
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.sure:
				// Stores the Withdrawals tag in MyApplication before opening the verification
				// screen and closing.
				MyApplication.setBanktag("Withdrawals");
				Intent intent = new Intent(Mineshezianquan.this,
						Mineshezianquanshiming.class);
				startActivity(intent);
				this.dismiss();
				break;
			case R.id.cancel:
				this.dismiss();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Shows one message with a single button that only closes it; used here to display the CA
	 * certificate number.
	 */
	private class MysDialog extends Dialog implements View.OnClickListener {
		TextView tv;

		public MysDialog(Context context, String msg) {
			super(context, R.style.signin_dialog_style);
			setContentView(R.layout.delsdialog);

			tv = (TextView) findViewById(R.id.dels_msg);
			tv.setText(msg);
			settingDialogPostion((Activity) context);
			findViewById(R.id.sure).setOnClickListener(this);
			this.setCancelable(false);
		}

		/**
		 * Same sizing as MyActiveDialog.settingDialogPostion; see the worked example there.
		 */
		public void settingDialogPostion(Activity activity) {
			Window dialogWindow = this.getWindow();
			WindowManager m = activity.getWindowManager();
			dialogWindow
					.setBackgroundDrawableResource(R.color.transparent3);
			Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
			android.view.WindowManager.LayoutParams p = dialogWindow
					.getAttributes();
			p.width = (int) (d.getWidth() * 0.7); // 宽度设置为屏幕的0.7
			p.x = (int) (d.getWidth() * 0.15);
			p.y = d.getHeight() * 1 / 3 - 50;
			p.alpha = 1.0f;
			dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);
			dialogWindow.setAttributes(p);
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.sure:
				this.dismiss();
			}
		}
	}
}
