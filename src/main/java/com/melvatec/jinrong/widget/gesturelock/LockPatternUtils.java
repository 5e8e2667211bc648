/*
 * Keeps gesture data in one private preference file: patterns under keys the caller chooses, and a
 * login flag under a fixed key. Each write uses commit, which saves before returning, and ClearAll
 * removes the patterns and the flag together.
 */
package com.melvatec.jinrong.widget.gesturelock;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 手势密码存取（SharedPreferences）
 */
public class LockPatternUtils {
	private static final String PREFS_NAME = "gesture_lock";
	private static final String KEY_LOGIN = "login";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * 读取手势密码，没有时返回 ""。
	 */
	public static String getLockPattern(Context context, String key) {
		return prefs(context).getString(key, "");
	}

	public static void saveLockPattern(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}

	/**
	 * 保存手势密码对应的登录状态
	 */
	public static void setLogin(Context context, boolean login) {
		prefs(context).edit().putBoolean(KEY_LOGIN, login).commit();
	}

	/**
	 * 清除全部手势密码数据
	 */
	public static void ClearAll(Context context) {
		prefs(context).edit().clear().commit();
	}
}
