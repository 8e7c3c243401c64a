/*
 * Binds the invite activity's toolbar, its two tappable texts, the user count and the list. Taps
 * on the invite-now and find-more texts go through debounced listeners to inviteNow and
 * goFindMore. Those two views are kept here so that unbind, allowed only once, can remove their
 * listeners after clearing the activity's fields.
 */
package com.melnetro.zenvevel.ui.mine.invite;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
    private InviteFriendsActivity target;

    private View inviteNowView;
    private View findMoreView;

    @UiThread
    public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
        // Uses the decor view so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
        View view;
        // Found once, cast to TextView for the field, then reused as the click target.
        view = Utils.findRequiredView(source, R.id.txt_invite_now, "field 'mTxtInviteNow' and method 'inviteNow'");
        target.mTxtInviteNow = Utils.castView(view, R.id.txt_invite_now, "field 'mTxtInviteNow'", TextView.class);
        inviteNowView = view;
        // Debouncing drops a second tap that comes before the previous tap's posted re-enable step
        // runs, so the share screen is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.inviteNow();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_invite_find_more, "field 'mTxtInviteFindMore' and method 'goFindMore'");
        target.mTxtInviteFindMore = Utils.castView(view, R.id.txt_invite_find_more, "field 'mTxtInviteFindMore'", TextView.class);
        findMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goFindMore();
            }
        });
        target.mTxtInviteUserCount = Utils.findRequiredViewAsType(source, R.id.txt_invite_user_count, "field 'mTxtInviteUserCount'", TextView.class);
        target.mRcvInviteUserList = Utils.findRequiredViewAsType(source, R.id.rcv_invite_user_list, "field 'mRcvInviteUserList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first turns any repeat call into the exception below.
        InviteFriendsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
        target.mTxtInviteNow = null;
        target.mTxtInviteFindMore = null;
        target.mTxtInviteUserCount = null;
        target.mRcvInviteUserList = null;

        // Detaching the listeners through the retained views drops their references to the
        // activity.
        inviteNowView.setOnClickListener(null);
        inviteNowView = null;
        findMoreView.setOnClickListener(null);
        findMoreView = null;
    }
}
