/*
 * Shows the static "about" screen from settings. BaseActivity inflates the layout and calls
 * initView, which only makes the back button close this screen; the other lifecycle hooks do
 * nothing.
 */
package com.melvatec.jinrong.activity;

import android.content.Context;
import android.view.View;

import com.melvatec.jinrong.R;
import com.melvatec.jinrong.base.BaseActivity;

/**
 * 设置里面的关于我们
 */
public class MinesheziguanAbout extends BaseActivity {

	@Override
	public int bindLayout() {
		return R.layout.mine_shezi_about;
	}

	@Override
	public void initView(View view) {
		findViewById(R.id.turn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void doBusiness(Context mContext) {

	}

	@Override
	public void resume() {

	}

	@Override
	public void destroy() {

	}
}
