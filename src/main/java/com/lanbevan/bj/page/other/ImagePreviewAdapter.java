/*
 * Base banner adapter that inflates the itemr_image_preview layout for every page and wraps it in
 * an ImagePreviewHolder; subclasses supply onBindView to fill in the image and the title.
 */
package com.lanbevan.bj.page.other;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanbevan.bj.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public abstract class ImagePreviewAdapter<T> extends BannerAdapter<T,ImagePreviewHolder> {
    public ImagePreviewAdapter(List<T> mDatas) {
        super(mDatas);
    }

    @Override
    public ImagePreviewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImagePreviewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.itemr_image_preview,parent,false));
    }

}
