/*
 * Binds the views of the activity_report layout to typed final fields, checking the same five ids
 * in the same order as the report1 binding. inflate creates the tree from that layout and calls
 * bind, which resolves each child by id. bind constructs the binding only once all of them are
 * found, so no field can be null afterwards. getRoot returns the stored top view itself.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivityReportBinding implements ViewBinding {
  /**
   * Must be a LinearLayout at the layout's top level because bind casts to that type before
   * calling the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReport;

  @NonNull
  public final EditText etReportRemark;

  @NonNull
  public final LinearLayout llReportProofAndDescription;

  @NonNull
  public final RecyclerView rvReportImages;

  @NonNull
  public final ToolbarView tbReport;

  private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull Button btnReport,
      @NonNull EditText etReportRemark, @NonNull LinearLayout llReportProofAndDescription,
      @NonNull RecyclerView rvReportImages, @NonNull ToolbarView tbReport) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.etReportRemark = etReportRemark;
    this.llReportProofAndDescription = llReportProofAndDescription;
    this.rvReportImages = rvReportImages;
    this.tbReport = tbReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root unattached for the caller to
    // add, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added afterwards through
    // parent.addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.btn_report;
      Button btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.et_report_remark;
      EditText etReportRemark = ViewBindings.findChildViewById(rootView, id);
      if (etReportRemark == null) {
        break missingId;
      }

      id = R.id.ll_report_proof_and_description;
      LinearLayout llReportProofAndDescription = ViewBindings.findChildViewById(rootView, id);
      if (llReportProofAndDescription == null) {
        break missingId;
      }

      id = R.id.rv_report_images;
      RecyclerView rvReportImages = ViewBindings.findChildViewById(rootView, id);
      if (rvReportImages == null) {
        break missingId;
      }

      id = R.id.tb_report;
      ToolbarView tbReport = ViewBindings.findChildViewById(rootView, id);
      if (tbReport == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; the argument order must follow the
      // constructor's parameters exactly.
      return new ActivityReportBinding((LinearLayout) rootView, btnReport, etReportRemark,
          llReportProofAndDescription, rvReportImages, tbReport);
    }
    // The name comes back as package:type/entry, so an absent image list yields a message ending
    // in id/rv_report_images.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
