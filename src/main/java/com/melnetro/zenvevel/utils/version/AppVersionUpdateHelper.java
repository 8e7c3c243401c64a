/*
 * Fetches version data from the server, stores it through UpdateManager, and shows an update
 * dialog built from the version info that Config returns. requestVersionInfo can chain into
 * showCachedUpdate after storing the response, but only while the requesting activity is still
 * valid and on top. The static sDialogShowing flag keeps showCachedUpdate from opening a second
 * dialog. It is set from UpdateManager.ifShowDialog and cleared only in onCancel. Listener
 * callbacks record counts by version type and, for type "3", finish the activity on cancel.
 */
package com.melnetro.zenvevel.utils.version;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.VersionInfo;
import com.melnetro.zenvevel.eventbus.UpdateEvent;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.ReleaseUtils;

import org.greenrobot.eventbus.EventBus;

public final class AppVersionUpdateHelper {

    /**
     * Shared across all activities; while true, every showCachedUpdate call returns false until a
     * cancel clears it.
     */
    private static boolean sDialogShowing;

    private AppVersionUpdateHelper() {
    }

    /**
     * The version name is sent with a "V" prefix, so "1.4.0" becomes "V1.4.0". Without a user, the
     * phone, talk id and country go as empty strings. Empty responses and failures store nothing
     * and show nothing.
     */
    public static void requestVersionInfo(final Activity activity, final boolean showAfterSuccess) {
        if (!isActivityValid(activity)) {
            return;
        }
        String channel = ReleaseUtils.getChannel();
        String version = VersionUtil.getVersionName(activity);
        UserInfo info = MyApp.getInstance().getUserInfo();
        RetrofitManager.getService()
                .getAppVersion(channel,
                        "V" + version,
                        info == null ? "" : info.getPhone(),
                        info == null ? "" : info.getTalkId(),
                        info == null ? "" : info.getCountry(),
                        Build.BRAND,
                        Build.MODEL,
                        1,
                        activity.getString(R.string.app_name).toLowerCase())
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<String>() {
                    @Override
                    public void onSucceed(String verInfo) {
                        if (TextUtils.isEmpty(verInfo)) {
                            return;
                        }
                        UpdateManager.saveVersionInfo(activity, verInfo);
                        // Validity and foreground are re-checked because the response arrives
                        // later. A dialog appears only on the activity that asked, and only if it
                        // is still the current one.
                        if (showAfterSuccess && isActivityValid(activity) && ActivityUtils.currentActivity() == activity) {
                            showCachedUpdate(activity);
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                    }
                });
    }

    public static boolean showCachedUpdate(final Activity activity) {
        return showCachedUpdate(activity, false);
    }

    /**
     * Returns whether a dialog is now showing. It returns false when the activity is invalid, a
     * dialog is already up, or Config holds no version info.
     */
    public static boolean showCachedUpdate(final Activity activity, boolean ignoreSmall) {
        if (!isActivityValid(activity) || sDialogShowing) {
            return false;
        }
        VersionInfo versionInfo = Config.getVersionInfo();
        if (versionInfo == null) {
            return false;
        }
        // The type is captured once, so the callbacks act on the value seen when the check ran,
        // not on a later cache change.
        final String currentType = versionInfo.getCurrentVersionType();
        final UpdateManager updateManager = new UpdateManager(activity);
        UpdateManager.OnUpdateListener listener = new UpdateManager.OnUpdateListener() {
            @Override
            public void onUpdate(String updateType, VersionInfo versionInfo) {
                if ("3".equals(currentType)) {
                    AppCountInfoManage.addBigVersionUpgradeCount();
                } else if ("2".equals(currentType)) {
                    AppCountInfoManage.addMiddleVersionUpdateCount();
                } else if ("1".equals(currentType)) {
                    AppCountInfoManage.addSmallVersionUpdateCount();
                }
            }

            @Override
            public void onCancel(String updateType) {
                sDialogShowing = false;
                if ("3".equals(currentType)) {
                    activity.finish();
                } else if ("2".equals(currentType)) {
                    EventBus.getDefault().post(new UpdateEvent());
                    AppCountInfoManage.addMiddleVersionCloseCount();
                }
            }
        };
        // ignoreSmall picks checkUpdateIgnoreSmall instead of checkUpdate, and both report through
        // the same listener.
        if (ignoreSmall) {
            updateManager.checkUpdateIgnoreSmall(listener);
        } else {
            updateManager.checkUpdate(listener);
        }
        // The flag is read after the check, so it reflects whether UpdateManager actually opened a
        // dialog.
        sDialogShowing = updateManager.ifShowDialog();
        return sDialogShowing;
    }

    private static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
