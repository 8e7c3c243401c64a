/*
 * Binds the wallet screen's two balance texts, a toolbar FrameLayout and the blue recharge view
 * into the activity. Clicks from five views go to one shared handler, onClick(View), which gets
 * the clicked view and must tell the five apart from that argument. Only the blue recharge view is
 * also stored as an activity field; the other four are held here only for their listeners. unbind
 * clears the four activity fields, then detaches all five listeners.
 */
package com.melnetro.zenvevel.ui.mine.wallet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class MineWalletActivity_ViewBinding implements Unbinder {
    private MineWalletActivity target;
    /**
     * There is one saved view per click target, and unbind uses each only to remove its listener.
     */
    private View blueRechargeView;
    private View redRechargeView;
    private View rechargeRecordView;
    private View cancelView;
    private View consumeRecordView;

    @UiThread
    public MineWalletActivity_ViewBinding(MineWalletActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineWalletActivity_ViewBinding(final MineWalletActivity target, View source) {
        this.target = target;

        target.mRedBalance = Utils.b(source, R.id.text_red_balance, "field 'mRedBalance'", TextView.class);
        target.mBlueBalance = Utils.b(source, R.id.text_blue_balance, "field 'mBlueBalance'", TextView.class);
        target.mFytToolBar = Utils.b(source, R.id.fyt_tool_bar, "field 'mFytToolBar'", FrameLayout.class);
        View view;
        view = Utils.a(source, R.id.text_blue_recharge, "field 'textBlueRecharge' and method 'onClick'");
        target.textBlueRecharge = view;
        blueRechargeView = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View v) {
                // v, the clicked view, is passed on, and here it is the same object as
                // blueRechargeView.
                target.onClick(v);
            }
        });
        // The description names only the method because this view has no activity field, so
        // redRechargeView is its only reference here.
        view = Utils.a(source, R.id.text_red_recharge, "method 'onClick'");
        redRechargeView = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.a(source, R.id.text_recharge_record, "method 'onClick'");
        rechargeRecordView = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.a(source, R.id.lyt_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.a(source, R.id.text_consume_record, "method 'onClick'");
        consumeRecordView = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineWalletActivity target = this.target;
        // The null check makes unbind single-use; a repeat call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // There are only four activity fields to clear; the red recharge, record and cancel views
        // were never assigned to the activity.
        target.mRedBalance = null;
        target.mBlueBalance = null;
        target.mFytToolBar = null;
        target.textBlueRecharge = null;

        blueRechargeView.setOnClickListener(null);
        blueRechargeView = null;
        redRechargeView.setOnClickListener(null);
        redRechargeView = null;
        rechargeRecordView.setOnClickListener(null);
        rechargeRecordView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        consumeRecordView.setOnClickListener(null);
        consumeRecordView = null;
    }
}
