/*
 * Lists lend records from detail_lend_item, one row per LendRecordsBean with user name, amount
 * prefixed by "￥" and the lend date. The on flag, set through setMsgVISIBLE, decides whether the
 * last row also shows its msg_text bar. LendBean swaps in a new list and refreshes.
 */
package com.melvatec.jinrong.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvatec.jinrong.R;
import com.melvatec.jinrong.bean.LendRecordsBean;

import java.util.ArrayList;
import java.util.List;

public class LendRecordsAdapter extends BaseAdapter {

	private Context context;
	private List<LendRecordsBean> mLendBean = new ArrayList<LendRecordsBean>();
	
	public LendRecordsAdapter(Context context, List<LendRecordsBean> mLendBean) {
		super();
		this.context = context;
		this.mLendBean = mLendBean;
	}

	/**
	 * Replaces the list reference and redraws; the caller's list object itself is kept, so later
	 * changes to it show up on the next redraw.
	 */
	public void LendBean(List<LendRecordsBean> mLendBean) {
		this.mLendBean = mLendBean;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mLendBean.size();
	}

	@Override
	public Object getItem(int position) {
		return mLendBean.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	static class ViewHolder {
		TextView UserName;
		TextView FactMoney;
		TextView LendDate;
		TextView msg_text;
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = new ViewHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.detail_lend_item, null);
			viewHolder.UserName = (TextView) convertView
					.findViewById(R.id.msg_text1);
			viewHolder.FactMoney = (TextView) convertView
					.findViewById(R.id.msg_text2);
			viewHolder.LendDate = (TextView) convertView
					.findViewById(R.id.msg_text3);
			viewHolder.msg_text = (TextView) convertView
					.findViewById(R.id.msg_text);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		
		viewHolder.UserName.setText(mLendBean.get(pos).getUserName());
		viewHolder.FactMoney.setText("￥"+mLendBean.get(pos).getFactMoney());
		// Only the first ten characters of the date are shown; a shorter string throws from
		// subSequence.
		viewHolder.LendDate.setText(mLendBean.get(pos).getLendDate().subSequence(0, 10));
		
		// With on set, only the final row shows msg_text; every other row, recycled or not, is
		// reset to GONE so the bar never carries over.
		if (on) {
			if ((mLendBean.size()-1)==pos||mLendBean.size()<1) {
				viewHolder.msg_text.setVisibility(View.VISIBLE);
			}else {
				viewHolder.msg_text.setVisibility(View.GONE);
			}
		}else {
			viewHolder.msg_text.setVisibility(View.GONE);
		}
		
		return convertView;
	}

	/**
	 * Takes effect on the next getView, so callers need a data refresh to see it.
	 */
	public void setMsgVISIBLE(boolean on) {
		this.on = on;
	}
	boolean on = false;//控制信息栏信息的显示隐藏
}
