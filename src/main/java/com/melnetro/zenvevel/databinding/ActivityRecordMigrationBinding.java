/*
 * Collects the views of the record migration screen as final typed fields. These include a
 * ToolbarView, a QMUILoadingView, several ImageViews and TextViews, and two ConstraintLayout Group
 * helpers. inflate builds the layout under an optional parent and hands the root to bind. bind
 * resolves sixteen ids one after another and builds the holder only if all are found. The first
 * missing id stops binding with a NullPointerException that names that resource, so a partly bound
 * holder is never returned.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;
import com.melnetro.zenvevel.widget.loading.QMUILoadingView;

public final class ActivityRecordMigrationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView another;

    /**
     * Group is a ConstraintLayout helper whose visibility is applied to every view it references,
     * so changing group1 or group2 shows or hides a whole set of views at once.
     */
    @NonNull
    public final Group group1;

    @NonNull
    public final Group group2;

    @NonNull
    public final TextView loding1;

    @NonNull
    public final ImageView phone1;

    @NonNull
    public final ImageView phone2;

    @NonNull
    public final ImageView phoneFinish;

    @NonNull
    public final QMUILoadingView qmuiloading;

    @NonNull
    public final TextView restartPackage;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView textError;

    @NonNull
    public final TextView textGoAuth;

    @NonNull
    public final ToolbarView toolbar;

    @NonNull
    public final TextView view2;

    @NonNull
    public final TextView wifiView;

    @NonNull
    public final ImageView zxingImage;

    private ActivityRecordMigrationBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView another, @NonNull Group group1, @NonNull Group group2,
            @NonNull TextView loding1, @NonNull ImageView phone1, @NonNull ImageView phone2,
            @NonNull ImageView phoneFinish, @NonNull QMUILoadingView qmuiloading,
            @NonNull TextView restartPackage, @NonNull ImageView rightIcon,
            @NonNull TextView textError, @NonNull TextView textGoAuth, @NonNull ToolbarView toolbar,
            @NonNull TextView view2, @NonNull TextView wifiView, @NonNull ImageView zxingImage) {
        this.rootView = rootView;
        this.another = another;
        this.group1 = group1;
        this.group2 = group2;
        this.loding1 = loding1;
        this.phone1 = phone1;
        this.phone2 = phone2;
        this.phoneFinish = phoneFinish;
        this.qmuiloading = qmuiloading;
        this.restartPackage = restartPackage;
        this.rightIcon = rightIcon;
        this.textError = textError;
        this.textGoAuth = textGoAuth;
        this.toolbar = toolbar;
        this.view2 = view2;
        this.wifiView = wifiView;
        this.zxingImage = zxingImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecordMigrationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching. The caller then installs getRoot
        // wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecordMigrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached. When attachToParent is true, parent must be non-null for the
        // addView call below.
        View root = inflater.inflate(R.layout.activity_record_migration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecordMigrationBinding bind(@NonNull View rootView) {
        int id;
        // In this labelled block, any failed lookup breaks to the error path, and id keeps the id
        // of that lookup.
        missingId: {
            id = R.id.another;
            TextView another = ViewBindings.findChildViewById(rootView, id);
            if (another == null) {
                break missingId;
            }

            id = R.id.group1;
            // Group is found like any other child, because in the view tree it is a View under the
            // root.
            Group group1 = ViewBindings.findChildViewById(rootView, id);
            if (group1 == null) {
                break missingId;
            }

            id = R.id.group2;
            Group group2 = ViewBindings.findChildViewById(rootView, id);
            if (group2 == null) {
                break missingId;
            }

            id = R.id.loding1;
            TextView loding1 = ViewBindings.findChildViewById(rootView, id);
            if (loding1 == null) {
                break missingId;
            }

            id = R.id.phone1;
            ImageView phone1 = ViewBindings.findChildViewById(rootView, id);
            if (phone1 == null) {
                break missingId;
            }

            id = R.id.phone2;
            ImageView phone2 = ViewBindings.findChildViewById(rootView, id);
            if (phone2 == null) {
                break missingId;
            }

            id = R.id.phone_finish;
            ImageView phoneFinish = ViewBindings.findChildViewById(rootView, id);
            if (phoneFinish == null) {
                break missingId;
            }

            id = R.id.qmuiloading;
            QMUILoadingView qmuiloading = ViewBindings.findChildViewById(rootView, id);
            if (qmuiloading == null) {
                break missingId;
            }

            // The resource name restartPackage is camel case, and the R.id field matches it
            // exactly.
            id = R.id.restartPackage;
            TextView restartPackage = ViewBindings.findChildViewById(rootView, id);
            if (restartPackage == null) {
                break missingId;
            }

            id = R.id.right_icon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.text_error;
            TextView textError = ViewBindings.findChildViewById(rootView, id);
            if (textError == null) {
                break missingId;
            }

            id = R.id.text_go_auth;
            TextView textGoAuth = ViewBindings.findChildViewById(rootView, id);
            if (textGoAuth == null) {
                break missingId;
            }

            // R.id.toolbar is also used by other layouts. That is harmless, because bind searches
            // only below this layout's own root.
            id = R.id.toolbar;
            ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view2;
            TextView view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.wifiView;
            TextView wifiView = ViewBindings.findChildViewById(rootView, id);
            if (wifiView == null) {
                break missingId;
            }

            id = R.id.zxingImage;
            ImageView zxingImage = ViewBindings.findChildViewById(rootView, id);
            if (zxingImage == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if bind is given a view that is not a
            // ConstraintLayout, even after every child was found.
            return new ActivityRecordMigrationBinding((ConstraintLayout) rootView, another, group1,
                    group2, loding1, phone1, phone2, phoneFinish, qmuiloading, restartPackage,
                    rightIcon, textError, textGoAuth, toolbar, view2, wifiView, zxingImage);
        }
        // For example, a layout lacking phone_finish but holding the six views checked before it
        // reports a name ending in id/phone_finish.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
