// Stand-in for XXPermissions' OnPermissionPageCallback (not served).
package com.hjq.permissions;

public interface OnPermissionPageCallback {
    void onGranted();

    default void onDenied() {
    }
}
