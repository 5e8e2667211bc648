package com.melvatec.jinrong.utils;

import com.melvatec.jinrong.MyApplication;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Builds signed request strings for the UserService API. Every builder puts its fields into a JSON
 * object, encodes it with ToolUtits.encode, puts the same fields into a map signed with key, and
 * wraps both with DEVICE_ID and a method name via buildParams.
 */
public class ToolUserRequest {
	
	/**
	 * Nothing in this class reads URL; the builders return only the parameter string and never
	 * contact the server themselves.
	 */
	public static final String URL = "https://api.lender.example/API/WebAPI/UserService";	//接口地址

	/**
	 * 创建手机号注册接口请求参数
	 * 
	 * @param key 校验码
	 * @param mobile 手机号
	 * @param password 密码
	 * @param phoneCode 验证码
	 * @return
	 */
	public static String requestRegist(
			String key, 
			String mobile, 
			String password, 
			String phoneCode) {
	
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			// JSONObject.put with a null value drops that key, but HashMap.put keeps a null entry.
			// A null argument therefore appears in the signed map but not in the payload. This
			// holds for every builder here.
			obj.put("mobile", mobile);
			obj.put("password", password);
			obj.put("phoneCode", phoneCode);
			// If building or encoding throws, the trace is printed and dataList stays "". The
			// request is still wrapped and signed from the map below.
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		} 

