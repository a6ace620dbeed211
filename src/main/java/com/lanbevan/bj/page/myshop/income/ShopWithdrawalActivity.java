/*
 * Lets the shop owner pick a fixed withdrawal amount of 100, 500 or 1000 and submit it. The
 * account summary arrives from ShopIncomeActivity as a Serializable intent extra and fills the
 * name, masked card number and balance labels. Choosing an amount stores it as a string in number,
 * highlights that option through setCheckTextView and enables the submit button. Submitting builds
 * a ShopWithdrawData carrying that amount and hands it to IncomePresenter. On success,
 * updateResult shows the server message, posts event 10003 so ShopIncomeActivity closes too, and
 * finishes this screen.
 */
package com.lanbevan.bj.page.myshop.income;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.shop.PageIncomeList;
import com.lanbevan.bj.data.shop.ShopAccountData;
import com.lanbevan.bj.data.shop.ShopWithdrawData;
import com.lanbevan.bj.databinding.ActivityMyshopWithdrawalBinding;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.RxBusUtil;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;

public class ShopWithdrawalActivity extends BaseActivity implements IncomeContract.View {

    ActivityMyshopWithdrawalBinding binding;
    private IncomePresenter mPresenter;
    /**
     * Amount from the last tapped option, held as a string; null until an option is tapped.
     */
    private String number;
    private Context mContext;

    private ShopWithdrawData withdrawData;
    private String status;
    private ShopAccountData shopAccountData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyshopWithdrawalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;

        // Used below without a null check, so this screen needs key_data in its intent.
        shopAccountData = (ShopAccountData) getIntent().getSerializableExtra("key_data");
        status = getIntent().getStringExtra("key_status");
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mPresenter = new IncomePresenter(this, this);

        binding.tvUsername.setText(shopAccountData.getCardName());
        binding.tvCardId.setText(StringUtils.bankCard(shopAccountData.getCardId()));
        binding.tvAccount.setText("￥" + shopAccountData.getTotalAccount());

        binding.yuan100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckTextView(binding.yuan100);
                number = "100";
                // Each amount option enables submit at the same moment it sets number.
                binding.tixianBtn.setEnabled(true);
            }
        });
        binding.yuan500.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckTextView(binding.yuan500);
                number = "500";
                binding.tixianBtn.setEnabled(true);
            }
        });
        binding.yuan1000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckTextView(binding.yuan1000);
                number = "1000";
                binding.tixianBtn.setEnabled(true);
            }
        });

        binding.tixianBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new ShopWithdrawData is built on each click with only the amount set; the
                // presenter serializes it to JSON.
                withdrawData = new ShopWithdrawData();
                withdrawData.setAccount(number);
                mPresenter.addWithDrawAccount(withdrawData);
            }
        });

    }

    @Override
    public void goLogin() {
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String error) {
        if (!TextUtils.isEmpty(error)) {
            Utils.getResponesError(error);
        }
    }

    @Override
    public void updateListData(BaseResult<PageIncomeList> result) {

    }

    @Override
    public void updateDetail(BaseResult<ShopAccountData> result) {

    }

    @Override
    public void updateResult(BaseResult<String> result) {
        ToastUtil.show(result.getData());
        // tells ShopIncomeActivity to close
        RxBusUtil.getDefault().post(new Event<>(10003));
        finish();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter = null;

    }

    /**
     * Resets all three options to orange text on the pink background. Then it gives the chosen one
     * the orange background with near-white text, so only one option looks selected.
     */
    private void setCheckTextView(TextView textView) {

        binding.yuan100.setTextColor(Color.argb(255, 250, 100, 0));
        binding.yuan100.setBackgroundResource(R.drawable.shape_pink_5);
        binding.yuan500.setTextColor(Color.argb(255, 250, 100, 0));
        binding.yuan500.setBackgroundResource(R.drawable.shape_pink_5);
        binding.yuan1000.setTextColor(Color.argb(255, 250, 100, 0));
        binding.yuan1000.setBackgroundResource(R.drawable.shape_pink_5);
        textView.setBackgroundResource(R.drawable.shape_orange_10);
        textView.setTextColor(Color.argb(255, 250, 255, 255));

    }

    @Override
    public Context getCurContext() {
        return this;
    }
}
