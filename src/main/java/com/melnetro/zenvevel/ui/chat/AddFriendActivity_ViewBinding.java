/*
 * Assigns AddFriendActivity's view fields from its layout and clears them all on unbind. The
 * fields cover the toolbar, the search bar, four sections for widget, user, scan and invite, and
 * the user card's avatar, id, name, info, status and flag row. The section views are found by
 * findRequiredView with no cast. The others are requested with a class argument that names their
 * widget type.
 */
package com.melnetro.zenvevel.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ChatSearchBar;
import com.melnetro.zenvevel.widget.ToolbarView;
import com.melnetro.zenvevel.widget.UserFlagLinearLayout;

public class AddFriendActivity_ViewBinding implements Unbinder {
    private AddFriendActivity target;

    @UiThread
    public AddFriendActivity_ViewBinding(AddFriendActivity target) {
        // Delegates with the decor view as the root; a required lookup whose id is missing from
        // the inflated hierarchy makes construction fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddFriendActivity_ViewBinding(AddFriendActivity target, View source) {
        this.target = target;

        target.mToolbarView = Utils.b(source, R.id.tb_add_friend, "field 'mToolbarView'", ToolbarView.class);
        target.mSearchBar = Utils.b(source, R.id.add_friend_search_bar, "field 'mSearchBar'", ChatSearchBar.class);
        // The four section containers are bound as plain View, so the activity's fields for them
        // need no more specific type.
        target.mViewWidget = Utils.findRequiredView(source, R.id.ll_add_friend_widget, "field 'mViewWidget'");
        target.mViewUser = Utils.findRequiredView(source, R.id.ll_add_friend_user, "field 'mViewUser'");
        target.mViewScan = Utils.findRequiredView(source, R.id.ll_add_friend_scan, "field 'mViewScan'");
        target.mViewInvite = Utils.findRequiredView(source, R.id.ll_add_friend_invite, "field 'mViewInvite'");
        target.ivUserHead = Utils.b(source, R.id.iv_add_friend_user_head, "field 'ivUserHead'", ImageView.class);
        target.tvUserTalkId = Utils.b(source, R.id.tv_add_friend_user_talk_id, "field 'tvUserTalkId'", TextView.class);
        target.tvUserName = Utils.b(source, R.id.tv_add_friend_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserInfo = Utils.b(source, R.id.tv_add_friend_user_info, "field 'tvUserInfo'", TextView.class);
        target.tvStatus = Utils.b(source, R.id.tv_add_friend_user_status, "field 'tvStatus'", TextView.class);
        target.mUserFlagLinearLayout = Utils.b(source, R.id.user_flag_layout, "field 'mUserFlagLinearLayout'", UserFlagLinearLayout.class);
    }

    @Override
    @CallSuper

    public void unbind() {
        // Throws on a second call, because the first call sets target to null.
        AddFriendActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set by the constructor is reset here; a field added there must also be
        // cleared here, or the activity keeps a reference to a detached view.
        target.mToolbarView = null;
        target.mSearchBar = null;
        target.mViewWidget = null;
        target.mViewUser = null;
        target.mViewScan = null;
        target.mViewInvite = null;
        target.ivUserHead = null;
        target.tvUserTalkId = null;
        target.tvUserName = null;
        target.tvUserInfo = null;
        target.tvStatus = null;
        target.mUserFlagLinearLayout = null;
    }
}
