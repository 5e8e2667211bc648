package com.melvatec.jinrong.pay.secure.demo.env;

/**
 * 支付商户参数。不是常量：充值页在取到 GetPayKey 的结果后写入。
 */
public class EnvConstants {
	/** 商户号 oid_partner */
	public static String PARTNER = "";
	/** 商户 MD5 签名密钥 */
	public static String MD5_KEY = "";
}
