// Stand-in for XXPermissions (com.hjq.permissions), which is not served: the callback that
// XXPermissions.request reports the real permission state to.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Called with the permissions that are granted; allGranted tells whether that is all of them. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** Called with the permissions that are still denied after the request. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
