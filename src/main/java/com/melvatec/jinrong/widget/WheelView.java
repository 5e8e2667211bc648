/*
 * A ScrollView holding a vertical column of 40 dp rows, with offset blank rows at each end so the
 * first and last items can reach the centre. Its height is forced to 2·offset+1 rows, and a scroll
 * of y·itemHeight centres item y. After a touch ends, scrollerTask polls every 50 ms until
 * scrolling stops, then snaps to the nearest row and calls select. refreshItems recolours the
 * centre row on every scroll change.
 */
package com.melvatec.jinrong.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker: shows offset rows above and below the selected row. After a scroll it snaps to the
 * nearest row, and a changed selection is reported to the OnWheelViewListener.
 */
public class WheelView extends ScrollView {

	public interface OnWheelViewListener {
		void onSelected(int selectedIndex, String item);
	}

	private LinearLayout views;
	private List<String> items = new ArrayList<String>();
	/**
	 * Must be set before setItems, since the blank rows are built from it; it also sets the
	 * measured height.
	 */
	private int offset = 1;
	private int selectedIndex = 0;
	private int itemHeight;
	private int lastScrollY;
	private Paint linePaint;
	private OnWheelViewListener onWheelViewListener;

	// 滚动停止后对齐到最近的一项
	private Runnable scrollerTask = new Runnable() {

		@Override
		public void run() {
			int y = getScrollY();
			if (y != lastScrollY) {
				lastScrollY = y;
				// A fling keeps moving after the finger lifts, so the task re-posts itself until
				// two readings 50 ms apart match.
				postDelayed(this, 50);
				return;
			}
			// Rounds to the nearest row. With itemHeight 120 px, y 170 gives (170+60)/120 = 1 and
			// y 180 gives 240/120 = 2, so exactly half a row rounds up.
			int index = (y + itemHeight / 2) / itemHeight;
			smoothScrollTo(0, index * itemHeight);
			select(index);
		}
	};

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVerticalScrollBarEnabled(false);
		views = new LinearLayout(context);
		views.setOrientation(LinearLayout.VERTICAL);
		addView(views);
		itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
				getResources().getDisplayMetrics());
		linePaint = new Paint();
		linePaint.setColor(0xFFE8541E);
		linePaint.setStrokeWidth(2);
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void setItems(List<String> list) {
		// The list is copied, so later changes to the caller's list do not reach the wheel.
		items = new ArrayList<String>(list);
		views.removeAllViews();
		for (int i = 0; i < offset; i++) {
			views.addView(createItem(""));
		}
		for (String item : items) {
			views.addView(createItem(item));
		}
		for (int i = 0; i < offset; i++) {
			views.addView(createItem(""));
		}
		refreshItems();
		requestLayout();
		// scrollToSelection posts its scroll, so it runs after the new rows have been laid out and
		// the column has height to scroll within.
		scrollToSelection(selectedIndex);
	}

	/** 在 setItems 之前调用：记下位置，setItems 时滚动过去 */
	public void setSeletion(int position) {
		selectedIndex = position;
	}

	public String getSeletedItem() {
		// With no items this returns null instead of indexing.
		return items.isEmpty() ? null : items.get(selectedIndex);
	}

	public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
		this.onWheelViewListener = onWheelViewListener;
	}

	private TextView createItem(String item) {
		TextView tv = new TextView(getContext());
		tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
		tv.setSingleLine(true);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		tv.setGravity(Gravity.CENTER);
		tv.setText(item);
		return tv;
	}

	private void select(int index) {
		// The largest scroll is items-1 rows, so this guard mainly catches an empty list, where
		// snapping gives index 0 with no item behind it.
		if (index >= items.size()) {
			return;
		}
		// The listener hears only real changes; snapping back to the same row recolours but
		// reports nothing.
		boolean changed = index != selectedIndex;
		selectedIndex = index;
		refreshItems();
		if (changed && onWheelViewListener != null) {
			onWheelViewListener.onSelected(index, items.get(index));
		}
	}

	private void scrollToSelection(final int index) {
		post(new Runnable() {

			@Override
			public void run() {
				scrollTo(0, index * itemHeight);
			}
		});
	}

	// 选中项深色，其余灰色
	private void refreshItems() {
		// Example: itemHeight 120, offset 1, scrollY 250. Then 250/120 = 2 plus 1 gives child 3,
		// and 250%120 = 10 is not over 60. So child 3, item index 2, turns dark.
		int center = getScrollY() / itemHeight + offset;
		if (getScrollY() % itemHeight > itemHeight / 2) {
			center++;
		}
		for (int i = 0; i < views.getChildCount(); i++) {
			((TextView) views.getChildAt(i)).setTextColor(i == center ? 0xFF333333 : 0xFFBBBBBB);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		refreshItems();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			// Records the scroll at release, so scrollerTask's first check has a reading to
			// compare against.
			lastScrollY = getScrollY();
			postDelayed(scrollerTask, 50);
		}
		return super.onTouchEvent(ev);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// 选中框的上下两条线
		int top = getScrollY() + itemHeight * offset;
		canvas.drawLine(0, top, getWidth(), top, linePaint);
		canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
	}
}
