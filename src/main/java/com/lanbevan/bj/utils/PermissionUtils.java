/*
 * Checks and requests the media storage permissions through the PermissionX library. The
 * permission set is chosen from the device's API level on every call.
 */
package com.lanbevan.bj.utils;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.lws.permissionx.PermissionResult;
import com.lws.permissionx.PermissionResultCallback;
import com.lws.permissionx.PermissionX;

/**
 * The storage permission for saving pictures and videos: read/write external storage, or on
 * Android 13 and later the media permissions that replace them.
 */
public class PermissionUtils {

    private static String[] storagePermissions() {
        // Each call builds a fresh array, so no caller can change the set that another call uses.
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static boolean checkStoragePermission(Context context) {
        // A null context gives false without calling PermissionX.
        return context != null && PermissionX.hasPermissions(context, storagePermissions());
    }

    /**
     * Asks for the permission, with the reason shown when the user denied it before. Callers
     * retry their action themselves; a refusal is told to the user.
     */
    public static void requestStoragePermission(FragmentActivity activity, String reason) {
        PermissionX.with(activity)
                .permissions(storagePermissions())
                .onRequestRationale(reason)
                .request(new PermissionResultCallback() {
                    @Override
                    public void onPermissionResult(PermissionResult result) {
                        // A grant shows nothing and reruns nothing. If any permission in the set
                        // stays ungranted, the refusal toast is shown.
                        if (!result.isAllGranted()) {
                            ToastUtil.show("您拒绝了权限，无法保存到相册");
                        }
                    }
                });
    }
}
