/*
 * Records a new gesture pattern in two passes on a GestureLockView. The first gesture with at
 * least limitNum points becomes the view's key and isSetting turns true, so the next gesture is
 * checked against it; a match saves the key through LockPatternUtils under "gesture_key" and
 * leaves according to the intent's "success", "register" or "safe" extra. A mismatch resets both
 * passes, and a too-short gesture only shows a red warning. LockAdapter mirrors the current key in
 * a grid.
 */
package com.melvatec.jinrong.widget.gesturelock;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.TextView;

import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.activity.Mineshezianquan;
import com.melvatec.jinrong.base.BaseActivity;
import com.melvatec.jinrong.widget.gesturelock.view.GestureLockView;

public class SetGestureLockActivity extends BaseActivity {
	private TextView gv_textview;
	private LockAdapter lockAdapter;
	private GridView gv_lock;
	private GestureLockView gestureLockView;
	/**
	 * False while the first gesture is awaited, true while its confirmation is awaited.
	 */
	private boolean isSetting = false;
	private int limitNum = 4;// 手势最少需要连接的点数
	/**
	 * Shake for the hint, built in addListener: 50 ms runs between -20 and 20 px, repeated twice
	 * in reverse.
	 */
	private TranslateAnimation animation;

	/**
	 * 初始化
	 */
	private void initView() {
		gv_lock = (GridView) findViewById(R.id.gv_lock);
		lockAdapter = new LockAdapter(this);
		gv_lock.setAdapter(lockAdapter);
		// 显示提示信息
		gv_textview = (TextView) findViewById(R.id.gv_textview);
		gv_textview.setText("请设置手势密码");
		gv_textview.setTextColor(getResources().getColor(R.color.black));
		// 就是9宫格 进行点的判断和转换
		gestureLockView = (GestureLockView) findViewById(R.id.gestureLockView);
		gestureLockView.setLimitNum(limitNum);

		findViewById(R.id.turn_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * 监听手势输入结果
	 */
	private void addListener() {
		animation = new TranslateAnimation(-20, 20, 0, 0);
		animation.setDuration(50);
		animation.setRepeatCount(2);
		animation.setRepeatMode(Animation.REVERSE);
		gestureLockView
				.setOnGestureFinishListener(new GestureLockView.OnGestureFinishListener() {

					@Override
					public void OnGestureFinish(boolean success, String key) {
						if (success) {
							lockAdapter.setKey(key);
							// First pass: the drawn key is handed to the view as the key the
							// confirmation gesture is compared with.
							if (!isSetting) {
								((MyApplication)MyApplication.gainContext()).setAppRun(false);
								gv_textview.setText(getResources().getString(
										R.string.lockpattern_need_to_confirm));
								gestureLockView.setKey(key);
								isSetting = true;
							} else {
								gv_textview
										.setTextColor(getResources().getColor(
												R.color.white));
								gv_textview.setText("设置成功");

								LockPatternUtils.saveLockPattern(SetGestureLockActivity.this.getApplicationContext(), "gesture_key", key);
								Intent data = SetGestureLockActivity.this
										.getIntent();
								// Extras are checked in the order success, register, safe, each
								// needing the string "true" in any case; with none of them the
								// screen stays open showing "设置成功".
								if (data.hasExtra("success")
										&& data.getStringExtra("success")
												.equalsIgnoreCase("true")) {
									SetGestureLockActivity.this.finish();
								}else if(data.hasExtra("register")
										&& data.getStringExtra("register")
												.equalsIgnoreCase("true")){
									SetGestureLockActivity.this.del(2);
								}else if(data.hasExtra("safe")
										&& data.getStringExtra("safe")
												.equalsIgnoreCase("true"))
								 {
									                             Intent update_data = new Intent(SetGestureLockActivity.this,Mineshezianquan.class);
									                             update_data.putExtra("update_btn", "true");
																 startActivity(update_data);
																 SetGestureLockActivity.this.del(2);
								}
							}
						} else {
							// Long enough but not matching the first pass: every piece of state is
							// cleared and the user starts again from the first gesture.
							if (key.length() >= limitNum) {
								gestureLockView.setKey("");
								gv_textview
										.setText(getResources()
												.getString(
														R.string.lockpattern_need_to_unlock_wrong));
								gv_textview.setText("请设置手势密码");
								gv_textview.setTextColor(getResources()
										.getColor(R.color.black));
								gestureLockView.setLimitNum(limitNum);
								gestureLockView.setKey("");
								lockAdapter.setKey("");
								isSetting = false;
							} else {
								// With limitNum 4, a three-point gesture lands here and shakes the
								// red hint.
								gv_textview.setText("输入的个数不能低于" + limitNum + "个");
								gv_textview.startAnimation(animation);
								gv_textview.setTextColor(getResources()
										.getColor(R.color.red));
							}
						}
					}
				});
	}

	@Override
	public int bindLayout() {
		return R.layout.activity_set_gesturelock;
	}

	@Override
	public void initView(View view) {
		// Order matters: initView finds the views and adapter that the listener set up in
		// addListener uses.
		initView();
		addListener();
	}

	@Override
	public void doBusiness(Context mContext) {

	}

	@Override
	public void resume() {

	}

	@Override
	public void destroy() {

	}

}
