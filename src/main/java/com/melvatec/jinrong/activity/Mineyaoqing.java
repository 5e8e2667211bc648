/*
 * Shows the signed-in user's invited friends in a pull-to-refresh, load-more list, with the total
 * commission in a header, and lets the user share an invitation link from a bottom popup. LoadData
 * posts a paged request, and its callback fills lists, which the adapter displays. pageIndex and
 * bMore carry the paging state between the refresh listener and that callback. Picking a platform
 * in the popup sets PlatformName, fetches share content from the server and opens a OnekeyShare
 * dialog for each returned row; PlatformName is cleared once the response is handled. ShareSDK is
 * started in initView and stopped in destroy.
 */
package com.melvatec.jinrong.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.adapter.MineyaoqinglvAdapter;
import com.melvatec.jinrong.base.BaseActivity;
import com.melvatec.jinrong.utils.NewHttpUtil;
import com.melvatec.jinrong.utils.ToolAlert;
import com.melvatec.jinrong.utils.ToolLog;
import com.melvatec.jinrong.utils.ToolString;
import com.melvatec.jinrong.utils.ToolUserRequest;
import com.melvatec.jinrong.utils.ToolUtits;
import com.melvatec.jinrong.views.Nomsg;
import com.melvatec.jinrong.widget.Refresh.OnRefreshListener;
import com.melvatec.jinrong.widget.Refresh.RefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Mineyaoqing extends BaseActivity {
	/**
	 * Backing rows for the adapter; each map holds Inviteuaername, Registedate and Dateline.
	 * LoadData clears it on page 1 and appends to it on later pages.
	 */
	private List<Map<String, String>> lists = new ArrayList<Map<String, String>>();
	private MineyaoqinglvAdapter adapter;
	RefreshListView listView;
	private View nomsg;
	private TextView yongjinTextView;
	private PopupWindow popWindow;
	private RelativeLayout reLayout;
	private Button but;
	/**
	 * Next page to request, starting at 1; onRefresh resets it, onLoadMoring increments it, and a
	 * failed load-more steps it back.
	 */
	private int pageIndex = 1;
	private int pageSize = 10;
	/**
	 * Becomes false once a page returns fewer rows than pageSize or no rows array; load-more then
	 * only ends the footer spinner until a pull-to-refresh sets it true again.
	 */
	public boolean bMore = true;
	private boolean curtab = false;
	/**
	 * Message codes for handler, posted by the callbacks in share().
	 */
	private static final int SHARE_SUCCESS = 30;
	private static final int SHARE_FAIL = 31;
	/**
	 * Platform chosen in the popup; while it is non-null, the current click sends a share request.
	 * Cleared after the share response is parsed.
	 */
	public String PlatformName;

	@Override
	public void resume() {

	}

	@Override
	public int bindLayout() {
		return R.layout.mine_yaoqing;
	}

	@Override
	public void initView(View view) {
		initview();
		nomsg = Nomsg.getmsg(this);
		listView = (RefreshListView) findViewById(R.id.mine_yaoqing_lv);
		TextView extensionTextView = (TextView) findViewById(R.id.yaoqing_detail);
		LinearLayout backLayout = (LinearLayout) findViewById(R.id.turn_back);
		reLayout = (RelativeLayout) findViewById(R.id.reLayout);
		but = (Button) findViewById(R.id.but);
		// This button in the no-network layout reLayout opens the system Wi-Fi settings.
		but.setOnClickListener(new View.OnClickListener() {// 没网的点击事件。。。。。。
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
						startActivity(intent);
					}
				});
		adapter = new MineyaoqinglvAdapter(this, lists);
		listView.setAdapter(adapter);
		LoadData(pageIndex, pageSize);// 加载邀请好友信息
		// Starts with no platform, so popup clicks that don't pick one send no share request.
		PlatformName = null;
		listView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Pull-to-refresh restarts at page 1 and re-enables paging; LoadData clears lists
				// when it sees page 1.
				pageIndex = 1;
				bMore = true;
				LoadData(pageIndex, pageSize);
			}

			@Override
			public void onLoadMoring() {
				// Example: pageSize 10 and page 2 returned 7 rows, so bMore is false; pulling up
				// again requests nothing and just stops the footer spinner.
				if (bMore) {
					pageIndex += 1;
					LoadData(pageIndex, pageSize);
				} else {
					listView.onRefreshFinish();
				}
			}
		});
		/* 预留点击事件 */
		extensionTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

			}
		});
		backLayout.setOnClickListener(new View.OnClickListener() {// 返回点击事件。。。。
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		// Initialises ShareSDK for this activity; paired with stopSDK in destroy.
		ShareSDK.initSDK(this);
	}

	@Override
	public void doBusiness(Context mContext) {
	}

	/** 对初始化控件进行修改 */
	private void initview() {
		yongjinTextView = (TextView) findViewById(R.id.mine_yaoqing_head);// 头部佣金
		findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {// 邀请好友
					public void onClick(View arg0) {
						showPopwindow();
					}
				});
	}

	/**
	 * Measures the layout before it is attached to a window and returns the measured width;
	 * getViewHeight does the same for height, which showPopwindow uses as the popup height.
	 */
	public int getViewWidth(LinearLayout view) {
		view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return view.getMeasuredWidth();
	}

	public int getViewHeight(LinearLayout view) {
		view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return view.getMeasuredHeight();
	}

	/**
	 * 邀请好友popwindow布局显示
	 */
	private void showPopwindow() {
		// Anchor view for showAtLocation: the root of this activity's content layout.
		final View parent = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popView = layoutInflater.inflate(R.layout.mine_yaoqing_share, null);
		ImageView sinnaBtn = (ImageView) popView.findViewById(R.id.mine_yaoqing_sinna);
		ImageView weixinBtn = (ImageView) popView.findViewById(R.id.mine_yaoqing_weixin);
		ImageView frendsBtn = (ImageView) popView.findViewById(R.id.mine_yaoqing_frends);
		ImageView qqBtn = (ImageView) popView.findViewById(R.id.mine_yaoqing_qq);
		Button yaoqingBtn = (Button) popView.findViewById(R.id.button1);
		LinearLayout temp_layout = (LinearLayout) popView.findViewById(R.id.mine_yaoqing_layout);
		// The popup spans the full screen width and is as tall as the share layout measures.
		int width = getResources().getDisplayMetrics().widthPixels;
		int height = getViewHeight(temp_layout);
		popWindow = new PopupWindow(popView, width, height);
		popWindow.setAnimationStyle(R.style.AnimBottom);
		// Focusable, so the popup receives touches and key events; touches outside it are not
		// passed through.
		popWindow.setFocusable(true);
		popWindow.setOutsideTouchable(false);
		// One listener serves all four platform icons and the close button. The switch only sets
		// PlatformName or dismisses the popup, and the share request below runs only when a
		// platform was picked.
		android.view.View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.mine_yaoqing_sinna:// 新浪微博
					PlatformName = SinaWeibo.NAME;
					break;
				case R.id.mine_yaoqing_weixin:// 微信
					PlatformName = Wechat.NAME;
					break;
				case R.id.mine_yaoqing_frends:// 朋友圈
					PlatformName = WechatMoments.NAME;
					break;
				case R.id.mine_yaoqing_qq:// qq
					PlatformName = QQ.NAME;
					break;
				case R.id.button1:// 邀请好友
					popWindow.dismiss();
					break;
				default:
					break;
				}
				/********判断是否进行分享************/
				if(PlatformName!=null){
					// Asks the server for share content; each row of Data.rows supplies Linkname,
					// Website and Linkpic.
					String str = ToolUserRequest.requestSharepoint(ToolUtits.UserKey, "Sharepoint", "1", "1");
					NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/UserService", str, new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException arg0, String arg1) {
						}

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							try {
								JSONObject json = new JSONObject(responseInfo.result);
								if (json.getString("Result").equals("true")) 
								{
										// Iterates up to Data.total and opens one share dialog for
										// each non-null row.
										int datalen=json.getJSONObject("Data").getInt("total");
										JSONArray arrJson=json.getJSONObject("Data").getJSONArray("rows");
										for(int i=0;i<datalen;i++){
											if(arrJson.isNull(i)==false){
												OnekeyShare wb_oks = new OnekeyShare();
												wb_oks.setPlatform(PlatformName);
												wb_oks.setText(arrJson.getJSONObject(i).getString("Linkname"));
												// Sina Weibo gets only text and image; the other
												// platforms also get a title and a title link.
												if(SinaWeibo.NAME!=PlatformName){
													wb_oks.setTitle(arrJson.getJSONObject(i).getString("Linkname"));
													// The link is the row's Website plus a recode query
													// parameter taken from
													// MyApplication.getEssenceNum().
													wb_oks.setTitleUrl(arrJson.getJSONObject(i).getString("Website")+"?recode="+MyApplication.getEssenceNum());
													ToolLog.logE("+++++++++++"+arrJson.getJSONObject(i).getString("Website")+"?recode="+MyApplication.getEssenceNum());
												}
												wb_oks.setImageUrl(arrJson.getJSONObject(i).getString("Linkpic"));
												// WeChat and Moments also need the link as the share
												// url.
												if(Wechat.NAME==PlatformName||WechatMoments.NAME==PlatformName){
													wb_oks.setUrl(arrJson.getJSONObject(i).getString("Website")+"?recode="+MyApplication.getEssenceNum());
												}
												if(QZone.NAME==PlatformName){
													wb_oks.setSite("样例理财");
													wb_oks.setSiteUrl(arrJson.getJSONObject(i).getString("Website")+"?recode="+MyApplication.getEssenceNum());
												}
												// Non-silent, so OnekeyShare shows its editing page
												// instead of posting directly.
												wb_oks.setSilent(false);
												wb_oks.show(getContext());
											}
										}
									} 
									else {
									String err = json.get("Msg").toString();
									ToolAlert.toastShort(err);
								}
								// Cleared on both result branches and on a JSON error, so the next
								// popup click starts without a platform.
								PlatformName = null;
							} catch (JSONException e) {
								PlatformName = null;
								e.printStackTrace();
							}
						}
					});
				}
			}
		};

		sinnaBtn.setOnClickListener(listener);
		weixinBtn.setOnClickListener(listener);
		frendsBtn.setOnClickListener(listener);
		qqBtn.setOnClickListener(listener);
		yaoqingBtn.setOnClickListener(listener);

		// 实例化一个颜色为半透明
		ColorDrawable dw = new ColorDrawable(0x30000000);
		popWindow.setBackgroundDrawable(dw);
		// Shown at the bottom, horizontally centred, with the AnimBottom animation set above.
		popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	public PlatformActionListener paListener() {
		return null;
	}
	/**
	 * Turns share result codes into short toasts; share() posts to it instead of showing toasts
	 * from its callbacks directly.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHARE_SUCCESS:
				Toast.makeText(Mineyaoqing.this, "分享成功", Toast.LENGTH_SHORT).show();
				break;
			case SHARE_FAIL:
				Toast.makeText(Mineyaoqing.this, "分享失败", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};
	/**
	 * Shares text and an optional local image path through the platform named sharename, without
	 * the OnekeyShare UI. Success or error is posted to handler, and cancel does nothing.
	 */
	public void share(String text, String photopath, String sharename) {
		// SinaWeibo.ShareParams is used whatever sharename is; only text and imagePath are filled
		// in.
		Platform.ShareParams sp = new SinaWeibo.ShareParams();
		sp.text = text;
		if (photopath != null) {
			sp.imagePath = photopath;
		} // photopath图片路径
		Platform weibo = ShareSDK.getPlatform(this, sharename);
		// 设置分享事件回调
		weibo.setPlatformActionListener(new PlatformActionListener() {
			public void onError(Platform platform, int action, Throwable t) {
				// 操作失败的处理代码
				Message m = handler.obtainMessage();
				m.what = SHARE_FAIL;
				handler.sendMessage(m);
			}
			public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
				Message m = handler.obtainMessage();
				m.what = SHARE_SUCCESS;
				handler.sendMessage(m);
			}

			@Override
			public void onCancel(Platform arg0, int arg1) {
				
			}
		});
		// 执行图文分享
		weibo.share(sp);
	}

	/**
	 * 邀请好友页面初始化信息
	 * 
	 * @param pageIndex
	 *            页码
	 * @param pSize
	 *            条数
	 */
	private void LoadData(int pageIndex, int pSize) {
		// The request carries the user's key and name, plus the page number and size as strings.
		String str = ToolUserRequest.requestInviteFriends(MyApplication.getUserKey(), MyApplication.getUserName(), pageIndex + "", pSize + "");
		NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/UserService", str, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException arg0, String str) {
				// Tests the page number that was passed in, not the field. After a failed
				// load-more the field is stepped back, so pulling up again asks for the same page.
				// Example: page 3 fails, pageIndex returns to 2, and the next pull asks for 3
				// again.
				if (pageIndex > 1) {// 加载更多失败，下次仍加载这一页
					Mineyaoqing.this.pageIndex--;
				}
				listView.onRefreshFinish();
				ToolAlert.toastShort("请求数据失败！");
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					JSONObject json = new JSONObject(responseInfo.result);
					if (json.getString("Result").equals("true")) {
						ToolLog.logE("json.getData.toString();" + json.get("Data").toString());
						// The header shows the total commission, formatted by
						// ToolString.setBigDecimal, after a yuan sign.
						yongjinTextView.setText("￥" + ToolString.setBigDecimal(json.getJSONObject("Data").optString("totalMoney")));// 总佣金
						JSONArray array = json.getJSONObject("Data").optJSONArray("rows");
						List<Map<String, String>> cache = new ArrayList<Map<String, String>>();
						// The end-of-list message is hidden by default and shown only below, when
						// this page is short or has no rows array.
						adapter.setMsgVISIBLE(false);
						if (1 == pageIndex) {// 判断是否是第一页，在加载前判断是否要删除list中数据，不然会重复刷新
							if (!lists.isEmpty()) {
								lists.clear();
							}
						}
						// Example: pSize 10 and 7 rows means this is the last page. Exactly 10
						// rows keeps bMore true; if the next page is then empty, its length 0 is
						// below 10 and paging stops there.
						if (array != null && pSize > array.length()) {// 判断是否还有剩余，页面有多少条数据
							adapter.setMsgVISIBLE(true);
							bMore = false;
						} else if (array == null) {
							adapter.setMsgVISIBLE(true);
							bMore = false;
						}
						// The footer is removed every time and re-added only when page 1 is empty,
						// so it is never added twice.
						listView.removeFooterView(nomsg);// 删除无消息提示界面
						// 处理获取的数据
						if (array != null && array.length() > 0) {
							for (int i = 0; i < array.length(); i++) {
								Map<String, String> map = new HashMap<String, String>();
								JSONObject temp = array.getJSONObject(i);
								temp.optString("BorrowTitle");
								map.put("Inviteuaername", temp.optString("Inviteuaername"));// 昵称
								map.put("Registedate", temp.optString("Registedate"));// 注册时间
								map.put("Dateline", temp.optString("Dateline"));
								cache.add(map);
							}

						} else {// 没有数据的时候显示提示界面
							// Later empty pages add no footer, and the rows already shown stay.
							if (pageIndex == 1) {
								listView.setOnItemClickListener(null);
								listView.addFooterView(nomsg);
							}
						}
						if (!cache.isEmpty()) {
							lists.addAll(cache);
						}
						// The adapter is notified even when nothing was added, so a cleared first
						// page is redrawn empty.
						adapter.notifyDataSetChanged();

					} else {
						String err = json.get("Msg").toString();
						ToolAlert.toastShort(err);
					}
					listView.onRefreshFinish();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				listView.onRefreshFinish();
			}
		});
	}

	@Override
	public void onResume() {
		// Hides the no-network layout once the network is back and shows it while it is down. Uses
		// reLayout as assigned in initView.
		if (reLayout.getVisibility() == View.VISIBLE && MyApplication.isNetworkReady() == true) {
			reLayout.setVisibility(View.GONE);
		} else if (MyApplication.isNetworkReady() == false) {
			reLayout.setVisibility(View.VISIBLE);
		}
		super.onResume();
	}
	@Override
	public void destroy() {
		// Releases the ShareSDK instance started in initView.
		ShareSDK.stopSDK(this);
	}
}
