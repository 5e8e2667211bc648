/*
 * Reads a whole private SharedPreferences file into a map of strings, and writes a map of strings
 * into such a file.
 */
package com.melvatec.jinrong.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences 文件读写
 */
public class ToolFile {

	/** 读取整个配置文件 */
	public static Map<String, String> readShrePerface(Context context, String name) {
		Map<String, String> map = new HashMap<String, String>();
		for (Map.Entry<String, ?> entry : context.getSharedPreferences(name,
				Context.MODE_PRIVATE).getAll().entrySet()) {
			// String.valueOf turns non-string values into their text form, e.g. Boolean true
			// becomes "true" and an int 5 becomes "5".
			map.put(entry.getKey(), String.valueOf(entry.getValue()));
		}
		return map;
	}

	/** 写入配置文件 */
	public static void writeShrePerface(Context context, String name,
			Map<String, String> map) {
		SharedPreferences.Editor editor = context.getSharedPreferences(name,
				Context.MODE_PRIVATE).edit();
		for (Map.Entry<String, String> entry : map.entrySet()) {
			// Keys not in the map are left untouched, so this merges rather than replaces. commit
			// writes synchronously on the calling thread.
			editor.putString(entry.getKey(), entry.getValue());
		}
		editor.commit();
	}
}
