/*
 * Binds repayment rows, one string map each, into the mine_huikuan_lv_item layout, showing a title
 * with period counts, the Paidmort amount and AlsoTime. The title format depends on whether
 * Datelinename ends in "月" and, if not, on Repaymode. The int tag passed at construction picks
 * whether two label views get fixed texts. setData swaps the whole list, and the on flag from
 * setMsgVISIBLE controls the no_msg footer under the last row at bind time.
 */
package com.melvatec.jinrong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvatec.jinrong.R;
import com.melvatec.jinrong.utils.ToolString;

import java.util.List;
import java.util.Map;

public class MinehuikuanDslvAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Only 0 changes anything: it sets the two label texts. Being fixed per adapter, it treats
	 * every recycled row the same way.
	 */
	private int tag;
	private List<Map<String, String>> lists;
	private Viewholder viewholder;

	public MinehuikuanDslvAdapter(Context context,
			List<Map<String, String>> lists,int tag) {
		super();
		this.context = context;
		this.lists = lists;
		this.tag=tag;
	}
	/**
	 * Only swaps the reference; the caller must still notify the adapter so the list rebinds with
	 * the new data.
	 */
	public void setData(List<Map<String, String>> lists){
		this.lists = lists;
	}
	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int postion) {
		return lists.get(postion);
	}

	@Override
	public long getItemId(int postion) {
		return postion;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup group) {
		// Replaced by the holder stored in the tag when convertView is recycled.
		viewholder = new Viewholder();
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.mine_huikuan_lv_item, null);
			viewholder.titleTextView = (TextView) convertView
					.findViewById(R.id.textView1);
			viewholder.daishouTextView = (TextView) convertView
					.findViewById(R.id.textView3);
			viewholder.timeTextView = (TextView) convertView
					.findViewById(R.id.textView5);
			viewholder.nomsgLayout=(LinearLayout) convertView.findViewById(R.id.no_msg);
			viewholder.tagTextView=(TextView) convertView.findViewById(R.id.textView2);
			viewholder.ysdateTextView=(TextView) convertView.findViewById(R.id.textView4);
			convertView.setTag(viewholder);
		} else {
			// Recycled rows keep old content, so footer, title, amount and time are all reset
			// below.
			viewholder = (Viewholder) convertView.getTag();
		}
		// The "no message" footer is shown only below the last item
		if (on) {
			// The size<1 and isEmpty tests match the same case.
			if (lists.size() - 1 == position || lists.size() < 1||lists.isEmpty()) {
				viewholder.nomsgLayout.setVisibility(View.VISIBLE);
			} else {
				// With on set and 4 rows, only position 3 reaches the VISIBLE branch; the rest
				// land here.
				viewholder.nomsgLayout.setVisibility(View.GONE);
			}

		} else {
			viewholder.nomsgLayout.setVisibility(View.GONE);
		}
		// The last character of Datelinename picks the format, so the value must be non-empty: for
		// an empty string substring gets -1 and throws. "6个月" ends in "月", and with Months "2" the
		// title reads "BorrowTitle(2/6)" when Dateline is "6".
		if(lists.get(position).get("Datelinename").substring(lists.get(position).get("Datelinename").length()-1).equals("月")){
			viewholder.titleTextView.setText(lists.get(position).get(
					"BorrowTitle")+"("+lists.get(position).get(
							"Months")+"/"+lists.get(position).get("Dateline")+")");
		}else{
			// When the term is not in months, only Repaymode "到期还款" sets a title, and it uses 1 as
			// the total. Any other mode leaves the title empty, as the layout has it.
			if(lists.get(position).get("Repaymode").equals("到期还款")){
				// Here the total is fixed at 1, so Months "1" gives "BorrowTitle(1/1)". Repaymode
				// must be present, since equals is called on it.
				viewholder.titleTextView.setText(lists.get(position).get(
						"BorrowTitle")+"("+lists.get(position).get(
								"Months")+"/"+1+")");
			}else{
				// Clearing matters because a recycled row may still hold another position's title.
				viewholder.titleTextView.setText("");
			}
		}
		
		// "￥" followed by Paidmort as formatted by ToolString.setBigDecimal.
		viewholder.daishouTextView.setText("￥"
					+ ToolString.setBigDecimal(lists.get(position).get("Paidmort")));
		 viewholder.timeTextView.setText(lists.get(position).get(
		 "AlsoTime"));
		// For other tag values the two labels keep whatever text the layout defines.
		if(tag==0){
			viewholder.tagTextView.setText("待收金额");
			viewholder.ysdateTextView.setText("应收日期");
		}
			

		return convertView;
	}
	
	/**
	 * False by default, so the footer is hidden on all rows until setMsgVISIBLE(true) and a
	 * rebind.
	 */
	boolean on = false;

	public void setMsgVISIBLE(boolean on) {
		this.on = on;
	}

	public void showNomsg() {
		// Uses the holder of the last-bound row, so getView must have run at least once; a later
		// rebind sets visibility again from on.
		viewholder.nomsgLayout.setVisibility(View.VISIBLE);

	}

	/**
	 * Holds the row's child views so findViewById runs once per inflated row.
	 */
	static class Viewholder {
		TextView tagTextView;
		TextView timeTextView;
		TextView titleTextView;
		TextView daishouTextView;
		TextView ysdateTextView;
		
		LinearLayout nomsgLayout;
	}
}
