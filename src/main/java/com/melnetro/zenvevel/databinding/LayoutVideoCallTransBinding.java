/*
 * Binds the layout_video_call_trans layout, giving typed access to its root LinearLayout, an inner
 * LinearLayout, a RecyclerView and a TextView. inflate creates the view tree and hands it to bind,
 * which can also be used on a view that is already inflated. Either way, every required child must
 * be present or no binding is returned.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class LayoutVideoCallTransBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLayoutVideoCallTransMsg;

  @NonNull
  public final RecyclerView rvLayoutVideoCallTrans;

  @NonNull
  public final TextView tvLayoutVideoCallTransMsgNum;

  private LayoutVideoCallTransBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLayoutVideoCallTransMsg,
      @NonNull RecyclerView rvLayoutVideoCallTrans,
      @NonNull TextView tvLayoutVideoCallTransMsgNum) {
    this.rootView = rootView;
    this.llLayoutVideoCallTransMsg = llLayoutVideoCallTransMsg;
    this.rvLayoutVideoCallTrans = rvLayoutVideoCallTrans;
    this.tvLayoutVideoCallTransMsgNum = tvLayoutVideoCallTransMsgNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoCallTransBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, so the caller must supply
    // them when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoCallTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps root pointing at the layout itself, which
    // bind needs, since an attached inflate would return parent instead.
    View root = inflater.inflate(R.layout.layout_video_call_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoCallTransBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the lookup in progress. If only the RecyclerView is missing, the
    // LinearLayout check has passed, id equals R.id.rv_layout_video_call_trans, and the exception
    // names that entry.
    missingId: {
      id = R.id.ll_layout_video_call_trans_msg;
      LinearLayout llLayoutVideoCallTransMsg = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutVideoCallTransMsg == null) {
        break missingId;
      }

      id = R.id.rv_layout_video_call_trans;
      RecyclerView rvLayoutVideoCallTrans = ViewBindings.findChildViewById(rootView, id);
      if (rvLayoutVideoCallTrans == null) {
        break missingId;
      }

      id = R.id.tv_layout_video_call_trans_msg_num;
      TextView tvLayoutVideoCallTransMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutVideoCallTransMsgNum == null) {
        break missingId;
      }

      // Past this point every field is final and non-null, so callers can use them without checks
      // for as long as they keep the binding.
      return new LayoutVideoCallTransBinding((LinearLayout) rootView, llLayoutVideoCallTransMsg,
          rvLayoutVideoCallTrans, tvLayoutVideoCallTransMsgNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
