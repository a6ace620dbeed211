/*
 * Runs the withdrawal screen: the user picks a preset amount or types one, and the screen checks
 * identity status and bank-card binding before showing a fee dialog and asking the presenter to
 * withdraw. A WithdrawPresenter sends requests, and results come back through the
 * WithdrawContract.View callbacks, which update the cached balance, card state and fee messages.
 * The six preset buttons and the amount field share the price field and stay in step through the
 * text watcher. Each onResume and several callbacks ask for the withdrawal info again, so the
 * balance and card state are refreshed after returning from the certification or card screens.
 */
package com.lanbevan.bj.page.wallets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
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
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.task.PayPageList;
import com.lanbevan.bj.data.user.MonthConsumeData;
import com.lanbevan.bj.data.user.TodayDealData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.data.user.UserWalletData;
import com.lanbevan.bj.data.user.WithdrawData;
import com.lanbevan.bj.data.user.WithdrawMsg;
import com.lanbevan.bj.databinding.ActivityWithdrawBinding;
import com.lanbevan.bj.page.certifying.CertifyActivity;
import com.lanbevan.bj.page.user.bindcard.AddCardActivity;
import com.lanbevan.bj.page.user.bindcard.BindCardInfoActivity;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.SpannableUtils;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;
import com.lanbevan.bj.view.HotLevelView;

import java.util.List;

public class WithdrawActivity extends BaseActivity implements WithdrawContract.View {


    /**
     * Amount used by the fee dialog and passed to withdrawCash; set by preset clicks, by setTag as
     * the user types, and again from the field when the withdraw button is pressed.
     */
    private String price = "";
    /**
     * Fee rule lines from the server; stays null until updateWithdrawMsg runs, and while it is
     * null or empty the withdraw button shows no dialog.
     */
    private List<WithdrawMsg> withdrawMsgList;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    // Resets all preset amount buttons and highlights the one matching the entered price
    private void setTag(String price) {
        yuan10.setTextColor(Color.argb(255, 250, 100, 0));
        yuan20.setTextColor(Color.argb(255, 250, 100, 0));
        yuan50.setTextColor(Color.argb(255, 250, 100, 0));
        yuan100.setTextColor(Color.argb(255, 250, 100, 0));
        yuan200.setTextColor(Color.argb(255, 250, 100, 0));
        yuan500.setTextColor(Color.argb(255, 250, 100, 0));
        yuan10.setBackgroundResource(R.drawable.shape_pink_5);
        yuan20.setBackgroundResource(R.drawable.shape_pink_5);
        yuan50.setBackgroundResource(R.drawable.shape_pink_5);
        yuan100.setBackgroundResource(R.drawable.shape_pink_5);
        yuan200.setBackgroundResource(R.drawable.shape_pink_5);
        yuan500.setBackgroundResource(R.drawable.shape_pink_5);
        if (price.isEmpty()) {
            return;
        }
        // Text that cannot be parsed as a float is still stored as price, but no preset is
        // highlighted.
        try {
            Float.valueOf(price);
        } catch (NumberFormatException e) {
            this.price = price;
            return;
        }
        // Compares as Float values, so "50", "50.0" and "50.00" all match the tag "50.00" and
        // highlight the 50 button, while "50.5" matches none. Every tag must parse as a number;
        // initView sets the tags before any listener is attached.
        if (Float.valueOf(yuan10.getTag().toString()).equals(Float.valueOf(price))) {
            yuan10.setTextColor(Color.argb(255, 250, 255, 255));
            yuan10.setBackgroundResource(R.drawable.shape_orange_5);
        } else if (Float.valueOf(yuan50.getTag().toString()).equals(Float.valueOf(price))) {
            yuan50.setTextColor(Color.argb(255, 250, 255, 255));
            yuan50.setBackgroundResource(R.drawable.shape_orange_5);
        } else if (Float.valueOf(yuan100.getTag().toString()).equals(Float.valueOf(price))) {
            yuan100.setTextColor(Color.argb(255, 250, 255, 255));
            yuan100.setBackgroundResource(R.drawable.shape_orange_5);
        } else if (Float.valueOf(yuan20.getTag().toString()).equals(Float.valueOf(price))) {
            yuan20.setTextColor(Color.argb(255, 250, 255, 255));
            yuan20.setBackgroundResource(R.drawable.shape_orange_5);
        } else if (Float.valueOf(yuan500.getTag().toString()).equals(Float.valueOf(price))) {
            yuan500.setTextColor(Color.argb(255, 250, 255, 255));
            yuan500.setBackgroundResource(R.drawable.shape_orange_5);
        } else if (Float.valueOf(yuan200.getTag().toString()).equals(Float.valueOf(price))) {
            yuan200.setTextColor(Color.argb(255, 250, 255, 255));
            yuan200.setBackgroundResource(R.drawable.shape_orange_5);
        }

        this.price = price;
    }

