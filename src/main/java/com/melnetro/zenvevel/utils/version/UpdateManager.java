package com.melnetro.zenvevel.utils.version;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.VersionInfo;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.widget.dialog.CommonDialog;

import java.io.File;

/**
 * App updates from the version info the server sent (cached by saveVersionInfo).
 *
 * currentVersionType tells how the update is offered: "1" small (a hint only; the home page shows
 * it in its title), "2" middle (a dialog that can be closed), "3" big (a dialog that cannot be
 * dismissed by tapping outside; closing it means leaving). Anything else means no update. The
 * dialog's text and the package address come from the same answer ("content"/"description",
 * "downloadUrl"/"url"); confirming downloads the package with the system DownloadManager, whose
 * id is kept in Config for the download-complete receiver.
 */
public class UpdateManager {

    private static final String TAG = "UpdateManager";
    private static final String PREFS = "update_manager";
    private static final String KEY_RAW = "raw_version_info";

    public interface OnUpdateListener {
        void onUpdate(String updateType, VersionInfo versionInfo);

        void onCancel(String updateType);
    }

    private final Context mContext;
    private boolean mDialogShown;

    public UpdateManager(Context context) {
        mContext = context;
    }

    /**
     * Caches the server's version answer (a JSON object).
     */
    public static void saveVersionInfo(Context context, String versionJson) {
        if (TextUtils.isEmpty(versionJson)) return;
        try {
            VersionInfo info = MyApp.getInstance().getGson().fromJson(versionJson, VersionInfo.class);
            if (info == null) return;
            Config.saveVersionInfo(info);
            context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                    .edit().putString(KEY_RAW, versionJson).apply();
        } catch (RuntimeException e) {
            LogUtils.e(TAG, "unreadable version info: " + e.getMessage());
        }
    }

    private String type() {
        VersionInfo info = Config.getVersionInfo();
        return info == null ? null : info.getCurrentVersionType();
    }

    private JSONObject raw() {
        String json = mContext.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_RAW, null);
        try {
            return TextUtils.isEmpty(json) ? new JSONObject() : JSON.parseObject(json);
        } catch (RuntimeException e) {
            return new JSONObject();
        }
    }

    private static String firstNonEmpty(JSONObject json, String... keys) {
        for (String key : keys) {
            String value = json.getString(key);
            if (!TextUtils.isEmpty(value)) return value;
        }
        return null;
    }

    public boolean checkHasNewVer() {
        String type = type();
        return "1".equals(type) || "2".equals(type) || "3".equals(type);
    }

    /**
     * True for a small update, which the home page announces in its title instead of a dialog.
     */
    public boolean checkShowTitle() {
        return "1".equals(type());
    }

    /**
     * Whether the last checkUpdate / checkUpdateIgnoreSmall call opened a dialog.
     */
    public boolean ifShowDialog() {
        return mDialogShown;
    }

    public void checkUpdate(OnUpdateListener listener) {
        showDialogIf(checkHasNewVer(), listener);
    }

    /**
     * As checkUpdate, but a small update opens no dialog.
     */
    public void checkUpdateIgnoreSmall(OnUpdateListener listener) {
        String type = type();
        showDialogIf("2".equals(type) || "3".equals(type), listener);
    }

    private void showDialogIf(boolean show, OnUpdateListener listener) {
        mDialogShown = false;
        if (!show || !(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) return;
        final String type = type();
        final VersionInfo info = Config.getVersionInfo();
        JSONObject raw = raw();
        final String url = firstNonEmpty(raw, "downloadUrl", "url", "apkUrl");
        String title = firstNonEmpty(raw, "title", "versionName", "version");
        String content = firstNonEmpty(raw, "content", "description", "updateContent");
        boolean forced = "3".equals(type);
        new CommonDialog.Builder(mContext)
                .setTitle(title)
                .setDes(content)
                .setCancelAble(!forced)
                .setPositiveClickListener(dialog -> {
                    dialog.dismiss();
                    download(url);
                    if (listener != null) listener.onUpdate(type, info);
                })
                .setNegativeListener(dialog -> {
                    dialog.dismiss();
                    if (listener != null) listener.onCancel(type);
                })
                .show();
        mDialogShown = true;
    }

    private void download(String url) {
        if (TextUtils.isEmpty(url)) {
            LogUtils.e(TAG, "version info carries no download address");
            return;
        }
        DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) return;
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS,
                        "update_" + System.currentTimeMillis() + ".apk");
        Config.setApkDownloadId(manager.enqueue(request));
    }

    /**
     * Local path of a finished download; null when the id is unknown or not finished.
     */
    public static String getApkFilePath(Context context, long downloadId) {
        if (downloadId < 0) return null;
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) return null;
        try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId))) {
            if (cursor == null || !cursor.moveToFirst()) return null;
            int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            if (status != DownloadManager.STATUS_SUCCESSFUL) return null;
            String localUri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
            return TextUtils.isEmpty(localUri) ? null : Uri.parse(localUri).getPath();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Opens the system installer for the package file through the app's file provider.
     */
    public static void installApk(Context context, String apkPath) {
        if (TextUtils.isEmpty(apkPath) || !new File(apkPath).isFile()) return;
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(apkPath));
        } else {
            uri = Uri.fromFile(new File(apkPath));
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
