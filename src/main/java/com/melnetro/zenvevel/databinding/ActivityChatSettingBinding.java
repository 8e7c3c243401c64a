/*
 * Holds typed references to the twelve child views of the activity_chat_setting layout. Among them
 * are a kyleduo SwitchButton and the app's ToolbarView. inflate creates the tree and passes its
 * root to bind, which looks up each child by ID in field order. The private constructor runs only
 * once all twelve are found; the first absent ID ends the process with an exception that names it.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivityChatSettingBinding implements ViewBinding {
  /**
   * Reached only through getRoot. bind casts the root to LinearLayout only after all twelve child
   * lookups succeed. A layout whose root is another type therefore fails with ClassCastException
   * at that last step, not earlier.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChatSetting;

  @NonNull
  public final EditText etChatSettingMark;

  @NonNull
  public final ImageView ivChatSettingHead;

  @NonNull
  public final LinearLayout llChatSettingDetail;

  @NonNull
  public final LinearLayout llChatSettingMark;

  @NonNull
  public final LinearLayout llChatSettingReport;

  /**
   * Typed as SwitchButton, so the view under switch_btn_blacklist must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final SwitchButton switchBtnBlacklist;

  /**
   * Same rule as above: any view of another class under tb_chat_setting fails the cast to
   * ToolbarView inside bind.
   */
  @NonNull
  public final ToolbarView tbChatSetting;

  @NonNull
  public final TextView tvChatSettingId;

  @NonNull
  public final TextView tvChatSettingMark;

  @NonNull
  public final TextView tvChatSettingMarkInput;

  @NonNull
  public final TextView tvChatSettingName;

  private ActivityChatSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChatSetting, @NonNull EditText etChatSettingMark,
      @NonNull ImageView ivChatSettingHead, @NonNull LinearLayout llChatSettingDetail,
      @NonNull LinearLayout llChatSettingMark, @NonNull LinearLayout llChatSettingReport,
      @NonNull SwitchButton switchBtnBlacklist, @NonNull ToolbarView tbChatSetting,
      @NonNull TextView tvChatSettingId, @NonNull TextView tvChatSettingMark,
      @NonNull TextView tvChatSettingMarkInput, @NonNull TextView tvChatSettingName) {
    this.rootView = rootView;
    this.btnChatSetting = btnChatSetting;
    this.etChatSettingMark = etChatSettingMark;
    this.ivChatSettingHead = ivChatSettingHead;
    this.llChatSettingDetail = llChatSettingDetail;
    this.llChatSettingMark = llChatSettingMark;
    this.llChatSettingReport = llChatSettingReport;
    this.switchBtnBlacklist = switchBtnBlacklist;
    this.tbChatSetting = tbChatSetting;
    this.tvChatSettingId = tvChatSettingId;
    this.tvChatSettingMark = tvChatSettingMark;
    this.tvChatSettingMarkInput = tvChatSettingMarkInput;
    this.tvChatSettingName = tvChatSettingName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a non-null parent only lends layout params. Attaching, when
    // asked for, happens below, and it needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_chat_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it on the missing view. For example, if
    // ll_chat_setting_mark is absent, the four views before it were found and the message names
    // ll_chat_setting_mark.
    missingId: {
      id = R.id.btn_chat_setting;
      // The generic lookup casts to the declared type. An ID that exists on a view of another
      // class throws ClassCastException rather than breaking to the message below.
      Button btnChatSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnChatSetting == null) {
        break missingId;
      }

      id = R.id.et_chat_setting_mark;
      EditText etChatSettingMark = ViewBindings.findChildViewById(rootView, id);
      if (etChatSettingMark == null) {
        break missingId;
      }

      id = R.id.iv_chat_setting_head;
      ImageView ivChatSettingHead = ViewBindings.findChildViewById(rootView, id);
      if (ivChatSettingHead == null) {
        break missingId;
      }

      id = R.id.ll_chat_setting_detail;
      LinearLayout llChatSettingDetail = ViewBindings.findChildViewById(rootView, id);
      if (llChatSettingDetail == null) {
        break missingId;
      }

      id = R.id.ll_chat_setting_mark;
      LinearLayout llChatSettingMark = ViewBindings.findChildViewById(rootView, id);
      if (llChatSettingMark == null) {
        break missingId;
      }

      id = R.id.ll_chat_setting_report;
      LinearLayout llChatSettingReport = ViewBindings.findChildViewById(rootView, id);
      if (llChatSettingReport == null) {
        break missingId;
      }

      id = R.id.switch_btn_blacklist;
      SwitchButton switchBtnBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (switchBtnBlacklist == null) {
        break missingId;
      }

      id = R.id.tb_chat_setting;
      ToolbarView tbChatSetting = ViewBindings.findChildViewById(rootView, id);
      if (tbChatSetting == null) {
        break missingId;
      }

      id = R.id.tv_chat_setting_id;
      TextView tvChatSettingId = ViewBindings.findChildViewById(rootView, id);
      if (tvChatSettingId == null) {
        break missingId;
      }

      id = R.id.tv_chat_setting_mark;
      TextView tvChatSettingMark = ViewBindings.findChildViewById(rootView, id);
      if (tvChatSettingMark == null) {
        break missingId;
      }

      id = R.id.tv_chat_setting_mark_input;
      TextView tvChatSettingMarkInput = ViewBindings.findChildViewById(rootView, id);
      if (tvChatSettingMarkInput == null) {
        break missingId;
      }

      id = R.id.tv_chat_setting_name;
      TextView tvChatSettingName = ViewBindings.findChildViewById(rootView, id);
      if (tvChatSettingName == null) {
        break missingId;
      }

      // Every child has been found at this point, so none of the twelve @NonNull fields can be
      // null. The root cast is the only check left.
      return new ActivityChatSettingBinding((LinearLayout) rootView, btnChatSetting,
          etChatSettingMark, ivChatSettingHead, llChatSettingDetail, llChatSettingMark,
          llChatSettingReport, switchBtnBlacklist, tbChatSetting, tvChatSettingId, tvChatSettingMark,
          tvChatSettingMarkInput, tvChatSettingName);
    }
    // The integer ID becomes its resource name for the message, and the error is raised as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
