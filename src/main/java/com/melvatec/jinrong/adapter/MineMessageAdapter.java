/*
 * Shows message titles and dates from a list of maps keyed "Title" and "Dates", one
 * mine_message_list_item row per entry. Each row also contains a no_msg layout. It stays hidden on
 * every row unless setMsgVISIBLE(true) has been called, in which case only the last row shows it.
 */
package com.melvatec.jinrong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvatec.jinrong.R;

import java.util.List;
import java.util.Map;

public class MineMessageAdapter extends BaseAdapter {
	private Context context;
	private List<Map<String, String>> lists;
	boolean on = false;

	public MineMessageAdapter(Context context, List<Map<String, String>> lists) {
		this.context = context;
		this.lists = lists;

	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.mine_message_list_item, null);
			holder.titleTextView = (TextView) convertView.findViewById(R.id.textView1);// 标题
			holder.dateTextView = (TextView) convertView.findViewById(R.id.textView2);
			holder.nomsgLayout = (LinearLayout) convertView.findViewById(R.id.no_msg);
			// setOnClickListener marks the view clickable even with a null listener, so taps on
			// this area are taken by it rather than passed to the row.
			holder.nomsgLayout.setOnClickListener(null);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Visibility is set on every branch, so a recycled row never keeps the state of the row it
		// last showed.
		if (on) {
			// With on set and three items, positions 0 and 1 hide the layout and position 2 shows
			// it.
			if (((lists.size() - 1) != position) && lists.size() >= 1) {
				holder.nomsgLayout.setVisibility(View.GONE);
			}else{
				holder.nomsgLayout.setVisibility(View.VISIBLE);
			}
		}else{
			holder.nomsgLayout.setVisibility(View.GONE);
		}
		holder.titleTextView.setText(lists.get(position).get("Title"));
		holder.dateTextView.setText(lists.get(position).get("Dates"));
		return convertView;
	}

	static class ViewHolder {
		ImageView imageView;
		TextView titleTextView, dateTextView;
		LinearLayout buttonLayout,nomsgLayout;
	}
	public void setMsgVISIBLE(boolean b){
		on=b;
	}
}