		// 注册参数转化为Map形式
		Map<String, String> params = new HashMap<String, String>();
		// This map must hold the same keys and values as the JSON object above, because the
		// signature is computed from this map while the server receives the JSON.
		params.put("mobile", mobile);
		params.put("password", password);
		params.put("phoneCode", phoneCode);
		// 校验码加密
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// 封装请求参数
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID,
				"Regist", dataList, dataMD5);
	}
	/**
	 * 创建手机号注册接口请求参数(带推荐人)
	 * 
	 * @param key 校验码
	 * @param mobile 手机号
	 * @param password 密码
	 * @param recommendUser 推荐用户名
	 * @param phoneCode 验证码
	 * @return
	 */
	public static String requestRegistone(
			String key, 
			String mobile, 
			String password,
			String recommendUser,
			String phoneCode) {
	
		// Uses the same "Regist" method as requestRegist. Only the extra recommendUser field tells
		// the two requests apart.
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("mobile", mobile);
			obj.put("password", password);
			obj.put("recommendUser", recommendUser);
			obj.put("phoneCode", phoneCode);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		} 

		// 注册参数转化为Map形式
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("password", password);
		params.put("recommendUser", recommendUser);
		params.put("phoneCode", phoneCode);
		// 校验码加密
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// 封装请求参数
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID,
				"Regist", dataList, dataMD5);
	}
	/**
	 * 创建手机号注册接口请求参数(带推荐人)
	 * 
	 * @param key 校验码
	 * @param mobile 手机号
	 * @param password 密码
	 * @param recommendUser 推荐用户名
	 * @param phoneCode 验证码
	 * @param ticketCode 红包code
	 * @return
	 */
	public static String requestRegisttwo(
			String key, 
			String mobile, 
			String password,
			String recommendUser,
			String phoneCode,
			String ticketCode) {
	
		// Also uses "Regist". It adds ticketCode on top of the recommendUser field sent by
		// requestRegistone.
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("mobile", mobile);
			obj.put("password", password);
			obj.put("recommendUser", recommendUser);
			obj.put("phoneCode", phoneCode);
			obj.put("ticketCode", ticketCode);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		} 

		// 注册参数转化为Map形式
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("password", password);
		params.put("recommendUser", recommendUser);
		params.put("phoneCode", phoneCode);
		params.put("ticketCode", ticketCode);
		// 校验码加密
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// 封装请求参数
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID,
				"Regist", dataList, dataMD5);
	}
	/**
	 * 创建获取校验码接口请求参数
	 * @param key
	 * @param name 用户名
	 * @param mobile 手机号
	 * @param type 类型
	 * @return
	 */
	public static String requestCode(
			String key, 
			String name,
			String mobile, 
			String type) {
	
		// Sends GetVerifyCode with a "userName" field. requestCodeone sends the same method
		// without that field.
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", name);
			obj.put("mobile", mobile);
			obj.put("type", type);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		} 

		// 参数转化为Map形式
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", name);
		params.put("mobile", mobile);
		params.put("type", type);
		// 校验码加密
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// 封装请求参数
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID,
				"GetVerifyCode", dataList, dataMD5);
	}
	/**
	 * 创建获取校验码接口请求参数(不带用户名)
	 * @param key
	 * @param mobile 手机号
	 * @param type 类型
	 * @return
	 */
	public static String requestCodeone(
			String key, 
			String mobile, 
			String type) {
	
		// Same GetVerifyCode method as requestCode, carrying only mobile and type.
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("mobile", mobile);
			obj.put("type", type);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		} 

		// 参数转化为Map形式
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("type", type);
		// 校验码加密
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// 封装请求参数
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID,
				"GetVerifyCode", dataList, dataMD5);
	}
	
	/**
	 * 创建登陆请求参数，纯数字按手机号登陆，否则按用户名登陆
	 * @param key
	 * @param mobile 手机号 / 用户名
	 * @param password 登陆密码
	 * @return
	 */
	public static String requestLogin(
			String key, 
			String mobile, 
			String password) {
	
		String dataList = "";
		String dataMD5 = "";
		// When ToolUtits.isNumeric accepts the input it is sent as "mobile", otherwise as
		// "userName". Payload and signed map switch key together, so both branches must keep the
		// same key.
		if(ToolUtits.isNumeric(mobile)){
			try {
				JSONObject obj = new JSONObject();
				obj.put("mobile", mobile);
				obj.put("password", password);
				dataList = ToolUtits.encode(obj.toString());
			} catch (Exception e) {
				e.printStackTrace();
			} 
			//登陆参数转化为Map形式
			Map<String, String> params = new HashMap<String, String>();
			params.put("mobile", mobile);
			params.put("password", password);
			// 校验码加密
			dataMD5 = ToolUtits.sortMapByKey(params, key);
		}else{
			try {
				JSONObject obj = new JSONObject();
				obj.put("userName", mobile);
				obj.put("password", password);
				dataList = ToolUtits.encode(obj.toString());
			} catch (Exception e) {
				e.printStackTrace();
			} 
			//登陆参数转化为Map形式
			Map<String, String> params = new HashMap<String, String>();
			params.put("userName", mobile);
			params.put("password", password);
			// 校验码加密
			dataMD5 = ToolUtits.sortMapByKey(params, key);
		}
		// 封装请求参数
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID,
				"Login", dataList, dataMD5);
	}
	
	/**
	 * 创建验证推荐码接口请求参数
	 * 
	 * @param key 校验码
	 * @param recommendUser 推荐人
	 * @return
	 */
	public static String requestIsExistRecommendUser(
			String key, 
			String recommendUser) {
	
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("recommendUser", recommendUser);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		} 

		// 参数转化为Map形式
		Map<String, String> params = new HashMap<String, String>();
		params.put("recommendUser", recommendUser);
		// 校验码加密
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// 封装请求参数
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID,
				"IsExistRecommendUser", dataList, dataMD5);
	}
	/**
	 * 忘记登录密码接口请求参数
	 * 
	 * @param key 校验码
	 * @param mobile 手机号
	 * @param pass 密码
	 * @param tempId 唯一数字串
	 * @return
	 */
	public static String requestGetpass(
			String key, 
			String mobile,
			String pass,
			String tempId) {	
		// The password key here is "pass", not "password" as in Regist and Login. Keys are sent
		// exactly as written.
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("mobile", mobile);
			obj.put("pass", pass);
			obj.put("tempId", tempId);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		} 
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("pass", pass);
		params.put("tempId", tempId);
		// 密钥加密
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// 封装请求参数
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID,
				"Getpass", dataList, dataMD5);
	}
	
	/**
	 * 验证校验码接口请求参数，已登录时附带用户名
	 * @param key 校验码
	 * @param mobile 手机号
	 * @param code 校验码
	 * @return
	 */
	public static String requestCheckValidCode(
			String key, 
			String mobile,
			String code) {
	
		String dataList = "";
		
		try {
			JSONObject obj = new JSONObject();
			obj.put("mobile", mobile);
			obj.put("code", code);
			// userName comes from MyApplication, not from a parameter, and is added only when the
			// app holds a non-empty one. The check below repeats this test so the signed map gets
			// the same keys as the payload; change both or neither.
			if(!MyApplication.getUserName().equals("")){
				obj.put("userName", MyApplication.getUserName());
			}
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		} 
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("code", code);
		if(!MyApplication.getUserName().equals("")){
			params.put("userName", MyApplication.getUserName());
		}
		//密钥加密
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// 封装请求参数
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID,
				"CheckValidCode", dataList, dataMD5);
	}
	
	/**
	 * 邀请有奖记录
	 * @param key 校验码
	 * @param userName  用户名
	 * @return
	 */
	public static String requestActivityAwards(
			String key, 
			String userName) {
		// Same single-field shape as the other userName-only builders; only the method name
		// "ActivityAwards" differs.
		String dataList = "";	
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		} 

		// 公共参数转化为Map形式
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		// 校验码加密
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// 封装请求参数
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID,
				"ActivityAwards", dataList, dataMD5);
	}	
	
	/**
	 * 获取个人中心头部信息
	 * 
	 * @param key
	 *            校验码
	 * @param userName
	 *            用户名
	 * @return
	 */
	public static String requestGetUserCenterData(
			String key, 
			String userName) {
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 公共参数转化为Map形式
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		// 校验码加密
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// 封装请求参数
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID,
				"GetUserCenterData", dataList, dataMD5);
	}
	/**
	 * 判断用户是否实名
	 * 
	 * @param key
	 *            校验码
	 * @param userName
	 *            用户名
	 * @return
	 */
	public static String requestIsUserRealNameInfo(
			String key, 
			String userName) {
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 公共参数转化为Map形式
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		// 校验码加密
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// 封装请求参数
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID,
				"IsUserRealNameInfo", dataList, dataMD5);
	}
	
	/**
	 * 用户实名认证
	 * 
	 * @param key
	 *            校验码
	 * @param userName
	 *            用户名
	 * @param realName
	 *            真实名字
	 * @param cardNo
	 *            身份证号码
	 * @return
	 */
	public static String requestRealNameCertified(
			String key, 
			String userName, 
			String realName,
			String cardNo ) {
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			obj.put("realName", realName);
			obj.put("cardNo", cardNo);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 公共参数转化为Map形式
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		params.put("realName", realName);
		params.put("cardNo", cardNo);
		// 校验码加密
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// 封装请求参数
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID,
				"RealNameCertified", dataList, dataMD5);
	}
	/**
	 * 用户修改登陆密码
	 * @param key  校验码
	 * @param userName 用户名
	 * @param oldPass 旧密码
	 * @param newPass 新密码
	 * @param relPass 密码确认
	 * @return
	 */
	public static String requestModifyPassword(
			String key, 
			String userName, 
			String oldPass,
			String newPass,
			String relPass) {
	
		// relPass is passed through as given. No comparison with newPass happens in this builder.
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			obj.put("oldPass", oldPass);
			obj.put("newPass", newPass);
			obj.put("relPass", relPass);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		} 
		// 修改登陆密码参数转化为Map形式
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		params.put("oldPass", oldPass);
		params.put("newPass", newPass);
		params.put("relPass", relPass);
		// 校验码加密
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// 参数封装
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID,
				"ModifyPassword", dataList, dataMD5);
	}
	/**
	 * 设置交易密码
	 * @param key 校验码
	 * @param userName 用户名
	 * @param newPass 新密码
	 * @param relPass 密码确认
	 * @param tempId 唯一数字串
	 * @return
	 */
	public static String requestModifyTradPassword(
			String key, 
			String userName, 
			String newPass,
			String relPass,
			String tempId) {
	
		// Unlike requestModifyPassword, no old password is sent here. tempId goes into both the
		// payload and the signature.
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			obj.put("newPass", newPass);
			obj.put("relPass", relPass);
			obj.put("tempId", tempId);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		} 
		// 设置交易密码参数转化为Map形式
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		params.put("newPass", newPass);
		params.put("relPass", relPass);
		params.put("tempId", tempId);
		// 校验码加密
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// 参数封装
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID,
				"ModifyTradPassword", dataList, dataMD5);
	}
	/**
	 * 修改手机号（实名源手机号验证）
	 * @param key 校验码 
	 * @param userName 用户名 
	 * @param cardno 身份证号 
	 * @param oldmobile 原手机号 
	 * @return
	 */
	public static String requestModifyMobile(
			String key, 
			String userName, 
			String cardno,
			String oldmobile) {
	
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			// The key is "cardno" in lower case, unlike "cardNo" in requestRealNameCertified.
			// These are distinct JSON keys, so keep each spelling as it stands.
			obj.put("cardno", cardno);
			obj.put("oldmobile", oldmobile);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		} 
		// 参数转化为Map形式
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		params.put("cardno", cardno);
		params.put("oldmobile", oldmobile);
		// 校验码加密
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// 参数封装
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID,
				"ModifyMobile", dataList, dataMD5);
	}
	/**
	 * 保存修改（以输入新的验证码为兆）
	 * @param key 校验码 
	 * @param userName 用户名 
	 * @param mobile 手机号 
	 * @param code 验证码 
	 * @param tempId 唯一数字串 
	 * @return
	 */
	public static String requestSubmitMobileChange(
			String key, 
			String userName, 
			String mobile,
			String code,
			String tempId) {
	
		// tempId is signed along with the new mobile and code, so it must match the value the
		// payload carries.
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			obj.put("mobile", mobile);
			obj.put("code", code);
			obj.put("tempId", tempId);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		} 
		// 参数转化为Map形式
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		params.put("mobile", mobile);
		params.put("code", code);
		params.put("tempId", tempId);
		// 校验码加密
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// 参数封装
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID,
				"SubmitMobileChange", dataList, dataMD5);
	}
	/**
	 * 站内信消息列表
	 * @param key 校验码 
	 * @param userName 用户名 
	 * @param pageIndex 当前页 
	 * @param pageSize 每页数量 
	 * @return
	 */
	public static String requestInMsg(
			String key, 
			String userName, 
			String pageIndex,
			String pageSize) {
	
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			// pageIndex and pageSize are Strings, so they serialize quoted: "1" becomes
			// "pageIndex":"1", not "pageIndex":1. The signed map holds the same strings.
			obj.put("pageIndex", pageIndex);
			obj.put("pageSize", pageSize);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		} 
		// 参数转化为Map形式
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		// 校验码加密
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// 参数封装
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID,
				"InMsg", dataList, dataMD5);
	}
	/**
	 * 查询站内信详情
	 * @param key 校验码 
	 * @param userName 用户名 
	 * @param id 站内信id
	 * @return
	 */
	public static String requestInMsgInfo(
			String key, 
			String userName, 
			String id) {
	
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			obj.put("id", id);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		} 
		// 参数转化为Map形式
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		params.put("id", id);
		// 校验码加密
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// 参数封装
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID,
				"InMsgInfo", dataList, dataMD5);
	}
	/**
	 * 邀请好友记录
	 * @param key 校验码 
	 * @param userName 用户名 
	 * @param pageIndex 当前页 
	 * @param pageSize 每页数量 
	 * @return
	 */
	public static String requestInviteFriends(
			String key, 
			String userName, 
			String pageIndex,
			String pageSize) {
	
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			obj.put("pageIndex", pageIndex);
			obj.put("pageSize", pageSize);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		} 
		// 参数转化为Map形式
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		// 校验码加密
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// 参数封装
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID,
				"InviteFriends", dataList, dataMD5);
	}
	/**
	 * 首页
	 * @param key 校验码 
	 * @param pageIndex 当前页 
	 * @param pageSize 每页数量 
	 * @return
	 */
	public static String requestIndex(
			String key, 
			String pageIndex,
			String pageSize) {
	
		// The only builder here with paging but no userName. The signature covers just pageIndex
		// and pageSize.
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("pageIndex", pageIndex);
			obj.put("pageSize", pageSize);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		} 
		// 参数转化为Map形式
		Map<String, String> params = new HashMap<String, String>();
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		// 校验码加密
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// 参数封装
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID,
				"Index", dataList, dataMD5);
	}
	
	/**
	 * 登出
	 * @param key 校验码 
	 * @param userName 用户名 
	 * @return
	 */
	public static String requestLogout(
			String key, 
			String userName) {
	
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		} 
		// 参数转化为Map形式
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		// 校验码加密
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// 参数封装
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID,
				"Logout", dataList, dataMD5);
	}
	/**
	 * 分享List
	 * @param key 校验码
	 * @param methodName 版块名称（未使用）
	 * @param pageIndex 当前页 
	 * @param pageSize 每页数量 
	 * @return
	 */
	public static String requestSharepoint(
			String key, 
			String methodName,
			String pageIndex,
			String pageSize) {
	
		// methodName never enters the payload or the signature. This overload sends exactly what
		// the three-argument requestSharepoint sends.
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("pageIndex", pageIndex);
			obj.put("pageSize", pageSize);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		} 
		// 参数转化为Map形式
		Map<String, String> params = new HashMap<String, String>();
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		// 校验码加密
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// 参数封装
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID,
				"Sharepoint", dataList, dataMD5);
	}
	/**
	 * 获取存管PayKey
	 * @param key 校验码 
	 * @param userName 用户名 
	 * @return
	 */
	public static String requestGetPayKey(
			String key, 
			String userName) {
	
		// The response of GetPayKey is not handled here; this returns only the signed request
		// string.
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		} 
		// 参数转化为Map形式
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		// 校验码加密
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// 参数封装
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID,
				"GetPayKey", dataList, dataMD5);
	}
	 
	/**
	 * 查询是否四方开户
	 * @param key 校验码 
	 * @param userName 用户名 
	 * @return
	 */
	public static String requestGetCACustorNo(
			String key, 
			String userName) {
		
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		} 
		// 参数转化为Map形式
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		// 校验码加密
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// 参数封装
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID,
				"GetCACustorNo", dataList, dataMD5);
	}
	/**
	 * 分享List
	 * @param key 校验码
	 * @param pageIndex 当前页 
	 * @param pageSize 每页数量 
	 * @return
	 */
	public static String requestSharepoint(
			String key, 
			String pageIndex,
			String pageSize) {
	
		// Same Sharepoint request as the four-argument overload, minus the methodName parameter.
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("pageIndex", pageIndex);
			obj.put("pageSize", pageSize);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		} 
		// 参数转化为Map形式
		Map<String, String> params = new HashMap<String, String>();
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		// 校验码加密
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// 参数封装
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID,
				"Sharepoint", dataList, dataMD5);
	}
	/**
	 * 设置用户昵称
	 * @param key 校验码
	 * @param userName 用户名 
	 * @param NickName 昵称 
	 * @return
	 */
	public static String requestSetUserNickname(
			String key, 
			String userName,
			String NickName) {
	
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			// The NickName parameter is sent under the lower-case key "nickName" in both the
			// payload and the signed map.
			obj.put("nickName", NickName);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		} 
		// 参数转化为Map形式
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		params.put("nickName", NickName);
		// 校验码加密
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// 参数封装
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID,
				"SetUserNickname", dataList, dataMD5);
	}
	/**
	 * 存管签名
	 * @param key 校验码
	 * @param parmas 存管请求参数 
	 * @return
	 */
	public static String requestDepositorySign(
			String key, 
			Map<String,String> parmas) {
	
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			// Keys are copied in the caller's map iteration order. Only the signature step depends
			// on key order; the JSON object does not.
			if(parmas != null){
				Set<String> keys =parmas.keySet(); 
		        Iterator<String> i=keys.iterator();
		        while(i.hasNext()){
		        	String keya = i.next();
		        	obj.put(keya, parmas.get(keya));
		        }
			}
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		} 
		// 直接使用传入的参数Map
		Map<String, String> params = parmas;
		// 校验码加密
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// 参数封装
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID,
				"DepositorySign", dataList, dataMD5);
	}
	/**
	 * 开户信息
	 * @param key 校验码
	 * @param userName 用户名 
	 * @param realName 真实姓名
	 * @param mobile 手机号 
	 * @param idNumber 身份证号
	 * @param debitCardNo 卡号
	 * @return
	 */
	public static String requestDepositoryAccount(
			String key, 
			String userName,
			String realName,
			String mobile,
			String idNumber,
			String debitCardNo) {
	
		// All five account fields are signed. A null among them is dropped from the payload but
		// kept in the map.
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			obj.put("realName", realName);
			obj.put("mobile", mobile);
			obj.put("idNumber", idNumber);
			obj.put("debitCardNo", debitCardNo);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		} 
		// 参数转化为Map形式
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		params.put("realName", realName);
		params.put("mobile", mobile);
		params.put("idNumber", idNumber);
		params.put("debitCardNo", debitCardNo);
		// 校验码加密
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// 参数封装
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID,
				"DepositoryAccount", dataList, dataMD5);
	}
}
