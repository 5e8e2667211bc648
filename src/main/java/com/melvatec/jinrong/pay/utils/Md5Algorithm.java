/*
 * One shared instance computes MD5 over content + "&key=" + key encoded as UTF-8, returning 32
 * lowercase hex characters. Checked exceptions are rethrown wrapped in RuntimeException.
 */
package com.melvatec.jinrong.pay.utils;

import java.security.MessageDigest;

/**
 * 支付请求的 MD5 签名
 */
public class Md5Algorithm {
	private static final Md5Algorithm instance = new Md5Algorithm();

	private Md5Algorithm() {
	}

	public static Md5Algorithm getInstance() {
		return instance;
	}

	/**
	 * 签名 = MD5(content + "&key=" + key)，32 位小写十六进制
	 */
	public String sign(String content, String key) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// For example, content "a=1" and key "k" hash the string "a=1&key=k". A null key is
			// appended as the text "null".
			byte[] digest = md.digest((content + "&key=" + key).getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
