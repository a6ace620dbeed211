// Small stand-in for the PermissionX library (com.lws.permissionx), which no registry serves:
// only the members this app calls.
package com.lws.permissionx;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks the platform for runtime permissions: PermissionX.with(activity).permissions(...)
 * .onRequestRationale(text).request(callback).
 */
public final class PermissionX {

    private PermissionX() {
    }

    public static PermissionRequest with(FragmentActivity activity) {
        return new PermissionRequest(activity);
    }

    public static PermissionRequest with(Fragment fragment) {
        return new PermissionRequest(fragment.requireActivity());
    }

    /** True when every permission is already granted (also for none). */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
