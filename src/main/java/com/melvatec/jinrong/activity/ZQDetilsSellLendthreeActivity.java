/*
 * Shows a six-row summary of one record using string extras from the launching intent. A button
 * opens DetailsActivity with the borrow id and title. initView does all the work: it binds the
 * rows, wires the back and detail buttons, then fills the text. The other lifecycle hooks are
 * empty.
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

public class ZQDetilsSellLendthreeActivity extends BaseActivity{

	TextView item1;
	TextView item2;
	TextView item3;
	TextView item4;
	TextView item5;
	TextView item6;
	/**
	 * Copied from the intent later in initView so that the click listener can pass them on.
	 */
	private String Borrowid;
	private String title;
	@Override
	public int bindLayout() {
		return R.layout.zq_detail_lend5_activity;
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
		Button butLeft = (Button)findViewById(R.id.but_zq);
		butLeft.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ZQDetilsSellLendthreeActivity.this, DetailsActivity.class);
				// Outgoing keys differ from incoming ones ("Borrowid" to "borrowId", "Borrowtitle"
				// to "title"), and extra lookups are case-sensitive.
				intent.putExtra("borrowId", Borrowid);
				intent.putExtra("title",title);
				startActivity(intent);
			}
		});
		Borrowid = getIntent().getStringExtra("Borrowid");
		title = getIntent().getStringExtra("Borrowtitle");
		item1.setText(getIntent().getStringExtra("Creditorid"));
		item2.setText(getIntent().getStringExtra("Borrowtitle"));
		item3.setText("￥"+ToolString.formatMoney(getIntent().getStringExtra("Transferamount")));
		// Scales the rate by 100, so "0.5" is shown via formatMoney("50.0") plus "%".
		// Float.parseFloat throws on a null or non-numeric extra.
		item4.setText(ToolString.formatMoney(String.valueOf(Float.parseFloat(getIntent().getStringExtra("Yearrate")) * 100))+"%");
		// Unlike the amount rows, these two extras are shown exactly as passed, with no formatting
		// or currency sign.
		item5.setText(getIntent().getStringExtra("Enddate"));
		item6.setText(getIntent().getStringExtra("Endtype"));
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
