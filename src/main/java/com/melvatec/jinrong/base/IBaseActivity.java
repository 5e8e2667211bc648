/*
 * Declares screen callbacks: layout id, view setup, business logic, resume and destroy steps.
 */
package com.melvatec.jinrong.base;

import android.content.Context;
import android.view.View;

/**
 * <p>
 * 规范界面初始化顺序，通过接口执行统一界面操作动作
 */
public interface IBaseActivity
{
	int bindLayout();

	void initView(View mainView);

	void doBusiness(Context context);

	void resume();

	void destroy();
}
