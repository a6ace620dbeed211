// Small stand-in for the PermissionX library (com.lws.permissionx), which no registry serves:
// only the members this app calls.
package com.lws.permissionx;

import java.util.Collections;
import java.util.List;

/**
 * The platform's answer to one request: which permissions were granted and which denied.
 */
public class PermissionResult {

    private final List<String> granted;
    private final List<String> denied;

    PermissionResult(List<String> granted, List<String> denied) {
        this.granted = Collections.unmodifiableList(granted);
        this.denied = Collections.unmodifiableList(denied);
    }

    /** True when no asked permission was denied. */
    public boolean isAllGranted() {
        return denied.isEmpty();
    }
}
