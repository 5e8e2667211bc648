/*
 * Sends GET and POST requests through one shared HttpUtils client built with no cache, no retries
 * and a 6-second read timeout. Callers reach it through getInstance, and each send first asks
 * checkNetwork. The *HasHeader variants attach the entries of headerList. The JSON-body post
 * differs from the rest: it routes the URL through ToolUtits.serverUrl and wraps the callback, so
 * that a forced-logout message clears the stored user and opens LoginActivity instead of reaching
 * the caller.
 */
package com.melvatec.jinrong.utils;

import android.content.Intent;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.melvatec.jinrong.MainActivity;
import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.info.LoginActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide wrapper around one xUtils HttpUtils client. Every request checks the network first;
 * when offline it shows a toast, and the JSON post also hands the failure to the caller's onFailure.
 */
public class NewHttpUtil {
    /**
     * Value is in milliseconds, so 6 * 1000 gives a 6-second socket read timeout.
     */
    public static final int TIMEOUT = 6 * 1000;// 超时时间
    private static volatile NewHttpUtil mInstance;
    /**
     * Static but assigned in the constructor, so each new instance, such as the one built after
     * destroy(), replaces the client that all callers share.
     */
    private static HttpUtils mClient;

    /**
     * Headers copied onto requests by the *HasHeader methods; the list starts empty.
     */
    private List<Header> headerList = new ArrayList<Header>();

    private NewHttpUtil() {
        mClient = new HttpUtils();
        mClient.configHttpCacheSize(0);// 设置缓存大小
        mClient.configRequestRetryCount(0);// 设置重试次数
        mClient.configSoTimeout(TIMEOUT);// 设置读取超时时间
    }

    /**
     * Double-checked locking: the volatile field is read once into a local, then read again under
     * the class lock, so concurrent first calls create only one instance.
     */
    public static NewHttpUtil getInstance() {
        NewHttpUtil inst = mInstance;
        if (inst == null) {
            synchronized (NewHttpUtil.class) {
                inst = mInstance;
                if (inst == null) {
                    inst = new NewHttpUtil();
                    mInstance = inst;
                }
            }
        }
        return inst;
    }

    /**
     * Clears only the instance reference; the next getInstance call builds a new instance and a
     * new client.
     */
    public static void destroy() {
        mInstance = null;
    }

    public void get(String url, RequestCallBack<String> handler) {
        if (checkNetwork()) {
            mClient.send(HttpMethod.GET, url, handler);
        }
    }

    public void getHasHeader(String url, RequestCallBack<String> handler) {
        RequestParams params = new RequestParams();
        params.addHeaders(headerList);
        if (checkNetwork()) {
            mClient.send(HttpMethod.GET, url, params, handler);
        }
    }

    public void get(String url, RequestParams params,
                    RequestCallBack<String> handler) {
        if (checkNetwork()) {
            mClient.send(HttpMethod.GET, url, params, handler);
        }
    }

    /**
     * Unlike postHasHeader with params, this adds headers to the caller's params before the
     * network check, so they are attached even when nothing is sent.
     */
    public void getHasHeader(String url, RequestParams params,
                             RequestCallBack<String> handler) {
        params.addHeaders(headerList);
        if (checkNetwork()) {
            mClient.send(HttpMethod.GET, url, params, handler);
        }
    }

    public void post(String url, RequestCallBack<String> handler) {
        if (checkNetwork()) {
            mClient.send(HttpMethod.POST, url, handler);
        }
    }

    public void postHasHeader(String url, RequestCallBack<String> handler) {
        RequestParams params = new RequestParams();
        params.addHeaders(headerList);
        if (checkNetwork()) {
            mClient.send(HttpMethod.POST, url, params, handler);
        }
    }

    public void post(String url, String BodyStr,
                     final RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        try {
            params.setBodyEntity(new StringEntity(BodyStr, "utf-8"));
            params.setContentType("application/json");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // When offline, the caller still hears back: checkNetwork shows a toast, and onFailure is
        // called synchronously on this thread before any request exists.
        if (checkNetwork()) {
            // 账号在其他设备登录时清除登录状态并跳转登录页，否则交给调用方处理
            RequestCallBack<String> wrapper = new RequestCallBack<String>() {
                @Override
                public void onSuccess(
                        ResponseInfo<String> arg0) {
                    JSONObject json;
                    try {
                        json = new JSONObject(arg0.result);
                        // The caller's onSuccess runs only when the body parses as JSON with a Msg
                        // field that differs from the forced-logout message; otherwise a
                        // JSONException is printed or the logout path runs.
                        String msg = json.get("Msg").toString();
                        if (msg.equals("您的账号已在其他设备登录，请重新登录！")) {
                            ToolAlert.toastShort(msg);
                            MyApplication.setUserKey("");
                            MyApplication.setUserName("");
                            MainActivity.setLogin(true);
                            MyApplication.setFlage(false);
                            Intent i = new Intent(MyApplication.gainContext(),
                                                  LoginActivity.class);
                            // Starting an activity from the application context rather than from
                            // an Activity requires FLAG_ACTIVITY_NEW_TASK.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApplication.gainContext().startActivity(i);
                        } else {
                            callBack.onSuccess(arg0);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(HttpException arg0, String arg1) {
                    callBack.onFailure(arg0, arg1);
                }
            };
            // Only this overload passes the URL through ToolUtits.serverUrl; the other methods
            // send it unchanged.
            mClient.send(HttpMethod.POST, ToolUtits.serverUrl(url), params, wrapper);
        } else {
            callBack.onFailure(new HttpException("当前网络不可用", null), "当前网络不可用");
        }
    }

    public void postHasHeader(String url, RequestParams params,
                              RequestCallBack<String> handler) {
        if (checkNetwork()) {
            params.addHeaders(headerList);
            mClient.send(HttpMethod.POST, url, params, handler);
        }
    }

    /**
     * Static so any code can call it; it shows the offline toast itself, so callers do not need
     * to.
     */
    public static boolean checkNetwork() {
        boolean isNetworkAvailable = MyApplication.isNetworkReady();
        if (!isNetworkAvailable) {
            ToolAlert.toastShort("当前网络不可用");
        }
        return isNetworkAvailable;
    }
}
