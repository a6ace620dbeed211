// Small stand-in for the PermissionX library (com.lws.permissionx), which no registry serves:
// only the members this app calls.
package com.lws.permissionx;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * One request being built. Permissions already granted are not asked again. When the platform
 * says a reason should be shown (the user denied before), the rationale is shown first in a
 * dialog; declining it reports the permissions as denied.
 */
public class PermissionRequest {

    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();
    private CharSequence rationale;

    PermissionRequest(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionRequest permissions(String... permissions) {
        if (permissions != null) {
            // Duplicates are asked once.
            this.permissions.addAll(new LinkedHashSet<>(Arrays.asList(permissions)));
        }
        return this;
    }

    public PermissionRequest onRequestRationale(CharSequence rationale) {
        this.rationale = rationale;
        return this;
    }

    public void request(final PermissionResultCallback callback) {
        final List<String> granted = new ArrayList<>();
        final List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED) {
                granted.add(p);
            } else {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            deliver(callback, new PermissionResult(granted, missing));
            return;
        }
        boolean showReason = false;
        for (String p : missing) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                showReason = true;
                break;
            }
        }
        if (showReason && !TextUtils.isEmpty(rationale)) {
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (d, w) -> ask(granted, missing, callback))
                    .setNegativeButton(android.R.string.cancel,
                            (d, w) -> deliver(callback, new PermissionResult(granted, missing)))
                    .show();
        } else {
            ask(granted, missing, callback);
        }
    }

    private void ask(List<String> granted, List<String> missing, PermissionResultCallback callback) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        PermissionFragment fragment = new PermissionFragment();
        fragment.setRequest(missing.toArray(new String[0]), (nowGranted, denied) -> {
            List<String> all = new ArrayList<>(granted);
            all.addAll(nowGranted);
            deliver(callback, new PermissionResult(all, denied));
        });
        fm.beginTransaction().add(fragment, PermissionFragment.TAG).commitAllowingStateLoss();
    }

    private static void deliver(final PermissionResultCallback callback, final PermissionResult result) {
        if (callback == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onPermissionResult(result);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> callback.onPermissionResult(result));
        }
    }
}
