/*
 * Fills the share folder under external storage. download streams a URL into it over OkHttp,
 * onSaveBitmap writes PNG posters, and deleteDirectory empties the folder beforehand. Each saved
 * file is announced to the media scanner. getVideo, and onSaveBitmap when isLast is set, also send
 * the in-app "my_broadcast_update" broadcast that the share screens wait for.
 */
package com.lanbevan.bj.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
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
 * Saves share pictures and videos into the "shareimage" folder that the share screens send from,
 * and empties folders. Downloads block: call them off the main thread.
 */
public class SavePhoto {

    /**
     * The same folder ShareWechatUtils, VerificationShareActivity and SaveVideo share from, read
     * at each use as they read it (the storage root can change, e.g. between test runs).
     */
    private static String storePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "shareimage";
    }

    /** The share screens listen for this to know the saving is done. */
    private static final String ACTION_UPLOAD_RESULT = "my_broadcast_update";

    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Makes sure the folder exists and deletes everything in it (the folder itself stays).
     */
    public static void deleteDirectory(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File dir = new File(path);
        // A missing folder is created, and since it is new it needs no emptying.
        if (!dir.exists()) {
            dir.mkdirs();
            return;
        }
        // A plain file at the path is left untouched.
        if (dir.isDirectory()) {
            deleteContents(dir);
        }
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null on an I/O error or for something that is not a directory, so there
        // is nothing to walk.
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                // Subfolders are emptied first because File.delete fails on a non-empty directory.
                deleteContents(f);
            }
            if (!f.delete()) {
                // A failed delete is only logged; the loop goes on with the remaining entries.
                LogUtils.e("SavePhoto", "could not delete " + f);
            }
        }
    }

    /**
     * Downloads one picture into the share folder and tells the gallery about it.
     */
    public static void getPic(String url, Context context) throws Exception {
        // Unlike getVideo, this method sends no completion broadcast.
        File file = download(url, context, ".jpg");
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * Downloads a video into the share folder and returns its path. Announces the end of the
     * saving to the share screens.
     */
    public static String getVideo(String url, Context context) throws Exception {
        File file = download(url, context, ".mp4");
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        notifyDone(context);
        return file.getAbsolutePath();
    }

    /**
     * Writes the poster bitmap as a PNG into the share folder. When isLast is set, the share
     * screens are told that the saving is done.
     */
    public static void onSaveBitmap(Bitmap bitmap, Context context, boolean isLast) throws IOException {
        // A null bitmap writes nothing, but isLast still sends the completion broadcast.
        if (bitmap != null) {
            File dir = shareDir();
            File file = new File(dir, "share_" + System.currentTimeMillis() + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            }
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        if (isLast) {
            notifyDone(context);
        }
    }

    private static File shareDir() throws IOException {
        String storePath = storePath();
        File dir = new File(storePath);
        if (!dir.exists() && !dir.mkdirs()) {
            // Throwing here stops the save before any download starts.
            throw new IOException("cannot create " + storePath);
        }
        return dir;
    }

    private static File download(String url, Context context, String defaultExt) throws IOException {
        if (TextUtils.isEmpty(url)) {
            throw new IOException("empty url");
        }
        File dir = shareDir();
        String name = Uri.parse(url).getLastPathSegment();
        if (name != null) {
            // getName keeps only the last name part, so a segment that holds separators cannot
            // point outside the share folder.
            name = new File(name).getName();
        }
        // A segment of ".." would pass the dot test yet name the parent folder, so it is replaced
        // too. For example, a segment "clip" with no dot becomes the current milliseconds followed
        // by defaultExt.
        if (TextUtils.isEmpty(name) || !name.contains(".") || name.equals("..")) {
            name = System.currentTimeMillis() + defaultExt;
        }
        // A file of the same name already in the folder is overwritten.
        File file = new File(dir, name);
        Request request = new Request.Builder().get().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                // A non-2xx status throws before the file is opened, so no empty file is created.
                throw new IOException("download failed: HTTP " + response.code());
            }
            // Both streams are closed even if the copy fails, but a partly written file stays in
            // place.
            try (InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                out.flush();
            }
        }
        return file;
    }

    /** Sent inside the app only (the receivers are not exported). */
    private static void notifyDone(Context context) {
        Intent intent = new Intent(ACTION_UPLOAD_RESULT);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
