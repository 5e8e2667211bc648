/*
 * Shows the user's withdrawal records as a paged, pull-to-refresh list and lets a single row be
 * cancelled. Each LoadData call posts a list request for one page and merges the returned rows
 * into lists, which is the same list the adapter renders, so changes appear only after
 * notifyDataSetChanged. Pull-to-refresh resets to page 1, which clears lists before the new rows
 * arrive. Load-more asks for the next page only while bMore is true. A row's cancel button posts a
 * cancel request and, on success, marks that row's State as "-1" in place.
 */
package com.melvatec.jinrong.activity;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.adapter.WithdrawalsHistoryadapter;
import com.melvatec.jinrong.base.BaseActivity;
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

public class WithdrawalsHistory extends BaseActivity {


    private WithdrawalsHistoryadapter adapter;
    public RefreshListView listView;
    private int Max;
    /**
     * Next page to request. It starts at 1 and pull-to-refresh resets it to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Becomes false once a page returns fewer than pageSize rows or no rows array at all. After
     * that, load-more only stops the spinner.
     */
    public boolean bMore = true;
    /**
     * Footer placed under the list when a page comes back with no rows.
     */
    private View nomsg;
    /**
     * Row maps backing the adapter. Both LoadData and the cancel callback change this list in
     * place.
     */
    private List<Map<String, String>> lists = new ArrayList<>();
    boolean is_refresh = false;

    @Override
    public int bindLayout() {
        return R.layout.withdrawals_history;
    }

