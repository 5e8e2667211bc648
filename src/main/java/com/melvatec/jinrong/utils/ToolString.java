/*
 * Stateless helpers for display and input: money rounding and grouping, duration arithmetic and
 * countdown text, a today check, masking of names, ids and card numbers, and phone validation.
 */
package com.melvatec.jinrong.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/**
 * 字符串工具类：金额、时间、脱敏显示与输入校验
 */
public class ToolString
{
	/** 手机号：13、15（154 除外）、18 开头，共 11 位 */
	private static final String MOBILE_REGEX = "^((13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$";

	/**
	 * 非空且不是空白串。字符串 "null" 由调用方自行排除。
	 */
	public static boolean isNoBlankAndNoNull(String str)
	{
		// A whitespace-only string such as "   " counts as blank and returns false.
		return str != null && str.trim().length() > 0;
	}

	/**
	 * 金额、利率显示：两位小数，不分组（如 12345.60）。调用方自行拼接 "￥"、"元"、"%"。
	 * 空串或非数字显示为 0.00。
	 */
	public static String formatMoney(String money)
	{
		return setBigDecimal(money);
	}

	/**
	 * 首页累计金额显示：两位小数，千分位分组（如 1,234,567.80）。
	 */
	public static String formatMoney2(String money)
	{
		// CHINA symbols fix the group separator to "," and the decimal point to ".", whatever the
		// device locale. For example, "1234567.805" gives "1,234,567.81". Null or non-numeric
		// input gives "0.00".
		DecimalFormat df = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.CHINA));
		df.setRoundingMode(RoundingMode.HALF_UP);
		try
		{
			return df.format(new BigDecimal(money.trim()));
		} catch (Exception e)
		{
			return "0.00";
		}
	}

	/**
	 * 金额四舍五入保留两位小数（BigDecimal），空串或非数字显示为 0.00。
	 */
	public static String setBigDecimal(String money)
	{
		try
		{
			// HALF_UP rounds away from zero at 5: "12.345" gives "12.35" and "-1.005" gives
			// "-1.01". toPlainString avoids exponent form, so "1E+3" gives "1000.00".
			return new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
		} catch (Exception e)
		{
			return "0.00";
		}
	}

	/**
	 * 手机号校验：号码<b>不合法</b>时返回 true。
	 */
	public static boolean isMatches(String mobile)
	{
		// The class [^4,\D] allows any digit except 4 after 15. "15412345678" returns true
		// (invalid) and "13012345678" returns false. A null argument throws NullPointerException.
		return !mobile.trim().matches(MOBILE_REGEX);
	}

	/**
	 * 预发布时间 天|时|分|秒 换算为毫秒。
	 */
	public static long setTime(int day, int hour, int minute, int second)
	{
		// The 24L makes the whole expression long, so large day counts do not overflow int. For
		// example, (1, 2, 3, 4) gives 93784 s, i.e. 93784000 ms.
		return (((day * 24L + hour) * 60L + minute) * 60L + second) * 1000L;
	}

	/**
	 * 倒计时显示，如 "1天02时03分04秒"；不足一天时不显示天。
	 */
	public static String formatTime(long ms)
	{
		// Sub-second remainders are dropped. Tracing 93784000 ms: total 93784, day 1, hour 2,
		// minute 3, second 4, giving "1天02时03分04秒". Negative input yields negative fields.
		long total = ms / 1000;
		long day = total / 86400;
		long hour = total % 86400 / 3600;
		long minute = total % 3600 / 60;
		long second = total % 60;
		String time = String.format(Locale.CHINA, "%02d时%02d分%02d秒", hour, minute, second);
		return day > 0 ? day + "天" + time : time;
	}

	/**
	 * 是否为今天之前的时间。返回 false（今天或以后）时列表显示"新"标记。
	 */
	public static boolean formatFriendly(long time)
	{
		// Midnight is taken in the default time zone. A time exactly at midnight today returns
		// false.
		Calendar today = Calendar.getInstance();
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);
		return time < today.getTimeInMillis();
	}

	/**
	 * 真实姓名脱敏：保留第一个字，如 "张**"。
	 */
	public static String formatName(String name)
	{
		// Null gives "" and a single character comes back unmasked. "张三丰" gives "张**", one star
		// per remaining character.
		if (name == null || name.length() < 2)
		{
			return name == null ? "" : name;
		}
		return name.substring(0, 1) + stars(name.length() - 1);
	}

	/**
	 * 用户名脱敏：长于 4 位保留前两位和后两位，如 "13****00"；否则保留第一位，如 "a***"。
	 */
	public static String formatName2(String name)
	{
		if (name == null || name.length() == 0)
		{
			return "";
		}
		// The star count is always four. A 7-character "1380000" gives "13****00", and "abcd"
		// (length 4) gives "a***".
		if (name.length() > 4)
		{
			return name.substring(0, 2) + "****" + name.substring(name.length() - 2);
		}
		return name.substring(0, 1) + "***";
	}

	/**
	 * 身份证号脱敏：保留前四位和后四位，如 "1101**********0000"。
	 */
	public static String formatID(String id)
	{
		// An 18-character id keeps 4 + 4 characters around 10 stars. Ids of 8 characters or fewer
		// come back unmasked.
		if (id == null || id.length() <= 8)
		{
			return id == null ? "" : id;
		}
		return id.substring(0, 4) + stars(id.length() - 8) + id.substring(id.length() - 4);
	}

	/**
	 * 银行卡号脱敏：保留前四位和后四位，如 "6222 **** **** 1234"。
	 * 对已脱敏的卡号再次调用结果不变（MyApplication 保存的就是脱敏后的卡号）。
	 */
	public static String formatBankidcard(String card)
	{
		if (card == null || card.length() < 8)
		{
			return card == null ? "" : card;
		}
		// The middle is always " **** **** " whatever the length. Reapplying it to "6222 **** ****
		// 1234" keeps "6222" and "1234", giving the same string.
		return card.substring(0, 4) + " **** **** " + card.substring(card.length() - 4);
	}

	private static String stars(int n)
	{
		// n = 0 gives an empty string.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++)
		{
			sb.append('*');
		}
		return sb.toString();
	}
}
