/*
 * Lists the user's activity rewards (red packets) in a pull-to-refresh list. LoadData posts one
 * request for all awards, and its callback replaces lists with the returned rows, which the
 * adapter displays. There is no paging, so load-more only ends the spinner. An empty result shows
 * the Nomsg footer, and a no-network layout is shown on resume while the network is down.
 */
package com.melvatec.jinrong.activity;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.adapter.MineyouhuilvAdapter;
import com.melvatec.jinrong.base.BaseActivity;
import com.melvatec.jinrong.utils.NewHttpUtil;
import com.melvatec.jinrong.utils.ToolAlert;
import com.melvatec.jinrong.utils.ToolLog;
import com.melvatec.jinrong.utils.ToolUserRequest;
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

public class Mineyouhui extends BaseActivity{
	private View nomsg;
	private RefreshListView listView;
	private RelativeLayout reLayout;
	private Button but;
	/**
	 * Backing rows for the adapter; each map holds RedPacketType, HadNickname, RedPacket,
	 * ExpireDate, Status and Remark from one Data item.
	 */
	List<Map<String, String>> lists = new ArrayList<Map<String, String>>();
	private MineyouhuilvAdapter adapter;
	@Override
	public void resume() {

	}

	@Override
	public int bindLayout() {
		return R.layout.mine_youhui;
	}

	@Override
	public void initView(View view) {
		nomsg= Nomsg.getmsg(this);
		listView=(RefreshListView) findViewById(R.id.mine_youhui_lv);
		LinearLayout backLayout=(LinearLayout) findViewById(R.id.turn_back);
		reLayout=(RelativeLayout) findViewById(R.id.reLayout);
		but=(Button) findViewById(R.id.but);
		// The request is asynchronous; its success callback uses adapter, which is assigned
		// further down in this method.
		LoadData();
		but.setOnClickListener(new View.OnClickListener() {//没网的点击事件。。。。。。
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
				startActivity(intent);
			}
		});
		listView.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh() {
				// Refresh reloads the full award list.
				LoadData();
			}

			@Override
			public void onLoadMoring() {
				// Awards have no paging, so load-more just stops the spinner.
				listView.onRefreshFinish();
			}
		});
		 adapter=new MineyouhuilvAdapter(this,lists);
		listView.setAdapter(adapter);
		backLayout.setOnClickListener(new View.OnClickListener() {//返回点击事件。。。。
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}

	@Override
	public void doBusiness(Context mContext) {
	}

	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}
	@Override
	public void destroy() {
	}
	@Override
	public void onResume() {
		// Shows the no-network layout while the network is down and hides it once the network is
		// back.
		if(reLayout.getVisibility() == View.VISIBLE&&MyApplication.isNetworkReady()==true){
			reLayout.setVisibility(View.GONE);
		}else if(MyApplication.isNetworkReady()==false){
			reLayout.setVisibility(View.VISIBLE);
		}
		super.onResume();
	}
 // 加载活动奖励数据
	private void LoadData() {
		String str = ToolUserRequest.requestActivityAwards(MyApplication.getUserKey(), MyApplication.getUserName());
		NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/UserService", str, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException arg0, String str) {
				listView.onRefreshFinish();
				ToolAlert.toastShort("请求数据失败！");
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					JSONObject json = new JSONObject(responseInfo.result);
					ToolLog.logE(json.toString());
					// optString avoids a JSONException when Result is absent; any value other than
					// "true" goes to the Msg branch.
					if (json.optString("Result").equals("true")) {
						JSONArray data = json.optJSONArray("Data");
						List<Map<String, String>> cash = new ArrayList<Map<String, String>>();
						// Each load replaces the whole list, so earlier rows are cleared before
						// the new ones are added.
						if (!lists.isEmpty()) {
							lists.clear();
						}
						// The footer is removed first and re-added only when Data is missing or
						// empty, so it appears at most once.
						listView.removeFooterView(nomsg);
						if (data != null && data.length() > 0) {
							for (int i = 0; i < data.length(); i++) {
								// Null entries in Data are skipped.
								if(data.isNull(i)==false){
									JSONObject item = data.getJSONObject(i);
									Map<String, String> map = new HashMap<String, String>();
									map.put("RedPacketType", item.optString("RedPacketType"));
									map.put("HadNickname", item.optString("HadNickname"));
									map.put("RedPacket", item.optString("RedPacket"));
									map.put("ExpireDate", item.optString("ExpireDate"));
									map.put("Status", item.optString("Status"));
									map.put("Remark", item.optString("Remark"));	
									cash.add(map);
								}
							}
						} else {// 没有数据的时候显示提示界面
							listView.setOnItemClickListener(null);
							listView.addFooterView(nomsg);
						}
						if (!cash.isEmpty()) {
							lists.addAll(cash);
						}
						// Notified even when no rows were added, so an emptied list is redrawn.
						adapter.notifyDataSetChanged();
						listView.onRefreshFinish();
					} else {
						String err = json.get("Msg").toString();
						ToolAlert.toastShort(err);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
}
