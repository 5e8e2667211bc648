/*
 * Shows the current user's lend bidding records as a paged, pull-to-refresh list and opens a
 * detail screen for a tapped row. onCreateView wires the views, loads page 1 and installs the
 * refresh and load-more listeners. Every load goes through LoadData, which posts a core-service
 * request and, on reply, fills the shared lists that MineTouzitblvAdapter displays. The fields
 * pageIndex, pageSize and bMore carry paging state between the listeners and the callbacks.
 * is_refresh_one is cleared while a request is in flight, so row taps are ignored until its
 * callback ends.
 */
package com.melvatec.jinrong.fragment;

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
import com.melvatec.jinrong.adapter.MineTouzitblvAdapter;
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

public class Minetouzitb extends Fragment {
    private View view;
    private RefreshListView listView;
    private MineTouzitblvAdapter adapter;
    /**
     * The list handed to the adapter; LoadData clears and appends to this same object, then calls
     * notifyDataSetChanged.
     */
    private List<Map<String, String>> lists = new ArrayList<Map<String, String>>();
    /**
     * Footer view that is added only when page 1 comes back with no rows, and removed again at the
     * start of each successful reply.
     */
    private View nomsg;
    private AdapterView.OnItemClickListener itemClick;
    /**
     * 1-based page to request next: load-more advances it, pull-to-refresh resets it to 1, and a
     * failed load-more steps it back.
     */
    int pageIndex = 1;
    int pageSize = 20;
    /**
     * Turns false once a page returns fewer rows than pageSize or none at all, which stops
     * load-more from requesting further pages.
     */
    public boolean bMore = true;
    private RelativeLayout reLayout;
    private Button but;
    /**
     * Total record count taken from the last successful reply.
     */
    int Max = 0;
    boolean is_refresh = false;
    /**
     * True when no request is outstanding; item clicks are honoured only while it holds.
     */
    boolean is_refresh_one = false;

