package com.melnetro.zenvevel.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import java.util.List;

/**
 * Process information.
 */
public class SystemUtils {

    /**
     * Name of the process this code runs in (the package name for the main process). When the
     * system does not tell, the app's main process name is assumed.
     */
    public static String getCurProcessName(Context context) {
        String name = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        }
        if (TextUtils.isEmpty(name)) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
            if (processes != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        name = info.processName;
                        break;
                    }
                }
            }
        }
        return TextUtils.isEmpty(name) ? context.getApplicationInfo().processName : name;
    }
}
