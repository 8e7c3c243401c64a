package com.melnetro.zenvevel.dialog;

import android.app.Activity;

/**
 * Media source sheet for the photo and publish screens. It is NewPublishSheet with its own
 * listener type: 1 is the camera, 2 the album and 3 video.
 */
public class PublishSheet extends NewPublishSheet {

    public PublishSheet(Activity context, String tag) {
        super(context, tag);
    }

    public void setOnPublishSelectListener(OnPublishSelectListener onPublishSelectListener) {
        super.setOnPublishSelectListener(onPublishSelectListener);
    }

    public interface OnPublishSelectListener extends NewPublishSheet.OnPublishSelectListener {
    }
}
