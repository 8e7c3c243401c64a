/*
 * Wraps the record capture layout, whose ConstraintLayout root has no child views bound. inflate
 * builds the layout, and bind only wraps the root, so the holder offers nothing but getRoot.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melnetro.zenvevel.R;

public final class ActivityRecordCaptureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityRecordCaptureBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecordCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecordCaptureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here, and attaching happens below through addView on
        // that parent.
        View root = inflater.inflate(R.layout.activity_record_capture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecordCaptureBinding bind(@NonNull View rootView) {
        // There are no child lookups that would dereference rootView, and casting null succeeds,
        // so this explicit check is what keeps a null root out of the non-null field.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivityRecordCaptureBinding((ConstraintLayout) rootView);
    }
}
