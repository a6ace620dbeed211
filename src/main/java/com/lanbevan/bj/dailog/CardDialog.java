/*
 * Bank-card entry dialog. It shows the holder name and identity passed to the constructor and
 * collects a card number and phone. On OK, both fields must be non-empty; the card is checked
 * first, then the phone, with a toast for the first one missing. A new CardData holding both
 * values is then handed to OnCloseListener and the dialog closes. Cancel only closes it.
 */
package com.lanbevan.bj.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanbevan.bj.R;
import com.lanbevan.bj.data.user.CardData;
import com.lanbevan.bj.utils.ToastUtil;

/**
 * Des: 银行卡dialog
 */
public class CardDialog extends Dialog implements View.OnClickListener {

    private OnCloseListener listener;
    private EditText etCard, etPhone;
    private TextView tvName, tvIdentity;
    /**
     * Rebuilt on each successful OK, so no earlier object that was handed out is reused.
     */
    private CardData cardData;
    /**
     * Display-only values, set by the four-argument constructor and shown as labels in onCreate.
     */
    private String name, identity;

    public CardDialog(@NonNull Context context) {
        super(context, R.style.loading_dialog);
    }

    public CardDialog(Context context, String name, String identity, OnCloseListener listener) {
        super(context, R.style.NormalDialogStyle);
        this.listener = listener;
        this.name = name;
        this.identity = identity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_card);

        Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.loading_animation);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().setAttributes(lp);
        // Set after setCanceledOnTouchOutside so that a back press does not close the dialog.
        setCancelable(false);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        etCard = findViewById(R.id.et_card);
        etPhone = findViewById(R.id.et_phone);
        tvName = findViewById(R.id.tv_name);
        tvIdentity = findViewById(R.id.tv_identity);
        tvName.setText("姓    名： " + name);
        tvIdentity.setText("身份证： " + identity);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_ok) {
            // Returns early on the first empty field and leaves the dialog open so the user can
            // fill it in.
            if (TextUtils.isEmpty(etCard.getText().toString())) {
                ToastUtil.show("请输入银行卡");
                return;
            }
            if (TextUtils.isEmpty(etPhone.getText().toString())) {
                ToastUtil.show("请输入手机号");
                return;
            }
            // The CardData is built only when a listener exists, but the dialog is dismissed
            // either way.
            if (listener != null) {
                cardData = new CardData();
                cardData.setPhone(etPhone.getText().toString());
                cardData.setCardId(etCard.getText().toString());
                listener.onClick(cardData);
            }
            dismiss();
        } else if (id == R.id.cancel) {
            dismiss();
        }
    }

    public interface OnCloseListener {
        void onClick(CardData cardData);
    }
}
