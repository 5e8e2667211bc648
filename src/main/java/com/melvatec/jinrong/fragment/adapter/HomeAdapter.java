/*
 * Backs the home list: each LendBean becomes a row from home_item showing title, rate, period,
 * reward, a circular progress bar and several badges. getView fills recycled rows through
 * ViewHolder. For items whose yfbTime holds a countdown, it starts one YBThread2 per position and
 * records it in mlist and mThead. When a countdown ends, its callback blanks that item's yfbTime
 * and refreshes the list, so the next getView draws the progress percent instead. Replacing the
 * data through LendBean stops the running countdowns and forgets which positions had one.
 */
package com.melvatec.jinrong.fragment.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melvatec.jinrong.R;
import com.melvatec.jinrong.bean.LendBean;
import com.melvatec.jinrong.utils.ToolLog;
import com.melvatec.jinrong.utils.ToolString;
import com.melvatec.jinrong.utils.YBCall;
import com.melvatec.jinrong.widget.progressbar.RoundProgressBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeAdapter extends BaseAdapter {

	private Context context;
	private List<LendBean> mLendBean = new ArrayList<LendBean>();
	private ListView listView;
	/**
	 * Positions that already own a countdown; getView runs many times per row, and checking this
	 * list keeps it to one timer per position.
	 */
	List<Integer> mlist = new ArrayList<Integer>();
	/**
	 * Every countdown started so far, kept so LendBean can stop them before new data arrives.
	 */
	List<YBThread2> mThead = new ArrayList<YBThread2>();
	/**
	 * Created with the adapter, so countdown ticks run on that thread's looper, which lets them
	 * touch row views.
	 */
	Handler handler = new Handler();
	
	public HomeAdapter(Context context, List<LendBean> mLendBean,ListView listView) {
		super();
		this.context = context;
		this.mLendBean = mLendBean;
		this.listView = listView;
	}

	/**
	 * Stopping the old timers first keeps their ticks from redrawing or clearing rows of the new
	 * list; clearing mlist lets getView start fresh countdowns for the new items.
	 */
	public void LendBean(List<LendBean> mLendBean) {
		for (int i = 0; i < mThead.size(); i++) {
			mThead.get(i).stop();
		}
		mlist.clear();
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
		TextView Title;
		TextView Rate;
		TextView Period;
		TextView Jiangli;
		View pass;
		TextView ybTextView;
		TextView ybicon;
		View nuview;
		RoundProgressBar mRoundProgressBar;
		View msg_text;
		View off;
	}

	@SuppressLint("ResourceAsColor")
	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = new ViewHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.home_item, null);
			viewHolder.Title = (TextView) convertView
					.findViewById(R.id.textView1);
			viewHolder.Rate = (TextView) convertView
					.findViewById(R.id.yearlili);
			viewHolder.Period = (TextView) convertView.findViewById(R.id.jine);
			viewHolder.Jiangli = (TextView) convertView
					.findViewById(R.id.yearlili2);
			viewHolder.pass = convertView.findViewById(R.id.pass);
			viewHolder.ybTextView = (TextView) convertView.findViewById(R.id.ybtext);
			viewHolder.ybicon = (TextView) convertView.findViewById(R.id.ybicon);
			viewHolder.mRoundProgressBar = (RoundProgressBar) convertView.findViewById(R.id.roundProgressBar1);
			viewHolder.msg_text = convertView.findViewById(R.id.new_msg);
			viewHolder.off = convertView.findViewById(R.id.off);
			viewHolder.nuview = convertView.findViewById(R.id.nuview);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Finishpercent is truncated to an int, e.g. "87.9" gives 87; if it cannot be parsed the
		// error is logged, percent stays 0 and the bar colors are left unset.
		int percent = 0;
		try {
			float finishpercent = Float.valueOf(mLendBean.get(pos).getFinishpercent());
			
			percent = (int) finishpercent;
			viewHolder.mRoundProgressBar.setCricleColor(context.getResources().getColor(R.color.shape1));
			viewHolder.mRoundProgressBar.setCricleProgressColor(context.getResources().getColor(R.color.shape2));
			viewHolder.mRoundProgressBar.setTextColor(context.getResources().getColor(R.color.color_c2c2c2));
			viewHolder.mRoundProgressBar.setRoundWidth(10);
			
		} catch (Exception e) {
			ToolLog.logE(e.toString());
		}
		// The pass badge shows only for items with a non-blank password.
		if (ToolString.isNoBlankAndNoNull(mLendBean.get(pos).getPassword())) {
			viewHolder.pass.setVisibility(View.VISIBLE);
		} else {
			viewHolder.pass.setVisibility(View.GONE);
		}
		// Only the row at position 1 hides the off view.
		if (pos == 1) {
			viewHolder.off.setVisibility(View.GONE);
		} else {
			viewHolder.off.setVisibility(View.VISIBLE);
		}

		
		
		
		viewHolder.Title.setText(mLendBean.get(pos).getTitle());
		// The parsed rate is followed by "0%", e.g. "12.5" becomes 12.5 and shows as 12.50%.
		viewHolder.Rate.setText(Float.valueOf(mLendBean.get(pos).getRate())+""+"0%");
		viewHolder.Jiangli.setText(mLendBean.get(pos).getJiangli());
		// Month periods get "个" between number and unit; other units are appended directly.
		if (mLendBean.get(pos).getDatalineType().equals("月")) {
			viewHolder.Period.setText(mLendBean.get(pos).getPeriod()
					+ "个"+mLendBean.get(pos).getDatalineType());
		}else {
			viewHolder.Period.setText(mLendBean.get(pos).getPeriod()
			+mLendBean.get(pos).getDatalineType());
		}
		
		

		
		
		try {
			String yb = mLendBean.get(pos).getYfbTime();
			// The literal text "null" counts as no countdown, the same as a blank value.
			if (ToolString.isNoBlankAndNoNull(yb)&&!yb.equals("null")) {
				viewHolder.ybTextView.setVisibility(View.VISIBLE);
				viewHolder.ybicon.setVisibility(View.VISIBLE);
				viewHolder.nuview.setVisibility(View.VISIBLE);

				if (!mlist.contains(pos)) {
					YBThread2 YB = new YBThread2(yb,pos,listView,handler,false);
					// The callback receives the item's own index, because YBThread2 subtracts the
					// offset it added. It then blanks the countdown and redraws, which sends that
					// row to the else branch below.
					YB.setTouchCallback(new YBCall() {
						@Override
						public void setOK(boolean flag, int p) {
							if (flag) {
								mLendBean.get(p).setYfbTime("");
								notifyDataSetChanged();
							}
						}
					});
					mlist.add(pos);
					mThead.add(YB);
				}
				viewHolder.mRoundProgressBar.setFall(false,"即将开始");
				viewHolder.mRoundProgressBar.setProgress(0);
			}else {
				viewHolder.ybTextView.setVisibility(View.INVISIBLE);
				viewHolder.ybicon.setVisibility(View.INVISIBLE);
				viewHolder.nuview.setVisibility(View.GONE);
				viewHolder.mRoundProgressBar.setProgress(0);
				viewHolder.mRoundProgressBar.setFall(false,percent+"%");
				viewHolder.mRoundProgressBar.initPosBar(percent,pos);
			}

			// Any parse failure here is caught below and leaves msg_text as the recycled row had
			// it.
			String  time = mLendBean.get(pos).getOnechecktime();
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			Date date = format.parse(time);
			long times = date.getTime();
			// The new-message badge shows only when formatFriendly rejects the check date and the
			// item is not at 100 percent.
			if (!ToolString.formatFriendly(times)) {
				if (percent == 100) {
					viewHolder.msg_text.setVisibility(View.GONE);
				}else {
					viewHolder.msg_text.setVisibility(View.VISIBLE);
				}
			}else {
				viewHolder.msg_text.setVisibility(View.GONE);
			}
						
		} catch (Exception e) {
			ToolLog.logE(e.toString());
		}
		return convertView;
	}

	public void setMsgVISIBLE(boolean on) {
		this.on = on;
	}

	boolean on = false;
	boolean ybon = false;
}
