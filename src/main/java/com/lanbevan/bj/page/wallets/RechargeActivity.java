/*
 * Lets the user pick or type an amount to top up the account balance, then starts an order for it.
 * Nine preset tiles and a free-text amount field stay in sync. Tapping a tile writes its tagged
 * amount into the field, and every edit of the field re-highlights the tile that matches
 * numerically and enables the confirm button only while the field is non-empty. Confirming sends
 * the field's text to WithdrawPresenter.RechargeInfo, whose reply arrives in updateData and opens
 * OrderPayActivity with the new order's identifiers. On creation the presenter also fetches
 * account info, and updateWithdrawData stores and shows the returned balance.
 */
package com.lanbevan.bj.page.wallets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.dailog.LoadingDialog;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.task.PayPageList;
import com.lanbevan.bj.data.user.MonthConsumeData;
import com.lanbevan.bj.data.user.TodayDealData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.data.user.UserWalletData;
import com.lanbevan.bj.data.user.WithdrawData;
import com.lanbevan.bj.data.user.WithdrawMsg;
import com.lanbevan.bj.databinding.ActivityRechargeBinding;
import com.lanbevan.bj.page.shop.OrderPayActivity;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.Utils;

import java.util.List;

//充值
public class RechargeActivity extends BaseActivity implements WithdrawContract.View {
    private ActivityRechargeBinding binding;
    /**
     * Preset amount tiles. Each tile's tag holds its amount as a two-decimal string, set in
     * onCreate, and both setTag and the tile click listener read that tag instead of the displayed
     * text.
     */
    private TextView yuan10, yuan20, yuan50, yuan100, yuan200, yuan500, yuan1000, yuan2000, yuan5000;
    private Button buttonOk;
    /**
     * Holds the last amount that was tapped or that parsed as a number, and is overwritten from
     * the field's text on submit.
     */
    private String price = "";//赋值给下面进行网络请求
    private EditText editPrice;
    private WithdrawPresenter mPresenter;
    private String outTradeNo;
    public boolean isPay = false;
    LoadingDialog dialog;

