// Small stand-in for the PermissionX library (com.lws.permissionx), which no registry serves:
// only the members this app calls.
package com.lws.permissionx;

/**
 * Called once on the main thread with the answer to a request.
 */
public interface PermissionResultCallback {
    void onPermissionResult(PermissionResult result);
}
