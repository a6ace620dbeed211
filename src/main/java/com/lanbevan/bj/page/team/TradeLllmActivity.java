/*
 * Hosts the trading screen: two list fragments share one container and are swapped by hiding and
 * showing them, while a third tab opens a publish dialog instead of a list. The presenter fetches
 * sale parameters on every resume, and updateData stores them for the dialog. Confirming the
 * dialog sends a publish request, and its success callback toasts, refreshes both fragments and
 * fetches the parameters again. cacheFragment tracks the visible fragment, and selectTabView
 * tracks the list tab to highlight again once the dialog closes.
 */
package com.lanbevan.bj.page.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.dailog.PublishTransferLllmDialog;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.user.SaleLllmData;
import com.lanbevan.bj.databinding.ActivityTradeLllmListBinding;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.RxBusUtil;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;

public class TradeLllmActivity extends BaseActivity implements TradeLllmContract.View {

    /**
     * Only ever the market or the mine tab, never the transfer tab, so closing the dialog restores
     * the highlight of the list tab.
     */
    private View selectTabView;
    private TradeLllmPresenter mPresenter;
    private ActivityTradeLllmListBinding binding;
    private TradeLllmMarketFragment marketFragment;
    private MyTradeLllmFragment myFragment;

    private Context mContext;
    /**
     * The fragment currently shown in fragment_content. switchFragment sets it, and the tab clicks
     * compare against it to skip a switch to the fragment already on screen.
     */
    private Fragment cacheFragment;
    /**
     * Null until the first getSaleLllmParam response reaches updateData, and null again if a
     * response carries no data.
     */
    private SaleLllmData saleLllmParam;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTradeLllmListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts an event with code 10013 on the default RxBusUtil bus before closing, so
                // subscribers get it while this screen still exists.
                RxBusUtil.getDefault().post(new Event<>(10013));
                finish();
            }
        });
        binding.desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inten = new Intent(getCurContext(), HelpDescActivity.class);
                // Passes the string resource id, not the text itself, under key_desc_id.
                inten.putExtra("key_desc_id", R.string.lllm_rule_desc);
                inten.putExtra("key_title", "规则说明");
                startActivity(inten);
            }
        });
        binding.tvTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built from the sale parameters, so until they arrive a tap does
                // nothing and the highlight stays unchanged.
                if (saleLllmParam == null) {
                    return;
                }
                // The transfer tab is highlighted only while the dialog is open, and both dialog
                // callbacks hand the highlight back to selectTabView.
                enableTabView(binding.tvTransfer);
                new PublishTransferLllmDialog(mContext, saleLllmParam, new PublishTransferLllmDialog.OnCloseListener() {
                    @Override
                    public void onConfirmClick(String value, String count) {
                        // new BigDecimal and Integer.parseInt throw NumberFormatException on text
                        // that is not a number.
                        BigDecimal price = new BigDecimal(value);
                        int number = Integer.parseInt(count);
                        // A successful publish comes back through updateResultData below.
                        mPresenter.publishSellLllm(price, number);
                        enableTabView(selectTabView);
                    }

                    @Override
                    public void onCancelClick() {
                        enableTabView(selectTabView);
                    }
                }).show();
            }
        });

        binding.tvMarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enableTabView(binding.tvMarket);
                selectTabView = binding.tvMarket;
                // A tap on the tab already shown only recolours it, without a reload or a fragment
                // transaction.
                if (cacheFragment != marketFragment) {
                    marketFragment.onRefresh();
                    switchFragment(cacheFragment, marketFragment);
                }
            }
        });
        binding.tvMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enableTabView(binding.tvMy);
                selectTabView = binding.tvMy;
                if (cacheFragment != myFragment) {
                    myFragment.onRefresh();
                    switchFragment(cacheFragment, myFragment);
                }
            }
        });
        // Matches the fragment left visible by the two switchFragment calls below.
        selectTabView = binding.tvMarket;

        removeRestoredFragments(savedInstanceState);
        marketFragment = new TradeLllmMarketFragment();
        myFragment = new MyTradeLllmFragment();
        // Adds myFragment while cacheFragment is still null, so nothing is hidden. The next call
        // then hides it and adds marketFragment, so both end up added and the market list is
        // visible. Later tab switches take the show/hide branch.
        switchFragment(cacheFragment, myFragment);
        switchFragment(cacheFragment, marketFragment);

        // Created last, and onResume, which runs after onCreate, is its first user.
        mPresenter = new TradeLllmPresenter(this, this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the dialog is built from freshly fetched parameters.
        mPresenter.getSaleLllmParam();
    }

    /**
     * Reloads both lists and the sale parameters after a successful publish.
     */
    public void onRefresh() {
        marketFragment.onRefresh();
        myFragment.onRefresh();
        mPresenter.getSaleLllmParam();
    }

    /**
     * Resets all three tabs to text_666 before painting v, so only one tab is highlighted at a
     * time.
     */
    private void enableTabView(View v) {
        binding.tvTransfer.setBackgroundColor(getColor(R.color.text_666));
        binding.tvMarket.setBackgroundColor(getColor(R.color.text_666));
        binding.tvMy.setBackgroundColor(getColor(R.color.text_666));
        v.setBackgroundColor(getColor(R.color.bg_main));
    }

    // 切换显示界面（隐藏当前界面，显示目标界面）
    private void switchFragment(Fragment from, Fragment to) {
        // When from and to are the same fragment, nothing is done and cacheFragment keeps its
        // value.
        if (from != to) {
            cacheFragment = to;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                if (from != null) {
                    transaction.hide(from); // 隐藏当前的fragment
                }
                transaction.add(R.id.fragment_content, to).commit(); // 添加目标fragment
            } else {
                if (from != null) {
                    transaction.hide(from); // 隐藏当前的fragment
                }
                transaction.show(to).commit(); // 显示下一个
            }
        }
    }

    @Override
    public void updateResultData(BaseResult<String> resultData) {
        ToastUtil.show("发布成功");
        onRefresh();
    }

    @Override
    public void updateResultData1(BaseResult<String> resultData) {

    }

    @Override
    public void updateData(BaseResult<SaleLllmData> resultData) {
        // Stored even when null, which makes the transfer tab ignore taps again.
        saleLllmParam = resultData.getData();
    }

    @Override
    public void updateList(BaseResult<ArrayList<SaleLllmData>> resultData) {

    }

    @Override
    public void updateMyList(BaseResult<ArrayList<SaleLllmData>> resultData) {

    }

    @Override
    public void updateOrderData(BaseResult<OrderData> resultData) {

    }

    @Override
    public void goLogin() {
        // Saves a null user, then passes the application context to UtilsMag.outExit.
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String error) {
        // A null or empty message is dropped silently.
        if (!TextUtils.isEmpty(error)) {
            Utils.getResponesError(error);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter = null;
    }

    @Override
    public Context getCurContext() {
        return this;
    }
}
