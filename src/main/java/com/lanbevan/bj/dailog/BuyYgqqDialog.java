/*
 * Confirmation dialog for a stock purchase; it fills its labels from an EmployeeStockInfo and
 * reports confirm taps through its own OnClickListener. The three-argument constructor supplies
 * the context, listener and stock data that onCreate and initData read. onCreate sizes the window,
 * binds the views, then calls initData.
 */
package com.lanbevan.bj.dailog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanbevan.bj.R;
import com.lanbevan.bj.data.user.EmployeeStockInfo;

public class BuyYgqqDialog extends Dialog implements View.OnClickListener {

    private TextView tvPrice, tvNumber, tvTotal, tvTip;

    private OnClickListener listener;
    private Context mContext;

    private EmployeeStockInfo stockInfo;

    public BuyYgqqDialog(@NonNull Context context) {
        super(context, R.style.loading_dialog);
    }

    public BuyYgqqDialog(Context context, EmployeeStockInfo stockInfo, OnClickListener listener) {
        super(context, R.style.NormalDialogStyle);
        mContext = context;
        this.listener = listener;
        this.stockInfo = stockInfo;
    }

    @SuppressLint("StringFormatMatches")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buy_ygqq);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = getWindow();
        if (window != null) {
            // 设置窗口宽度为屏幕宽度的4/5
            lp.copyFrom(window.getAttributes());
            // The width is 80% of the screen: a 1080 px screen gives (int) 864.0 = 864 px. The
            // height wraps the content.
            float widthRatio = 0.8f;
            lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * widthRatio);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        setCanceledOnTouchOutside(true);
        // Called after setCanceledOnTouchOutside, this turns cancelable off, so a back press does
        // not close the dialog.
        setCancelable(false);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
        tvNumber = findViewById(R.id.tv_number);
        tvPrice = findViewById(R.id.tv_price);
        tvTotal = findViewById(R.id.tv_total);
        tvTip = findViewById(R.id.tv_tip);
        initData();
    }

    private void initData() {
        // toPlainString keeps BigDecimal amounts out of exponent notation; for example, 1E+3
        // prints as 1000.
        tvPrice.setText(stockInfo.getUnitPrice().toPlainString());
        tvNumber.setText(stockInfo.getStockNum() + "");
        tvTotal.setText(stockInfo.getTotalPrice().toPlainString());
        // Six values are passed to the ygqq_buy_desc format in this order. The lint suppression on
        // onCreate covers the check of these arguments against that format.
        tvTip.setText(mContext.getString(R.string.ygqq_buy_desc, stockInfo.getPositionNum(), stockInfo.getSeniority(), stockInfo.getDutyNum(), stockInfo.getStockNum(), stockInfo.getUnitPrice(), stockInfo.getTotalPrice()));
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.cancel) {
            dismiss();
        } else if (id == R.id.confirm) {
            // Confirm notifies the listener, if there is one, before dismissing; cancel only
            // dismisses.
            if (listener != null)
                listener.onConfirmClick();
            dismiss();
        }

    }

    public interface OnClickListener {
        void onConfirmClick();
    }
}
