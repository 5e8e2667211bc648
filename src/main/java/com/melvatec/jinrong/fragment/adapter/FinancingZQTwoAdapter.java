/*
 * Binds ZQLendBean transfer listings to rows showing transfer progress, a status button, yearly
 * rate, remaining terms and transfer amount, plus an optional footer message on the last row. The
 * button's text and background follow the credit status; no click handling is attached here.
 */
package com.melvatec.jinrong.fragment.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvatec.jinrong.R;
import com.melvatec.jinrong.bean.ZQLendBean;
import com.melvatec.jinrong.utils.ToolLog;
import com.melvatec.jinrong.utils.ToolString;

import java.util.ArrayList;
import java.util.List;

public class FinancingZQTwoAdapter extends BaseAdapter {
	private Context context;
    private List<ZQLendBean> mLendBean = new ArrayList<ZQLendBean>();
	public FinancingZQTwoAdapter(Context context, List<ZQLendBean> mLendBean){
		this.context = context;
		this.mLendBean = mLendBean;		
	}
      public void LendBean(List<ZQLendBean> mLendBean) {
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
	@Override
	@SuppressLint("InflateParams") public View getView(int pos, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = new ViewHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.financing_wengying_zq_lv_item, null);
			viewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar1);
			viewHolder.Title = (TextView) convertView.findViewById(R.id.textView1);
			viewHolder.Rate = (TextView) convertView.findViewById(R.id.yearlili);
			viewHolder.Period = (TextView) convertView.findViewById(R.id.jine);
			viewHolder.Finishpercent = (TextView) convertView.findViewById(R.id.textView7);//进度
			viewHolder.Amount = (TextView) convertView.findViewById(R.id.textView5);
			viewHolder.but =  (TextView) convertView.findViewById(R.id.button1);
			viewHolder.pass=convertView.findViewById(R.id.pass);
			viewHolder.msg_text=(TextView) convertView.findViewById(R.id.msg_text);
			viewHolder.TextView=(TextView) convertView.findViewById(R.id.TextView6);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		try {
    	   // Transferprocess is a fraction scaled to a whole percent by truncation, e.g. "0.755"
    	   // gives 75.5 and then 75.
    	   float fl=Float.valueOf(mLendBean.get(pos).getTransferprocess())*100;
    	   int percent=(int)fl;
    	   viewHolder.progressBar.setProgress(percent);
    	   // "转让中" gets the buy label and the active shape; "已转让" gets the transfer-succeeded
    	   // label; any other status shows the ended label.
    	   String status=mLendBean.get(pos).getCreditstatus();
    	   if(status.equals("转让中")){
	    		viewHolder.but.setText("购买");
	    		viewHolder.but.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_shape2));
    	   }else if(status.equals("已转让")){
	    		viewHolder.but.setText("转让成功");
		    	viewHolder.but.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_shape3));
    	   }else{
	    		viewHolder.but.setText("已结束");
		    	viewHolder.but.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_shape3));
    	   }         	   
    	   viewHolder.Finishpercent.setText(percent+"%");
		} catch (Exception e) {
			ToolLog.logE(e.toString());
		}
        // When on is set, the footer message is shown only on the last row.
        if(on){
			if((mLendBean.size()-1)==pos||mLendBean.size()<1){
				viewHolder.msg_text.setVisibility(View.VISIBLE);	
				}else{
					viewHolder.msg_text.setVisibility(View.GONE);	
				}
		}else{
			viewHolder.msg_text.setVisibility(View.GONE);	
		}
		viewHolder.Title.setText(mLendBean.get(pos).getBorrowtitle());
		// A separate try means an unparsable rate leaves only the rate text unset while the period
		// and amount are still bound.
		try {
			viewHolder.Rate.setText(ToolString.formatMoney(String.valueOf(Float.valueOf(mLendBean.get(pos).getYearrate())*100))+"%");
		} catch (NumberFormatException e) {
			ToolLog.logE(e.toString());
		}
        // Remaining terms are shown as the raw text from the item.
        viewHolder.Period.setText(mLendBean.get(pos).getSupplusterms());
        viewHolder.Amount.setText("￥"+ToolString.formatMoney(mLendBean.get(pos).getTransferamount()));
		return convertView;
	}
	boolean on=false;
	public void setMsgVISIBLE(boolean on) {
		this.on=on;
	}
	static
	class ViewHolder{
		TextView TextView;
		TextView but;
		TextView msg_text;
		ProgressBar progressBar;
		TextView Finishpercent;
		TextView Title;
		TextView Rate;
		TextView Period;
		TextView Amount;
		View pass;
	}
	boolean ybon=false;
	

}
