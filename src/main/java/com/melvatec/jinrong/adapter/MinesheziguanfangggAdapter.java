/*
 * Binds notice rows from string maps into the mine_shezi_guanfang_lv_item layout, showing each
 * map's Title and Dates values. Views are cached in a ViewHolder stored in the row's tag. The on
 * flag set through setMsgVISIBLE decides, at bind time, whether the last row shows its no_msg
 * footer.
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

import java.util.List;
import java.util.Map;

public class MinesheziguanfangggAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Held by reference, so getCount and getView read the caller's current list.
	 */
	private List<Map<String, String>> lists;

	public MinesheziguanfangggAdapter(Context context,
			List<Map<String, String>> lists) {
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
		// Kept only when a row is inflated; recycled rows supply their holder through the tag.
		ViewHolder viewHolder = new ViewHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.mine_shezi_guanfang_lv_item, null);
			viewHolder.Title = (TextView) convertView
					.findViewById(R.id.textView1);
			viewHolder.date = (TextView) convertView
					.findViewById(R.id.textView2);
			viewHolder.nomsgLayout=(LinearLayout) convertView.findViewById(R.id.no_msg);
			convertView.setTag(viewHolder);
		} else {
			// Recycled rows still show an old footer state and old texts, so all of them are set
			// again below.
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The "no message" footer is shown only below the last item
		if (on) {
			// With on set, only the row at size-1 shows the footer. With it cleared, every row
			// hides it.
			if (lists.size() - 1 == position || lists.size() < 1) {
				viewHolder.nomsgLayout.setVisibility(View.VISIBLE);
			} else {
				// For 2 rows with on set, position 0 hides the footer and position 1 shows it.
				viewHolder.nomsgLayout.setVisibility(View.GONE);
			}

		} else {
			viewHolder.nomsgLayout.setVisibility(View.GONE);
		}
		// A missing Title or Dates key yields null, which the text view shows as empty.
		viewHolder.Title.setText(lists.get(position).get("Title"));
		viewHolder.date.setText(lists.get(position).get("Dates"));
		return convertView;
	}

	/**
	 * False by default, so no footer shows until setMsgVISIBLE(true) and a rebind.
	 */
	boolean on = false;

	public void setMsgVISIBLE(boolean on) {
		this.on = on;
	}
	/**
	 * Caches the row's child views so each inflated row looks them up once.
	 */
	static class ViewHolder {
		LinearLayout nomsgLayout;
		TextView Title;
		TextView date;
	}
}
