/*
 * A first-run guide that shows one centered TextView per string in pages. The pager creates each
 * page on demand and removes it when discarded. Only the last page responds to a tap, which starts
 * MainActivity and finishes the guide so that Back does not return to it.
 */
package com.melvatec.jinrong.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvatec.jinrong.MainActivity;
import com.melvatec.jinrong.R;

/**
 * 首次启动的引导页，点击最后一页进入主界面
 */
public class GuideActivity extends Activity {
	/**
	 * The page count and order follow this array, and its last entry is the page that becomes
	 * clickable.
	 */
	private static final String[] pages = {"稳健理财 安心投资", "债权转让 灵活变现",
			"点击立即体验"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		ViewPager viewPager = (ViewPager) findViewById(R.id.guide_indicate_view);
		viewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pages.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// instantiateItem returns the page view itself as the key, so an identity
				// comparison is enough.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				TextView page = new TextView(GuideActivity.this);
				page.setText(pages[position]);
				page.setTextSize(22);
				page.setTextColor(Color.parseColor("#F25A29"));
				page.setGravity(Gravity.CENTER);
				// Tied to pages.length - 1, so adding a string moves the tap target to the new
				// last page.
				if (position == pages.length - 1) {
					page.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							startActivity(new Intent(GuideActivity.this,
									MainActivity.class));
							finish();
						}
					});
				}
				// The pager does not attach the view itself. It must be added here, and removed
				// again in destroyItem.
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position,
					Object object) {
				container.removeView((View) object);
			}
		});
	}
}
