package com.melvatec.jinrong.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One-line announcement ticker. next() slides the text up from below the view's bottom edge, so a
 * setText right after it (as HomeFragment does on each tick) scrolls the new announcement in.
 */
public class AutoTextView extends TextView {

	/** 文字向下的偏移，动画中从控件高度减到0 */
	private float offset = 0;

	public AutoTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 下一条公告：向上滚动进入
	 */
	public void next() {
		ValueAnimator animator = ValueAnimator.ofFloat(getHeight(), 0);
		animator.setDuration(300);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				offset = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
		animator.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();
		canvas.clipRect(getScrollX(), getScrollY(), getScrollX() + getWidth(), getScrollY() + getHeight());
		canvas.translate(0, offset);
		super.onDraw(canvas);
		canvas.restore();
	}
}
