/*
 * Gives typed, final access to the views of the activity_report1 layout. Either inflate overload
 * builds the tree and passes its root to bind, which finds the button, remark field,
 * proof-and-description container, image list and toolbar by id. It then hands them with the root
 * to the private constructor. A missing view stops construction with an exception, so a binding
 * that exists holds all five views, and each binding stays tied to the single tree it was built
 * from.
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

public final class ActivityReport1Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to LinearLayout, so the layout's top element
   * must be one or a ClassCastException is thrown.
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

  private ActivityReport1Binding(@NonNull LinearLayout rootView, @NonNull Button btnReport,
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
  public static ActivityReport1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to be resolved against and are
    // not applied; callers that know the container should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReport1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so matching layout params are built; attaching is done separately
    // below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_report1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReport1Binding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    // Checks run in field order, so if btn_report and tb_report are both absent the message names
    // btn_report.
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

      return new ActivityReport1Binding((LinearLayout) rootView, btnReport, etReportRemark,
          llReportProofAndDescription, rvReportImages, tbReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