    /**
     * Resets all nine tiles to the unselected text colour and pink background, then highlights the
     * tile whose tag equals price. It records price only when the text parses as a number. Empty
     * or non-numeric text returns early and leaves the previous value of the field unchanged.
     */
    private void setTag(String price) {
        yuan10.setTextColor(Color.argb(0xff, 0xfa, 0x64, 0x00));
        yuan20.setTextColor(Color.argb(0xff, 0xfa, 0x64, 0x00));
        yuan50.setTextColor(Color.argb(0xff, 0xfa, 0x64, 0x00));
        yuan100.setTextColor(Color.argb(0xff, 0xfa, 0x64, 0x00));
        yuan200.setTextColor(Color.argb(0xff, 0xfa, 0x64, 0x00));
        yuan500.setTextColor(Color.argb(0xff, 0xfa, 0x64, 0x00));
        yuan1000.setTextColor(Color.argb(0xff, 0xfa, 0x64, 0x00));
        yuan2000.setTextColor(Color.argb(0xff, 0xfa, 0x64, 0x00));
        yuan5000.setTextColor(Color.argb(0xff, 0xfa, 0x64, 0x00));

        yuan10.setBackgroundResource(R.drawable.shape_pink_5);
        yuan20.setBackgroundResource(R.drawable.shape_pink_5);
        yuan50.setBackgroundResource(R.drawable.shape_pink_5);
        yuan100.setBackgroundResource(R.drawable.shape_pink_5);

        yuan200.setBackgroundResource(R.drawable.shape_pink_5);
        yuan500.setBackgroundResource(R.drawable.shape_pink_5);
        yuan1000.setBackgroundResource(R.drawable.shape_pink_5);
        yuan2000.setBackgroundResource(R.drawable.shape_pink_5);
        yuan5000.setBackgroundResource(R.drawable.shape_pink_5);

        if (price.isEmpty()) {
            return;
        }

        // Compares as numbers, not strings, so typed "50" or "50.0" still matches the tile tagged
        // "50.00". Tags are all different, so at most one tile is highlighted and the order of the
        // branches does not matter. Text that does not parse as a number leaves every tile
        // unselected.
        try {
            Float.valueOf(price);
        } catch (NumberFormatException e) {
            return;
        }
        if (Float.valueOf(yuan10.getTag().toString()).equals(Float.valueOf(price))) {
            yuan10.setTextColor(Color.argb(0xff, 0xfa, 0xff, 0xff));
            yuan10.setBackgroundResource(R.drawable.shape_orange_5);
        } else if (Float.valueOf(yuan20.getTag().toString()).equals(Float.valueOf(price))) {
            yuan20.setTextColor(Color.argb(0xff, 0xfa, 0xff, 0xff));
            yuan20.setBackgroundResource(R.drawable.shape_orange_5);
        } else if (Float.valueOf(yuan100.getTag().toString()).equals(Float.valueOf(price))) {
            yuan100.setTextColor(Color.argb(0xff, 0xfa, 0xff, 0xff));
            yuan100.setBackgroundResource(R.drawable.shape_orange_5);
        } else if (Float.valueOf(yuan50.getTag().toString()).equals(Float.valueOf(price))) {
            yuan50.setTextColor(Color.argb(0xff, 0xfa, 0xff, 0xff));
            yuan50.setBackgroundResource(R.drawable.shape_orange_5);
        } else if (Float.valueOf(yuan500.getTag().toString()).equals(Float.valueOf(price))) {
            yuan500.setTextColor(Color.argb(0xff, 0xfa, 0xff, 0xff));
            yuan500.setBackgroundResource(R.drawable.shape_orange_5);
        } else if (Float.valueOf(yuan200.getTag().toString()).equals(Float.valueOf(price))) {
            yuan200.setTextColor(Color.argb(0xff, 0xfa, 0xff, 0xff));
            yuan200.setBackgroundResource(R.drawable.shape_orange_5);
        } else if (Float.valueOf(yuan1000.getTag().toString()).equals(Float.valueOf(price))) {
            yuan1000.setTextColor(Color.argb(0xff, 0xfa, 0xff, 0xff));
            yuan1000.setBackgroundResource(R.drawable.shape_orange_5);
        } else if (Float.valueOf(yuan2000.getTag().toString()).equals(Float.valueOf(price))) {
            yuan2000.setTextColor(Color.argb(0xff, 0xfa, 0xff, 0xff));
            yuan2000.setBackgroundResource(R.drawable.shape_orange_5);
        } else if (Float.valueOf(yuan5000.getTag().toString()).equals(Float.valueOf(price))) {
            yuan5000.setTextColor(Color.argb(0xff, 0xfa, 0xff, 0xff));
            yuan5000.setBackgroundResource(R.drawable.shape_orange_5);
        }
        // Reached for any number, matching or not. For example, typing "75" stores "75" with no
        // tile highlighted.
        this.price = price;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRechargeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        View back = binding.back;
        yuan10 = binding.yuan10;
        // Tags are set before the watcher and click listener are attached, because both call
        // getTag().toString() on the tiles and would fail on a missing tag.
        yuan10.setTag("10.00");//提交时需要金钱为单元
        yuan20 = binding.yuan20;
        yuan20.setTag("20.00");//提交时需要金钱为单元
        yuan50 = binding.yuan50;
        yuan50.setTag("50.00");//提交时需要金钱为单元
        yuan100 = binding.yuan100;
        yuan100.setTag("100.00");//提交时需要金钱为单元
        yuan200 = binding.yuan200;
        yuan200.setTag("200.00");//提交时需要金钱为单元
        yuan500 = binding.yuan500;
        yuan500.setTag("500.00");//提交时需要金钱为单元
        yuan1000 = binding.yuan1000;
        yuan1000.setTag("1000.00");//提交时需要金钱为单元
        yuan2000 = binding.yuan2000;
        yuan2000.setTag("2000.00");//提交时需要金钱为单元
        yuan5000 = binding.yuan5000;
        yuan5000.setTag("5000.00");//提交时需要金钱为单元
        buttonOk = binding.btnOk;
        editPrice = binding.editPrice;
        dialog = new LoadingDialog(this);
        // Shared by all nine tiles. It styles the tapped tile itself, but the setText at its end
        // also fires the watcher, which runs setTag on the same text. Example: tapping the 50 tile
        // sets price and the field to "50.00", then the watcher re-highlights yuan50 and enables
        // the confirm button.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yuan10.setTextColor(Color.argb(0xff, 0xfa, 0x64, 0x00));
                yuan20.setTextColor(Color.argb(0xff, 0xfa, 0x64, 0x00));
                yuan50.setTextColor(Color.argb(0xff, 0xfa, 0x64, 0x00));
                yuan100.setTextColor(Color.argb(0xff, 0xfa, 0x64, 0x00));
                yuan500.setTextColor(Color.argb(0xff, 0xfa, 0x64, 0x00));
                yuan200.setTextColor(Color.argb(0xff, 0xfa, 0x64, 0x00));
                yuan1000.setTextColor(Color.argb(0xff, 0xfa, 0x64, 0x00));
                yuan5000.setTextColor(Color.argb(0xff, 0xfa, 0x64, 0x00));
                yuan2000.setTextColor(Color.argb(0xff, 0xfa, 0x64, 0x00));

                yuan10.setBackgroundResource(R.drawable.shape_pink_5);
                yuan20.setBackgroundResource(R.drawable.shape_pink_5);
                yuan50.setBackgroundResource(R.drawable.shape_pink_5);
                yuan100.setBackgroundResource(R.drawable.shape_pink_5);

                yuan500.setBackgroundResource(R.drawable.shape_pink_5);
                yuan200.setBackgroundResource(R.drawable.shape_pink_5);
                yuan1000.setBackgroundResource(R.drawable.shape_pink_5);
                yuan5000.setBackgroundResource(R.drawable.shape_pink_5);
                yuan2000.setBackgroundResource(R.drawable.shape_pink_5);


                // The cast holds because this listener is registered only on the tiles.
                TextView textView = (TextView) v;

                v.setBackgroundResource(R.drawable.shape_orange_5);

                textView.setTextColor(Color.argb(0xff, 0xfa, 0xff, 0xff));
                RechargeActivity.this.price = textView.getTag().toString();
                editPrice.setText(textView.getTag().toString());
            }
        };
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including the one made by a tile tap, so the highlight
                // follows the field's text whether it was typed or tapped.
                setTag(editPrice.getText().toString());
                if (editPrice.getText().toString().length() > 0) {
                    buttonOk.setEnabled(true);
                } else {
                    buttonOk.setEnabled(false);
                }
            }
        };
        editPrice.addTextChangedListener(watcher);

        yuan10.setOnClickListener(clickListener);
        yuan20.setOnClickListener(clickListener);
        yuan50.setOnClickListener(clickListener);
        yuan100.setOnClickListener(clickListener);
        yuan200.setOnClickListener(clickListener);
        yuan500.setOnClickListener(clickListener);
        yuan1000.setOnClickListener(clickListener);
        yuan2000.setOnClickListener(clickListener);
        yuan5000.setOnClickListener(clickListener);
        //我的账户余额
        binding.account.setText("￥" + UserData.getInst().account);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input shows a prompt to enter an amount and sends no request.
                if (TextUtils.isEmpty(editPrice.getText().toString())) {
                    Utils.getResponesError("请输入充值金额");
                    return;
                }
                // The field, not the selected tile, is the source of the submitted amount. A typed
                // "75" is sent as "75", and a tapped tile is sent as its tag, such as "50.00".
                price = editPrice.getText().toString();
                mPresenter.RechargeInfo(price);
            }
        });


        // Created after the listeners are set up; the confirm handler reads mPresenter only when
        // clicked, by which time it is assigned. getWithdrawInfo requests the account info that
        // comes back in updateWithdrawData.
        mPresenter = new WithdrawPresenter(this, this);
        mPresenter.getWithdrawInfo();
    }


    @Override
    protected boolean useEventBus() {
        // Returns true to opt this screen in to event delivery, which the onEvent override below
        // relies on.
        return true;
    }

    //充值后提醒订单页面进行确认
    @Override
    public void updateData(BaseResult<OrderData> data) {
        // Reply to RechargeInfo. The new order's trade number and id, plus the fixed type value
        // "cz", are passed as extras to OrderPayActivity.
        outTradeNo = data.getData().getOutTradeNo();
        Intent i = new Intent(getCurContext(), OrderPayActivity.class);
        i.putExtra("key_outTradeNo", data.getData().getOutTradeNo());// 支付
        i.putExtra("key_id", data.getData().getId());
        i.putExtra("key_type", "cz");
        startActivity(i);
    }

    /**
     * Callbacks of WithdrawContract.View that this screen does not use are left empty.
     */
    @Override
    public void updateResult(BaseResult<String> result) {

    }

    @Override
    public void updateList(BaseResult<PayPageList> result) {

    }

    @Override
    public void updateWithdrawData(BaseResult<WithdrawData> result) {
        // Replaces the cached balance with the server's value and persists the user object through
        // DataStore. It then redraws the balance label that onCreate first filled from the cached
        // value.
        UserData.getInst().account = result.getData().getAccount().toString();
        DataStore.saveUserOBJ(RechargeActivity.this);
        //更新
        binding.account.setText("￥" + UserData.getInst().account);
    }

    @Override
    public void updateWithdrawMsg(BaseResult<List<WithdrawMsg>> data) {

    }

    @Override
    public void updateWalletData(BaseResult<UserWalletData> data) {

    }

    @Override
    public void updateTodayDeal(BaseResult<TodayDealData> data) {

    }

    @Override
    public void updateMonthConsume(BaseResult<MonthConsumeData> data) {

    }

    @Override
    public void updateMessage(BaseResult<String> data) {

    }

    /**
     * Card errors are ignored on this screen.
     */
    @Override
    public void cardError(String error) {
    }

    @Override
    public void error(String error) {
        // Null or empty messages are dropped, so no blank error is shown.
        if (!TextUtils.isEmpty(error)) {
            Utils.getResponesError(error);
        }
    }

    @Override
    public Context getCurContext() {
        return RechargeActivity.this;
    }

    @Override
    public void goLogin() {
        // Both calls get the application object rather than this activity.
        DataStore.saveUser(LLApplication.mApp, null);// 清掉登录信息
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    protected void onEvent(Event event) {
        super.onEvent(event);
        // Every event first goes to super.onEvent. Code 10009 is the only one acted on here, and
        // it closes this screen.
        if (event.getCode() == 10009) {// 更新
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
