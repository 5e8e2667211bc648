/*
 * Runs a one-second countdown for a single list row through a Handler. The constructor parses the
 * start offset, draws the first state and posts runnable, which subtracts 1000 each tick, redraws
 * the row and reposts until time drops below zero. Then the callback gets setOK(true, pos-1), the
 * original index. stop clears on, so the next tick does nothing and stops reposting.
 */
package com.melvatec.jinrong.fragment.adapter;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvatec.jinrong.R;
import com.melvatec.jinrong.utils.ToolString;
import com.melvatec.jinrong.utils.YBCall;

public class YBThread {
	private long time = 0;
	private Handler mHandler;
	private int pos;
	private ListView listView;

	private YBCall mTouchCallback;

	/** 设置回调接口 */
	public void setTouchCallback(YBCall callback) {
		mTouchCallback = callback;
	}

	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if (on) {
				time = time - 1000;
				updateView(pos, time);
				// 倒计时结束后通知回调
				if (time < 0) {
					mTouchCallback.setOK(true,pos-1);
				} else {
					mHandler.postDelayed(this, 1000);
				}
			}
		}
	};
	boolean on = true;

	YBThread(String yb, int m, ListView listView, Handler handler) {
		this.mHandler = handler;
		this.listView = listView;
		// The row is addressed at m+1, and the callback is given pos-1, so it receives m back.
		pos = m + 1;
		try {
			// yb must hold four integers separated by "|"; otherwise the exception is swallowed,
			// nothing is drawn and no tick is posted.
			String[] ybs = yb.split("\\|");
			time = ToolString.setTime(Integer.parseInt(ybs[0]),
					Integer.parseInt(ybs[1]), Integer.parseInt(ybs[2]),
					Integer.parseInt(ybs[3]));
			updateView(pos, time);
			mHandler.postDelayed(runnable, 1000);
		} catch (Exception e) {
		}
	}

	private void updateView(int i , long time2) {
		try {
			int visiblePos = listView.getFirstVisiblePosition();
			int offset = i - visiblePos;
			// Rows above the first visible one are skipped, and any failure while finding the
			// views is ignored.
			if (offset >= 0) {
				View view = listView.getChildAt(offset);
				TextView Title = (TextView) view.findViewById(R.id.ybtext);
				TextView ybicon = (TextView) view.findViewById(R.id.ybicon);
				ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
				TextView Finishpercent = (TextView) view.findViewById(R.id.textView7);
				TextView jd = (TextView) view.findViewById(R.id.TextView6);
				if (Title != null) {
					if (time2 < 0) {
						Finishpercent.setVisibility(View.VISIBLE);
						progressBar.setVisibility(View.VISIBLE);
						jd.setVisibility(View.VISIBLE);
						Title.setVisibility(View.GONE);
						ybicon.setVisibility(View.GONE);
					}else {
						Title.setText(ToolString.formatTime(time2)+" 后开始");
					}
				}

			}
		} catch (Exception e) {
			
		}

	}
	
	public void stop() {
		on = false;
		time = -1;
	}

}
