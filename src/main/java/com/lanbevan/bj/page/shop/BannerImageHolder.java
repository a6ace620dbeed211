/*
 * Holds the views of one banner item for a RecyclerView: a picture, a play icon, a video view and
 * the play layout.
 */
package com.lanbevan.bj.page.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.bj.R;

public class BannerImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public ImageView imageViewPlay;
    public VideoView videoView;
    public LinearLayout layout;

    /**
     * Each view is looked up once here for reuse when binding; an id missing from the layout
     * leaves its field null.
     */
    public BannerImageHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.image);
        imageViewPlay = view.findViewById(R.id.image_play);
        videoView = view.findViewById(R.id.videoView);
        layout = view.findViewById(R.id.layout_play);
    }
}
