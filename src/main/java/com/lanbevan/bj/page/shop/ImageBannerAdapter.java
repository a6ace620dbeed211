/*
 * Base banner adapter that builds each page as a full-size, fit-centered ImageView inside a
 * BannerImageHolder; abstract subclasses decide how each item of type T fills it.
 */
package com.lanbevan.bj.page.shop;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public abstract class ImageBannerAdapter<T> extends BannerAdapter<T, BannerImageHolder> {
    public ImageBannerAdapter(List<T> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_CENTER shows the whole image inside the page at its own aspect ratio, so it may
        // leave empty bands.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new BannerImageHolder(imageView);
    }
}
