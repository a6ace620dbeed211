/*
 * Two static loaders built on Glide: one for pictures and one that decodes a still frame from a
 * video Uri, both center-cropped to the target view.
 */
package com.lanbevan.bj.utils;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

/**
 * Puts an uploaded picture or the first frame of an uploaded video into a preview ImageView.
 */
public class ImageLoader {

    /** The frame shown for a video: one second in (in microseconds). */
    private static final long VIDEO_FRAME_US = 1_000_000L;

    /**
     * Loads the picture scaled down to the view's fixed size (when the layout gives one) and
     * cropped to fill it.
     */
    public static void loadImageAndResize(ImageView imageView, String url) {
        RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(imageView).load(url).centerCrop();
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        // MATCH_PARENT and WRAP_CONTENT are negative, so only fixed sizes take this branch;
        // otherwise Glide waits for the view's measured size.
        if (lp != null && lp.width > 0 && lp.height > 0) {
            request = request.override(lp.width, lp.height);
        }
        request.into(imageView);
    }

    /**
     * Shows a frame of the video as its preview, cropped to the view.
     */
    public static void setupVideoPreview(Context context, ImageView imageView, Uri videoUri) {
        // Loads as a bitmap so that a single frame, chosen by frameOf, is decoded; the given
        // context, not the view, scopes the request's lifecycle.
        Glide.with(context).asBitmap().load(videoUri)
                .apply(RequestOptions.frameOf(VIDEO_FRAME_US))
                .centerCrop()
                .into(imageView);
    }
}
