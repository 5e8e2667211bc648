/*
 * Shows an eight-row summary of one record using string extras from the launching intent. A button
 * opens DetailsActivity for the same borrow. initView binds the rows, wires the back and detail
 * buttons, then fills the rows. Two amounts and the rate go through ToolString.formatMoney, and
 * the remaining rows are shown as passed. The other lifecycle hooks do nothing.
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

public class ZQDetilsSellLendtwoActivity extends BaseActivity{

	TextView item1;
	TextView item2;
	TextView item3;
	TextView item4;
	TextView item5;
	TextView item6;
	TextView item7;
	TextView item8;
	/**
	 * Assigned from the intent below in initView and read by the detail button's listener at click
	 * time.
	 */
	private String Borrowid;
	private String title;
	@Override
	public int bindLayout() {
		return R.layout.zq_detail_lend4_activity;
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
		item8 = (TextView)findViewById(R.id.item8);
		Button butLeft = (Button)findViewById(R.id.but_zq);
		butLeft.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ZQDetilsSellLendtwoActivity.this, DetailsActivity.class);
				// Keys are renamed for the receiver: "Borrowid" becomes "borrowId" and
				// "Borrowtitle" becomes "title". They must keep these exact spellings.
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
		// Multiplies the rate by 100 before formatting: "0.5" gives 50.0, shown as
		// formatMoney("50.0") plus "%". A null or non-numeric "Yearrate" makes parseFloat throw.
		item4.setText(ToolString.formatMoney(String.valueOf(Float.parseFloat(getIntent().getStringExtra("Yearrate")) * 100))+"%");
		item5.setText("￥"+ToolString.formatMoney(getIntent().getStringExtra("Facttransferamount")));
		item6.setText(getIntent().getStringExtra("Supplusterms"));
		// The fee is joined to its unit by plain string concatenation, not formatMoney, so a
		// missing extra displays as "null元".
		item7.setText(getIntent().getStringExtra("Transferfee")+"元");
		item8.setText(getIntent().getStringExtra("Enddate"));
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
