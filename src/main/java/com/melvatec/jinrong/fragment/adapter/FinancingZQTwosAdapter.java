/*
 * Renders a repayment schedule as three columns for term, repayment time and amount. Position 0 is
 * always drawn as the header row with fixed column titles, and later positions show the matching
 * item's fields.
 */
package com.melvatec.jinrong.fragment.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvatec.jinrong.R;
import com.melvatec.jinrong.bean.ZQLendDetailBean;
import com.melvatec.jinrong.utils.ToolLog;

import java.util.ArrayList;
import java.util.List;

public class FinancingZQTwosAdapter extends BaseAdapter {
	private Context context;
    private List<ZQLendDetailBean> mLendBean = new ArrayList<ZQLendDetailBean>();
	public FinancingZQTwosAdapter(Context context, List<ZQLendDetailBean> mLendBean){
		this.context = context;
		this.mLendBean = mLendBean;						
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
	@Override
	@SuppressLint("InflateParams") public View getView(int pos, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = new ViewHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.detail_lend_item2, null);
			viewHolder.UserName = (TextView) convertView.findViewById(R.id.msg_text1);
			viewHolder.FactMoney = (TextView) convertView.findViewById(R.id.msg_text2);
			viewHolder.LendDate = (TextView) convertView.findViewById(R.id.msg_text3);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		try {
			// Row 0 is always the header, so the item at index 0 is counted by getCount but its
			// fields are never displayed.
			if(pos==0){
                viewHolder.UserName.setText("期数");
				viewHolder.FactMoney.setText("还款时间");
				viewHolder.LendDate.setText("还款金额");
			}else{
				viewHolder.UserName.setText(mLendBean.get(pos).getMonths());
				viewHolder.FactMoney.setText(mLendBean.get(pos).getAlsoTime());
				// The amount is shown as stored, prefixed with "￥" and not run through any
				// formatting.
				viewHolder.LendDate.setText("￥"+mLendBean.get(pos).getTemp1());
			}
		} catch (Exception e) {
			ToolLog.logE(e.toString());
		}
		return convertView;
	}
	/**
	 * Caches the three column views of a row through the view tag.
	 */
	static
	class ViewHolder{
		TextView UserName;
		TextView FactMoney;
		TextView LendDate;
	}

}
