/*
 * Confirms buying an lllm listing. It shows the price and quantity passed to the constructor, plus
 * their product as the total. Confirm hands only the listing id back to the listener before
 * closing; cancel just closes.
 */
package com.lanbevan.bj.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanbevan.bj.R;

import java.math.BigDecimal;

//购买lllm摘榜订单弹窗
public class PurchaseLllmDialog extends Dialog implements View.OnClickListener {
    private OnCloseListener listener;
    private Context mContext;
    private long id;
    private BigDecimal price;
    private int number;
    private TextView tvNumber;
    private TextView tvPrice;
    private TextView tvTotal;

    /**
     * Leaves price unset, and initData calls price.toPlainString, so the dialog must come from the
     * five-argument constructor before it is shown.
     */
    public PurchaseLllmDialog(@NonNull Context context) {
        super(context, R.style.loading_dialog);
    }

    public PurchaseLllmDialog(@NonNull Context context,
                              long id, BigDecimal price, int number,
                              OnCloseListener listener) {
        super(context, R.style.NormalDialogStyle);
        this.mContext = context;
        this.listener = listener;
        this.id = id;
        this.price = price;
        this.number = number;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_purchase_lllm);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            lp.width = (int) (dm.widthPixels * 0.8);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        setCanceledOnTouchOutside(true);
        // Called after setCanceledOnTouchOutside(true), so only the cancel and confirm buttons
        // close the dialog.
        setCancelable(false);

        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
        tvNumber = findViewById(R.id.tv_number);
        tvPrice = findViewById(R.id.tv_price);
        tvTotal = findViewById(R.id.tv_total);

        initData();
    }

    private void initData() {
        tvPrice.setText(price.toPlainString());
        tvNumber.setText(number + "");
        // BigDecimal multiplication keeps the price's scale, so 2.50 times 4 shows "10.00";
        // toPlainString keeps both price and total out of exponent notation.
        BigDecimal totalPrice = price.multiply(BigDecimal.valueOf(number));
        tvTotal.setText(totalPrice.toPlainString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                this.dismiss();
                break;
            case R.id.confirm:
                // With no listener the purchase is dropped, but the dialog still closes.
                if (listener != null) listener.onConfirmClick(id);
                this.dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnCloseListener {
        /**
         * Receives the id given to the constructor; price and quantity are not passed back.
         */
        void onConfirmClick(long id);
    }
}
