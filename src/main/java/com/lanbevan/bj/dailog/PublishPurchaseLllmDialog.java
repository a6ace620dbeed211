/*
 * A dialog that collects a quantity and a unit price for a subscription order. It shows the
 * allowed price range from the supplied SaleLllmData, with the range highlighted. Confirm requires
 * both fields to be non-empty, then passes price and quantity to the listener as strings. Cancel
 * notifies the listener. Either button closes the dialog.
 */
package com.lanbevan.bj.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanbevan.bj.R;
import com.lanbevan.bj.data.user.SaleLllmData;
import com.lanbevan.bj.utils.SpannableUtils;
import com.lanbevan.bj.utils.ToastUtil;

public class PublishPurchaseLllmDialog extends Dialog implements View.OnClickListener {
    private PublishPurchaseLllmDialog.OnCloseListener listener;
    private Context mContext;
    private EditText etNumber,etPrice;
    private RadioButton rbPriceTip;
    private TextView tvTip;
    private SaleLllmData saleLllmParam;

    public PublishPurchaseLllmDialog(Context context) {
        super(context, R.style.loading_dialog);
    }

    /**
     * data must be non-null, because onCreate reads its lower and upper limits to build the range
     * text.
     */
    public PublishPurchaseLllmDialog(Context context,SaleLllmData data, OnCloseListener listener) {
        super(context, R.style.NormalDialogStyle);
        this.listener = listener;
        this.mContext = context;
        this.saleLllmParam=data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_publish_purchase_lllm); // use the dialog layout XML file

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getWindow();
        if (window != null) {
            params.copyFrom(window.getAttributes());
            // The width is 80% of the display width, with the height wrapping its content. For
            // example, 1080 pixels gives 864.
            params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }


        setCanceledOnTouchOutside(true);
        // This is called after setCanceledOnTouchOutside(true), so only the two buttons close the
        // dialog.
        setCancelable(false);

        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
        etNumber=findViewById(R.id.et_number);
        etPrice=findViewById(R.id.et_price);
        rbPriceTip=findViewById(R.id.rb_price_tip);
        tvTip=findViewById(R.id.tv_tip);
        SpannableStringBuilder builder = new SpannableStringBuilder("当前认购单价限制：");
        // The range is built as lower-upper from plain decimal strings. For example, limits of 1.5
        // and 3 give a highlighted "1.5-3" between the label and the unit suffix.
        builder.append(SpannableUtils.getBgMainText(mContext,saleLllmParam.getLowerLimit().toPlainString()+"-"+saleLllmParam.getUpperLimit().toPlainString()));
        builder.append(" 元/个");
        rbPriceTip.setText(builder);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.cancel:
                if (listener != null) {
                    listener.onCancelClick();
                }
                dismiss();
                break;
            case R.id.confirm:
                // Input is only checked when a listener is set. Without one, confirm just closes.
                if(listener!=null){
                    String number=etNumber.getText().toString();
                    String price=etPrice.getText().toString();
                    if(TextUtils.isEmpty(number)){
                        ToastUtil.show("请输入数量");
                        return;
                    }
                    if(TextUtils.isEmpty(price)){
                        ToastUtil.show("请输入价格");
                        return;
                    }
                    // The arguments go price first, then number, matching the interface order.
                    // Neither value is checked against the shown range or parsed here.
                    listener.onConfirmClick(etPrice.getText().toString(),etNumber.getText().toString());
                }
                dismiss();

                break;
        }
    }


    public interface OnCloseListener {
        void onConfirmClick(String price,String number);
        void onCancelClick();
    }
}
