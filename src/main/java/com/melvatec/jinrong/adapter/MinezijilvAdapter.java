/*
 * Binds fund records (Operatetype, Flow, Money, Dates, Describes) to expandable rows in which at
 * most one row's detail section is open. expandPosition holds the open row: tapping a row's body
 * toggles it through OnLvItemClickListener and redraws the list, and getView opens the detail only
 * for that position. setisTypechange(true) makes the next bind of the open row close it and clear
 * the flag. Every newly inflated view is also kept in views, so getViews can switch details
 * directly without rebinding.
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
import com.melvatec.jinrong.utils.ToolString;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MinezijilvAdapter extends BaseAdapter {

	private Context context;
	private List<Map<String, String>> lists;
	/**
	 * Views are added only when inflated, not when recycled, so the size counts row views created
	 * so far, not list items.
	 */
	private List<View> views = new ArrayList<View>();
	private View mLastView;
	private int mLastVisibility;
	public MinezijilvAdapter(Context context, List<Map<String, String>> lists) {
		this.context = context;
		this.lists = lists;
		this.mLastPosition = -1;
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
	public long getItemId(int position) {
		return position;
	}

	/**
	 * -1 means no row is expanded; any real position is 0 or greater.
	 */
	private int expandPosition = -1;
	private int mLastPosition;

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		Viewholder viewholder = new Viewholder();
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.mine_zijin_lv_item, null);
			viewholder.headLayout = (LinearLayout) view
					.findViewById(R.id.mine_zijin_head);
			viewholder.detailLayout = (LinearLayout) view
					.findViewById(R.id.mine_zijin_last);
			viewholder.imageView = (ImageView) view
					.findViewById(R.id.imageView1);
			viewholder.bodyLayout = (LinearLayout) view
					.findViewById(R.id.mine_zijin_body);
			viewholder.containLayout = (LinearLayout) view
					.findViewById(R.id.mine_zijin_item_contain);
			viewholder.operatetypeTextView = (TextView) view
					.findViewById(R.id.textView5);
			viewholder.flowTextView = (TextView) view
					.findViewById(R.id.textView6);
			viewholder.moneyTextView = (TextView) view
					.findViewById(R.id.textView7);
			viewholder.datesTextView = (TextView) view
					.findViewById(R.id.textView8);
			viewholder.Describes = (TextView) view
					.findViewById(R.id.tv_zj_desc);
			viewholder.nomsg = (LinearLayout) view.findViewById(R.id.no_msg);
			viewholder.nomsg.setOnClickListener(null);
			view.setTag(viewholder);
			views.add(view);
		} else {
			viewholder = (Viewholder) view.getTag();
		}
		// A new listener on every bind, so a recycled view's click always refers to the position
		// it currently shows.
		viewholder.bodyLayout.setOnClickListener(new OnLvItemClickListener(position));
		// expand the detail part of the selected row; a type change collapses it once
		if (expandPosition == position) {
			// When the type has changed, the open row is collapsed and both expandPosition and the
			// flag are reset. The reset happens only if the open row is actually bound, so the
			// next redraw keeps it closed.
			if(isTypechange)
			{
				viewholder.detailLayout.setVisibility(View.GONE);
				viewholder.imageView.setImageResource(R.drawable.down_icon);
				expandPosition = -1;
				isTypechange = !isTypechange;
			}else
			{
				viewholder.detailLayout.setVisibility(View.VISIBLE);
				viewholder.imageView.setImageResource(R.drawable.top_icon);
			}
		}else{
			viewholder.detailLayout.setVisibility(View.GONE);
			viewholder.imageView.setImageResource(R.drawable.down_icon);
		}

		if (on) {
			// With five items only position 4 shows the footer while the flag is on.
			if (lists.size() - 1 == position || lists.size()<1) {
				viewholder.nomsg.setVisibility(View.VISIBLE);
			} else {
				viewholder.nomsg.setVisibility(View.GONE);
			}
		} else {
			viewholder.nomsg.setVisibility(View.GONE);
		}

		viewholder.operatetypeTextView.setText(lists.get(position).get(
				"Operatetype"));
		viewholder.flowTextView.setText(lists.get(position).get(
				"Flow"));
		viewholder.moneyTextView.setText("￥"+ToolString.setBigDecimal(
				lists.get(position).get("Money")));
		viewholder.datesTextView.setText(lists.get(position).get("Dates"));
		viewholder.Describes.setText(lists.get(position).get("Describes"));
		return view;
	}
	/**
	 * Hides the detail section of every tracked view, then shows it for position. The views index
	 * is used as the list position, and this is only tried when the two counts are equal. For
	 * example, with 4 items and 4 views, position 2 hides views 0, 1 and 3 and shows view 2.
	 */
	public void getViews(int position) {
		if(views.size() == lists.size())
		{
			for (int i = 0; i < views.size(); i++) {
				views.get(i).findViewById(R.id.mine_zijin_last).setVisibility(View.GONE);
			}
			views.get(position).findViewById(R.id.mine_zijin_last).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Clears the caller's own list, since the adapter holds that reference, and then redraws with
	 * no rows.
	 */
	public void removeAll() {
		lists.clear();
		this.notifyDataSetChanged();
	}

	public void changeImageVisable(View v, int position) {
		mLastView = v;
		mLastPosition = position;
	}

	public static class Viewholder {
		LinearLayout headLayout;
		TextView textView;
		ImageView imageView;
		LinearLayout bodyLayout;
		LinearLayout detailLayout;
		LinearLayout containLayout;
		TextView operatetypeTextView;
		TextView flowTextView;
		TextView moneyTextView;
		TextView datesTextView;
		TextView Describes;
		LinearLayout nomsg;
	}

	class OnLvItemClickListener implements View.OnClickListener {
		private int position;
		public OnLvItemClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// Tapping the open row closes it. Tapping another row moves the expansion there, and
			// the redraw closes the previous one.
			if (expandPosition == position) {
				expandPosition = -1;
			} else {
				expandPosition = position;
			}
			notifyDataSetChanged();
		}
	}
	
	boolean on=false;
	boolean isClick=false;
	/**
	 * Read in getView only when the expanded row is bound, and cleared there after one use.
	 */
	boolean isTypechange=false;
	/**
	 * Only stores the flag; the footer changes on the next bind.
	 */
	public void setMsgvisible(boolean bool)
	{
		on = bool;
	}
	public void setIsClick(boolean bool){
		isClick=bool;
	}
	public void setisTypechange(boolean bool){
		isTypechange = bool;
	}

}
