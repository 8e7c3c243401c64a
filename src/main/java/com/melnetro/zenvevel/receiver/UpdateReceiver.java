/*
 * Reacts to the system DownloadManager's completion broadcast by resolving the finished download's
 * local file through UpdateManager. An APK triggers an InstallApkEvent on the default EventBus for
 * a subscriber to act on. Any other file is handed to MediaUtils for a media database refresh, and
 * a missing path is only logged.
 */
package com.melnetro.zenvevel.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melnetro.zenvevel.eventbus.InstallApkEvent;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.MediaUtils;
import com.melnetro.zenvevel.utils.version.UpdateManager;
import com.melnetro.zenvevel.utils.version.UpdateUtils;

import org.greenrobot.eventbus.EventBus;

public class UpdateReceiver  extends BroadcastReceiver {

    private static final String TAG = UpdateReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if(DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())){
            // -1 is used when the extra is absent and is passed on unchanged to the path lookup.
            long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            installApk(context, downloadApkId);
        }
    }

    private void installApk(Context context, long downloadApkId) {
        String localUrl = UpdateManager.getApkFilePath(context, downloadApkId);
        if(!TextUtils.isEmpty(localUrl)){
            if(UpdateUtils.isApkFile(context, localUrl)){
                // The event carries neither the path nor the download id.
                EventBus.getDefault().post(new InstallApkEvent());
            }else{
                // 其他文件广播通知媒体数据库刷新
                MediaUtils.updateMediaAlbumVideo(localUrl);
            }
        }else{
            // e.g. id 17 with no resolvable file logs "No such file with download id:17".
            LogUtils.e(TAG, "No such file with download id:"+downloadApkId);
        }
    }
}
