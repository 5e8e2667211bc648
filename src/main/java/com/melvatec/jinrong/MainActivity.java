/*
 * Hosts three tabs in a single container. Each fragment is created the first time its tab is
 * chosen, and tabs are switched by hiding the current fragment and then showing or adding the
 * target. Tab-row clicks, the static login flag checked in onResume, and the callback handed to
 * the mine fragment all go through setCall, which also recolors the tab labels. On creation a
 * background thread compares the remote version with the installed versionName. If the remote one
 * is newer, a dialog is posted to the UI thread, and its button opens the download address.
 */
package com.melvatec.jinrong;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.melvatec.jinrong.common.update.ApkUpdateBean;
import com.melvatec.jinrong.common.update.ApkUpdateBusiness;
import com.melvatec.jinrong.fragment.FinancingFragment;
import com.melvatec.jinrong.fragment.HomeFragment;
import com.melvatec.jinrong.fragment.MineFragment;
import com.melvatec.jinrong.info.LoginActivity;
import com.melvatec.jinrong.utils.TabSelectionCall;
import com.melvatec.jinrong.utils.ToolLog;
import com.melvatec.jinrong.utils.ToolUtits;

/**
 * 主界面：首页、理财、我的 三个标签
 */
public class MainActivity extends FragmentActivity implements TabSelectionCall,
		View.OnClickListener {
	/** 登录状态已清除，回到主界面时切回首页 */
	private static boolean login = false;

	private HomeFragment homeFragment;
	private FinancingFragment financingFragment;
	private MineFragment mineFragment;
	/**
	 * The fragment now on screen. setCall compares against it to skip redundant transactions, and
	 * the mine fragment's callback checks it so that it acts only while that tab is visible.
	 */
	private Fragment current;
	/**
	 * tabTexts and tabIds are parallel by index: 0 is home, 1 is rl_message (financing) and 2 is
	 * rl_me. setCall highlights index i where tabIds[i] equals the chosen location.
	 */
	private TextView[] tabTexts;
	private int[] tabIds = {R.id.rl_activity, R.id.rl_message, R.id.rl_me};

	/**
	 * Static so that another screen can set it before this one resumes. The next onResume consumes
	 * it, resets it to false and selects the home tab.
	 */
	public static void setLogin(boolean login) {
		MainActivity.login = login;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		tabTexts = new TextView[] {(TextView) findViewById(R.id.tv_activity),
				(TextView) findViewById(R.id.tv_message),
				(TextView) findViewById(R.id.tv_me)};
		for (int id : tabIds) {
			findViewById(id).setOnClickListener(this);
		}
		// The position argument is ignored by setCall, so 0 is only a placeholder value.
		setCall(R.id.rl_activity, 0);
		checkUpdate();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared before switching, so a later resume without a new setLogin(true)
		// keeps the current tab.
		if (login) {
			login = false;
			setCall(R.id.rl_activity, 0);
		}
	}

	@Override
	public void onClick(View v) {
		// 未登录时“我的”打开登录页
		if (v.getId() == R.id.rl_me && !MyApplication.getFlage()) {
			// Returning here leaves the current fragment and tab highlight unchanged while the
			// login screen opens.
			startActivity(new Intent(this, LoginActivity.class));
			return;
		}
		setCall(v.getId(), 0);
	}

	/**
	 * Any location other than rl_message or rl_me, including an unknown view id, falls into the
	 * home branch. The position parameter is never read.
	 */
	@Override
	public void setCall(int location, int position) {
		Fragment target;
		if (location == R.id.rl_message) {
			if (financingFragment == null) {
				financingFragment = new FinancingFragment();
			}
			target = financingFragment;
		} else if (location == R.id.rl_me) {
			if (mineFragment == null) {
				mineFragment = new MineFragment();
				// 隐藏的“我的”也会收到 onResume，只有它在屏幕上时才切回首页
				mineFragment.setTouchCallback(new TabSelectionCall() {
					@Override
					public void setCall(int location, int position) {
						if (current == mineFragment) {
							MainActivity.this.setCall(location, position);
						}
					}
				});
			}
			target = mineFragment;
		} else {
			if (homeFragment == null) {
				homeFragment = new HomeFragment();
			}
			target = homeFragment;
			// Normalizing the location means an unknown id still highlights the home row, because
			// the loop below matches on location.
			location = R.id.rl_activity;
		}
		// Highlighting runs before the early return, so re-selecting the tab already shown still
		// refreshes the label colors.
		for (int i = 0; i < tabIds.length; i++) {
			boolean selected = tabIds[i] == location;
			findViewById(tabIds[i]).setSelected(selected);
			tabTexts[i].setTextColor(selected ? Color.parseColor("#F25A29")
					: Color.parseColor("#888888"));
		}
		// Re-selecting the visible tab needs no transaction.
		if (target == current) {
			return;
		}
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		if (current != null) {
			ft.hide(current);
		}
		// A fragment that was added before is only hidden, so it is shown again, keeping its view
		// state. Adding an already added fragment again would fail.
		if (target.isAdded()) {
			ft.show(target);
		} else {
			ft.add(R.id.tab_content, target);
		}
		// Allowing state loss lets a switch go through even after the activity has saved its
		// state, at the cost of that switch not being restored.
		ft.commitAllowingStateLoss();
		// current is updated at once, although the transaction itself is executed later by the
		// fragment manager.
		current = target;
	}

	/** 后台检查新版本，有新版本时提示更新内容，确定后打开新版本的下载地址 */
	private void checkUpdate() {
		// Fetching and parsing run off the main thread. Any exception, including a version segment
		// that is not a number, is only logged and no dialog appears.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final ApkUpdateBean bean = ApkUpdateBusiness.parseUpdateXML();
					String local = getPackageManager().getPackageInfo(
							getPackageName(), 0).versionName;
					if (isNewer(bean.getApkVersion(), local)) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// A dialog is not shown for an activity that is already finishing
								// by the time the result arrives.
								if (!isFinishing()) {
									showUpdateDialog(bean);
								}
							}
						});
					}
				} catch (Exception e) {
					ToolLog.logE(e.toString());
				}
			}
		}).start();
	}

	private void showUpdateDialog(final ApkUpdateBean bean) {
		View view = getLayoutInflater().inflate(R.layout.view_dialog_myupdate, null);
		((TextView) view.findViewById(R.id.dialog_tv_update_messge)).setText(bean.getApkDesc());
		// The dialog has only a positive button. Dismissing it by other means just closes it with
		// no further action.
		new AlertDialog.Builder(this).setView(view)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse(ToolUtits.serverUrl(bean.getApkUrl()))));
					}
				}).show();
	}

	/** 比较点分版本号，remote 比 local 新时返回 true */
	private static boolean isNewer(String remote, String local) {
		// Segments are compared numerically, with missing ones counted as 0. For example, "1.10"
		// vs "1.9": 1 equals 1, then 10 > 9, so the result is true. "1.0" vs "1" is equal, so the
		// result is false. A non-numeric segment such as "0-beta" throws NumberFormatException.
		String[] r = remote.trim().split("\\.");
		String[] l = local.trim().split("\\.");
		for (int i = 0; i < Math.max(r.length, l.length); i++) {
			int a = i < r.length ? Integer.parseInt(r[i]) : 0;
			int b = i < l.length ? Integer.parseInt(l[i]) : 0;
			if (a != b) {
				return a > b;
			}
		}
		return false;
	}
}
