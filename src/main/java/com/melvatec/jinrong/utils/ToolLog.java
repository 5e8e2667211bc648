/*
 * Writes log lines under one fixed tag and splits long text into 3000-character chunks; it can
 * also log the calling class and method read from the current stack trace.
 */
package com.melvatec.jinrong.utils;

import android.util.Log;

public class ToolLog
{
	private final static String TAG = "LajoinLauncher";// 打印TAG名称
	public static final boolean IS_DEBUG = true;
	private static final int LOG_LENGTH = 3000;// 单次打印的最大长度

	/**
	 * Logs recursively in chunks, as the other level methods also do: 7000 characters become lines
	 * of 3000, 3000 and 1000. A text of exactly 3000 characters logs that chunk and then an empty
	 * line, and a null str throws on length().
	 */
	public static void logV(String str)
	{
		if (str.length() < LOG_LENGTH)
		{
			Log.v(TAG, str);
		} else
		{
			Log.v(TAG, str.substring(0, LOG_LENGTH));
			logV(str.substring(LOG_LENGTH));
		}
	}

	public static void logD(String str)
	{
		if (str.length() < LOG_LENGTH)
		{
			Log.d(TAG, str);
		} else
		{
			Log.d(TAG, str.substring(0, LOG_LENGTH));
			logD(str.substring(LOG_LENGTH));
		}
	}

	public static void logI(String str)
	{
		if (str.length() < LOG_LENGTH)
		{
			Log.i(TAG, str);
		} else
		{
			Log.i(TAG, str.substring(0, LOG_LENGTH));
			logI(str.substring(LOG_LENGTH));
		}
	}

	public static void logW(String str)
	{
		if (str.length() < LOG_LENGTH)
		{
			Log.w(TAG, str);
		} else
		{
			Log.w(TAG, str.substring(0, LOG_LENGTH));
			logW(str.substring(LOG_LENGTH));
		}
	}

	/**
	 * The location line is built only for the last chunk, and each recursion level adds a frame,
	 * so depths 2 and 3 then point one frame deeper for every earlier chunk.
	 */
	public static void logE(String str)
	{
		if (str.length() < LOG_LENGTH)
		{
			String errorPoint = "error" + " at "
					+ Thread.currentThread().getStackTrace()[2].getMethodName()
					+ " called by "
					+ Thread.currentThread().getStackTrace()[3].getClassName()
					+ "::"
					+ Thread.currentThread().getStackTrace()[3].getMethodName();
			Log.e(TAG, str);
			Log.e(TAG, errorPoint);
		} else
		{
			Log.e(TAG, str.substring(0, LOG_LENGTH));
			logE(str.substring(LOG_LENGTH));
		}
	}

	/**
	 * 日志打印当前执行到的位置
	 */
	public static void printProcess(String str)
	{
		// Treats depth 3 as the caller's frame; calling this through another wrapper shifts which
		// frame gets reported.
		String printStr = Thread.currentThread().getStackTrace()[3]
				.getClassName()
				+ "::"
				+ Thread.currentThread().getStackTrace()[3].getMethodName();
		if (str != null)
		{
			printStr += "  " + str;
		}
		logI(printStr);
	}

	/**
	 * 谁调用我
	 */
	public static void whoInvokeMe()
	{
		// Reads depths 3 and 4 as a method and its caller, so the output names the intended frames
		// only at the call depth these indexes assume.
		String str = Thread.currentThread().getStackTrace()[3].getMethodName()
				+ " called by "
				+ Thread.currentThread().getStackTrace()[4].getClassName()
				+ "::"
				+ Thread.currentThread().getStackTrace()[4].getMethodName();
		logI(str);
	}

}
