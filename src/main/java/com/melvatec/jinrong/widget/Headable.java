package com.melvatec.jinrong.widget;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Implemented by the pull-down refresh header. stateChange receives, and getState returns, one of
 * the STATE_ constants below; draw is given the bounds to paint the header into.
 */
public interface Headable{
	
	//下拉刷新的状态常量
	//刷新完毕
	public static final int STATE_REST = 0;
	//刷新中
	public static final int STATE_LOADING = 1;
	//刷新成功
	public static final int STATE_SUCCESS = 2;
	//刷新失败
	public static final int STATE_FAIL = 3;
	//下拉刷新
	public static final int STATE_PULL = 4;
	//释放刷新
	public static final int STATE_RELEASE = 5;
	
	/**
	 * 更新下拉刷新的状态，状态常量如上
	 * @param state
	 * @param str
	 */
	public void stateChange(int state,String str);
	
	/**
	 * 绘制下拉刷新的界面
	 * @param canvas
	 * @param left
	 * @param top
	 * @param right
	 * @param bottom
	 * @return
	 */
	public boolean draw(Canvas canvas, int left, int top, int right, int bottom);
	
	/**
	 * 获取状态
	 * @return
	 */
	public int getState();
	
	/**
	 * 获取header的高度
	 * @return
	 */
	public int getHeight();
	
	/**
	 * 除了header按自己的形式来显示外，也可以用Toast、AlertDialog来显示
	 * @param context
	 * @param state
	 */
	public void toastResultInOtherWay(Context context,int state);
	
}
