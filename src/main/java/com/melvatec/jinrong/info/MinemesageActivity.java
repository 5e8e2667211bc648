/*
 * Shows the signed-in user's messages in a pull-to-refresh list that is loaded page by page from a
 * web service. initView wires the refresh and load-more callbacks, which set pageIndex, is_refresh
 * and bMore before calling loadData. doBusiness sets the title from the "Extra" intent value and
 * loads page one. Each successful response turns its rows into string maps, appends them to lists
 * for the adapter, and publishes the list through MyApplication.setCache so
 * MinemesageDetailActivity can read a tapped row by position.
 */
package com.melvatec.jinrong.info;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.adapter.MineMessageAdapter;
import com.melvatec.jinrong.base.BaseActivity;
import com.melvatec.jinrong.utils.NewHttpUtil;
import com.melvatec.jinrong.utils.ToolAlert;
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

/**
 * 我的消息
 */
public class MinemesageActivity extends BaseActivity implements OnClickListener{

	private RefreshListView listView;
	private MineMessageAdapter adapter;
	/**
	 * Rows as maps keyed Contents, Dates, Title and Sender; the adapter displays this same list,
	 * and it is cleared only when a page-one response arrives.
	 */
	private List<Map<String,String>> lists = new ArrayList<Map<String,String>>();
	private int Max=0;
	private TextView titeltext;
	private Editor editor;
	private RelativeLayout reLayout;
			
	/**
	 * One-based number of the page last requested; load-more increments it, refresh resets it to
	 * 1, and a failed load-more rolls it back.
	 */
	int pageIndex = 1;

	int pageSize = 20;

	/**
	 * Turns false once a page comes back shorter than pageSize; after that load-more only ends the
	 * spinner.
	 */
	public boolean bMore = true;
	
	boolean is_refresh = false;//是否(刷新下来)的数据(刷新否则加载)
	/**
	 * False from the start of each request until its response is handled or it fails; item taps
	 * open details only while it is true.
	 */
	boolean is_refresh1 = false;
	private Button but;
	private View nomsg;
	private AdapterView.OnItemClickListener itemClickListener;
	
	@Override
	public int bindLayout() {
		return R.layout.mine_message;
	}

