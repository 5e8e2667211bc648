/*
 * Lists withdrawal records and derives each row's status from the integer fields State, Result and
 * Temp1. Rows with State 0 show a cancel button whose tag carries the record's Id and position,
 * and all buttons share the listener passed to the constructor. Other rows show the derived status
 * text instead of the button. setData swaps the backing list and setMsgVISIBLE switches the
 * last-row footer, and neither one redraws the list by itself.
 */
package com.melvatec.jinrong.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvatec.jinrong.R;
import com.melvatec.jinrong.utils.ToolString;

import java.util.List;
import java.util.Map;

public class WithdrawalsHistoryadapter extends BaseAdapter{

	private Context context;//上下文
	private List<Map<String, String>> lists;//数据源
	private View.OnClickListener onClickListener;

	public WithdrawalsHistoryadapter(Context context,List<Map<String, String>> lists,View.OnClickListener onClickListener){
		this.context=context;
		this.lists = lists;
		this.onClickListener = onClickListener;
	}
	/**
	 * Replaces the list reference only; call notifyDataSetChanged so the list shows the new data.
	 */
	public void setData(List<Map<String, String>> lists){
		this.lists = lists;
	}
	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int arg0) {
		return lists.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	@SuppressLint("InflateParams")
	public View getView(int position, View view, ViewGroup parent) {
		Viewholder viewholder = new Viewholder();
		if(view==null){
			view=LayoutInflater.from(context).inflate(R.layout.withdrawals_history_item,null);
			viewholder.withdrawals_date = (TextView) view.findViewById(R.id.withdrawals_date);
			viewholder.drawals_money = (TextView) view.findViewById(R.id.drawals_money);
			viewholder.withdrawals_btn = (Button) view.findViewById(R.id.withdrawals_btn);
			viewholder.tv_withdrawals = (TextView) view.findViewById(R.id.tv_withdrawals);
			viewholder.nomsgLayout = (LinearLayout) view.findViewById(R.id.no_msg);
			view.setTag(viewholder);
		}else{
			viewholder=(Viewholder) view.getTag();
		}

		// Each field is trimmed and then parsed, so " 2 " gives 2. A missing key or non-integer
		// text throws an exception, which is not caught in this method.
		int state = Integer.parseInt(lists.get(position).get("State").trim());
		int Result = Integer.parseInt(lists.get(position).get("Result").trim());
		int Temp1 = Integer.parseInt(lists.get(position).get("Temp1").trim());
		String status;
		// State 0 and -1 are decided by State alone. Any other State checks Result, and Result 0
		// wins over Temp1. For example, State 1, Result 1, Temp1 0 gives 打款中, while State 2,
		// Result 0 gives 未通过 whatever Temp1 is.
		if(state==0){
			status="处理中";
		}else if (-1==state) {
			status="撤销提现";
		}else if (Result==0) {
			status="未通过";
		}else {
			if (Temp1==0) {
				status="打款中";
			}else {
				status="已打款";
			}
		}
		// tag holds "Id|position" for the cancel button listener
		viewholder.withdrawals_btn.setTag(lists.get(position).get("Id")+"|"+String.valueOf(position));

		if(on){
			// The footer shows only on the last position while the flag is on; every other row
			// hides it.
			if((lists.size()-1) == position || lists.size()<1)
			{
				viewholder.nomsgLayout.setVisibility(View.VISIBLE);
			}else
			{
				viewholder.nomsgLayout.setVisibility(View.GONE);
			}
		}else
		{
			viewholder.nomsgLayout.setVisibility(View.GONE);
		}


		// Only State 0 shows the button, so the status text computed for State 0 is never
		// displayed. Other rows hide the button and show the text, so a recycled view is reset
		// both ways.
		if(state==0){
			viewholder.withdrawals_btn.setText("撤销");
			viewholder.withdrawals_btn.setVisibility(View.VISIBLE);
			viewholder.tv_withdrawals.setVisibility(View.GONE);
		}else {
			viewholder.tv_withdrawals.setText(status);
			viewholder.withdrawals_btn.setVisibility(View.GONE);
			viewholder.tv_withdrawals.setVisibility(View.VISIBLE);
		}

		viewholder.drawals_money.setText("￥"+ToolString.setBigDecimal(lists.get(position).get("Beingmoney")));
		viewholder.withdrawals_date.setText(lists.get(position).get("Dates"));
		// With a null listener, a recycled view's button keeps whatever listener it had before, or
		// none.
		if(onClickListener!=null)
			viewholder.withdrawals_btn.setOnClickListener(onClickListener);
		return view;
	}
	static class Viewholder{
		TextView withdrawals_date;
		TextView drawals_money;
		Button withdrawals_btn;
		TextView tv_withdrawals;
		LinearLayout nomsgLayout;
	}
	
	/**
	 * Off by default, so the footer stays hidden on every row until setMsgVISIBLE(true) is called.
	 */
	boolean on=false;
	public void setMsgVISIBLE(boolean bool)
	{
		on = bool;
	}
}
