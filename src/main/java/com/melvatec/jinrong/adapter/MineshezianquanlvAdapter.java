/*
 * Builds the security settings list from parallel arrays: a label list and an array of icon
 * resource ids, both read at the row's position. Views are cached in a ViewHolder kept in the
 * row's tag. Position 1 also shows a spacer block, and position 5 shows a switch image whose state
 * comes from MyApplication.IsLockPattern(context) at bind time. The list must be rebound for the
 * switch to reflect a lock change.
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

import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.R;

import java.util.List;

public class MineshezianquanlvAdapter extends BaseAdapter {
	private Context context;
	private List<String> styles;
	/**
	 * One drawable id per row at the same index as the labels, so it must be at least as long as
	 * the list.
	 */
	private Integer[] imgstles;

	public MineshezianquanlvAdapter(Context context, List<String> lists,
			Integer[] imgstles) {
		super();
		this.context = context;
		this.styles = lists;
		this.imgstles=imgstles;
	}

	@Override
	public int getCount() {
		return styles.size();
	}

	@Override
	public Object getItem(int postion) {
		return styles.get(postion);
	}

	@Override
	public long getItemId(int postion) {
		return postion;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup group) {
		// Used only for a freshly inflated row; a recycled row brings its own holder in the tag.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.mine_shezi_anquan_lv_item, null);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.imageView2);
			holder.textView = (TextView) convertView
					.findViewById(R.id.textView2);
			holder.layout=(LinearLayout)convertView.findViewById(R.id.mine_shezi_anquan_kong);
			holder.imageView1 =(ImageView)convertView.findViewById(R.id.wiperswitch);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Only position 1 shows the spacer block, on every call, so reused rows follow it too.
		if(position==1){
			holder.layout.setVisibility(View.VISIBLE);
		}else{
			// Hiding it here keeps a recycled position-1 row from showing the spacer elsewhere.
			holder.layout.setVisibility(View.GONE);
		}
		// Gesture lock switch reflects the saved lock-pattern state
		if(position==5){
			holder.imageView1.setVisibility(View.VISIBLE);
				// The lock state is read on every call, so the switch follows a changed lock.
				if(MyApplication.IsLockPattern(context)){
					holder.imageView1.setImageResource(R.drawable.touch_on);
				}else{
					holder.imageView1.setImageResource(R.drawable.touch_off);
				}
		}else{
			// Other rows hide the switch, so a view recycled from position 5 does not carry it.
			holder.imageView1.setVisibility(View.GONE);
		}
		// The Integer is unboxed, so a null entry throws.
		holder.imageView.setImageResource(imgstles[position]);
		holder.textView.setText(styles.get(position));
		return convertView;
	}

	/**
	 * imageView is the row icon and imageView1 the switch.
	 */
	static class ViewHolder {
		ImageView imageView,imageView1  ;
		TextView textView;
		LinearLayout layout;
	}
}
