/*
 * Lets the user add a bank card through an SMS-verified flow, with a BindPresenter making the
 * requests and the BindContract.View callbacks updating the screen. At start it asks for card
 * info, and updateCardData then shows either the bound card or an apply form filled with the
 * user's name and ID. The user picks a bank (returned from BindCardInfoActivity under request code
 * 100), enters a card number and phone, and asks for a code; updateApply stores the applyId and
 * starts a 60-second countdown. Submit needs real-name verification, that applyId and a typed code
 * before confirmCardPay, and updateConfirm closes the screen.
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
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.user.CardData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.data.user.WithdrawData;
import com.lanbevan.bj.databinding.ActivityBindcardAddBinding;
import com.lanbevan.bj.page.certifying.CertifyActivity;
import com.lanbevan.bj.utils.BankCardTextWatcher;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;

public class AddCardActivity extends BaseActivity implements BindContract.View, View.OnClickListener {
    private BindPresenter mPresenter;
    private ActivityBindcardAddBinding binding;
    private String price = "";
    private Context mContext;
    /**
     * Request object built up across callbacks: updateCardData fills in name and ID, the code
     * button adds phone and the card number without spaces, and then it is passed to applyCard.
     */
    private CardData cardData;
    private WithdrawData withdrawData;
    private boolean isHaveCard;
    private boolean isPay = false;
    /**
     * Empty until updateApply stores the server value; submit refuses to run while it is empty, so
     * a code must be requested first.
     */
    private String applyId = "";
    /**
     * Null until a bank is chosen in onActivityResult; the code button is blocked while it is
     * empty.
     */
    private String bankName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBindcardAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;
        initView();
        initData();
    }


    private void initView() {
        // Comes from the "is_pay" intent extra, default false; here it only toggles the tip text.
        isPay = getIntent().getBooleanExtra("is_pay", false);
        binding.tvTip.setVisibility(isPay ? View.VISIBLE : View.GONE);

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnCode.setOnClickListener(this);
        binding.submit.setOnClickListener(this);
        binding.tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BindCardInfoActivity.class);
                // Request code 100 must match the check in onActivityResult, which reads the
                // chosen bank from the "result" extra.
                startActivityForResult(intent, 100);
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.withdrawContentDialog(mContext, "确定解绑银行卡？", new DialogUtil.onCallBack() {
                    @Override
                    public void Confirm() {
                        // Unbinding is requested only after the user confirms in the dialog;
                        // Cancel does nothing.
                        mPresenter.cancelCard();
                    }
                    @Override
                    public void Cancel() {
                    }
                });
            }
        });
        BankCardTextWatcher.bind(binding.etCard);
    }

    private void initData() {
        cardData = new CardData();
        // mPresenter must exist before getCardInfo, and every click handler also assumes it is
        // set.
        mPresenter = new BindPresenter(this, this);
        mPresenter.getCardInfo();
    }


    /**
     * Seconds left on the resend countdown; updateApply sets it to 60 and timeCode counts it down.
     */
    private int timeCount = 0;

    /**
     * Each call posts one runnable on the main looper one second later, which decrements and calls
     * timeCode again. Starting from 60 the button reads 59s down to 1s; on the tick that finds 1,
     * the value resets to 0, the button is re-enabled and its label restored, about 60 seconds
     * after the start.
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
        // Both layouts are hidden first so exactly one ends up visible: the masked card number
        // when isFastPay is true, otherwise the apply form, whose name and ID are also copied into
        // cardData for the later applyCard request.
        binding.layoutApply.setVisibility(View.GONE);
        binding.layoutCard.setVisibility(View.GONE);

        if (withdrawData.isFastPay()) {
            isHaveCard= true;
            binding.layoutCard.setVisibility(View.VISIBLE);
            binding.cardId.setText(StringUtils.bankCard(withdrawData.getCardId()));

        } else {
            isHaveCard= false;
            binding.layoutApply.setVisibility(View.VISIBLE);

            binding.tvName.setText("姓    名： " + withdrawData.getCardName());
            binding.tvIdentity.setText("身份证： " + withdrawData.getCertId());
            cardData.setCertId(model.getData().getCertId());
            cardData.setCardName(model.getData().getCardName());

        }

    }



    @Override
    public void updateWithdrawIdentityData(BaseResult<CardData> model) {

    }

    @Override
    public void updateApply(BaseResult<String> model) {
        applyId = model.getData();
        // 服务端返回该值表示银行卡已恢复绑定，无需验证码
        if(applyId.equals("zyrw001")){
            DialogUtil.customOkDialog(mContext, "银行卡已恢复绑定。", new DialogUtil.onCallBack() {
                @Override
                public void Confirm() {
                    setResult(RESULT_OK);
                    finish();
                }
                @Override
                public void Cancel() {

                }
            });
        }else {
            // The code button stays disabled for the countdown, and submit is enabled now that an
            // applyId exists.
            binding.btnCode.setEnabled(false);
            timeCount = 60;
            timeCode();
            ToastUtil.show("已发送短信到银行卡预留手机");
            binding.submit.setEnabled(true);
        }


    }

    @Override
    public void updateResult(BaseResult<String> model) {
        // Empty replies are ignored; otherwise the message is shown and card info is fetched again
        // so the layouts reflect the new state.
        if (!TextUtils.isEmpty(model.getData())) {
            ToastUtil.show(model.getData());
            mPresenter.getCardInfo();
        }
    }

    @Override
    public void updateConfirm(BaseResult<String> model) {

        if (!TextUtils.isEmpty(model.getData()))
            ToastUtil.show(model.getData());
        // The screen closes whether or not the reply carried a message.
        finish();
    }

    @Override
    public void updateData(BaseResult<OrderData> model) {

    }

    @Override
    public void goLogin() {
        // The stored user is replaced with null before UtilsMag.outExit is called with the
        // application object.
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
        // Appends a hint to the server message; confirming opens BindCardInfoActivity with
        // startActivity, so no bank choice comes back to onActivityResult from there.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_code:
                // Checks run in order: a bank must be chosen, then card and phone must both be
                // non-empty, each failure showing a toast and sending nothing.
                if(TextUtils.isEmpty(bankName)){
                    ToastUtil.show("请选择银行名称");
                    return;
                }
                    if (!TextUtils.isEmpty(binding.etCard.getText().toString())
                            &&!TextUtils.isEmpty(binding.etPhone.getText().toString())) {
                        // Spaces are stripped, so "1234 5678 9012" is sent as "123456789012"; the
                        // phone is sent exactly as typed.
                        String cardId = binding.etCard.getText().toString().replace(" ","");
                        cardData.setPhone(binding.etPhone.getText().toString());
                        cardData.setCardId(cardId);
                        mPresenter.applyCard(cardData);
                    } else {
                        ToastUtil.show("请输入银行卡和手机号");
                    }

                break;
            case R.id.submit:

                // Real-name check: an empty or "0" isFlag on the current user blocks binding and
                // offers a jump to CertifyActivity.
                if (TextUtils.isEmpty(UserData.getInst().appUser.isFlag)
                        ||UserData.getInst().appUser.isFlag.equals("0")) {
                    DialogUtil.renzhengNewDialog(this,"请先实名认证，再绑定银行卡！","去认证", new DialogUtil.onCallBack() {
                        @Override
                        public void Confirm() {
                            Intent intent = new Intent(getCurContext(), CertifyActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void Cancel() {

                        }
                    });

                    return;
                }

                if (TextUtils.isEmpty(applyId)) {
                    ToastUtil.show("请先发送验证码");
                    return;
                }
                if (TextUtils.isEmpty(binding.editCode.getText().toString())) {
                    ToastUtil.show("请输入验证码");
                    return;
                }
                // The typed code goes together with the applyId from updateApply; the reply
                // arrives in updateConfirm.
                mPresenter.confirmCardPay(binding.editCode.getText().toString(), applyId);
                break;
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 100 that carries data updates bankName; a cancelled
        // pick keeps the previous choice.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            bankName = data.getStringExtra("result");
            binding.tvSelect.setText(bankName);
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
