/*
 * Builds and sends the app's signed request bodies. encode turns the field JSON into Base64, and
 * sortMapByKey signs the sorted non-null fields with a key. buildParams wraps device id, method,
 * encoded data and signature into one JSON object, which httpToJosn posts synchronously through
 * serverUrl. logout posts a logout request and then clears the session held by MyApplication
 * without looking at the reply. CheckRunable opens the gesture unlock screen when the app returns
 * from the background.
 */
package com.melvatec.jinrong.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melvatec.jinrong.MainActivity;
import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.pay.utils.Md5Algorithm;
import com.melvatec.jinrong.widget.gesturelock.CheckoutGestureLockActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 请求参数的编码、签名与封装，以及登录状态相关的工具
 */
public class ToolUtits {
	/** 设备号，应用启动时赋值 */
	public static String DEVICE_ID = "";
	/** 未登录时请求使用的签名密钥 */
	public static String UserKey = "jinrong-public-key";

	/** dataList 编码：UTF-8 字节的 Base64 */
	public static String encode(String json) throws Exception {
		// NO_WRAP keeps the Base64 on one line, so it can sit inside a JSON string without line
		// breaks; for example the bytes of {} encode to e30=.
		return Base64.encodeToString(json.getBytes("UTF-8"), Base64.NO_WRAP);
	}

	/** 按 key 排序拼接参数并加上签名密钥，取 MD5 */
	public static String sortMapByKey(Map<String, String> map, String key) {
		StringBuilder sb = new StringBuilder();
		// Copying into a TreeMap orders the fields by key in String order, whatever map is passed
		// in. Null values are skipped, and no separator is added for them. For example
		// {userName=demo, nickName=x, none=null} joins to nickName=x&userName=demo.
		for (Map.Entry<String, String> entry : new TreeMap<String, String>(map).entrySet()) {
			if (entry.getValue() != null) {
				if (sb.length() > 0) {
					sb.append("&");
				}
				sb.append(entry.getKey()).append("=").append(entry.getValue());
			}
		}
		// The joined string and the key go to Md5Algorithm's sign; with no non-null fields the
		// string signed is empty.
		return Md5Algorithm.getInstance().sign(sb.toString(), key);
	}

	/** 封装请求体 */
	public static String buildParams(String deviceId, String method,
			String dataList, String dataMD5) {
		// JSONObject.quote adds the quotes and escapes each value, so a quote or backslash inside
		// a value cannot break the object; a null value becomes an empty quoted string.
		return "{\"deviceId\":" + JSONObject.quote(deviceId) + ",\"method\":"
				+ JSONObject.quote(method) + ",\"dataList\":"
				+ JSONObject.quote(dataList) + ",\"dataMD5\":"
				+ JSONObject.quote(dataMD5) + "}";
	}

	/** 同步 POST 请求，返回响应内容，失败时返回 "" */
	public static String httpToJosn(String url, String params) {
		HttpURLConnection conn = null;
		try {
			// serverUrl may swap the host before the connection opens. Any failure below ends in
			// the catch and returns an empty string, so callers must treat "" as failure. That
			// includes a bad URL and an HTTP error status, which makes getInputStream throw.
			conn = (HttpURLConnection) new URL(serverUrl(url)).openConnection();
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(NewHttpUtil.TIMEOUT);
			conn.setReadTimeout(NewHttpUtil.TIMEOUT);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(params.getBytes("UTF-8"));
			out.close();
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				bytes.write(buf, 0, n);
			}
			in.close();
			// The whole body is buffered before it is decoded as UTF-8, so a multi-byte character
			// split across two 4096-byte reads still decodes whole.
			return bytes.toString("UTF-8");
		} catch (Exception e) {
			ToolLog.logE(e.toString());
			return "";
		} finally {
			// disconnect runs on success and failure alike; conn is still null here only if
			// building the URL or opening the connection threw.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/** 系统属性 jinrong.server 设置时，把 url 的协议、主机和端口换成它 */
	public static String serverUrl(String url) {
		String server = System.getProperty("jinrong.server");
		if (server == null) {
			return url;
		}
		URI uri = URI.create(url);
		return server + uri.getRawPath()
				+ (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
	}

	/** 是否全为数字 */
	public static boolean isNumeric(String str) {
		// matches requires the whole string to be digits: "" gives false, "007" gives true, and a
		// null str throws.
		return str.matches("[0-9]+");
	}

	/** 退出登录 */
	public static void logout(Context context) {
		// The request is signed with the current session key and user name, so it must be built
		// before those fields are cleared below.
		String str = ToolUserRequest.requestLogout(MyApplication.getUserKey(),
				MyApplication.getUserName());
		NewHttpUtil.getInstance().post("https://api.lender.example/API/WebAPI/UserService", str,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
					}
				});
		// The session is cleared right after the request is handed to NewHttpUtil; the empty
		// callbacks mean the server's reply changes nothing here.
		MyApplication.setUserKey("");
		MyApplication.setUserName("");
		MyApplication.setFlage(false);
		MainActivity.setLogin(true);
	}

	/** 应用从后台回到前台且设置了手势密码时，打开手势解锁 */
	public static void CheckRunable(Context context) {
		// isAppRun is set to false before the activity starts, so a second call before the flag is
		// set again opens no second unlock screen.
		MyApplication application = (MyApplication) MyApplication.gainContext();
		if (application.isAppRun() && MyApplication.IsLockPattern(context)) {
			application.setAppRun(false);
			context.startActivity(new Intent(context, CheckoutGestureLockActivity.class));
		}
	}
}
