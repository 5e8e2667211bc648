/*
 * Checks a drawn gesture against the pattern stored by LockPatternUtils under "gesture_key". init,
 * run from the BaseActivity initView callback, loads that key into GestureLockView, which reports
 * each finished gesture to the listener as a success flag. A match closes the screen, and with the
 * "weiwei" extra it also clears the stored lock and opens Mineshezianquan. Failures are counted
 * against limitErrorNum; reaching it, tapping the forget link or pressing back all send the user
 * to LoginActivity, logging out first when a user name is set.
 */
package com.melvatec.jinrong.widget.gesturelock;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.activity.Mineshezianquan;
import com.melvatec.jinrong.base.BaseActivity;
import com.melvatec.jinrong.info.LoginActivity;
import com.melvatec.jinrong.utils.ToolString;
import com.melvatec.jinrong.utils.ToolUtits;
import com.melvatec.jinrong.widget.gesturelock.view.GestureLockView;

public class CheckoutGestureLockActivity extends BaseActivity {
	private GestureLockView gestureLockView;
	private TextView textview;
	private Animation animation;
	/**
	 * Wrong attempts in this activity instance; it is never reset, so the count only rises until
	 * the limit sends the user to login.
	 */
	private int errorNum;
	/**
	 * With 3, the first two failures show 2 and 1 tries left, and the third opens login.
	 */
	private int limitErrorNum = 3;
	private String extra = null;
	//忘记密码
	private TextView unlock_forget;

	public void init() {
		gestureLockView = (GestureLockView) findViewById(R.id.gestureLockView);
		unlock_forget = (TextView) findViewById(R.id.gesturepwd_unlock_forget);

		textview = (TextView) findViewById(R.id.textview);

		textview.setVisibility(View.VISIBLE);
		textview.setText(getResources().getString(
				R.string.lockpattern_recording_intro_header));
		// Shake for the hint: x moves between -20 and 20 px, 50 ms per run, repeat count 2 with
		// REVERSE, so three runs back and forth.
		animation = new TranslateAnimation(-20, 20, 0, 0);
		animation.setDuration(50);
		animation.setRepeatCount(2);
		animation.setRepeatMode(Animation.REVERSE);
		//从文件中获取手势密码 
		String key = LockPatternUtils.getLockPattern(
				this, "gesture_key");
		// Without a saved pattern there is nothing to compare against, so the screen closes.
		if (TextUtils.isEmpty(key)) {
			finish();
		} else {
			gestureLockView.setKey(key);
		}
		//设置监听。。
		gestureLockView
				.setOnGestureFinishListener(new GestureLockView.OnGestureFinishListener() {

					@Override
					public void OnGestureFinish(boolean success, String key) {
						if (success) {
							CheckoutGestureLockActivity.this.textview
									.setTextColor(getResources().getColor(
											R.color.black));
							CheckoutGestureLockActivity.this.textview
									.setVisibility(View.VISIBLE);
							CheckoutGestureLockActivity.this.textview
									.setText("密码正确");
							CheckoutGestureLockActivity.this.textview
									.startAnimation(animation);
							//点击完成

							Intent intent = CheckoutGestureLockActivity.this.getIntent();
							 // With "weiwei", a correct gesture also resets the shoushi tag, marks
							 // the lock as not logged in, clears the stored lock data and opens
							 // Mineshezianquan before closing.
							 extra = intent.getStringExtra("extra");
							 if("weiwei".equals(extra)){
								 extra = null;
								 MyApplication.setShoushitag("");
								 LockPatternUtils.setLogin(CheckoutGestureLockActivity.this, false);
								 LockPatternUtils.ClearAll(CheckoutGestureLockActivity.this);
								 Intent update_data = new Intent(CheckoutGestureLockActivity.this,Mineshezianquan.class);
								 startActivity(update_data);
							 }
							 
							finish();
							

						} else {
							CheckoutGestureLockActivity.this.errorNum++;
							// Once the limit is reached, the login screen replaces this one. The logout
							// runs whenever a non-blank user name exists; offline it clears the
							// session on this device.
							if (CheckoutGestureLockActivity.this.errorNum >= limitErrorNum) {
								Toast.makeText(getApplicationContext(),
										   "错误次数超过" + limitErrorNum + "次" +"，请重新登录", Toast.LENGTH_SHORT).show();
								if (ToolString.isNoBlankAndNoNull(MyApplication.getUserName())) {
									ToolUtits.logout(CheckoutGestureLockActivity.this);
								}
								Intent login_intent = new Intent (CheckoutGestureLockActivity.this,LoginActivity.class);
								startActivity(login_intent);
								finish();
							}
							CheckoutGestureLockActivity.this.textview
									.setTextColor(Color.parseColor("#FF2525"));

							CheckoutGestureLockActivity.this.textview
									.setVisibility(View.VISIBLE);
							// Remaining tries come from limitErrorNum - errorNum, e.g. 3 - 1 = 2
							// after the first miss.
							CheckoutGestureLockActivity.this.textview
									.setText("密码错误，您还可以输入"
											+ (limitErrorNum - errorNum) + "次");
							CheckoutGestureLockActivity.this.textview
									.startAnimation(animation);
						}
					}
				});
		unlock_forget.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (ToolString.isNoBlankAndNoNull(MyApplication.getUserName())) {
					ToolUtits.logout(CheckoutGestureLockActivity.this);
				}
				// Unlike the back button, this path also marks the lock as not logged in and
				// clears its stored data before opening login, then calls del(2) instead of
				// finish.
				LockPatternUtils.setLogin(CheckoutGestureLockActivity.this, false);
			    LockPatternUtils.ClearAll(CheckoutGestureLockActivity.this);
			    Intent forget_data = new Intent(CheckoutGestureLockActivity.this, com.melvatec.jinrong.info.LoginActivity.class);
				startActivity(forget_data);
				
				del(2);
			}
		});
	}

	

	@Override
	public void onBackPressed() {
		// Logout happens whenever there is a user name; the login screen opens and the activity
		// closes in every case.
		if (ToolString.isNoBlankAndNoNull(MyApplication.getUserName())) {
			ToolUtits.logout(this);
		}
		startActivity(new Intent(CheckoutGestureLockActivity.this,LoginActivity.class));
		super.onBackPressed();
	}

	@Override
	public int bindLayout() {
		return R.layout.activity_checkout_gesturelock;
	}

	@Override
	public void initView(View view) {
		// All setup lives in init; doBusiness, resume and destroy are left empty.
		init();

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
