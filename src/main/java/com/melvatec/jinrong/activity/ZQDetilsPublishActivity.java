/*
 * Lets the user offer a held loan share for transfer by entering a rate and an amount. On opening,
 * it posts the borrowId and bId extras to fetch the title and a day count. Every edit of the rate
 * field posts a valuation request, and the reply fills in the computed value and rate. The submit
 * button validates the input and posts the publish request. borrowId and bId are read once in
 * initView and reused by every later request, and a successful publish shows a modal dialog whose
 * confirm button closes the screen.
 */
package com.melvatec.jinrong.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.base.BaseActivity;
import com.melvatec.jinrong.utils.NewHttpUtil;
import com.melvatec.jinrong.utils.ToolAlert;
import com.melvatec.jinrong.utils.ToolCoreRequest;
import com.melvatec.jinrong.utils.ToolString;
import com.melvatec.jinrong.widget.ClearEditText;

import org.json.JSONException;
import org.json.JSONObject;

public class ZQDetilsPublishActivity extends BaseActivity {
    TextView item1, item3,item4,item6;
    ClearEditText edRate,edMonney;
    /**
     * title is set from the first response. borrowId and bId come from the Intent and are sent
     * with the valuation and publish requests.
     */
    private String borrowId,bId,title;
    @Override
    public int bindLayout() {
        return R.layout.zq_detail_zr_activity;
    }

    @Override
    public void initView(View view) {
        LinearLayout layout = (LinearLayout) findViewById(R.id.turn_back);
        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        item1 = (TextView) findViewById(R.id.item1);
        edRate= (ClearEditText) findViewById(R.id.item2);
        // watcher is a field initializer, so it already exists when initView runs and can be
        // attached here.
        edRate.addTextChangedListener(watcher);
        edRate.setOFF(true);
        item3 = (TextView) findViewById(R.id.item3);
        item4 = (TextView) findViewById(R.id.item4);
        edMonney = (ClearEditText) findViewById(R.id.item5);
        edMonney.setOFF(true);
        item6 = (TextView) findViewById(R.id.item6);

        Button butLeft = (Button) findViewById(R.id.but_zq);
        butLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checks run in this order: empty rate, empty amount, then amount under 100. For
                // example, "99.5" is rejected, while "100" is submitted; a non-number such as a lone
                // "." counts as under 100.
                float amount;
                try {
                    amount = Float.valueOf(edMonney.getText().toString());
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                if (edRate.getText().toString().length()==0){
                    ToolAlert.toastShort("请输入转让利率%");
                }else if (edMonney.getText().toString().length()==0){
                    ToolAlert.toastShort("请输入转让金额");
                }else if(amount<100){
                    ToolAlert.toastShort("债权转让不能低于100元！");
                }else{
                    getPublishCreditor(edRate.getText().toString(),edMonney.getText().toString());
                }
            }
        });

        // Both ids must be set before any request is built. Typing can only begin after initView
        // returns, so the watcher always sees them filled.
        borrowId = getIntent().getStringExtra("borrowId");
        bId= getIntent().getStringExtra("bId");
        //提交第一次信息
        String str = ToolCoreRequest.requestGetPublishCreditorParam(MyApplication.getUserKey(), MyApplication.getUserName(),borrowId, bId);
        // Only the title and the day count, with a "天" suffix, are shown from this reply. A
        // network failure leaves both blank with no message.
        NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/CoreService", str, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject json = new JSONObject(responseInfo.result);
                    if (json.getString("Result").equals("true")) {
                        title=json.getJSONObject("Data").optString("title");
                        item1.setText(json.getJSONObject("Data").optString("title"));
                        item6.setText(json.getJSONObject("Data").optString("showDays")+"天");
                    } else {
                        String err = json.get("Msg").toString();
                        ToolAlert.toastShort(err);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
            }
        });

    }


    private TextWatcher watcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        // This fires after each edit, so typing "12" sends one request for "1" and another for
        // "12", and item3 and item4 show whichever reply arrives last. Clearing the field sends
        // nothing and leaves the previous values.
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {


            String context = edRate.getText().toString();
            if (context.length() > 0) {
                getRata(context);
            }
        }

    };

//    计算债权价值金额

    private void getRata(String yearRate) {
        // The rate text is sent exactly as typed, without parsing, together with bId.
        String value = ToolCoreRequest.requestGetCreditorRate(MyApplication.getUserKey(), MyApplication.getUserName(), yearRate,bId);
        NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/CoreService", value, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject json = new JSONObject(responseInfo.result);
                    if (json.getString("Result").equals("true")) {
                        // Only a "true" Result updates the fields. A "false" Result or a network
                        // failure leaves the previous values and shows no message.
                        item3.setText("￥"+ToolString.formatMoney(json.getJSONObject("Data").optString("CreditorMoney")));
                        item4.setText(ToolString.formatMoney(json.getJSONObject("Data").optString("Rate"))+"%");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
            }
        });
    }
//申请债权转让结果
    private void getPublishCreditor(String yearRate,String creditorMoney) {
        // Both inputs are sent as the raw strings that passed validation, together with both ids.
        String value = ToolCoreRequest.requestPublishCreditor(MyApplication.getUserKey(), MyApplication.getUserName(), yearRate,bId,borrowId,creditorMoney);
        NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/CoreService", value, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject json = new JSONObject(responseInfo.result);
                    // Msg is read before Result is checked because both outcomes display it. If
                    // Msg is missing, the JSONException skips both the dialog and the toast.
                    String msg = json.get("Msg").toString();
                    if (json.getString("Result").equals("true")) {
                        Dialog customDialog= new MysDialog(ZQDetilsPublishActivity.this, msg);
                       customDialog.show();
                    } else {
                        ToolAlert.toastShort(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToolAlert.toastShort("请求数据失败！");
            }
        });
    }

    /**
     * Confirmation dialog for a successful publish. Building it also clears both input fields. It
     * cannot be cancelled, so its sure button is the only way out, and that button closes the
     * activity too.
     */
    private class MysDialog extends Dialog implements View.OnClickListener {
        TextView tv;
        public MysDialog(Context context, String message) {
            super(context, R.style.signin_dialog_style);
            setContentView(R.layout.delsdialog);
            tv = (TextView) findViewById(R.id.dels_msg);
            tv.setText(message);
            // The context is cast to Activity, so the caller must pass an activity, as
            // getPublishCreditor does.
            settingDialogPostion((Activity) context);
            findViewById(R.id.sure).setOnClickListener(this);
            // Emptying edRate fires the watcher with empty text, which sends no valuation request
            // because of its length check.
            edMonney.setText(null);
            edRate.setText(null);
            setCancelable(false);
        }
        public void settingDialogPostion(Activity context) {
            Window dialogWindow = getWindow();
            WindowManager m = context.getWindowManager();
            dialogWindow.setBackgroundDrawableResource(R.color.transparent3);
            Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
            WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            // On a 1080x1920 display the dialog is 756 wide at x 162, which centres it
            // horizontally because gravity is LEFT|TOP. Its y is 1920*1/3 - 50 = 590.
            p.width = (int) (d.getWidth() * 0.7); // 宽度为屏幕的0.7
            p.x = (int) (d.getWidth() * 0.15);
            p.y = d.getHeight() * 1 / 3 - 50;
            p.alpha = 1.0f; // 设置本身透明度
            dialogWindow.setGravity(Gravity.LEFT | Gravity.TOP);
            dialogWindow.setAttributes(p);
        }
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.sure:
                    dismiss();
                    // Closing the dialog and then the activity ends the publish flow in one tap.
                    finish();
                    break;
            }
        }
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
}
