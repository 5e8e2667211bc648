/*
 * Counts down to a row's start time in two modes picked by the constructor, repainting the
 * matching visible row of a ListView once a second through the given Handler. Each tick subtracts
 * 1000 from time and redraws the row. It then either reposts itself or, once time is below zero,
 * calls setOK(true, index) with the caller's original index and stops. stop clears on so a pending
 * tick exits without reposting. HomeAdapter uses the five-argument mode.
 */
package com.melvatec.jinrong.fragment.adapter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvatec.jinrong.R;
import com.melvatec.jinrong.utils.ToolLog;
import com.melvatec.jinrong.utils.ToolString;
import com.melvatec.jinrong.utils.YBCall;

/**
 * Same countdown as YBThread, with two construction modes that differ in list field, position
 * offset and the method that draws the row.
 */
public class YBThread2 {
	private long time = 0;
	private Handler mHandler;
	private int pos;
	private ListView mlistView;
	private ListView listView;

	private YBCall mTouchCallback;

	/** 设置回调接口 */
	public void setTouchCallback(YBCall callback) {
		mTouchCallback = callback;
	}

	/**
	 * on is checked first so a stopped countdown ends at its next tick.
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if (on) {
				time = time - 1000;
				// Each mode redraws its row with the method that drew its first state.
				if (onf) {
					updateView2(pos, time);
				} else {
					updateView(pos, time);
				}
				// 倒计时结束后通知回调
				if (time < 0) {
					// Subtracting the offset each constructor added returns the caller's index:
					// m=3 in the five-argument mode gives pos 5 and a callback for index 3.
					if (onf) {
						mTouchCallback.setOK(true,pos-1);
					}else {
						mTouchCallback.setOK(true,pos-2);
					}
				} else {
					mHandler.postDelayed(this, 1000);
				}
			}
		}
	};
	boolean on = true;
	boolean onf = true;

	/**
	 * This mode stores the list in mlistView, uses pos m+1 and draws every state with
	 * updateView2.
	 */
	YBThread2(String yb, int m, ListView listView, Handler handler) {
		this.mHandler = handler;
		this.mlistView = listView;
		pos = m + 1;
		try {
			String[] ybs = yb.split("\\|");
			time = ToolString.setTime(Integer.parseInt(ybs[0]),
					Integer.parseInt(ybs[1]), Integer.parseInt(ybs[2]),
					Integer.parseInt(ybs[3]));
			updateView2(pos, time);
			mHandler.postDelayed(runnable, 1000);
		} catch (Exception e) {
		}
	}
	
	/**
	 * This mode sets onf false, stores the list in listView, places the row at m+2 and draws
	 * through updateView.
	 */
	YBThread2(String yb, int m, ListView listView, Handler handler,boolean onf) {
		this.mHandler = handler;
		this.listView = listView;
		this.onf = false;
		pos = m + 2;
		try {
			// Four "|"-separated integers feed ToolString.setTime; a parse failure is swallowed,
			// leaving the row undrawn and no tick scheduled.
			String[] ybs = yb.split("\\|");
			time = ToolString.setTime(Integer.parseInt(ybs[0]),
					Integer.parseInt(ybs[1]), Integer.parseInt(ybs[2]),
					Integer.parseInt(ybs[3]));
			updateView(pos, time);
			mHandler.postDelayed(runnable, 1000);
		} catch (Exception e) {
		}
	}

	/**
	 * Used by the five-argument mode, and the row must carry ybtext, ybicon and nuview. At the end
	 * the countdown text and icon go INVISIBLE and nuview GONE, matching how HomeAdapter hides
	 * them for items without a countdown. Rows above the first visible position are skipped, and
	 * failures are logged.
	 */
	private void updateView(int i , long time2) {
		try {
			int visiblePos = listView.getFirstVisiblePosition();
			int offset = i - visiblePos;
			if (offset >= 0) {
				View view = listView.getChildAt(offset);
				TextView Title = (TextView) view.findViewById(R.id.ybtext);
				TextView ybicon = (TextView) view.findViewById(R.id.ybicon);
				View nuview = view.findViewById(R.id.nuview);
				if (Title != null && ybicon != null && nuview != null) {
					if (time2 < 0) {
						Title.setVisibility(View.INVISIBLE);
						ybicon.setVisibility(View.INVISIBLE); 
						nuview.setVisibility(View.GONE);
					}else {
						Title.setText(ToolString.formatTime(time2)+" 后开始");
					}
				}
			}
		} catch (Exception e) {
			ToolLog.logE(e.toString());
		}

	}
	/**
	 * Used by the four-argument mode: until the end it writes the remaining time followed by
	 * "后开始", then reveals the progress bar and percent views and hides the countdown text and
	 * icon.
	 */
	@SuppressLint("NewApi")
	private void updateView2(int i , long time2) {
		try {
			int visiblePos = mlistView.getFirstVisiblePosition();
			int offset = i - visiblePos;
			if (offset >= 0) {
				mlistView.getChildCount();
				mlistView.getCheckedItemCount();
				View view = mlistView.getChildAt(offset);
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
			ToolLog.logE(e.toString());
		}

	}
	
	public void stop() {
		on = false;
		time = -1;
	}

	

}
