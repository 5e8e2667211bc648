package com.melvatec.jinrong.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress (0-100): a ring, an arc for the progress and a centre text, with an optional
 * caption under it. setProgress may be called from any thread.
 */
public class RoundProgressBar extends View {

	public interface OnLoadFinishListener {
		void onLoadFinished();
	}

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RectF oval = new RectF();
	private int cricleColor = 0xFFDDDDDD;
	private int cricleProgressColor = 0xFFE8541E;
	private int textColor = 0xFFE8541E;
	private int roundWidth = 10;
	private volatile int progress = 0;
	/** 目标进度，负数表示未设置；进度不超过它 */
	private float pos = -1;
	/** 进度下面的说明文字 */
	private String text;
	/** 代替百分比显示的文字 */
	private String fallText;
	private int rowPos = -1;
	private int percent = -1;
	private volatile Object run;
	private OnLoadFinishListener onLoadFinishListener;

	public RoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCricleColor(int cricleColor) {
		this.cricleColor = cricleColor;
		invalidate();
	}

	public void setCricleProgressColor(int cricleProgressColor) {
		this.cricleProgressColor = cricleProgressColor;
		invalidate();
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
		invalidate();
	}

	public void setRoundWidth(int roundWidth) {
		this.roundWidth = roundWidth;
		invalidate();
	}

	public void setProgress(int progress) {
		// 外部设置进度时停止initPosBar的动画，免得复用的条目被旧动画改写
		run = null;
		this.progress = progress;
		postInvalidate();
	}

	public void setPos(float pos) {
		this.pos = pos;
		postInvalidate();
	}

	public void setText(String text) {
		this.text = text;
		invalidate();
	}

	/** 调用方都传 fall=false，只用到 fallText */
	public void setFall(boolean fall, String fallText) {
		this.fallText = fallText;
		invalidate();
	}

	public void setOnLoadFinishListener(OnLoadFinishListener onLoadFinishListener) {
		this.onLoadFinishListener = onLoadFinishListener;
	}

	/**
	 * Animates the progress from 0 up to percent (one step every 30 ms), then calls the
	 * OnLoadFinishListener. A newer call, or setProgress, stops a running animation. rowPos is the list row the bar
	 * shows: binding the same row with the same percent again shows the value at once.
	 */
	public void initPosBar(final int percent, int rowPos) {
		final boolean same = rowPos == this.rowPos && percent == this.percent;
		this.rowPos = rowPos;
		this.percent = percent;
		final Object token = new Object();
		run = token;
		new Thread(new Runnable() {

			@Override
			public void run() {
				int p = same ? percent : 0;
				while (run == token) {
					progress = p;
					postInvalidate();
					if (p >= percent) {
						post(new Runnable() {

							@Override
							public void run() {
								if (onLoadFinishListener != null) {
									onLoadFinishListener.onLoadFinished();
								}
							}
						});
						break;
					}
					p++;
					try {
						Thread.sleep(30);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		float radius = Math.min(cx, cy) - roundWidth / 2f;
		float shown = pos >= 0 ? Math.min(progress, pos) : progress;

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(roundWidth);
		paint.setColor(cricleColor);
		canvas.drawCircle(cx, cy, radius, paint);

		paint.setColor(cricleProgressColor);
		oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
		canvas.drawArc(oval, -90, 360 * shown / 100, false, paint);

		String center = fallText != null ? fallText : (int) shown + "%";
		float textSize = (radius * 2 - roundWidth) / 5;
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(0);
		paint.setColor(textColor);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(textSize);
		if (text == null) {
			canvas.drawText(center, cx, cy + textSize / 3, paint);
		} else {
			canvas.drawText(center, cx, cy - textSize / 6, paint);
			paint.setTextSize(textSize * 0.7f);
			canvas.drawText(text, cx, cy + textSize * 0.8f, paint);
		}
	}
}
