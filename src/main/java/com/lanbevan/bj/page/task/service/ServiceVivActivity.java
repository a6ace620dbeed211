/*
 * Shows one screen with two tabs, an add form and a list, by swapping fragments in a single
 * container. The starting tab comes from the key_type extra. Taps on the two tab labels, and bus
 * events with code 10011, switch tabs, while codes 10009 and 10013 close the screen. On create it
 * also fetches task counts from the server, stores them in the UserData singleton, posts an event
 * with code 10004 and refreshes a count badge.
 */
package com.lanbevan.bj.page.task.service;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.task.TaskNumberData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.databinding.ActivityServiceVivBinding;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.RxBusUtil;
import com.lanbevan.bj.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ServiceVivActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvList,tvAdd;
    private ActivityServiceVivBinding binding;
    private Context mContext;
    /**
     * The fragment chosen by the latest switch, replaced by a new instance on every tab change.
     */
    private Fragment fragment;
    /**
     * The fragment currently shown, which switchFragment hides on the next switch; null until the
     * first switch.
     */
    private Fragment cacheFragment;

    // 0：设置  1:列表
    private int type = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityServiceVivBinding.inflate(getLayoutInflater());
        // A missing extra yields 0, so the add tab opens by default; type must be set before
        // setCheckTextView colors the tabs.
        type = getIntent().getIntExtra("key_type",0);
        setContentView(binding.getRoot());
        mContext = this;
        tvList = binding.tvList;
        tvAdd = binding.tvAdd;
        binding.tvList.setOnClickListener(this);
        binding.tvAdd.setOnClickListener(this);
        binding.back.setOnClickListener(this);
        // Needs mContext and tvAdd assigned above, since it reads colors through mContext and
        // paints tvAdd.
        setCheckTextView();
        // Shows the count already cached in UserData at once; setNumber calls updateCount again
        // once fresh numbers arrive.
        updateCount();
        removeRestoredFragments(savedInstanceState);
        // type 1 builds a new list fragment; any other value takes the add fragment from
        // ServiceAddFragment.getInstance().
        fragment = type == 1 ? new ServiceListFragment() : ServiceAddFragment.getInstance();
        // cacheFragment is still null here, so the first fragment is only added and nothing is
        // hidden.
        switchFragment(cacheFragment,fragment);
        setNumber();
    }


    /**
     * Requests the task counts and copies six of them into UserData, then posts event 10004 and
     * redraws the badge from the stored value.
     */
    private void setNumber(){
        RetrofitUtil.getInstance().
                initRetrofit()
                .getTaskNumberData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TaskNumberData>(mContext,false) {
                    @Override
                    protected void onSuccess(BaseResult<TaskNumberData> baseResult) throws Exception {
                        // Any non-success code is ignored, leaving UserData and the badge
                        // unchanged.
                        if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            TaskNumberData data = baseResult.getData();
                            UserData.getInst().setTotalNumber(data.getTotal());
                            UserData.getInst().setRejectCount(data.getRejectCount());
                            UserData.getInst().setSpeTaskCount(data.getSpeTaskCount());
                            UserData.getInst().setSystemNumber(data.getSystemTaskCount());
                            UserData.getInst().setNewVxvPostSaleNum(data.getNewVxvPostSaleNum());
                            UserData.getInst().setMyWaitNumber(data.getWaitAuditCount());
                            RxBusUtil.getDefault().post(new Event<>(10004));
                            updateCount();

                        }
                    }
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Only network errors raise a toast; other failures pass without notice.
                        if( isNetWorkError)  {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_add) {
            // Tapping the tab that is already active does nothing, so the shown fragment is not
            // rebuilt.
            if (type != 0) {
                type = 0;
                setCheckTextView();
                this.fragment = new ServiceAddFragment();
                setCheckTextView();
                switchFragment(cacheFragment,this.fragment);
            }
        } else if (id == R.id.tv_list) {
            if (type != 1) {
                type = 1;
                setCheckTextView();
                this.fragment = new ServiceListFragment();
                switchFragment(cacheFragment,this.fragment);
            }
        } else if (id == R.id.back) {
            finish();
        }
    }

    /**
     * Hides the previous fragment and adds or shows the new one in fragment_content, in one
     * transaction. Example: starting on the add tab, cacheFragment is the add fragment; tapping
     * the list tab passes it as lastFragment with a new list fragment, so the add fragment is
     * hidden and the list fragment added. Hidden fragments are not removed and stay in the
     * fragment manager.
     */
    private void switchFragment(Fragment lastFragment, Fragment currentFragment) {
        // Passing the same instance twice does nothing, so a fragment is never hidden and shown in
        // one call.
        if (lastFragment != currentFragment) {
            // Recorded before committing so the next call hides this fragment.
            cacheFragment = currentFragment;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!currentFragment.isAdded()) {
                if (lastFragment != null) {
                    transaction.hide(lastFragment);
                }
                transaction.add(R.id.fragment_content, currentFragment).commit();
            } else {
                if (lastFragment != null) {
                    transaction.hide(lastFragment);
                }
                transaction.show(currentFragment).commit();
            }
        }
    }
    /**
     * Paints the chosen tab with bg_main and the other with text_666: type 1 marks layoutList, any
     * other value marks tvAdd.
     */
    private void setCheckTextView() {
        if (type == 1) {
            binding.layoutList.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
            tvAdd.setBackgroundColor(mContext.getResources().getColor(R.color.text_666));
        } else {
            binding.layoutList.setBackgroundColor(mContext.getResources().getColor(R.color.text_666));
            tvAdd.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onEvent(Event event) {
        super.onEvent(event);
        int code = event.getCode();
        switch (code) {
            case 10009:
            case 10013:
                finish();
                break;
            // Toggles the tab: from the add tab (0) it moves to the list tab (1), and from any
            // other value back to the add tab, building a new fragment each time.
            case 10011:
                if (type == 0) {
                    type = 1;
                    setCheckTextView();
                    this.fragment = new ServiceListFragment();
                    switchFragment(cacheFragment,this.fragment);
                } else {
                    type = 0;
                    setCheckTextView();
                    this.fragment = new ServiceAddFragment();
                    switchFragment(cacheFragment,this.fragment);
                }
                break;

        }
    }


    /**
     * Reads the count from UserData, not from the network: for example 3 shows the badge with text
     * "3", while 0 or a negative value hides it with GONE.
     */
    public void updateCount() {
        if (UserData.getInst().getNewVxvPostSaleNum() > 0) {
            binding.tvServiceNumber.setVisibility(View.VISIBLE);
            binding.tvServiceNumber.setText(UserData.getInst().getNewVxvPostSaleNum() + "");
        } else {
            binding.tvServiceNumber.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
