/*
 * Shows a form for listing an lllm transfer order. onCreate shows the allowed unit-price range
 * (highlighted) and a tip built from the sale count and tax rate in the SaleLllmData, and both
 * buttons report back through OnCloseListener. Confirm requires a non-empty quantity and price,
 * then passes them to the listener as price first, then quantity. Cancel notifies the listener and
 * dismisses.
 */
package com.lanbevan.bj.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanbevan.bj.R;
import com.lanbevan.bj.data.user.SaleLllmData;
import com.lanbevan.bj.utils.SpannableUtils;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;

//发布转让lllm挂单
public class PublishTransferLllmDialog extends Dialog implements View.OnClickListener {
    /**
     * Receives the cancel and confirm results; when it is null, confirm skips the empty-field
     * checks and just closes the dialog.
     */
    private OnCloseListener listener;
    private Context mContext;
    private SaleLllmData saleLllmParam;

    private TextView tvTip;
    private EditText etNumber;
    private EditText etPrice;
    private RadioButton rbPriceTip;

    /**
     * Sets no data, listener or context, while onCreate reads saleLllmParam and mContext, so only
     * the three-argument constructor gives a dialog that can be shown.
     */
    public PublishTransferLllmDialog(@NonNull Context context) {
        super(context, R.style.loading_dialog);
    }

    public PublishTransferLllmDialog(@NonNull Context context,
                                     SaleLllmData entity, OnCloseListener listener) {
        super(context, R.style.NormalDialogStyle);
        this.listener = listener;
        this.mContext= context;
        this.saleLllmParam = entity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_publish_transfer_lllm);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            // The window takes 80% of the screen width, e.g. 864 px on a 1080 px wide display, and
            // its height wraps the content.
            lp.width = (int) (dm.widthPixels * 0.8);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        setCanceledOnTouchOutside(true);
        // Because this call comes last, only the buttons close the dialog: Dialog ignores outside
        // touches while it is not cancelable.
        setCancelable(false);


        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
        etNumber = findViewById(R.id.et_number);
        etPrice = findViewById(R.id.et_price);
        rbPriceTip = findViewById(R.id.rb_price_tip);
        tvTip = findViewById(R.id.tv_tip);

        SpannableStringBuilder builder = new SpannableStringBuilder("当前转让单价限制：");
        // toPlainString keeps the limits out of exponent notation, so limits of 0.5 and 1.2 read
        // as "0.5-1.2" before the per-unit suffix, and only that range gets the SpannableUtils
        // styling.
        builder.append(SpannableUtils.getBgMainText(mContext,
                saleLllmParam.getLowerLimit().toPlainString() +
                        "-" + saleLllmParam.getUpperLimit().toPlainString()));
        builder.append(" 元/个");
        rbPriceTip.setText(builder);

        int saleNum = saleLllmParam.getSaleNum();
        String percentString = StringUtils.getPercentString(saleLllmParam.getTaxRate());
        // The tip string resource is formatted with the sale count as its first argument and the
        // tax rate, as a percent string, as its second.
        tvTip.setText(mContext.getString(R.string.publish_transfer_lllm_tip, saleNum, percentString));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                if (listener != null) listener.onCancelClick();
                this.dismiss();
                break;
            case R.id.confirm: {
                if (listener != null) {
                    String number = etNumber.getText().toString();
                    String price = etPrice.getText().toString();
                    // Only emptiness is checked: values go on as raw strings with no trimming or
                    // parsing. An empty field shows a toast and returns before dismiss, so the
                    // dialog stays open for correction.
                    if (TextUtils.isEmpty(number)) {
                        ToastUtil.show("请输入数量");
                        return;
                    }
                    if (TextUtils.isEmpty(price)) {
                        ToastUtil.show("请输入价格");
                        return;
                    }
                    listener.onConfirmClick(etPrice.getText().toString(), etNumber.getText().toString());
                }
                this.dismiss();
            }
            break;
            default:
                break;
        }
    }

    public interface OnCloseListener {
        void onCancelClick();

        /**
         * Called with the price text as trim and the quantity text as trim1, in that order.
         */
        void onConfirmClick(String trim, String trim1);
    }
}
