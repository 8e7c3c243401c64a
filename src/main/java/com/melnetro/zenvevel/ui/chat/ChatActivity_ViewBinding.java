/*
 * Binds ChatActivity's friend-request banner and its title, plus the word-chat countdown container
 * and label. It then routes clicks from the countdown container and from four request buttons (add
 * friend, blacklist, close, agree) to the single onViewClick handler, which receives the clicked
 * view. Each view with a listener is also held in a private field so that unbind can reach it.
 * Unbind both nulls the activity's fields and removes every listener.
 */
package com.melnetro.zenvevel.ui.chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class ChatActivity_ViewBinding implements Unbinder {
    private ChatActivity target;

    /**
     * These five fields exist so that unbind can reach the views whose listeners it installed;
     * four of those views are not stored on the activity.
     */
    private View viewAddFriend;

    private View viewAddToBlackList;

    private View viewRequestContainerClose;

    private View viewAgreeRequestAddFriend;

    private View viewWordChatCountDownContainer;

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatActivity_ViewBinding(final ChatActivity target, View source) {
        this.target = target;

        View view;
        target.llAddFriendRequest = Utils.findRequiredView(source, R.id.ll_add_friend_request, "field 'llAddFriendRequest'");
        target.tvRequstAddFriendTitle = Utils.b(source, R.id.tv_requst_add_friend_title, "field 'tvRequstAddFriendTitle'", TextView.class);
        // The countdown container is both stored on the activity and wired to onViewClick, so one
        // lookup serves both; the message names the field and the method for the error thrown if
        // the id is missing.
        view = Utils.findRequiredView(source, R.id.word_chat_count_down_container, "field 'wordChatCountDownContainer' and method 'onViewClick'");
        target.wordChatCountDownContainer = view;
        viewWordChatCountDownContainer = view;
        // DebouncingOnClickListener forwards clicks to doClick but drops a rapid repeat, so a
        // double tap does not call onViewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.tvWordChatCountDown = Utils.b(source, R.id.tv_word_chat_count_down, "field 'tvWordChatCountDown'", TextView.class);
        // The same local view variable is reused for each lookup, and each result is copied to its
        // own field before the next reassignment.
        view = Utils.findRequiredView(source, R.id.btn_add_friend, "method 'onViewClick'");
        viewAddFriend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_to_black_list, "method 'onViewClick'");
        viewAddToBlackList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_request_add_friend_container_close, "method 'onViewClick'");
        viewRequestContainerClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_agree_requst_add_friend, "method 'onViewClick'");
        viewAgreeRequestAddFriend = view;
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
        ChatActivity target = this.target;
        // A second unbind throws here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llAddFriendRequest = null;
        target.tvRequstAddFriendTitle = null;
        target.wordChatCountDownContainer = null;
        target.tvWordChatCountDown = null;

        // Setting each listener to null drops the anonymous listener, which holds the activity
        // through the captured target, so a view that outlives the activity cannot keep it
        // reachable.
        viewWordChatCountDownContainer.setOnClickListener(null);
        viewWordChatCountDownContainer = null;
        viewAddFriend.setOnClickListener(null);
        viewAddFriend = null;
        viewAddToBlackList.setOnClickListener(null);
        viewAddToBlackList = null;
        viewRequestContainerClose.setOnClickListener(null);
        viewRequestContainerClose = null;
        viewAgreeRequestAddFriend.setOnClickListener(null);
        viewAgreeRequestAddFriend = null;
    }
}
