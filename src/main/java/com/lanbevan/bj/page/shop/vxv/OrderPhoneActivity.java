/*
 * Shows a tabbed order screen with seven OrderPhoneFragment pages in a ViewPager linked to a
 * SlidingTabLayout. Each page is built with a status code. The tab given by the "key_index" intent
 * extra is selected at start, and the back view closes the activity.
 */
package com.lanbevan.bj.page.shop.vxv;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.databinding.ActivityOrderBinding;

import java.util.ArrayList;

public class OrderPhoneActivity extends BaseActivity  {
    private ActivityOrderBinding binding;

    private MyPagerAdapter mAdapter;
    /**
     * Titles match mFragments by position, so both lists must keep the same order and count, or
     * getPageTitle indexes past the array.
     */
    private final String[] mTitles = {"全部", "待接单", "待发货", "已发货", "已收货", "已完成","售后中"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private int index;
    public static final String EXIST = "exist";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        View back = findViewById(R.id.back);
        binding.textView20.setText("微商城订单管理");
        // Falls back to 0, the "全部" tab, when the launching intent has no index.
        index = getIntent().getIntExtra("key_index", 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        SlidingTabLayout tabLayout_4 = (SlidingTabLayout)findViewById(R.id.tl_4);


        ViewPager viewPager = (ViewPager)findViewById(R.id.vp);
        // The empty code is for the all-orders tab, and the other codes follow the mTitles order.
        mFragments.add(OrderPhoneFragment.getInstance(""));
        mFragments.add(OrderPhoneFragment.getInstance("1"));
        mFragments.add(OrderPhoneFragment.getInstance("4"));
        mFragments.add(OrderPhoneFragment.getInstance("5"));
        mFragments.add(OrderPhoneFragment.getInstance("6"));
        mFragments.add(OrderPhoneFragment.getInstance("7"));
        mFragments.add(OrderPhoneFragment.getInstance("8"));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        // The adapter is set first so the tab layout can read the page count and titles, and the
        // initial tab is selected last.
        tabLayout_4.setViewPager(viewPager);
        tabLayout_4.setCurrentTab(index);
    }

    /**
     * Returns the fragments already built in mFragments instead of creating new ones in getItem.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
