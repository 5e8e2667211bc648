/*
 * Runs the withdrawal screen. On creation it chains three requests: it checks real-name status,
 * then whether a bank account is bound, then fetches the withdrawable amounts. The chain stops at
 * the first failed check with a dialog that sends the user off to fix it. Each resume re-fetches
 * the amounts through refresh, which also stores the upper bound used to validate input.
 * Submitting checks the entered amount and trade password locally and posts the withdrawal; on
 * success, next reloads the amounts, clears both fields and opens the history screen. The title
 * field is shared with the inner dialog, whose constructor assigns it, so its text can only be set
 * after a dialog is built.
 */
package com.melvatec.jinrong.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.melvatec.jinrong.utils.ToolLog;
import com.melvatec.jinrong.utils.ToolString;
import com.melvatec.jinrong.utils.ToolUserRequest;
import com.melvatec.jinrong.widget.ClearEditText;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as click listener for its own back, submit and history views, dispatching on view id
 * in onClick.
 */
public class Withdrawals extends BaseActivity implements View.OnClickListener {
    /**
     * 可提取金额：
     */
    private TextView edt_CanWithdrawAmt;

    /**
     * Shows the FeeMoneyPool value from the withdrawable-cash response, prefixed with ￥ and passed
     * through ToolString.setBigDecimal.
     */
    TextView FeeMoneyPool;

    /**
     * Shows the SecondRepayPool value from the same response, formatted the same way as
     * FeeMoneyPool.
     */
    TextView SecondRepayPool;
    /**
     * 最大可提现
     */
    private BigDecimal moneyMax = null;
    /**
     * 用户可提现金额
     */
    private String moneystr = "";
    /**
     * 提现金额
     */
    private ClearEditText withdrawmoneyEditText;
    /**
     * 交易密码
     */
    private ClearEditText operatePassEditText;

    private TextView card_no;

    private Button btnTixian;

    /**
     * Points at the text view inside whichever MysDialog was constructed last; it stays null until
     * a dialog constructor assigns it.
     */
    private TextView title;

    /**
     * Made visible in initview and hidden again once the startup amounts arrive or any startup
     * request fails.
     */
    RelativeLayout viewLayout;

    private ImageView bankimg;

    @Override
    public int bindLayout() {
        return R.layout.tixian;
    }

