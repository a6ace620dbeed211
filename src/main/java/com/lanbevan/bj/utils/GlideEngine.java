/*
 * Implements the picture library's ImageEngine with one shared instance. Every load first checks
 * the context with ActivityCompatHelper.assertValidRequest and returns quietly when the check
 * fails. It then builds a Glide request sized for its case: full, bounded, album cover or grid
 * cell.
 */
package com.lanbevan.bj.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 * PictureSelector's image loader, done with Glide. Requests for a finished activity are skipped.
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Lazily creates the single instance under the class lock; the engine has no fields, so every
     * caller gets the same stateless object.
     */
    public static synchronized GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    /** Preview of one picture at its own size. */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /** Preview limited to maxWidth x maxHeight pixels. */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    /** The album list's cover: small, cropped, rounded. */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Decoded as a bitmap at 180 by 180, then halved by sizeMultiplier to about 90 pixels,
        // center-cropped and rounded with an 8 pixel radius; the placeholder shows until it loads.
        Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(com.luck.picture.lib.R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    /** A cell of the picking grid. */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid cells are decoded at 200 by 200 and center-cropped, which keeps many thumbnails
        // cheap to hold.
        Glide.with(context).load(url).override(200, 200).centerCrop()
                .placeholder(com.luck.picture.lib.R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        // Pausing and resuming act on every request of that context's Glide manager, not only on
        // those made here.
        if (ActivityCompatHelper.assertValidRequest(context)) {
            Glide.with(context).pauseRequests();
        }
    }

    @Override
    public void resumeRequests(Context context) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            Glide.with(context).resumeRequests();
        }
    }
}
