/*
 * Feeds the "mine" menu list. Each row's text comes from styles and its icon from imgstyles at the
 * same index. Rows are recycled, with their child views cached in a ViewHolder kept as the row's
 * tag.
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

import java.util.List;

/**
 * “我的”菜单列表，imgstyles 与 styles 按下标一一对应
 */
public class MineListviewAdapter extends BaseAdapter {
	private Context context;
	private List<String> styles;
	private Integer[] imgstyles;

	public MineListviewAdapter(Context context, List<String> styles,
			Integer[] imgstyles) {
		super();
		this.context = context;
		this.styles = styles;
		this.imgstyles = imgstyles;
	}

	@Override
	public int getCount() {
		// The row count comes from styles alone, so imgstyles needs at least as many entries, or
		// getView throws ArrayIndexOutOfBoundsException.
		return styles.size();
	}

	@Override
	public Object getItem(int position) {
		return styles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup group) {
		ViewHolder holder;
		// Only newly inflated rows look up their children. Recycled rows take the holder from the
		// tag and skip findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.mine_listview_item, null);
			holder = new ViewHolder();
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.imageView2);
			holder.textView = (TextView) convertView
					.findViewById(R.id.textView2);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The Integer is unboxed here, so a null entry in imgstyles throws NullPointerException.
		holder.imageView.setImageResource(imgstyles[position]);
		holder.textView.setText(styles.get(position));
		return convertView;
	}

	static class ViewHolder {
		ImageView imageView;
		TextView textView;
	}
}
