/*
 * Shows a paged, pull-to-refresh list of bulletins from the core service and opens MeBulletinInfo
 * for a tapped row. onCreate connects the RefreshListView to an adapter that reads the shared
 * lists field, then calls LoadData for page 1. LoadData posts a bulletin-list request, and its
 * callback turns the JSON rows into Title/Dates/Id maps, which replace lists on page 1 and are
 * appended on later pages before the adapter is notified. Refresh goes back to page 1 and turns
 * paging on again. Load-more moves pageIndex forward only while bMore is true, and bMore turns
 * false once a page comes back shorter than pageSize. isRefresh stops item taps from acting while
 * a request is pending.
 */
package com.melvatec.jinrong.fragment.child;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.activity.MeBulletinInfo;
import com.melvatec.jinrong.adapter.MinesheziguanfangggAdapter;
import com.melvatec.jinrong.utils.NewHttpUtil;
import com.melvatec.jinrong.utils.ToolAlert;
import com.melvatec.jinrong.utils.ToolCoreRequest;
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

public class MinesheziguanfangFragment extends Activity implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener{
	  private static final String TAG = "FinancingwengyingFragment";
	    /**
	     * Rows shared with the adapter, one map per bulletin with the keys Title, Dates and Id; it
	     * is changed in place, so the adapter sees the changes once notifyDataSetChanged is
	     * called.
	     */
	    private List<Map<String, String>> lists = new ArrayList<>();
	    private RefreshListView listView;
	    private MinesheziguanfangggAdapter adapter;
	    private RelativeLayout viewLayout;
	    private View nomsg;
	    /**
	     * Page to request next: it starts at 1, goes back to 1 on refresh, goes up by one on
	     * load-more, and goes down by one when a load-more request fails.
	     */
	    int pageIndex = 1;
	    int pageSize = 20;
	    /**
	     * False from the start of each LoadData until its response is handled (success, failure or
	     * parse error); onItemClick ignores taps while it is false.
	     */
	    boolean isRefresh = false;

	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.mine_shezi_guanfang_gg);
	        
	        viewLayout = (RelativeLayout) findViewById(R.id.laout);
	        // The laout overlay stays visible until the first response, success or failure, hides
	        // it.
	        viewLayout.setVisibility(View.VISIBLE);  
	        // Empty-state view that is added as a list footer when page 1 returns no rows.
	        nomsg=Nomsg.getmsg(MinesheziguanfangFragment.this);
	        listView = (RefreshListView) findViewById(R.id.mine_shezi_guanfang_gg_lv);
	        adapter = new MinesheziguanfangggAdapter(MinesheziguanfangFragment.this, lists);
	        listView.setAdapter(adapter);
	        LoadData(pageIndex, pageSize);
	        listView.setOnRefreshListener(new OnRefreshListener() {
	                                          @Override
	                                          public void onRefresh() {
	                                              // Refresh starts again from the first page and sets
	                                              // bMore back to true so later load-mores can fetch;
	                                              // the page-1 response then clears lists before
	                                              // adding rows.
	                                              pageSize = 20;
	                                              pageIndex = 1;
	                                              bMore = true;
	                                              LoadData(pageIndex, pageSize);
	                                          }

	                                          @Override
	                                          public void onLoadMoring() {
	                                              // Once a short page has set bMore to false,
	                                              // load-more sends no request and only ends the
	                                              // list's refresh state.
	                                              if (bMore) {
	                                                  pageIndex++;
	                                                  LoadData(pageIndex, pageSize);
	                                              } else {
	                                                  listView.onRefreshFinish();
	                                              }
	                                          }
	                                      }
	        );
	        listView.setOnItemClickListener(this);
	        findViewById(R.id.turn_back).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finish();
				}
			});
	    }
	    @Override
	    protected void onStop() {
	    	// When MyApplication.isBackground reports the app as backgrounded at stop time, the
	    	// application object's run flag is set to true.
	    	if(MyApplication.isBackground(MinesheziguanfangFragment.this)) {
	    		((MyApplication) MyApplication.gainContext()).setAppRun(true);
	    	}
	    	super.onStop();
	    }
	    /**
	     * True while more pages may exist; it is set false by a short or missing rows array and
	     * set true again by refresh.
	     */
	    public boolean bMore = true;
	    int Max = 0;

	    /**
	     * The parameters hide the fields of the same names, so the callback uses the page values
	     * this request was sent with, not later changes to the fields.
	     */
	    private void LoadData(final int pageIndex, final int pageSize) {
	    	isRefresh = false;
	        String str = ToolCoreRequest.requestBulletinList(ToolUtits.UserKey, pageIndex + "", pageSize + "");
	        NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/CoreService", str, new RequestCallBack<String>() {
	            @Override
	            public void onSuccess(ResponseInfo<String> arg0) {
	                try {
	                    JSONObject obj = new JSONObject(arg0.result);
	                    if (obj.getString("Result").equals("true")) {
	                        Object o = obj.get("Data");
	                        //总条数
	                        String total = obj.getJSONObject("Data").optString("total");
	                        Max=Integer.parseInt(total);
							if(Max>pageSize){
								adapter.setMsgVISIBLE(false);
							}else{
								adapter.setMsgVISIBLE(true);
							}                 
	                        //数据
	                        JSONArray array = obj.getJSONObject("Data").optJSONArray("rows");
	                        adapter.setMsgVISIBLE(false);
	                        // Page 1 replaces the list and later pages append to it; for example,
	                        // a refresh that returns 20 rows leaves exactly those 20 in lists.
	                        if (1 == pageIndex) {
	                            if (!lists.isEmpty()) {
	                                lists.clear();
	                            }
	                        }

	                        // Example: with pageSize 20, a page of 7 rows shows the message and
	                        // sets bMore to false; a full page of 20 keeps bMore true, so the next
	                        // load-more still asks for the following page.
	                        if ((array != null) && (pageSize > array.length())) {
	                        	adapter.setMsgVISIBLE(true);
	                            bMore = false;
	                        } else if(array==null){
	                        	adapter.setMsgVISIBLE(true);
	                        	bMore = false;
	                        }
	                        List<Map<String, String>> addLists = new ArrayList<>();
	                        // The footer is removed before every fill, so the empty branch below
	                        // never adds it twice and it goes away as soon as rows arrive.
	                        listView.removeFooterView(nomsg);
	                        if(array!=null&&array.length()>0){
	                        	// Turns item clicks back on after the empty branch may have set
	                        	// the listener to null.
	                        	listView.setOnItemClickListener(MinesheziguanfangFragment.this);
		                        for (int i = 0; i < array.length(); i++) {
		                            Map<String, String> map = new HashMap<>();
		                            JSONObject object = array.getJSONObject(i);
		                            map.put("Title", object.optString("Title"));
		                            map.put("Dates", object.optString("Dates"));
		                            map.put("Id", object.optString("Id"));
		                            addLists.add(map);
		                            
		                        }
	                        }else if(1==pageIndex){
	                        	// nothing to show: display the empty footer and disable item clicks until rows arrive
	                        	listView.setOnItemClickListener(null);
	                    		listView.addFooterView(nomsg);
	                        }
	                        if (!addLists.isEmpty()) {
	                            lists.addAll(addLists);
	                        }
	                        adapter.notifyDataSetChanged();
	                        listView.onRefreshFinish();
	                        viewLayout.setVisibility(View.GONE);
	                    } else {
	                    	// When Result is not "true", the server's Msg is shown as a toast and
	                    	// lists keeps its earlier rows.
	                    	Object o = obj.get("Msg");
	                        ToolAlert.toastShort(o.toString());
	                    }
	                	isRefresh = true;
	                } catch (JSONException e) {
	                    // On a JSON error the list keeps its earlier rows and the refresh state
	                    // still ends.
	                    listView.onRefreshFinish();
	                    isRefresh = true;
	                    e.printStackTrace();
	                }
	                // Runs after every success path and after a parse error, so taps work again
	                // and the overlay hides.
	                isRefresh = true;
	                listView.onRefreshFinish();
	                viewLayout.setVisibility(View.GONE);
	            }

	            @Override
	            public void onFailure(HttpException arg0, String arg1) {
	                // A failed load-more asks for the same page again next time.
	                if (pageIndex > 1) {
	                    // The field is stepped back, not the parameter; for example, a failed
	                    // request for page 3 leaves pageIndex at 2, so the next load-more asks for
	                    // page 3 again.
	                    MinesheziguanfangFragment.this.pageIndex--;
	                }
	                isRefresh = true;
	                listView.onRefreshFinish();
	                viewLayout.setVisibility(View.GONE);
	                ToolAlert.closeLoading();
	            }
	        });
	    }

	    @Override
	    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	    	// Taps made while a load is pending are dropped, so lists is not read while it may be
	    	// cleared and refilled.
	    	if(isRefresh){
	            // Positions are one ahead of lists, so tapping position 1 opens lists.get(0); the
	            // row's Id is passed as the "bull" extra.
	            String bulletinId =lists.get(position-1).get("Id");
	    		startActivity(new Intent(MinesheziguanfangFragment.this, MeBulletinInfo.class).putExtra("id","0").putExtra("bull", bulletinId));
	    	}
	       
	    }
	    @Override
	    public void onNothingSelected(AdapterView<?> arg0) {

	    }

	    @Override
	    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
	                               long arg3) {

	    }
		  }
