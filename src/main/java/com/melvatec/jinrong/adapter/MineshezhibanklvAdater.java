/*
 * Builds bank-card settings rows from a list of labels and a matching array of hints, both read by
 * position. Each row's layout holds three blocks, a head, a body and a last block, and getView
 * shows exactly one of them per row. Position 0 shows the head, positions 4 and 6 show the last
 * block, and every other position shows the body. Because textView3 and textView4 are filled for
 * every row and types1 is read at each position, types1 must be at least as long as lists.
 */
package com.melvatec.jinrong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvatec.jinrong.R;

import java.util.List;

public class MineshezhibanklvAdater extends BaseAdapter {
	private Context context;
	private List<String> lists;
	/**
	 * Hints indexed by row position, in step with lists.
	 */
	private String[] types1;

	public MineshezhibanklvAdater(Context context, List<String> lists,
			String[] types1) {
		super();
		this.context = context;
		this.lists = lists;
		this.types1 = types1;
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int postion) {
		// Returns null for every position, so callers cannot read labels through the adapter.
		return null;
	}

	@Override
	public long getItemId(int postion) {
		return postion;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup group) {
		// Only the three blocks are cached at inflate time; the text views are looked up again on
		// each call below.
		Viewholder viewholder = new Viewholder();
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.mine_shezi_bank_lv_item, null);
			viewholder.hrelativeLayout = (RelativeLayout) convertView
					.findViewById(R.id.mine_shezhi_bank_head);
			viewholder.brelativeLayout = (RelativeLayout) convertView
					.findViewById(R.id.mine_shezhi_bank_body);
			viewholder.lrelativeLayout = (RelativeLayout) convertView
					.findViewById(R.id.mine_shezhi_bank_last);
			convertView.setTag(viewholder);
		} else {
			// A recycled row keeps the last position's block, so the branch below always sets all
			// three visibilities.
			viewholder = (Viewholder) convertView.getTag();
		}
		// The blocks are chosen by position on every call, so a reused view shows the current
		// position's block.
		if (position == 0) {
			viewholder.hrelativeLayout.setVisibility(View.VISIBLE);
			viewholder.brelativeLayout.setVisibility(View.GONE);
			viewholder.lrelativeLayout.setVisibility(View.GONE);
			// The head block shows only the label, lists.get(0).
			viewholder.textView1 = (TextView) convertView
					.findViewById(R.id.textView1);
			viewholder.textView1.setText(lists.get(position));
		} else if (position == 4 || position == 6) {
			// Positions 4 and 6 put the label in textView5 and the hint in textView6, e.g.
			// types1[4] for position 4.
			viewholder.lrelativeLayout.setVisibility(View.VISIBLE);
			viewholder.brelativeLayout.setVisibility(View.GONE);
			viewholder.hrelativeLayout.setVisibility(View.GONE);
			viewholder.textView5 = (TextView) convertView
					.findViewById(R.id.textView5);
			viewholder.textView6 = (TextView) convertView
					.findViewById(R.id.textView6);
			viewholder.textView5.setText(lists.get(position));
			viewholder.textView6.setHint(types1[position]);
		} else {
			// Positions 1 to 3, 5 and 7 onward use the body block.
			viewholder.hrelativeLayout.setVisibility(View.GONE);
			viewholder.brelativeLayout.setVisibility(View.VISIBLE);
			viewholder.lrelativeLayout.setVisibility(View.GONE);
		}
		// Filled for every position, even when the body block is hidden, so types1[position] must
		// exist for each row.
		viewholder.textView3 = (TextView) convertView
				.findViewById(R.id.textView3);
		viewholder.textView4 = (TextView) convertView
				.findViewById(R.id.textView4);
		viewholder.textView3.setText(lists.get(position));
		viewholder.textView4.setHint(types1[position]);

		return convertView;
	}

	/**
	 * Only the three blocks are stored at inflate time; the text view fields are set as getView
	 * looks them up.
	 */
	static class Viewholder {
		TextView textView4;
		TextView textView3;
		TextView textView2;
		TextView textView5;
		TextView textView6;
		TextView textView1;
		RelativeLayout hrelativeLayout;
		RelativeLayout brelativeLayout;
		RelativeLayout lrelativeLayout;
	}
}
