/*
 * Wraps the emotion_layout layout, exposing its root LinearLayout and a single RecyclerView.
 * inflate builds the tree and passes it to bind, which requires the RecyclerView child and throws
 * if it is missing.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class EmotionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvEmotion;

  /**
   * Private, so the RecyclerView is always non-null: bind checks it before calling here.
   */
  private EmotionLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvEmotion) {
    this.rootView = rootView;
    this.rvEmotion = rvEmotion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmotionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmotionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.emotion_layout, parent, false);
    // The root is added to parent only on request. With attachToParent true, parent must be
    // non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmotionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view there is a single break, so id is rv_emotion whenever the
    // exception path runs.
    missingId: {
      id = R.id.rv_emotion;
      RecyclerView rvEmotion = ViewBindings.findChildViewById(rootView, id);
      if (rvEmotion == null) {
        break missingId;
      }

      return new EmotionLayoutBinding((LinearLayout) rootView, rvEmotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
