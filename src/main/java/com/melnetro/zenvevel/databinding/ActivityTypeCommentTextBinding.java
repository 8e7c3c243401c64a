/*
 * Binds the activity_type_comment_text layout, whose FrameLayout root holds one required
 * EmojiInputView under emoji_input. The root is exposed twice, through getRoot and through the
 * fytContainer field, which refer to the same object. bind looks up the single child and throws an
 * exception naming emoji_input when it is absent.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.emoji.EmojiInputView;

public final class ActivityTypeCommentTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmojiInputView emojiInput;

  @NonNull
  public final FrameLayout fytContainer;

  private ActivityTypeCommentTextBinding(@NonNull FrameLayout rootView,
      @NonNull EmojiInputView emojiInput, @NonNull FrameLayout fytContainer) {
    this.rootView = rootView;
    this.emojiInput = emojiInput;
    this.fytContainer = fytContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTypeCommentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTypeCommentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the FrameLayout root itself is returned. Attaching
    // happens afterwards and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_type_comment_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTypeCommentTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.emoji_input;
      EmojiInputView emojiInput = ViewBindings.findChildViewById(rootView, id);
      if (emojiInput == null) {
        break missingId;
      }

      // fytContainer is the layout's root, so it is taken from rootView rather than searched for;
      // findChildViewById only looks below the root and would never find it.
      FrameLayout fytContainer = (FrameLayout) rootView;

      return new ActivityTypeCommentTextBinding((FrameLayout) rootView, emojiInput, fytContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
