/*
 * Inflates layout_income_detail_pink_dia, whose root is a RelativeLayout, and binds two TextViews:
 * text_diamond_num and text_start_time. inflate always calls bind with the detached root. bind
 * checks both ids in that order and throws NullPointerException naming the first one missing. When
 * both are present, it passes them to the private constructor, which stores them in final fields.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

/**
 * The class <code>LayoutIncomeDetailPinkDiaBinding</code> is the binding for layout "layout_income_detail_pink_dia.xml".
 */
public final class LayoutIncomeDetailPinkDiaBinding implements ViewBinding {
    /**
     * The RelativeLayout root given back by getRoot. bind casts to this type, so a root of another
     * type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * The <code>text_diamond_num</code> view.
     */
    @NonNull
    public final TextView textDiamondNum;
    /**
     * The <code>text_start_time</code> view.
     */
    @NonNull
    public final TextView textStartTime;

    private LayoutIncomeDetailPinkDiaBinding(@NonNull RelativeLayout rootView,
                                             @NonNull TextView textDiamondNum, @NonNull TextView textStartTime) {
        this.rootView = rootView;
        this.textDiamondNum = textDiamondNum;
        this.textStartTime = textStartTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutIncomeDetailPinkDiaBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so root-level layout_* attributes are not turned into layout
        // params here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIncomeDetailPinkDiaBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // Always inflated unattached so that the returned view is the layout root; when
        // attachToRoot is true, root must be non-null for the addView below.
        View rootView = inflater.inflate(R.layout.layout_income_detail_pink_dia, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static LayoutIncomeDetailPinkDiaBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.text_diamond_num;
            TextView textDiamondNum = ViewBindings.findChildViewById(rootView, id);
            if (textDiamondNum == null) {
                break missingId;
            }

            // Reached only once text_diamond_num has been found.
            id = R.id.text_start_time;
            TextView textStartTime = ViewBindings.findChildViewById(rootView, id);
            if (textStartTime == null) {
                break missingId;
            }

            return new LayoutIncomeDetailPinkDiaBinding((RelativeLayout) rootView, textDiamondNum,
                    textStartTime);
        }
        // Example: if text_diamond_num is present and text_start_time is missing, id holds
        // R.id.text_start_time, giving a message that ends with package:id/text_start_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
