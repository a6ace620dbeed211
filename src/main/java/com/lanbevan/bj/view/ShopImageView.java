/*
 * Shows one product picture: setData asks Glide for a bitmap from the GoodsPicData URL and puts it
 * into picImage when it arrives.
 */
package com.lanbevan.bj.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanbevan.bj.data.goods.GoodsPicData;
import com.lanbevan.bj.databinding.ShopDetailPicBinding;

public class ShopImageView extends LinearLayout {

    ShopDetailPicBinding binding;
    private Context mContext;

    public ShopImageView(Context context) {
        this(context, null, 0);
        mContext = context;
    }

    public ShopImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public ShopImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        binding = ShopDetailPicBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setData(GoodsPicData picData) {
        // The custom target sets the bitmap only in onResourceReady; load failures are not
        // handled, so the image view keeps whatever it showed before.
        Glide.with(mContext).asBitmap().load(picData.getUrl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                binding.picImage.setImageBitmap(bitmap);
            }
        });
    }
}
