// Small stand-in for the PermissionX library (com.lws.permissionx), which no registry serves:
// only the members this app calls.
package com.lws.permissionx;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment without a view that asks the system for the permissions, hands back the answer and
 * removes itself.
 */
public class PermissionFragment extends Fragment {

    static final String TAG = "PermissionX.request";
    private static final int REQUEST_CODE = 0x5058;

    interface Answer {
        void onAnswer(List<String> granted, List<String> denied);
    }

    private String[] permissions;
    private Answer answer;

    void setRequest(String[] permissions, Answer answer) {
        this.permissions = permissions;
        this.answer = answer;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (permissions == null || answer == null) {
            // Recreated by the system after the request was lost: nothing to answer.
            remove();
            return;
        }
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] results) {
        if (requestCode != REQUEST_CODE || answer == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // An interrupted request (empty results) counts as denied.
            boolean ok = false;
            for (int j = 0; j < perms.length && j < results.length; j++) {
                if (permissions[i].equals(perms[j])) {
                    ok = results[j] == PackageManager.PERMISSION_GRANTED;
                }
            }
            (ok ? granted : denied).add(permissions[i]);
        }
        Answer a = answer;
        answer = null;
        remove();
        a.onAnswer(granted, denied);
    }

    private void remove() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
