/*
 * Shows one message chosen in MinemesageActivity by reading it from the list that activity stored
 * in MyApplication's cache, without a network request. The "id" extra is the tapped list position;
 * initView fills in the title, contents, sender and date from cache entry id-1. If the cache is
 * empty, the fields are left as the layout sets them.
 */
package com.melvatec.jinrong.info;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.base.BaseActivity;

import java.util.Map;

/**
 * 我的消息详情
 */
public class MinemesageDetailActivity extends BaseActivity{

	@Override
	public int bindLayout() {
		return R.layout.mine_message_detail;
	}

	@Override
	public void initView(View view) {
		LinearLayout back = (LinearLayout) findViewById(R.id.turn_back);
		int id=getIntent().getExtras().getInt("id");
		TextView tv1=(TextView) findViewById(R.id.tv1);
		TextView tv2=(TextView) findViewById(R.id.tv2);
		TextView send=(TextView) findViewById(R.id.send);
		TextView time=(TextView) findViewById(R.id.time);
		if(!MyApplication.getCache().isEmpty()){
		// The position is one above the cache index: for example, id 1 reads cached row 0.
		tv1.setText(((Map<String,String>) MyApplication.getCache().get(id-1)).get("Title"));			
		tv2.setText(((Map<String,String>) MyApplication.getCache().get(id-1)).get("Contents"));
		send.setText(((Map<String,String>) MyApplication.getCache().get(id-1)).get("Sender"));
		// Only the first ten characters of Dates are shown.
		time.setText(((Map<String,String>) MyApplication.getCache().get(id-1)).get("Dates").substring(0, 10));
		}
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				MinemesageDetailActivity.this.finish();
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
	
	//按系统返回键退出时也关闭动态界面
		@Override
		public void onBackPressed() {
			super.onBackPressed();
			this.finish();
		}
}
