/*
 * Tracks a finger over a 3x3 pad and joins each point whose circle it enters, in order and only
 * once. On release, the joined indices form a digit string, checked against key, or only for
 * length when key is empty. The listener gets the result and the string; a failed drawing turns
 * red, and either kind clears 500 ms later. onDraw paints the rings, the joined path and a line to
 * the finger while it is down.
 */
package com.melvatec.jinrong.widget.gesturelock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 gesture pad. The drawn key is the string of the joined point indices (0-8, row by row), e.g.
 * "0124". With a key set, success means the drawing equals it; with key "" (recording) success
 * means at least limitNum points were joined.
 */
public class GestureLockView extends View {

	public interface OnGestureFinishListener {
		void OnGestureFinish(boolean success, String key);
	}

	private String key = "";
	/**
	 * Used only when key is empty: a recorded gesture needs at least this many points.
	 */
	private int limitNum = 4;
	private OnGestureFinishListener onGestureFinishListener;
	private List<Integer> points = new ArrayList<Integer>();
	private float touchX, touchY;
	private boolean drawing = false;
	private boolean error = false;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	// 松手后清掉画出的手势
	private Runnable clearTask = new Runnable() {

		@Override
		public void run() {
			points.clear();
			error = false;
			invalidate();
		}
	};

	public GestureLockView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setLimitNum(int limitNum) {
		this.limitNum = limitNum;
	}

	public void setOnGestureFinishListener(OnGestureFinishListener onGestureFinishListener) {
		this.onGestureFinishListener = onGestureFinishListener;
	}

	/**
	 * The pad is a square on the shorter side, split into three cells, and centerX/centerY centre
	 * it in the view. Example: a 300x400 view has 100 px cells and a vertical margin of 50, so
	 * point 4 sits at (150, 200).
	 */
	private float cell() {
		return Math.min(getWidth(), getHeight()) / 3f;
	}

	private float centerX(int i) {
		return (getWidth() - cell() * 3) / 2 + cell() * (i % 3 + 0.5f);
	}

	private float centerY(int i) {
		return (getHeight() - cell() * 3) / 2 + cell() * (i / 3 + 0.5f);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		touchX = event.getX();
		touchY = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A new touch cancels any pending clear, so it cannot wipe the gesture now being
			// drawn.
			removeCallbacks(clearTask);
			points.clear();
			error = false;
			drawing = true;
			hit();
			break;
		case MotionEvent.ACTION_MOVE:
			hit();
			break;
		case MotionEvent.ACTION_UP:
			drawing = false;
			// A release that joined no point reports nothing.
			if (!points.isEmpty()) {
				StringBuilder sb = new StringBuilder();
				for (int i : points) {
					sb.append(i);
				}
				String drawn = sb.toString();
				// Example: with key "0124", only exactly "0124" succeeds. With key "" and a limit
				// of 4, "012" fails and "0125" succeeds. Indices are single digits, so each string
				// maps to exactly one sequence.
				boolean success = key.length() == 0 ? drawn.length() >= limitNum : drawn.equals(key);
				error = !success;
				// The listener runs before the clear, so the drawing stays visible, red on
				// failure, for about half a second.
				postDelayed(clearTask, 500);
				if (onGestureFinishListener != null) {
					onGestureFinishListener.OnGestureFinish(success, drawn);
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			drawing = false;
			// A cancelled gesture is dropped without calling the listener.
			points.clear();
			break;
		}
		invalidate();
		// Consuming every event keeps the following move and up events coming to this view.
		return true;
	}

	// 手指落在某个点的圆内就连上它
	private void hit() {
		float r = cell() * 0.3f;
		for (int i = 0; i < 9; i++) {
			float dx = touchX - centerX(i);
			float dy = touchY - centerY(i);
			// The hit radius is 0.3 of a cell, the same as the drawn ring. The check runs only at
			// each event's position, so a fast swipe can pass over a circle between two events
			// without joining it.
			if (dx * dx + dy * dy <= r * r && !points.contains(i)) {
				points.add(i);
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float r = cell() * 0.3f;
		int color = error ? 0xFFFF2525 : 0xFFE8541E;
		paint.setStrokeWidth(r / 8);

		paint.setStyle(Paint.Style.STROKE);
		for (int i = 0; i < 9; i++) {
			paint.setColor(points.contains(i) ? color : 0xFFBBBBBB);
			canvas.drawCircle(centerX(i), centerY(i), r, paint);
		}

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		for (int i = 0; i < points.size(); i++) {
			int p = points.get(i);
			canvas.drawCircle(centerX(p), centerY(p), r / 3, paint);
			if (i > 0) {
				int q = points.get(i - 1);
				canvas.drawLine(centerX(q), centerY(q), centerX(p), centerY(p), paint);
			}
		}
		if (drawing && !points.isEmpty()) {
			int last = points.get(points.size() - 1);
			canvas.drawLine(centerX(last), centerY(last), touchX, touchY, paint);
		}
	}
}
