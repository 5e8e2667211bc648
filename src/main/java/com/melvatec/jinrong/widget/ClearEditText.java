/*
 * Draws its own clear icon in code and shows it as the right compound drawable only while the
 * field is focused and not empty. Releasing a touch over the right padding empties the field. Text
 * changes, focus changes and construction all call showClear. With setOFF(true), the text watcher
 * cuts everything past two decimals before showClear runs.
 */
package com.melvatec.jinrong.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear "x" on the right while it has focus and text; tapping the "x" empties it.
 * After setOFF(true) the field keeps at most two digits after the decimal point (money and rate
 * fields).
 */
public class ClearEditText extends EditText {

	private Drawable clearDrawable;
	private boolean off = false;

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 清除按钮：灰色圆点上的白色叉
		int size = (int) (getTextSize() * 1.2f);
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0xFFBBBBBB);
		canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
		paint.setColor(Color.WHITE);
		paint.setStrokeWidth(size / 10f);
		float a = size * 0.3f, b = size * 0.7f;
		canvas.drawLine(a, a, b, b, paint);
		canvas.drawLine(a, b, b, a, paint);
		clearDrawable = new BitmapDrawable(getResources(), bitmap);
		clearDrawable.setBounds(0, 0, size, size);

		addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// 金额只保留两位小数
				if (off) {
					int dot = s.toString().indexOf('.');
					// Example: for "12.345" the dot is at 2 and 6-2=4 is over 3, so indexes 5 to
					// the end go, leaving "12.34". "12.3" is left alone. The delete fires this
					// watcher again, which then finds nothing to cut.
					if (dot >= 0 && s.length() - dot > 3) {
						s.delete(dot + 3, s.length());
					}
				}
				showClear();
			}
		});
		showClear();
	}

	public void setOFF(boolean off) {
		this.off = off;
	}

	private void showClear() {
		// Keeps the left, top and bottom drawables already set and swaps only the right one.
		Drawable[] d = getCompoundDrawables();
		boolean show = isFocused() && getText().length() > 0;
		setCompoundDrawables(d[0], d[1], show ? clearDrawable : null, d[3]);
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		showClear();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A release counts only while the icon is showing and lands inside the right padding,
		// which holds the icon. The event still goes to super, so normal EditText touch handling
		// runs as well.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
				&& event.getX() > getWidth() - getTotalPaddingRight()) {
			setText("");
		}
		return super.onTouchEvent(event);
	}
}
