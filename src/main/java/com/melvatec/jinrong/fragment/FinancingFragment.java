/*
 * Builds a two-tab screen from a ViewPager holding two child fragments, two text labels that act
 * as tabs, and a cursor image placed below them. Tapping a label or swiping selects a page. Each
 * page selection recolors the labels through refreshView and slides the cursor with a 300 ms
 * translate animation. The starting tab comes from MyApplication.getPos() once the views exist,
 * and setPos lets callers switch tabs later without smooth scrolling.
 */
package com.melvatec.jinrong.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.fragment.child.FinancingsOneFragment;
import com.melvatec.jinrong.fragment.child.FinancingsTwoFragment;

import java.util.ArrayList;
import java.util.List;

public class FinancingFragment extends Fragment {

	private TextView oneTextView, twoTextView;
	private ViewPager viewPager;
	private List<Fragment> fragments = new ArrayList<Fragment>();
	private Context mContext;
	FinancingsOneFragment oneFragment;
	FinancingsTwoFragment twoFragment;
	private ImageView cursor;
	private int bmpW;
	private int currIndex = 0;
	int screenW;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.financing_main, null);
		// mContext must be assigned before initview, because InitImageView casts it to Activity to
		// read the display width.
		mContext = getActivity();
		initview(view);
		return view;
	}

	/**
	 * Requires onCreateView to have run, since viewPager and the labels are null before that;
	 * positions other than 0 or 1 are ignored.
	 */
	public void setPos(int pos) {
		switch (pos) {
		case 0:
			refreshView(0);
			viewPager.setCurrentItem(0, false);
			break;
		case 1:
			refreshView(1);
			viewPager.setCurrentItem(1, false);
			break;
		default:
			break;
		}
	}

	private void initview(View view) {
		viewPager = (ViewPager) view.findViewById(R.id.mine_financing_vp);
		InitImageView(view);
		oneTextView = (TextView) view.findViewById(R.id.tv1);
		twoTextView = (TextView) view.findViewById(R.id.tv2);

		oneTextView.setOnClickListener(new MyOnClickListener(0));
		twoTextView.setOnClickListener(new MyOnClickListener(1));

		oneFragment = new FinancingsOneFragment();
		twoFragment = new FinancingsTwoFragment();

		// The list is a field that outlives the view, so clearing it keeps a recreated view from
		// appending duplicate pages.
		fragments.clear();
		fragments.add(oneFragment);
		fragments.add(twoFragment);

		// Uses the child fragment manager so the two pages belong to this fragment rather than to
		// the activity.
		MyAdapter adapter = new MyAdapter(fragments,
				this.getChildFragmentManager());
		viewPager.setAdapter(adapter);
		viewPager.setPageMargin(5);
		// 当前编号的“页面
		viewPager.setCurrentItem(0);
		// 为viewPager设置页面滑动事件监听器
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		// Runs after the page-change listener is attached and the adapter is set, so the pager
		// already has pages to switch to.
		setPos(MyApplication.getPos());
	}

	private void InitImageView(View view) {
		cursor = (ImageView) view
				.findViewById(R.id.mine_financing_scroll_view_pointer);
		// The cursor width is fixed at 30 px, and the listener's offset math depends on it.
		bmpW = 30;

		DisplayMetrics dm = new DisplayMetrics();
		((Activity) mContext).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		screenW = dm.widthPixels;
		// Place the cursor under the middle of the first tab
		Matrix matrix = new Matrix();
		// Example: screenW 1080 gives 1080/2/2-30 = 240 px, and the same value is used for the
		// left margin below.
		matrix.postTranslate(screenW / 2 / 2 - 30, 0);
		cursor.setImageMatrix(matrix);
		RelativeLayout.LayoutParams cellOneLP = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT
		        );
		cellOneLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		cellOneLP.leftMargin = screenW / 2 / 2 - 30;
		cursor.setLayoutParams(cellOneLP);
	}

	// adapter
	class MyAdapter extends FragmentPagerAdapter {
		/**
		 * This is the same list instance as the outer field, so getItem and getCount read the
		 * pages that initview added.
		 */
		private List<Fragment> fragments = null; // 每个Fragment对应一个Page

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

	// add listener
	public class MyOnPageChangeListener implements
			android.support.v4.view.ViewPager.OnPageChangeListener {

		/**
		 * Computed when the listener is constructed, which is after InitImageView has set screenW
		 * and bmpW. Example: screenW 1080 gives offset (540-30)/2 = 255 and one 255*2+30 = 540.
		 */
		private int offset = (screenW / 2 - bmpW) / 2;
		int one = offset * 2 + bmpW;

		@Override
		public void onPageSelected(int position) {
			refreshView(position);
			Animation animation = null;

			switch (position) {
			case 0:
				if (currIndex == 1) {
					animation = new TranslateAnimation(one, 0, 0, 0);
				} else if (currIndex == 2) {
					animation = new TranslateAnimation(offset, 0, 0, 0);
				}
				break;
			case 1:
				if (currIndex == 0) {
					animation = new TranslateAnimation(offset, one, 0, 0);
				} else if (currIndex == 2) {
					animation = new TranslateAnimation(one, one, 0, 0);
				}
				break;
			}
			// Records the new page so the next selection can tell which page the cursor is moving
			// from.
			currIndex = position;
			// Fill-after keeps the cursor at the animation's end position instead of snapping
			// back.
			animation.setFillAfter(true);
			animation.setDuration(300);
			cursor.startAnimation(animation);
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

	}

	/**
	 * The selected label gets financing_color1 and the other gets financing_color2; any other
	 * position leaves both colors unchanged.
	 */
	private void refreshView(int position) {
		switch (position) {
		case 0:
			oneTextView.setTextColor(getResources().getColor(
					R.color.financing_color1));
			twoTextView.setTextColor(getResources().getColor(
					R.color.financing_color2));
			break;
		case 1:
			oneTextView.setTextColor(getResources().getColor(
					R.color.financing_color2));
			twoTextView.setTextColor(getResources().getColor(
					R.color.financing_color1));
			break;
		}
	}

	/**
	 * The index is fixed at construction. The click only moves the pager, and the page-change
	 * listener then does the recoloring and the cursor animation.
	 */
	public class MyOnClickListener implements View.OnClickListener {
		private int index = 0;

		public MyOnClickListener(int position) {
			index = position;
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
			default:
				break;
			}
		}

	}
}
