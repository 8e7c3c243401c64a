/*
 * Connects an IncomeDetailActivity to its inflated views: the constructor looks up each required
 * id under a root view, stores the results in the activity's fields, and attaches debounced click
 * listeners to three container layouts that all forward to the activity's onClick. The three
 * clickable views are also kept in this object so that unbind can detach their listeners before it
 * nulls every field it set; unbind may run only once after construction.
 */
package com.melnetro.zenvevel.ui.mine.wallet.income.detail2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

/**
 * Each instance is tied to one target from construction until unbind.
 */
public class IncomeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value here is how unbind detects a second
     * call.
     */
    private IncomeDetailActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on these views; the activity's own
     * fields for the same views are nulled separately.
     */
    private View diamondTypeView;
    private View chatTypeView;
    private View timeFilterView;

    @UiThread
    public IncomeDetailActivity_ViewBinding(IncomeDetailActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's content
        // hierarchy can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IncomeDetailActivity_ViewBinding(final IncomeDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is absent under source
        // or the view is not of the given class, so a layout missing any of these ids stops
        // binding here.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
        target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
        target.mSwipeLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_load_layout, "field 'mSwipeLoadLayout'", SwipeLoadLayout.class);
        // Looked up untyped first because the same view serves both a field and a click listener;
        // castView then checks the type, and the description mentions both uses in any error.
        View view = Utils.findRequiredView(source, R.id.ll_diamond_type, "field 'mLayoutDiamondType' and method 'onClick'");
        target.mLayoutDiamondType = Utils.castView(view, R.id.ll_diamond_type, "field 'mLayoutDiamondType'", LinearLayout.class);
        diamondTypeView = view;
        // Debounced so that a rapid repeat click is dropped before it reaches doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three layouts route to the same onClick, so the activity has to tell them
                // apart by the id of v.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_chat_type, "field 'mLayoutChatType' and method 'onClick'");
        target.mLayoutChatType = Utils.castView(view, R.id.ll_chat_type, "field 'mLayoutChatType'", LinearLayout.class);
        chatTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_time_filter, "field 'mLayoutTimeFilter' and method 'onClick'");
        target.mLayoutTimeFilter = Utils.castView(view, R.id.ll_time_filter, "field 'mLayoutTimeFilter'", LinearLayout.class);
        timeFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining views are display-only, so they get no listeners and need no kept-view
        // field.
        target.mTextDiamondType = Utils.findRequiredViewAsType(source, R.id.text_diamond_type, "field 'mTextDiamondType'", TextView.class);
        target.mTextChatType = Utils.findRequiredViewAsType(source, R.id.text_chat_type, "field 'mTextChatType'", TextView.class);
        target.mLayoutTotalVideo = Utils.findRequiredViewAsType(source, R.id.ll_total_video, "field 'mLayoutTotalVideo'", LinearLayout.class);
        target.mLayoutTotalBlueDia = Utils.findRequiredViewAsType(source, R.id.ll_total_blue_dia, "field 'mLayoutTotalBlueDia'", LinearLayout.class);
        target.mLayoutTotalPinkDia = Utils.findRequiredViewAsType(source, R.id.ll_total_pink_dia, "field 'mLayoutTotalPinkDia'", LinearLayout.class);
        target.mTextTotalVideo = Utils.findRequiredViewAsType(source, R.id.text_total_video, "field 'mTextTotalVideo'", TextView.class);
        target.mTextTotalBlueDia = Utils.findRequiredViewAsType(source, R.id.text_total_blue_dia, "field 'mTextTotalBlueDia'", TextView.class);
        target.mTextTotalPinkDia = Utils.findRequiredViewAsType(source, R.id.text_total_pink_dia, "field 'mTextTotalPinkDia'", TextView.class);
        // Bound as a plain View with no type check, since only the id has to exist.
        target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
        target.mContentView = Utils.findRequiredView(source, R.id.content_view, "field 'mContentView'");
        target.mTextTimeFilter = Utils.findRequiredViewAsType(source, R.id.text_time_filter, "field 'mTextTimeFilter'", TextView.class);
        target.tvTotalPinkDiaTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_pink_dia_title, "field 'tvTotalPinkDiaTitle'", TextView.class);
        target.totalVideoTitle = Utils.findRequiredViewAsType(source, R.id.total_video_title, "field 'totalVideoTitle'", TextView.class);
        target.tvTotalAllIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_all_income, "field 'tvTotalAllIncome'", TextView.class);
        target.rlTypeSelectContaier = Utils.findRequiredView(source, R.id.rl_type_select_contaier, "field 'rlTypeSelectContaier'");
        target.tvHasWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_has_withdrawal, "field 'tvHasWithdrawal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared first while the old target is still
        // reachable below.
        IncomeDetailActivity target = this.target;
        // A second unbind finds target already cleared and throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mToolbar = null;
            target.mRcv = null;
            target.mSwipeLoadLayout = null;
            target.mLayoutDiamondType = null;
            target.mLayoutChatType = null;
            target.mLayoutTimeFilter = null;
            target.mTextDiamondType = null;
            target.mTextChatType = null;
            target.mLayoutTotalVideo = null;
            target.mLayoutTotalBlueDia = null;
            target.mLayoutTotalPinkDia = null;
            target.mTextTotalVideo = null;
            target.mTextTotalBlueDia = null;
            target.mTextTotalPinkDia = null;
            target.mViewDivider = null;
            target.mContentView = null;
            target.mTextTimeFilter = null;
            target.tvTotalPinkDiaTitle = null;
            target.totalVideoTitle = null;
            target.tvTotalAllIncome = null;
            target.rlTypeSelectContaier = null;
            target.tvHasWithdrawal = null;
            // Removing the listeners matters because each anonymous listener captures the
            // activity, so a view that outlives the binding would otherwise keep the activity
            // reachable.
            this.diamondTypeView.setOnClickListener(null);
            this.diamondTypeView = null;
            this.chatTypeView.setOnClickListener(null);
            this.chatTypeView = null;
            this.timeFilterView.setOnClickListener(null);
            this.timeFilterView = null;
        }
    }
}
