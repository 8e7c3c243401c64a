/*
 * Binds three parallel sections of a fragment: chat, circle and video. Each has a tip text, a
 * count text, a clickable header layout, a RecyclerView and a SwipeLoadLayout. Clicking a header
 * calls toggleChat, toggleCircle or toggleVideo on the fragment. There is only the two-argument
 * constructor, so the caller must pass the fragment's root view as the source. unbind nulls all
 * fifteen fields, then removes the three header listeners, and can run only once.
 */
package com.melnetro.zenvevel.ui.mine.present.record;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

public class MyPresentRecordFragment_ViewBinding implements Unbinder {

  private MyPresentRecordFragment target;

  /**
   * Header views are kept apart from the fragment's fields so their listeners can still be removed
   * after the fragment's references are cleared.
   */
  private View chatView;

  private View circleView;

  private View videoView;

  @UiThread
  public MyPresentRecordFragment_ViewBinding(final MyPresentRecordFragment target, View source) {
    this.target = target;

    target.mTxtChatTip = Utils.b(source, R.id.txt_chat_tip, "field 'mTxtChatTip'", TextView.class);
    target.mTxtChatCount = Utils.b(source, R.id.txt_chat_count, "field 'mTxtChatCount'", TextView.class);
    // view is reused for each header in turn, chat, then circle, then video. Each value is copied
    // to its own private field before the variable is overwritten.
    View view;
    view = Utils.a(source, R.id.lyt_chat, "field 'mLytChat' and method 'toggleChat'");
    target.mLytChat = Utils.c(view, R.id.lyt_chat, "field 'mLytChat'", LinearLayout.class);
    chatView = view;
    // Clicks reach the fragment through the captured final target, not this.target. They would
    // keep reaching it after unbind if the listener were not removed below.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleChat();
      }
    });
    target.mRcvChat = Utils.b(source, R.id.rcv_chat, "field 'mRcvChat'", RecyclerView.class);
    target.mSwipeLoadLayoutChat = Utils.b(source, R.id.swipe_load_layout_chat, "field 'mSwipeLoadLayoutChat'", SwipeLoadLayout.class);
    target.mTxtCircleTip = Utils.b(source, R.id.txt_circle_tip, "field 'mTxtCircleTip'", TextView.class);
    target.mTxtCircleCount = Utils.b(source, R.id.txt_circle_count, "field 'mTxtCircleCount'", TextView.class);
    // Same pattern as the chat header: one view feeds the LinearLayout field, circleView and the
    // toggleCircle listener.
    view = Utils.a(source, R.id.lyt_circle, "field 'mLytCircle' and method 'toggleCircle'");
    target.mLytCircle = Utils.c(view, R.id.lyt_circle, "field 'mLytCircle'", LinearLayout.class);
    circleView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleCircle();
      }
    });
    target.mRcvCircle = Utils.b(source, R.id.rcv_circle, "field 'mRcvCircle'", RecyclerView.class);
    target.mSwipeLoadLayoutCircle = Utils.b(source, R.id.swipe_load_layout_circle, "field 'mSwipeLoadLayoutCircle'", SwipeLoadLayout.class);
    target.mTxtVideoTip = Utils.b(source, R.id.txt_video_tip, "field 'mTxtVideoTip'", TextView.class);
    target.mTxtVideoCount = Utils.b(source, R.id.txt_video_count, "field 'mTxtVideoCount'", TextView.class);
    // The video header follows the same pattern, saved in videoView and tied to toggleVideo.
    view = Utils.a(source, R.id.lyt_video, "field 'mLytVideo' and method 'toggleVideo'");
    target.mLytVideo = Utils.c(view, R.id.lyt_video, "field 'mLytVideo'", LinearLayout.class);
    videoView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleVideo();
      }
    });
    target.mRcvVideo = Utils.b(source, R.id.rcv_video, "field 'mRcvVideo'", RecyclerView.class);
    target.mSwipeLoadLayoutVideo = Utils.b(source, R.id.swipe_load_layout_video, "field 'mSwipeLoadLayoutVideo'", SwipeLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPresentRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtChatTip = null;
    target.mTxtChatCount = null;
    target.mLytChat = null;
    target.mRcvChat = null;
    target.mSwipeLoadLayoutChat = null;
    target.mTxtCircleTip = null;
    target.mTxtCircleCount = null;
    target.mLytCircle = null;
    target.mRcvCircle = null;
    target.mSwipeLoadLayoutCircle = null;
    target.mTxtVideoTip = null;
    target.mTxtVideoCount = null;
    target.mLytVideo = null;
    target.mRcvVideo = null;
    target.mSwipeLoadLayoutVideo = null;

    // Each removal uses its own saved view, so the three are independent of each other and of the
    // fields nulled above.
    chatView.setOnClickListener(null);
    chatView = null;
    circleView.setOnClickListener(null);
    circleView = null;
    videoView.setOnClickListener(null);
    videoView = null;
  }
}
