/*
 * Shows toasts through the application context and manages one loading dialog held in a static
 * field. Every loading call first closes any dialog already tracked, so at most one is held at a
 * time; closeLoading dismisses it and clears the field. getFocusable focuses an EditText and asks
 * the input method to show the keyboard.
 */
package com.melvatec.jinrong.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.R;

/**
 * 提示信息与等待窗口
 */
public class ToolAlert {
	/**
	 * Keeps the dialog, and through it the context it was created with, until closeLoading runs.
	 */
	private static Dialog mLoadingDialog;

	/** 等待窗口的按键监听 */
	public interface ILoadingOnKeyListener {
		boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event);
	}

	public static void toastShort(String msg) {
		// Uses the application context, so it works without an activity. Like any Toast it must be
		// shown from a thread that has a Looper.
		Toast.makeText(MyApplication.gainContext(), msg, Toast.LENGTH_SHORT).show();
	}

	public static void loading(Context context) {
		loading(context, null, null);
	}

	public static void loading(Context context, String message) {
		loading(context, message, null);
	}

	/** 显示等待窗口，message 为空时使用默认文字 */
	public static void loading(Context context, String message,
			final ILoadingOnKeyListener listener) {
		// Closing first keeps an earlier dialog from being left on screen once its reference is
		// overwritten.
		closeLoading();
		View view = LayoutInflater.from(context).inflate(
				R.layout.view_progress_dialog, null);
		// Only null keeps the layout's default text. An empty string is set as is and shows no
		// text.
		if (message != null) {
			((TextView) view.findViewById(R.id.tv_msg)).setText(message);
		}
		mLoadingDialog = new Dialog(context, R.style.CustomProgressDialog);
		mLoadingDialog.setContentView(view);
		// Outside touches are ignored. The back key still reaches the listener, and returning true
		// from it consumes the key.
		mLoadingDialog.setCanceledOnTouchOutside(false);
		if (listener != null) {
			// Adapts the app's own listener interface to the platform's.
			mLoadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					return listener.onKey(dialog, keyCode, event);
				}
			});
		}
		mLoadingDialog.show();
	}

	public static void closeLoading() {
		if (mLoadingDialog != null) {
			mLoadingDialog.dismiss();
			mLoadingDialog = null;
		}
	}

	/** 让输入框获得焦点并弹出软键盘 */
	public static void getFocusable(Context context, EditText editText) {
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
	}
}