    private TextView yuan10;
    private TextView yuan20;
    private TextView yuan50;
    private TextView yuan100;
    private TextView yuan200;
    private TextView yuan500;
    private Button tixianBtn;
    private EditText tixianprice;
    private TextView account;

    private ActivityWithdrawBinding binding;
    private Context mContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWithdrawBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;
        initView();
        initData();
    }

    /**
     * The tags set here are the canonical preset amounts: both the click handler and setTag read
     * them back.
     */
    private void initView() {
        account = binding.account;
        yuan10 = binding.yuan10;
        yuan10.setTag("10.00");
        yuan20 = binding.yuan20;
        yuan20.setTag("20.00");
        yuan50 = binding.yuan50;
        yuan50.setTag("50.00");
        yuan100 = binding.yuan100;
        yuan100.setTag("100.00");
        yuan200 = binding.yuan200;
        yuan200.setTag("200.00");
        yuan500 = binding.yuan500;
        yuan500.setTag("500.00");
        tixianBtn = binding.tixianBtn;
        tixianprice = binding.tixianprice;
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A preset click highlights the clicked view directly, then writes its tag into
                // the field. That text change fires the watcher, and setTag highlights the same
                // button again.
                yuan10.setTextColor(Color.argb(255, 250, 100, 0));
                yuan20.setTextColor(Color.argb(255, 250, 100, 0));
                yuan50.setTextColor(Color.argb(255, 250, 100, 0));
                yuan100.setTextColor(Color.argb(255, 250, 100, 0));
                yuan200.setTextColor(Color.argb(255, 250, 100, 0));
                yuan500.setTextColor(Color.argb(255, 250, 100, 0));
                yuan10.setBackgroundResource(R.drawable.shape_pink_5);
                yuan20.setBackgroundResource(R.drawable.shape_pink_5);
                yuan50.setBackgroundResource(R.drawable.shape_pink_5);
                yuan100.setBackgroundResource(R.drawable.shape_pink_5);
                yuan200.setBackgroundResource(R.drawable.shape_pink_5);
                yuan500.setBackgroundResource(R.drawable.shape_pink_5);
                v.setBackgroundResource(R.drawable.shape_orange_5);
                TextView textView = (TextView) v;
                textView.setTextColor(Color.argb(255, 250, 255, 255));
                price = textView.getTag().toString();
                tixianprice.setText(textView.getTag().toString());
            }
        };
        // Only afterTextChanged does work: it keeps the highlight in step with the typed amount
        // and enables the withdraw button only while the field is non-empty.
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setTag(tixianprice.getText().toString());
                tixianBtn.setEnabled(tixianprice.getText().toString().length() > 0);
            }
        };
        // The text is set before the watcher is added, so this first setText does not run setTag
        // or change the button's enabled state.
        tixianprice.setText(price);
        tixianprice.addTextChangedListener(textWatcher);
        yuan10.setOnClickListener(onClickListener);
        yuan20.setOnClickListener(onClickListener);
        yuan50.setOnClickListener(onClickListener);
        yuan100.setOnClickListener(onClickListener);
        yuan200.setOnClickListener(onClickListener);
        yuan500.setOnClickListener(onClickListener);

        // Shows the balance cached in UserData until updateWithdrawData delivers a fresh value.
        binding.account.setText("￥" + UserData.getInst().account);

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tixianBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order. An empty or "0" isFlag asks for identity certification
                // first. Only after that does a missing card lead to the bind-card prompt, and
                // only then is the amount checked.
                if (TextUtils.isEmpty(UserData.getInst().appUser.isFlag) || UserData.getInst().appUser.isFlag.equals("0")) {
                    DialogUtil.renzhengNewDialog(WithdrawActivity.this, "请先实名认证！", "去认证", new DialogUtil.onCallBack() {
                        @Override
                        public void Confirm() {

                            Intent intent = new Intent(getCurContext(), CertifyActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void Cancel() {

                        }
                    });
                } else {
                    // isHaveCard stays false until updateWithdrawData reports a bound card, so a
                    // press before that response arrives shows the bind-card prompt.
                    if (!isHaveCard) {
                        DialogUtil.renzhengNewDialog(WithdrawActivity.this, "请绑定银行卡！", "去绑卡", new DialogUtil.onCallBack() {
                            @Override
                            public void Confirm() {
                                Intent intent = new Intent(mContext, AddCardActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void Cancel() {

                            }
                        });
                        return;
                    }
                    if (!TextUtils.isEmpty(tixianprice.getText().toString())) {
                        // The field text is copied into price again so the dialog and withdrawCash
                        // use exactly what is shown.
                        price = tixianprice.getText().toString();
                        showWithdrawMsgDialog();
                    } else {
                        ToastUtil.show("请输入提现金额");
                    }
                }
            }
        });
        binding.tvCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddCardActivity.class);
                startActivity(intent);
            }
        });

        binding.tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BindCardInfoActivity.class);
                startActivity(intent);
            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddCardActivity.class);
                startActivity(intent);
            }
        });
    }

    private WithdrawData withdrawData;
    private WithdrawPresenter mPresenter;

    /**
     * True only while the latest withdrawal info reports isFastPay.
     */
    private boolean isHaveCard;

    /**
     * The presenter is created here in onCreate, before onResume first uses it. The fee messages
     * are fetched once, while the withdrawal info is fetched on every resume.
     */
    private void initData() {
        mPresenter = new WithdrawPresenter(this, this);
        mPresenter.getWithdrawMsg();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getWithdrawInfo();
    }

    @Override
    public void updateWalletData(BaseResult<UserWalletData> result) {

    }

    @Override
    public void updateWithdrawData(BaseResult<WithdrawData> data) {
        // Stores the new balance in the UserData singleton and saves it through DataStore, so
        // other screens that read UserData see the same amount.
        withdrawData = data.getData();
        UserData.getInst().account = data.getData().getAccount().toString();
        DataStore.saveUserOBJ(WithdrawActivity.this);
        binding.account.setText("￥" + UserData.getInst().account);
        // With a bound card, tvCard shows the card number formatted by StringUtils.bankCard.
        // Without one it reads "bind card" and tvCancel is hidden.
        if (withdrawData.isFastPay()) {
            binding.tvCard.setText(StringUtils.bankCard(withdrawData.getCardId()));
            isHaveCard = true;
        } else {
            binding.tvCard.setText("绑定银行卡");
            binding.tvCancel.setVisibility(View.GONE);
            isHaveCard = false;
        }
    }

    @Override
    public void updateWithdrawMsg(BaseResult<List<WithdrawMsg>> data) {
        withdrawMsgList = data.getData();
    }

    /**
     * Shows no dialog unless at least one message has flag "1". Every message becomes one line of
     * content, and flagged lines are drawn in the highlight colour.
     */
    private void showWithdrawMsgDialog() {
        if (withdrawMsgList != null && withdrawMsgList.size() > 0) {
            SpannableStringBuilder title = new SpannableStringBuilder("提现手续费与热度关联");
            int colorFFFA6400 = getColor(R.color.color_fffa6400);
            SpannableStringBuilder content = new SpannableStringBuilder();
            WithdrawMsg msg = null;
            for (WithdrawMsg info : withdrawMsgList) {
                if ("1".equals(info.getFlag())) {
                    // If several messages are flagged, the last one decides the fee shown.
                    msg = info;
                    content.append(SpannableUtils.getColorText(info.getMsg(), colorFFFA6400));
                } else {
                    content.append(info.getMsg());
                }
                content.append("\n");
            }
            if (msg == null) {
                return;
            }
            SpannableStringBuilder toastMsg = new SpannableStringBuilder();
            if (msg.getHotValue() != null) {
                // The net amount is the amount minus the rate taken as a percentage. For example,
                // price "100" and rate "0.6" give rateAmount 0.6 and a result of 99.4 before
                // StringUtils.format2. This needs price to parse as a number.
                double userAmount = Double.valueOf(price);
                double userRate = Double.valueOf(msg.getRate());
                double rateAmount = userAmount * userRate / 100;
                String result = StringUtils.format2(userAmount - rateAmount);

                toastMsg.append("你热度").append(SpannableUtils.getColorText(msg.getHotValue().toPlainString(), colorFFFA6400))
                        .append("，" + HotLevelView.getColorNameForScore(msg.getHotValue().doubleValue()) + "区间，手续费")
                        .append(SpannableUtils.getColorText(msg.getRate() + "%", colorFFFA6400)).append("，\n实际到账金额：")
                        .append(SpannableUtils.getColorText(result, colorFFFA6400))
                        .append("元");
            } else {
                // Without a hot value, no fee is applied and the amount as entered is shown as the
                // amount received.
                toastMsg.append("实际到账金额：").append(SpannableUtils.getColorText(price, colorFFFA6400)).append("元");
            }

            DialogUtil.withdrawContentDialog(this, title, content, toastMsg, new DialogUtil.onCallBack() {
                @Override
                public void Confirm() {
                    // Only confirming the dialog sends the withdrawal, using the price stored when
                    // the button was pressed.
                    mPresenter.withdrawCash(price);
                }

                @Override
                public void Cancel() {

                }
            });
        }
    }

    @Override
    protected void onEvent(Event event) {
        super.onEvent(event);
        // An event with code 10015 refreshes the withdrawal info; any other code is left to the
        // base class.
        if (event.getCode() == 10015) {
            mPresenter.getWithdrawInfo();
        }
    }

    @Override
    public void updateMessage(BaseResult<String> result) {
        // Shows the message and refreshes the info only when the message text is non-empty.
        if (!TextUtils.isEmpty(result.getData())) {
            DialogUtil.customOkDialog(mContext, result.getData(), new DialogUtil.onCallBack() {
                @Override
                public void Confirm() {

                }

                @Override
                public void Cancel() {

                }
            });
            mPresenter.getWithdrawInfo();
        }
    }

    @Override
    public void updateResult(BaseResult<String> result) {
        // The toast appears only for non-empty text, but the info is refreshed in every case so
        // the balance reflects the outcome.
        if (!TextUtils.isEmpty(result.getData())) {
            ToastUtil.show(result.getData());
        }
        mPresenter.getWithdrawInfo();
    }

    @Override
    public void updateData(BaseResult<OrderData> data) {

    }

    @Override
    public void updateList(BaseResult<PayPageList> data) {

    }

    @Override
    public void updateMonthConsume(BaseResult<MonthConsumeData> monthConsumeData) {

    }

    @Override
    public void updateTodayDeal(BaseResult<TodayDealData> data) {

    }

    @Override
    public void goLogin() {
        // Clears the saved user through DataStore and then calls UtilsMag.outExit, both using the
        // application context.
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
    public void cardError(String msg) {
        // The server message has a hint appended pointing to the supported banks, and confirming
        // opens BindCardInfoActivity.
        String msg2 = msg + "，请查看支持银行!";
        DialogUtil.customOkDialog(mContext, msg2, new DialogUtil.onCallBack() {
            @Override
            public void Confirm() {
                Intent intent = new Intent(mContext, BindCardInfoActivity.class);
                startActivity(intent);
            }

            @Override
            public void Cancel() {

            }
        });
    }

    @Override
    public Context getCurContext() {
        return this;
    }
}
