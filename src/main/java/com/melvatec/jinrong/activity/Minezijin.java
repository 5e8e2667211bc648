/*
 * Shows the user's fund records as a paged pull-to-refresh list, with a filter by record type
 * picked on a wheel in a bottom popup. initView builds the adapter over the shared lists, starts
 * the first load, and sets refresh to reset paging and load-more to move to the next page.
 * LoadData posts a request built from the user key, name, type and paging values, and adds the
 * parsed rows to lists. The bMore flag stops further load-more requests once a reply is short or
 * has no rows. The wheel writes the chosen label into type, and confirming the popup clears the
 * rows and reloads from page one.
 */
package com.melvatec.jinrong.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.adapter.MinezijilvAdapter;
import com.melvatec.jinrong.base.BaseActivity;
import com.melvatec.jinrong.utils.NewHttpUtil;
import com.melvatec.jinrong.utils.ToolAlert;
import com.melvatec.jinrong.utils.ToolCoreRequest;
import com.melvatec.jinrong.views.Nomsg;
import com.melvatec.jinrong.widget.Refresh.OnRefreshListener;
import com.melvatec.jinrong.widget.Refresh.RefreshListView;
import com.melvatec.jinrong.widget.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Minezijin extends BaseActivity implements View.OnClickListener {


    private   RefreshListView listView;

    /**
     * Pages count from 1; page 1 replaces the list contents and later pages append to it.
     */
    private int pageIndex=1;
    private int pageSize=20;
    /**
     * Stays true while another page may exist; LoadData sets it false when a reply has fewer than
     * pageSize rows or no rows array.
     */
    public  boolean  bMore=true;
    int Max=0;
    /**
     * Set by refresh and load-more and cleared by the item click handler, so the first click after
     * a load only resets the adapter's click mode.
     */
    private boolean isRefresh=false;
    private Button mBtnConfirm;
    private WheelView mViewProvince;
    private MinezijilvAdapter adapter;
    /**
     * Row list shared with the adapter; each map holds the keys Operatetype, Flow, Dates,
     * Paidmort, Money and Describes.
     */
    private List<Map<String,String>> lists=new ArrayList<Map<String,String>>();
    private List<String> changetypes=new ArrayList<String>();
    private View nomsg;
    private RelativeLayout reLayout;
    private Button but;
    /**
     * Filter label sent with each request; it is empty until a wheel item is selected and is
     * cleared again each time the popup opens.
     */
    private String type="";
    @Override
    public int bindLayout() {
        return  R.layout.mine_zijin;
    }

    @Override
    public void initView(View view) {

        //显示无数据布局
        nomsg=Nomsg.getmsg(this);
        listView= (RefreshListView) findViewById(R.id.mine_zijin_lv);
        findViewById(R.id.zijin_select).setOnClickListener(this);//筛选

        reLayout = (RelativeLayout) findViewById(R.id.reLayout);
        but = (Button) findViewById(R.id.but);
        // The no-network banner's button opens the system Wi-Fi settings screen.
        but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(
                        android.provider.Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
            }
        });

        LinearLayout backLayout= (LinearLayout) findViewById(R.id.turn_back);
        lists.clear();
        // The adapter is created before LoadData starts, because the response callback writes to
        // it and notifies it.
        adapter=new MinezijilvAdapter(this, lists);
        adapter.setIsClick(false);
        LoadData(pageIndex, pageSize);

        listView.setAdapter(adapter);

        listView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down resets paging to page 1 with bMore on, so the reply replaces the rows
                // instead of appending to them.
                isRefresh=true;
                pageSize=20;
                pageIndex=1;
                bMore=true;
                LoadData(pageIndex, pageSize);
            }

            @Override
            public void onLoadMoring() {
                // Only moves to the next page while bMore holds; otherwise it just ends the
                // loading indicator so the footer does not stay in its loading state.
                if (bMore){
                    pageIndex++;
                    LoadData(pageIndex, pageSize);
                    isRefresh=true;


                }
                else {
                    listView.onRefreshFinish();
                }
            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int arg2, long arg3) {
                // Without a pending refresh a click only redraws the rows; after one it turns off
                // the adapter's click mode and clears the flag.
                if (!isRefresh){
                    adapter.notifyDataSetChanged();
                }
                else {
                    adapter.setIsClick(false);
                    isRefresh=false;
                }



            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        for (int i = 0; i < types.length; i++) {
            changetypes.add(types[i]);
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The no-network banner is hidden once the network is back,
        // and shown again while it is down.
        if (reLayout.getVisibility()==View.VISIBLE&&MyApplication.isNetworkReady()){
            reLayout.setVisibility(View.GONE);
        }
        else if (!MyApplication.isNetworkReady()){
            reLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The parameters shadow the fields of the same names, so the callback works with the page
     * values captured when this call was made.
     */
    private  void LoadData(final int pageIndex,final int pageSize) {

        // Page number and size are sent as decimal strings; type is sent as stored, which is empty
        // when no filter was chosen.
        String  requestStr = ToolCoreRequest.requestFundRecordList(MyApplication.getUserKey(), MyApplication.getUserName(), type,pageIndex+"",pageSize+"");

        NewHttpUtil.getInstance().post("https://api.fund-service.example/API/WebAPI/CoreService", requestStr, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                try {
                    JSONObject json = new JSONObject(responseInfo.result);

                    String ret = json.getString("Result");

                    // Result is compared as the string "true"; any other value takes the error
                    // branch, which toasts the reply's Msg.
                    if (ret.equals("true")) {

                        String msg = json.get("Data").toString();
                        Log.e("oooooooooooMinetouzitb", msg);
                        JSONObject  object=json.getJSONObject("Data");
                        JSONArray temparr=object.optJSONArray("rows");
                        adapter.setMsgvisible(false);
                        // The first page empties lists before the new rows are added, so a refresh
                        // or a new filter replaces the old rows.
                        if (1==pageIndex){
                            if (!lists.isEmpty()){
                                lists.clear();
                            }
                        }
                            // With pageSize 20, a reply of 7 rows gives 20 > 7, so bMore becomes
                            // false and the adapter shows its end message; a full reply of 20 rows
                            // leaves bMore unchanged. A reply with no rows array is treated the
                            // same as a short page.
                            if (temparr!=null&& pageSize>temparr.length()){
                                adapter.setMsgvisible(true);
                                bMore=false;

                            }
                             else  if (temparr==null){
                                adapter.setMsgvisible(true);
                                bMore=false;
                            }
                        final  List<Map<String,String>> msgList= new ArrayList<Map<String,String>>();
                        // The empty-state footer is removed before each result and added back only
                        // when page 1 has no rows, so it is never added twice.
                        listView.removeFooterView(nomsg);
                        if (temparr!=null&&temparr.length()>0){
                            Map<String,String> temmap=null;
                            for (int i = 0;i<temparr.length();i++){
                                // Each row gets its own map, and optString puts an empty string
                                // for any field the row lacks.
                                temmap=new HashMap<String,String>();
                                JSONObject  temp=temparr.getJSONObject(i);
                                temp.optString("BorrowTitle");

                                temmap.put("Operatetype", temp.optString("Operatetype"));
                                temmap.put("Flow", temp.optString("Flow"));
                                temmap.put("Dates", temp.optString("Dates"));
                                temmap.put("Paidmort", temp.optString("Paidmort"));
                                temmap.put("Money", temp.optString("Money"));
                                temmap.put("Describes", temp.optString("Describes"));
                                msgList.add(temmap);
                                Log.e("oooooooooootemp", temp.optString("BorrowTitle"));
                            }
                        }
                        else if (pageIndex==1)
                        {
                            // An empty first page turns off item clicks and shows the empty-state
                            // view as a list footer.
                            listView.setOnItemClickListener(null);
                            listView.addFooterView(nomsg);

                        }
                        if (!msgList.isEmpty()){
                            lists.addAll(msgList);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    else {
                        listView.onRefreshFinish();
                        String err = json.get("Msg").toString();
                        ToolAlert.toastShort(err);
                    }

                    // onRefreshFinish is reached on every path, including a JSON parse failure, so
                    // the indicator always stops.
                    listView.onRefreshFinish();
                } catch (JSONException e) {
                    listView.onRefreshFinish();
                    e.printStackTrace();
                }
                listView.onRefreshFinish();
            }


            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure only ends the indicator and leaves the rows, page index and
                // bMore as they were.
                listView.onRefreshFinish();

            }
        });



    }



    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }
    @Override
    public void onClick(View v) {
        showPopwindow();
    }

    TextView typetextView;
    private void showPopwindow() {
        // Clearing type here means confirming without moving the wheel sends an empty filter.
        type = "";
        // The popup is anchored to the activity's root content view.
        View parent = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View popView = View.inflate(this, R.layout.mine_shezi_bank_name, null);
        // setUpViews must run first, because setUpListener and setUpData both use the wheel it
        // binds.
        setUpViews (popView);
        setUpListener();
        setUpData();

        Button btnCancel = (Button) popView.findViewById(R.id.button1);
        Button btnSure = (Button) popView.findViewById(R.id.button2);

        typetextView= (TextView) popView.findViewById(R.id.bank_type);
        typetextView.setText("选择筛选类型");
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        // The popup is sized to the full screen; being focusable, it takes touches and the back
        // key, and touches outside it do not close it.
        final PopupWindow popWindow = new PopupWindow(popView, width, height);

        popWindow.setAnimationStyle(R.style.AnimBottom);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });


    btnSure.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Confirming drops the old rows, resets paging to page 1 with bMore on, and reloads
            // with the type chosen on the wheel.
            adapter.removeAll();
            adapter.setisTypechange(true);
            // a new filter starts again from the first page
            pageIndex=1;
            bMore=true;
            LoadData(pageIndex, pageSize);
            popWindow.dismiss();




        }
    });
        // A translucent black ARGB colour used as the popup's background.
        ColorDrawable dw = new ColorDrawable(0x30000000);

        popWindow.setBackgroundDrawable(dw);

        popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
}



    private void setUpViews(View popView) {
        mViewProvince = (WheelView) popView.findViewById(R.id.mine_shezi_bank_filter);

    }
    private void setUpListener() {
        mViewProvince.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // The wheel reports the label itself, which is stored as the request type without
                // change.
                type=item;

            }
        });
    }
    private void setUpData(){
        // The wheel starts at index 0, the first label in types.
        mViewProvince.setOffset(2);
        mViewProvince.setSeletion(0);
        mViewProvince.setItems(Arrays.asList(types));
    }
    /**
     * Filter labels in the order the wheel shows them.
     */
    public static final String[] types = new String[] { "不限制",
            "线上充值", "提现", "提现手续费", "投标成功", "债权转让",
            "债权转让手续费", "还款", "收款", "打款", "垫付",
            "获取标额","投标奖励","加息奖励","扣除VIP会费","投资券","扣除充值手续费","借款创建费用","管理员修改","管理员修改New","积分返现","推荐会员奖励","推荐会员奖励_外部","回款续投奖励","现金红包"};
}
