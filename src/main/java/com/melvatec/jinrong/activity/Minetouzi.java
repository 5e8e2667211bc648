/*
 * Shows three pages in a ViewPager, with a row of title labels and a thin indicator bar under
 * them. Taps on the first three labels, calls to setPos and swipes all change the page.
 * onPageSelected then recolors the titles through refreshView, and onPageScrolled slides the
 * indicator by rewriting the left margin of its LinearLayout params. initview must bind the views
 * before initTabIndicatorAndPage sizes the indicator and the tab cells. onResume reads a flag from
 * MyApplication and sends the user to MainActivity when that flag is off.
 */
package com.melvatec.jinrong.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvatec.jinrong.MainActivity;
import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.fragment.Minetouzitb;
import com.melvatec.jinrong.fragment.child.Minetouzihk;
import com.melvatec.jinrong.fragment.child.Minetouziyh;
import com.melvatec.jinrong.utils.ToolUtits;

import java.util.ArrayList;
import java.util.List;

public class Minetouzi extends FragmentActivity{
	
	/**
	 * Holds the pages in tab order, so index i is both pager page i and title label i.
	 */
	private List<Fragment> fragments = new ArrayList<Fragment>();
	private ViewPager viewPager;
	Minetouzitb wFragment;
	Minetouzihk yFragment;
	Minetouziyh aFragment;
	private TextView oneTextView,twoTextView,threeTextView,friTextView;

	private Context mContext;


	TextView leftTV;

	/**
	 * Width in pixels of one tab cell, a third of the window's visible frame; it stays 0 until
	 * initTabIndicatorAndPage runs.
	 */
	private int mTabCellWidth = 0;
	/**
	 * Set only when the indicator sits in a LinearLayout; while it is null, onPageScrolled never
	 * moves the indicator.
	 */
	private LinearLayout.LayoutParams mTabIndicatorLP;
	private ImageView cursor, tab;
	
