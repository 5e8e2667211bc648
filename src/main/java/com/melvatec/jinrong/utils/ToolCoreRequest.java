/*
 * Builds the request strings for the core service, with one static method per call and no state
 * kept between calls. Each method writes its arguments into a JSONObject and passes the JSON text
 * through ToolUtits.encode to get dataList. It then puts the same fields into a HashMap and hands
 * that map, with the caller's key, to ToolUtits.sortMapByKey to get dataMD5. ToolUtits.buildParams
 * then combines ToolUtits.DEVICE_ID, the call's method name, dataList and dataMD5 into the
 * returned string. The key is supplied on every call and goes only into dataMD5, never into
 * dataList.
 */
package com.melvatec.jinrong.utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

//接口请求
public class ToolCoreRequest {
	public static final String URL = "https://core.example/API/WebAPI/CoreService";

	// 投资中心 - 标的列表
	public static String requestGetLendList(String key, String pageIndex, String pageSize, String productType) {
		// Stays "" if building or encoding the JSON throws. The exception is only printed, so the
		// method still returns a request, built with empty data.
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			// Values stay Java strings, so pageIndex "1" is written as the JSON string "1", not
			// the number 1. No range check is made on paging values.
			obj.put("pageIndex", pageIndex);
			obj.put("pageSize", pageSize);
			obj.put("productType", productType);
			// With org.json, put(key, null) removes the key. A null argument therefore leaves its
			// field out of dataList, while the map below still holds that key with a null value.
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The map must hold the same keys as the JSON object. dataMD5 is computed from these plain
		// values, not from dataList, so a field added to only one of the two makes the parts of
		// the request differ.
		Map<String, String> params = new HashMap<String, String>();
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		params.put("productType", productType);
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// Both overloads send the method name "GetLendList". They differ only in whether
		// productType is in the payload.
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID, "GetLendList", dataList, dataMD5);
	}

	// 投资中心 - 标的列表 不传产品类型
	public static String requestGetLendList(String key, String pageIndex, String pageSize) {
		// Unlike the four-argument version, productType is absent from both parts. Passing "" to
		// the other overload would instead send the field with an empty value.
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("pageIndex", pageIndex);
			obj.put("pageSize", pageSize);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID, "GetLendList", dataList, dataMD5);
	}

	// 投资中心 - 公告列表
	public static String requestBulletinList(String key, String pageIndex, String pageSize) {
		// Paging fields only, with no user field. Same shape as requestCreditorList and
		// requestBulletinList1, but with a different method name.
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("pageIndex", pageIndex);
			obj.put("pageSize", pageSize);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// The method name is the only thing that sets this call apart from the other paging-only
		// requests in this class.
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID, "BulletinList", dataList, dataMD5);
	}

	// 我的投资 - 投资记录
	public static String requestReceiveList(String key, String userName, String status, String pageIndex, String pageSize) {
		// Same field set as requestBiddingList and the two creditor info lists: userName, status
		// and paging. Only the method name differs.
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			obj.put("status", status);
			obj.put("pageIndex", pageIndex);
			obj.put("pageSize", pageSize);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		params.put("status", status);
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// status is passed through unchanged in both parts. No value is checked or translated
		// here.
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID, "ReceiveList", dataList, dataMD5);
	}

	// 我的投资 - 投标列表
	public static String requestBiddingList(String key, String userName, String status, String pageIndex, String pageSize) {
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			obj.put("status", status);
			obj.put("pageIndex", pageIndex);
			obj.put("pageSize", pageSize);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		params.put("status", status);
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// Identical fields to requestReceiveList, so only "BiddingList" decides which record list
		// is asked for.
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID, "BiddingList", dataList, dataMD5);
	}

	// 我的投资 - 资金记录
	public static String requestFundRecordList(String key, String userName, String operatetype, String pageIndex, String pageSize) {
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			// userName is always sent; only operatetype is conditional in this method.
			obj.put("userName", userName);
			// 不限制或为空时不传该参数
			if (!"不限制".equals(operatetype) && !operatetype.equals("")) {
				obj.put("operatetype", operatetype);
			}
			obj.put("pageIndex", pageIndex);
			obj.put("pageSize", pageSize);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		// Repeats the JSON-side test so both parts agree, and any change to the test must be made
		// in both places. This check runs outside the try, so a null operatetype throws
		// NullPointerException from here instead of only being printed. Example: "" or "不限制"
		// leaves the field out of both parts, while "3" is put into both.
		if (!"不限制".equals(operatetype) && !operatetype.equals("")) {
			params.put("operatetype", operatetype);
		}
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID, "FundRecordList", dataList, dataMD5);
	}

	// 投资中心 标的详情
	public static String requestLendDetail(String key, String userName, String borrowId) {
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			// Both userName and borrowId go into both parts, so the request is tied to one user as
			// well as one item.
			obj.put("borrowId", borrowId);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		params.put("borrowId", borrowId);
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID, "LendDetail", dataList, dataMD5);
	}

	// 分页列表，请求 FundRecordList 接口
	public static String requestBulletinList1(String key, String pageIndex, String pageSize) {
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("pageIndex", pageIndex);
			obj.put("pageSize", pageSize);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// Unlike requestFundRecordList, only paging is sent, with no userName and no operatetype
		// field.
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID, "FundRecordList", dataList, dataMD5);
	}

	// 投标获取预计总收益
	public static String requestGetInterest(String key, String borrowId, String LendMoney) {
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("borrowId", borrowId);
			// The parameter LendMoney is sent under the lowercase key "lendMoney". Keys are
			// case-sensitive, so the map below must use the same spelling.
			obj.put("lendMoney", LendMoney);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("borrowId", borrowId);
		params.put("lendMoney", LendMoney);
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// Only borrowId and lendMoney are sent; no user field is part of this request.
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID, "GetInterest", dataList, dataMD5);
	}

	// 投标，密码非空时才传
	public static String requestBid(String key, String userName, String borrowId, String bidAmount, String password) {
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			obj.put("borrowId", borrowId);
			obj.put("bidAmount", bidAmount);
			// The password field is included only when ToolString.isNoBlankAndNoNull accepts the
			// value. Otherwise it is left out of both parts rather than sent empty.
			if (ToolString.isNoBlankAndNoNull(password)) {
				obj.put("password", password);
			}
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		params.put("borrowId", borrowId);
		params.put("bidAmount", bidAmount);
		// Same test as in the JSON block, so the map and dataList carry the same fields whether or
		// not a password was given.
		if (ToolString.isNoBlankAndNoNull(password)) {
			params.put("password", password);
		}
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID, "Bid", dataList, dataMD5);
	}

	// 公告详情
	public static String requestBulletinInfo(String key, String Id) {
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			// The key is "Id" with a capital I. requestUnWithdrawCash and requestCreditorDetail
			// use lowercase "id", so the two spellings must not be swapped.
			obj.put("Id", Id);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("Id", Id);
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID, "BulletinInfo", dataList, dataMD5);
	}

	// 热点要闻列表
	public static String requestHotQ(String key, String newsType, String pageIndex, String pageSize) {
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("newsType", newsType);
			obj.put("pageIndex", pageIndex);
			obj.put("pageSize", pageSize);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		// newsType is sent unchanged alongside paging. No default is filled in for an empty value.
		params.put("newsType", newsType);
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID, "HotQ", dataList, dataMD5);
	}

	// 热点要闻详情
	public static String requestHotQInfo(String key, String Id) {
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			// Uses the capitalised "Id" key, like requestBulletinInfo, with the method name
			// "HotQInfo".
			obj.put("Id", Id);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("Id", Id);
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID, "HotQInfo", dataList, dataMD5);
	}

	// 投资中心 - 投标记录
	public static String requestLendRecords(String key, String userName, String borrowId, String pageIndex, String pageSize) {
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			// Sends userName with borrowId and paging, so the records are requested for one item
			// on behalf of one user.
			obj.put("userName", userName);
			obj.put("borrowId", borrowId);
			obj.put("pageIndex", pageIndex);
			obj.put("pageSize", pageSize);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		params.put("borrowId", borrowId);
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID, "LendRecords", dataList, dataMD5);
	}

	// 获取开户行支行
	public static String requestGetBankBranch(String key, String userName, String accountNo, String province, String city) {
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			obj.put("accountNo", accountNo);
			obj.put("province", province);
			obj.put("city", city);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		params.put("accountNo", accountNo);
		params.put("province", province);
		params.put("city", city);
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// All four location and account fields are always sent, even when empty. Only null drops a
		// field from the JSON part.
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID, "GetBankBranch", dataList, dataMD5);
	}

	// 按支行名称获取开户行支行
	public static String requestGetBankBranchone(String key, String userName, String accountNo, String branchName, String province, String city) {
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			obj.put("accountNo", accountNo);
			// branchName is the only field this request adds over requestGetBankBranch.
			obj.put("branchName", branchName);
			obj.put("province", province);
			obj.put("city", city);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		params.put("accountNo", accountNo);
		params.put("branchName", branchName);
		params.put("province", province);
		params.put("city", city);
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// Uses the same "GetBankBranch" method name as requestGetBankBranch, so the service sees
		// the two requests as one call, with or without branchName.
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID, "GetBankBranch", dataList, dataMD5);
	}

	// 提现绑定银行卡
	public static String requestBankAccountt(String key, String userName, String AccountName, String BankName, String BankNamePeach, String BankNo, String City, String ProvinceCode,
			String tempId) {
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			// Apart from userName and tempId, the keys here are capitalised exactly as in the
			// parameter names. Each key must match its counterpart in the map byte for byte.
			obj.put("AccountName", AccountName);
			obj.put("BankName", BankName);
			obj.put("BankNamePeach", BankNamePeach);
			obj.put("BankNo", BankNo);
			obj.put("City", City);
			obj.put("ProvinceCode", ProvinceCode);
			obj.put("tempId", tempId);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		params.put("AccountName", AccountName);
		params.put("BankName", BankName);
		params.put("BankNamePeach", BankNamePeach);
		params.put("BankNo", BankNo);
		params.put("City", City);
		params.put("ProvinceCode", ProvinceCode);
		params.put("tempId", tempId);

		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// The method name is "BankAccount", although the Java method name differs from it.
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID, "BankAccount", dataList, dataMD5);
	}

	// 是否可以提现
	public static String requestIsWithdrawCash(String key, String userName) {
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// Only userName is sent, so the reply depends on the user alone.
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID, "IsWithdrawCash", dataList, dataMD5);
	}

	// 提交提现请求
	public static String requestSubmitCarrayMoney(String key, String userName, String carryAmt, String operatePass) {
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			obj.put("carryAmt", carryAmt);
			// operatePass goes into both dataList and the map given to sortMapByKey, unchanged
			// from what the caller passed.
			obj.put("operatePass", operatePass);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		params.put("carryAmt", carryAmt);
		params.put("operatePass", operatePass);
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID, "SubmitCarrayMoney", dataList, dataMD5);
	}

	// 取消提现申请
	public static String requestUnWithdrawCash(String key, String userName, String id) {
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			// Lowercase "id", unlike the "Id" used by the bulletin and news detail requests.
			obj.put("id", id);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		params.put("id", id);
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID, "UnWithdrawCash", dataList, dataMD5);
	}

	// 提现申请记录
	public static String requestWithdrawCashList(String key, String userName, String startDate, String endDate, String pageIndex, String pageSize) {
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			// Each date is optional on its own. "" drops that field, so a start of "" with an end
			// date given sends only endDate. A null date throws here, inside the try, leaving
			// dataList as "".
			if (!startDate.equals("")) {
				obj.put("startDate", startDate);
			}
			if (!endDate.equals("")) {
				obj.put("endDate", endDate);
			}
			obj.put("pageIndex", pageIndex);
			obj.put("pageSize", pageSize);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		// The same test is repeated outside the try. A null startDate or endDate therefore throws
		// NullPointerException from here, after the JSON block has already printed its own
		// failure.
		if (!startDate.equals("")) {
			params.put("startDate", startDate);
		}
		if (!endDate.equals("")) {
			params.put("endDate", endDate);
		}
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID, "WithdrawCashList", dataList, dataMD5);
	}

	// 是否绑定银行卡
	public static String requestIsBankAccoun(String key, String userName) {
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// Sends only userName, like requestIsWithdrawCash, but with the method name
		// "IsBankAccount".
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID, "IsBankAccount", dataList, dataMD5);
	}

	// 债权标的列表
	public static String requestCreditorList(String key, String pageIndex, String pageSize) {
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("pageIndex", pageIndex);
			obj.put("pageSize", pageSize);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// Paging only, with no user field. This is the creditor counterpart of the three-argument
		// requestGetLendList.
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID, "CreditorList", dataList, dataMD5);
	}

	// 债权标的详情
	public static String requestCreditorDetail(String key, String id, String userName) {
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			// Unlike the other detail requests, which use "Id" or borrowId, this one is keyed by
			// lowercase "id", with userName added.
			obj.put("id", id);
			obj.put("userName", userName);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", id);
		params.put("userName", userName);
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID, "CreditorDetail", dataList, dataMD5);
	}

	// 债权投标记录
	public static String requestGetCreditorLendHistory(String key, String userName, String transuserName, String creditorId, String pageIndex, String pageSize) {
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			// transuserName is sent as its own field next to userName. Neither one replaces the
			// other.
			obj.put("transuserName", transuserName);
			obj.put("creditorId", creditorId);
			obj.put("pageIndex", pageIndex);
			obj.put("pageSize", pageSize);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		params.put("transuserName", transuserName);
		params.put("creditorId", creditorId);
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID, "GetCreditorLendHistory", dataList, dataMD5);
	}

	// 投资债权
	public static String requestBuyCreditor(String key, String userName, String creditorId, String buyAmount) {
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			obj.put("creditorId", creditorId);
			// buyAmount is a string passed through unchanged. No amount parsing or limit check
			// happens here.
			obj.put("buyAmount", buyAmount);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		params.put("creditorId", creditorId);
		params.put("buyAmount", buyAmount);
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID, "BuyCreditor", dataList, dataMD5);
	}

	// 出让获取发布债权参数
	public static String requestGetPublishCreditorParam(String key, String userName, String borrowId, String bId) {
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			// borrowId and bId are two separate fields, and both are sent in both parts.
			obj.put("borrowId", borrowId);
			obj.put("bId", bId);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		params.put("borrowId", borrowId);
		params.put("bId", bId);
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID, "GetPublishCreditorParam", dataList, dataMD5);
	}

	// 获取出让利率
	public static String requestGetCreditorRate(String key, String userName, String yearRate, String bId) {
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			// yearRate is sent exactly as given. For example "8.5" goes out as the JSON string
			// "8.5", with no rounding or formatting.
			obj.put("yearRate", yearRate);
			obj.put("bId", bId);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		params.put("yearRate", yearRate);
		params.put("bId", bId);
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID, "GetCreditorRate", dataList, dataMD5);
	}

	// 发布债权
	public static String requestPublishCreditor(String key, String userName, String yearRate, String bId, String borrowId, String creditorMoney) {
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			obj.put("yearRate", yearRate);
			obj.put("bId", bId);
			obj.put("borrowId", borrowId);
			// The same userName, yearRate and bId as in requestGetCreditorRate, plus borrowId and
			// creditorMoney.
			obj.put("creditorMoney", creditorMoney);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		params.put("yearRate", yearRate);
		params.put("bId", bId);
		params.put("borrowId", borrowId);
		params.put("creditorMoney", creditorMoney);
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID, "PublishCreditor", dataList, dataMD5);
	}

	// 终止债权
	public static String requestAbortCreditor(String key, String userName, String creditorId) {
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			// Only userName and creditorId are sent. No status or reason field is part of this
			// request.
			obj.put("creditorId", creditorId);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		params.put("creditorId", creditorId);
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID, "AbortCreditor", dataList, dataMD5);
	}

	// 债权购买记录
	public static String requestBuyCreditorInfoList(String key, String userName, String status, String pageIndex, String pageSize) {
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			obj.put("status", status);
			obj.put("pageIndex", pageIndex);
			obj.put("pageSize", pageSize);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		params.put("status", status);
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// Same fields as requestSellCreditorInfoList; only the method name "BuyCreditorInfoList"
		// separates the two.
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID, "BuyCreditorInfoList", dataList, dataMD5);
	}

	// 债权出让记录
	public static String requestSellCreditorInfoList(String key, String userName, String status, String pageIndex, String pageSize) {
		String dataList = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("userName", userName);
			obj.put("status", status);
			obj.put("pageIndex", pageIndex);
			obj.put("pageSize", pageSize);
			dataList = ToolUtits.encode(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		params.put("status", status);
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		String dataMD5 = ToolUtits.sortMapByKey(params, key);
		// Mirrors requestBuyCreditorInfoList field for field, so changes to one field set usually
		// belong in both.
		return ToolUtits.buildParams(ToolUtits.DEVICE_ID, "SellCreditorInfoList", dataList, dataMD5);
	}
}
