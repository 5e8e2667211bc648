/*
 * Shows a list of invitation commissions from MineyaoqingyongjinAdapter, which is built from the
 * context alone, with a back bar that finishes the activity.
 */
package com.melvatec.jinrong.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.melvatec.jinrong.R;
import com.melvatec.jinrong.adapter.MineyaoqingyongjinAdapter;

public class Mineyaoqingyongjin extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_yaoqing_yongjin);
		ListView listView=(ListView) findViewById(R.id.mine_yaoqing_yongjin_lv);
		LinearLayout backLayout=(LinearLayout) findViewById(R.id.turn_back);
		MineyaoqingyongjinAdapter adapter=new MineyaoqingyongjinAdapter(this);
		listView.setAdapter(adapter);
		backLayout.setOnClickListener(new View.OnClickListener() {//返回点击事件。。。。
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}
	/**
	 * Finishes explicitly before the default back handling runs.
	 */
	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}
}
