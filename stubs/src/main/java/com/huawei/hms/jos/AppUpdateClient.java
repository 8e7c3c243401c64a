// Stand-in for Huawei JOS app update (HMS SDK, not served): the update check needs the AppGallery
// update service, which this machine lacks, so it reports a store error to the callback.
package com.huawei.hms.jos;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {

    /** Store error: the update service (AppGallery / HMS Core) is not installed. */
    private static final int STORE_NOT_AVAILABLE = -1;

    private CheckUpdateCallBack callBack;

    AppUpdateClient() {
    }

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        this.callBack = callBack;
        new Handler(Looper.getMainLooper()).post(() -> {
            CheckUpdateCallBack current = this.callBack;
            if (current != null) {
                current.onUpdateStoreError(STORE_NOT_AVAILABLE);
            }
        });
    }

    /** Never reached with real update info here; there is no update UI to show. */
    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
    }

    public void releaseCallBack() {
        callBack = null;
    }
}
