/*
 * Creates the page views of a youth banner: every page is inflated from item_banner_image and
 * wrapped in a BannerImageHolder, while putting data into the holder is left to each subclass.
 */
package com.lanbevan.bj.page.shop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanbevan.bj.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner adapter of the goods detail screens: each page (R.layout.item_banner_image) holds an
 * image and, for a video, a play button and a VideoView. Subclasses bind the data.
 */
public abstract class BannerImageAdapter<T> extends BannerAdapter<T, BannerImageHolder> {

    /**
     * The list is handed unchanged to BannerAdapter.
     */
    public BannerImageAdapter(List<T> datas) {
        super(datas);
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // ViewPager2 requires pages that fill it: the layout's root is match_parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_image, parent, false);
        return new BannerImageHolder(view);
    }
}