	private int bmpW;
	private int screenW;
	private int currIndex = 0; // 当前页卡编号
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_touzi);
		initview();
		initTabIndicatorAndPage();
	}
	
	@Override
	protected void onResume() {
		//用来检查应用在后台启动，将跳转到启动页
		if(MyApplication.getFlage()){
			ToolUtits.CheckRunable(Minetouzi.this);
		}else {
			Intent intent = new Intent();
			intent.setClass(Minetouzi.this, MainActivity.class);
			startActivity(intent);
			finish();
		}
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		//判断当前activity是否在后台
		// Marks the app as run only when this stop sends it to the background.
		if (MyApplication.isBackground(this)) {
			((MyApplication) MyApplication.gainContext()).setAppRun(true);
		}
	}
	/**设置当前是第几个fragment
	 * @param position*/
	public void setPos(int position){
		// Values outside 0 to 2 are ignored. The titles are recolored at once, and setCurrentItem
		// then fires onPageSelected, which recolors them again if the page changed.
		switch (position) {
			case 0:
				refreshView(0);
				viewPager.setCurrentItem(0);
				break;
			case 1:
				refreshView(1);
				viewPager.setCurrentItem(1);
				break;
			case 2:
				refreshView(2);
				viewPager.setCurrentItem(2);
				break;
			default:
				break;
		}
	}

	private void initview(){
		viewPager= (ViewPager) findViewById(R.id.mine_touzi_vp);
		tab = (ImageView) findViewById(R.id.tab_indicator);

		oneTextView = (TextView) findViewById(R.id.tv1);
		twoTextView = (TextView) findViewById(R.id.tv2);
		threeTextView = (TextView) findViewById(R.id.tv3);
		friTextView = (TextView) findViewById(R.id.tv4);

		// Only the first three labels get listeners, and each one passes its page index to the
		// pager.
		oneTextView.setOnClickListener(new MyOnClickListener(0));
		twoTextView.setOnClickListener(new MyOnClickListener(1));
		threeTextView.setOnClickListener(new MyOnClickListener(2));
		wFragment = new Minetouzitb();
		yFragment = new Minetouzihk();
		aFragment = new Minetouziyh();
		fragments.add(wFragment);
		fragments.add(yFragment);
		fragments.add(aFragment);
		MyAdapter adapter = new MyAdapter(fragments,getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		viewPager.setPageMargin(5);
		viewPager.setCurrentItem(0);
		// The listener is registered after setCurrentItem(0), so that first selection never
		// reaches it.
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		/**返回*/
		findViewById(R.id.turn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	private void initTabIndicatorAndPage(){
		bmpW = 30;
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int w_screen = dm.widthPixels;
		ViewGroup.LayoutParams params = tab.getLayoutParams();
		// The bar is 2 pixels tall and a third of the screen wide, so on a 1080-pixel screen it is
		// 360 pixels, one cell.
		params.height = 2;
		params.width = w_screen / 3;
		tab.setLayoutParams(params);
		if (tab.getLayoutParams() instanceof LinearLayout.LayoutParams) {
			this.mTabIndicatorLP = ((LinearLayout.LayoutParams) tab.getLayoutParams());
		}
		Rect rect = new Rect();
		tab.getWindowVisibleDisplayFrame(rect);
		// The cell width comes from the visible window frame, which can differ from the display
		// width used above.
		mTabCellWidth = ((rect.right - rect.left) / 3);
		viewPager.setCurrentItem(0);
		ViewTreeObserver vto = tab.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			public void onGlobalLayout() {
				// The listener removes itself, so the params are reapplied after the first layout
				// only.
				tab.getViewTreeObserver().removeGlobalOnLayoutListener(
						this);
				if (mTabIndicatorLP != null) {
					tab.setLayoutParams(mTabIndicatorLP);
				}
			}
		});
		// Marks the first title as selected, because the pager's initial page raised no selection
		// event.
		refreshView(0);
	}

	private void refreshView(int position){
		// The selected title gets touzi_colorone and the others get touzi_color. Case 3 gives all
		// three the base color, and any other value leaves the colors unchanged.
		switch (position) {
			case 0:
				oneTextView.setTextColor(getResources().getColor(R.color.touzi_colorone));
				twoTextView.setTextColor(getResources().getColor(R.color.touzi_color));
				threeTextView.setTextColor(getResources().getColor(R.color.touzi_color));
				break;
			case 1:
				oneTextView.setTextColor(getResources().getColor(R.color.touzi_color));
				twoTextView.setTextColor(getResources().getColor(R.color.touzi_colorone));
				threeTextView.setTextColor(getResources().getColor(R.color.touzi_color));
				break;
			case 2:
				oneTextView.setTextColor(getResources().getColor(R.color.touzi_color));
				twoTextView.setTextColor(getResources().getColor(R.color.touzi_color));
				threeTextView.setTextColor(getResources().getColor(R.color.touzi_colorone));
				break;
			case 3:
				oneTextView.setTextColor(getResources().getColor(R.color.touzi_color));
				twoTextView.setTextColor(getResources().getColor(R.color.touzi_color));
				threeTextView.setTextColor(getResources().getColor(R.color.touzi_color));
				break;
			default:
				break;
		}
	}

	class MyAdapter extends FragmentPagerAdapter{
		private List<Fragment> fragments=null;
		public MyAdapter(List<Fragment> fragments,FragmentManager fm) {
			super(fm);
			this.fragments = fragments;
		}

		@Override
		public Fragment getItem(int position) {
			// Returns the prebuilt instance for the position instead of creating a new fragment.
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}
	}

	public class MyOnClickListener implements View.OnClickListener {
		private int index = 0;


		public MyOnClickListener(int pageIndex) {
			index = pageIndex;
		}
		@Override
		public void onClick(View v) {
			switch (index) {
				case 0:
					viewPager.setCurrentItem(0);
					break;
				case 1:
					viewPager.setCurrentItem(1);
					break;
				case 2:
					viewPager.setCurrentItem(2);
					break;
				default:
					break;
			}
		}
	}
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		/**
		 * IDLE between drags, and GOING_LEFT or GOING_RIGHT while a scroll is under way.
		 */
		private State mState = State.IDLE;
		/**
		 * The page that was current when the drag began; it is compared with position to tell the
		 * direction.
		 */
		private int oldPage;

		@Override
		public void onPageSelected(int position) {
			// Recolors the titles for the newly selected page.
			refreshView(position);
			Animation animation = null;
			switch (position) {
				case 0:
					if (currIndex == 1) {
						animation = new TranslateAnimation(one, 0, 0, 0);
					} else if (currIndex == 2) {
						animation = new TranslateAnimation(two, 0, 0, 0);
					}
					break;
				case 1:
					if (currIndex == 0) {
						animation = new TranslateAnimation(offset, one, 0, 0);
					} else if (currIndex == 2) {
						animation = new TranslateAnimation(two, one, 0, 0);
					}
					break;
				case 2:
					if (currIndex == 0) {
						animation = new TranslateAnimation(offset, two, 0, 0);
					} else if (currIndex == 1) {
						animation = new TranslateAnimation(one, two, 0, 0);
					}
					break;
			}
		}
		private boolean isSmall(float positionOffset) {
			// Offsets below 0.0001 count as zero, so the scroll is treated as settled.
			return Math.abs(positionOffset) < 0.0001;
		}



		int offset=(screenW / 3 - bmpW) / 2;
		int one= offset * 2 + bmpW;
		int two = one * 2;
		@Override
		public void onPageScrolled(int position, float positionOffset,
								   int positionOffsetPixels) {

			// A drag starts when the state is IDLE and the offset is nonzero. If position equals
			// the current page, the next page is coming in from the right.
			if (mState == State.IDLE && positionOffset > 0) {
				oldPage = viewPager.getCurrentItem();
				mState = position == oldPage ? State.GOING_RIGHT : State.GOING_LEFT;
			}

			boolean goingRight = position == oldPage;

			// Flips the direction when the drag reverses past the page where it started.
			if (mState == State.GOING_RIGHT && !goingRight) {
				mState = State.GOING_LEFT;
			} else if (mState == State.GOING_LEFT && goingRight) {
				mState = State.GOING_RIGHT;
			}

			if (isSmall(positionOffset)) {
				positionOffset = 0;
			}

			if (mState != State.IDLE && mTabIndicatorLP != null) {
				// Centers the bar under the cell at position, then moves it by the scrolled
				// fraction of a cell. With 360-pixel cells and a 360-pixel bar, position 1 at
				// offset 0.5 gives 360 + 180 + 180 - 180 = 540.
				mTabIndicatorLP.leftMargin = mTabCellWidth
						* position + (mTabCellWidth >> 1) + (
						int) (mTabCellWidth * positionOffset) - (tab
						.getWidth() >> 1);
				tab.setLayoutParams(mTabIndicatorLP);
			}
			// The reset comes after the margin update, so the settled position is applied before
			// the state returns to IDLE.
			if (positionOffset == 0) {
				mState = State.IDLE;
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	}

	private enum State {
		IDLE, GOING_LEFT, GOING_RIGHT
	}
	
}
