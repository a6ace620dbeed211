/*
 * Shows a confirmation dialog for a transfer. It fills four text views from the price, count and
 * SaleLllmData given to the six-argument constructor, and sizes its window to 80% of the screen
 * width. That constructor must be used before show(), since onCreate reads mContext, price and
 * saleLllmParam, which only it sets. Confirm hands the stored id to the OnCloseListener and then
 * dismisses; Cancel only dismisses.
 */
package com.lanbevan.bj.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanbevan.bj.R;
import com.lanbevan.bj.data.user.SaleLllmData;
import com.lanbevan.bj.utils.StringUtils;

import java.math.BigDecimal;

public class TransferLllmDialog extends Dialog implements View.OnClickListener {
    private long id;
    private BigDecimal price;
    private int number;
    private TextView tvNumber;
    private TextView tvPrice;
    private TextView tvTotal;
    private TextView tvTip;
    private SaleLllmData saleLllmParam;
    /**
     * Callback fired only from the confirm button, receiving the id passed to the constructor.
     */
    public interface OnCloseListener{
        void onConfirmClick(long id);
    }

    private Context mContext;
    private OnCloseListener listener;

    public TransferLllmDialog(Context context) {
        super(context,R.style.loading_dialog);
    }

    public TransferLllmDialog(Context mContext, long id, BigDecimal price, int number, SaleLllmData saleLllmData, OnCloseListener listener) {
        super(mContext, R.style.NormalDialogStyle);
        this.mContext = mContext;
        this.listener = listener;
        this.id = id;
        this.price = price;
        this.number = number;
        this.saleLllmParam = saleLllmData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_transfer_lllm);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getWindow();
        if (window != null) {
            // Copies the current attributes first so only width and height change; e.g. a screen
            // 1080 px wide gives a dialog 864 px wide.
            params.copyFrom(window.getAttributes());
            // 设置窗口宽度为屏幕的80%
            params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
            // 高度自适应
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // 设置窗口内布局
            window.setAttributes(params);
        }

        setCanceledOnTouchOutside(true);
        // Runs after setCanceledOnTouchOutside, so the dialog ends up not cancelable and the Back
        // key does not close it.
        setCancelable(false);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
        tvNumber = findViewById(R.id.tv_number);
        tvPrice = findViewById(R.id.tv_price);
        tvTotal = findViewById(R.id.tv_total);
        tvTip = findViewById(R.id.tv_tip);
        // Must come after the findViewById calls, because initData writes into those views.
        initData();


    }

    private void initData() {
        tvPrice.setText(price.toPlainString());
        tvNumber.setText(number + "");
        // The total is price times number, e.g. 2.50 × 4 = 10.00; toPlainString keeps the text out
        // of exponent notation.
        BigDecimal total = price.multiply(BigDecimal.valueOf(number));
        tvTotal.setText(total.toPlainString());
        String fee = StringUtils.getPercentString(saleLllmParam.getTaxRate());
        // The tip string resource is formatted with the sale count from saleLllmParam and its tax
        // rate rendered as a percent by StringUtils.getPercentString.
        String text = mContext.getString(R.string.transfer_lllm_tip,saleLllmParam.getSaleNum(),fee);
        tvTip.setText(text);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:
                if (listener!=null){
                    // The listener is optional; without one, Confirm behaves like Cancel.
                    listener.onConfirmClick(id);
                }
                dismiss();
                break;
        }
    }
}
