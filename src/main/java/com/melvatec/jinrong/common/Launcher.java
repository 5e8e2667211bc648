/*
 * Splash screen that sends a first-time user to the guide and a returning user to the main screen.
 * initView reads the isFirst shared preference into map. Then either a click on the guides button
 * or the end of a three-second animation checks whether map holds entries. If it is empty, the
 * isFirst flag is written and GuideActivity opens; otherwise MainActivity opens, and the splash
 * then finishes.
 */
package com.melvatec.jinrong.common;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;

import com.melvatec.jinrong.MainActivity;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.base.BaseActivity;
import com.melvatec.jinrong.utils.ToolFile;
import com.melvatec.jinrong.utils.ToolLog;

import java.util.HashMap;
import java.util.Map;

public class Launcher extends BaseActivity {
	/**
	 * Null until initView reads preferences. It stays null if the read throws, which then counts
	 * as a first launch.
	 */
	Map<String, String> map = null;

	@Override
	public int bindLayout() {
		return R.layout.activity_launcher;
	}


	@Override
	public void initView(View view) {

		try {
			map = ToolFile.readShrePerface(Launcher.this, "isFirst");
		} catch (Exception e) {
			ToolLog.logE(e.toString());
		}
		final Button but = (Button) this.findViewById(R.id.guides_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {

					// A non-empty map means the flag was saved on an earlier launch. Otherwise it
					// is saved now, so the next launch goes straight to MainActivity.
					if (map != null && map.size() > 0) {
						getInetent().start(MainActivity.class);
					} else {
						map = new HashMap<>();
						map.put("isFirst", "yes");
						ToolFile.writeShrePerface(Launcher.this, "isFirst", map);
						getInetent().start(GuideActivity.class);

					}
				} catch (Exception e) {
					ToolLog.logE(e.toString());
				}
				finish();
			}
		});
		// 3秒动画加载完毕 结束此页面
		AlphaAnimation aa = new AlphaAnimation(1.0f, 1.0f);
		aa.setDuration(3000);
		aa.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				try {

					if (map != null && map.size() > 0) {
						getInetent().start(MainActivity.class);
					} else {
						map = new HashMap<>();
						map.put("isFirst", "yes");
						ToolFile.writeShrePerface(Launcher.this, "isFirst", map);
						getInetent().start(GuideActivity.class);

					}
				} catch (Exception e) {
					ToolLog.logE(e.toString());
				}
				finish();
			}
		});
		// Attaching the animation to the layout's root view starts the timer once that view is
		// drawn.
		view.setAnimation(aa);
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
