/*
 * Holds typed references to the thirteen views of the circle-item head layout, found once by id so
 * callers avoid repeated lookups. Creation starts at inflate, which adds the layout's content
 * directly into the given parent and then hands that parent to bind. bind looks up each required
 * view under the root in a fixed order and fails fast if any is absent. An instance is built only
 * after every lookup succeeds, so every public field is non-null on any instance, and getRoot
 * returns the container the views live in.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.FlagTextView;
import com.melnetro.zenvevel.widget.UserFlagLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

  /**
   * View binding for the layout {@code @layout/widget_item_circle_head}.
   */
public final class WidgetItemCircleHeadBinding implements ViewBinding {

    /**
     * When built through inflate this is the caller's parent container, not a newly created view,
     * because the layout is inflated into the parent and the parent is what gets bound.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView flItemCircleFollow;

    @NonNull
    public final TextView imgFlagFine;

    @NonNull
    public final ImageView ivDeleteMoments;

    @NonNull
    public final ImageView ivInReview;

    @NonNull
    public final CircleImageView ivItemCircleHead;

    @NonNull
    public final ImageView ivItemCircleStatus;

    @NonNull
    public final CircleImageView ivItemHomeFlag;

    @NonNull
    public final ImageView llOption;

    @NonNull
    public final LinearLayout lytName;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final FlagTextView tvItemCircleCountry;

    @NonNull
    public final TextView tvItemCircleName;

    @NonNull
    public final UserFlagLinearLayout userFlagLayout;

    /**
     * Private, so bind is the only way in; it passes each view only after checking it is non-null,
     * which is what lets every field keep its NonNull promise.
     */
    private WidgetItemCircleHeadBinding(@NonNull View rootView, @NonNull ImageView flItemCircleFollow,
          @NonNull TextView imgFlagFine, @NonNull ImageView ivDeleteMoments,
          @NonNull ImageView ivInReview, @NonNull CircleImageView ivItemCircleHead,
          @NonNull ImageView ivItemCircleStatus, @NonNull CircleImageView ivItemHomeFlag,
          @NonNull ImageView llOption, @NonNull LinearLayout lytName, @NonNull TextView tvDate,
          @NonNull FlagTextView tvItemCircleCountry, @NonNull TextView tvItemCircleName,
          @NonNull UserFlagLinearLayout userFlagLayout) {
      this.rootView = rootView;
      this.flItemCircleFollow = flItemCircleFollow;
      this.imgFlagFine = imgFlagFine;
      this.ivDeleteMoments = ivDeleteMoments;
      this.ivInReview = ivInReview;
      this.ivItemCircleHead = ivItemCircleHead;
      this.ivItemCircleStatus = ivItemCircleStatus;
      this.ivItemHomeFlag = ivItemHomeFlag;
      this.llOption = llOption;
      this.lytName = lytName;
      this.tvDate = tvDate;
      this.tvItemCircleCountry = tvItemCircleCountry;
      this.tvItemCircleName = tvItemCircleName;
      this.userFlagLayout = userFlagLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
      // For an inflate-created binding this is the parent that was passed in, so detaching
      // getRoot() from a hierarchy detaches the caller's whole container.
      return rootView;
    }

    @NonNull
    public static WidgetItemCircleHeadBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
      // The layout can only be placed into an existing container, so a null parent is rejected up
      // front with the parameter name as the message instead of failing inside the inflater.
      if (parent == null) {
        throw new NullPointerException("parent");
      }
      // The two-argument LayoutInflater.inflate attaches the inflated content to parent because
      // parent is non-null, so the views become children of parent rather than a detached tree.
      inflater.inflate(R.layout.widget_item_circle_head, parent);
      // Binding the parent instead of an inflated root makes the parent the root of this binding;
      // lookups search all of parent's children, so these ids must be unique within parent for
      // each field to land on the newly inflated view.
      return WidgetItemCircleHeadBinding.bind(parent);
    }

    @NonNull
    public static WidgetItemCircleHeadBinding bind(@NonNull View rootView) {
      // Each lookup keeps its id so that the first missing view can be reported by name.
      int id;
      // The labelled block lets any failed lookup jump straight to the error path below with id
      // still set to the missing view's id; normal flow never leaves the block except through its
      // return.
      missingId: {
        // The order of these lookups decides which id is reported when several views are missing:
        // if both tv_date and user_flag_layout are absent, only tv_date is named.
        id = R.id.fl_item_circle_follow;
        ImageView flItemCircleFollow = ViewBindings.findChildViewById(rootView, id);
        if (flItemCircleFollow == null) {
          break missingId;
        }

        id = R.id.img_flag_fine;
        TextView imgFlagFine = ViewBindings.findChildViewById(rootView, id);
        if (imgFlagFine == null) {
          break missingId;
        }

        id = R.id.iv_delete_moments;
        ImageView ivDeleteMoments = ViewBindings.findChildViewById(rootView, id);
        if (ivDeleteMoments == null) {
          break missingId;
        }

        id = R.id.iv_in_review;
        ImageView ivInReview = ViewBindings.findChildViewById(rootView, id);
        if (ivInReview == null) {
          break missingId;
        }

        id = R.id.iv_item_circle_head;
        CircleImageView ivItemCircleHead = ViewBindings.findChildViewById(rootView, id);
        if (ivItemCircleHead == null) {
          break missingId;
        }

        id = R.id.iv_item_circle_status;
        ImageView ivItemCircleStatus = ViewBindings.findChildViewById(rootView, id);
        if (ivItemCircleStatus == null) {
          break missingId;
        }

        id = R.id.iv_item_home_flag;
        CircleImageView ivItemHomeFlag = ViewBindings.findChildViewById(rootView, id);
        if (ivItemHomeFlag == null) {
          break missingId;
        }

        id = R.id.ll_option;
        ImageView llOption = ViewBindings.findChildViewById(rootView, id);
        if (llOption == null) {
          break missingId;
        }

        id = R.id.lyt_name;
        LinearLayout lytName = ViewBindings.findChildViewById(rootView, id);
        if (lytName == null) {
          break missingId;
        }

        id = R.id.tv_date;
        TextView tvDate = ViewBindings.findChildViewById(rootView, id);
        if (tvDate == null) {
          break missingId;
        }

        id = R.id.tv_item_circle_country;
        FlagTextView tvItemCircleCountry = ViewBindings.findChildViewById(rootView, id);
        if (tvItemCircleCountry == null) {
          break missingId;
        }

        id = R.id.tv_item_circle_name;
        TextView tvItemCircleName = ViewBindings.findChildViewById(rootView, id);
        if (tvItemCircleName == null) {
          break missingId;
        }

        id = R.id.user_flag_layout;
        UserFlagLinearLayout userFlagLayout = ViewBindings.findChildViewById(rootView, id);
        if (userFlagLayout == null) {
          break missingId;
        }

        // Reached only when all thirteen lookups succeeded, so no null can reach the constructor.
        return new WidgetItemCircleHeadBinding(rootView, flItemCircleFollow, imgFlagFine,
            ivDeleteMoments, ivInReview, ivItemCircleHead, ivItemCircleStatus, ivItemHomeFlag,
            llOption, lytName, tvDate, tvItemCircleCountry, tvItemCircleName, userFlagLayout);
      }
      // getResourceName gives the full "package:type/name" form, for example
      // "com.melnetro.zenvevel:id/tv_date".
      String missingId = rootView.getResources().getResourceName(id);
      // This line is reached only via break, so id always holds the first id whose lookup returned
      // null.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
