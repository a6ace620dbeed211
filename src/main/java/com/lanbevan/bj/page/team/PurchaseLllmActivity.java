/*
 * Runs the LLLM purchase screen. Two tab fragments, a market list and a personal list, share one
 * container and are swapped by hiding and showing, not replacing, so each keeps its views. The
 * activity has its own TradeLllmPresenter and fetches the sale parameters on every resume. It
 * keeps those parameters for the publish dialog and passes them on to the market fragment.
 * Publishing goes through the presenter, and a success reloads both fragments and the parameters.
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
import com.lanbevan.bj.dailog.PublishPurchaseLllmDialog;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.user.SaleLllmData;
import com.lanbevan.bj.databinding.ActivityPurchaseLllmListBinding;
import com.lanbevan.bj.page.shop.OrderPayActivity;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.RxBusUtil;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;

public class PurchaseLllmActivity extends BaseActivity implements TradeLllmContract.View{

    private ActivityPurchaseLllmListBinding binding;
    private PurchaseLllmMarketFragment fragment1;
    private MyPurchaseLllmFragment fragment2;
    private Fragment cacheFragment;
    private Context mContext;
    private TradeLllmPresenter mPresenter;
    /**
     * Set by updateData and null until the first getSaleLllmParam reply; the transfer tab ignores
     * taps until then.
     */
    private SaleLllmData saleLllmParam;
    /**
     * Holds the selected tab, market or mine. The transfer tab is highlighted only while its
     * dialog is open, and then the highlight returns to this view.
     */
    private View selectTabView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPurchaseLllmListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts an event with code 10013 on the shared RxBus before closing, so
                // subscribers elsewhere learn of the exit.
                RxBusUtil.getDefault().post(new Event<>(10013));
                finish();
            }
        });

        binding.desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getCurContext(), HelpDescActivity.class);
                intent.putExtra("key_desc_id", R.string.lllm_rule_desc);
                intent.putExtra("key_title", "规则说明");
                startActivity(intent);
            }
        });

        binding.tvTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(saleLllmParam == null)
                    return;
                enableTabView(binding.tvTransfer);
                PublishPurchaseLllmDialog dialog = new PublishPurchaseLllmDialog(mContext, saleLllmParam, new PublishPurchaseLllmDialog.OnCloseListener() {
                    @Override
                    public void onConfirmClick(String transferAmount, String LlQuantity) {
                        // Both strings come straight from the dialog, and one that isn't a valid
                        // number makes BigDecimal or parseInt throw before the presenter is
                        // called.
                        BigDecimal exchangeAmount = new BigDecimal(transferAmount);
                        int intLlQuantity = Integer.parseInt(LlQuantity);
                        mPresenter.publishBuyLllm(exchangeAmount, intLlQuantity);
                        enableTabView(selectTabView);
                    }

                    @Override
                    public void onCancelClick() {
                        enableTabView(selectTabView);
                    }
                });
                dialog.show();
            }
        });

        binding.tvMarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enableTabView(binding.tvMarket);

                selectTabView = binding.tvMarket;
                // The market is refreshed only when it isn't already shown, so repeated taps on
                // the active tab do nothing.
                if(cacheFragment != fragment1) {
                    fragment1.onRefresh();
                    switchFragment(cacheFragment, fragment1);
                }
            }
        });
        binding.tvMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enableTabView(binding.tvMy);

                selectTabView = binding.tvMy;
                if(cacheFragment != fragment2) {
                    fragment2.onRefresh();
                    switchFragment(cacheFragment, fragment2);
                }
            }
        });

        selectTabView = binding.tvMarket;
        removeRestoredFragments(savedInstanceState);
        fragment1 = new PurchaseLllmMarketFragment();
        fragment2 = new MyPurchaseLllmFragment();
        // Order matters here. cacheFragment starts null, so the first call adds fragment2 and
        // records it, and the second adds fragment1 while hiding fragment2. Both end up added, and
        // only the market is visible, which matches selectTabView.
        switchFragment(cacheFragment, fragment2);
        switchFragment(cacheFragment, fragment1);

        mPresenter = new TradeLllmPresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the parameters, and the market fragment's copy of them, are
        // reloaded each time the screen comes back.
        mPresenter.getSaleLllmParam();
    }

    public void onRefresh(){
        fragment1.onRefresh();
        fragment2.onRefresh();
        mPresenter.getSaleLllmParam();
    }

    /**
     * Greys all three tabs and then marks the given one, so one tab is highlighted after each
     * call.
     */
    private void enableTabView(View view) {
        binding.tvTransfer.setBackgroundColor(getColor(R.color.text_666));
        binding.tvMarket.setBackgroundColor(getColor(R.color.text_666));
        binding.tvMy.setBackgroundColor(getColor(R.color.text_666));
        view.setBackgroundColor(getColor(R.color.bg_main));
    }

    private void switchFragment(Fragment fragment, Fragment nextFragment) {
        // Passing the fragment already shown does nothing. Otherwise the current fragment, if any,
        // is hidden, and the next one is added on first use or simply shown after that; fragments
        // are never removed.
        if(fragment != nextFragment) {
            cacheFragment = nextFragment;
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();//每个事务只能提交一次
            if(!nextFragment.isAdded()){
                if(fragment != null){
                    ft.hide(fragment);
                }
                ft.add(R.id.fragment_content, nextFragment).commit();
            }else{
                if(fragment != null){
                    ft.hide(fragment);
                }
                ft.show(nextFragment).commit();
            }
        }
    }

    @Override
    public void updateResultData(BaseResult<String> result) {
        // A successful publish shows a toast and reloads everything through onRefresh.
        ToastUtil.show("发布成功");
        onRefresh();
    }

    @Override
    public void updateResultData1(BaseResult<String> result) {

    }

    @Override
    public void updateData(BaseResult<SaleLllmData> result) {
        // Keeps the parameters for the publish dialog and forwards the same result to the market
        // fragment, which stores its own copy for its transfer dialog.
        saleLllmParam = result.getData();
        fragment1.updateData(result);
    }

    @Override
    public void updateList(BaseResult<ArrayList<SaleLllmData>> result) {

    }

    @Override
    public void updateMyList(BaseResult<ArrayList<SaleLllmData>> result) {

    }

    @Override
    public void updateOrderData(BaseResult<OrderData> result) {
        // Opens payment with the order's trade number and id, tagged with the type "lllm".
        Intent intent = new Intent(mContext, OrderPayActivity.class);
        intent.putExtra("key_outTradeNo", result.getData().getOutTradeNo());
        intent.putExtra("key_id", result.getData().getId());
        intent.putExtra("key_type", "lllm");
        startActivity(intent);
    }

    @Override
    public void goLogin() {
        // Clears the stored user, then hands off to outExit with the application context.
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String message) {
        if(!TextUtils.isEmpty(message)) {
            Utils.getResponesError(message);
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
