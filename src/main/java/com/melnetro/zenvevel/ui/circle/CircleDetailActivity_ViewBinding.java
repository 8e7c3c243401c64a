/*
 * Fills four view fields of CircleDetailActivity (toolbar, list, refresh layout and emoji input)
 * from the window or a given root, and clears them again in unbind. No click listeners are bound,
 * so unbind only nulls fields. It throws if bindings are already cleared.
 */
package com.melnetro.zenvevel.ui.circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;
import com.melnetro.zenvevel.widget.emoji.EmojiInputView;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

public class CircleDetailActivity_ViewBinding implements Unbinder {
    private CircleDetailActivity target;

    @UiThread
    public CircleDetailActivity_ViewBinding(CircleDetailActivity target) {
        // The decor view covers the whole window, so the content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircleDetailActivity_ViewBinding(CircleDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is absent or the
        // view is of another type.
        target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.tb_circle_detail, "field 'mToolbarView'", ToolbarView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_circle_detail, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_load_circle_detail, "field 'mRefreshLayout'", SwipeLoadLayout.class);
        target.mEmojiInputView = Utils.findRequiredViewAsType(source, R.id.emoji_input, "field 'mEmojiInputView'", EmojiInputView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleDetailActivity circledetailactivity = target;
        // A null target means an earlier unbind already ran, so a second call fails here.
        if (circledetailactivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            circledetailactivity.mToolbarView = null;
            circledetailactivity.mRecyclerView = null;
            circledetailactivity.mRefreshLayout = null;
            circledetailactivity.mEmojiInputView = null;
            return;
        }
    }
}
