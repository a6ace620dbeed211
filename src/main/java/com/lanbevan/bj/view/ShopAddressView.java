/*
 * Shows either an address summary or an add-address prompt, depending on whether the AddressData
 * passed in is null. Both setters store the data and toggle the same three text views;
 * setAddressDataNoChange also hides tvGo, and setAddressData never shows it again, so it stays
 * hidden after that call.
 */
package com.lanbevan.bj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lanbevan.bj.data.goods.AddressData;
import com.lanbevan.bj.databinding.ViewShopAdressBinding;

public class ShopAddressView extends LinearLayout {

    private AddressData addressData;
    ViewShopAdressBinding binding;
    private Context mContext;

    public ShopAddressView(Context context) {
        this(context, null, 0);
        mContext = context;
    }

    public ShopAddressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public ShopAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        binding = ViewShopAdressBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public AddressData getAddressData() {
        return addressData;
    }

    public void setAddressData(AddressData addressData) {
        this.addressData = addressData;

        if (addressData != null) {
            // Name and phone are joined by three spaces; getAddressData() returns the object just
            // stored.
            binding.tvAddress1.setText(addressData.getFullName() + "   " + getAddressData().getPhone());
            binding.tvAddress2.setText(addressData.getAddress());

            binding.tvAddress1.setVisibility(View.VISIBLE);
            binding.tvAddress2.setVisibility(View.VISIBLE);
            binding.tvAddressAdd.setVisibility(View.GONE);
        } else {
            // Null data shows only the add prompt and leaves the old address text in the hidden
            // views.
            binding.tvAddressAdd.setVisibility(View.VISIBLE);
            binding.tvAddress1.setVisibility(View.GONE);
            binding.tvAddress2.setVisibility(View.GONE);
        }
    }

    /**
     * Same as setAddressData, except tvGo is hidden as well.
     */
    public void setAddressDataNoChange(AddressData addressData) {
        this.addressData = addressData;

        if (addressData != null) {
            binding.tvAddress1.setText(addressData.getFullName() + "   " + getAddressData().getPhone());
            binding.tvAddress2.setText(addressData.getAddress());

            binding.tvAddress1.setVisibility(View.VISIBLE);
            binding.tvAddress2.setVisibility(View.VISIBLE);
            binding.tvAddressAdd.setVisibility(View.GONE);
        } else {
            binding.tvAddressAdd.setVisibility(View.VISIBLE);
            binding.tvAddress1.setVisibility(View.GONE);
            binding.tvAddress2.setVisibility(View.GONE);
        }

        binding.tvGo.setVisibility(View.GONE);
    }
}
