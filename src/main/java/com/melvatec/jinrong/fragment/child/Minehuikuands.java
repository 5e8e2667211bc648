/*
 * Shows the current user's pending repayment receipts, requested with the status "receiving", as a
 * pull-to-refresh list that grows one page at a time. onCreateView wires the views, loads page one
 * and installs refresh and load-more handlers that both call LoadData. The response handler turns
 * each row into a map of strings and appends it to lists, which the adapter was built with, so
 * notifyDataSetChanged is enough to show it. bMore, pageIndex and lists are shared between the
 * handlers and the asynchronous response.
 */
package com.melvatec.jinrong.fragment.child;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.adapter.MinehuikuanDslvAdapter;
import com.melvatec.jinrong.utils.NewHttpUtil;
import com.melvatec.jinrong.utils.ToolAlert;
import com.melvatec.jinrong.utils.ToolCoreRequest;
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

public class Minehuikuands extends Fragment {
	/**
	 * Backing list handed to the adapter; responses clear and append to it in place.
	 */
	private List<Map<String, String>> lists;// 我的回款
	private MinehuikuanDslvAdapter adapter;
	RefreshListView listView;
	private RelativeLayout reLayout;
	private Button but;
	/**
	 * Empty-state view, added as a list footer when page one has no rows.
	 */
	private View nomsg;
	TextView msgTextView;

	private int Max;

	/**
	 * Page last requested; load-more increments it, and a failed request steps it back.
	 */
	int pageIndex = 1;
	int pageSize = 20;
	/**
	 * Turns false once a page comes back shorter than pageSize or without rows; load-more then
	 * only ends the refresh state until a pull-down resets it.
	 */
	public boolean bMore=true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.mine_huikuan_daishou, null);
		nomsg = Nomsg.getmsg(getActivity());
		lists = new ArrayList<Map<String, String>>();
		msgTextView = (TextView) view.findViewById(R.id.no_msg);
		listView = (RefreshListView) view.findViewById(R.id.mine_huikuan_daishou_lv);
		reLayout = (RelativeLayout) view.findViewById(R.id.reLayout);
		but=(Button)view.findViewById(R.id.but);
		but.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);  
				startActivity(intent);
			}
		});
		adapter = new MinehuikuanDslvAdapter(getActivity(), lists, 0);
		listView.setAdapter(adapter);

		LoadData(pageIndex, pageSize);

		listView.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh() {
				// Pull-down resets paging and re-enables load-more before fetching page one.
				pageSize = 20;
				pageIndex = 1;
				bMore = true;
				LoadData(pageIndex, pageSize);
			}

			@Override
			public void onLoadMoring() {
				if (bMore) {
					pageIndex++;
					LoadData(pageIndex, pageSize);
				} else {
					listView.onRefreshFinish();
				}
			}
		});

		return view;
	}

	@Override
	public void onResume() {
		// Only toggles the no-network panel; no reload is started here.
		if(reLayout.getVisibility()==View.VISIBLE&&MyApplication.isNetworkReady()){
			reLayout.setVisibility(View.GONE);
			
		}else if(!MyApplication.isNetworkReady()){
			reLayout.setVisibility(View.VISIBLE);
			
		}
		super.onResume();
	}

	/**
	 * The parameters shadow the fields, so the callback sees the page this request asked for.
	 */
	private void LoadData(int pageIndex, int pageSize) {
		String str = ToolCoreRequest.requestReceiveList(MyApplication.getUserKey(),MyApplication.getUserName(),
				"receiving", pageIndex + "", pageSize + "");
		RequestCallBack<String> cb = new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				
				try {
					JSONObject json = new JSONObject(responseInfo.result);

					if (json.getString("Result").equals("true")) {

						json.get("Data").toString();
						JSONObject data2 = json.getJSONObject("Data");

						JSONArray ja = data2.optJSONArray("rows");
						List<Map<String, String>> lendListBeans = new ArrayList<Map<String, String>>();
						
						// The end message is hidden first, and it is shown again below only when
						// this page is the last.
						adapter.setMsgVISIBLE(false);
						// Page one replaces the previous rows; later pages append.
						if (1==pageIndex) {
							if (!lists.isEmpty()) {
								lists.clear();
							}
						}
						
						// With pageSize 20, a page of 7 rows is the last, so bMore turns false;
						// exactly 20 rows leaves bMore true, and if the next page is empty, 20 > 0
						// ends paging there.
						if(null!=ja&&pageSize>ja.length()){
							adapter.setMsgVISIBLE(true);
							bMore=false;
						}else if (null==ja) {
							adapter.setMsgVISIBLE(true);
							bMore=false;
						}

						// The empty-state footer is removed on every accepted response and added
						// back below only for an empty first page.
						listView.removeFooterView(nomsg);

						if(null!=ja&&ja.length()>0){
							for (int i = 0; i < ja.length(); i++) {
								
								Map<String, String> map=new HashMap<String, String>();
								// getJSONObject throws for a row that is not an object, which ends
								// the whole page through the catch.
								JSONObject temp = ja.getJSONObject(i);
								temp.optString("BorrowTitle");
								map.put("Repaymode", temp.optString("Repaymode"));
								map.put("BorrowTitle", temp.optString("BorrowTitle"));
								map.put("Months", temp.optString("Months"));
								map.put("Dateline", temp.optString("Dateline"));
								map.put("Datelinename", temp.optString("Datelinename"));
								map.put("Paidmort", temp.optString("Paidmort"));
								map.put("AlsoTime", temp.optString("AlsoTime"));
								lendListBeans.add(map);
								Log.e("oooooooooootemp",  temp.optString("BorrowTitle"));
							}
						}else {
							// An empty first page disables row taps and shows the empty-state
							// footer.
							if (pageIndex == 1) {
								listView.setOnItemClickListener(null);
								listView.addFooterView(nomsg);
							}
						}
						
						if (!lendListBeans.isEmpty()) {
							lists.addAll(lendListBeans);
						}

						adapter.notifyDataSetChanged();

					} else {
						String err = json.get("Msg").toString();
						ToolAlert.toastShort(err);
					}

					// Runs after both accepted and rejected responses; a rejected load-more keeps
					// the advanced page index.
					listView.onRefreshFinish();

				} catch (JSONException e) {
					// A malformed body, such as a missing Result, ends the refresh state and
					// leaves lists as it was.
					listView.onRefreshFinish();
					e.printStackTrace();
					return;
				}

			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// A failed load-more asks for the same page again next time.
				if (pageIndex > 1) {
					Minehuikuands.this.pageIndex--;
				}
				listView.onRefreshFinish();

			}
		};
		// Returns at once; the response arrives in one of the callbacks above.
		NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/CoreService", str, cb);

	}

}
