/*
 * Binds a list of LendBean records to rows of financing_wengying_lv_item. Each row shows the
 * title, the rate with its reward text, the period with its unit, the remaining amount and a
 * progress bar driven by the finish percentage. The list is held by reference, and LendBean(...)
 * swaps in a new one without notifying the view, so the caller must call notifyDataSetChanged.
 * Recycled rows reuse the holder stored in their tag.
 */
package com.melvatec.jinrong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvatec.jinrong.R;
import com.melvatec.jinrong.bean.LendBean;
import com.melvatec.jinrong.utils.ToolLog;
import com.melvatec.jinrong.utils.ToolString;

import java.util.ArrayList;
import java.util.List;

public class FinancingwengyinglvAdapter extends BaseAdapter {
	private Context context;
	private List<LendBean> mLendBean = new ArrayList<LendBean>();

	public FinancingwengyinglvAdapter(Context context,List<LendBean> datas) {
		this.context = context;
		mLendBean = datas;
	}

	/**
	 * Replaces the backing list reference only. The ListView redraws after the caller calls
	 * notifyDataSetChanged.
	 */
	public void LendBean(List<LendBean> lendBeans) {
		mLendBean = lendBeans;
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
	public View getView(final int pos, View convertView, ViewGroup parent) {
		ViewHolder viewHolder=new ViewHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.financing_wengying_lv_item, null);
			viewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar1);// 进度
			viewHolder.Title = (TextView) convertView.findViewById(R.id.textView1);// 标题
			viewHolder.Rate = (TextView) convertView.findViewById(R.id.yearlili);// 利率和奖励
			viewHolder.Period = (TextView) convertView.findViewById(R.id.jine);// 周期
			viewHolder.Finishpercent = (TextView) convertView.findViewById(R.id.textView7);// 进度百分比
			viewHolder.Amount = (TextView) convertView.findViewById(R.id.textView5);// 剩余金额
			viewHolder.but=(Button)convertView.findViewById(R.id.button1);
			convertView.setTag(viewHolder);
		} else {
			viewHolder=(ViewHolder)convertView.getTag();
		}
		try {
			// Finishpercent must be an integer string: "75" gives progress 75 and the text "75%".
			// A value such as "75.5", or null, throws here. The error is logged and the progress
			// bar, button and percentage keep what the recycled row last showed.
			int ps=Integer.parseInt(mLendBean.get(pos).getFinishpercent());
			viewHolder.progressBar.setProgress(ps);// 设置进度
			// Only exactly 100 uses button_shape3. Every other value sets button_shape2, which
			// also resets a row recycled from a finished item.
			if(ps==100){
				viewHolder.but.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_shape3));
			}else{
				viewHolder.but.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_shape2));
			}
			viewHolder.Finishpercent.setText(mLendBean.get(pos).getFinishpercent() + "%");
		} catch (Exception e) {
			ToolLog.logE(e.toString());
		}

		viewHolder.Title.setText(mLendBean.get(pos).getTitle());
		// The rate gets a "%" suffix, and the reward text follows directly with no separator.
		viewHolder.Rate.setText(mLendBean.get(pos).getRate() + "%" + mLendBean.get(pos).getJiangli());// 奖励
		viewHolder.Period.setText(mLendBean.get(pos).getPeriod() + mLendBean.get(pos).getDatalineType());
		viewHolder.Amount.setText("\uffe5" +ToolString.formatMoney(mLendBean.get(pos).getAmount()));

		return convertView;
	}
	static class ViewHolder{
		TextView Title, Rate, Period,  Amount,  Finishpercent;
		ProgressBar progressBar;
		Button but;
	}
}
