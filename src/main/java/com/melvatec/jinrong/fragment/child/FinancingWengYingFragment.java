/*
 * Shows the lending products of a second product type in a pull-to-refresh list, paging through a
 * core service endpoint and opening details or login on tap. onCreateView takes the product type
 * from resources, init wires the views and listeners, and LoadData sends the first request. A
 * refresh sets onFall and resets to page 1 so the response replaces the rows; load-more clears
 * onFall and bumps the page so the response is appended. While a request is pending isRefresh
 * stays false and item taps do nothing.
 */
package com.melvatec.jinrong.fragment.child;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.activity.DetailsActivity;
import com.melvatec.jinrong.bean.LendBean;
import com.melvatec.jinrong.fragment.adapter.FinancingWengYinglvAdapter;
import com.melvatec.jinrong.info.LoginActivity;
import com.melvatec.jinrong.utils.NewHttpUtil;
import com.melvatec.jinrong.utils.ToolAlert;
import com.melvatec.jinrong.utils.ToolCoreRequest;
import com.melvatec.jinrong.utils.ToolLog;
import com.melvatec.jinrong.utils.ToolString;
import com.melvatec.jinrong.utils.ToolUtits;
import com.melvatec.jinrong.widget.Refresh.OnRefreshListener;
import com.melvatec.jinrong.widget.Refresh.RefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FinancingWengYingFragment extends Fragment {
	private static final String TAG = "FinancingwengyingFragment";
	RefreshListView mRefreshListView;
	FinancingWengYinglvAdapter mAdapter;
	RelativeLayout reLayout;
	RelativeLayout proBar;
	/**
	 * Cleared when a request starts and set when it ends; gates item clicks.
	 */
	boolean isRefresh = false;
	/**
	 * One-based page sent to the service; decremented again when a load-more request fails.
	 */
	int pageIndex = 1;
	int pageSize = 20;
	/**
	 * Product type read from resources, used both as the request filter and as the detail screen
	 * title.
	 */
	String productType="";
	Button but;
	/**
	 * Backing rows for the adapter; a refresh swaps in a new list, load-more adds to it.
	 */
	private List<LendBean> mLendBean = new ArrayList<>();
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.financing_wengying_lv, null);
		// Set before init and LoadData because both depend on it.
		productType = getResources().getString(R.string.wengyingbao);
		init(view);
		// Only the first load turns on the progress layout here.
		LoadData(pageIndex, pageSize,true);
		return view;
	}

	private void init(View view) {
		but = (Button) view.findViewById(R.id.but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sends the user to the system Wi-Fi settings to restore the network.
				Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
				startActivity(intent);
			}
		});
		mRefreshListView = (RefreshListView) view.findViewById(R.id.financing_wengying_list);
		mAdapter = new FinancingWengYinglvAdapter(getActivity(), mLendBean,mRefreshListView);
		mRefreshListView.setAdapter(mAdapter);
		reLayout = (RelativeLayout) view.findViewById(R.id.reLayout);
		proBar = (RelativeLayout) view.findViewById(R.id.pb_progress);
		mRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				// No navigation while a request is pending.
				if (isRefresh) {
					if (ToolString.isNoBlankAndNoNull(MyApplication.getUserKey())
							&&ToolString.isNoBlankAndNoNull(MyApplication.getUserName())) {
						Intent intent = new Intent(getActivity(), DetailsActivity.class);
						// The list position is reduced by one before reading mLendBean, so
						// position 1 maps to index 0.
						intent.putExtra("borrowId", mLendBean.get(position-1).getBorrowId());
						intent.putExtra("title", productType);
						startActivity(intent);
					}else {
						// A missing user key or user name routes the tap to the login screen.
						Intent intent = new Intent(getActivity(), LoginActivity.class);
						startActivity(intent);
					}

				}


			}

		});
		mRefreshListView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Refresh restarts at page 1 and makes the response replace the rows.
				onFall =true;
				pageIndex = 1;
				LoadData(pageIndex, pageSize, false);
			}

			@Override
			public void onLoadMoring() {
				// Load-more increments the page before sending; error paths take the step back.
				onFall =false;
				pageIndex++;
				LoadData(pageIndex, pageSize, false);
			}
		});
	}
	@Override
	public void onResume() {
		if (reLayout!=null) {
			// With the retry layout visible and the network ready, resuming reloads page 1; with
			// no network the retry layout is forced visible.
			if (reLayout.getVisibility()==View.VISIBLE&& MyApplication.isNetworkReady()) {
				proBar.setVisibility(View.VISIBLE);
				reLayout.setVisibility(View.GONE);
				onFall = true;
				pageIndex = 1;
				LoadData(pageIndex, pageSize, false);
			}else if (!MyApplication.isNetworkReady()){
				reLayout.setVisibility(View.VISIBLE);
				proBar.setVisibility(View.GONE);
			}
		}

		super.onResume();
	}
	/**
	 * Tells the pending response whether to replace the rows (true) or append them (false).
	 */
	private boolean onFall =true;
	private void LoadData(int pageIndex,int pageSize,boolean showProgress) {
		if (showProgress) {
			reLayout.setVisibility(View.GONE);
			proBar.setVisibility(View.VISIBLE);
		}
		isRefresh =false;
		String str = ToolCoreRequest.requestGetLendList(
				ToolUtits.UserKey,
				 pageIndex + "",
				 pageSize + "", productType);
		// The callback fires later and reads onFall and the field pageIndex at that time.
		NewHttpUtil.getInstance().post("https://api.lending.example/API/WebAPI/CoreService", str,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						reLayout.setVisibility(View.GONE);
						proBar.setVisibility(View.GONE);
						try {
							JSONObject json = new JSONObject(
									responseInfo.result);
							// Only the string "true" counts as success; otherwise Msg is shown as
							// a toast.
							if (json.getString("Result").equals("true")) {
								String data = json.get("Data").toString();
								String total = json.getJSONObject("Data").optString("total");
								json.getJSONObject("Data").optString("rows");
								// For total 45 and size 20, page 2 gives 40 < 45 so the end
								// message stays hidden; page 3 gives 60 so it shows. An empty
								// total makes parseInt throw into the catch.
								int Max=Integer.parseInt(total);
								if (Max>pageSize*pageIndex)
									mAdapter.setMsgVISIBLE(false);
								else
									mAdapter.setMsgVISIBLE(true);

								// Refresh begins a fresh list; load-more appends to the existing
								// one.
								if (onFall) {
									mLendBean = new ArrayList<LendBean>();
								}

								JSONArray jsonArray= (JSONArray) new JSONObject(data).get("rows");
								LendBean mLend;
								// A row missing any key read below throws out of the loop into the
								// catch, and the adapter is not updated.
								for (int i = 0; i < jsonArray.length(); i++) {
									JSONObject json1 = (JSONObject) jsonArray.get(i);
									mLend = new LendBean();
									mLend.setTitle(json1.get("Title").toString());
									mLend.setAmount(json1.get("Amount").toString());
									mLend.setBorrowId(json1.get("BorrowId").toString());
									mLend.setDatalineType(json1.get("DatalineType").toString());
									mLend.setFinishpercent(json1.get("Finishpercent").toString());
									mLend.setJiangli(json1.get("Jiangli").toString());
									mLend.setPeriod(json1.get("Period").toString());
									mLend.setRate(json1.get("Rate").toString());
									mLend.setPassword(json1.get("Password").toString());
									mLend.setStatus(json1.get("Status").toString());
									mLend.setYfbTime(json1.get("YfbTime").toString());
									mLendBean.add(mLend);
								}
								// Passes the rows and the replace-or-append flag to the adapter.
								mAdapter.LendBean(mLendBean,onFall);

							}else {
								String err = json.get("Msg").toString();

								ToolAlert.toastShort(err);
								// Roll back the load-more page so it is requested again.
								if (!onFall) FinancingWengYingFragment.this.pageIndex--;
							}
						}catch (Exception e) {
							ToolLog.logE(e.toString());
							if (!onFall) FinancingWengYingFragment.this.pageIndex--;
							e.printStackTrace();
							isRefresh =true;

							mRefreshListView.onRefreshFinish();
						}
						// Runs after the success path and after the catch, re-enabling taps and
						// ending the refresh state.
						isRefresh =true;

						mRefreshListView.onRefreshFinish();
					}

					@Override
					public void onFailure(HttpException error,
										  String msg) {
						// On network failure both layouts are hidden, a load-more page is rolled
						// back and taps are re-enabled.
						reLayout.setVisibility(View.GONE);
						if (!onFall) FinancingWengYingFragment.this.pageIndex--;
						proBar.setVisibility(View.GONE);
						isRefresh =true;

						mRefreshListView.onRefreshFinish();
					}
				});
	}
}
