/*
 * Shows the signed-in user's investment records fetched with the status "finish" as a paged,
 * pull-to-refresh list, and opens DetailsActivity when a row is tapped. onCreateView wires the
 * views and starts loading page 1. Refresh and load-more both call LoadData, which posts the
 * request and, in its callback, rebuilds or extends lists, the list the adapter reads. pageIndex,
 * bMore and is_refresh_one hold the paging and click state between calls. On resume a banner with
 * a Wi-Fi settings button is shown or hidden according to network readiness.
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
import com.melvatec.jinrong.adapter.MineTouziyhlvAdapter;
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

/**
 * 已还
 */
public class Minetouziyh extends Fragment {
	    private RefreshListView listView;
	    private MineTouziyhlvAdapter adapter;
	    /**
	     * Backing list shared with the adapter; page 1 clears it, while later pages add to its
	     * end.
	     */
	    private List<Map<String,String>> lists = new ArrayList<>();
	    private View nomsg;
	    private Button but;
	    private RelativeLayout reLayout;
	    /**
	     * Current page number, 1-based; it goes up by one per load-more and back down by one when
	     * that load fails.
	     */
	    int pageIndex=1;
	    int pageSize=20;
	    /**
	     * Cleared when a reply has fewer rows than the page size or lacks a rows array; while it
	     * is false, scrolling to the end fetches nothing.
	     */
	    public boolean bMore =true;
	    /**
	     * Click gate: set false when LoadData starts and true when the reply or failure has been
	     * handled.
	     */
	    boolean is_refresh_one=false;
	    /** Item clicks, detached while page 1 is empty and attached again when rows arrive. */
	    private AdapterView.OnItemClickListener itemClick;
	    int Max;

