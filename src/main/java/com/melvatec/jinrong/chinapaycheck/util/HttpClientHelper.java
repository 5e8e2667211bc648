/*
 * Lazily creates one DefaultHttpClient and returns that same instance on every later call.
 * Synchronization keeps concurrent first calls from creating two.
 */
package com.melvatec.jinrong.chinapaycheck.util;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 认证请求用的 HttpClient（进程内共用一个）
 */
public class HttpClientHelper {
	private static HttpClient httpClient;

	public static synchronized HttpClient getHttpClient() {
		if (httpClient == null) {
			httpClient = new DefaultHttpClient();
		}
		return httpClient;
	}
}
