/*
 * List adapter with a fixed count of three rows, each inflated from financing_chanping_lv_item.
 * Recycled rows get their ViewHolder back from the view's tag. getItem returns null and every item
 * id is 0.
 */
package com.melvatec.jinrong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvatec.jinrong.R;

public class FinancingchanpingblvAdapter extends BaseAdapter {
	private Context context;

	public FinancingchanpingblvAdapter(Context context) {
		this.context = context;

	}

	@Override
	public int getCount() {
		return 3;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh holder is made on each call. For a recycled view it is replaced by the holder
		// stored in the tag.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.financing_chanping_lv_item, null);
			holder.textView = (TextView) convertView.findViewById(R.id.financing_changping_gs);// 公司名
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		return convertView;
	}

	static class ViewHolder {
		ImageView imageView;
		TextView textView;
	}

}
