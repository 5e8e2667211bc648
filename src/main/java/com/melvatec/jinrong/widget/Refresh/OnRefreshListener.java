/*
 * Declares two no-argument callbacks, onRefresh and onLoadMoring, for listeners to implement.
 */
package com.melvatec.jinrong.widget.Refresh;

public interface OnRefreshListener
{
	void onRefresh();
	void onLoadMoring();
}
