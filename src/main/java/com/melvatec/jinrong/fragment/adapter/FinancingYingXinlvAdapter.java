/*
 * Binds a list of LendBean items to rows of a ListView, showing progress, a status button, rate,
 * period, amount, a password marker and an optional footer message. A row whose item has a
 * pre-release time hides its progress widgets and gets one YBThread for its position, built with
 * the ListView and the shared Handler. When that thread's callback reports ok, the adapter clears
 * the item's pre-release time and redraws, so the row falls back to the progress display. mlist
 * and mThead record which positions already have a thread, and LendBean can stop them all and
 * reset the position set before swapping in new data.
 */
package com.melvatec.jinrong.fragment.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvatec.jinrong.R;
import com.melvatec.jinrong.bean.LendBean;
import com.melvatec.jinrong.utils.ToolLog;
import com.melvatec.jinrong.utils.ToolString;
import com.melvatec.jinrong.utils.YBCall;

import java.util.ArrayList;
import java.util.List;

public class FinancingYingXinlvAdapter extends BaseAdapter {
	private Context context;
    private List<LendBean> mLendBean = new ArrayList<LendBean>();
    private ListView listView;
	public FinancingYingXinlvAdapter(Context context, List<LendBean> mLendBean,ListView listView){
		this.context = context;
		this.mLendBean = mLendBean;
		this.listView=listView;
	}
      /**
       * With onfall true, stop is called on every tracked thread and mlist is cleared, so
       * positions in the new list can start fresh threads in getView. With false the old position
       * set is kept, so a position that already had a thread gets no second one.
       */
      public void LendBean(List<LendBean> mLendBean,Boolean onfall) {
    	  if(onfall){
        for(int i=0;i<mThead.size();i++){
        	mThead.get(i).stop();
        }
       mlist.clear();
    	  }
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
	/**
	 * Positions that already own a countdown thread; the contains check is keyed by row position,
	 * not by item.
	 */
	List<Integer> mlist=new ArrayList<Integer>();
/**
 * Every thread created in getView, kept so LendBean can call stop on each of them.
 */
List<YBThread> mThead=new ArrayList<YBThread>();
/**
 * Created on the thread that builds the adapter and handed to each YBThread.
 */
Handler handler=new Handler();
@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {
		// A new holder is built on every call, but a recycled view replaces it with the one stored
		// in its tag.
		ViewHolder viewHolder = new ViewHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.financing_wengying_lv_item, null);
			viewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar1);
			viewHolder.Title = (TextView) convertView.findViewById(R.id.textView1);
			viewHolder.Rate = (TextView) convertView.findViewById(R.id.yearlili);
			viewHolder.Period = (TextView) convertView.findViewById(R.id.jine);
			viewHolder.Finishpercent = (TextView) convertView.findViewById(R.id.textView7);//进度
			viewHolder.Amount = (TextView) convertView.findViewById(R.id.textView5);
			viewHolder.but =  (TextView) convertView.findViewById(R.id.button1);
			viewHolder.Jiangli=(TextView) convertView.findViewById(R.id.yearlili2);
			viewHolder.pass=convertView.findViewById(R.id.pass);
			viewHolder.msg_text=(TextView) convertView.findViewById(R.id.msg_text);
			viewHolder.ybTextView=(TextView) convertView.findViewById(R.id.ybtext);
			viewHolder.ybicon=(TextView) convertView.findViewById(R.id.ybicon);
			viewHolder.TextView=(TextView) convertView.findViewById(R.id.TextView6);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		try {
    	   // Finishpercent is parsed as a float and truncated, e.g. "99.9" gives 99, so the button
    	   // keeps its funding look until the value reaches 100. A parse failure jumps to the
    	   // catch, leaving the recycled view's previous progress and button.
    	   float fl=Float.valueOf(mLendBean.get(pos).getFinishpercent());
    	   int percent=(int)fl;
    	   viewHolder.progressBar.setProgress(percent);
    	   	// At 100 the label follows liststatus: "等待初审" and "等待复审" map to the two review-stage
    	   	// labels, and any other status shows the finished string.
    	   	if(percent==100){
    	   		viewHolder.but.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_shape3));
                String status=mLendBean.get(pos).getListstatus();
                if(status.equals("等待初审")){
                	viewHolder.but.setText("初审中");
                }else if(status.equals("等待复审")){
                	viewHolder.but.setText("复审中"); 	
                }else{
                	viewHolder.but.setText(context.getResources().getString(R.string.finish_ok_money));	
                }
    	   	}else{
		   	   viewHolder.but.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_shape2));
        	   viewHolder.but.setText(context.getResources().getString(R.string.finish_money));        	   	
    	   	}
    	   viewHolder.Finishpercent.setText(percent+"%");        	   
		} catch (Exception e) {
			ToolLog.logE(e.toString());
		}
		if(ToolString.isNoBlankAndNoNull(mLendBean.get(pos).getPassword())){
			viewHolder.pass.setVisibility(View.VISIBLE);	
		}else{
			viewHolder.pass.setVisibility(View.GONE);				
		}
		// on comes from setMsgVISIBLE; when set, msg_text is shown only on the last row.
		if(on){
			if((mLendBean.size()-1)==pos||mLendBean.size()<1){
				viewHolder.msg_text.setVisibility(View.VISIBLE);	
				}else{
					viewHolder.msg_text.setVisibility(View.GONE);	
				}
		}else{
			viewHolder.msg_text.setVisibility(View.GONE);	
		}
		viewHolder.Title.setText(mLendBean.get(pos).getTitle());
        // The rate is parsed and "0%" is appended to its float text, e.g. "8.5" becomes "8.50%"
        // and "8" becomes "8.00%".
        viewHolder.Rate.setText(Float.valueOf(mLendBean.get(pos).getRate())+"0%");
        viewHolder.Jiangli.setText(mLendBean.get(pos).getJiangli());
        // A unit of "月" gets "个" between number and unit, e.g. "6" and "月" give "6个月"; any other
        // unit is appended directly.
        if(mLendBean.get(pos).getDatalineType().equals("月")){
            viewHolder.Period.setText(mLendBean.get(pos).getPeriod()+"个"+mLendBean.get(pos).getDatalineType());                      	
        }else{
        	viewHolder.Period.setText(mLendBean.get(pos).getPeriod()+mLendBean.get(pos).getDatalineType());               	
        }
        viewHolder.Amount.setText("￥"+ToolString.formatMoney(mLendBean.get(pos).getAmount()));
    	try {
    		final String  yb=mLendBean.get(pos).getYfbTime();
    		// A pre-release time counts only when it is non-blank and not the literal text "null";
    		// such a row hides its progress widgets and shows the countdown views.
    		if(ToolString.isNoBlankAndNoNull(yb)&&!(yb.equals("null"))){  
    			viewHolder.ybTextView.setVisibility(View.VISIBLE);//预发布倒计时控件显示
    			viewHolder.ybicon.setVisibility(View.VISIBLE);
        		viewHolder.TextView.setVisibility(View.INVISIBLE);
	        	viewHolder.progressBar.setVisibility(View.INVISIBLE);
        		viewHolder.Finishpercent.setVisibility(View.INVISIBLE);
		    	viewHolder.but.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_shape3));
		    	viewHolder.but.setText("即将开始");
		    	// A thread is created only once per position; later binds of the same position
		    	// reuse it. Its callback clears the pre-release time of item i, so the next
		    	// getView for that row takes the else branch below.
		    	if(!mlist.contains(pos)){
		    	final YBThread ybThread=new YBThread(yb, pos, listView, handler);
		    	ybThread.setTouchCallback(new YBCall() {
					@Override
					public void setOK(boolean ok,int i) {
						if(ok){
							mLendBean.get(i).setYfbTime("");
							notifyDataSetChanged();
						}
					}
				});
		    	mlist.add(pos);
		    	mThead.add(ybThread);
		    	}
    		}else{
    			// Visibility is restored here because a recycled view may have been hidden by an
    			// earlier pre-release row.
    			viewHolder.ybTextView.setVisibility(View.GONE);
    			viewHolder.ybicon.setVisibility(View.GONE);
        		viewHolder.TextView.setVisibility(View.VISIBLE);
	        	viewHolder.progressBar.setVisibility(View.VISIBLE);
        		viewHolder.Finishpercent.setVisibility(View.VISIBLE);
    		}
    	} catch (Exception e) {
    		ToolLog.logE(e.toString());
    	}
		return convertView;
	}
	/**
	 * Caches the child views of one row, stored in the row's tag so findViewById runs only when a
	 * view is inflated.
	 */
	static
	class ViewHolder{
		TextView TextView;
		TextView but;
		TextView ybTextView;//预发布时间,显示后 进度就不显示了
		TextView ybicon;
		TextView msg_text;
		ProgressBar progressBar;
		TextView Finishpercent;
		TextView Title;
		TextView Rate;
		TextView Jiangli;
		TextView Period;
		TextView Amount;
		View pass;
	}
	/**
	 * Read only inside getView, so a change takes effect on the next bind; setMsgVISIBLE does not
	 * trigger a redraw itself.
	 */
	boolean on=false;
	public void setMsgVISIBLE(boolean on) {
		this.on=on;
	}

}
