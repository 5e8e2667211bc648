package com.melvatec.jinrong.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.utils.ToolAlert;

import java.io.Serializable;

/**
 * <p>
 * 执行操作,免去每次实例化Intent
 */
public class Operation
{
	/**
	 * One Intent is reused for every call, so extras added before an earlier start() are still
	 * attached to later ones.
	 */
	private Intent mIntent = new Intent();
	private Activity mContext = null;
	private MyApplication mApplication = null;

	public Operation(Activity context)
	{
		mContext = context;
		// Throws ClassCastException unless the app's Application class is MyApplication.
		mApplication = (MyApplication) mContext.getApplicationContext();
	}

	/**
	 * 跳转到指定页面，并携带参数
	 * 
	 * @param cls
	 *            要跳转到的页面class对象
	 */
	public void start(Class<? extends Activity> cls)
	{
		mIntent.setClass(mContext, cls);
		mContext.startActivity(mIntent);
		// Must come directly after startActivity for this slide animation to apply to the
		// transition.
		mContext.overridePendingTransition(R.anim.base_slide_right_in,
				R.anim.base_slide_remain);
	}

	/**
	 * 增加要携带的参数
	 * 
	 * @param strKey
	 *            参数Key
	 * @param b
	 *            参数值
	 */
	public void addParameter(String strKey, Bundle b)
	{
		mIntent.putExtra(strKey, b);
	}

	/**
	 * 增加要携带的参数
	 * 
	 * @param strKey
	 *            参数Key
	 * @param o
	 *            参数值
	 */
	public void addParameter(String strKey, Serializable o)
	{
		mIntent.putExtra(strKey, o);
	}

	/**
	 * 增加要携带的参数
	 * 
	 * @param key
	 *            参数Key
	 * @param value
	 *            参数值
	 */
	public void addParameter(String key, String value)
	{
		// A String value resolves to this overload rather than the Serializable one. A later put
		// under the same key replaces the earlier value.
		mIntent.putExtra(key, value);
	}

	/**
	 * 获取String型参数值
	 * 
	 * @param key
	 *            参数Key
	 */
	public String getParameters(String key)
	{
	    // Reads this object's own Intent, not the one that started the Activity. Returns null if
	    // the key is absent or its value is not a String.
	    return mIntent.getStringExtra(key);
	}

	/**
	 * 全局变量数据存储
	 * 
	 * @param strKey
	 *            键值
	 * @param o
	 *            存贮内容
	 */
	public void addGloableAttribute(String strKey, Object o)
	{
		// The static call means the value outlives this Operation instance.
		MyApplication.assignData(strKey, o);
	}

	/**
	 * 获取全局数据
	 * 
	 * @param strKey
	 *            参数Key
	 * @return 全局参数
	 */
	public Object getGloableAttribute(String strKey)
	{
		return MyApplication.gainData(strKey);
	}

	/**
	 * 显示等待窗口提示文字
	 * 
	 * @param message
	 *            对话框的提示文字
	 */
	public void showLoading(String message)
	{
		ToolAlert.loading(mContext, message);
	}

	/**
	 * 显示等待窗口（带按键监听）
	 * 
	 * @param message
	 *            对话框的提示文字
	 * @param onLoadingkeyListener
	 *            等待窗口的按键监听
	 */
	public void showLoading(String message, ToolAlert.ILoadingOnKeyListener onLoadingkeyListener)
	{
		ToolAlert.loading(mContext, message, onLoadingkeyListener);
	}

	/**
	 * 关闭等待窗口
	 */
	public void closeLoading()
	{
		ToolAlert.closeLoading();
	}
}
