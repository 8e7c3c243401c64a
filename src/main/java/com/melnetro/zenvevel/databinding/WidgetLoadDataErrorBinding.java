/*
 * Wraps the error layout, a reload container and a text view found by id under a LinearLayout
 * root. inflate creates the root as a standalone view, adds it to a parent only when asked, and
 * then binds it; bind resolves the two children in order and stores the root cast to LinearLayout.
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
   * View binding for the layout {@code @layout/widget_load_data_error}.
   */
public final class WidgetLoadDataErrorBinding implements ViewBinding {

    /**
     * Typed as LinearLayout so getRoot can return it without a cast; bind supplies it by casting
     * the view it receives.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout lytReload;

    @NonNull
    public final TextView txtCheckNet;

    private WidgetLoadDataErrorBinding(@NonNull LinearLayout rootView,
          @NonNull LinearLayout lytReload, @NonNull TextView txtCheckNet) {
      this.rootView = rootView;
      this.lytReload = lytReload;
      this.txtCheckNet = txtCheckNet;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static WidgetLoadDataErrorBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the root is inflated without parent layout params and left detached.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetLoadDataErrorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with attach set to false lets the inflater use parent's layout params for
      // the root while leaving attachment to the explicit addView below.
      View root = inflater.inflate(R.layout.widget_load_data_error, parent, false);
      // attachToParent set to true requires a non-null parent, since addView is called on it
      // directly.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static WidgetLoadDataErrorBinding bind(@NonNull View rootView) {
      // Each lookup keeps its id so that the first missing view can be reported by name.
      int id;
      missingId: {
        id = R.id.lyt_reload;
        LinearLayout lytReload = ViewBindings.findChildViewById(rootView, id);
        if (lytReload == null) {
          break missingId;
        }

        id = R.id.txt_check_net;
        TextView txtCheckNet = ViewBindings.findChildViewById(rootView, id);
        if (txtCheckNet == null) {
          break missingId;
        }

        // The cast runs only after both lookups succeed, so a root that is not a LinearLayout
        // fails with ClassCastException rather than the missing-view message.
        return new WidgetLoadDataErrorBinding((LinearLayout) rootView, lytReload, txtCheckNet);
      }
      // Names the first missing id, for example lyt_reload rather than txt_check_net when both are
      // absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
