/*
 * A dialog that shows the single-unit price next to the per-unit cost if the order grows to its
 * current quantity plus one, two or three. The caller passes prices through setData before the
 * dialog is shown. onCreate sets the window size, finds the views and builds the tip text from
 * that data at once. Each quantity's unit payment and summed carriage come from the join-price map
 * when it has an entry for that quantity, and from the order's own data otherwise. Confirm reports
 * which of the two radio options is checked, then closes the dialog.
 */
package com.lanbevan.bj.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanbevan.bj.R;
import com.lanbevan.bj.data.order.JoinPriceData;
import com.lanbevan.bj.data.order.OrderPriceData;
import com.lanbevan.bj.utils.ScreenSizeUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

public class GroupJoinDialog extends Dialog implements View.OnClickListener {
    private OnCloseListener listener;
    private Context mContext;
    private String initPrice;
    private OrderPriceData orderPriceData;
    private Map<Integer, JoinPriceData> joinPriceMap;
    private TextView tvGroupBuyTip;
    private RadioButton radioButton1;
    private RadioButton radioButton2;

    public GroupJoinDialog(Context context) {
        super(context, R.style.loading_dialog);
    }

    public GroupJoinDialog(Context context, OnCloseListener listener) {
        super(context, R.style.NormalDialogStyle);
        this.listener = listener;
        this.mContext = context;
    }

    /**
     * Only stores the values. It must run before the first show, because onCreate calls
     * showGroupBuyTip, which reads orderPriceData and joinPriceMap.
     */
    public void setData(String initPrice, OrderPriceData orderPriceData, Map<Integer, JoinPriceData> joinPriceMap) {
        this.initPrice = initPrice;
        this.orderPriceData = orderPriceData;
        this.joinPriceMap = joinPriceMap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_group_join); // use the dialog layout XML file

        // Load the loading animation
        Animation hyperspaceJump = AnimationUtils.loadAnimation(getContext(), R.anim.loading_animation);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        hyperspaceJump.setInterpolator(linearInterpolator);

        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is 79.5% of the screen width, cast down to an int. For example, a 1080-pixel
        // screen gives 858.6, which becomes 858.
        lp.width = (int) (ScreenSizeUtils.getInstance(mContext).getScreenWidth() * 0.795);
        getWindow().setAttributes(lp);

        // This must come after setCanceledOnTouchOutside(true), which turns cancelability back on.
        // Together they block closing by the back key and by touching outside, so only the two
        // buttons close the dialog.
        setCancelable(false);

        // Set up click listeners for the buttons
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);

        tvGroupBuyTip = findViewById(R.id.tv_tip);
        radioButton1 = findViewById(R.id.radioButton1);
        radioButton2 = findViewById(R.id.radioButton2);

        // This runs only after tvGroupBuyTip has been looked up, because showGroupBuyTip writes
        // into it.
        showGroupBuyTip();
    }

    /**
     * Builds the per-unit cost for quantities num+1, num+2 and num+3. For example, num=2 gives
     * quantities 3, 4 and 5.
     */
    public void showGroupBuyTip() {
        BigDecimal bigDecimal1 = BigDecimal.valueOf(orderPriceData.getNum() + 1);
        BigDecimal bigDecimal2 = BigDecimal.valueOf(orderPriceData.getNum() + 2);
        BigDecimal bigDecimal3 = BigDecimal.valueOf(orderPriceData.getNum() + 3);

        BigDecimal price1, price2, price3, carriage1, carriage2, carriage3;
        // The map is keyed by total quantity. A null map, or no entry for that quantity, falls
        // back to the order's own unit payment and carriage.
        if (joinPriceMap!=null&&joinPriceMap.get(bigDecimal1.intValue())!=null) {
            price1 = joinPriceMap.get(bigDecimal1.intValue()).getUnitPayment();
            // The summed carriage is spread over the quantity and truncated to two decimals. For
            // example, 10.00 / 3 gives 3.33, because RoundingMode.DOWN never rounds up.
            carriage1 = joinPriceMap.get(bigDecimal1.intValue()).getSumCarriage().divide(bigDecimal1, 2,RoundingMode.DOWN);
        } else {
            price1 = orderPriceData.getUnitPayment();
            carriage1 = orderPriceData.getSumCarriage().divide(bigDecimal1, 2,RoundingMode.DOWN);
        }

        if (joinPriceMap!=null&&joinPriceMap.get(bigDecimal2.intValue())!=null) {
            price2 = joinPriceMap.get(bigDecimal2.intValue()).getUnitPayment();
            carriage2 = joinPriceMap.get(bigDecimal2.intValue()).getSumCarriage().divide(bigDecimal2, 2,RoundingMode.DOWN);
        } else {
            price2 = orderPriceData.getUnitPayment();
            carriage2 = orderPriceData.getSumCarriage().divide(bigDecimal2, 2,RoundingMode.DOWN);
        }

        if (joinPriceMap!=null&&joinPriceMap.get(bigDecimal3.intValue())!=null) {
            price3 = joinPriceMap.get(bigDecimal3.intValue()).getUnitPayment();
            carriage3 = joinPriceMap.get(bigDecimal3.intValue()).getSumCarriage().divide(bigDecimal3, 2,RoundingMode.DOWN);
        } else {
            price3 = orderPriceData.getUnitPayment();
            carriage3 = orderPriceData.getSumCarriage().divide(bigDecimal3, 2,RoundingMode.DOWN);
        }

        // The base price is shown exactly as the caller passed it, with no BigDecimal formatting.
        String initPriceStr = initPrice;
        // Each figure is the unit payment plus that quantity's carriage share. toPlainString keeps
        // the result out of exponent notation, so 1E+1 shows as 10.
        String price1Str = price1.add(carriage1).toPlainString();
        String price2Str = price2.add(carriage2).toPlainString();
        String price3Str = price3.add(carriage3).toPlainString();

        // The string resource takes four placeholders in this order: base price, then the prices
        // for +1, +2 and +3.
        String tipText = String.format(mContext.getString(R.string.group_buy_tip),
                initPriceStr, price1Str, price2Str, price3Str);

        // The formatted tip is parsed as HTML, so markup in the string resource is rendered.
        // Html.fromHtml with a flags argument needs API 24 or later.
        tvGroupBuyTip.setText(Html.fromHtml(tipText, Html.FROM_HTML_MODE_LEGACY));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                // Close the dialog when cancel button is clicked
                dismiss();
                break;
            case R.id.confirm:
                if (listener != null) {
                    // Yields "1" only when the first button is checked. Any other state, including
                    // neither being checked, yields "2".
                    String selectedOption = radioButton1.isChecked() ? "1" : "2";
                    listener.onConfirmClick(selectedOption);
                }
                // Runs whether or not a listener is set, so confirm always closes the dialog.
                dismiss();
                break;
        }
    }

    public interface OnCloseListener {
        void onConfirmClick(String selectedOption);
    }
}
