/*
 * Shows a read-only summary of one record using string extras from the launching intent. A button
 * opens DetailsActivity for the same borrow. All setup happens in initView: it binds the seven
 * text rows, wires the back and detail buttons, then fills the rows. The amounts and the rate go
 * through ToolString.formatMoney, and the other rows are shown as passed.
 */
package com.melvatec.jinrong.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvatec.jinrong.R;
import com.melvatec.jinrong.base.BaseActivity;
import com.melvatec.jinrong.utils.ToolString;

public class ZQDetilsSellLendoneActivity extends BaseActivity{

	TextView item1;
	TextView item2;
	TextView item3;
	TextView item4;
	TextView item5;
	TextView item6;
	TextView item7;
	/**
	 * Held in fields so the detail button's listener can forward them; they are assigned further
	 * down in initView and read only when the button is clicked.
	 */
	private String Borrowid;
	private String title;
	@Override
	public int bindLayout() {
		return R.layout.zq_detail_lend3_activity;
	}

	@Override
	public void initView(View view) {
		LinearLayout turn_back = (LinearLayout)findViewById(R.id.turn_back);
		turn_back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		item1 = (TextView)findViewById(R.id.item1);
		item2 = (TextView)findViewById(R.id.item2);
		item3 = (TextView)findViewById(R.id.item3);
		item4 = (TextView)findViewById(R.id.item4);
		item5 = (TextView)findViewById(R.id.item5);
		item6 = (TextView)findViewById(R.id.item6);
		item7 = (TextView)findViewById(R.id.item7);
		Button butLeft = (Button)findViewById(R.id.but_zq);
		butLeft.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ZQDetilsSellLendoneActivity.this, DetailsActivity.class);
				// Keys are renamed on the way out: the incoming "Borrowid" is sent as "borrowId"
				// and "Borrowtitle" as "title". Extra keys are case-sensitive, so these spellings
				// must match what DetailsActivity reads.
				intent.putExtra("borrowId", Borrowid);
				intent.putExtra("title", title);
				startActivity(intent);
			}
		});
		Borrowid = getIntent().getStringExtra("Borrowid");
		title = getIntent().getStringExtra("Borrowtitle");
		item1.setText(getIntent().getStringExtra("Creditorid"));
		item2.setText(getIntent().getStringExtra("Borrowtitle"));
		item3.setText("￥"+ToolString.formatMoney(getIntent().getStringExtra("Transferamount")));
		// The rate is multiplied by 100 before formatting, e.g. "0.5" becomes 50.0 and then "50.0"
		// before formatMoney and the "%". A missing or non-numeric "Yearrate" makes parseFloat
		// throw, so initView does not finish.
		item4.setText(ToolString.formatMoney(String.valueOf(Float.parseFloat(getIntent().getStringExtra("Yearrate")) * 100))+"%");
		item5.setText("￥"+ToolString.formatMoney(getIntent().getStringExtra("Facttransferamount")));
		item6.setText(getIntent().getStringExtra("Supplusterms"));
		item7.setText(getIntent().getStringExtra("EndTimeStr"));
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
