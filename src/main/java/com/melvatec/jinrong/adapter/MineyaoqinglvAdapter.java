/*
 * Binds a list of string maps to rows that show an invitee name and a registration date, and keeps
 * each row's views in a ViewHolder stored in the row's tag. A flag set through setMsgVISIBLE
 * decides whether the last row also shows its footer block. Setting the flag does not redraw the
 * list, so rows already on screen keep their old footer state until the list is bound again.
 */
package com.melvatec.jinrong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvatec.jinrong.R;

import java.util.List;
import java.util.Map;

public class MineyaoqinglvAdapter extends BaseAdapter{

	private Context context;
	private List<Map<String, String>> lists ;
	public MineyaoqinglvAdapter(Context context,List<Map<String, String>> lists){
		this.context=context;
		this.lists = lists;

	}
	/**
	 * Off by default, so no row shows the footer until setMsgVISIBLE(true) is called.
	 */
	boolean on=false;
	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		View newView=LayoutInflater.from(context).inflate(R.layout.mine_yaoqing_lv_item2, null);
		if(view==null){
			view=newView;
			holder.titletextView=(TextView) view.findViewById(R.id.textView3);
			holder.datetextView=(TextView) view.findViewById(R.id.textView4);
			holder.nomsgLayout=(LinearLayout) view.findViewById(R.id.no_msg);
			// Passing a null listener still makes the footer clickable in Android, so taps on it
			// are consumed by the footer instead of reaching the row.
			holder.nomsgLayout.setOnClickListener(null);
			view.setTag(holder);
		}else{
			holder=(ViewHolder) view.getTag();
		}
		// the "no more data" footer is shown only on the last row
		if(on){
			// With three items only position 2 shows the footer; every other row hides it, and a
			// recycled view is reset either way.
			if((lists.size()-1) == position || lists.size()<1)
			{
				holder.nomsgLayout.setVisibility(View.VISIBLE);
			}else
			{
				holder.nomsgLayout.setVisibility(View.GONE);
			}
		}else
		{
			holder.nomsgLayout.setVisibility(View.GONE);
		}
		
		// A key missing from the map gives null, and TextView shows null as empty text.
		holder.titletextView.setText(lists.get(position).get("Inviteuaername"));
		holder.datetextView.setText(lists.get(position).get("Registedate"));
		return view;
	}
	
	/**
	 * Only stores the flag; call notifyDataSetChanged afterwards so visible rows pick it up.
	 */
	public void setMsgVISIBLE(boolean bool)
	{
		on = bool;
	}

	static class ViewHolder0{
		TextView textView;
		Button button;
	}
	static class ViewHolder{
		ImageView imageView;
		RelativeLayout relativeLayout;
		TextView textView;
		TextView datetextView;
		Button button;
		TextView titletextView;
		LinearLayout nomsgLayout;
	}
	
}
