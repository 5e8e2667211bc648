/*
 * Shows a read-only breakdown of seven account amounts that the launching Intent passes as string
 * extras, one TextView per amount, each shown as a yuan sign followed by the result of
 * ToolString.formatMoney. Tapping the back row finishes the activity.
 */
package com.melvatec.jinrong.activity;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvatec.jinrong.R;
import com.melvatec.jinrong.base.BaseActivity;
import com.melvatec.jinrong.utils.ToolString;

public class MeDetilActivity extends BaseActivity{
	TextView item1;
	TextView item2;
	TextView item3;
	TextView item4;
	TextView item5;
	TextView item6;
	TextView item7;
	@Override
	public int bindLayout() {
		return R.layout.my_detail_activity;
	}
	@Override
	public void initView(View view) {
		// The back row is the only interactive view; finish() returns to whichever screen started
		// this one.
		LinearLayout layout = (LinearLayout) findViewById(R.id.turn_back);//返回  
		layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		/*
		 * Tendermoney 投标
		 * Alreadyamount 在途金额
		 * ForRecycling  待收本金利息
		 * Rewardsmoney 奖励
		 * FrozeAmount 冻结金额
		 * Refillmoney 充值
		 * Withdrawalmoney 提现
		 */
		item1 = (TextView) findViewById(R.id.item1);
		item2 = (TextView) findViewById(R.id.item2);
		item3 = (TextView) findViewById(R.id.item3);
		item4 = (TextView) findViewById(R.id.item4);
		item5 = (TextView) findViewById(R.id.item5);
		item6 = (TextView) findViewById(R.id.item6);    
		item7 = (TextView) findViewById(R.id.item7);
		// Each line reads its own extra key. getStringExtra yields null for a key the Intent
		// lacks, so formatMoney then receives null and the label shows whatever it returns for
		// that.
		item1.setText("￥"+ToolString.formatMoney(getIntent().getStringExtra("Tendermoney")));
		item2.setText("￥"+ToolString.formatMoney(getIntent().getStringExtra("Alreadyamount")));
		item3.setText("￥"+ToolString.formatMoney(getIntent().getStringExtra("ForRecycling")));
		item4.setText("￥"+ToolString.formatMoney(getIntent().getStringExtra("Rewardsmoney")));
		item5.setText("￥"+ToolString.formatMoney(getIntent().getStringExtra("FrozeAmount")));
		item6.setText("￥"+ToolString.formatMoney(getIntent().getStringExtra("Refillmoney")));
		item7.setText("￥"+ToolString.formatMoney(getIntent().getStringExtra("Withdrawalmoney")));
	
	}
	/**
	 * Left empty because every value shown comes from the Intent in initView; nothing is fetched
	 * or refreshed later.
	 */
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
