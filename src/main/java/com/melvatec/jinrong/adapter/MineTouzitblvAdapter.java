/*
 * Binds a list of string maps, one map per investment row, into the minetouzi_huaikuan_lvitem
 * layout, showing title, rate, amount per term, lend date and reward. getView either inflates a
 * row and caches its child views in a Viewholder stored as the row's tag, or reuses that holder
 * from a recycled row. Each call also keeps the holder in a field, and showNomsg acts on it. The
 * on flag set through setMsgVISIBLE is read only inside getView, so the list must rebind its rows
 * before a change shows. A row whose Liststatus is not "等待复审" gets a button that opens
 * DetailsActivity with the row's title and borrowId as extras.
 */
package com.melvatec.jinrong.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvatec.jinrong.R;
import com.melvatec.jinrong.activity.DetailsActivity;
import com.melvatec.jinrong.utils.ToolString;

import java.util.List;
import java.util.Map;

public class MineTouzitblvAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Kept by reference, not copied, so getCount and getView read the caller's list as it is at
	 * each call.
	 */
	private List<Map<String, String>> lists;
	/**
	 * Holder of the row bound by the most recent getView call; showNomsg reads it.
	 */
	private Viewholder viewholder;

	public MineTouzitblvAdapter(Context context,
			List<Map<String, String>> lists) {
		super();
		this.context = context;
		this.lists = lists;
	}

	@Override
	public int getCount() {
		// The footer lives inside the last row's own layout, so it adds no extra row to the count.
		return lists.size();
	}

	@Override
	public Object getItem(int postion) {
		return lists.get(postion);
	}

	@Override
	public long getItemId(int postion) {
		// The id is simply the position, so ids follow the current order of the list.
		return postion;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup group) {
		// This fresh holder is only kept when a row is inflated; for a recycled row it is replaced
		// by the one in the tag.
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
			viewholder.nomsgLayout=(LinearLayout) convertView.findViewById(R.id.no_msg);
			// Setting a null listener still makes the footer clickable, so taps on it are consumed
			// by the footer and do not select the row.
			viewholder.nomsgLayout.setOnClickListener(null);
			// The tag carries the holder so later calls with this recycled view skip findViewById.
			convertView.setTag(viewholder);
		} else {
			// Recycled rows keep the previous position's state, which is why every branch below
			// sets footer visibility, texts and button state again.
			viewholder = (Viewholder) convertView.getTag();
		}
		// The "no message" footer is shown only below the last item
		if (on) {
			if (lists.size() - 1 == position || lists.size() < 1) {
				// With on set, only the row at index size-1 shows the footer.
				viewholder.nomsgLayout.setVisibility(View.VISIBLE);
			} else {
				// Example with 5 rows and on set: positions 0 to 3 land here and hide the footer,
				// and position 4 shows it.
				viewholder.nomsgLayout.setVisibility(View.GONE);
			}

		} else {
			viewholder.nomsgLayout.setVisibility(View.GONE);
		}
		// Each field is read from the row map by a fixed key; a missing key yields null.
		viewholder.borrowtitleTextView.setText(lists.get(position).get(
				"Borrowtitle"));
		viewholder.minrateTextView.setText(lists.get(position).get("Minrate")
				+ "%");
		// The amount reads "￥", the Factmoney value passed through ToolString.setBigDecimal, "/",
		// then Datelinename.
		viewholder.factmoneyTextView.setText("￥"
				+ ToolString.setBigDecimal(lists.get(position).get("Factmoney"))+"/"+lists.get(position)
				.get("Datelinename"));
		viewholder.lenddateTextView.setText(lists.get(position)
				.get("Lenddate"));
		// The text "0.0" is the only value treated as no reward, and in that case the text view is
		// cleared. Otherwise the value is scaled by 100, so "0.5" shows "+50.0%".
		if(!lists.get(position).get("Rewardbid").equals("0.0")){
			// Float.parseFloat throws on text that is not a number. Any other zero spelling, such
			// as "0", still shows "+0.0%".
			viewholder.rewardbidTextView.setText("+"
					+ (Float.parseFloat(lists.get(position).get(
							"Rewardbid")) * 100) + "%");
		}else{
			viewholder.rewardbidTextView.setText("");
		}

		// Title and id are packed into the button's tag so the listener reads them from the
		// clicked view rather than from a captured position.
		final String[] content = new String[2];
		content[0] = lists.get(position).get("Borrowtitle");
		content[1] = lists.get(position).get("BorrowId");
		// equals is called on the Liststatus value, so every row map needs that key.
		if (lists.get(position).get("Liststatus").equals("等待复审")) {
			// Hidden rows keep whatever tag and listener a recycled view had, but a hidden button
			// cannot be clicked.
			viewholder.button.setVisibility(View.GONE);
		} else {
			viewholder.button.setVisibility(View.VISIBLE);
			viewholder.button.setTag(content);
			// A focusable button in a ListView row would take focus from the row; turning it off
			// keeps row clicks working.
			viewholder.button.setFocusable(false);
			viewholder.button.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.button_shape5));
			// A new listener is set on every bind, replacing the one a recycled row carried for
			// its old position.
			viewholder.button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view1) {
					Intent intent = new Intent(context, DetailsActivity.class);
					String[] tag = (String[]) view1.getTag();
					// Without a tag the activity still starts, only without the two extras.
					if (tag != null) {
						intent.putExtra("title", tag[0]);
						intent.putExtra("borrowId", tag[1]);
					}
					context.startActivity(intent);
				}
			});
		}
		return convertView;
	}
	
	/**
	 * Starts false, so no footer shows until setMsgVISIBLE(true) is called and rows are rebound.
	 */
	boolean on = false;

	public void setMsgVISIBLE(boolean on) {
		this.on = on;
	}

	public void showNomsg() {
		// Shows the footer on the last-bound row only. It needs at least one getView call first,
		// and the next rebind sets visibility again from on.
		viewholder.nomsgLayout.setVisibility(View.VISIBLE);

	}

	/**
	 * Caches a row's child views so findViewById runs once per inflated row.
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
