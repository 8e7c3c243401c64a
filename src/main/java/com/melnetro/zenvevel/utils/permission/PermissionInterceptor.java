package com.melnetro.zenvevel.utils.permission;

import android.app.Activity;
import android.widget.Toast;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionInterceptor;

import java.util.List;

/**
 * Passes every permission outcome on to the request's callback. When a permission was denied for
 * good ("don't ask again"), the user is also told that it has to be turned on in the system
 * settings, since asking again will not show a dialog.
 */
public class PermissionInterceptor implements OnPermissionInterceptor {

    @Override
    public void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                                        boolean doNotAskAgain, OnPermissionCallback callback) {
        if (doNotAskAgain && activity != null && !activity.isFinishing()) {
            Toast.makeText(activity, "Please allow the permission in the system settings", Toast.LENGTH_SHORT).show();
        }
        if (callback != null) {
            callback.onDenied(deniedPermissions, doNotAskAgain);
        }
    }
}
