/*
 * Gives typed access to the item_income_details_blue_text layout. Its root is a SwipeMenuLayout
 * holding an avatar, a diamond image, name, time and diamond-count texts, and delete controls.
 * Inflation goes through the two inflate overloads into bind, which finds each child by id in
 * field order and throws with the first missing id. The root is stored both as rootView, returned
 * by getRoot, and as the public swipeMenuLayout field, so both refer to one object.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.SwipeMenuLayout;

public final class ItemIncomeDetailsBlueTextBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot, which returns the concrete SwipeMenuLayout type
     * rather than a plain View.
     */
    @NonNull
    private final SwipeMenuLayout rootView;

    @NonNull
    public final FrameLayout fytDelete;

    @NonNull
    public final ImageView imageAvatar;

    @NonNull
    public final ImageView imageDiamond;

    @NonNull
    public final LinearLayout imgDelete;

    @NonNull
    public final SwipeMenuLayout swipeMenuLayout;

    @NonNull
    public final TextView textDiamondNum;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textTime;

    @NonNull
    public final TextView txtDelete;

    private ItemIncomeDetailsBlueTextBinding(@NonNull SwipeMenuLayout rootView,
            @NonNull FrameLayout fytDelete, @NonNull ImageView imageAvatar,
            @NonNull ImageView imageDiamond, @NonNull LinearLayout imgDelete,
            @NonNull SwipeMenuLayout swipeMenuLayout, @NonNull TextView textDiamondNum,
            @NonNull TextView textName, @NonNull TextView textTime, @NonNull TextView txtDelete) {
        this.rootView = rootView;
        this.fytDelete = fytDelete;
        this.imageAvatar = imageAvatar;
        this.imageDiamond = imageDiamond;
        this.imgDelete = imgDelete;
        this.swipeMenuLayout = swipeMenuLayout;
        this.textDiamondNum = textDiamondNum;
        this.textName = textName;
        this.textTime = textTime;
        this.txtDelete = txtDelete;
    }

    @Override
    @NonNull
    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIncomeDetailsBlueTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attach false, so the returned root has no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIncomeDetailsBlueTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps one path for both flag
        // values. A true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_income_details_blue_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIncomeDetailsBlueTextBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.fyt_delete;
            // findChildViewById returns null when no child carries the id, which is what each
            // check below tests. A child of another class fails the assignment cast instead.
            FrameLayout fytDelete = ViewBindings.findChildViewById(rootView, id);
            if (fytDelete == null) {
                break missingId;
            }

            id = R.id.image_avatar;
            ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imageAvatar == null) {
                break missingId;
            }

            id = R.id.image_diamond;
            ImageView imageDiamond = ViewBindings.findChildViewById(rootView, id);
            if (imageDiamond == null) {
                break missingId;
            }

            id = R.id.img_delete;
            LinearLayout imgDelete = ViewBindings.findChildViewById(rootView, id);
            if (imgDelete == null) {
                break missingId;
            }

            // Not looked up: the root is cast directly, so id stays at img_delete here and only
            // changes at the next lookup. A root of another class throws ClassCastException.
            SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

            id = R.id.text_diamond_num;
            TextView textDiamondNum = ViewBindings.findChildViewById(rootView, id);
            if (textDiamondNum == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.text_time;
            TextView textTime = ViewBindings.findChildViewById(rootView, id);
            if (textTime == null) {
                break missingId;
            }

            // This is the last required child, and only when it is found does control reach the
            // constructor call.
            id = R.id.txt_delete;
            TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
            if (txtDelete == null) {
                break missingId;
            }

            return new ItemIncomeDetailsBlueTextBinding((SwipeMenuLayout) rootView, fytDelete,
                    imageAvatar, imageDiamond, imgDelete, swipeMenuLayout, textDiamondNum, textName,
                    textTime, txtDelete);
        }
        // For example, if fyt_delete and image_avatar exist but image_diamond does not, id is
        // image_diamond and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
