/*
 * Binds ZQLendBuyBean items to rows showing title, yearly rate as a percentage, actual amount and
 * lend date. When an item allows transfer, the row's button opens ZQDetilsPublishActivity with
 * that item's id and borrow ids. The last row can also show a footer message when setMsgVISIBLE
 * has been set.
 */
package com.melvatec.jinrong.fragment.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvatec.jinrong.R;
import com.melvatec.jinrong.activity.ZQDetilsPublishActivity;
import com.melvatec.jinrong.bean.ZQLendBuyBean;
import com.melvatec.jinrong.utils.ToolLog;
import com.melvatec.jinrong.utils.ToolString;

import java.util.ArrayList;
import java.util.List;

public class FinancingZQGetAdapter extends BaseAdapter {
	private Context context;
    private List<ZQLendBuyBean> mLendBean = new ArrayList<ZQLendBuyBean>();
	public FinancingZQGetAdapter(Context context, List<ZQLendBuyBean> mLendBean){
		this.context = context;
		this.mLendBean = mLendBean;						
	}
      /**
       * Replaces the backing list and redraws the rows.
       */
      public void LendBean(List<ZQLendBuyBean> mLendBean) {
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
			convertView = LayoutInflater.from(context).inflate(R.layout.zq_lv_getitem, null);
			viewHolder.Title = (TextView) convertView.findViewById(R.id.textView1);
			viewHolder.UserName = (TextView) convertView.findViewById(R.id.yearlili);
			viewHolder.FactMoney = (TextView) convertView.findViewById(R.id.jine);
			viewHolder.LendDate = (TextView) convertView.findViewById(R.id.textView5);
			viewHolder.msg_text=(TextView) convertView.findViewById(R.id.msg_text);
			viewHolder.but=(TextView) convertView.findViewById(R.id.but);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		try {
		viewHolder.Title.setText(mLendBean.get(pos).getBorrowtitle());
		// Yearrate holds a fraction that is multiplied by 100 before formatting, e.g. "0.12" gives
		// about 12 and is shown with a "%" suffix.
		viewHolder.UserName.setText(ToolString.formatMoney(String.valueOf(Float.valueOf(mLendBean.get(pos).getYearrate())*100))+"%");
        viewHolder.FactMoney.setText("￥"+ToolString.formatMoney(mLendBean.get(pos).getFactmoney()));
        viewHolder.LendDate.setText(mLendBean.get(pos).getLenddate());
       // The ids go into the button's tag so the click handler reads them from the clicked view
       // instead of a captured position; each bind overwrites the tag of a recycled view.
       final String [] arrArgs={mLendBean.get(pos).getId(),mLendBean.get(pos).getBorrowIds()};
        // Only the exact text "false" hides the button; any other value shows it.
        if(mLendBean.get(pos).getIsCanZR().equals("false")){//false 不能；true 能
        	viewHolder.but.setVisibility(View.GONE);	
        }else{
        	viewHolder.but.setVisibility(View.VISIBLE);
        	viewHolder.but.setText("转让");
        	viewHolder.but.setTag(arrArgs);
		   	viewHolder.but.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_shape1));
        	viewHolder.but.setOnClickListener( new View.OnClickListener() {
    			@Override
    			public void onClick(View v) {
    				Intent intent=new Intent(context, ZQDetilsPublishActivity.class);
    			    TextView btnlocal=(TextView) v;
    			    String[] arrArgs=(String[]) btnlocal.getTag();
    			    // The extras are added only when a tag is present; the activity is started
    			    // either way.
    			    if(arrArgs!=null){
    			          intent.putExtra("bId",arrArgs[0]);
    			          intent.putExtra("borrowId",arrArgs[1]);
    			    }
    			    context.startActivity(intent);
    			}
    		});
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
		TextView msg_text;
		TextView but;
		TextView UserName;
		TextView FactMoney;
		TextView LendDate;
	}

}
