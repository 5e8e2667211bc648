/*
 * Shows a pull-to-refresh, paged list of creditor transfer items from the core service, and opens
 * a detail screen for a tapped item once the user is logged in. onCreateView builds the views in
 * init and then loads page one with the progress panel showing. The list's refresh and load-more
 * callbacks and onResume call LoadData again. pageIndex, onFall and mLendBean are shared between
 * those callers and the asynchronous response handler, and isRefresh blocks taps while a request
 * is pending.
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
import com.melvatec.jinrong.activity.DetailsZQActivity;
import com.melvatec.jinrong.bean.ZQLendBean;
import com.melvatec.jinrong.fragment.adapter.FinancingZQTwoAdapter;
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

public class FinancingsTwoFragment extends Fragment {

	private static final String TAG = "FinancingwengyingFragment";
	RefreshListView mRefreshListView;
	Button but;
	FinancingZQTwoAdapter mAdapter;
	/**
	 * False from the start of each request until its callback finishes; item taps are ignored
	 * while it is false.
	 */
	boolean isRefresh=false;
	RelativeLayout reLayout, proBar;
	/**
	 * Page currently requested, starting at 1; load-more increments it before the request and the
	 * response handler steps it back on failure.
	 */
	private int pageIndex = 1;
	private int pageSize = 20;
	private List<ZQLendBean> mLendBean = new ArrayList<ZQLendBean>();
	/**
	 * True when the pending load restarts from page one, so the response replaces mLendBean
	 * instead of appending to it; false for load-more.
	 */
	private boolean onFall = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.financing_wengying_lv, null);
		init(view);
		LoadData(pageIndex, pageSize, true);
		return view;
	}

	private void init(View view) {
		but=(Button)view.findViewById(R.id.but);
		// Opens the system Wi-Fi settings screen so the user can restore a connection.
		but.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);  
				startActivity(intent);
			}
		});
		mRefreshListView = (RefreshListView) view.findViewById(R.id.financing_wengying_list);
		mAdapter = new FinancingZQTwoAdapter(getActivity(), mLendBean);
		mRefreshListView.setAdapter(mAdapter);
		reLayout = (RelativeLayout) view.findViewById(R.id.reLayout);
		proBar = (RelativeLayout) view.findViewById(R.id.pb_progress);
		mRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Taps count only after the last request has finished, so mLendBean is not read
				// while a response may be replacing it.
				if(isRefresh){
				//判断用户是否登录
				if(ToolString.isNoBlankAndNoNull(MyApplication.getUserKey())&&ToolString.isNoBlankAndNoNull(MyApplication.getUserName())){
				// Reached only when both the stored key and the user name are non-blank; the
				// borrow id and title go to the detail screen as extras.
				Intent intent=new Intent(getActivity(),DetailsZQActivity.class);
				// The list positions run one above mLendBean indices, so position 1 reads element
				// 0.
				intent.putExtra("borrowId", mLendBean.get(position - 1).getId());
				intent.putExtra("title", mLendBean.get(position - 1).getBorrowtitle());
				startActivity(intent);
				}else{
					//未登录
					Intent intent=new Intent(getActivity(),LoginActivity.class);
					startActivity(intent);
				}
				}
			}
		});
		mRefreshListView.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh() {
				// Pull-down restarts from page one, and its response replaces the list.
				onFall = true;
				pageIndex = 1;
				LoadData(pageIndex, pageSize, false);
			}

			@Override
			public void onLoadMoring() {
				// Load-more advances the page first; a failed response moves it back, so the same
				// page is requested next time.
				onFall = false;
				pageIndex++;
				LoadData(pageIndex, pageSize, false);
			}
		});

	}

	@Override
	public void onResume() {
		// reLayout is null until onCreateView has run.
		if (null != reLayout) {
			// With the no-network panel showing and the network back, page one reloads behind the
			// progress panel; with the network still down, the panel stays up.
			if (reLayout.getVisibility() == View.VISIBLE && MyApplication.isNetworkReady()) {
				proBar.setVisibility(View.VISIBLE);
				reLayout.setVisibility(View.GONE);
				onFall = true;
				pageIndex = 1;
				LoadData(pageIndex, pageSize, false);
			} else if (!MyApplication.isNetworkReady()) {
				reLayout.setVisibility(View.VISIBLE);
				proBar.setVisibility(View.GONE);
			}
		}
		super.onResume();
	}

	/**
	 * The parameters shadow the fields, so the callback checks against the page size and index
	 * this request was made with.
	 */
	private void LoadData(int pageIndex, int pageSize, boolean showProgress) {
		if (showProgress) {
			reLayout.setVisibility(View.GONE);
			proBar.setVisibility(View.VISIBLE);
		}
		isRefresh=false;
		// Both page numbers are sent as decimal strings.
		String str = ToolCoreRequest.requestCreditorList(ToolUtits.UserKey, pageIndex + "", pageSize + "");
		RequestCallBack<String> cb = new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				reLayout.setVisibility(View.GONE);
				proBar.setVisibility(View.GONE);

				try {
					JSONObject json = new JSONObject(responseInfo.result);

					if (json.getString("Result").equals("true")) {
						String data = json.get("Data").toString();

						String total = json.getJSONObject("Data").optString("total");
						json.getJSONObject("Data").optString("rows");
						// A missing total yields an empty string, which makes parseInt throw and
						// lands in the catch below.
						int Max = Integer.parseInt(total);

						// Compares the server total with the rows loaded through this page: total
						// 45 at page 2 gives 45 > 40, so the end message stays hidden; at page 3,
						// 60 is not below 45, so it shows.
						if (Max > pageSize * pageIndex) {
							mAdapter.setMsgVISIBLE(false);
						} else {
							mAdapter.setMsgVISIBLE(true);
						}

						// A refresh starts a fresh list; the adapter gets it through LendBean
						// below, because it was built with the earlier list.
						if(onFall){
						mLendBean = new ArrayList<ZQLendBean>();
						}

						JSONObject jsonObject = new JSONObject(data);
						JSONArray jsonArray = (JSONArray) jsonObject.get("rows");
						int size = jsonArray.length();

						// get() throws for any missing field, which abandons the rest of the page
						// through the catch.
						for (int i = 0; i < size; i++) {
							JSONObject json1 = (JSONObject) jsonArray.get(i);
							ZQLendBean bean = new ZQLendBean();
							bean.setBorrowtitle(json1.get("Borrowtitle").toString());// 标题

							bean.setId(json1.get("Id").toString());// id
							bean.setTransferamount(json1.get("Transferamount").toString());//出让总本金（元）
							bean.setYearrate(json1.get("Yearrate").toString());//年化收益
							bean.setSupplusterms(json1.get("Supplusterms").toString());//投标期限
							bean.setRepaymode(json1.get("Repaymode").toString());//还款方式
							bean.setTransferprocess(json1.get("Transferprocess").toString());//转让进度
							bean.setLatestrepaymentdate(json1.get("Latestrepaymentdate").toString());//最近还款日期
							bean.setCreditstatus(json1.get("Creditstatus").toString());
							mLendBean.add(bean);
						}
						mAdapter.LendBean(mLendBean);
					} else {
						String err = json.get("Msg").toString();
						ToolAlert.toastShort(err);
						// A rejected load-more undoes the earlier increment.
						if (!onFall) FinancingsTwoFragment.this.pageIndex--;
					}
				} catch (Exception e) {
					// Any parse error, including a non-numeric total or a missing row field,
					// undoes a load-more step and ends the refresh state.
					ToolLog.logE(e.toString());
					if (!onFall) FinancingsTwoFragment.this.pageIndex--;
					e.printStackTrace();
					isRefresh=true;
					mRefreshListView.onRefreshFinish();
				}
				// Runs after both accepted and rejected responses, re-enabling taps and ending the
				// list's refresh state.
				isRefresh=true;
				mRefreshListView.onRefreshFinish();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// A network failure hides both panels, undoes a load-more step and ends the
				// refresh, leaving the rows already shown.
				reLayout.setVisibility(View.GONE);
				if (!onFall) FinancingsTwoFragment.this.pageIndex--;
				proBar.setVisibility(View.GONE);
				isRefresh=true;
				mRefreshListView.onRefreshFinish();
			}
		};
		// Returns at once; the response arrives in one of the callbacks above.
		NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/CoreService", str, cb);
	}

}
