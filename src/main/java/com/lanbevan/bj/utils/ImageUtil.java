/*
 * Three independent helpers. getRealPathFromURI turns a Uri into a readable file path, trying the
 * scheme first, then the media store's DATA column, and finally copying the content into the cache
 * through copyToCache. drawTextToLeftBottom copies a bitmap and stamps lines of text on it, using
 * dip2px to convert its dp sizes.
 */
package com.lanbevan.bj.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Picture helpers: a picked file's path, dp to px, and a label stamped on a picture.
 */
public class ImageUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before the cast to round to the nearest pixel: 15 dp at density 1.5 gives 22.5
        // + 0.5 = 23 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The file path of a picked picture or video. A file Uri gives its path; a content Uri gives
     * the media store's DATA column, or, where that is not readable (Android 10 and later), a copy
     * of the content in the app's cache. Returns null when nothing can be read.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri without a scheme is treated as a bare path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        // Any other scheme, such as http, yields null.
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        String path = null;
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    path = cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // Query failures are only logged, leaving path null so that the cache copy is tried
            // next.
            LogUtils.e("ImageUtil", "query failed: " + e.getMessage());
        }
        // A DATA path is kept only when that file can be read; otherwise the content itself is
        // copied.
        if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getName drops any directory part of the display name, so the copy is always
                // written directly inside the picked folder.
                name = new File(cursor.getString(0)).getName();
            }
        } catch (Exception ignored) {
        }
        // A missing name, ".", or ".." falls back to pick_ plus the current milliseconds.
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            name = "pick_" + System.currentTimeMillis();
        }
        File dir = new File(context.getCacheDir(), "picked");
        dir.mkdirs();
        // A later pick with the same display name overwrites the earlier copy.
        File out = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int len;
            // Streams in 8 KB chunks until read returns -1; any read or write exception is logged
            // and null is returned.
            while ((len = in.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            LogUtils.e("ImageUtil", "copy failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Draws the lines of text at the picture's bottom left, the last line lowest. size and the
     * paddings are in dp. The result is a new bitmap; the source is recycled only when
     * recycleSource is set. A null bitmap gives null; an empty list gives the source itself.
     */
    public static Bitmap drawTextToLeftBottom(Context context, Bitmap bitmap, List<String> texts, int size,
                                              int color, int paddingLeft, int paddingBottom,
                                              boolean recycleSource) {
        if (bitmap == null) {
            return null;
        }
        if (texts == null || texts.isEmpty()) {
            return bitmap;
        }
        // A null config is replaced by ARGB_8888; the copy is made mutable so the canvas can draw
        // on it.
        Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = bitmap.copy(config, true);
        // The source is recycled only when the copy is a distinct object, so the returned bitmap
        // is never the one recycled.
        if (recycleSource && result != bitmap) {
            bitmap.recycle();
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dip2px(context, size));
        paint.setFakeBoldText(true);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float x = dip2px(context, paddingLeft);
        // The lowest baseline sits above the bottom padding by the font's descent: a height of
        // 1000, paddingBottom 10 dp at density 2 and a descent of 8 give 1000 - 20 - 8 = 972.
        float baseline = result.getHeight() - dip2px(context, paddingBottom) - fm.descent;
        // Walks the list backwards, each earlier line one ascent-to-descent height higher; null
        // entries are drawn as empty lines.
        for (int i = texts.size() - 1; i >= 0; i--) {
            String line = texts.get(i) == null ? "" : texts.get(i);
            canvas.drawText(line, x, baseline, paint);
            baseline -= lineHeight;
        }
        return result;
    }
}
