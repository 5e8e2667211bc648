/*
 * Converts a byte array to uppercase hex, two characters per byte. Masking with 0xff keeps
 * negative bytes from sign-extending, so {0x0A, (byte) 0xFF} gives "0AFF".
 */
package com.melvatec.jinrong.chinapaycheck.util;

/**
 * 字节数组与十六进制串转换
 */
public class HexUtil {

	/**
	 * 每个字节两位大写十六进制
	 */
	public static String byte2HexStr(byte[] b) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < b.length; i++) {
			sb.append(String.format("%02X", b[i] & 0xff));
		}
		return sb.toString();
	}
}