    @Override
    public void initView(View view) {
        nomsg = Nomsg.getmsg(this);
        listView = (RefreshListView) findViewById(R.id.withdrawals_history_lv);
        adapter = new WithdrawalsHistoryadapter(this, lists,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is split with the regex "[|]" because a bare "|" is an alternation of
                // empty patterns and would split between every character. A tag "345|2" gives
                // "345", which is sent in the request, and 2, the row's position in lists.
                final String[] local_Id = ((String) v.getTag()).split("[|]");
                String str = ToolCoreRequest.requestUnWithdrawCash(MyApplication.getUserKey(), MyApplication.getUserName(),
                       local_Id[0]);

                NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/CoreService", str, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        try {
                            JSONObject json = new JSONObject(responseInfo.result);
                            if (json.getString("Result").equals("true")) {
                                ToolAlert.toastShort(json.get("Msg").toString());
                                // The row map is edited in place and set back at the same
                                // position, so only that row's State changes before the adapter
                                // redraws.
                                Map<String,String>  map = lists.get(Integer.parseInt(local_Id[1]));
                                map.put("State","-1");
                               lists.set(Integer.parseInt(local_Id[1]),map);
                                adapter.setData(lists);
                                adapter.notifyDataSetChanged();

                            } else {
                                String err = json.get("Msg").toString();
                                ToolAlert.toastShort(err);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // This runs after the try/catch, so the loading indicator closes on
                        // success, on a "false" Result and on a JSON parse error alike.
                        ToolAlert.closeLoading();
                    }
                    @Override
                    public void onFailure(HttpException error, String msg) {
                        ToolAlert.closeLoading();
                    }
                });

            }
        });
        listView.setAdapter(adapter);
       // The first page loads straight away with pageIndex 1 and pageSize 20.
       LoadData(pageIndex, pageSize);

        listView.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Resetting pageIndex and bMore makes LoadData treat the response as page 1, so
                // lists is cleared rather than appended to.
                is_refresh = true;
                pageSize = 20;
                pageIndex = 1;
                bMore = true;
                LoadData(pageIndex, pageSize);
            }

            @Override
            public void onLoadMoring() {
                // Without this check a finished list would keep requesting ever-higher pages;
                // instead only the footer spinner is stopped.
                if (bMore) {
                    pageIndex++;
                    is_refresh = false;
                    LoadData(pageIndex, pageSize);
                } else {
                    listView.onRefreshFinish();
                }
            }
        });
        findViewById(R.id.turn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }



    /**
     * The parameters shadow the fields, and the callback uses these captured values. The page-1
     * and short-page checks therefore refer to the page actually requested, even if the fields
     * change before the response arrives.
     */
    private void LoadData(final int pageIndex, final int pageSize){
        String str = ToolCoreRequest.requestWithdrawCashList(MyApplication.getUserKey(), MyApplication.getUserName(),"","",pageIndex+"",pageSize+"");

        NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/CoreService", str, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject json = new JSONObject(responseInfo.result);
                    if (json.getString("Result").equals("true")) {

                        String data = json.get("Data").toString();
                        Log.e("oooooooooooMinetouzitb", data);
                        // optJSONArray returns null when "rows" is missing or is not an array, and
                        // the checks below treat that as an empty last page.
                        JSONArray array = json.getJSONObject("Data").optJSONArray("rows");
                        String total = json.getJSONObject("Data").optString("total");

                        // The flag is cleared first, then set again on page 1 or on a short page.
                        // With pageSize 20, page 1 with 20 rows shows it and keeps bMore true.
                        // Page 2 with 7 rows shows it and sets bMore false. Page 2 with 20 rows
                        // leaves it hidden.
                        adapter.setMsgVISIBLE(false);

                        if (1 == pageIndex) {
                            if (!lists.isEmpty()) {
                                lists.clear();
                            }
                            adapter.setMsgVISIBLE(true);
                        }

                        if (array != null && pageSize > array.length()) {
                            adapter.setMsgVISIBLE(true);
                            bMore = false;
                        } else if (array == null) { // 没有数据

                            adapter.setMsgVISIBLE(true);
                            bMore = false;
                        }
                        List<Map<String,String>> cache = new ArrayList<>();
                        // The footer is removed before each response is applied so it never
                        // stacks, and it is added back only when this page has no rows.
                        listView.removeFooterView(nomsg);
                        // 返回长度不为0
                        if (array != null && array.length() > 0) {

                            for (int i = 0; i < array.length(); i++) {
                                Map<String, String> map = new HashMap<>();
                                JSONObject temp = array.getJSONObject(i); // 得到每个对象


                                // optString gives an empty string for a missing key, so every map
                                // holds all eight keys.
                                map.put("Id", temp.optString("Id"));
                                map.put("Result", temp.optString("Result"));
                                map.put("Temp1", temp.optString("Temp1"));
                                map.put("Beingmoney", temp.optString("Beingmoney"));
                                map.put("Dates", temp.optString("Dates"));
                                map.put("Fee", temp.optString("Fee"));
                                map.put("State", temp.optString("State"));
                                map.put("Reply", temp.optString("Reply"));

                                cache.add(map);

                                Log.e("oooooooooootemp", temp.optString("BorrowTitle"));
                            }

                        } else {
                            listView.setOnItemClickListener(null);
                            listView.addFooterView(nomsg);
                        }


                        if (pageIndex > 1){
                            // This runs before the new rows are appended, so it scrolls to the
                            // last row of the pages already shown.
                            listView.smoothScrollToPosition(lists.size() - 1);
                        }
                        if (cache.isEmpty()) {
                        }else {
                            // New rows are appended after any page-1 clear, which keeps server
                            // order across pages.
                            lists.addAll(cache);
                        }
                        adapter.notifyDataSetChanged();
                        listView.onRefreshFinish();
                    } else {
                        // Every exit from the request calls onRefreshFinish, including a "false"
                        // Result, a parse error and a network failure, so the refresh or load-more
                        // spinner never stays on.
                        listView.onRefreshFinish();
                        String err = json.get("Msg").toString();
                        ToolAlert.toastShort(err);
                    }
                } catch (JSONException e) {
                    listView.onRefreshFinish();
                    e.printStackTrace();
                }
                ToolAlert.closeLoading();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                listView.onRefreshFinish();
                ToolAlert.closeLoading();
            }
        });
    }



}
