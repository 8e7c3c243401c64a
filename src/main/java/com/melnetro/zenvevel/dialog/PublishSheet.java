package com.melnetro.zenvevel.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.melnetro.zenvevel.R;

/**
 * Media source sheet for the photo and publish screens. It is NewPublishSheet with its own
 * listener type: 1 is the camera and 2 the album. These screens take videos through the camera, so
 * the sheet's video row stays hidden.
 */
public class PublishSheet extends NewPublishSheet {

    public PublishSheet(Activity context, String tag) {
        super(context, tag);
    }

    @Override
    protected View createView(ViewGroup parent) {
        View root = super.createView(parent);
        root.findViewById(R.id.ll_dialog_publish_camera_video).setVisibility(View.GONE);
        return root;
    }

    public void setOnPublishSelectListener(OnPublishSelectListener onPublishSelectListener) {
        super.setOnPublishSelectListener(onPublishSelectListener);
    }

    public interface OnPublishSelectListener extends NewPublishSheet.OnPublishSelectListener {
    }
}
