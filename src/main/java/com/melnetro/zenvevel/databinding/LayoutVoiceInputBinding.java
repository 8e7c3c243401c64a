/*
 * Binds the voice input layout and exposes its ConstraintLayout root with a cancel image, a hint
 * text and a VoiceRecordView as final fields. Both inflate overloads load
 * R.layout.layout_voice_input and then call bind. bind resolves the three children in order and
 * constructs the binding only when all are found; otherwise it throws and names the missing id.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.voice.VoiceRecordView;

public final class LayoutVoiceInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLayoutVoiceInputCancel;

  @NonNull
  public final TextView tvLayoutVoiceInputHint;

  @NonNull
  public final VoiceRecordView voiceRecordView;

  private LayoutVoiceInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLayoutVoiceInputCancel, @NonNull TextView tvLayoutVoiceInputHint,
      @NonNull VoiceRecordView voiceRecordView) {
    this.rootView = rootView;
    this.ivLayoutVoiceInputCancel = ivLayoutVoiceInputCancel;
    this.tvLayoutVoiceInputHint = tvLayoutVoiceInputHint;
    this.voiceRecordView = voiceRecordView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoiceInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoiceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent.
    // Attaching is done afterwards by the explicit addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_voice_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoiceInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it identifies the missing view. For
    // example, a layout lacking voice_record_view reports that id even though the first two
    // lookups succeeded.
    missingId: {
      id = R.id.iv_layout_voice_input_cancel;
      ImageView ivLayoutVoiceInputCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutVoiceInputCancel == null) {
        break missingId;
      }

      id = R.id.tv_layout_voice_input_hint;
      TextView tvLayoutVoiceInputHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutVoiceInputHint == null) {
        break missingId;
      }

      id = R.id.voice_record_view;
      VoiceRecordView voiceRecordView = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutVoiceInputBinding((ConstraintLayout) rootView, ivLayoutVoiceInputCancel,
          tvLayoutVoiceInputHint, voiceRecordView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
