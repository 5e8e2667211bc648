package com.melvatec.jinrong.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.List;

/**
 * Reports zero pages and matches no view, so a ViewPager using it shows no pages.
 */
public class HomepageAdater extends PagerAdapter {

    List<Fragment> fragments;
    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return false;
    }
}
