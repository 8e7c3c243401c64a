/*
 * Inflates layout_income_detail_blue_dia, whose root is a LinearLayout, and binds its three
 * TextViews: text_diamond_num, text_duration and text_start_time. Both inflate overloads funnel
 * into bind. bind looks the ids up in that order, throws NullPointerException naming the first one
 * it cannot find, and otherwise builds the binding through the private constructor. The fields are
 * final and set once.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

/**
 * The class <code>LayoutIncomeDetailBlueDiaBinding</code> is the binding for layout "layout_income_detail_blue_dia.xml".
 */
public final class LayoutIncomeDetailBlueDiaBinding implements ViewBinding {
    /**
     * The LinearLayout root that getRoot returns; bind's cast makes any other root type fail with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * The <code>text_diamond_num</code> view.
     */
    @NonNull
    public final TextView textDiamondNum;
    /**
     * The <code>text_duration</code> view.
     */
    @NonNull
    public final TextView textDuration;
    /**
     * The <code>text_start_time</code> view.
     */
    @NonNull
    public final TextView textStartTime;

    private LayoutIncomeDetailBlueDiaBinding(@NonNull LinearLayout rootView,
                                             @NonNull TextView textDiamondNum, @NonNull TextView textDuration,
                                             @NonNull TextView textStartTime) {
        this.rootView = rootView;
        this.textDiamondNum = textDiamondNum;
        this.textDuration = textDuration;
        this.textStartTime = textStartTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutIncomeDetailBlueDiaBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root element's layout_* attributes produce no layout params at
        // this point.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIncomeDetailBlueDiaBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false makes the inflater return the layout root, which is
        // what bind expects. The later addView call requires root to be non-null whenever
        // attachToRoot is true.
        View rootView = inflater.inflate(R.layout.layout_income_detail_blue_dia, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static LayoutIncomeDetailBlueDiaBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.text_diamond_num;
            TextView textDiamondNum = ViewBindings.findChildViewById(rootView, id);
            if (textDiamondNum == null) {
                break missingId;
            }

            // text_duration is checked between the other two views, so it is reported only when
            // text_diamond_num was found.
            id = R.id.text_duration;
            TextView textDuration = ViewBindings.findChildViewById(rootView, id);
            if (textDuration == null) {
                break missingId;
            }

            id = R.id.text_start_time;
            TextView textStartTime = ViewBindings.findChildViewById(rootView, id);
            if (textStartTime == null) {
                break missingId;
            }

            return new LayoutIncomeDetailBlueDiaBinding((LinearLayout) rootView, textDiamondNum,
                    textDuration, textStartTime);
        }
        // Example: if text_diamond_num and text_duration exist but text_start_time does not, id is
        // R.id.text_start_time at this point, and the message ends with
        // package:id/text_start_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
