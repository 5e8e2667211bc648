package com.melvatec.jinrong.widget.Refresh;

import android.graphics.Canvas;

//刷新控件的footer接口
public interface Footable
{

	/**
	 * 绘制footer的界面
	 * @param canvas
	 * @param left
	 * @param top
	 * @param right
	 * @param bottom
	 * @return
	 */
	public boolean draw(Canvas canvas, int left, int top, int right, int bottom);
	
	/**
	 * 获取footer的高度
	 * @return
	 */
	public int getHeight();
}
