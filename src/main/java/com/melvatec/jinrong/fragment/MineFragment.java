/*
 * Shows the account page of the app: a pull-to-refresh list whose header holds the user name, an
 * editable nickname, balances and buttons, followed by seven menu rows that each open an activity.
 * On resume, and on each pull-down, onRestar posts a user-center request; its success handler
 * fills the header, keeps the detail figures in fields and chains LetterTotal, which swaps the
 * message icon. The isRefresh flag is false while that request is in flight and gates menu clicks
 * and nickname commits. Nickname edits go through setNickName. The fragment also holds two more
 * requests, requestmine and getname, whose results are stored rather than shown.
 */
package com.melvatec.jinrong.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.activity.MeDetilActivity;
import com.melvatec.jinrong.activity.Minechongzhi;
import com.melvatec.jinrong.activity.Minehuikuan;
import com.melvatec.jinrong.activity.Mineshezi;
import com.melvatec.jinrong.activity.Minetouzi;
import com.melvatec.jinrong.activity.Mineyaoqing;
import com.melvatec.jinrong.activity.Mineyouhui;
import com.melvatec.jinrong.activity.Minezijin;
import com.melvatec.jinrong.activity.Withdrawals;
import com.melvatec.jinrong.adapter.MineListviewAdapter;
import com.melvatec.jinrong.fragment.zq.DetailsLendMyZQ;
import com.melvatec.jinrong.info.MinemesageActivity;
import com.melvatec.jinrong.utils.NewHttpUtil;
import com.melvatec.jinrong.utils.TabSelectionCall;
import com.melvatec.jinrong.utils.ToolAlert;
import com.melvatec.jinrong.utils.ToolLog;
import com.melvatec.jinrong.utils.ToolString;
import com.melvatec.jinrong.utils.ToolUserRequest;
import com.melvatec.jinrong.utils.ToolUtits;
import com.melvatec.jinrong.widget.Refresh.OnRefreshListener;
import com.melvatec.jinrong.widget.Refresh.RefreshListView;
import com.melvatec.jinrong.widget.gesturelock.CheckoutGestureLockActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the click listener for the message icon and the recharge and withdraw buttons, all
 * dispatched in onClick by view id.
 */
