/*
 * Shows two fragments in a swipeable ViewPager under a row of tab titles with a sliding pointer,
 * and checks whether the gesture lock is needed on return. onCreate inflates the layout, initview
 * finds the views, the adapter is filled, and then the titles get click handlers. Tapping a title
 * pages to its index, while the page callbacks move the pointer and highlight and scroll to the
 * selected title. onStop marks the app as running when it goes to the background, and onResume
 * uses that mark to open the gesture-lock check once.
 */
package com.melvatec.jinrong.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvatec.jinrong.MainActivity;
import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.fragment.child.Minehuikuands;
import com.melvatec.jinrong.fragment.child.Minehuikuanys;
import com.melvatec.jinrong.widget.gesturelock.CheckoutGestureLockActivity;

import java.util.ArrayList;
import java.util.List;

public class Minehuikuan extends FragmentActivity implements ViewPager.OnPageChangeListener {
    CheckoutGestureLockActivity checkoutGestureLockActivity;
    private HorizontalScrollView horizontalScrollView;
    private ViewPager viewPager;
    private LinearLayout linearLayout;
    /**
     * Currently highlighted title; it starts as the first child of the title row, matching page 0.
     */
    private TextView curTextView;
    private TextView scrollPointer;
    private ImageView imageView;
    /**
     * Layout params of the pointer, kept so onPageScrolled can change leftMargin in place.
     */
    private LinearLayout.LayoutParams layoutParams;

    private List<Fragment> fragments;
    private LinearLayout backlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mine_huikuan);

        initview();

        // Relies on initview having set curTextView already.
        curTextView.setTextColor(getResources().getColor(R.color.touzi_colorone));

        fragments = new ArrayList<>();
        Minehuikuands fragment1 = new Minehuikuands();
        Minehuikuanys fragment2 = new Minehuikuanys();

        fragments.add(fragment1);
        fragments.add(fragment2);

        // The adapter copies the list into its own list, so the order here sets the page order.
        MyAdapter myAdapter = new MyAdapter(getSupportFragmentManager());
        myAdapter.add(fragments);

        viewPager.setAdapter(myAdapter);
        // This activity receives the scroll and selection callbacks that drive the pointer and the
        // title highlight.
        viewPager.setOnPageChangeListener(this);

        initTitleClickEvent();

        backlayout.setOnClickListener(new View.OnClickListener() {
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

    @Override
    protected void onStop() {
        super.onStop();
        // Setting appRun here makes the next onResume show the gesture-lock screen.
        if (MyApplication.isBackground(this)) {
            ((MyApplication) MyApplication.gainContext()).setAppRun(true);
        }
    }

    private void initview() {
        horizontalScrollView = (HorizontalScrollView) findViewById(R.id.mine_huikuan_scroll);

        linearLayout = (LinearLayout) findViewById(R.id.mine_huikuan_tv_container);
        viewPager = (ViewPager) findViewById(R.id.mine_huikuan_vp);

        curTextView = (TextView) linearLayout.getChildAt(0);

        scrollPointer = (TextView) findViewById(R.id.mine_huikuan_scroll_view_pointer);
        layoutParams = (LinearLayout.LayoutParams) scrollPointer.getLayoutParams();

        imageView = (ImageView) findViewById(R.id.mine_message_back);

        backlayout = (LinearLayout) findViewById(R.id.turn_back);
    }

    @Override
    protected void onResume() {
        // When the application flag is unset, the user is sent to MainActivity and this screen
        // closes.
        if (MyApplication.getFlage()){
            if (((MyApplication) MyApplication.gainContext()).isAppRun()) {
                if (MyApplication.IsLockPattern(this)) {
                    if (checkoutGestureLockActivity == null) {
                        ((MyApplication) MyApplication.gainContext()).setAppRun(false);
                        Intent intent = new Intent(this, CheckoutGestureLockActivity.class);
                        startActivity(intent);
                    }
                }
            }
        }else{
            startActivity(new Intent(this,MainActivity.class));
            finish();
        }

        super.onResume();
    }

    private void initTitleClickEvent() {
        // Each title's tag is its child index, so the order of the title views must match the
        // fragment order in the adapter.
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            TextView item = (TextView) linearLayout.getChildAt(i);
            item.setTag(i);
            item.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    int position = (Integer) v.getTag();
                    viewPager.setCurrentItem(position, true);
                }
            });
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The pointer moves by one pointer width per page. For example, position 0 with offset 0.5
        // and a 200px pointer gives leftMargin 100.
        layoutParams.leftMargin = (int) ((position + positionOffset) * scrollPointer.getWidth());
        scrollPointer.setLayoutParams(layoutParams);

    }

    @Override
    public void onPageSelected(int position) {
        if (curTextView != null) {
            // Resets the previous title to black before the new one is highlighted.
            curTextView.setTextColor(Color.BLACK);
            curTextView.setTextSize(16);
        }
        curTextView = (TextView) linearLayout.getChildAt(position);
        curTextView.setTextColor(getResources().getColor(R.color.touzi_colorone));
        int left = curTextView.getLeft();
        // Scrolls the title row so the selected title's left edge is at the start of the visible
        // area.
        horizontalScrollView.scrollTo(left, 0);
    }

    /**
     * Returns the fragment instances built in onCreate rather than creating new ones, and the page
     * count equals the list size.
     */
    class MyAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        {
            // The instance initializer creates the list before the constructor runs, so add can be
            // called right after construction.
            fragments = new ArrayList<>();
        }

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        public void add(List<Fragment> fragments) {
            this.fragments.addAll(fragments);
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


}
