/*
 * Keeps process-wide state in static fields: the application instance used as a context, a shared
 * key/value map, the image loader and its options, and the logged-in user's profile, all reached
 * through static accessors. onCreate runs before the app's other components. It stores the
 * instance, copies ANDROID_ID into ToolUtits.DEVICE_ID when present, and initializes the image
 * loader. gainContext, isNetworkReady and getImageLoader therefore depend on onCreate having run.
 * All of this state lives only in memory and is gone when the process ends.
 */
package com.melvatec.jinrong;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;

import com.melvatec.jinrong.utils.ToolUtits;
import com.melvatec.jinrong.widget.gesturelock.LockPatternUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全局应用：保存登录会话与全局数据
 */
public class MyApplication extends Application {
	private static MyApplication instance;
	/**
	 * A plain HashMap with no locking, written by assignData and read by gainData under string
	 * keys chosen by callers. A missing key reads as null.
	 */
	private static Map<String, Object> gloableData = new HashMap<String, Object>();
	private static ImageLoader imageLoader;
	private static DisplayImageOptions displayImageOptions;

	/**
	 * userKey and userName start as empty strings. The other profile strings stay null until their
	 * setters run, except accountTotal.
	 */
	private static String userKey = "";
	private static String userName = "";
	/**
	 * The login flag. MainActivity reads it to decide whether the "me" tab opens the login screen
	 * or the tab itself.
	 */
	private static boolean flage = false;// 登陆状态
	private static String tempId;
	private static String name;
	private static String idcard;
	private static String phone;
	private static String registerDate;
	private static String essenceNum;
	private static String bankname;
	private static String bacnkNamePeach;
	private static String banknum;
	/**
	 * Starts empty. ToolString.formatMoney would render this empty value as 0.00.
	 */
	private static String accountTotal = "";
	private static String agreementno;
	private static String banktag;
	private static String shoushitag;
	private static int pos = 0;
	/**
	 * A raw List whose elements are Map<String, String>. setCache replaces the reference rather
	 * than copying entries into it.
	 */
	private static List cache = new ArrayList<Map<String, String>>();

	/**
	 * Unlike the other state this is an instance field, so it is reached through the Application
	 * object, not statically.
	 */
	private boolean appRun = false;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		String androidId = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.ANDROID_ID);
		// When ANDROID_ID is null, DEVICE_ID keeps whatever value it already had.
		if (androidId != null) {
			ToolUtits.DEVICE_ID = androidId;
		}
		imageLoader = ImageLoader.getInstance();
		// The loader must be initialized once before any image is displayed. Other code reaches
		// this same instance through getImageLoader.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		// A single options object shared by callers, caching each loaded image both in memory and
		// on disk.
		displayImageOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true).build();
	}

	/**
	 * Returns null if called before onCreate has stored the instance.
	 */
	public static Context gainContext() {
		return instance;
	}

	public static void assignData(String strKey, Object o) {
		gloableData.put(strKey, o);
	}

	public static Object gainData(String strKey) {
		return gloableData.get(strKey);
	}

	/** 清空全局数据 */
	public void removeAll() {
		// Only the key/value map is cleared. The login flag and user fields keep their values.
		gloableData.clear();
	}

	/**
	 * True only when there is an active network and it is connected. A null active network, as in
	 * airplane mode, gives false.
	 */
	public static boolean isNetworkReady() {
		ConnectivityManager cm = (ConnectivityManager) instance
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** 判断应用是否已转到后台 */
	public static boolean isBackground(Context context) {
		// Looks for this package's process among running processes. Any importance other than
		// foreground counts as background. A null list, or no matching entry, returns false.
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am
				.getRunningAppProcesses();
		if (processes == null) {
			return false;
		}
		for (ActivityManager.RunningAppProcessInfo process : processes) {
			if (process.processName.equals(context.getPackageName())) {
				return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
			}
		}
		return false;
	}

	/** 是否已设置手势密码 */
	public static boolean IsLockPattern(Context context) {
		// True when a non-empty pattern is stored under "gesture_key". A missing or empty value
		// means no gesture lock is set.
		return !TextUtils.isEmpty(LockPatternUtils.getLockPattern(context,
				"gesture_key"));
	}

	public boolean isAppRun() {
		return appRun;
	}

	public void setAppRun(boolean appRun) {
		this.appRun = appRun;
	}

	public static ImageLoader getImageLoader() {
		return imageLoader;
	}

	public static DisplayImageOptions getDisplayImageOptions() {
		return displayImageOptions;
	}

	public static String getUserKey() {
		return userKey;
	}

	public static void setUserKey(String userKey) {
		MyApplication.userKey = userKey;
	}

	public static String getUserName() {
		return userName;
	}

	public static void setUserName(String userName) {
		MyApplication.userName = userName;
	}

	public static boolean getFlage() {
		return flage;
	}

	public static void setFlage(boolean flage) {
		MyApplication.flage = flage;
	}

	public static String getTempId() {
		return tempId;
	}

	public static void setTempId(String tempId) {
		MyApplication.tempId = tempId;
	}

	public static String getName() {
		return name;
	}

	public static void setName(String name) {
		MyApplication.name = name;
	}

	public static String getIdcard() {
		return idcard;
	}

	public static void setIdcard(String idcard) {
		MyApplication.idcard = idcard;
	}

	public static String getPhone() {
		return phone;
	}

	public static void setPhone(String phone) {
		MyApplication.phone = phone;
	}

	public static String getRegisterDate() {
		return registerDate;
	}

	public static void setRegisterDate(String registerDate) {
		MyApplication.registerDate = registerDate;
	}

	public static String getEssenceNum() {
		return essenceNum;
	}

	public static void setEssenceNum(String essenceNum) {
		MyApplication.essenceNum = essenceNum;
	}

	public static String getBankname() {
		return bankname;
	}

	public static void setBankname(String bankname) {
		MyApplication.bankname = bankname;
	}

	public static String getBacnkNamePeach() {
		return bacnkNamePeach;
	}

	public static void setBacnkNamePeach(String bacnkNamePeach) {
		MyApplication.bacnkNamePeach = bacnkNamePeach;
	}

	public static String getBanknum() {
		return banknum;
	}

	public static void setBanknum(String banknum) {
		MyApplication.banknum = banknum;
	}

	public static String getAccountTotal() {
		return accountTotal;
	}

	public static void setAccountTotal(String accountTotal) {
		MyApplication.accountTotal = accountTotal;
	}

	public static String getAgreementno() {
		return agreementno;
	}

	public static void setAgreementno(String agreementno) {
		MyApplication.agreementno = agreementno;
	}

	public static void setBanktag(String banktag) {
		MyApplication.banktag = banktag;
	}

	public static void setShoushitag(String shoushitag) {
		MyApplication.shoushitag = shoushitag;
	}

	public static int getPos() {
		return pos;
	}

	/** 站内信缓存，元素为 Map<String,String> */
	public static List getCache() {
		return cache;
	}

	public static void setCache(List<Map<String, String>> cache) {
		MyApplication.cache = cache;
	}
}
