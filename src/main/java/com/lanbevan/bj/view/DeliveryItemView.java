/*
 * Renders one entry of a delivery timeline: the constructors inflate the item layout into this
 * LinearLayout, then initData fills in the time and remark text and hides the connector lines at
 * the ends of the list.
 */
package com.lanbevan.bj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lanbevan.bj.R;
import com.lanbevan.bj.data.order.OrderDeliveryItem;
import com.lanbevan.bj.databinding.ViewDeliveryItemBinding;

public class DeliveryItemView extends LinearLayout {

    ViewDeliveryItemBinding binding;

    private Context mContext;

    public DeliveryItemView(Context context) {
        this(context, null, 0);
        this.mContext = context;
    }


    public DeliveryItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.mContext = context;
    }

    public DeliveryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching with true makes this view the root of the inflated layout, so the binding
        // fields point at children already in the hierarchy.
        binding = ViewDeliveryItemBinding.inflate(inflater,this,true);
    }

    /**
     * When first is true, the line above is hidden and the circle is highlighted; when last is
     * true, the line below is hidden; when both are true, the entry shows no connectors at all.
     */
    public void initData(boolean first,boolean last,OrderDeliveryItem data){
        if (first){
            binding.line1.setVisibility(INVISIBLE);
            binding.viewCircle.setBackgroundResource(R.drawable.shape_orange_10);
        }
        if (last){
            binding.line2.setVisibility(INVISIBLE);
        }
        binding.tvTime.setText(data.getAcceptTime());
        binding.tvContent.setText(data.getRemark());
    }
}
