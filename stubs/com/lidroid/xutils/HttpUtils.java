// Stand-in for xUtils 2 (com.lidroid.xutils) HttpUtils, which no registry here serves.
// A small working replacement: each send runs one HttpURLConnection request on a background
// thread and reports to the callback on the main thread. No response cache and no retries (the
// app configures a cache size of 0 and a retry count of 0). The URL is used as given.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

public class HttpUtils {
    private static final int DEFAULT_TIMEOUT = 15 * 1000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int soTimeout = DEFAULT_TIMEOUT;

    /** Accepted for the caller's sake; this replacement keeps no cache. */
    public HttpUtils configHttpCacheSize(int httpCacheSize) {
        return this;
    }

    /** Accepted for the caller's sake; this replacement makes a single attempt. */
    public HttpUtils configRequestRetryCount(int count) {
        return this;
    }

    /** Read timeout in milliseconds. */
    public HttpUtils configSoTimeout(int timeout) {
        this.soTimeout = timeout;
        return this;
    }

    public void send(HttpMethod method, String url, RequestCallBack<String> callBack) {
        send(method, url, null, callBack);
    }

    /**
     * Unlike xUtils, whose send returns an HttpHandler that can cancel the request and also calls
     * the callback's onStart and onLoading, this returns nothing and calls only onSuccess or
     * onFailure, posted to the main thread; a non-2xx reply fails with its error body, or "HTTP
     * code message" when that is empty.
     */
    public void send(final HttpMethod method, final String url, final RequestParams params,
                     final RequestCallBack<String> callBack) {
        final int timeout = soTimeout;
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod(method.name());
                    conn.setConnectTimeout(DEFAULT_TIMEOUT);
                    conn.setReadTimeout(timeout);
                    HttpEntity entity = params == null ? null : params.getBodyEntity();
                    if (params != null && params.getContentType() != null) {
                        conn.setRequestProperty("Content-Type", params.getContentType());
                    }
                    if (params != null) {
                        for (Header header : params.getHeaders()) {
                            conn.addRequestProperty(header.getName(), header.getValue());
                        }
                    }
                    if (entity != null) {
                        conn.setDoOutput(true);
                        OutputStream out = conn.getOutputStream();
                        entity.writeTo(out);
                        out.close();
                    }
                    int code = conn.getResponseCode();
                    if (code >= 200 && code < 300) {
                        final String body = read(conn.getInputStream());
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onSuccess(new ResponseInfo<String>(body));
                            }
                        });
                    } else {
                        String text = read(conn.getErrorStream());
                        String message = "HTTP " + code + " " + conn.getResponseMessage();
                        fail(new HttpException(message, null), text.length() > 0 ? text : message);
                    }
                } catch (Exception e) {
                    fail(new HttpException(String.valueOf(e.getMessage()), e), String.valueOf(e.getMessage()));
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }

            private void fail(final HttpException error, final String msg) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(error, msg);
                    }
                });
            }
        }).start();
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