	    @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	        View v = inflater.inflate(R.layout.minetouzi_toubiao, null);
	        nomsg=Nomsg.getmsg(getActivity());
	        listView= (RefreshListView) v.findViewById(R.id.minetouzi_tb_lv);
	        reLayout = (RelativeLayout) v.findViewById(R.id.reLayout);
	        but = (Button) v.findViewById(R.id.but);
	        but.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					//跳转到系统的网络设置界面  
					Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);  
					startActivity(intent);
				
				}
			});
	        // Because the adapter holds lists, the callback refreshes the screen by editing lists
	        // and calling notifyDataSetChanged.
	        adapter = new MineTouziyhlvAdapter(getActivity(), lists);
	        // Page 1 is requested right away, before any listener is set.
	        LoadData(pageIndex,pageSize);

	        listView.setOnRefreshListener(new OnRefreshListener() {

	            @Override
	            public void onRefresh() {
	                // A pull resets paging to page 1 of 20 rows and allows more pages; the page 1
	                // reply then replaces the rows.
	                pageSize = 20;
	                pageIndex = 1;
	                bMore = true;
	                LoadData(pageIndex, pageSize);
	            }

	            @Override
	            public void onLoadMoring() {
	                // When no more pages are expected, this only stops the loading indicator and
	                // sends no request.
	                if (bMore) {
	                    pageIndex += 1;
	                    LoadData(pageIndex, pageSize);
	                } else {
	                	listView.onRefreshFinish();
	                }
	            }
	        });
	       listView.setOnItemClickListener(itemClick = new AdapterView.OnItemClickListener() {

	           @Override
	           public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	               // Clicks are ignored until the current load is handled. The list position runs
	               // one ahead of the index in lists, so a tap at position 2 opens lists.get(1).
	               if(is_refresh_one){
	                   Intent intent = new Intent(getActivity(), DetailsActivity.class);
	                   intent.putExtra("title", lists.get(position-1).get("Borrowtitle"));
	                   intent.putExtra("borrowId", lists.get(position-1).get("BorrowId"));
	                   startActivity(intent);

	               }
	           }
	       });
	        return v;
	    }
	    
	    @Override
		  public void onResume() {
	    	// reLayout is only set in onCreateView; when it is still null, the banner update is
	    	// skipped and only super.onResume runs.
	    	if(reLayout!=null){
		      if(reLayout.getVisibility()==View.VISIBLE && MyApplication.isNetworkReady()){
		      	reLayout.setVisibility(View.GONE);
		      }else if(!MyApplication.isNetworkReady()){
		      	reLayout.setVisibility(View.VISIBLE);
		      }
	    	}
		      super.onResume();
		  }
	    /**
	     * The callbacks read pageIndex and pageSize from these parameters, so a late reply is
	     * still matched to the page it requested, even if the field has moved on.
	     */
	    private void LoadData(int pageIndex,int pageSize) {
            is_refresh_one=false;
            // Same request as the repayment list, but with status "finish".
            String data= ToolCoreRequest.requestBiddingList(MyApplication.getUserKey(),MyApplication.getUserName(),"finish",pageIndex+"",pageSize+"");
            NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/CoreService", data,
                    new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            try {
                                JSONObject json = new JSONObject(responseInfo.result);
                                    // A Result other than the string "true" shows the server's Msg
                                    // in a toast and leaves the rows untouched.
                                    if (json.getString("Result").equals("true")) {
                                        json.get("Data");


                                        // A missing or non-object Data throws and is handled in
                                        // the catch; a missing rows entry gives null, which the
                                        // code below treats as a final page.
                                        JSONArray arr= json.getJSONObject("Data").optJSONArray("rows");
                                        adapter.setMsgVISIBLE(false);

                                        if (1 == pageIndex) {
                                            if (!lists.isEmpty()) {
                                                lists.clear();
                                            }
                                        }


                                        if (arr != null) {
                                            // Example: asking for 20 rows and getting 5 sets bMore
                                            // false, so paging ends; getting exactly 20 keeps
                                            // paging open, and an empty next page then ends it.
                                            if (pageSize > arr.length()) {
                                                adapter.setMsgVISIBLE(true);
                                                bMore = false;
                                            }
                                        } else {
                                            adapter.setMsgVISIBLE(true);
                                            bMore = false;
                                        }

                                        List<Map<String, String>> list = new ArrayList<Map<String, String>>();

                                        // Taken off on each successful reply, so the footer is
                                        // never added twice and does not stay once rows come back.
                                        listView.removeFooterView(nomsg);
                                        if (arr != null && arr.length() > 0) {
                                            // Turns item clicks back on in case an empty first
                                            // page turned them off.
                                            listView.setOnItemClickListener(itemClick);
                                            for (int i = 0; i < arr.length(); i++) {
                                                Map<String,String> listsItem = new HashMap<>();
                                                JSONObject objs = arr.getJSONObject(i);
                                                objs.optString("Borrowtitle");
                                                listsItem.put("Borrowtitle", objs.optString("Borrowtitle"));
                                                listsItem.put("BorrowId", objs.optString("BorrowId"));
                                                listsItem.put("Datelinename", objs.optString("Datelinename"));
                                                listsItem.put("Minrate", objs.optString("Minrate"));
                                                listsItem.put("Factmoney", objs.optString("Factmoney"));
                                                listsItem.put("Lenddate", objs.optString("Lenddate"));
                                                listsItem.put("Liststatus", objs.optString("Liststatus"));
                                                // Eight fields are copied for each row here, without
                                                // the IsCanZR and Id values kept by the repayment
                                                // list.
                                                listsItem.put("Rewardbid", objs.optString("Rewardbid"));


                                                list.add(listsItem);
                                            }

                                        } else {
                                            // The empty footer and the disabled clicks apply only
                                            // to page 1; an empty later page keeps the earlier
                                            // rows clickable.
                                            if(pageIndex==1){
                                            	listView.setOnItemClickListener(null);
                                            	listView.addFooterView(nomsg);
                                            }

                                        }
                                        if (!list.isEmpty()) {

                                            lists.addAll(list);
                                       }

                                        adapter.notifyDataSetChanged();
                                        listView.setAdapter(adapter);
                                        listView.onRefreshFinish();

                                    } else {
                                        String msg = json.get("Msg").toString();
                                        ToolAlert.toastShort(msg);
                                        listView.onRefreshFinish();

                                    }


                            } catch (JSONException e) {
                                is_refresh_one=true;
                                e.printStackTrace();
                                listView.onRefreshFinish();


                            }

                                // Runs after every outcome of onSuccess, including server errors
                                // and parse failures, so clicks are enabled again.
                                is_refresh_one=true;


                        }

                        @Override
                        public void onFailure(HttpException e, String s) {
                            // A failed load-more asks for the same page again next time.
                            if (pageIndex > 1) {
                                // The parameter decides whether to step back, and the field is
                                // what changes. A failed page 2 puts the field back to 1, so the
                                // next load-more requests page 2 again.
                                Minetouziyh.this.pageIndex--;
                            }
                            is_refresh_one=true;
                            listView.onRefreshFinish();
                        }

                    });
	    }



}
