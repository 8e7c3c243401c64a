/*
 * Decides what a download-ad click does. If the link names a package that has a launch intent,
 * that intent goes to starIntent and nothing is downloaded. Otherwise the download URL, or the
 * landing URL when it is empty, is queued with the system DownloadManager, then startDownload is
 * called.
 */
package com.od.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

/**
 * Handles a click on a download ad: opens the advertised app when it is installed, otherwise
 * downloads its package with the system DownloadManager.
 */
public class ClickActionHelper {

    public static void handleDownload(Activity activity, ODData.Data data, ODDownloadListener listener) {
        if (activity == null || data == null || data.getLink() == null) return;
        ODData.Link link = data.getLink();
        if (!TextUtils.isEmpty(link.getPackageName())) {
            Intent launch = activity.getPackageManager().getLaunchIntentForPackage(link.getPackageName());
            if (launch != null) {
                if (listener != null) listener.starIntent(launch);
                return;
            }
        }
        String url = !TextUtils.isEmpty(link.getDownloadUrl()) ? link.getDownloadUrl() : link.getLanding();
        // With neither address there is nothing to fetch, so an error is logged and the listener
        // hears nothing.
        if (TextUtils.isEmpty(url)) {
            DebugLogger.getInstance().logError("odDownload", "ad " + data.getImpId() + " has no download address");
            return;
        }
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) return;
        // The file is named after the package, or the current time when there is none, plus
        // ".apk". It goes to the app's external Downloads folder, with a notification shown when
        // done.
        String fileName = (TextUtils.isEmpty(link.getPackageName()) ? "od_" + System.currentTimeMillis() : link.getPackageName()) + ".apk";
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, fileName);
        manager.enqueue(request);
        if (listener != null) listener.startDownload();
    }
}
