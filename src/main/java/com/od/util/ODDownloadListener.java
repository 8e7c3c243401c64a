package com.od.util;

import android.content.Intent;

/**
 * Outcome of a download-type click: the app is installed and intent opens it, or its download
 * started.
 */
public interface ODDownloadListener {
    void starIntent(Intent intent);

    void startDownload();
}
