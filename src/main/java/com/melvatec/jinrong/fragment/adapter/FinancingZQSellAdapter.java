/*
 * Binds ZQLendSellBean items to rows showing title, yearly rate as a percentage, transfer amount
 * and end date. The mode passed to the constructor decides how a row renders. Mode 1 shows a
 * button that reports the row position to the registered onCall listener and labels the date
 * "发布时间". Mode 2 hides the button with the same label, and mode 3 hides it and labels the date
 * "撤销日期". Any other mode leaves the button and label as the layout or a recycled view had them.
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
import com.melvatec.jinrong.bean.ZQLendSellBean;
import com.melvatec.jinrong.utils.ToolLog;
import com.melvatec.jinrong.utils.ToolString;
import com.melvatec.jinrong.utils.onCall;

import java.util.ArrayList;
import java.util.List;

public class FinancingZQSellAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Row mode 1, 2 or 3; the default is overwritten by the constructor.
	 */
	int poss=1;
    private List<ZQLendSellBean> mLendBean = new ArrayList<ZQLendSellBean>();
	public FinancingZQSellAdapter(Context context, List<ZQLendSellBean> mLendBean,int i){
		this.context = context;
		this.mLendBean = mLendBean;	
		poss=i;	
	}
      public void LendBean(List<ZQLendSellBean> mLendBean) {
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
			convertView = LayoutInflater.from(context).inflate(R.layout.zq_lv_item, null);
			viewHolder.Title = (TextView) convertView.findViewById(R.id.textView1);
			viewHolder.UserName = (TextView) convertView.findViewById(R.id.yearlili);
			viewHolder.FactMoney = (TextView) convertView.findViewById(R.id.jine);
			viewHolder.LendDate = (TextView) convertView.findViewById(R.id.textView5);
			viewHolder.data = (TextView) convertView.findViewById(R.id.textView4);
			viewHolder.msg_text=(TextView) convertView.findViewById(R.id.msg_text);
			viewHolder.but=(TextView) convertView.findViewById(R.id.but);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		try {
		viewHolder.Title.setText(mLendBean.get(pos).getBorrowtitle());
		// The fractional rate is multiplied by 100, e.g. "0.08" gives about 8, then formatted and
		// suffixed with "%".
		viewHolder.UserName.setText(ToolString.formatMoney(String.valueOf(Float.valueOf(mLendBean.get(pos).getYearrate())*100))+"%");
        viewHolder.FactMoney.setText("￥"+ToolString.formatMoney(mLendBean.get(pos).getTransferamount()));
        viewHolder.LendDate.setText(mLendBean.get(pos).getEnddate());
        if(poss==1){
        	// The row position is kept in the tag and unboxed on click, so a recycled button
        	// reports the position it was last bound to.
        	viewHolder.but.setTag(pos);
        	viewHolder.but.setVisibility(View.VISIBLE);
    		viewHolder.data.setText("发布时间");
        	viewHolder.but.setOnClickListener( new View.OnClickListener() {
    			@Override
    			public void onClick(View v) {
    			    TextView btnlocal=(TextView) v;
    			    int	arrArgs=(Integer) btnlocal.getTag();
    			     // A listener must be registered through onCall before a click reaches this
    			     // line.
    			     mTouchCallback.oncall(arrArgs);
    			}
    		});
        }else if(poss==2){
    		viewHolder.but.setVisibility(View.GONE);
    		viewHolder.data.setText("发布时间");
        }else if(poss==3){
    		viewHolder.but.setVisibility(View.GONE);
    		viewHolder.data.setText("撤销日期");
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
		} catch (Exception e) {
			ToolLog.logE(e.toString());
		}
		
		return convertView;
	}
	boolean on=false;
	public void setMsgVISIBLE(boolean on) {
		this.on=on;
	}
	static
	class ViewHolder{
		TextView Title;
		TextView data;
		TextView but;
		TextView msg_text;
		TextView UserName;
		TextView FactMoney;
		TextView LendDate;
	}
	/**
	 * Receives the clicked row position from mode-1 rows; it is set by onCall.
	 */
	private onCall mTouchCallback;
	public void onCall(onCall listener) {
		this.mTouchCallback = listener;
	}

}
