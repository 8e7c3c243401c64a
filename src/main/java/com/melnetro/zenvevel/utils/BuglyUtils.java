/*
 * Thin wrappers over the Bugly crash report API that tag reports with a user id and report
 * exceptions the app caught itself.
 */
package com.melnetro.zenvevel.utils;

import com.tencent.bugly.crashreport.CrashReport;

public class BuglyUtils {

    public static final boolean OPEN_REPORT = true;

    // 设置用户ID
    public static void setUserID(String userID) {
        CrashReport.setUserId(userID);
    }

    /**
     * Reports a handled throwable to the crash service without rethrowing it.
     */
    public static void postCatchedException(Throwable throwable) {
        CrashReport.postCatchedException(throwable);
    }
}
