/*
 * Keeps one process-wide holder for a media extension observer in a lazily created singleton.
 * Callers register an observer with setMediaExtensionObserver and clear it with onDestroy; the
 * observer is held only weakly, so the holder does not keep it alive.
 */
package com.melnetro.zenvevel.ui.chat.video;

import io.agora.rtc2.IMediaExtensionObserver;

import java.lang.ref.WeakReference;

public class MediaExtensionObserver implements IMediaExtensionObserver {

    private static MediaExtensionObserver mediaExtensionObserver;
    private WeakReference<IMediaExtensionObserver> activityRef;

    public static MediaExtensionObserver getInstance() {
        // The first check skips the lock once the instance exists; the second check inside the
        // lock stops two threads that both saw null from each creating one.
        if (mediaExtensionObserver == null) {
            synchronized (MediaExtensionObserver.class) {
                if (mediaExtensionObserver == null) {
                    mediaExtensionObserver = new MediaExtensionObserver();
                }
            }
        }
        return mediaExtensionObserver;
    }

    public void setMediaExtensionObserver(IMediaExtensionObserver mediaExtensionObserver) {
        this.activityRef = new WeakReference<>(mediaExtensionObserver);
    }

    public void onDestroy() {
        this.activityRef = null;
    }
}
