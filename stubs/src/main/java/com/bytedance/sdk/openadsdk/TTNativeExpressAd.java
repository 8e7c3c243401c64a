// Stand-in for Pangle/CSJ ad SDK with GroMore mediation (vendor ad SDK, not served): a loaded
// express (SDK-drawn) banner ad: render() reports success with a blank view and then reports it
// shown.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {

    /** Interaction type reported with onAdShow: the ad opens in the app's browser. */
    private static final int INTERACTION_TYPE_BROWSER = 2;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final View adView;
    private ExpressAdInteractionListener listener;
    private boolean destroyed;

    TTNativeExpressAd(Context context, String codeId) {
        adView = AdView.create(context, codeId);
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        mainHandler.post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            listener.onRenderSuccess(adView, adView.getWidth(), adView.getHeight());
            listener.onAdShow(adView, INTERACTION_TYPE_BROWSER);
        });
    }

    public View getExpressAdView() {
        return destroyed ? null : adView;
    }

    public void destroy() {
        destroyed = true;
        ViewGroup parent = (ViewGroup) adView.getParent();
        if (parent != null) {
            parent.removeView(adView);
        }
    }
}
