/*
 * Gives typed access to the emoji panel in the new_layout_emoji_input_view layout, whose root is a
 * LinearLayout. Both inflate overloads route into bind. bind fails with a NullPointerException
 * naming the id when the panel is absent.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.emoji.EmojiPanel;

public final class NewLayoutEmojiInputViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmojiPanel emojiPanel;

  private NewLayoutEmojiInputViewBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiPanel emojiPanel) {
    this.rootView = rootView;
    this.emojiPanel = emojiPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLayoutEmojiInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLayoutEmojiInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes this return the inflated root; when a parent is passed, it only
    // provides layout parameters until the optional addView.
    View root = inflater.inflate(R.layout.new_layout_emoji_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLayoutEmojiInputViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emoji_panel;
      // Returns null when no view under the root has this id, which sends control to the exception
      // below.
      EmojiPanel emojiPanel = ViewBindings.findChildViewById(rootView, id);
      if (emojiPanel == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException even though the panel was found.
      return new NewLayoutEmojiInputViewBinding((LinearLayout) rootView, emojiPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
