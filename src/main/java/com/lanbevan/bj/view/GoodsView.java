/*
 * Renders one goods list item. setData sets the picture height, title, price and two badges from a
 * GoodsData, and a tap opens the detail screen with the goods id. The picture height comes from
 * imageHeight, which only setScreenWidth computes, so setScreenWidth has to run before setData or
 * the height stays 0.
 */
package com.lanbevan.bj.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanbevan.bj.data.goods.GoodsData;
import com.lanbevan.bj.databinding.ItemGoodsList2Binding;
import com.lanbevan.bj.page.shop.GoodsDetailActivity;
import com.lanbevan.bj.utils.StringUtils;

public class GoodsView extends LinearLayout {
    private Context mContext;

    private int imageHeight;
    LinearLayout.LayoutParams params_1;

    public GoodsView(Context context) {
        this(context, null, 0);
        mContext = context;
    }

    public GoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    ItemGoodsList2Binding binding;

    public GoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        binding = ItemGoodsList2Binding.inflate(LayoutInflater.from(context),this, true);
    }


    public void setData(GoodsData goodsData) {

        // Applies the height computed by setScreenWidth; it is 0 if that was never called.
        params_1 = (LinearLayout.LayoutParams) binding.image1.getLayoutParams();
        params_1.height = imageHeight;
        binding.image1.setLayoutParams(params_1);
        binding.tvTitle1.setText(goodsData.getProductTitle());
        // The price is prefixed with ￥ and formatted by StringUtils.onlyTwo.
        binding.tvPrice1.setText("￥"+ StringUtils.onlyTwo(goodsData.getSalePrice()));
        if (!TextUtils.isEmpty(goodsData.getMainPicUrl())) {
            Glide.with(mContext)
                    .load(goodsData.getMainPicUrl())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .centerCrop()
                    .into(binding.image1);
        } else {
            // Clears the picture when there is no URL, so a rebound view does not keep an old
            // image.
            binding.image1.setImageDrawable(null);

        }
        // The badge shows only when the level is exactly 200.
        if (goodsData.getZyQualityLevel() == 200){
            binding.tvDianShow1.setVisibility(VISIBLE);
        }else {
            binding.tvDianShow1.setVisibility(GONE);
        }

        // The tag badge shows the level text, and hides when that text is null or empty.
        if (TextUtils.isEmpty(goodsData.getZyQualityTagLevel())){
            binding.tvYanShow1.setVisibility(GONE);
        }else {
            binding.tvYanShow1.setText(goodsData.getZyQualityTagLevel());
            binding.tvYanShow1.setVisibility(VISIBLE);
        }


        binding.layoutContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
              Intent intent=new Intent(mContext, GoodsDetailActivity.class);
              intent.putExtra("key_id",goodsData.getId());
              mContext.startActivity(intent);
            }
        });
    }

    public void setScreenWidth(int screenWidth) {
        int width=screenWidth;
        // Half the screen width minus 12dp. For example, 1080px at density 3 gives 540 - 36 = 504.
        imageHeight = width / 2 - dip2px(mContext, 12);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
