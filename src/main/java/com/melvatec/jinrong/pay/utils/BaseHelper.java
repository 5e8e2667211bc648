/*
 * Turns a PayOrder into request strings. fields lists all seventeen order fields in a fixed order.
 * toJSONString serializes the non-empty ones as JSON, and sortParam builds the string to sign from
 * the same map, sorted by name and without sign. Since toJSONString skips empty values, sign
 * appears in the JSON only if it was set on the order beforehand.
 */
package com.melvatec.jinrong.pay.utils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付请求串与签名串的生成，支付结果的解析
 */
public class BaseHelper {

	/**
	 * 订单的全部字段（字段名 -> 值），按订单中的顺序
	 */
	private static Map<String, String> fields(PayOrder order) {
		// LinkedHashMap iterates in this listing order, while sortParam re-sorts the same entries
		// by name.
		Map<String, String> map = new LinkedHashMap<String, String>();
		map.put("busi_partner", order.getBusi_partner());
		map.put("no_order", order.getNo_order());
		map.put("dt_order", order.getDt_order());
		map.put("name_goods", order.getName_goods());
		map.put("notify_url", order.getNotify_url());
		map.put("sign_type", order.getSign_type());
		map.put("valid_order", order.getValid_order());
		map.put("user_id", order.getUser_id());
		map.put("id_no", order.getId_no());
		map.put("risk_item", order.getRisk_item());
		map.put("acct_name", order.getAcct_name());
		map.put("money_order", order.getMoney_order());
		map.put("info_order", order.getInfo_order());
		map.put("card_no", order.getCard_no());
		map.put("no_agree", order.getNo_agree());
		map.put("oid_partner", order.getOid_partner());
		map.put("sign", order.getSign());
		return map;
	}

	private static boolean isEmpty(String value) {
		// Both null and "" count as empty, but a whitespace-only value does not and is kept.
		return value == null || value.length() == 0;
	}

	/**
	 * 订单中非空字段组成的 JSON 串（支付请求内容）
	 */
	public static String toJSONString(PayOrder order) {
		JSONObject json = new JSONObject();
		try {
			for (Map.Entry<String, String> entry : fields(order).entrySet()) {
				// Empty fields are left out entirely rather than sent as null or "".
				if (!isEmpty(entry.getValue())) {
					json.put(entry.getKey(), entry.getValue());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	/**
	 * 待签名串：除 sign 外的非空字段按字段名排序，拼成 k1=v1&k2=v2
	 */
	public static String sortParam(PayOrder order) {
		// TreeMap sorts keys by string order, e.g. acct_name, busi_partner, card_no, and so on.
		// Example: busi_partner=101001, no_order=A1 and sign=x produce
		// "busi_partner=101001&no_order=A1".
		Map<String, String> sorted = new TreeMap<String, String>(fields(order));
		sorted.remove("sign");
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : sorted.entrySet()) {
			if (isEmpty(entry.getValue())) {
				continue;
			}
			// The separator goes only between pairs, so the result never starts or ends with '&'.
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(entry.getKey()).append('=').append(entry.getValue());
		}
		return sb.toString();
	}

	/**
	 * 解析支付结果，内容不是 JSON 时返回空的 JSONObject
	 */
	public static JSONObject string2JSON(String str) {
		// Any parsing failure, including text that is not JSON, yields an empty object. Callers
		// therefore cannot tell an empty reply from an invalid one.
		try {
			return new JSONObject(str);
		} catch (Exception e) {
			return new JSONObject();
		}
	}
}
