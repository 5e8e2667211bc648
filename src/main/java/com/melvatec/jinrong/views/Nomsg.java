/*
 * Inflates the no-message layout without a parent, so the caller adds the returned view where it
 * is needed.
 */
package com.melvatec.jinrong.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.melvatec.jinrong.R;

/**
 * 无消息提示界面
 */
public class Nomsg {

	public static View getmsg(Context context) {
		return LayoutInflater.from(context).inflate(R.layout.no_msg, null);
	}
}