public class MineFragment extends Fragment
		implements
			android.view.View.OnClickListener {
	private View view;
	private RefreshListView listView;
	Intent mIntent = null;
	private TextView mineTextView;
	private TextView minemoneyTextView;
	private TextView accountTotalTextView;
	private EditText mineNickname;
	private TextView InterTextView;
	private TextView msgTextView;
	private String Nickname = "";
	private String Inter;
	private String ForInter;
	private String ForRecycling;
	private String AccountTotal;
	private String AccountMoney;
	private String Tendermoney;
	private String Alreadyamount;
	private String Rewardsmoney;
	private String FrozeAmount;

	private String Refillmoney;
	private String Withdrawalmoney;
	private Double money;
	private String httpResult;
	private Button button;
	private View headview;
	/**
	 * False from the start of onRestar until its response or failure arrives. With a blank user
	 * key no request is sent, so it stays false and list clicks and nickname commits do nothing.
	 */
	private boolean isRefresh = false;
	CheckoutGestureLockActivity checkoutGestureLockActivity;
	int local_Id;
	/**
	 * Passed to the adapter together with styles, so both arrays hold seven entries in the same
	 * order: the icon at index i belongs to the label at index i.
	 */
	public static final Integer[] imgstyles = {R.drawable.my_send_m,
			R.drawable.return_icon, R.drawable.back_m, R.drawable.money_his,
			R.drawable.gift_icon, R.drawable.chat_icon, R.drawable.set_icon};
	public static final String[] styles = {"我的投资", "我的债权", "回款计划", "资金记录",
			"优惠活动", "邀请好友", "设置与帮助"};

	private SharedPreferences preferences;
	private Button txbutton;
	private TabSelectionCall mTouchCallback; // 接口回调
	private ImageView msgimg;
	private int currentTab;
	private List<String> datastyles;

	/**
	 * Checks only for the close-system-dialogs action and reads its "reason" extra, which is then
	 * discarded.
	 */
	private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
		String SYSTEM_REASON = "reason";

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action
					.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
				intent.getStringExtra(SYSTEM_REASON);
			}
		}
	};

	/**
	 * When the app is flagged as running, the gesture-lock check runs. Otherwise, unless getFlage
	 * is set, the tab callback is asked to switch to rl_activity. The data refresh follows only
	 * when the network is ready.
	 */
	@Override
	public void onResume() {
		if (((MyApplication) MyApplication.gainContext()).isAppRun()) {
			MyApplication.IsLockPattern(getActivity());
		} else {
			if (!MyApplication.getFlage()) {
				try {
					// Wrapped in try because mTouchCallback is null until setTouchCallback is
					// called; an exception here is logged and onResume goes on.
					mTouchCallback.setCall(R.id.rl_activity, 0);
				} catch (Exception e) {
					ToolLog.logE(e.toString());
				}
			}
		}
		if (MyApplication.isNetworkReady()) {
			onRestar();
		}

		super.onResume();
	}

	public void setTouchCallback(TabSelectionCall touchCallback) {
		this.mTouchCallback = touchCallback;
	}

	public int getCurrentTab() {
		return currentTab;
	}

	/**
	 * Indexes the fragment manager's list by currentTab. An index past the end of that list throws
	 * IndexOutOfBoundsException.
	 */
	public Fragment getCurrentFragment() {
		List<Fragment> fragments = getFragmentManager().getFragments();
		Fragment currentFragment = fragments.get(currentTab);
		return currentFragment;
	}

	/**
	 * Asks for the first message page and reads Data.total. If the count is above the "total"
	 * stored in the "user" preferences, it shows msg_new, otherwise msg_old. Failures leave the
	 * icon as it is.
	 */
	public void LetterTotal() {
		String keyjaon = MyApplication.getUserKey();
		String username = MyApplication.getUserName();
		String msg = ToolUserRequest.requestInMsg(keyjaon, username, "1",
				"1");
		NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/UserService", msg,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {

						String string = responseInfo.result.toString();
						JSONObject json;
						try {
							json = new JSONObject(string);
							String ResultJoson = json.getString("Result");
							if (ResultJoson.equals("true")) {

								String data = json.get("Data").toString();
								Integer total = json.getJSONObject("Data")
										.optInt("total");
								// preferences is assigned in onCreateView, so this callback relies
								// on the view having been created first. With no stored value the
								// baseline is 0, so any positive total shows the new-message icon.
								int oldtatal = preferences.getInt("total", 0);
								ToolLog.logE("------------------" + oldtatal);
								if ((total) > oldtatal) {

									msgimg.setImageResource(R.drawable.msg_new);
								} else {
									msgimg.setImageResource(R.drawable.msg_old);
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onFailure(HttpException error, String msg) {

					}
				});
	}

	/**
	 * Needs a non-blank user key. The response drives the header texts and
	 * MyApplication.setAccountTotal, and fills the fields that msgTextView later passes to
	 * MeDetilActivity.
	 */
	public void onRestar() {
		isRefresh = false;
		String keyjaon = MyApplication.getUserKey();

		if (ToolString.isNoBlankAndNoNull(keyjaon)) {
			String name = MyApplication.getUserName();
			String msg = ToolUserRequest.requestGetUserCenterData(keyjaon,
					name);
			ToolLog.logE(MyApplication.getUserName());
			NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/UserService",
					msg, new RequestCallBack<String>() {

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							String string = responseInfo.result.toString();
							JSONObject json;
							try {
								json = new JSONObject(string);

								String ResultJoson = json.getString("Result");
								if (ResultJoson.equals("true")) {
									// Runs the message-count request only after the user-center
									// call reports success, so the icon is not updated for a
									// logged-out or rejected session.
									LetterTotal();
									String data = json.get("Data").toString();
									ForRecycling = json.getJSONObject("Data")
											.optString("ForRecycling");
									AccountMoney = json.getJSONObject("Data")
											.optString("AccountMoney");
									AccountTotal = json.getJSONObject("Data")
											.optString("AccountTotal");
									MyApplication.setAccountTotal(AccountTotal);
									Inter = json.getJSONObject("Data").optString(
											"Inter");
									ForInter = json.getJSONObject("Data")
											.optString("ForInter");
									Nickname = json.getJSONObject("Data")
											.optString("Nickname");
									mineTextView.setText(MyApplication
											.getUserName());
									if (Nickname.equals("")) {
										mineNickname.setText("请设置昵称");
									} else {
										mineNickname.setText(Nickname);
									}

									// Must run after AccountMoney and ForRecycling are read above,
									// because it sums them into money for the first balance line.
									toInt();
									minemoneyTextView.setText("￥"
											+ ToolString
											.formatMoney(String.valueOf(money)));
									accountTotalTextView.setText("￥"
											+ ToolString.formatMoney(AccountTotal));
									InterTextView.setText("￥"
											+ ToolString.formatMoney(Inter));

									Tendermoney = json.getJSONObject("Data")
											.optString("Tendermoney");
									Alreadyamount = json.getJSONObject("Data")
											.optString("Alreadyamount");
									ForRecycling = json.getJSONObject("Data")
											.optString("ForRecycling");
									Rewardsmoney = json.getJSONObject("Data")
											.optString("Rewardsmoney");
									FrozeAmount = json.getJSONObject("Data")
											.optString("FrozeAmount");
									Refillmoney = json.getJSONObject("Data")
											.optString("Refillmoney");
									Withdrawalmoney = json.getJSONObject("Data")
											.optString("Withdrawalmoney");

								} else {
									String data = json.get("Msg").toString();
									ToolAlert.toastShort(data);
								}
							} catch (JSONException e) {
								isRefresh = true;
								e.printStackTrace();
							}
							// Runs after both success and JSON errors, ending the pull-down
							// animation and re-enabling clicks; the failure path below does the
							// same.
							listView.onRefreshFinish();
							isRefresh = true;
						}

						@Override
						public void onFailure(HttpException error, String msg) {
							listView.onRefreshFinish();
							isRefresh = true;
						}
					});
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		// The "user" store is opened before anything else so LetterTotal's callback can read the
		// previous message count from it.
		preferences = getActivity().getSharedPreferences("user",
				Context.MODE_PRIVATE);
		initview(inflater);
		datastyles = new ArrayList<String>();
		List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < styles.length; i++) {
			datastyles.add(styles[i]);
		}

		final MineListviewAdapter adapter = new MineListviewAdapter(
				getActivity(), datastyles, imgstyles);
		// The header is added before setAdapter, which older ListView versions require.
		listView.addHeaderView(headview);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// Clicks are ignored until the user-center request has completed at least once.
				if (isRefresh == true) {
					int id1 = (int) adapter.getItemId(position);
					Intent intent;
					// the list carries the refresh header and the head view before the items
					switch (id1 - 1) {
						case 1 :
							intent = new Intent(getActivity(), Minetouzi.class);
							startActivity(intent);
							break;
						case 2 :
							intent = new Intent(getActivity(),
									DetailsLendMyZQ.class);
							startActivity(intent);
							break;
						case 3 :
							intent = new Intent(getActivity(), Minehuikuan.class);
							startActivity(intent);
							break;
						case 4 :
							intent = new Intent(getActivity(), Minezijin.class);
							startActivity(intent);
							break;
						case 5 :
							intent = new Intent(getActivity(), Mineyouhui.class);
							startActivity(intent);
							break;
						case 6 :
							intent = new Intent(getActivity(), Mineyaoqing.class);
							startActivity(intent);
							break;
						case 7 :
							intent = new Intent(getActivity(), Mineshezi.class);
							// Settings alone is started for a result, with request code 2.
							startActivityForResult(intent, 2);
							break;

						default :
							break;
					}
				}

			}
		});
		button.setOnClickListener(this);
		txbutton.setOnClickListener(this);
		return view;
	}

	@SuppressLint("InflateParams")
	private void initview(LayoutInflater inflater) {
		view = inflater.inflate(R.layout.mine_fragment, null);
		listView = (RefreshListView) view.findViewById(R.id.mine_listview); // 获得listview对象
		// A pull-down reruns the full user-center load. A load-more gesture ends at once because
		// the menu has no further pages.
		listView.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh() {
				onRestar();
			}

			@Override
			public void onLoadMoring() {
				listView.onRefreshFinish();
			}
		});
		headview = inflater.inflate(R.layout.mine_fragment_head, null);
		mineTextView = (TextView) headview.findViewById(R.id.mine);
		minemoneyTextView = (TextView) headview.findViewById(R.id.mine_money);
		accountTotalTextView = (TextView) headview
				.findViewById(R.id.ke_yong_yue);
		InterTextView = (TextView) headview.findViewById(R.id.mine_sy_money);
		msgimg = (ImageView) headview.findViewById(R.id.imageView1);
		headview.findViewById(R.id.imageView1).setOnClickListener(this);
		button = (Button) headview.findViewById(R.id.mine_chongzhi);
		txbutton = (Button) headview.findViewById(R.id.mine_tixian);
		mineNickname = (EditText) headview.findViewById(R.id.mine_nickname);
		// Starts non-focusable so the field behaves like a label; one tap makes it editable, and
		// the header touch handler below commits the edit.
		mineNickname.setFocusable(false);
		mineNickname.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mineNickname.setFocusableInTouchMode(true);
				mineNickname.setFocusable(true);
			}
		});
		// Used as the commit point for nickname edits: any touch on the header, once data has
		// loaded, ends editing.
		headview.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (isRefresh == true) {
					// Succeeds only after the nickname was tapped and made focusable, so ordinary
					// header touches fall through without doing anything.
					if (mineNickname.requestFocus()) {
						try {
							mineNickname.setFocusable(false);
							mineNickname.setFocusableInTouchMode(false);
							String editName = mineNickname.getText()
									.toString();
							// A name under four characters is refused and the field reverts to the
							// saved Nickname, or to the placeholder when none is saved. For
							// example, "ab" reverts, while "abcd" goes on.
							if (editName.length() < 4) {
								ToolAlert.toastShort("昵称长度为4-8位");
								if (Nickname.equals("")) {
									mineNickname.setText("请设置昵称");
								} else {
									mineNickname.setText(Nickname);
								}

							} else {
								// An unchanged name sends no request.
								if (!(editName.equals(Nickname))) {
									setNickName(editName);
								}
							}
						} catch (Exception e) {

						}

					}
				}
				// Returns false so the touch is not consumed and child views still receive it.
				return false;
			}
		});
		msgTextView = (TextView) headview.findViewById(R.id.msg_tv);
		msgTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Extras are the strings last read by onRestar; before its first success they are
				// null.
				Intent itent = new Intent(getActivity(),
						MeDetilActivity.class);
				itent.putExtra("Tendermoney", Tendermoney);
				itent.putExtra("Alreadyamount", Alreadyamount);
				itent.putExtra("ForRecycling", ForRecycling);
				itent.putExtra("Rewardsmoney", Rewardsmoney);
				itent.putExtra("FrozeAmount", FrozeAmount);
				itent.putExtra("Refillmoney", Refillmoney);
				itent.putExtra("Withdrawalmoney", Withdrawalmoney);
				startActivity(itent);
			}
		});

	}

	/**
	 * Sends the new name with the user key. Nickname changes only on a true Result, so later
	 * comparisons and reverts use the last name the server accepted.
	 */
	private void setNickName(final String editName) {
		String keyjaon = MyApplication.getUserKey();
		String name = MyApplication.getUserName();
		String msg = ToolUserRequest.requestSetUserNickname(keyjaon,
				name, editName);
		NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/UserService", msg,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String string = responseInfo.result.toString();
						JSONObject json;
						try {
							json = new JSONObject(string);
							String data = json.get("Msg").toString();
							String ResultJoson = json.getString("Result");
							if (ResultJoson.equals("true")) {
								Nickname = editName;
								ToolAlert.toastShort("昵称修改成功");
							} else {
								ToolAlert.toastShort(data);
								// A rejected name restores the saved nickname or the placeholder
								// text, in the same way as the touch handler's length check.
								if (Nickname.equals("")) {
									mineNickname.setText("请设置昵称");
								} else {
									mineNickname.setText(Nickname);
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {

					}
				});
	}

	/**
	 * Adds AccountMoney to ForRecycling after converting both through ToolString.setBigDecimal.
	 * For example, "100.50" and "20" give 120.5, which is then formatted for display.
	 */
	private void toInt() {
		Double strmoney = Double.valueOf(ToolString.setBigDecimal(AccountMoney));
		Double strtenderMoney = Double.valueOf(ToolString.setBigDecimal(ForRecycling));
		money = strmoney + strtenderMoney;
	}

	@Override
	public void onClick(View v) {
		// Despite its name, imageView1 is the message icon held in msgimg.
		switch (v.getId()) {
			case R.id.imageView1 :
				Intent intent = new Intent(getActivity(),
						MinemesageActivity.class);
				startActivity(intent);
				break;
			case R.id.mine_chongzhi :
				Intent inen = new Intent(getActivity(), Minechongzhi.class);
				startActivity(inen);
				break;
			case R.id.mine_tixian :
				intent = new Intent(getActivity(), Withdrawals.class);
				startActivity(intent);
				break;
			default :
				break;
		}
	}

	// 我的
	public void requestmine(final String chineseid, String ke,
							String userename) {
		// Encodes {"userName": ...} as the payload and signs a map holding the same key with ke.
		// The request runs on a new thread because ToolUtits.httpToJosn is called directly. Its
		// result comes back through locusHandler.
		String paramVale = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userename);
			paramVale = ToolUtits.encode(obj.toString());

		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userename);
		String dataMD5 = ToolUtits.sortMapByKey(params, ke);
		final String params1 = ToolUtits.buildParams(ToolUtits.DEVICE_ID,
				chineseid, paramVale, dataMD5);

		// The blocking HTTP call runs off the calling thread; only the response string crosses
		// back, through the handler.
		new Thread(new Runnable() {

			@Override
			public void run() {
				// 执行http请求
				String response = ToolUtits.httpToJosn(
						"https://api.lender.example/API/WebAPI/UserService", params1);
				// Uses what 0x00 so the response lands in case 0 of locusHandler.
				Message msg = locusHandler.obtainMessage(0x00, response);
				locusHandler.sendMessage(msg);
			}
		}).start();
	}

	/**
	 * Created in a field initializer, so it is bound to the looper of the thread that constructed
	 * the fragment, and handleMessage runs there.
	 */
	@SuppressLint("HandlerLeak")
	private Handler locusHandler = new Handler() {

		@SuppressLint("HandlerLeak")
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {

				case 0 :
					// Keeps the raw response in httpResult; the JSON parse only checks the text
					// and its result is not kept.
					httpResult = String.valueOf(msg.obj);
					try {
						new JSONObject(httpResult);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				default :
					break;
			}
		}
	};

	/**
	 * Asks whether the user has real-name data. On success it logs CertiResult and stores RealName
	 * and CardNo in MyApplication; on a false Result it toasts the server message.
	 */
	private void getname() {
		String keyjaon = MyApplication.getUserKey();
		String name = MyApplication.getUserName();
		String msg = ToolUserRequest.requestIsUserRealNameInfo(keyjaon,
				name);
		NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/UserService", msg,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String string = responseInfo.result.toString();
						JSONObject json;
						try {
							json = new JSONObject(string);
							String ResultJoson = json.getString("Result");
							if (ResultJoson.equals("true")) {
								ToolLog.logE(json.getJSONObject("Data")
										.optString("CertiResult"));
								String RealName = json.getJSONObject("Data")
										.optString("RealName");
								String CardNo = json.getJSONObject("Data")
										.optString("CardNo");
								// optString yields an empty string for a missing key, so a partial
								// Data object stores empty values instead of throwing.
								MyApplication.setName(RealName);
								MyApplication.setIdcard(CardNo);

							} else {

								String data = json.get("Msg").toString();

								ToolAlert.toastShort(data);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onFailure(HttpException error, String msg) {

						// Network failures are shown to the user with the message from the HTTP
						// library.
						ToolAlert.toastShort(msg);
					}
				});
	}

}
