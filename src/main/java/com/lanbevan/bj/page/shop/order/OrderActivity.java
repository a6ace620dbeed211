/*
 * Shows a back button and seven order tabs, one per title in mTitles, each backed by an
 * OrderFragment built with a status string. onCreate fills mFragments in the same order as
 * mTitles, hands the list to MyPagerAdapter, binds the pager to the SlidingTabLayout and then
 * selects the tab given by the key_index extra.
 */
package com.lanbevan.bj.page.shop.order;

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

/**
 * 订单页面
 */
public class OrderActivity extends BaseActivity {


    public static final String EXIST = "exist";
    private int index;
    private ActivityOrderBinding binding;
    /**
     * Seven titles; position i here labels the fragment at position i of mFragments, so the two
     * lists must keep the same length and order or getPageTitle will index past the end.
     */
    private final String[] mTitles = {"全部","待支付", "待发货", "待收货", "已收货", "已完成", "售后"};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        View mMineSettingImg = findViewById(R.id.back);
        // Starting tab position, 0 when the extra is absent; it is applied only after setViewPager
        // so the tab layout already has pages to select.
        index=getIntent().getIntExtra("key_index",0);

        mMineSettingImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        SlidingTabLayout tabLayout_4 = (SlidingTabLayout) findViewById(R.id.tl_4);
        ViewPager vp = (ViewPager) findViewById(R.id.vp);
        // Field initializers run before onCreate, so mFragments already exists here even though it
        // is declared further down.
        mFragments.add(OrderFragment.getInstance(""));
        mFragments.add(OrderFragment.getInstance("0"));
        mFragments.add(OrderFragment.getInstance("1"));
        mFragments.add(OrderFragment.getInstance("5"));
        mFragments.add(OrderFragment.getInstance("6"));
        mFragments.add(OrderFragment.getInstance("7"));
        mFragments.add(OrderFragment.getInstance("8"));
        //ViewPager适配器
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        tabLayout_4.setViewPager(vp);
        tabLayout_4.setCurrentTab(index);
    }


    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;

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
