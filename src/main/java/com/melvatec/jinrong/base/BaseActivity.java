/*
 * Drives subclass setup in a fixed order: onCreate inflates bindLayout(), sets it as the content
 * view, then calls initView and doBusiness, while onResume and onDestroy forward to resume and
 * destroy. A static list holds every live instance in creation order, which lets del finish this
 * screen along with those opened before it.
 */
package com.melvatec.jinrong.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 界面基类：按 IBaseActivity 声明的顺序初始化界面，并记录已打开的界面
 */
public abstract class BaseActivity extends Activity implements IBaseActivity
{
	/** 已打开的界面，最后一个在最上层 */
	private static List<BaseActivity> activities = new ArrayList<BaseActivity>();

	/**
	 * Created on first call to getInetent and reused after that.
	 */
	private Operation mOperation;
	/** 子类的 resume() 可能再调用 super.onResume()，此标记防止循环调用 */
	private boolean mResuming = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Registered before setup runs, so del can already find this screen while initView or
		// doBusiness is executing.
		activities.add(this);
		View mView = getLayoutInflater().inflate(bindLayout(), null);
		setContentView(mView);
		initView(mView);
		doBusiness(this);
	}

	@Override
	protected void onResume()
	{
		// A nested call made from inside resume() returns here without calling super.onResume a
		// second time.
		if (mResuming)
		{
			return;
		}
		super.onResume();
		mResuming = true;
		try
		{
			resume();
		}
		finally
		{
			// Cleared in finally, so an exception thrown by resume() does not leave later resumes
			// blocked.
			mResuming = false;
		}
	}

	@Override
	protected void onDestroy()
	{
		// The subclass's destroy runs while the screen is still in the list and before the
		// platform's teardown.
		destroy();
		activities.remove(this);
		super.onDestroy();
	}

	/**
	 * 获取当前界面的操作对象
	 */
	public Operation getInetent()
	{
		if (mOperation == null)
		{
			mOperation = new Operation(this);
		}
		return mOperation;
	}

	/**
	 * 关闭当前界面及其下面的 n-1 个界面
	 */
	public void del(int n)
	{
		// For example, with list [A, B, C], C.del(2) finishes C then B. n <= 0 finishes nothing,
		// and a large n stops at index 0. Entries leave the list only in onDestroy, not when
		// finish is called.
		int index = activities.lastIndexOf(this);
		for (int i = index; i >= 0 && i > index - n; i--)
		{
			activities.get(i).finish();
		}
	}

	public Context getContext()
	{
		return this;
	}
}
