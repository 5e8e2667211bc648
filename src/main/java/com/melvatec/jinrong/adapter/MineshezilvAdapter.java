/*
 * Builds the settings menu rows from a list of labels. Positions 0 and 4 use the
 * mine_shezi_lv_item1 header layout, and every other position uses mine_shezi_lv_item2 with its
 * label from lists. From position 6 on, the row's icon is hidden. The incoming convertView is
 * never reused; each call inflates three layouts and returns only the one it needs.
 */
package com.melvatec.jinrong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvatec.jinrong.R;

import java.util.List;

public class MineshezilvAdapter extends BaseAdapter {
	private Context context;
	private List<String> lists;

	public MineshezilvAdapter(Context context, List<String> lists) {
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
		// Returns null for every position, so labels can only be read from the list the caller
		// keeps.
		return null;
	}

	@Override
	public long getItemId(int postion) {
		return postion;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup group) {
		// All three layouts are inflated on every call and the row is built from them, so a reused
		// convertView never keeps another position's text or header.
		View view1 = LayoutInflater.from(context).inflate(R.layout.mine_shezi_lv_item1, null);
		View view2 = LayoutInflater.from(context).inflate(R.layout.mine_shezi_lv_item2, null);
		View view3 = LayoutInflater.from(context).inflate(R.layout.mine_shezi_lv_item3, null);
			// Positions 0 and 4 are section headers, the rest are entries
			if(position==0||position==4){
				// Position 0 keeps its header text from the layout, and lists.get(0) and
				// lists.get(4) are never shown.
				convertView = view1;
				if(position==4){
					TextView textView=(TextView) convertView.findViewById(R.id.mine_shezi_type);
					textView.setText("帮助中心");
				}
			}else{
				
				convertView = view2;
				TextView textView = (TextView) convertView
						.findViewById(R.id.textView1);
				// The label comes straight from lists at the same index, so the list needs an
				// entry for each position.
				textView.setText(lists.get(position));
				// Example: rows 1 to 5 keep their icon, while rows 6 and 7 hide it.
				if (position >= 6) {
					ImageView imageView = (ImageView) convertView
							.findViewById(R.id.imageView1);
					imageView.setVisibility(View.GONE);
					RelativeLayout relativeLayout = (RelativeLayout) convertView
							.findViewById(R.id.mine_shezi_itemtop);
					RelativeLayout relativeLayout2 = (RelativeLayout) convertView
							.findViewById(R.id.mine_shezi_itembutton);
				}
			}
			

		// The returned view is always freshly inflated, whatever convertView held.
		return convertView;
	}
}
