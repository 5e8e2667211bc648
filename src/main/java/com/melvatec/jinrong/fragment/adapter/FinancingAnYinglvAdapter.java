/*
 * Binds LendBean items to rows of a financing list, showing title, rate, term, amount, funding
 * progress and a status button, plus a pre-release state for items that carry a preview time.
 * getView reuses rows through ViewHolder and starts one YBThread per list position for pre-release
 * items. That thread's callback clears the item's preview time and refreshes, which switches the
 * row back to the progress view. Positions already given a thread are kept in mlist and the
 * threads in mThead; LendBean(list, true) stops those threads and clears mlist before swapping in
 * new data. setMsgVISIBLE decides whether the last row shows its end message.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvatec.jinrong.R;
import com.melvatec.jinrong.bean.LendBean;
import com.melvatec.jinrong.utils.ToolLog;
import com.melvatec.jinrong.utils.ToolString;
import com.melvatec.jinrong.utils.YBCall;

import java.util.ArrayList;
import java.util.List;

public class FinancingAnYinglvAdapter extends BaseAdapter {
    private Context context;
    private List<LendBean> mLendBean = new ArrayList<LendBean>();
    /**
     * Positions that already have a YBThread; getView checks it so redrawing a row while scrolling
     * does not start a second thread.
     */
    List<Integer> mlist=new ArrayList<Integer>();
    /**
     * Every thread started here, kept so LendBean(..., true) can stop them.
     */
    List<YBThread> mThead=new ArrayList<YBThread>();
    private ListView listView;
    Handler handler=new Handler();
    boolean ybon = false;
    public FinancingAnYinglvAdapter(Context context, List<LendBean> datas,ListView l) {
        this.context = context;
        this.mLendBean = datas;
        this.listView=l;
    }
    /**
     * With on true, stops each tracked thread and forgets the tracked positions so rows of the new
     * data start their own. With false, running threads continue and positions already in mlist
     * get no new thread. Either way the list reference is replaced and the view refreshed.
     */
    public void LendBean(List<LendBean> mLendBean, Boolean on) {
    	if (on) {
			for (int i = 0; i < mThead.size(); i++) {
				mThead.get(i).stop();;
			}
			mlist.clear();
		}
        this.mLendBean = mLendBean;
        this.notifyDataSetChanged();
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
    @SuppressLint("InflateParams")
    @SuppressWarnings("deprecation")
	@Override
    public View getView(int pos, View convertview, ViewGroup parent) {
        // This new holder is kept only when a row is inflated; for a recycled row it is replaced
        // by the holder stored in the view's tag.
        ViewHolder viewHolder = new ViewHolder();
        if (convertview == null) {
            convertview = LayoutInflater.from(context).inflate(R.layout.financing_wengying_lv_item, null);
            viewHolder.progressBar = (ProgressBar) convertview.findViewById(R.id.progressBar1);
            viewHolder.Title = (TextView) convertview.findViewById(R.id.textView1);//标题
            viewHolder.Rate = (TextView) convertview.findViewById(R.id.yearlili);//收益率
            viewHolder.Period = (TextView) convertview.findViewById(R.id.jine);//期限
            viewHolder.Finishpercent = (TextView) convertview.findViewById(R.id.textView7);//百分比
            viewHolder.Amount = (TextView) convertview.findViewById(R.id.textView5);//借款金额
            viewHolder.but = (TextView) convertview.findViewById(R.id.button1);
            viewHolder.Jiangli = (TextView) convertview.findViewById(R.id.yearlili2);
            viewHolder.pass =  convertview.findViewById(R.id.pass);
            viewHolder.msg_text =  (TextView) convertview.findViewById(R.id.msg_text);
            
            viewHolder.ybTextView=  (TextView) convertview.findViewById(R.id.ybtext);//预告
            viewHolder.ybicon=  (TextView) convertview.findViewById(R.id.ybicon);
            viewHolder.TextView=  (TextView) convertview.findViewById(R.id.TextView6);
            convertview.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertview.getTag();
        }
        try {
            // The percent is parsed as a float and truncated, e.g. "99.8" shows 99% and keeps the
            // in-progress button; only 100 after truncation gives the finished style. A parse
            // failure is logged and skips this block, so a recycled row keeps its old progress and
            // button.
            float temp = Float.valueOf(mLendBean.get(pos).getFinishpercent());
            int tempInt = (int) temp;
            viewHolder.progressBar.setProgress(tempInt);
            if(tempInt == 100) {
                viewHolder.but.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_shape3));
                // At 100% the button text follows Liststatus: the two review-waiting statuses get
                // their own labels, and any other status gets the finished string.
                String flag = mLendBean.get(pos).getListstatus();
                if (flag.equals("等待初审")) {
                	viewHolder.but.setText("初审中");
				}else if (flag.equals("等待复审")) {
					viewHolder.but.setText("复审中");
				}else {
					viewHolder.but.setText(context.getResources().getString(R.string.finish_ok_money));
				}
            }else {
            	viewHolder.but.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_shape2));
            	viewHolder.but.setText(context.getResources().getString(R.string.finish_money));
			}
            viewHolder.Finishpercent.setText((tempInt+"")+"%");
        } catch (Exception e) {
            ToolLog.logE(e.toString());
        }
        // The password marker is shown only for items with a non-blank password and hidden
        // otherwise, so recycled rows do not keep it.
        if (ToolString.isNoBlankAndNoNull(mLendBean.get(pos).getPassword()/*Password*/)) {
            viewHolder.pass.setVisibility(View.VISIBLE);
        }else {
            viewHolder.pass.setVisibility(View.GONE);
        }
        // With the end message enabled only the last row shows msg_text, e.g. with 5 items only
        // position 4; when disabled every row hides it.
        if (on) {
        	if ((mLendBean.size()-1)!=pos&&mLendBean.size()>=1) {
        		viewHolder.msg_text.setVisibility(View.GONE);
			}else {
				viewHolder.msg_text.setVisibility(View.VISIBLE);
			}
		}else {
			viewHolder.msg_text.setVisibility(View.GONE);
		}
        viewHolder.Title.setText(mLendBean.get(pos).getTitle());
        // Appending "0%" to the float's text gives two decimals for whole or one-decimal rates:
        // "12.5" becomes "12.50%" and "8" becomes "8.00%".
        viewHolder.Rate.setText((Float.valueOf(mLendBean.get(pos).getRate()) + "0%"));
        viewHolder.Jiangli.setText(mLendBean.get(pos).getJiangli());
        // A month unit gets a measure word, so period "6" with "月" shows "6个月"; any other unit is
        // appended directly.
        if (mLendBean.get(pos).getDatalineType().equals("月")) {
        	 viewHolder.Period.setText(mLendBean.get(pos).getPeriod()+"个"+mLendBean.get(pos).getDatalineType());
		}else {
			 viewHolder.Period.setText(mLendBean.get(pos).getPeriod()+mLendBean.get(pos).getDatalineType());
		}
        viewHolder.Amount.setText("￥"+ToolString.formatMoney(mLendBean.get(pos).getAmount()));
        try {
			String ybtime=mLendBean.get(pos).getYfbTime();
			// The literal text "null" counts as no preview time, just like a blank or null value.
			if (ToolString.isNoBlankAndNoNull(ybtime)&&!ybtime.equals("null")) {
				viewHolder.ybTextView.setVisibility(View.VISIBLE);
				viewHolder.ybicon.setVisibility(View.VISIBLE);
				viewHolder.TextView.setVisibility(View.INVISIBLE);
				viewHolder.progressBar.setVisibility(View.INVISIBLE);
				viewHolder.Finishpercent.setVisibility(View.INVISIBLE);
				viewHolder.but.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_shape3));
				viewHolder.but.setText("即将开始");
				// At most one thread per position, as long as mlist still holds it.
				if (!mlist.contains(pos)) {
					YBThread cc=new YBThread(ybtime, pos, listView, handler);
					cc.setTouchCallback(new YBCall() {
						
						@Override
						public void setOK(boolean on, int pos) {
							// Once the thread reports true, clearing the preview time makes the
							// next getView take the else branch and show the progress views again.
							if (on) {
			        			mLendBean.get(pos).setYfbTime("");
			        			notifyDataSetChanged();
					        	}
						
							}
							
					
					});
					mlist.add(pos);
					mThead.add(cc);
				}
				
			}else {
				viewHolder.ybTextView.setVisibility(View.GONE);
				viewHolder.ybicon.setVisibility(View.GONE);
				viewHolder.TextView.setVisibility(View.VISIBLE);
				viewHolder.progressBar.setVisibility(View.VISIBLE);
				viewHolder.Finishpercent.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			  ToolLog.logE(e.toString());
		}
        return convertview;
    }
    static class ViewHolder {
        TextView Title;
        TextView Rate;
        TextView Period;
        TextView Amount;
        ProgressBar progressBar;
        TextView Finishpercent;
        TextView but;
        TextView Jiangli;
        View pass;
        TextView msg_text;
        TextView ybTextView;
        TextView ybicon;
        TextView TextView;
    }
    /**
     * End-message switch, written by setMsgVISIBLE and read by getView.
     */
    private boolean on = false;
    public void setMsgVISIBLE(boolean on) {
        this.on = on;
    }
}
