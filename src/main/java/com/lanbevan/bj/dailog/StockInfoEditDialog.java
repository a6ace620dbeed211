/*
 * Edits a shareholder's contact details. initData fills the phone, wx, ID card and address fields
 * from the StockInfo. Confirm returns the edited phone, wx and address to the listener before
 * closing. The ID card sits in a TextView and is left out of the callback, so it is shown but not
 * sent back.
 */
package com.lanbevan.bj.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanbevan.bj.R;
import com.lanbevan.bj.data.user.StockInfo;

//股东信息编辑弹窗
public class StockInfoEditDialog extends Dialog implements View.OnClickListener {
    private OnCloseListener listener;
    private Context mContext;
    private StockInfo stockInfo;

    private EditText tvPhone;
    private EditText tvWx;
    private TextView tvIDCard;
    private EditText tvAddress;

    /**
     * Leaves mContext null while onCreate reads its resources, so only the three-argument
     * constructor gives a dialog that can be shown.
     */
    public StockInfoEditDialog(@NonNull Context context) {
        super(context, R.style.loading_dialog);
    }

    public StockInfoEditDialog(@NonNull Context context,
                               StockInfo stockInfo, OnCloseListener listener) {
        super(context, R.style.NormalDialogStyle);
        this.listener = listener;
        this.stockInfo = stockInfo;
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_stock_info_edit);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            // The window takes 90% of the screen width, e.g. 972 px on a 1080 px wide display,
            // with the height wrapping the content.
            lp.width = (int) (dm.widthPixels * 0.9);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.loading_animation);
        LinearInterpolator lin = new LinearInterpolator();
        anim.setInterpolator(lin);

        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        getWindow().setAttributes(p);     //设置生效
        // Called after setCanceledOnTouchOutside(true), so only the cancel and confirm buttons
        // close the dialog.
        setCancelable(false);

        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
        tvPhone = findViewById(R.id.tv_phone);
        tvWx = findViewById(R.id.tv_wx);
        tvIDCard = findViewById(R.id.tv_id_card);
        tvAddress = findViewById(R.id.tv_address);

        initData();
    }

    private void initData() {
        // A null StockInfo leaves all four fields with the layout's defaults.
        if (stockInfo == null) return;
        tvPhone.setText(stockInfo.getPhone());
        tvWx.setText(stockInfo.getWxNo());
        tvIDCard.setText(stockInfo.getIdCard());
        tvAddress.setText(stockInfo.getAddress());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                this.dismiss();
                break;
            case R.id.confirm:
                // Values are passed as typed with no checks, so empty fields arrive as empty
                // strings; with no listener the edits are dropped and the dialog still closes.
                if (listener != null) listener.onConfirmClick(
                        tvPhone.getText().toString(),
                        tvWx.getText().toString(),
                        tvAddress.getText().toString());
                this.dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnCloseListener {
        /**
         * Arguments arrive in the order phone, wx, address, matching the three editable fields.
         */
        void onConfirmClick(String phone, String wx, String address);
    }
}
