/*
 * Shows a paged, pull-to-refresh list of lend items of one product type, fetched as JSON from a
 * remote core service. onCreateView builds the views and requests page one. The refresh listener
 * either restarts at page one or asks for the next page, and onResume retries page one once the
 * network is back. Every request goes through LoadData, whose callback turns rows into LendBean
 * objects, passes them to the adapter and re-enables row clicks. The listeners and the callback
 * share pageIndex, onFall and isRefresh.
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
import com.melvatec.jinrong.fragment.adapter.FinancingYingXinlvAdapter;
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

public class FinancingYingXinFragment extends Fragment {
	private static final String TAG="FinancingwengyingFragment";
	FinancingYingXinlvAdapter mAdapter;
	RefreshListView mRefreshListView;
	/**
	 * Set false when a request starts and true when its callback ends; row clicks are ignored
	 * while it is false.
	 */
	boolean isRefresh = false;
	int pageIndex=1,pageSize=20;
	String productType = "";
	private List<LendBean> mLendBean = new ArrayList<LendBean>();
	RelativeLayout reLayout,proBar;
	Button but;
	/**
	 * True when a load replaces the list (first load, refresh, resume) and false for a load-more
	 * that appends; the callback uses it to choose between the two and to undo a failed page step.
	 */
	private boolean onFall =true ;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.financing_wengying_lv, null);
		// Sent with every list request to restrict items to this product type, and also used as
		// the details screen title.
		productType = getResources().getString(R.string.yingxinbao);
		init(view);
		LoadData(pageIndex, pageSize, true);
		return view;
	}
	
	
	private void init(View view) {
		but = (Button)view.findViewById(R.id.but);
		but.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(
						android.provider.Settings.ACTION_WIFI_SETTINGS);
				startActivity(intent);
			}
		});
		mRefreshListView = (RefreshListView) view.findViewById(R.id.financing_wengying_list);
		mAdapter = new FinancingYingXinlvAdapter(getActivity(), mLendBean,mRefreshListView);
		mRefreshListView.setAdapter(mAdapter);
		reLayout = (RelativeLayout) view.findViewById(R.id.reLayout);
		proBar = (RelativeLayout) view.findViewById(R.id.pb_progress);
		mRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (isRefresh) {
					if (ToolString.isNoBlankAndNoNull(MyApplication.getUserKey()) &&
							ToolString.isNoBlankAndNoNull(MyApplication.getUserName())) {
						Intent intent = new Intent(getActivity(),DetailsActivity.class);
						// The bean list is read at position minus one, so list position 1 is the
						// first loaded item.
						intent.putExtra("borrowId", mLendBean.get(position-1).getBorrowId());
						intent.putExtra("title", productType);
						startActivity(intent);
					}else{
						Intent intent = new Intent(getActivity(),LoginActivity.class);
						startActivity(intent);
					}
				}
			}
	});
		mRefreshListView.setOnRefreshListener(new OnRefreshListener() {
			public void onRefresh() {
				onFall = true ;
				pageIndex = 1;
				LoadData(pageIndex, pageSize, false);
			}
			@Override
			public void onLoadMoring() {
				onFall = false ;
				pageIndex = pageIndex + 1;
				LoadData(pageIndex, pageSize, false);
			}
		});
	}

	public void onResume() {
		if (reLayout != null) {
			// Reload only when the error panel is showing and the network is back; with no network
			// the panel is shown and the spinner hidden.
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
	 * The callback captures pageIndexs and pageSizes, so the more-pages check uses this request's
	 * values even if the fields change meanwhile.
	 */
	private void LoadData(int pageIndexs,int pageSizes,boolean showProgress){
		if(showProgress){
			reLayout.setVisibility(View.GONE);
			proBar.setVisibility(View.VISIBLE);
		}
		isRefresh = false;
		String json = ToolCoreRequest.requestGetLendList(ToolUtits.UserKey, pageIndexs+"",pageSizes+"",productType);
        NewHttpUtil.getInstance().post("https://api.lending.example/API/WebAPI/CoreService", json, new RequestCallBack<String>() {
            public void onSuccess(ResponseInfo<String> responseInfo) {
            	reLayout.setVisibility(View.GONE);
        		proBar.setVisibility(View.GONE);
            	try {
            		JSONObject responseJson = new JSONObject(responseInfo.result);
	            	Boolean Result = responseJson.getString("Result").equals("true");
	            	if(Result){
	            		String Data = responseJson.get("Data").toString(); 
	            		String total =responseJson.getJSONObject("Data").optString("total");
	            		responseJson.getJSONObject("Data").optString("rows");
	            		// A missing total gives an empty string, so parseInt throws into the catch
	            		// block. The adapter flag is true once the pages asked for cover total:
	            		// with total 45 and size 20, page 2 covers 40 and gives false, and page 3
	            		// covers 60 and gives true.
	            		int Max = Integer.parseInt(total);
	            		if(Max > pageSizes * pageIndexs){
	        				mAdapter.setMsgVISIBLE(false);
	        			}else{
	        				mAdapter.setMsgVISIBLE(true);
	        			}
	            		if(onFall){
	            			// Page-one loads start a fresh list; the adapter gets it through the
	            			// LendBean call below, while row clicks read this field.
	            			mLendBean = new ArrayList<LendBean>();
	            		}
            			JSONObject rowsJson = new JSONObject(Data);
            			JSONArray jsonArray = (JSONArray) rowsJson.get("rows");
    					int size = jsonArray.length();
    					for (int i = 0; i < size; i++) {
    						JSONObject obj = (JSONObject) jsonArray.get(i);
    						LendBean mLendBeans = new LendBean();
    						// Fields are read with get, so a row missing any key throws and the
    						// adapter is not updated for this response.
    						mLendBeans.setTitle(obj.get("Title").toString());
    						mLendBeans.setAmount(obj.get("Amount").toString());
    						mLendBeans.setBorrowId(obj.get("BorrowId").toString());
    						mLendBeans.setDatalineType(obj.get("DatalineType").toString());
    						mLendBeans.setFinishpercent(obj.get("Finishpercent").toString());
    						mLendBeans.setJiangli(obj.get("Jiangli").toString());
    						mLendBeans.setPeriod(obj.get("Period").toString());
    						mLendBeans.setRate(obj.get("Rate").toString());
    						mLendBeans.setPassword(obj.get("Password").toString());
    						mLendBeans.setStatus(obj.get("Status").toString());
    						mLendBeans.setYfbTime(obj.get("YfbTime").toString());
    						mLendBean.add(mLendBeans);
    					}
    					mAdapter.LendBean(mLendBean,onFall);
	            	}else{
	            		String Msg = responseJson.get("Msg").toString();
	            		ToolAlert.toastShort(Msg);
	            		// Undo the load-more page step so the next pull asks for the same page.
	            		if (!onFall) pageIndex--;
	            	}
	            } catch (Exception e) {
	            	ToolLog.logE(e.toString());
	            	if (!onFall) pageIndex--;
	                e.printStackTrace();
	                isRefresh = true;
	    			mRefreshListView.onRefreshFinish();
	            }
	            // Runs whether or not parsing failed: row clicks are re-enabled and the list's
	            // refresh indicator is stopped.
	            isRefresh = true;
    			mRefreshListView.onRefreshFinish();
            }
            public void onFailure(HttpException error, String msg) {
            	reLayout.setVisibility(View.GONE);
            	// A failed request keeps the error panel hidden and undoes only a load-more page
            	// step.
            	if (!onFall) pageIndex--;
        		proBar.setVisibility(View.GONE);
        		isRefresh = true;
    			mRefreshListView.onRefreshFinish();
            }
        });
	}
}
