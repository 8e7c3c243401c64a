package com.melnetro.zenvevel.im.push;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.melnetro.zenvevel.utils.LogUtils;

import java.util.List;

/**
 * Gets the device ready for offline push. The vendor push services hand their tokens to the IM
 * SDK themselves (for example MyHmsMessageService.onNewToken); what the app has to do is create
 * its notification channels and, from Android 13 on, hold the notification permission, without
 * which no token-based push can be shown.
 */
public class OfflinePushUtil {

    public static void requestPushToken(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        PushUtil.ensureChannels(activity.getApplicationContext());
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return;
        XXPermissions.with(activity)
                .permission(Manifest.permission.POST_NOTIFICATIONS)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        LogUtils.d("OfflinePushUtil", "notification permission granted");
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        LogUtils.d("OfflinePushUtil", "notification permission denied, push stays hidden");
                    }
                });
    }
}
