/*
 * Pulling down at the top drags the header in by half the finger's travel. Releasing past the
 * header's height starts a refresh, and the list stays in the loading state until onRefreshFinish.
 * A scroll that comes to rest on the last item adds a footer and asks for more, but only when
 * nothing is loading and a listener is set. onRefreshFinish resets the header or removes the
 * footer. Callers must call it after each onRefresh or onLoadMoring, or no further one starts.
 */
package com.melvatec.jinrong.widget.Refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvatec.jinrong.R;
import com.melvatec.jinrong.widget.Headable;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * ListView with one pull-down refresh header of its own (so adapter rows start at position 1) and
 * a load-more footer shown when a scroll stops at the end. onRefreshFinish() ends either state.
 */
public class RefreshListView extends ListView {

	private View header;
	private TextView headerState;
	private TextView headerTime;
	private ProgressBar headerProgress;
	private int headerHeight;
	private View footer;
	private int state = Headable.STATE_REST;
	private boolean loadingMore = false;
	private float downY = -1;
	private OnRefreshListener onRefreshListener;

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		header = inflater.inflate(R.layout.activity_listview_refresh_header, null);
		headerState = (TextView) header.findViewById(R.id.tv_listview_header_state);
		headerTime = (TextView) header.findViewById(R.id.tv_listview_header_last_update_time);
		headerProgress = (ProgressBar) header.findViewById(R.id.pb_listview_header_progress);
		// measure(0, 0) is an UNSPECIFIED measure, which gives the header's natural height before
		// any layout. A top padding of minus that height hides the header above the list.
		header.measure(0, 0);
		headerHeight = header.getMeasuredHeight();
		header.setPadding(0, -headerHeight, 0, 0);
		updateTime();
		// The header is a non-selectable header view at position 0, so getCount includes it and
		// adapter rows sit one position lower.
		addHeaderView(header, null, false);
		footer = inflater.inflate(R.layout.activity_listview_refresh_footer, null);

		setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// 滑到底部停下时加载更多
				if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1
						&& !loadingMore && state == Headable.STATE_REST && onRefreshListener != null) {
					loadingMore = true;
					addFooterView(footer, null, false);
					// Selecting the new last position scrolls the just-added footer into view.
					setSelection(getCount() - 1);
					onRefreshListener.onLoadMoring();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
	}

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
	}

	/**
	 * 刷新或加载更多结束
	 */
	public void onRefreshFinish() {
		// Only a running refresh is reset, and its time updated, so a call while the header is
		// merely pulled leaves it alone. When both a refresh and a load are active, both are
		// ended.
		if (state == Headable.STATE_LOADING) {
			updateTime();
			setState(Headable.STATE_REST);
		}
		if (loadingMore) {
			loadingMore = false;
			removeFooterView(footer);
		}
	}

	private void updateTime() {
		headerTime.setText("最后更新：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
	}

	private void setState(int state) {
		this.state = state;
		switch (state) {
		case Headable.STATE_PULL:
			headerState.setText("下拉刷新");
			break;
		case Headable.STATE_RELEASE:
			headerState.setText("松开刷新");
			break;
		case Headable.STATE_LOADING:
			header.setPadding(0, 0, 0, 0);
			headerState.setText("正在刷新...");
			headerProgress.setVisibility(View.VISIBLE);
			break;
		default:
			header.setPadding(0, -headerHeight, 0, 0);
			headerState.setText("下拉刷新");
			headerProgress.setVisibility(View.GONE);
			break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Pulling works only with the header's row visible and nothing loading. If the down
			// came while that did not hold, downY is taken from the first move that qualifies.
			if (state != Headable.STATE_LOADING && !loadingMore && getFirstVisiblePosition() == 0) {
				if (downY < 0) {
					downY = ev.getY();
				}
				// Example: with an 80 px header, a 200 px drag gives dy 100, padding 20 and the
				// release state. A 100 px drag gives dy 50, padding -30 and the pull state.
				int dy = (int) (ev.getY() - downY) / 2;
				if (dy > 0) {
					header.setPadding(0, dy - headerHeight, 0, 0);
					setState(dy > headerHeight ? Headable.STATE_RELEASE : Headable.STATE_PULL);
					// Returning true without calling super keeps the list from scrolling while the
					// header follows the finger.
					return true;
				} else if (state != Headable.STATE_REST) {
					// Dragging back up to or above the start point hides the header again.
					setState(Headable.STATE_REST);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			downY = -1;
			if (state == Headable.STATE_PULL || state == Headable.STATE_RELEASE) {
				boolean refresh = state == Headable.STATE_RELEASE && onRefreshListener != null;
				// Without a listener, a release past the threshold only hides the header, so the
				// list never enters a loading state that nothing would end.
				setState(refresh ? Headable.STATE_LOADING : Headable.STATE_REST);
				// 下拉过的手势不再当作点击条目
				ev.setAction(MotionEvent.ACTION_CANCEL);
				// super still receives the event, now a cancel, so the list clears its own touch
				// state.
				super.onTouchEvent(ev);
				if (refresh) {
					onRefreshListener.onRefresh();
				}
				return true;
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
