/*
 * Supplies five rows that all use the same item layout and bind no data; only a view created while
 * binding position 0 gets its body section made visible.
 */
package com.melvatec.jinrong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.melvatec.jinrong.R;

public class MineyaoqingyongjinAdapter extends BaseAdapter{
	
	private Context context;
	public MineyaoqingyongjinAdapter(Context context){
		this.context=context;
	}

	@Override
	public int getCount() {
		// The row count is fixed at five, whatever data the screen has.
		return 5;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		View newView=LayoutInflater.from(context).inflate(R.layout.mine_yaoqing_yongjin_lv_item, null);
		if(view==null){
			view=newView;
			// Visibility is set only when a view is created, so a recycled view keeps the state it
			// had when it was first built.
			if(position==0){
				LinearLayout layout = (LinearLayout) view.findViewById(R.id.mine_yaoqing_yonngjin_body);
				layout.setVisibility(View.VISIBLE);
			}
		}
		return view;
	}
}
