/*
 * Verification-code dialog for a bank-card payment. It shows the card and phone, runs a 60-second
 * resend countdown on the code button, and passes the typed code to OnCloseListener when OK is
 * pressed. sendCode asks the server to resend the code for paymentId; on success it restarts the
 * countdown and disables the button, and the countdown re-enables the button when it ends.
 * timeCount is shared by both paths and is only touched on the main thread.
 */
package com.lanbevan.bj.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Des: 验证码dialog
 */
public class CardConfirmDialog extends Dialog implements View.OnClickListener {

    private OnCloseListener listener;
    private EditText etCode;
    private Button btnCode;
    private TextView tvCard, tvPhone;
    /**
     * Seconds left before a resend is allowed; each successful sendCode resets it to 60.
     */
    private int timeCount = 60;
    private String paymentId, cardId, phone;

    private Context mContext;

    public CardConfirmDialog(@NonNull Context context) {
        super(context, R.style.loading_dialog);
    }

    public CardConfirmDialog(Context context, String paymentId, String cardId, String phone, OnCloseListener listener) {
        super(context, R.style.NormalDialogStyle);
        this.listener = listener;
        this.paymentId = paymentId;
        this.cardId = cardId;
        this.phone = phone;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_password_card);

        Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.loading_animation);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().setAttributes(lp);
        setCancelable(false);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.btn_code).setOnClickListener(this);
        etCode = findViewById(R.id.edit_code);
        btnCode = findViewById(R.id.btn_code);
        tvCard = findViewById(R.id.tv_card_tag);
        tvPhone = findViewById(R.id.tv_phone_tag);
        // The card id goes through StringUtils.bankCard before it is displayed; the phone is shown
        // as given.
        tvCard.setText("银行卡： " + StringUtils.bankCard(cardId));
        tvPhone.setText("已发验证码到： " + phone);
        // Starts the first countdown as soon as the dialog is created.
        timeCode();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_ok) {
            // Only an empty field is rejected. Whitespace counts as a code and is passed on
            // exactly as typed.
            if (TextUtils.isEmpty(etCode.getText().toString())) {
                ToastUtil.show("请输入验证码");
                return;
            }
            if (listener != null) listener.onClick(etCode.getText().toString());
            dismiss();
        } else if (id == R.id.btn_code) {
            sendCode();
        } else if (id == R.id.cancel) {
            dismiss();
        }
    }

    /**
     * Each call posts one tick a second later, and that tick decrements the count and re-posts
     * itself. Starting from 60, the button shows 59s down to 1s. The tick after 1s sets the count
     * to 0, shows the retry text and re-enables the button, about 60 seconds after the start.
     */
    private void timeCode() {

        new Handler(Looper.getMainLooper()).postDelayed(
                new Runnable() {
                    public void run() {
                        if (timeCount > 1) {
                            timeCount--;
                            btnCode.setText(timeCount + "s");
                            timeCode();
                        } else {
                            timeCount = 0;
                            btnCode.setText("重新获取");
                            btnCode.setEnabled(true);
                        }

                    }
                },
                1000);
    }

    public interface OnCloseListener {
        void onClick(String code);
    }

    public void sendCode() {
        // The request runs on an IO thread and its result arrives on the main thread, so the
        // callbacks can update btnCode and show toasts.
        RetrofitUtil.getInstance().initRetrofit().confirmSendPay(paymentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>(mContext, true) {
            @Override
            protected void onSuccess(BaseResult<String> response) throws Exception {
                if (response.getCode().equals(ResultCodeUtils.SUCCESS)) {
                    ToastUtil.show(response.getData());
                    // Resets and restarts the countdown, then disables the button until the
                    // countdown ends.
                    timeCount = 60;
                    timeCode();
                    btnCode.setEnabled(false);
                } else {
                    ToastUtil.show(response.getMsg());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

            }
        });
    }
}
