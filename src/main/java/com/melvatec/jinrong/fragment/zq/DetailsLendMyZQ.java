/*
 * An activity that shows two pages in a ViewPager, a get fragment and a sell fragment, under two
 * text tabs and a thin indicator bar. Tapping a tab jumps to its page. Selecting a page recolours
 * the tabs through refreshView. While a page scrolls, MyOnPageChangeListener slides the bar by
 * changing its left margin. Both listeners share the activity's pager, the indicator's layout
 * params and the cell width, which initTabIndicatorAndPage sets before any scrolling happens.
 */
package com.melvatec.jinrong.fragment.zq;

import android.content.Context;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvatec.jinrong.R;

import java.util.ArrayList;
import java.util.List;

public class DetailsLendMyZQ extends FragmentActivity {
	private ViewPager mPager;
	TextView leftTV;
	private Context mContext;
	private TextView item1;
	private TextView item2;
	/**
	 * Pages in order: index 0 is the get fragment and index 1 is the sell fragment. The adapter
	 * reads this same list, so tab indices and page indices match.
	 */
	private List<Fragment> mList = new ArrayList<Fragment>();
	private ImageView tab;
	private LinearLayout.LayoutParams mTabIndicatorLP;
	/**
	 * Half the width of the window's visible frame. It is set once in initTabIndicatorAndPage, and
	 * each tab's slot for the indicator is this wide.
	 */
	private int mTabCellWidth = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_lend_myzq_activity);
		initview();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.finish();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	public void initview() {
		mContext = this;
		LinearLayout turn_back = (LinearLayout) findViewById(R.id.turn_back);
		turn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mPager = (ViewPager) findViewById(R.id.detail_page);
		item1 = (TextView) findViewById(R.id.found_tv1);
		item2 = (TextView) findViewById(R.id.found_tv2);
		tab = (ImageView) findViewById(R.id.tab_indicator);
		item1.setOnClickListener(new MyOnClickListener(0));
		item2.setOnClickListener(new MyOnClickListener(1));
		DetailsLendMyZQGetFragment getFragment = new DetailsLendMyZQGetFragment();
		DetailsLendMyZQSellFragment sellFragment = new DetailsLendMyZQSellFragment();
		mList.add(getFragment);
		mList.add(sellFragment);
		MyAdapter adapter = new MyAdapter(mList, getSupportFragmentManager());
		mPager.setAdapter(adapter);
		mPager.setPageMargin(10);
		mPager.setOnPageChangeListener(new MyOnPageChangeListener());
		// Sizes the indicator and colours tab 0 before the first page is shown.
		initTabIndicatorAndPage();
		mPager.setCurrentItem(0);
	}

	// 初始化tab导航下方的指示线
	private void initTabIndicatorAndPage() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int w_screen = dm.widthPixels;
		ViewGroup.LayoutParams params = tab.getLayoutParams();
		// The indicator is a 2-pixel bar as wide as half the screen, which is one tab's width.
		params.height = 2;
		params.width = w_screen / 2;
		tab.setLayoutParams(params);
		// Only a LinearLayout parent gives margin params. Otherwise mTabIndicatorLP stays null and
		// the bar never moves.
		if (tab.getLayoutParams() instanceof LinearLayout.LayoutParams) {
			mTabIndicatorLP = (LinearLayout.LayoutParams) tab.getLayoutParams();
		}
		Rect rect = new Rect();
		tab.getWindowVisibleDisplayFrame(rect);
		mTabCellWidth = (rect.right - rect.left) / 2;
		mPager.setCurrentItem(0);
		ViewTreeObserver vto = tab.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onGlobalLayout() {
				// Runs once: it removes itself, then reapplies the stored params after the first
				// layout pass.
				tab.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				if (mTabIndicatorLP != null) {
					tab.setLayoutParams(mTabIndicatorLP);
				}
			}
		});
		refreshView(0);
	}

	/**
	 * Positions other than 0 and 1 leave the colours unchanged.
	 */
	private void refreshView(int position) {
		switch (position) {
		case 0:
			item1.setTextColor(getResources().getColor(R.color.titile_text));
			item2.setTextColor(getResources().getColor(R.color.hei_text));
			break;
		case 1:
			item1.setTextColor(getResources().getColor(R.color.hei_text));
			item2.setTextColor(getResources().getColor(R.color.titile_text));
		}
	}

	class MyAdapter extends FragmentPagerAdapter {
		private List<Fragment> fragments = null;

		public MyAdapter(List<Fragment> fragments, FragmentManager fm) {
			super(fm);
			this.fragments = fragments;
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}
	}

	public class MyOnClickListener implements View.OnClickListener {
		private int index = 0;

		public MyOnClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			switch (index) {
			case 0:
				mPager.setCurrentItem(0);
				break;
			case 1:
				mPager.setCurrentItem(1);
				break;
			default:
				break;
			}
		}
	}

	private enum State {
		IDLE, GOING_LEFT, GOING_RIGHT
	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		private int oldPage;
		private State mState = State.IDLE;

		private boolean isSmall(float positionOffset) {
			return Math.abs(positionOffset) < 0.0001;
		}

		@Override
		public void onPageSelected(int position) {
			refreshView(position);
		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
			// A drag that starts from rest records the page it began on. ViewPager reports the
			// left page of the visible pair, so a position equal to oldPage means moving toward
			// the next page.
			if (mState == State.IDLE && positionOffset > 0) {
				oldPage = mPager.getCurrentItem();
				mState = position == oldPage ? State.GOING_RIGHT
						: State.GOING_LEFT;
			}
			boolean goingRight = position == oldPage;
			if (mState == State.GOING_RIGHT && !goingRight)
				mState = State.GOING_LEFT;
			else if (mState == State.GOING_LEFT && goingRight)
				mState = State.GOING_RIGHT;
			// Offsets below 0.0001 count as 0. That ends the scroll, and the state goes back to
			// IDLE at the end of this method.
			float effectOffset = isSmall(positionOffset) ? 0 : positionOffset;
			if (mState != State.IDLE) {
				if (mTabIndicatorLP != null) {
					// Centres the bar under the cell at position plus offset. For example, with a
					// 540-pixel cell and a 540-pixel bar, position 0 at offset 0.5 gives
					// 0+270+270-270=270, and position 1 at offset 0 gives 540.
					mTabIndicatorLP.leftMargin = mTabCellWidth * position
							+ (mTabCellWidth >> 1)
							+ (int) (mTabCellWidth * effectOffset)
							- (tab.getWidth() >> 1);
					tab.setLayoutParams(mTabIndicatorLP);
				}
			}
			if (effectOffset == 0)
				mState = State.IDLE;
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	}

}
