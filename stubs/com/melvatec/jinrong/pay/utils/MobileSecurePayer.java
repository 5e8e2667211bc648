// Stand-in for the payment SDK's MobileSecurePayer (a LianLian-style mobile pay SDK), which no
// registry here serves. No payment happens here: pay() answers unpaid. The answer goes to the
// handler as a message with the caller's what and obj = the JSON text in UNPAID: ret_code 1006,
// a failure code, so the caller takes its not-paid branch (only "0000" with result_pay SUCCESS
// counts as paid).
package com.melvatec.jinrong.pay.utils;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

public class MobileSecurePayer {
    public static final String UNPAID = "{\"ret_code\":\"1006\",\"ret_msg\":\"用户中途取消支付\"}";

    public boolean pay(String content, Handler handler, int what, Activity activity, boolean isTestMode) {
        Log.i("MobileSecurePayer", "pay request (test mode " + isTestMode + "): " + content);
        handler.obtainMessage(what, UNPAID).sendToTarget();
        return true;
    }
}
