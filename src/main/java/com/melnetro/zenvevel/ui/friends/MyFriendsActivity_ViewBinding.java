/*
 * Binds MyFriendsActivity's two lists with their swipe-load layouts, a search input area and a
 * user card. It also attaches taps that call the activity's showInput and showMyFriend. The
 * constructor resolves each view by id from the source hierarchy and stores it on the activity.
 * For the show and cancel views it also records the view here, so unbind can detach the listener.
 * unbind nulls every activity field and both listeners, and may be called only once.
 */
package com.melnetro.zenvevel.ui.friends;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;
import com.melnetro.zenvevel.widget.UserFlagLinearLayout;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

public class MyFriendsActivity_ViewBinding implements Unbinder {
    private MyFriendsActivity target;

    @UiThread
    public MyFriendsActivity_ViewBinding(MyFriendsActivity target) {
        // Using the decor view means the activity's layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFriendsActivity_ViewBinding(final MyFriendsActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar
                , "field 'mToolbar'", ToolbarView.class);
        target.mRcvMyFriends = Utils.findRequiredViewAsType(source, R.id.rcv_my_friends
                , "field 'mRcvMyFriends'", RecyclerView.class);
        target.mRcvMyFriendsSearch = Utils.findRequiredViewAsType(source, R.id.rcv_my_friends_search
                , "field 'mRcvMyFriendsSearch'", RecyclerView.class);
        // Two RecyclerView and SwipeLoadLayout pairs are bound, one pair per list. Each must exist
        // in the layout even when it is not shown, or the lookup throws.
        target.mSwipeLoadLayoutMyFriends = Utils.findRequiredViewAsType(source, R.id.swipe_load_layout_my_friends
                , "field 'mSwipeLoadLayoutMyFriends'", SwipeLoadLayout.class);
        target.mSwipeLoadLayoutMyFriendsSearch = Utils.findRequiredViewAsType(source, R.id.swipe_load_layout_my_friends_search
                , "field 'mSwipeLoadLayoutMyFriendsSearch'", SwipeLoadLayout.class);
        View view;
        // Stored as a plain View because no subtype is needed; a debounced tap on it calls the
        // activity's showInput.
        view = Utils.findRequiredView(source, R.id.lyt_show
                , "field 'mLytShow' and method 'showInput'");
        target.mLytShow = view;
        this.lytShowView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showInput();
            }
        });
        // mLytInput is bound without a listener; only the show and cancel views react to clicks
        // here.
        target.mLytInput = Utils.findRequiredView(source, R.id.lyt_input
                , "field 'mLytInput'");
        target.mEditTextInput = Utils.findRequiredViewAsType(source, R.id.edt_input
                , "field 'mEditTextInput'", EditText.class);
        // A debounced tap on img_cancel calls showMyFriend rather than showInput.
        view = Utils.findRequiredView(source, R.id.img_cancel
                , "field 'mImgCancel' and method 'showMyFriend'");
        target.mImgCancel = view;
        this.imgCancelView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showMyFriend();
            }
        });
        // The user card views that follow are bound but get no listeners. The card root is a plain
        // View, while its children are cast to ImageView, TextView and the custom flag layout.
        target.mViewUser = Utils.findRequiredView(source, R.id.ll_add_friend_user
                , "field 'mViewUser'");
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_add_friend_user_head
                , "field 'ivUserHead'", ImageView.class);
        target.tvUserTalkId = Utils.findRequiredViewAsType(source, R.id.tv_add_friend_user_talk_id
                , "field 'tvUserTalkId'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_add_friend_user_name
                , "field 'tvUserName'", TextView.class);
        target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_add_friend_user_info
                , "field 'tvUserInfo'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_add_friend_user_status
                , "field 'tvStatus'", TextView.class);
        target.mUserFlagLinearLayout = Utils.findRequiredViewAsType(source, R.id.user_flag_layout
                , "field 'mUserFlagLinearLayout'", UserFlagLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFriendsActivity target = this.target;
        // Throws on a second call, because the first call nulls target and every later call
        // reaches this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRcvMyFriends = null;
        target.mRcvMyFriendsSearch = null;
        target.mSwipeLoadLayoutMyFriends = null;
        target.mSwipeLoadLayoutMyFriendsSearch = null;
        target.mLytShow = null;
        target.mLytInput = null;
        target.mEditTextInput = null;
        target.mImgCancel = null;
        target.mViewUser = null;
        target.ivUserHead = null;
        target.tvUserTalkId = null;
        target.tvUserName = null;
        target.tvUserInfo = null;
        target.tvStatus = null;
        target.mUserFlagLinearLayout = null;

        // Clearing the listeners releases the anonymous classes that hold target, so the views no
        // longer keep the activity alive.
        lytShowView.setOnClickListener(null);
        lytShowView = null;
        imgCancelView.setOnClickListener(null);
        imgCancelView = null;
    }

    /**
     * Set in the constructor and used only by unbind to detach the listeners.
     */
    private View lytShowView;

    private View imgCancelView;
}
