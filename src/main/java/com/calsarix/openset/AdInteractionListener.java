/*
 * Callbacks for an ad's display: start, error with code and message, end, skip, click and
 * download-tips dialog events.
 */
package com.calsarix.openset;

/**
 * 广告交互监听器
 */

public interface AdInteractionListener {
    void onAdShowStart();

    void onAdShowError(int code, String msg);

    void onAdShowEnd();

    void onSkippedAd();

    void onAdClicked();

    void onDownloadTipsDialogShow();

    void onDownloadTipsDialogCancel();

    void onDownloadTipsDialogDismiss();
}