    public Minetouzitb() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.minetouzi_toubiao_one, null);
        nomsg = Nomsg.getmsg(getActivity());
        this.listView = (RefreshListView) view
                .findViewById(R.id.minetouzi_tb_lv);
        reLayout = (RelativeLayout) view.findViewById(R.id.reLayout);
        but = (Button) view.findViewById(R.id.but);
        // Opens the system Wi-Fi settings screen.
        but.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(
                        android.provider.Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
            }
        });
        is_refresh_one = true;
        adapter = new MineTouzitblvAdapter(getActivity(), lists);
        listView.setAdapter(adapter);
        // Initial load of page 1 with 20 rows.
        LoadData(pageIndex, pageSize);
        listView.setOnRefreshListener(new OnRefreshListener() {
            public void onRefresh() {
                // Restarts from page 1 and resets bMore, so a list that had reached its end can
                // page again; the page-1 reply then clears the old rows.
                pageSize = 20;
                is_refresh = false;
                pageIndex = 1;
                bMore = true;
                LoadData(pageIndex, pageSize);
            }

            @Override
            public void onLoadMoring() {
                // Requests the next page only while bMore holds; otherwise it just ends the
                // loading state so the spinner does not stay up.
                if (bMore) {
                    pageIndex++;
                    LoadData(pageIndex, pageSize);
                } else {
                    listView.onRefreshFinish();
                }
            }

        });
        this.listView.setOnItemClickListener(itemClick = new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                // Position 0 is not a data row, so position n maps to lists index n-1, e.g.
                // tapping position 3 opens lists[2]; the size check ignores taps past the data,
                // such as on a footer.
                if (is_refresh_one) {
                    if (position >= 1 && lists.size() > position - 1) {
                        Intent intent = new Intent(getActivity(),
                                DetailsActivity.class);
                        intent.putExtra("title",
                                lists.get(position - 1).get("Borrowtitle"));
                        intent.putExtra("borrowId",
                                lists.get(position - 1).get("BorrowId"));
                        startActivity(intent);
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        // Hides the panel only if it is showing and the network is back; shows it whenever the
        // network is not ready.
        if (reLayout.getVisibility() == View.VISIBLE && MyApplication.isNetworkReady()) {
            reLayout.setVisibility(View.GONE);
        } else if (!MyApplication.isNetworkReady()) {
            reLayout.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }

    private void LoadData(int pageIndex, int pageSize) {
        // Blocks row taps until this request's callback finishes, whichever way it ends.
        is_refresh_one = false;
        String str = ToolCoreRequest.requestBiddingList(MyApplication.getUserKey(),
                MyApplication.getUserName(), "lend", pageIndex + "",
                pageSize + "");
        // Inside the callbacks pageIndex and pageSize are this method's parameters, i.e. the page
        // this request asked for, not the fields, which may have changed since.
        NewHttpUtil.getInstance().post("https://api.service.example/API/WebAPI/CoreService", str,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        try {
                            JSONObject json = new JSONObject(
                                    responseInfo.result);
                            // Result is compared as the string "true"; any other value takes the
                            // error branch and shows Msg.
                            if (json.getString("Result").equals("true")) {
                                json.get("Data").toString();
                                json.getJSONObject("Data")
                                        .optString("userKey");
                                String total = json.getJSONObject("Data")
                                        .optString("total");
                                Max = Integer.parseInt(total);
                                JSONArray arrayData = json
                                        .getJSONObject("Data").optJSONArray(
                                                "rows");
                                adapter.setMsgVISIBLE(false);
                                // Only a page-1 reply replaces the list; later pages append to it.
                                if (1 == pageIndex) {
                                    if (!lists.isEmpty()) {
                                        lists.clear();
                                    }
                                }
                                // A short page ends paging: with pageSize 20, a reply of 7 rows
                                // sets bMore false and turns on the adapter's end message, while
                                // 20 rows leaves both unchanged. A missing rows array ends paging
                                // the same way.
                                if (arrayData!=null&&pageSize > arrayData.length()) {
                                    adapter.setMsgVISIBLE(true);
                                    bMore = false;
                                } else if(arrayData==null){
                                	adapter.setMsgVISIBLE(true);
                                    bMore = false;
                                }
                                List<Map<String, String>> listss = new ArrayList<Map<String, String>>();
                                // Undoes any earlier empty state: the footer is removed and the
                                // click listener restored before the new rows are looked at.
                                listView.removeFooterView(nomsg);
                                listView.setOnItemClickListener(itemClick);
                                // Each row becomes a map under the same keys as the JSON;
                                // optString gives an empty string for any missing key.
                                if (arrayData!=null&&arrayData.length()>0) {
	                                for (int i = 0; i < arrayData.length(); i++) {
	                                    Map<String, String> map = new HashMap<String, String>();
	                                    JSONObject jsonTemp = arrayData
	                                            .getJSONObject(i);
	                                    jsonTemp.optString("Borrowtitle");
	                                    map.put("Borrowtitle",
	                                            jsonTemp.optString("Borrowtitle"));
	                                    map.put("BorrowId",
	                                            jsonTemp.optString("BorrowId"));
	                                    map.put("Datelinename",
	                                            jsonTemp.optString("Datelinename"));
	                                    map.put("Minrate",
	                                            jsonTemp.optString("Minrate"));
	                                    map.put("Factmoney",
	                                            jsonTemp.optString("Factmoney"));
	                                    map.put("Lenddate",
	                                            jsonTemp.optString("Lenddate"));
	                                    map.put("Succeedtime",
	                                            jsonTemp.optString("Succeedtime"));
	                                    map.put("Liststatus",
	                                            jsonTemp.optString("Liststatus"));
	                                    map.put("Rewardbid",
	                                            jsonTemp.optString("Rewardbid"));
	
	                                    listss.add(map);
	                                }
                                } else if (pageIndex==1) {
                                	listView.setOnItemClickListener(null);
                                    listView.addFooterView(nomsg);
								}

                                if (!listss.isEmpty()) {
                                    lists.addAll(listss);
                                }
                                adapter.notifyDataSetChanged();
                                listView.onRefreshFinish();
                                // Re-enables row taps now that the list matches the adapter again.
                                is_refresh_one = true;
                            } else {
                                // Server-reported failure: the message is shown as a toast and the
                                // list keeps its current rows.
                                String msg = json.get("Msg").toString();
                                ToolAlert.toastShort(msg);
                                listView.onRefreshFinish();
                                is_refresh_one = true;
                            }
                        } catch (JSONException e) {
                            // A malformed reply also ends the loading state and re-enables taps,
                            // leaving the list unchanged.
                            is_refresh_one = true;
                            e.printStackTrace();
                            listView.onRefreshFinish();
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // A failed load-more asks for the same page again next time.
                        if (pageIndex > 1) {
                            // Steps the field back; since the test reads the parameter, a failed
                            // page-1 load leaves pageIndex at 1.
                            Minetouzitb.this.pageIndex--;
                        }
                        is_refresh_one = true;
                        listView.onRefreshFinish();
                    }
                });
    }
}
