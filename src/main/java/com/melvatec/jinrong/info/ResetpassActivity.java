/*
 * Lets a user set a new password for the phone number passed in the starting intent. initView
 * reads that number and wires up the back area and the submit button. The submit listener checks
 * both password fields in a fixed order and stops at the first failure with a toast and a focus
 * change. Only when both fields match and hold 6 to 12 characters does it show a loading dialog
 * and post a JSON request through NewHttpUtil. A reply whose Result is "true" calls del(3) and
 * opens LoginActivity, and the loading dialog is closed in both the success and the failure
 * callback.
 */
package com.melvatec.jinrong.info;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.base.BaseActivity;
import com.melvatec.jinrong.utils.NewHttpUtil;
import com.melvatec.jinrong.utils.ToolAlert;
import com.melvatec.jinrong.utils.ToolUserRequest;
import com.melvatec.jinrong.utils.ToolUtits;
import com.melvatec.jinrong.widget.ClearEditText;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetpassActivity extends BaseActivity {// 重置密码
    private ClearEditText editText1;
    private ClearEditText editText2;
    private Button button;
    /**
     * Set once in initView from the "phone" extra and sent along with the new password; if the
     * starting intent carries no extras, getExtras() returns null and initView throws.
     */
    private String phone;

    @Override
    public int bindLayout() {
        return R.layout.login_reset_password;
    }

    @Override
    public void initView(View view) {
        phone = getIntent().getExtras().getString("phone");
        LinearLayout backLayout = (LinearLayout) findViewById(R.id.turn_back);
        editText1 = (ClearEditText) findViewById(R.id.editText1);
        editText2 = (ClearEditText) findViewById(R.id.editText2);
        button = (Button) findViewById(R.id.button1);
        button.setOnClickListener(clickListener);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                del(1);
            }
        });
    }

    /**
     * Only the first failing check acts. For example, "abc" in the first field stops at the length
     * check, "abcdefgh" in both fields reaches the request, and 13 matching characters skip the
     * 6-12 branch and land on the last toast with no request.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            if (editText1.getText().toString().equals("")) {
                ToolAlert.toastShort("请输入新密码!");
                ToolAlert.getFocusable(ResetpassActivity.this, editText1);
            } else if (editText1.getText().length() < 6) {
                ToolAlert.getFocusable(ResetpassActivity.this, editText1);
                ToolAlert.toastShort("密码只能由6-12个字符的英文字母、下划线或数字组成");
            } else if (editText2.getText().toString().equals("")) {
                ToolAlert.getFocusable(ResetpassActivity.this, editText2);
                ToolAlert.toastShort("请再次输入新密码！");
            } else if (editText2.getText().length() < 6) {
                ToolAlert.getFocusable(ResetpassActivity.this, editText1);
                ToolAlert.toastShort("密码只能由6-12个字符的英文字母、下划线或数字组成");
            } else if (!editText1.getText().toString()
                      .equals(editText2.getText().toString())) {
                ToolAlert.toastShort("两次输入的密码不一致！");
                ToolAlert.getFocusable(ResetpassActivity.this, editText2);
            } else if (editText1.getText().toString().length() >= 6
                       && editText1.getText().toString().length() <= 12) {
                // The dialog shown here is closed in both callbacks; when the device is offline,
                // NewHttpUtil.post calls onFailure directly, so the dialog is still closed.
                ToolAlert.loading(ResetpassActivity.this);
                String str = ToolUserRequest.requestGetpass(ToolUtits.UserKey,
                                                            phone, editText1.getText().toString(), MyApplication
                                                                    .getTempId());
                NewHttpUtil.getInstance().post(
                        "https://api.lender.example/API/WebAPI/UserService", str, new RequestCallBack<String>() {
                            @Override
                            public void onSuccess(ResponseInfo<String> arg) {
                                String result = arg.result;
                                try {
                                    JSONObject json_Object = new JSONObject(
                                            result);
                                    // getString turns a JSON boolean into its text, so a Result of
                                    // true, sent either as a string or as a boolean, takes this
                                    // branch.
                                    if (json_Object.getString("Result").equals(
                                            "true")) {
                                        ToolAlert.toastShort(json_Object
                                                                     .get("Msg").toString());
                                        del(3);
                                        getInetent().start(LoginActivity.class);
                                    } else {
                                        ToolAlert.toastShort(json_Object.get("Msg").toString());
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Runs after either reply branch and also after a parse failure,
                                // because the JSONException is caught above.
                                ToolAlert.closeLoading();
                            }

                            @Override
                            public void onFailure(HttpException arg0,
                                                  String arg1) {
                                ToolAlert.closeLoading();
                            }
                        });

            } else if (editText1.getText().length() > 12) {
                ToolAlert.toastShort("密码只能由6-12个字符的英文字母、下划线或数字组成");
            }
        }
    };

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
