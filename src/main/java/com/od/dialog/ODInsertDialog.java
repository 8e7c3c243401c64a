/*
 * Shows an interstitial ad as a dialog built in code: the creative image and a close button in the
 * top end corner. show() sends the show report only once per impression id. A click on the image
 * follows the link action, and closing by the button or by back reaches onClose. Reports are keyed
 * in AdConfig.reportedEvents by impression id plus event name.
 */
package com.od.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.od.banner.ODWebViewActivity;
import com.od.util.AdConfig;
import com.od.util.ClickActionHelper;
import com.od.util.ExposureReporter;
import com.od.util.HttpClient;
import com.od.util.ImageLoader;
import com.od.util.ODData;
import com.od.util.ODDownloadListener;
import com.od.util.ODListener;

/**
 * Interstitial ad: the creative over a dimmed screen with a close button. The first show and the
 * first click of an impression are reported; the listener hears show, click and close.
 */
public class ODInsertDialog extends Dialog {

    private final Activity mActivity;
    private final ODListener mListener;
    private final ODData.Data mData;

    public ODInsertDialog(Activity activity, ODListener listener, ODData.Data data) {
        super(activity);
        mActivity = activity;
        mListener = listener;
        mData = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog needs this before content is added, so it must stay ahead of setContentView
        // below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = mActivity.getResources().getDisplayMetrics().density;
        int width = (int) (mActivity.getResources().getDisplayMetrics().widthPixels * 0.8f);
        int height = width;
        // The height keeps the creative's ratio; e.g. a 1080 px wide screen gives width 864, and a
        // 600x300 creative gives height 432. Without a positive image width the image stays
        // square.
        if (mData.getImage() != null && mData.getImage().getW() > 0) {
            height = (int) (width * (mData.getImage().getH() / (double) mData.getImage().getW()));
        }

        FrameLayout root = new FrameLayout(mActivity);
        ImageView image = new ImageView(mActivity);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        root.addView(image, new FrameLayout.LayoutParams(width, height));
        TextView close = new TextView(mActivity);
        close.setText("\u2715");
        close.setTextColor(Color.WHITE);
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        close.setBackgroundColor(0x66000000);
        int padding = (int) (6 * density);
        close.setPadding(padding * 2, padding, padding * 2, padding);
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
        Window window = getWindow();
        // Removes the dialog's default window background so only the image and the button show.
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touching outside does nothing; back cancels the dialog, and the cancel listener then
        // reports onClose.
        setCanceledOnTouchOutside(false);
        setOnCancelListener(d -> {
            if (mListener != null) mListener.onClose();
        });

        if (mData.getImage() != null) ImageLoader.load(mActivity, image, mData.getImage().getUrl());
        image.setOnClickListener(v -> onAdClick());
        close.setOnClickListener(v -> {
            // dismiss() does not run the cancel listener, so onClose is called here directly, once
            // per close.
            dismiss();
            if (mListener != null) mListener.onClose();
        });
    }

    @Override
    public void show() {
        super.show();
        // The listener hears onShow on every show, while the server report below goes out only for
        // the first show of this impression id.
        if (mListener != null) mListener.onShow();
        if (AdConfig.reportedEvents.get(mData.getImpId() + "show") == null) {
            HttpClient.getInstance().reportEvent("event/show", mData);
            ExposureReporter.getInstance().report(mData, "曝光");
        }
        AdConfig.reportedEvents.put(mData.getImpId() + "show", "111");
    }

    private void onAdClick() {
        if (mData.getLink() == null) return;
        if (mData.getLink().getAction() == 1) {
            Intent intent = new Intent(mActivity, ODWebViewActivity.class);
            intent.putExtra("url", mData.getLink().getLanding());
            mActivity.startActivity(intent);
            reportClick();
        } else if (mData.getLink().getAction() == 2) {
            ClickActionHelper.handleDownload(mActivity, mData, new ODDownloadListener() {
                @Override
                public void starIntent(Intent intent) {
                    mActivity.startActivity(intent);
                }

                @Override
                public void startDownload() {
                    reportClick();
                }
            });
        }
    }

    /**
     * The click key is the same one the banner uses, so a click already reported for this
     * impression id is not sent again.
     */
    private void reportClick() {
        if (AdConfig.reportedEvents.get(mData.getImpId() + "click") == null) {
            HttpClient.getInstance().reportEvent("event/click", mData);
            ExposureReporter.getInstance().report(mData, "点击");
            if (mListener != null) mListener.onClick();
        }
        AdConfig.reportedEvents.put(mData.getImpId() + "click", "111");
    }
}
