/*
 * Lets the user withdraw one of three fixed amounts from the shop account passed in by the income
 * screen. onCreate shows the card holder, the card number formatted by StringUtils.bankCard, and
 * the balance. Tapping an amount tile restyles the tiles, stores the amount and enables the submit
 * button. Submitting sends a ShopWithdrawData with that amount through addEntityWithDraw. On
 * success it shows the server data in a toast, posts event 10003 so the income screen also closes,
 * and finishes.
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

public class EntityWithdrawalActivity extends BaseActivity implements IncomeContract.View{
    ActivityMyshopWithdrawalBinding binding;
    private Context mContext;
    private IncomePresenter mPresenter;
    /**
     * The selected amount as a string: "100", "500" or "1000". Null until a tile is tapped.
     */
    private String number;
    private ShopWithdrawData withdrawData;
    private ShopAccountData shopAccountData;
    private String status;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyshopWithdrawalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext=this;
        // Must be non-null, because it is dereferenced straight away to fill the header fields.
        shopAccountData = (ShopAccountData) getIntent().getSerializableExtra("key_data");
        // status is read and stored here but not used anywhere else in this class.
        status = getIntent().getStringExtra("key_status");

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPresenter = new IncomePresenter(this,this);

        binding.tvUsername.setText(shopAccountData.getCardName());
        binding.tvCardId.setText(StringUtils.bankCard(shopAccountData.getCardId()));
        binding.tvAccount.setText("￥"+shopAccountData.getTotalAccount());

        binding.yuan100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckTextView(binding.yuan100);
                number = "100";
                // Enables submit once an amount is picked. Nothing here disables it again.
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
                // Builds a new request object on every tap, with only the amount set.
                withdrawData = new ShopWithdrawData();
                withdrawData.setAmount(number);
                mPresenter.addEntityWithDraw(withdrawData);
            }
        });
    }


    @Override
    public void goLogin() {
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }


    @Override
    public void error(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Utils.getResponesError(msg);
        }
    }

    @Override
    public void updateResult(BaseResult<String> result) {
        // The toast text is the server's data string. Code 10003 matches the check in
        // EntityIncomeActivity.onEvent, so both screens close.
        ToastUtil.show(result.getData());
        RxBusUtil.getDefault().post(new Event<String>(10003));
        finish();
    }



    /**
     * No list or account request is made from this screen, so these callbacks do nothing.
     */
    @Override
    public void updateListData(BaseResult<PageIncomeList> result) {

    }

    @Override
    public void updateDetail(BaseResult<ShopAccountData> result) {

    }

    @Override
    public Context getCurContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter = null;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Resets all three tiles to orange text on the pink shape, then gives the chosen tile the
     * orange shape with near-white text. This keeps exactly one tile highlighted.
     */
    private void setCheckTextView(TextView text){
        binding.yuan100.setTextColor(Color.argb(0xFF,0xFA,0x64,0));
        binding.yuan100.setBackgroundResource(R.drawable.shape_pink_5);

        binding.yuan500.setTextColor(Color.argb(0xFF,0xFA,0x64,0));
        binding.yuan500.setBackgroundResource(R.drawable.shape_pink_5);

        binding.yuan1000.setTextColor(Color.argb(0xFF,0xFA,0x64,0));
        binding.yuan1000.setBackgroundResource(R.drawable.shape_pink_5);

        text.setBackgroundResource(R.drawable.shape_orange_10);
        text.setTextColor(Color.argb(0xFF,0xFA,0xff,0xff));

    }
}
