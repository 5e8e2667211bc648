/*
 * Binds investment rows from string maps into the same minetouzi_huaikuan_lvitem layout as the row
 * with the detail button, filling title, rate, amount per term, lend date and reward. Views are
 * cached in a Viewholder kept in the row's tag, and the latest holder is also stored in a field
 * that showNomsg uses. The on flag from setMsgVISIBLE decides, at bind time, whether the last row
 * shows the no_msg footer. The button view is looked up but getView never changes it, so it keeps
 * the layout's own state and has no click handling here.
 */
package com.melvatec.jinrong.adapter;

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

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class MineTouziyhlvAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Held by reference, so getCount and getView always read the caller's current list.
	 */
	private List<Map<String, String>> lists;
	/**
	 * Set on every getView call to the holder just bound; showNomsg depends on it.
	 */
	private Viewholder viewholder;

	public MineTouziyhlvAdapter(Context context, List<Map<String, String>> lists) {
		super();
		this.context = context;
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
	public View getView(int position, View convertView, ViewGroup group) {
		// Discarded when convertView is recycled, since the tag's holder replaces it.
		viewholder = new Viewholder();
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.minetouzi_huaikuan_lvitem, null);
			viewholder.borrowtitleTextView = (TextView) convertView
					.findViewById(R.id.textView1);
			viewholder.minrateTextView = (TextView) convertView
					.findViewById(R.id.yearlili);
			viewholder.factmoneyTextView = (TextView) convertView
					.findViewById(R.id.jine);
			viewholder.lenddateTextView = (TextView) convertView
					.findViewById(R.id.textView5);
			viewholder.rewardbidTextView = (TextView) convertView
					.findViewById(R.id.textView6);
			viewholder.button = (Button) convertView.findViewById(R.id.button1);
			viewholder.nomsgLayout = (LinearLayout) convertView
					.findViewById(R.id.no_msg);
			// A null listener still makes the footer clickable, so a tap on it does not fall
			// through to the row.
			viewholder.nomsgLayout.setOnClickListener(null);
			convertView.setTag(viewholder);
		} else {
			// Because views are recycled, the footer and all texts are set again below on every
			// call.
			viewholder = (Viewholder) convertView.getTag();
		}
		// The "no message" footer is shown only below the last item
		if (on) {
			// The footer shows only under the row at index size-1, and only while on is set.
			if (lists.size() - 1 == position || lists.size() < 1) {
				viewholder.nomsgLayout.setVisibility(View.VISIBLE);
			} else {
				// For a 3-row list with on set, positions 0 and 1 hide the footer and position 2
				// shows it.
				viewholder.nomsgLayout.setVisibility(View.GONE);
			}

		} else {
			viewholder.nomsgLayout.setVisibility(View.GONE);
		}
		viewholder.borrowtitleTextView.setText(lists.get(position).get(
				"Borrowtitle"));
		viewholder.minrateTextView.setText(lists.get(position).get("Minrate")
				+ "%");
		DecimalFormat df = new DecimalFormat("#.00");
		// Amount text is "￥", the Factmoney value as formatted by ToolString.setBigDecimal, "/",
		// then Datelinename.
		viewholder.factmoneyTextView.setText("￥"
				+ ToolString.setBigDecimal(lists.get(position).get("Factmoney"))+"/"+lists.get(position)
				.get("Datelinename"));
		viewholder.lenddateTextView.setText(lists.get(position).get("Lenddate"));
		// The text "0.0" means no reward and clears the text view. Otherwise "0.5" shows
		// "+50.0%".
		if(!lists.get(position).get("Rewardbid").equals("0.0")){
			// The Rewardbid key must be present, as equals is called on it, and its value must
			// parse as a float.
			viewholder.rewardbidTextView.setText("+"
					+ (Float.parseFloat(lists.get(position).get("Rewardbid")) * 100)
					+ "%");
		}else{
			viewholder.rewardbidTextView.setText("");
		}

		// The button is never touched, so a recycled row keeps whatever button state its layout
		// gave it.
		return convertView;
	}

	/**
	 * False by default, so every footer stays hidden until setMsgVISIBLE(true) and a rebind.
	 */
	boolean on = false;

	public void setMsgVISIBLE(boolean on) {
		this.on = on;
	}

	public void showNomsg() {
		// Acts on the holder from the most recent getView, so at least one row must have been
		// bound; the next rebind resets it from on.
		viewholder.nomsgLayout.setVisibility(View.VISIBLE);

	}

	/**
	 * Caches the row's child views so each inflated row looks them up only once.
	 */
	static class Viewholder {
		TextView borrowtitleTextView;
		TextView minrateTextView;
		TextView datelinenameTextView;
		TextView textView5;
		TextView lenddateTextView;
		TextView rewardbidTextView;
		TextView factmoneyTextView;
		LinearLayout nomsgLayout;
		Button button;
	}
}
