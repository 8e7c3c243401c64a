/*
 * Binds the match success chat row: a LinearLayout root holding two CircleImageView children and a
 * content text. bind resolves img_other, img_self and txt_content in that order, stopping at the
 * first one not found and throwing with its resource name; otherwise it casts the root and returns
 * the filled binding. Both inflate overloads reach bind with a freshly inflated root.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChatMessageMatchSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is assigned to this type, so the layout must declare a CircleImageView under
   * this ID or the assignment throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgOther;

  @NonNull
  public final CircleImageView imgSelf;

  @NonNull
  public final TextView txtContent;

  private ItemChatMessageMatchSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgOther, @NonNull CircleImageView imgSelf,
      @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.imgOther = imgOther;
    this.imgSelf = imgSelf;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageMatchSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageMatchSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is passed only so the inflater can build layout parameters for the root;
    // the row is attached by addView below.
    View root = inflater.inflate(R.layout.item_chat_message_match_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageMatchSuccessBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.img_other;
      CircleImageView imgOther = ViewBindings.findChildViewById(rootView, id);
      if (imgOther == null) {
        break missingId;
      }

      id = R.id.img_self;
      CircleImageView imgSelf = ViewBindings.findChildViewById(rootView, id);
      if (imgSelf == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      return new ItemChatMessageMatchSuccessBinding((LinearLayout) rootView, imgOther, imgSelf,
          txtContent);
    }
    // A thrown message reads "Missing required view with ID: com.melnetro.zenvevel:id/img_self"
    // when img_other is present but img_self is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
