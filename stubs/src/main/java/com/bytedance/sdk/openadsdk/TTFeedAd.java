// Stand-in for Pangle/CSJ ad SDK with GroMore mediation (vendor ad SDK, not served): a loaded feed
// ad. It is an express ad: render() reports success with a blank view and then reports it shown.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public class TTFeedAd {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final View adView;
    private MediationExpressRenderListener renderListener;

    TTFeedAd(Context context, String codeId) {
        adView = AdView.create(context, codeId);
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public MediationNativeManager getMediationManager() {
        return new MediationNativeManager();
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    public void render() {
        mainHandler.post(() -> {
            if (renderListener == null) {
                return;
            }
            renderListener.onRenderSuccess(adView, adView.getWidth(), adView.getHeight(), true);
            renderListener.onAdShow();
        });
    }

    public View getAdView() {
        return adView;
    }
}
