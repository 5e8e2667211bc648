/*
 * A confirm dialog with a caller-chosen message. Both buttons share one listener, which tells them
 * apart by view id; nothing here dismisses the dialog on a click.
 */
package com.melvatec.jinrong.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melvatec.jinrong.R;

/**
 * 确定/取消 提示框，按钮点击交给调用方按 R.id.sure / R.id.cancel 处理
 */
public class MyDialogone extends Dialog {

	public MyDialogone(Context context, View.OnClickListener listener) {
		this(context, listener, "确定放弃登录吗？");
	}

	public MyDialogone(Context context, View.OnClickListener listener,
			String message) {
		super(context, R.style.signin_dialog_style);
		setContentView(R.layout.mydialog_bank_one);
		((TextView) findViewById(R.id.textView2)).setText(message);
		findViewById(R.id.sure).setOnClickListener(listener);
		findViewById(R.id.cancel).setOnClickListener(listener);
	}
}
