/*
 * Hosts five order-list tabs in a ViewPager linked to a sliding tab bar, and fetches the total
 * order amount to show in the title. Each tab is an OrderEntityFragment built with its own status
 * string. mTitles and mFragments are matched by index through MyPagerAdapter. The starting tab
 * comes from the "key_index" intent extra, and the title starts as plain text until the count
 * request fills in the amount.
 */
package com.lanbevan.bj.page.myshop.entity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.order.EntityCountData;
import com.lanbevan.bj.databinding.ActivityOrderBinding;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class OrderEntityActivity extends BaseActivity {


    public static final String EXIST = "exist";
    private ActivityOrderBinding binding;
    private MyPagerAdapter mAdapter;
    /**
     * Index of the tab to show first, defaulting to 0; it has to fall within the five tabs.
     */
    private int index;
    private Context mContext;

    /**
     * Page titles are read by position, so this array must stay the same length and order as
     * mFragments.
     */
    private final String[] mTitles = {
            "全部", "待发货", "已发货", "已入库", "售后"
    };
    private ArrayList<Fragment> mFragments=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        View backView = findViewById(R.id.back);
        index = getIntent().getIntExtra("key_index",0);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        SlidingTabLayout tabLayout_2 = (SlidingTabLayout)findViewById(R.id.tl_4);
        ViewPager viewPager = (ViewPager)findViewById(R.id.vp);
         // Plain title shown until getOrderCount returns an amount.
         binding.textView20.setText("购买记录");
        // Fragment order must match mTitles: the empty status string backs the first tab and each
        // later string backs the title at the same index.
        mFragments.add(OrderEntityFragment.getInstance(""));
        mFragments.add(OrderEntityFragment.getInstance("1"));
        mFragments.add(OrderEntityFragment.getInstance("5"));
        mFragments.add(OrderEntityFragment.getInstance("7"));

        mFragments.add(OrderEntityFragment.getInstance("8"));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        tabLayout_2.setViewPager(viewPager);
        tabLayout_2.setCurrentTab(index);
        // mContext has to be set before getOrderCount, because the observer uses it for its
        // constructor and for the network-error string.
        mContext = this;
        getOrderCount();

    }

    /**
     * Serves the pre-built fragments from mFragments instead of creating new ones per position.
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

    private void getOrderCount() {

        // The request runs on the IO scheduler and delivers its result on the main thread, so the
        // callbacks can update the title directly.
        RetrofitUtil.getInstance().initRetrofit().getEntityOrderCount().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EntityCountData>(mContext, true) {
                    @Override
                    protected void onSuccess(BaseResult<EntityCountData> result) throws Exception {
                        // On a success code with a non-null sum, the title becomes "购买记录(" plus
                        // the amount formatted by StringUtils.onlyTwo plus "元)"; a null sum leaves
                        // the plain title.
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            if(result.getData().getOrderSumPrice()!=null){
                                String priceStr = StringUtils.onlyTwo(result.getData().getOrderSumPrice().toString())+"元";
                                binding.textView20.setText("购买记录("+priceStr+")");
                            }
                        } else {
                            // A non-success code shows the server's message.
                            ToastUtil.show(result.getMsg());//请求不成功
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Only network errors produce a toast; any other failure leaves the screen
                        // unchanged and silent.
                        if (isNetWorkError) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));//网络错误
                        }
                    }
                });
    }

}
