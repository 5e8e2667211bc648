/*
 * A singleton whose isAvailable delegates to MyApplication.isNetworkReady, so it works only after
 * the application's onCreate.
 */
package com.melvatec.jinrong.utils;

import com.melvatec.jinrong.MyApplication;

/**
 * 网络状态
 */
public class ToolNetwork {
	private static ToolNetwork mInstance = new ToolNetwork();

	public static ToolNetwork getInstance() {
		return mInstance;
	}

	/** 网络是否可用 */
	public boolean isAvailable() {
		return MyApplication.isNetworkReady();
	}
}
