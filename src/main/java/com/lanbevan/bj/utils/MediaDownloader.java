/*
 * Saves a remote picture or video into the shared gallery. download checks its input, shows a
 * start toast and runs save on a new thread. save streams the HTTP body into a MediaStore row on
 * API 29 and up, or into a file in the public Pictures or Movies folder before that. Its boolean
 * result, or any exception, becomes a success or failure toast on the UI thread. fileName and
 * guessImageMime pick the stored name and MIME type from the URL.
 */
package com.lanbevan.bj.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a task's picture or video and puts it in the phone's gallery (Pictures / Movies),
 * off the main thread. The user is told when it is saved or when it failed.
 */
public class MediaDownloader {

    /**
     * One client serves every download, so its connection pool is reused instead of being built
     * for each call.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void downloadImageToGallery(Activity activity, String url) {
        download(activity, url, false);
    }

    public static void downloadVideoToGallery(Activity activity, String url) {
        download(activity, url, true);
    }

    private static void download(final Activity activity, final String url, final boolean video) {
        // A missing activity or URL returns at once, with no toast and no thread.
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        ToastUtil.show(video ? "视频下载中..." : "图片下载中...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    // Any exception, including one thrown while building the request from a
                    // malformed URL, is logged and becomes the failure toast.
                    ok = save(activity, url, video);
                } catch (Exception e) {
                    LogUtils.e("MediaDownloader", "download failed: " + e.getMessage());
                    ok = false;
                }
                final boolean saved = ok;
                // The toast is posted back to the activity's UI thread because this runnable runs
                // on the worker thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (saved) {
                            ToastUtil.show(video ? "视频已保存到相册" : "图片已保存到相册");
                        } else {
                            ToastUtil.show(video ? "视频保存失败，请稍后重试" : "图片保存失败，请稍后重试");
                        }
                    }
                });
            }
        }).start();
    }

    private static boolean save(Activity activity, String url, boolean video) throws IOException {
        Request request = new Request.Builder().get().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            // A non-2xx status or a missing body gives false before anything is written, so no
            // gallery entry is created.
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            String name = fileName(url, video);
            String mime = video ? "video/mp4" : guessImageMime(name);
            InputStream in = response.body().byteStream();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = activity.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
                // The row is marked pending while the bytes are written, which keeps other apps
                // from seeing a half-written file. The update after the copy clears the flag.
                values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                Uri collection = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                Uri item = resolver.insert(collection, values);
                if (item == null) {
                    return false;
                }
                try (OutputStream out = resolver.openOutputStream(item)) {
                    if (out == null) {
                        // When no stream can be opened, and when the copy below fails, the pending
                        // row is deleted so no empty gallery entry is left behind.
                        resolver.delete(item, null, null);
                        return false;
                    }
                    copy(in, out);
                } catch (IOException e) {
                    resolver.delete(item, null, null);
                    // Rethrown so that download's catch logs it and shows the failure toast.
                    throw e;
                }
                // The values are cleared first so the update changes only IS_PENDING and does not
                // resend the name, type and path.
                values.clear();
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                resolver.update(item, values, null, null);
                return true;
            }
            File dir = Environment.getExternalStoragePublicDirectory(video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
            if (!dir.exists() && !dir.mkdirs()) {
                return false;
            }
            File file = new File(dir, name);
            try (OutputStream out = new FileOutputStream(file)) {
                copy(in, out);
            }
            // Lets the gallery index the new file.
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            return true;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // The body is streamed in 8 KiB chunks, so a large video never has to fit in memory. The
        // loop ends when read returns -1 at the end of the stream.
        byte[] buf = new byte[8192];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
        out.flush();
    }

    /** The URL's last path part without its query, or a time-stamped name. */
    private static String fileName(String url, boolean video) {
        // getLastPathSegment leaves out the query. A path ending in /a/clip.mp4 followed by ?t=1
        // gives clip.mp4, which is stored as the current milliseconds, an underscore and clip.mp4.
        String path = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(path) || !path.contains(".")) {
            return (video ? "video_" : "image_") + System.currentTimeMillis() + (video ? ".mp4" : ".jpg");
        }
        // The time prefix keeps repeated downloads of the same URL from overwriting each other in
        // the pre-API-29 folder.
        return System.currentTimeMillis() + "_" + path;
    }

    private static String guessImageMime(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".gif")) return "image/gif";
        if (lower.endsWith(".webp")) return "image/webp";
        return "image/jpeg";
    }
}