	@Override
	public void initView(View view) {
		
		nomsg = Nomsg.getmsg(this);
		// The editor stores the total message count from each successful response under "total".
		SharedPreferences sp =getSharedPreferences("user", Activity.MODE_PRIVATE);
		
		 editor=sp.edit();
		 
		 
		titeltext = (TextView) findViewById(R.id.textView6);
		listView = (RefreshListView) findViewById(R.id.mine_message_listview);
		LinearLayout back = (LinearLayout) findViewById(R.id.turn_back);
		 reLayout = (RelativeLayout) findViewById(R.id.reLayout);
		 but = (Button) findViewById(R.id.but);
		 // The button sits in reLayout, which is shown when there is no network, and opens the
		 // system Wi-Fi settings.
		 but.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
					 startActivity(intent);
				}
			});
		adapter = new MineMessageAdapter(this, lists);
		listView.setAdapter(adapter);
		back.setOnClickListener(this);
		listView.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh() {

				// Refresh restarts from page one, but lists is cleared only when that page
				// arrives, so the old rows stay visible meanwhile.
				pageSize = 20;

				is_refresh = true;

				pageIndex = 1;

				bMore = true;

				loadData(pageIndex, pageSize);

			}

			@Override
			public void onLoadMoring() {

				if (bMore) {

					pageIndex++;

					is_refresh = false;

					loadData(pageIndex, pageSize);

				} else {

					listView.onRefreshFinish();

				}
			}
		});
		listView.setOnItemClickListener(itemClickListener = new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				if(is_refresh1){
					Intent intent = new Intent(MinemesageActivity.this,MinemesageDetailActivity.class);
					// Passes the tapped list position as "id"; the detail screen reads cache entry
					// id-1.
					intent.putExtra("id", arg2);
					startActivity(intent);
				}
			}
		});

	}
	@Override
	public void onResume() {
		// Runs every time the screen returns, for example after the Wi-Fi settings screen, so the
		// no-network bar follows the current network state.
		if(reLayout.getVisibility()==View.VISIBLE && MyApplication.isNetworkReady()){
			reLayout.setVisibility(View.GONE);
		}else if(!MyApplication.isNetworkReady()){
			reLayout.setVisibility(View.VISIBLE);
		}
		
		super.onResume();
	}
	@Override
	public void doBusiness(Context mContext) {
	String extra="";
	    Intent intent= getIntent();
	    // extra defaults to "" so the equals check works when the extra is absent; only "msg"
	    // changes the title.
	    if(intent.hasExtra("Extra")){
		extra=intent.getStringExtra("Extra");
	    }
		if(extra.equals("msg")){
			titeltext.setText("站内信");
		}
		

		loadData(pageIndex, pageSize);
		
		
	}

	@Override
	public void resume() {
		

	}

	@Override
	public void destroy() {
		

	}
	@Override
	public void onClick(View arg0) {
		this.finish();
	}
	
	//按系统返回键退出时也关闭动态界面
	@Override
	public void onBackPressed() {
		this.finish();
		super.onBackPressed();
	}
	
	private void loadData(int pageIndex,int pageSize) {
		
		is_refresh1 = false;

		String request_json = ToolUserRequest.requestInMsg(
				MyApplication.getUserKey(), MyApplication.getUserName(),
				pageIndex+"",
				pageSize+"");
		
		// Inside the callback, pageIndex and pageSize are this method's parameters, so the code
		// sees the page that was requested even if the fields change before the response arrives.
		NewHttpUtil.getInstance().post("https://api.example/API/WebAPI/UserService", request_json,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {

						try {
							

							
							JSONObject jsonObject = new JSONObject(
									responseInfo.result);
							if (jsonObject.getString("Result").equals(
									"true")) {
								String datajson = jsonObject.get("Data").toString();
								Log.e("oooooooooooooMinemesageActivity", datajson);
                                // optInt yields 0 when "total" is missing.
                                Integer Total=jsonObject.getJSONObject("Data").optInt("total");
                                editor.putInt("total", Total);
        	            		editor.commit();
								JSONArray array = jsonObject.getJSONObject(
										"Data").getJSONArray("rows");
								adapter.setMsgVISIBLE(false);
								if (1 == pageIndex) {
									
									if (!lists.isEmpty()) {
									
										lists.clear();
										
									}
								}
								if(array!=null){
								   // A short page is taken as the last one: with pageSize 20 and 7
								   // rows, bMore becomes false and the adapter's message flag is
								   // set, while a full page of 20 keeps bMore true.
								   if(pageSize>array.length()){
									   
										   adapter.setMsgVISIBLE(true);	   
										   bMore = false;
									   
								       
									   
					              }
								}else{
									
										adapter.setMsgVISIBLE(true);	  
									   bMore = false;
								}
								
								
								List<Map<String,String>> cache = new ArrayList<Map<String,String>>();
								

								// The empty-list footer is re-added only when page one has no
								// rows, which also disables item taps.
								listView.removeFooterView(nomsg);
								
								if (array.length() > 0) {
									// Restores the tap listener in case an earlier empty page
									// cleared it.
									listView.setOnItemClickListener(itemClickListener);
									for (int i = 0; i < array.length(); i++) {
										 Map<String,String> map=new HashMap<String,String>();
										JSONObject temp = array.getJSONObject(i);																				
										map.put("Contents", temp.optString("Contents"));
										map.put("Dates", temp.optString("Dates"));
										map.put("Title", temp.optString("Title"));
										map.put("Sender", temp.optString("Sender"));
										cache.add(map);
										
										Log.e("oooooooooootemp", temp.optString("BorrowTitle"));
							
										
									}
									
								} else {

									if (pageIndex == 1) {
                                        
										listView.setOnItemClickListener(null);
										listView.addFooterView(nomsg);
										
										
									}

								}
								
								if(!cache.isEmpty()){
									lists.addAll(cache);
								}
								// Publishes the whole list so the detail screen indexes the same
								// rows by position.
								MyApplication.setCache(lists);
								adapter.notifyDataSetChanged();

								

							} else {

								// When Result is not "true", the server's Msg is shown as a toast
								// and the list is left unchanged.
								String err_msg = jsonObject.get("Msg")
										.toString();
								ToolAlert.toastShort(err_msg);
								
							}
							is_refresh1 = true;
							listView.onRefreshFinish();
							} catch (JSONException e) {
							e.printStackTrace();
						}
                      
						// Also reached after a JSONException, so the spinner still stops when a
						// response cannot be parsed.
						listView.onRefreshFinish();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// a failed load-more asks for the same page next time; the rows shown stay tappable
						if (pageIndex > 1) {
							// The check reads the requested page (the parameter), while the
							// decrement changes the field used by the next load-more.
							MinemesageActivity.this.pageIndex--;
						}
						is_refresh1 = true;
						listView.onRefreshFinish();
					}
				});

	}

	

}
