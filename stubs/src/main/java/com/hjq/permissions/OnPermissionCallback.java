// Stand-in for XXPermissions (not served): the outcome of a request. When some permissions are
// granted and some denied, both methods are called.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
