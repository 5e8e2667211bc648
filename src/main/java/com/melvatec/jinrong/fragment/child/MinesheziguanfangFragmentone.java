/*
 * Fragment that fetches rows from the core service through ToolCoreRequest.requestHotQ, with "1"
 * as the second argument, shows them in a RefreshListView and opens MeBulletinInfo for a tapped
 * row. It always asks for page 1 and grows the page size instead. Load-more adds 10 to pageSize,
 * refresh sets it back to 10, and each successful response replaces the whole contents of the
 * lists field the adapter shows.
 */
package com.melvatec.jinrong.fragment.child;

import android.R;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melvatec.jinrong.activity.MeBulletinInfo;
import com.melvatec.jinrong.adapter.MinesheziguanfangggAdapter;
import com.melvatec.jinrong.utils.NewHttpUtil;
import com.melvatec.jinrong.utils.ToolAlert;
import com.melvatec.jinrong.utils.ToolCoreRequest;
import com.melvatec.jinrong.utils.ToolUtits;
import com.melvatec.jinrong.widget.Refresh.OnRefreshListener;
import com.melvatec.jinrong.widget.Refresh.RefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MinesheziguanfangFragmentone extends Fragment {
	 private static final String TAG = "FinancingwengyingFragment";
	    /**
	     * Rows shown by the adapter, one map per entry with the keys Title, Dates and Id; every
	     * successful response replaces them in place.
	     */
	    private List<Map<String, String>> lists = new ArrayList<>();
	    private MinesheziguanfangggAdapter adapter;
	    private List<Map<String, R.string>> datas = new ArrayList<>();
	    int pageIndex = 1;
	    /**
	     * Number of rows asked for, starting at 10 and growing by 10 with each load-more;
	     * pageIndex is never changed here, so every request is for page 1.
	     */
	    int pageSize = 10;

	    @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	        Log.d(TAG, TAG + "  ..>>>>>onClick 1");
	        View view = inflater.inflate(com.melvatec.jinrong.R.layout.mine_shezi_guanfang_gg,null);
	        final RefreshListView listView = (RefreshListView) view
	                .findViewById(com.melvatec.jinrong.R.id.mine_shezi_guanfang_gg_lv);
	        adapter = new MinesheziguanfangggAdapter(getActivity(), lists);
	        
	        // The adapter is created before the asynchronous request starts, so the callback
	        // always has an adapter to notify.
	        LoadData(pageIndex, pageSize);
	        listView.setAdapter(adapter);
	        listView.setOnRefreshListener(new OnRefreshListener() {
	                                          @Override
	                                          public void onRefresh() {
	                                              // Refresh goes back to the first 10 rows, however
	                                              // many load-mores came before.
	                                              pageSize = 10;
	                                              LoadData(pageIndex, pageSize);
	                                          }

	                                          @Override
	                                          public void onLoadMoring() {
	                                              // Example: starting at 10, two load-mores send a
	                                              // request for page 1 with 30 rows, and that response
	                                              // replaces all 10 or 20 earlier rows.
	                                              pageSize += 10;
	                                              LoadData(pageIndex, pageSize);
	                                          }
	                                      }
	        );
	        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	            @Override
	            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
	                                    long arg3) {
	            	 // List positions are one ahead of lists, so position 1 maps to lists.get(0);
	            	 // that row's Id is sent as the "bull" extra.
	            	 String bulletinId =lists.get(arg2 - 1).get("Id");
	 	    		startActivity(new Intent(getActivity(), MeBulletinInfo.class).putExtra("id","0").putExtra("bull", bulletinId));
	            }
	        });
	        return view;
	    }

	    private void LoadData(final int pageIndex, final int pageSize) {
	        // The second argument "1" is the only difference in request from the sibling fragment,
	        // which passes "0".
	        String str = ToolCoreRequest.requestHotQ(ToolUtits.UserKey, "1", pageIndex + "", pageSize + "");
	        NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/CoreService", str, new RequestCallBack<String>() {
	            @Override
	            public void onSuccess(ResponseInfo<String> arg0) {
	                try {
	                    JSONObject obj = new JSONObject(arg0.result);
	                    if (obj.getString("Result").equals("true")) {
	                        Object o = obj.get("Data");
	                        Log.e("oooooooooooMinesheziguanfangFragmentone", o.toString());
	                        // getJSONArray throws a JSONException when Data has no rows array; the
	                        // catch below then leaves the list as it was.
	                        JSONArray array = obj.getJSONObject("Data").getJSONArray("rows");
	                        //数据
	
	                        List<Map<String, String>> addLists = new ArrayList<>();
	
	                        for (int i = 0; i < array.length(); i++) {
	                            Map<String, String> map = new HashMap<>();
	                            JSONObject object = array.getJSONObject(i);
	                            map.put("Title", object.optString("Title"));
	                            map.put("Dates", object.optString("Dates"));
	                            map.put("Id", object.optString("Id"));
	                            addLists.add(map);
	                        }
	                        // every request reloads the list from the first page
	                        lists.clear();
	                        lists.addAll(addLists);
	                        adapter.notifyDataSetChanged();
	
	                   } else {
	                    	// When Result is not "true", the server's Msg is shown as a toast and
	                    	// the current rows stay.
	                    	Object o = obj.get("Msg");
	                        ToolAlert.toastShort(o.toString());
	                    }
	                } catch (JSONException e) {
	                    e.printStackTrace();
	                }
	                // Runs after both Result branches and after a parse error, so the loading
	                // indicator is closed every time a response arrives.
	                ToolAlert.closeLoading();
	            }
	
	            @Override
	            public void onFailure(HttpException arg0, String arg1) {
	                // A failed request changes no rows or page size; it only closes the loading
	                // indicator.
	                ToolAlert.closeLoading();
	            }
	        });
	    }
	 }
