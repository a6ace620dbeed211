/*
 * Displays one order as a compact row of title, price, quantity, style and product picture, all
 * written into a view binding inflated into this layout at construction. setOrderData fills the
 * row, and calling it again overwrites each of these fields, so one view can be rebound to a
 * different order.
 */
package com.lanbevan.bj.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.databinding.ViewOrderShowBinding;
import com.lanbevan.bj.utils.StringUtils;

public class OrderShowView extends LinearLayout {
    private Context mContext;
    ViewOrderShowBinding binding;
    private OrderData orderData;

    public OrderShowView(Context context) {
        this(context, null);
        mContext = context;
    }

    public OrderShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public OrderShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        binding = ViewOrderShowBinding.inflate(LayoutInflater.from(context), this, true);

    }

    public void setOrderData(OrderData orderData) {
        this.orderData = orderData;
        binding.tvTitle.setText(this.orderData.getTitle());
        // An empty flow value labels the price as the free-shipping price and any other value as
        // the wholesale price; both put a full-width currency sign before the amount.
        if (TextUtils.isEmpty(orderData.getFlow())) {
            binding.tvPrice.setText("包邮价:\uffe5" + StringUtils.onlyTwo(this.orderData.getPaymentPaidPrice()));
        } else {
            binding.tvPrice.setText("批发价:\uffe5" + StringUtils.onlyTwo(this.orderData.getPaymentPaidPrice()));
        }

        binding.tvNumber.setText("×" + this.orderData.getPaymentNum());
        binding.tvStyle.setText(this.orderData.getStyle());
        if (!TextUtils.isEmpty(this.orderData.getMainPicUrl())) {
            Glide.with(mContext).load(this.orderData.getMainPicUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop().into(binding.goodsPic);
        } else {
            // Clears the picture when there is no URL, so a rebound view does not keep the
            // previous order's image.
            binding.goodsPic.setImageDrawable(null);
        }
    }

}
