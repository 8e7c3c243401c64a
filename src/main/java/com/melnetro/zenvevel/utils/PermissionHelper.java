package com.melnetro.zenvevel.utils;

import android.app.Activity;
import android.os.Build;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.melnetro.zenvevel.utils.permission.PermissionInterceptor;

import java.util.List;

/**
 * Requests a set of runtime permissions for a screen and reports one boolean: true only when all
 * of them are granted.
 */
public class PermissionHelper {

    public interface ResultCallback {
        void onResult(boolean granted);
    }

    private final Activity mActivity;
    private String[] mPermissions = new String[0];

    public PermissionHelper(Activity activity) {
        mActivity = activity;
    }

    /**
     * Camera and microphone, as a video chat needs them.
     */
    public static String[] getRequiredPermissions() {
        return new String[]{Permission.CAMERA, Permission.RECORD_AUDIO};
    }

    /**
     * Camera and microphone, plus Bluetooth audio routing from Android 12 up.
     */
    public static String[] getCallPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{Permission.CAMERA, Permission.RECORD_AUDIO, Permission.BLUETOOTH_CONNECT};
        }
        return getRequiredPermissions();
    }

    /**
     * Saving a screenshot needs storage access below Android 10 and nothing from then on.
     */
    public static String[] getScreenshotPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return new String[]{Permission.WRITE_EXTERNAL_STORAGE};
        }
        return new String[0];
    }

    public void setPermissions(String... permissions) {
        mPermissions = permissions == null ? new String[0] : permissions;
    }

    /**
     * Same as setPermissions.
     */
    public void request(String... permissions) {
        setPermissions(permissions);
    }

    /**
     * Asks for the permissions set before; an empty set is granted at once.
     */
    public void request(ResultCallback callback) {
        if (mPermissions.length == 0 || mActivity == null) {
            if (callback != null) callback.onResult(mPermissions.length == 0);
            return;
        }
        XXPermissions.with(mActivity)
                .permission(mPermissions)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted && callback != null) callback.onResult(true);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        if (callback != null) callback.onResult(false);
                    }
                });
    }

    /**
     * Sets the callback and asks for the permissions right away.
     */
    public void setResultCallback(ResultCallback callback) {
        request(callback);
    }
}
