/*
 * Draws the source bitmap through a clamped shader into a rounded rectangle on a pooled ARGB
 * bitmap of the same size, which leaves the corners transparent. equals, hashCode and
 * updateDiskCacheKey are all derived from the two radii, so Glide caches one result per pair of
 * radii.
 */
package com.lanbevan.bj.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * A Glide transformation that rounds all four corners of the picture: radiusX by radiusY pixels
 * (equal for circular corners). Outside the corners is transparent.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Used in both hashCode and the disk cache key. Changing it makes Glide treat earlier cached
     * results as different.
     */
    private static final String ID = "com.lanbevan.bj.utils.RoundedCornersTransformation.1";

    private final int radiusX;
    private final int radiusY;

    public RoundedCornersTransformation(int radiusX, int radiusY) {
        this.radiusX = radiusX;
        this.radiusY = radiusY;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // A pooled bitmap may come marked as opaque. Without alpha, the corners would not show as
        // transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radiusX, radiusY, paint);
        // Detaches the canvas from result before the bitmap is handed back to Glide.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation) o).radiusX == radiusX
                && ((RoundedCornersTransformation) o).radiusY == radiusY;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radiusX * 10000 + radiusY * 100;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // Two 4-byte ints fill the 8-byte buffer, radiusX first and then radiusY, so radii of 12
        // and 8 give a different key from 8 and 12.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radiusX).putInt(radiusY).array());
    }
}
