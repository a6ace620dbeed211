/*
 * Shows the user's bound bank card and lets them bind, unbind or confirm it, with a BindPresenter
 * making the requests and BindContract.View callbacks updating the screen. Startup calls
 * getCardInfo, and updateCardData switches between an empty "bind card" state and a bound state
 * showing the masked number, phone, code form and unbind link. In the empty state a tap on the
 * card row fetches identity data and opens a CardDialog whose result is sent to addCard.
 * Confirming needs a bound card, an applyId from updateApply and a typed code.
 */
package com.lanbevan.bj.page.user.bindcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.dailog.CardDialog;
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.user.CardData;
import com.lanbevan.bj.data.user.WithdrawData;
import com.lanbevan.bj.databinding.ActivityBindcardBinding;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;

public class BindCardActivity extends BaseActivity implements BindContract.View, View.OnClickListener {
    private BindPresenter mPresenter;
    private ActivityBindcardBinding binding;
    private String price = "";
    private Context mContext;
    private CardDialog cardDialog;
    private WithdrawData withdrawData;
    /**
     * Set only by updateCardData, from whether the card id is empty; it gates the card-row tap and
     * submit.
     */
    private boolean isHaveCard;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBindcardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;
        initView();
        initData();
    }


    private void initView() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();}
        });
        binding.btnCode.setOnClickListener(this);
        binding.submit.setOnClickListener(this);
        binding.tvCard.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // A tap starts the add flow only when no card is bound; with a card it does
                // nothing.
                if(!isHaveCard){
                    mPresenter.getWithdrawIdentityInfo();}}});
        binding.tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(mContext, BindCardInfoActivity.class);
                startActivity(intent);
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // 解绑弹框
                DialogUtil.withdrawContentDialog(mContext, "确定解绑银行卡？", new DialogUtil.onCallBack() {
                    @Override
                    public void Confirm() {
                        // Unbinding is requested only after the user confirms in the dialog.
                        mPresenter.cancelCard();
                    }

                    @Override
                    public void Cancel() {

                    }
                });
            }
        });
    }


    private void initData() {
        mPresenter = new BindPresenter(this, this);
        // The initial load; its reply drives the layout through updateCardData.
        mPresenter.getCardInfo();
    }

    private int timeCount = 0;

    /**
     * Same countdown as in AddCardActivity: each tick is posted one second later on the main
     * looper, 60 shows 59s down to 1s, and the tick that finds 1 resets to 0 and re-enables the
     * button.
     */
    private void timeCode() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (timeCount > 1) {
                    timeCount--;
                    binding.btnCode.setText(timeCount + "s");
                    timeCode();
                } else {
                    timeCount = 0;
                    binding.btnCode.setEnabled(true);
                    binding.btnCode.setText("获取验证码");
                }
            }
        }, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void updateCardData(BaseResult<WithdrawData> model) {
        withdrawData = model.getData();
        // An empty card id means no card: submit is disabled and the code form and unbind link are
        // hidden. Otherwise StringUtils.bankCard formats the number for display and all of them
        // are shown.
        if(TextUtils.isEmpty(withdrawData.getCardId())) {
            binding.tvCard.setText("绑定银行卡");
            binding.tvPhone.setText("");
            isHaveCard=false;
            binding.layoutApply.setVisibility(View.GONE);
            binding.submit.setEnabled(false);
            binding.tvCancel.setVisibility(View.GONE);
        }else {
            binding.tvCard.setText(StringUtils.bankCard(withdrawData.getCardId()));
            binding.tvPhone.setText(withdrawData.getPhone());
            isHaveCard=true;
            binding.layoutApply.setVisibility(View.VISIBLE);
            binding.submit.setEnabled(true);
            binding.tvCancel.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void updateWithdrawIdentityData(BaseResult<CardData> model) {
        // No dialog opens when the data is null; the dialog starts with the server's name and ID,
        // and the CardData it hands back on click goes straight to addCard.
        if(model.getData()!=null){
            cardDialog = new CardDialog(this, model.getData().getCardName(), model.getData().getCertId(), new CardDialog.OnCloseListener() {
                @Override public void onClick(CardData model) {
                    mPresenter.addCard(model);
                }
            });
            cardDialog.show();
        }
    }

    @Override
    public void updateApply(BaseResult<String> model) {
        // Stores applyId for submit and locks the code button for a 60-second countdown.
        applyId = model.getData();
        binding.btnCode.setEnabled(false);
        timeCount = 60;
        timeCode();
    }

    @Override
    public void updateResult(BaseResult<String> model) {
        // A non-empty reply is shown and card info reloaded so the view switches between the bound
        // and unbound states.
        if (!TextUtils.isEmpty(model.getData())) {
            ToastUtil.show(model.getData());
            mPresenter.getCardInfo();
        }
    }

    @Override
    public void updateConfirm(BaseResult<String> model) {

        if (!TextUtils.isEmpty(model.getData()))
            ToastUtil.show(model.getData());
        // The screen closes after confirm whether or not a message came back.
        finish();
    }

    @Override
    public void updateData(BaseResult<OrderData> model) {

    }

    @Override
    public void goLogin() {
        DataStore.saveUser(LLApplication.mApp,null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String message) {
        if (!TextUtils.isEmpty(message)) {
            Utils.getResponesError(message);
        }
    }

    @Override public void CardError(String message) {
        // Appends a hint to the server message; confirming opens BindCardInfoActivity.
        message += "，请查看支持银行!";
        DialogUtil.customOkDialog(mContext, message, new DialogUtil.onCallBack() {
            @Override public void Confirm() {
                Intent intent = new Intent(mContext, BindCardInfoActivity.class);
                startActivity(intent);
            }
            @Override
            public void Cancel() {

            }
        });
    }
    /**
     * Empty until updateApply runs; submit will not confirm without it.
     */
    private String applyId="";
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_code:
                break;
            case R.id.submit:
                    // Checks run in order: bound card, applyId present, code entered; each failure
                    // shows a toast and sends nothing.
                    if (isHaveCard) {
                        if (TextUtils.isEmpty(applyId)) {
                            ToastUtil.show("请先发送验证码");
                            return;
                        }
                        if (TextUtils.isEmpty(binding.editCode.getText().toString())) {
                            ToastUtil.show("请输入验证码");
                            return;
                        }
                        mPresenter.confirmCardPay(binding.editCode.getText().toString(), applyId);
                    }else{
                        ToastUtil.show("请绑定银行卡");
                    }
                break;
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
