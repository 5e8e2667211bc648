/*
 * Settings screen for the signed-in user: a list built from a fixed label array, where the tapped
 * row's adapter item id picks an action such as opening messages, security settings, notices, a
 * call prompt or the about page. The bank-card row chains two HTTP posts, first a real-name check
 * and then a bank-card lookup, and opens one of two bank screens depending on the replies. The
 * isfirstclick flag blocks a second bank-card request while one is running; the callbacks, the
 * real-name prompt dialog and its cancel button set it back to true. A separate button shows a
 * logout confirmation. One inner dialog class serves all three prompts, and its pos field decides
 * what the confirm button does.
 */
package com.melvatec.jinrong.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.adapter.MineshezilvAdapter;
import com.melvatec.jinrong.base.BaseActivity;
import com.melvatec.jinrong.fragment.child.MinesheziguanfangFragment;
import com.melvatec.jinrong.info.MinemesageActivity;
import com.melvatec.jinrong.utils.NewHttpUtil;
import com.melvatec.jinrong.utils.ToolCoreRequest;
import com.melvatec.jinrong.utils.ToolLog;
import com.melvatec.jinrong.utils.ToolString;
import com.melvatec.jinrong.utils.ToolUserRequest;
import com.melvatec.jinrong.utils.ToolUtits;
import com.melvatec.jinrong.widget.gesturelock.LockPatternUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Mineshezi extends BaseActivity implements View.OnClickListener {

    /**
     * Row labels in display order. The click switch has cases for ids 1, 2, 3, 5, 6 and 7 only, so
     * a row whose id is 0 or 4 (the empty labels here) does nothing when tapped.
     */
    final static String[] types = {"", "站内信", "银行卡", "安全中心", "", "最新公告", "联系我们",
            "关于示例金融"};
    private MineshezilvAdapter adapter;
    /**
     * Backing list handed to the adapter; doBusiness appends every label to it.
     */
    List<String> datas = new ArrayList<String>();
    /**
     * True when a bank-card check may start. It is set to false while the real-name and bank
     * requests are in flight so repeated taps do not fire parallel posts.
     */
    private boolean isfirstclick = true;

    @Override
    public int bindLayout() {
        return R.layout.mine_shezi;
    }

    @Override
    public void initView(View view) {

        // The only button wired here opens the logout confirmation through onClick below.
        this.findViewById(R.id.button1).setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Copies the labels one by one so the adapter gets the same order as types.
        for (int i = 0; i < types.length; i++) {
            datas.add(types[i]);
        }

        LinearLayout backLayout = (LinearLayout) findViewById(R.id.turn_back);
        ListView listView = (ListView) findViewById(R.id.mine_shezi_lv);
        adapter = new MineshezilvAdapter(this, datas);
        listView.setAdapter(adapter);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The adapter's item id, not the raw position, selects the action, so the switch
                // depends on how MineshezilvAdapter reports ids.
                int type = (int) adapter.getItemId(position);
                switch (type) {
                    case 1:
                        Intent intent = new Intent(Mineshezi.this,
                                MinemesageActivity.class);
                        intent.putExtra("Extra", "msg");
                        startActivity(intent);
                        break;

                    case 2:
                        // Only the first tap starts the request chain; later taps fall through to
                        // break until something resets the flag.
                        if (isfirstclick) {
                            isfirstclick = false;
                            //用户实名信息查询
                            String request = ToolUserRequest.requestIsUserRealNameInfo(
                                    MyApplication.getUserKey(),
                                    MyApplication.getUserName());
                            // Real-name lookup. A "true" Result stores RealName and continues to
                            // the bank lookup; any other Result shows the real-name prompt dialog.
                            NewHttpUtil.getInstance()
                                    .post("https://api.lending.example/API/WebAPI/UserService",
                                            request,
                                            new RequestCallBack<String>() {

                                                @Override
                                                public void onFailure(
                                                        HttpException arg0,
                                                        String arg1) {
                                                    // Clears the guard so the user can tap the row again
                                                    // after a network failure.
                                                    isfirstclick = true;
                                                    return;
                                                }

                                                @Override
                                                public void onSuccess(
                                                        ResponseInfo<String> arg0) {
                                                    try {
                                                        JSONObject json = new JSONObject(
                                                                arg0.result);
                                                        String result = json
                                                                .getString("Result");
                                                        if (result.equals("true")) {
                                                            json.get("Data").toString();
                                                            // optString yields an empty string when RealName is
                                                            // missing, so setName never receives null from here.
                                                            String name = json.getJSONObject("Data").optString("RealName");
                                                            MyApplication.setName(name);
                                                            IsBankAccoun();
                                                        }else{
                                                            // This one-argument dialog has pos 0, so confirming
                                                            // opens the real-name screen. Its constructor also
                                                            // resets isfirstclick, because the dialog is not yet
                                                            // showing when it runs.
                                                            new MysDialog(Mineshezi.this).show();
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }

                                                }
                                            });
                        }
                        break;
                    case 3:
                        Intent update_data = new Intent(Mineshezi.this,
                                Mineshezianquan.class);
                        // The extra "update_btn" is added only when a lock pattern exists;
                        // otherwise the security screen gets no such extra at all.
                        boolean ischange = MyApplication
                                .IsLockPattern(Mineshezi.this);
                        if (ischange) {
                            update_data.putExtra("update_btn", "true");
                        }
                        startActivity(update_data);
                        break;
                    case 5:
                        Intent intent1 = new Intent(Mineshezi.this,
                                MinesheziguanfangFragment.class);
                        startActivity(intent1);
                        break;
                    case 6:
                        // Position 1 relabels the confirm button as a call button and shows the
                        // number as the message; confirming places the call.
                        new MysDialog(Mineshezi.this, "400-000-0000", 1).show();
                        break;
                    case 7:
                        Intent intent2 = new Intent(Mineshezi.this,
                                MinesheziguanAbout.class);
                        startActivity(intent2);
                        break;
                }
            }
        });

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }

    /**
     * Second step of the bank-card chain, run only after a successful real-name check. It sends
     * the user to the card submission screen or the card details screen and clears isfirstclick on
     * each of those paths.
     */
    private void IsBankAccoun() {
        String request = ToolCoreRequest.requestIsBankAccoun(
                MyApplication.getUserKey(),
                MyApplication.getUserName());
        NewHttpUtil.getInstance().post("https://api.lending.example/API/WebAPI/CoreService",
                request, new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        isfirstclick = true;
                        return;
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        try {
                            JSONObject json = new JSONObject(arg0.result);
                            ToolLog.logE(json.toString());
                            String result = json.getString("Result");
                            if (result.equals("true")) {
                                JSONObject obj = json.getJSONObject("Data");
                                // Despite its name, isExist is true when BankName is absent or
                                // JSON null, meaning no card is on file, and that case goes to the
                                // submission screen.
                                boolean isExist = obj.isNull("BankName");
                                if (isExist) {
                                    //银行卡信息提交
                                    Intent it = new Intent(Mineshezi.this, MineshezhibankRequestcode.class);
                                    startActivity(it);
                                    isfirstclick = true;
                                } else {
                                    String Data = json.get("Data").toString();
                                    // Each field comes from Data through optString, so a missing
                                    // key is stored as an empty string rather than failing.
                                    String BacnkNamePeach = json.getJSONObject("Data").optString("BacnkNamePeach");
                                    String Account = json.getJSONObject("Data").optString("Account");
                                    String BankName = json.getJSONObject("Data").optString("BankName");

                                    MyApplication.setBankname(BankName);
                                    MyApplication.setBacnkNamePeach(BacnkNamePeach);
                                    // The account number is stored only after passing through
                                    // ToolString.formatBankidcard, so the details screen reads the
                                    // formatted form.
                                    MyApplication.setBanknum(ToolString.formatBankidcard(Account));
                                    Intent it = new Intent(Mineshezi.this, Mineshezhibankone.class);
                                    startActivity(it);
                                    isfirstclick = true;
                                }

                            } else {
                                // json.get throws JSONException when Msg is absent, which jumps to
                                // the catch and skips the navigation below.
                                String data = json.get("Msg").toString();
                                Intent it = new Intent(Mineshezi.this, MineshezhibankRequestcode.class);
                                startActivity(it);
                                isfirstclick = true;
                            }
                        } catch (JSONException e) {

                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Uses the title/message constructor, which fixes pos at 2, so confirming performs the
        // logout steps.
        new MysDialog(Mineshezi.this, "", " 退出登录？").show();
    }

    //自定义dialog.
    private class MysDialog extends Dialog implements View.OnClickListener {
        private Dialog dialog;
        /**
         * Action for the confirm button: 0 opens the real-name screen, 1 places the phone call,
         * and 2 logs out. Each constructor sets it.
         */
        private int pos = 0;
        private Context mContext;
        private Button sure;
        private Button cancel;
        private TextView t1;
        private TextView msgTV;

        public MysDialog(Context context) {
            super(context, R.style.signin_dialog_style);
            // At construction the dialog is never showing yet, so this always resets the bank-card
            // guard for the caller.
            if (!isShowing()) {
                isfirstclick = true;
            }
            this.mContext = context;
            setContentView(R.layout.mydialog_bank);
            // Casts the context to Activity, so this dialog must be built from an Activity
            // context.
            settingDialogPostion((Activity) context);

            sure = (Button) findViewById(R.id.sure);
            cancel = (Button) findViewById(R.id.cancel);
            sure.setOnClickListener(this);
            cancel.setOnClickListener(this);
            this.pos = 0;

            setCancelable(false);
        }

        /**
         * Only positions 1 and 2 blank the title view; any other value keeps the layout's title
         * text. The position is stored as pos, so it also chooses the confirm action.
         */
        public MysDialog(Context context, String msg, int position) {
            super(context, R.style.signin_dialog_style);
            setContentView(R.layout.mydialog_bank);
            this.mContext = context;
            settingDialogPostion((Activity) context);
            sure = (Button) findViewById(R.id.sure);
            cancel = (Button) findViewById(R.id.cancel);

            t1 = (TextView) findViewById(R.id.textView1);
            if (position == 1) {

                t1.setText("");
                sure.setText("呼叫");
            } else if (position == 2) {
                t1.setText("");
            }

            msgTV = (TextView) findViewById(R.id.textView2);
            msgTV.setText(msg);

            sure.setOnClickListener(this);
            cancel.setOnClickListener(this);
            this.pos = position;

            setCancelable(false);// 是否可以返回退出
        }

        /**
         * Title/message variant, used for the logout prompt; pos is always 2.
         */
        public MysDialog(Context context, String title, String msg) {
            super(context, R.style.signin_dialog_style);
            setContentView(R.layout.mydialog_bank);
            this.mContext = context;
            settingDialogPostion((Activity) context);
            sure = (Button) findViewById(R.id.sure);
            cancel = (Button) findViewById(R.id.cancel);

            t1 = (TextView) findViewById(R.id.textView1);
            t1.setText(title);
            msgTV = (TextView) findViewById(R.id.textView2);
            msgTV.setText(msg);

            sure.setOnClickListener(this);
            cancel.setOnClickListener(this);
            this.pos = 2;

            setCancelable(false);// 是否可以返回退出
        }


        public void settingDialogPostion(Activity activity) {
            Window dialogWindow = getWindow();
            WindowManager m = activity.getWindowManager();
            dialogWindow.setBackgroundDrawableResource(R.color.transparent3);
            Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            // Width is 70% of the screen and x is 15%. On a 1080-pixel-wide display that gives
            // width 756 and x 162, which leaves 162 pixels on each side and centres the dialog
            // horizontally.
            p.width = (int) (d.getWidth() * 0.7); // 宽度设置为屏幕得0.7
            p.x = (int) (d.getWidth() * 0.15);
            // Integer arithmetic: on a 1920-pixel-tall display, 1920*1/3 = 640, minus 50 gives y =
            // 590 from the top.
            p.y = (d.getHeight() * 1 / 3) - 50;
            p.alpha = 1.0f;
            // TOP|LEFT gravity makes x and y offsets from the window's top-left corner, which the
            // centring math above relies on.
            dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);
            dialogWindow.setAttributes(p);

        }

        @Override
        public void onClick(View arg0) {//dialog按钮点击事件
            switch (arg0.getId()) {

                case R.id.sure:
                    // The confirm action depends on which constructor built the dialog.
                    switch (pos) {
                        case 0:
                            startActivity(new Intent(Mineshezi.this,
                                    Mineshezianquanshiming.class));

                            // Marks the bank flow so later screens can tell the real-name step
                            // came from here, and frees the row for another tap.
                            MyApplication.setBanktag("banktag");
                            isfirstclick = true;
                            break;
                        case 1:

                            // ACTION_CALL dials at once instead of opening the dialer, and Android
                            // allows that only with the CALL_PHONE permission.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                            startActivity(intent);
                            break;
                        case 2:
                            //退出
                            ToolUtits.logout(mContext);
                            MyApplication.setShoushitag("");
                            LockPatternUtils.setLogin(Mineshezi.this, false);
                            LockPatternUtils.ClearAll(Mineshezi.this);
                            Mineshezi.this.del(2);
                            break;
                    }
                    // Every confirm path dismisses the dialog after acting. The logout branch is
                    // the only one that leaves isfirstclick unchanged.
                    this.dismiss();
                    break;
                case R.id.cancel:
                    // Cancelling also frees the bank-card row, covering the real-name prompt that
                    // appears when the check returns a non-true Result.
                    isfirstclick = true;
                    dismiss();
                    break;

            }
        }
    }
}