    /**
     * Looks up views, then runs the startup check chain; each later request is sent only from
     * inside the previous success callback, so they always run in order.
     */
    @Override
    public void initView(View contextView) {
        initview();
        // Step one asks the user service for real-name info; the bank request below is sent only
        // when this answer has Result "true".
        String realamerequest = ToolUserRequest.requestIsUserRealNameInfo(MyApplication.getUserKey(), MyApplication.getUserName());
        NewHttpUtil.getInstance().post("https://api.finance.example/API/WebAPI/UserService", realamerequest, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                JSONObject object;
                try {
                    object = new JSONObject(responseInfo.result);
                    // Result is compared as text, so any value other than "true" routes to the
                    // real-name dialog.
                    if (object.getString("Result").equals("true")) {
                        // Caches the verified real name and ID card number in MyApplication for
                        // use by other screens.
                        MyApplication.setName(object.getJSONObject("Data").optString("RealName"));
                        MyApplication.setIdcard(object.getJSONObject("Data").optString("CardNo"));
                        // Step two asks the core service for the bound bank account.
                        String bankrequest = ToolCoreRequest.requestIsBankAccoun(MyApplication.getUserKey(), MyApplication.getUserName());
                        NewHttpUtil.getInstance().post("https://api.finance.example/API/WebAPI/CoreService", bankrequest, new RequestCallBack<String>() {
                            @Override
                            public void onSuccess(ResponseInfo<String> responseInfo) {
                                JSONObject object;
                                try {
                                    object = new JSONObject(responseInfo.result);
                                    if (object.getString("Result").equals("true")) {
                                        // optString yields the text "null" when Account holds JSON
                                        // null, and that case counts as no card bound; a missing
                                        // Account gives an empty string and takes the else branch
                                        // instead.
                                        if (object.getJSONObject("Data").optString("Account").equalsIgnoreCase("null")) {
                                            // The dialog must be built before title.setText
                                            // because its constructor assigns title; the true flag
                                            // makes its confirm button open the bank-binding
                                            // screen.
                                            new MysDialog(Withdrawals.this,true).show();
                                            title.setText("请先绑定银行卡");
                                        } else {
                                            // The account number goes through
                                            // ToolString.formatBankidcard before display, and the
                                            // bank logo is picked from the bank name.
                                            card_no.setText(ToolString.formatBankidcard(object
                                                    .getJSONObject("Data").optString(
                                                            "Account")));
                                            bankimg.setImageResource(toBankIcon(object.getJSONObject("Data").optString("BankName")));
                                            // Step three loads the withdrawable amounts; unlike
                                            // refresh, this pass does not set moneyMax.
                                            String str = ToolCoreRequest.requestIsWithdrawCash(MyApplication.getUserKey(), MyApplication.getUserName());
                                            NewHttpUtil.getInstance().post("https://api.finance.example/API/WebAPI/CoreService", str, new RequestCallBack<String>() {
                                                @Override
                                                public void onSuccess(ResponseInfo<String> responseInfo) {
                                                    JSONObject object;
                                                    try {
                                                        object = new JSONObject(responseInfo.result);
                                                        ToolLog.logE(object.toString());
                                                        if (object.getString("Result").equals("true")) {
                                                            JSONObject rsdata = object.getJSONObject("Data");
                                                            edt_CanWithdrawAmt.setText("￥"
                                                                    + rsdata.optString("CanWithdrawAmt"));
                                                            withdrawmoneyEditText.setHint("本次最多可提现￥"
                                                                    + rsdata.optString("CanWithdrawAmt"));

                                                            FeeMoneyPool.setText("￥"
                                                                    + ToolString
                                                                    .setBigDecimal(rsdata.optString("FeeMoneyPool")));
                                                            SecondRepayPool.setText("￥"
                                                                    + ToolString
                                                                    .setBigDecimal(rsdata
                                                                            .optString("SecondRepayPool")));

                                                            edt_CanWithdrawAmt.setText("￥"
                                                                    + rsdata.optString("CanWithdrawAmt"));
                                                            withdrawmoneyEditText.setHint("本次最多可提现￥"
                                                                    + rsdata.optString("CanWithdrawAmt"));
                                                            // The history link only becomes clickable here,
                                                            // after the amounts have loaded successfully.
                                                            findViewById(R.id.with_history).setOnClickListener(Withdrawals.this);
                                                            viewLayout.setVisibility(View.GONE);
                                                        }

                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }

                                                }

                                                @Override
                                                public void onFailure(HttpException error, String msg) {
                                                    // Any failed request in the chain hides the layout
                                                    // and shows the same toast.
                                                    viewLayout.setVisibility(View.GONE);
                                                    ToolAlert.toastShort("请求数据失败！");
                                                }
                                            });
                                        }

                                    } else {
                                        new MysDialog(Withdrawals.this,true).show();
                                        title.setText("请先绑定银行卡");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onFailure(HttpException error, String msg) {
                                viewLayout.setVisibility(View.GONE);
                                ToolAlert.toastShort("请求数据失败！");
                            }
                        });

                    } else {
                        // The one-argument constructor leaves is_Bank false, so confirming opens
                        // the real-name screen rather than bank binding.
                        new MysDialog(Withdrawals.this).show();
                        title.setText("请先实名认证");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                viewLayout.setVisibility(View.GONE);
                ToolAlert.toastShort("请求数据失败！");
            }
        });

    }

    @Override
    public void doBusiness(Context mContext) {
    }

    /**
     * Re-reads the amounts on every resume, so moneyMax follows the latest server value after
     * returning from other screens.
     */
    @Override
    public void resume() {
        refresh();

    }

    @Override
    public void destroy() {
    }


    /**
     * Binds the views and listeners; initView calls this before any request, so the callbacks
     * always find these fields set.
     */
    private void initview() {
        viewLayout = (RelativeLayout) findViewById(R.id.laout);
        viewLayout.setVisibility(View.VISIBLE);
        card_no = (TextView) findViewById(R.id.tixian_card);
        bankimg = (ImageView) findViewById(R.id.imageView1);
        edt_CanWithdrawAmt = (TextView) findViewById(R.id.edt_CanWithdrawAmt);
        withdrawmoneyEditText = (ClearEditText) findViewById(R.id.withdraw_money);
        withdrawmoneyEditText.setOFF(true);
        FeeMoneyPool = (TextView) findViewById(R.id.FeeMoneyPool);
        SecondRepayPool = (TextView) findViewById(R.id.SecondRepayPool);
        operatePassEditText = (ClearEditText) findViewById(R.id.withdraw_operate_pass);
        btnTixian = (Button) findViewById(R.id.button1);
        btnTixian.setOnClickListener(this);
        findViewById(R.id.turn_back).setOnClickListener(this);


    }

    /**
     * Back closes the screen, button1 validates and submits a withdrawal, and with_history opens
     * the history list.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.turn_back:
                finish();
                break;
            case R.id.button1:
                boolean bError = false;
                // The submit button is disabled at once to block repeated taps; it is re-enabled
                // either by the bError block below or by the request callbacks.
                btnTixian.setClickable(false);
                btnTixian.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape4));

                // A blank entry or a lone "." is rejected before it reaches the BigDecimal parse.
                if (!ToolString.isNoBlankAndNoNull(withdrawmoneyEditText.getText().toString()) || withdrawmoneyEditText.getText().toString().equals(".")) {
                    bError = true;
                    ToolAlert.toastShort("请输入有效金额！");
                    ToolAlert.getFocusable(this, withdrawmoneyEditText);

                } else {
                    BigDecimal money = new BigDecimal(withdrawmoneyEditText.getText().toString());
                    // moneyMax is null until refresh succeeds, and the upper bound is skipped
                    // until then. BigDecimal.compareTo returns exactly 1 when greater and ignores
                    // scale, so with moneyMax 500, an entry of 500.01 fails while 500.00 passes.
                    if (moneyMax != null && 1 == money.compareTo(moneyMax)) {
                        bError = true;
                        ToolAlert.toastShort("当前可提现金额" + moneyMax + "元！");
                        ToolAlert.getFocusable(this, withdrawmoneyEditText);
                    } else if (-1 == money.compareTo(new BigDecimal(100))) {
                        bError = true;
                        ToolAlert.toastShort("提现每笔最低为100元！");
                        ToolAlert.getFocusable(this, withdrawmoneyEditText);
                    } else if (!ToolString.isNoBlankAndNoNull(operatePassEditText.getText().toString())) {
                        bError = true;
                        ToolAlert.toastShort("请输入交易密码");
                        ToolAlert.getFocusable(this, operatePassEditText);

                    } else {
                        // The amount is sent as the typed text, not the parsed BigDecimal.
                        String TixianRequest = ToolCoreRequest.requestSubmitCarrayMoney(MyApplication.getUserKey(), MyApplication.getUserName(), withdrawmoneyEditText.getText().toString(),
                                operatePassEditText.getText().toString());
                        NewHttpUtil.getInstance().post("https://api.finance.example/API/WebAPI/CoreService", TixianRequest, new RequestCallBack<String>() {
                            @Override
                            public void onSuccess(ResponseInfo<String> responseInfo) {
                                JSONObject object;
                                try {
                                    object = new JSONObject(responseInfo.result);
                                    ToolLog.logE(object.toString());
                                    // The button is restored before Result is checked, so it comes
                                    // back for both accepted and refused withdrawals.
                                    btnTixian.setClickable(true);
                                    btnTixian.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape1));
                                    if (object.getString("Result").equals("true")) {
                                        String data = object.get("Data").toString();
                                        ToolLog.logE(data);
                                        ToolAlert.toastShort(object.get("Msg").toString());
                                        // On success the server's Msg is toasted and next
                                        // refreshes the amounts and moves to history.
                                        next();

                                    } else {
                                        // On refusal the server's Msg is shown as the error text.
                                        String err = object.get("Msg").toString();
                                        ToolAlert.toastShort(err);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(HttpException error, String msg) {
                                btnTixian.setClickable(true);
                                btnTixian.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape1));
                                ToolAlert.toastShort("请求数据失败！");
                            }
                        });

                    }
                }
                // Only validation failures set bError; the network path restores the button in its
                // callbacks instead.
                if (bError) {
                    btnTixian.setClickable(true);
                    btnTixian.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape1));
                }
                break;
            // This case is reachable only after initView registers the listener on a successful
            // amount load.
            case R.id.with_history:
                Intent Ih = new Intent(Withdrawals.this, WithdrawalsHistory.class);
                startActivity(Ih);
                break;
        }

    }

    /**
     * Reloads the amounts after a successful withdrawal, resets the form and opens the history
     * screen; a failed request does nothing.
     */
    private void next() {
        String str = ToolCoreRequest.requestIsWithdrawCash(MyApplication.getUserKey(), MyApplication.getUserName());
        NewHttpUtil.getInstance().post("https://api.finance.example/API/WebAPI/CoreService", str, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                JSONObject object;
                try {
                    object = new JSONObject(responseInfo.result);
                    if (object.getString("Result").equals("true")) {
                        JSONObject rsdata = object.getJSONObject("Data");
                        // optLong truncates the amount to whole units and Float.toString adds a
                        // decimal, so 1234.56 shows as 1234.0, without the ￥ prefix used
                        // elsewhere.
                        edt_CanWithdrawAmt.setText(Float.toString(rsdata.optLong("CanWithdrawAmt")));
                        withdrawmoneyEditText.setHint("本次最多可提现￥"
                                + Float.toString(rsdata.optLong("CanWithdrawAmt")));
                        // Both inputs are cleared so the next withdrawal starts from an empty
                        // form.
                        withdrawmoneyEditText.setText("");
                        operatePassEditText.setText("");
                        // History opens only when this reload succeeds; with Result not "true" the
                        // user stays on the filled-in form.
                        Intent intent = new Intent(Withdrawals.this, WithdrawalsHistory.class);
                        startActivity(intent);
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

    /**
     * 获取用户奖励金额和可提现金额
     */
    private void refresh() {
        // Besides updating the labels, this is the only place moneyMax is set, and onClick uses it
        // as the upper bound.
        String str = ToolCoreRequest.requestIsWithdrawCash(MyApplication.getUserKey(), MyApplication.getUserName());
        NewHttpUtil.getInstance().post("https://api.finance.example/API/WebAPI/CoreService", str, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                JSONObject object;
                try {
                    object = new JSONObject(responseInfo.result);
                    ToolLog.logE(object.toString());
                    if (object.getString("Result").equals("true")) {
                        JSONObject rsdata = object.getJSONObject("Data");
                        edt_CanWithdrawAmt.setText("￥"
                                + rsdata.optString("CanWithdrawAmt"));
                        withdrawmoneyEditText.setHint("本次最多可提现￥"
                                + rsdata.optString("CanWithdrawAmt"));
                        // moneyMax parses the same CanWithdrawAmt text shown in the label, so the
                        // limit the user sees and the limit enforced match; moneystr keeps the raw
                        // text.
                        moneyMax = new BigDecimal(rsdata.optString("CanWithdrawAmt"));
                        moneystr = rsdata.optString("CanWithdrawAmt");

                        FeeMoneyPool.setText("￥" + ToolString.setBigDecimal(rsdata.optString("FeeMoneyPool")));
                        SecondRepayPool.setText("￥" + ToolString.setBigDecimal(rsdata.optString("SecondRepayPool")));
                    } else {
                        // On a refusal, Msg is read but not shown, and moneyMax keeps its previous
                        // value (null on first load).
                        object.get("Msg").toString();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A network failure leaves the labels and moneyMax as they were.
            @Override
            public void onFailure(HttpException error, String msg) {

            }
        });

    }

    /**
     * 根据银行名字来映射对应的银行图片
     *
     * @param bankname 银行名字
     * @return 银行图片资源，未知银行返回0
     */
    private int toBankIcon(String bankname) {
        // Matching is on the exact full bank name, checked top to bottom; any name not listed,
        // including an empty one, falls through to 0.
        if (bankname.equals("交通银行"))
            return R.drawable.bankcommbank;
        if (bankname.equals("中国农业银行"))
            return R.drawable.nongyebank;
        if (bankname.equals("中国工商银行"))
            return R.drawable.icbc;
        if (bankname.equals("中国建设银行"))
            return R.drawable.ccbbank;
        if (bankname.equals("中国民生银行"))
            return R.drawable.minshenbank;
        if (bankname.equals("光大银行"))
            return R.drawable.cebbank;
        if (bankname.equals("中国邮政储蓄银行"))
            return R.drawable.postalbank;
        if (bankname.equals("招商银行"))
            return R.drawable.cmbchinabank;
        if (bankname.equals("华夏银行"))
            return R.drawable.huaxiabank;
        if (bankname.equals("兴业银行"))
            return R.drawable.xinyebank;
        if (bankname.equals("青岛银行"))
            return R.drawable.qingdaobank;
        if (bankname.equals("广东发展银行"))
            return R.drawable.cgbbank;
        if (bankname.equals("平安银行"))
            return R.drawable.pinganbank;
        if (bankname.equals("北京银行"))
            return R.drawable.beijingbank;
        if (bankname.equals("上海农村商业银行"))
            return R.drawable.shanghaivillagebank;
        if (bankname.equals("上海银行"))
            return R.drawable.shanghaibank;
        if (bankname.equals("渤海银行"))
            return R.drawable.bohaibank;
        if (bankname.equals("宁波银行"))
            return R.drawable.nibobank;
        if (bankname.equals("中国银行"))
            return R.drawable.bankofchina;
        if (bankname.equals("中信银行"))
            return R.drawable.zhongxinbank;
        else {
            return 0;
        }
    }

    /**
     * Blocking prompt shown when the user must first verify their real name or bind a card; both
     * buttons finish the withdrawal screen.
     */
    private class MysDialog extends Dialog implements View.OnClickListener {

        private Button sure, cancel;
        private boolean is_Bank;


        /**
         * Real-name variant: is_Bank is false, so confirming opens the verification screen.
         */
        public MysDialog(Context context) {
            super(context, R.style.signin_dialog_style);
            setContentView(R.layout.mydialog_bank);
            // Assigns the outer activity's title field to this dialog's text view, which is why
            // callers set the text only after construction.
            title = (TextView) findViewById(R.id.textView2);
            // The context is cast to Activity; every call site passes Withdrawals.this.
            settingDialogPostion((Activity) context);

            sure = (Button) findViewById(R.id.sure);
            cancel = (Button) findViewById(R.id.cancel);
            sure.setOnClickListener(this);
            cancel.setOnClickListener(this);
            is_Bank = false;
            // Back and outside taps cannot dismiss it, so the user must choose one of the two
            // buttons.
            setCancelable(false);
        }


        /**
         * Bank variant: the flag decides which screen the confirm button opens.
         */
        public MysDialog(Context context, boolean is_Bank) {
            super(context, R.style.signin_dialog_style);
            setContentView(R.layout.mydialog_bank);
            title = (TextView) findViewById(R.id.textView2);
            settingDialogPostion((Activity) context);
            sure = (Button) findViewById(R.id.sure);
            cancel = (Button) findViewById(R.id.cancel);
            sure.setOnClickListener(this);
            cancel.setOnClickListener(this);
            this.is_Bank = is_Bank;
            setCancelable(false);
        }

        /**
         * Sizes the dialog to 70% of screen width and places it with top-left gravity. An x offset
         * of 15% leaves equal margins; on a 1080-pixel-wide screen that gives width 756 and x 162.
         */
        @SuppressLint("RtlHardcoded")
        public void settingDialogPostion(Activity activity) {
            Window dialogWindow = getWindow();
            WindowManager m = activity.getWindowManager();
            dialogWindow.setBackgroundDrawableResource(R.color.transparent3);
            Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
            WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            p.width = (int) (d.getWidth() * 0.7); // 设置对话框的宽度
            p.x = (int) (d.getWidth() * 0.15); // 设置对话框的X坐标
            // Integer arithmetic: on a 1920-pixel-high screen y is 1920/3 - 50 = 590 pixels from
            // the top.
            p.y = (1 * d.getHeight() / 3) - 50; // 设置对话框的Y坐标
            p.alpha = 1.0f; // 设置对话框的透光度（0-1）
            dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);
            dialogWindow.setAttributes(p);
        }

        @Override
        public void onClick(View arg0) {
            // The bank tag is set before the switch, so it is recorded for cancel as well as
            // confirm.
            MyApplication.setBanktag("Withdrawals");
            switch (arg0.getId()) {
                case R.id.sure:
                    if (is_Bank) {    //未绑定银行卡
                        startActivity(new Intent(Withdrawals.this, MineshezhibankRequestcode.class));
                    } else {    //未实名认证
                        startActivity(new Intent(Withdrawals.this, Mineshezianquanshiming.class));
                    }
                    // The withdrawal screen finishes in both branches, so returning from the
                    // opened screen does not land back on it; initView runs the checks again when
                    // it is next opened.
                    finish();
                    this.dismiss();
                    break;
                case R.id.cancel:
                    // Cancel also closes the withdrawal screen, since it cannot be used without
                    // verification or a bound card.
                    finish();
                    this.dismiss();
                    break;
            }
        }

    }

}
