package com.lanbevan.bj.utils;

import android.os.Environment;

import com.lanbevan.bj.LLApplication;

import java.io.File;

/**
 * Where Luban (top.zibin.luban) writes the compressed pictures before upload. Callers empty the
 * folder through SavePhoto.deleteDirectory once the upload is done, and the settings screen's
 * "clear cache" empties it too.
 */
public class ImageCompressUtils {

    /** The app's cache folder "compress"; before the application has started, external storage. */
    public static String storePath = LLApplication.mApp != null
            ? LLApplication.mApp.getCacheDir().getAbsolutePath() + File.separator + "compress"
            : Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "compress";
}
