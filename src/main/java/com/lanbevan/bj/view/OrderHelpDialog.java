/*
 * Shows one of two help panels in a dialog with a single confirm button that dismisses it. With
 * type 1 the first panel is shown as laid out; with any other type the second panel is shown and
 * its text is filled from the order price data when the dialog is created.
 */
package com.lanbevan.bj.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbevan.bj.R;
import com.lanbevan.bj.data.order.OrderPriceData;
import com.lanbevan.bj.utils.StringUtils;

public class OrderHelpDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private OrderPriceData priceData;
    private int type;
    private TextView textView;
    private String content;
    private LinearLayout layout1, layout2;

    public OrderHelpDialog(Context context) {
        super(context, R.style.loading_dialog);
    }


    /**
     * priceData is read only when type is not 1, so in that case it must be non-null before the
     * dialog is shown.
     */
    public OrderHelpDialog(Context context, int type, OrderPriceData priceData) {
        super(context, R.style.NormalDialogStyle);
        this.mContext = context;
        this.priceData = priceData;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_help);
        Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.loading_animation);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);

        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams dialogParams = getWindow().getAttributes();
        getWindow().setAttributes(dialogParams);
        setCancelable(false);
        findViewById(R.id.confirm).setOnClickListener(this);
        layout1 = findViewById(R.id.layout_help1);
        layout2 = findViewById(R.id.layout_help2);
        textView = findViewById(R.id.tv_number);
        // Each branch sets the visibility of both panels, so the result does not depend on the
        // layout's defaults.
        if (type == 1) {
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.GONE);
        } else {
            layout2.setVisibility(View.VISIBLE);
            // Fills the order_help format placeholders in this order: total payment passed through
            // StringUtils.onlyTwo, unit payment as a plain string, quantity, and total carriage
            // also passed through StringUtils.onlyTwo.
            content = String.format(mContext.getString(R.string.order_help), StringUtils.onlyTwo(priceData.getSumPayment() + ""),
                    priceData.getUnitPayment() + "", priceData.getNum(), StringUtils.onlyTwo(priceData.getSumCarriage() + ""));
            textView.setText(content);
            layout1.setVisibility(View.GONE);
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                dismiss();
                break;
        }
    }
}
