/*
 * Looks up the views of a profile-completion form, stores them in the activity's fields and
 * connects their click handlers. Clicks on the birthday text, the two gender images, the language
 * text and the country row all go to onViewClick with the clicked view. The invite row goes to
 * showInviter, which takes no argument. The constructor must run after the layout is in place,
 * because every lookup is required. unbind clears both the fields and the listeners and may be
 * called only once.
 */
package com.melnetro.zenvevel.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public class CompleteActivity_ViewBinding implements Unbinder {
  private CompleteActivity target;

  /**
   * Each clickable view is held here so unbind can detach its listener. viewCountry is the only
   * reference this binding keeps to the country row.
   */
  private View viewBirthday;

  private View viewInviteId;

  private View viewSelectMan;

  private View viewSelectWoman;

  private View viewLanguage;

  private View viewCountry;

  @UiThread
  public CompleteActivity_ViewBinding(CompleteActivity target) {
    // The search root is the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteActivity_ViewBinding(final CompleteActivity target, View source) {
    this.target = target;

    View view;
    // Fields that only need a lookup are assigned directly through findRequiredViewAsType, which
    // throws if the id is absent or the view has another type.
    target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.tb_complete, "field 'mToolbarView'", ToolbarView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_complete_nicky, "field 'etName'", EditText.class);
    target.etInviterID = Utils.findRequiredViewAsType(source, R.id.et_complete_inviter_id, "field 'etInviterID'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_complete_birthday, "field 'tvBirth' and method 'onViewClick'");
    target.tvBirth = Utils.castView(view, R.id.tv_complete_birthday, "field 'tvBirth'", TextView.class);
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClick receives the clicked view, so one handler serves five sources and has to
        // branch on the view's id.
        target.onViewClick(v);
      }
    });
    target.ivCountry = Utils.findRequiredViewAsType(source, R.id.iv_complete_country, "field 'ivCountry'", ImageView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_complete_country, "field 'tvCountry'", TextView.class);
    target.mTxtInviteTip = Utils.findRequiredViewAsType(source, R.id.txt_invite_tip, "field 'mTxtInviteTip'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnCommit'", Button.class);
    // mContent is found without a cast, so any View subclass with that id is accepted.
    target.mContent = Utils.findRequiredView(source, R.id.lyt_content, "field 'mContent'");
    target.mRytBottom = Utils.findRequiredViewAsType(source, R.id.ryt_bottom, "field 'mRytBottom'", ConstraintLayout.class);
    // mRytInviteID is stored as a plain View and is never cast. Its click calls showInviter
    // without passing the view.
    view = Utils.findRequiredView(source, R.id.ryt_invite_id, "field 'mRytInviteID' and method 'showInviter'");
    target.mRytInviteID = view;
    viewInviteId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showInviter();
      }
    });
    // Both gender images report to onViewClick. Choosing one over the other is therefore up to the
    // activity's handler.
    view = Utils.findRequiredView(source, R.id.iv_select_man_bg, "field 'ivSelectManGg' and method 'onViewClick'");
    target.ivSelectManGg = Utils.castView(view, R.id.iv_select_man_bg, "field 'ivSelectManGg'", ImageView.class);
    viewSelectMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_woman_bg, "field 'ivSelectWomanGg' and method 'onViewClick'");
    target.ivSelectWomanGg = Utils.castView(view, R.id.iv_select_woman_bg, "field 'ivSelectWomanGg'", ImageView.class);
    viewSelectWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mLytKeyBroad = Utils.findRequiredViewAsType(source, R.id.lyt_key_broad, "field 'mLytKeyBroad'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_complete_language, "field 'tvCompleteLanguage' and method 'onViewClick'");
    target.tvCompleteLanguage = Utils.castView(view, R.id.tv_complete_language, "field 'tvCompleteLanguage'", TextView.class);
    viewLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The country row gets a click listener but no field on the activity. Its only reference lives
    // in viewCountry, which unbind still needs.
    view = Utils.findRequiredView(source, R.id.ll_complete_country, "method 'onViewClick'");
    viewCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteActivity target = this.target;
    // Because the target is nulled first, a repeated unbind fails here instead of running the
    // cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen view fields are nulled, so the activity holds no views from the layout after
    // unbinding.
    target.mToolbarView = null;
    target.etName = null;
    target.etInviterID = null;
    target.tvBirth = null;
    target.ivCountry = null;
    target.tvCountry = null;
    target.mTxtInviteTip = null;
    target.btnCommit = null;
    target.mContent = null;
    target.mRytBottom = null;
    target.mRytInviteID = null;
    target.ivSelectManGg = null;
    target.ivSelectWomanGg = null;
    target.mLytKeyBroad = null;
    target.tvCompleteLanguage = null;

    // The six listeners are removed before their views are dropped. Each anonymous listener
    // captures the activity and would otherwise keep it reachable from the view hierarchy.
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewInviteId.setOnClickListener(null);
    viewInviteId = null;
    viewSelectMan.setOnClickListener(null);
    viewSelectMan = null;
    viewSelectWoman.setOnClickListener(null);
    viewSelectWoman = null;
    viewLanguage.setOnClickListener(null);
    viewLanguage = null;
    viewCountry.setOnClickListener(null);
    viewCountry = null;
  }
}
