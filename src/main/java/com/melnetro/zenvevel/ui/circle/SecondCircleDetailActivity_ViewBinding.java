/*
 * Binds the list, refresh layout and emoji input of a SecondCircleDetailActivity to its fields and
 * routes a click on the back image to its back method. Views are found under the window decor view
 * or a supplied root, and a missing id or wrong type throws at bind time. Only this binding holds
 * the back image, so unbind can detach its listener before releasing the references. A second
 * unbind throws.
 */
package com.melnetro.zenvevel.ui.circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.emoji.EmojiInputView;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

public class SecondCircleDetailActivity_ViewBinding implements Unbinder {
    private SecondCircleDetailActivity target;

    /**
     * The only reference to the back image; the activity has no field for it.
     */
    private View viewIvBack;

    @UiThread
    public SecondCircleDetailActivity_ViewBinding(SecondCircleDetailActivity target) {
        // The window's decor view is the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecondCircleDetailActivity_ViewBinding(final SecondCircleDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_circle_detail, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_load_circle_detail, "field 'mRefreshLayout'", SwipeLoadLayout.class);
        target.mEmojiInputView = Utils.findRequiredViewAsType(source, R.id.emoji_input, "field 'mEmojiInputView'", EmojiInputView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        this.viewIvBack = view;
        // The clicked view is ignored and back is called with no arguments; debouncing folds quick
        // repeated taps into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });

        return;
    }

    @Override
    @CallSuper
    public void unbind() {
        SecondCircleDetailActivity secondcircledetailactivity = target;
        if (secondcircledetailactivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            secondcircledetailactivity.mRecyclerView = null;
            secondcircledetailactivity.mRefreshLayout = null;
            secondcircledetailactivity.mEmojiInputView = null;
            // Removing the listener drops its captured activity reference, so no back call can
            // reach the activity after unbind.
            viewIvBack.setOnClickListener(null);
            viewIvBack = null;
            return;
        }
    }
}
