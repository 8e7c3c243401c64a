/*
 * Binds eight views of a ChatRewardDetailActivity into its fields: the background and content
 * images, the mTxtDrillCount and mImgDrillCount pair, the mTxtDrillCountLast and
 * mImgDrillCountLast pair, the reward text and the container layout. Only the reward text and the
 * container respond to taps, calling reward and dismiss through debounced listeners. The lookups
 * search the decor view or a given root and throw if an id is missing or a view has the wrong
 * type. unbind nulls all eight fields and both listeners once, and throws if called again.
 */
package com.melnetro.zenvevel.ui.chat.reward.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class ChatRewardDetailActivity_ViewBinding implements Unbinder {
    private ChatRewardDetailActivity target;

    /**
     * Only the two clickable views are stored, because unbind must remove their listeners; the six
     * display-only views need no slot.
     */
    private View viewTxtReward;
    private View viewLytContainer;

    @UiThread
    public ChatRewardDetailActivity_ViewBinding(ChatRewardDetailActivity target) {
        // The decor view is the root, so this constructor must run after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatRewardDetailActivity_ViewBinding(final ChatRewardDetailActivity target, View source) {
        this.target = target;

        View view;
        // These six are plain field bindings with no handlers, each typed by
        // findRequiredViewAsType.
        target.mImgContentBg = Utils.findRequiredViewAsType(source, R.id.img_content_bg, "field 'mImgContentBg'", ImageView.class);
        target.mImgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'mImgContent'", ImageView.class);
        target.mTxtDrillCount = Utils.findRequiredViewAsType(source, R.id.txt_drill_count, "field 'mTxtDrillCount'", TextView.class);
        target.mImgDrillCount = Utils.findRequiredViewAsType(source, R.id.img_drill_count, "field 'mImgDrillCount'", ImageView.class);
        target.mTxtDrillCountLast = Utils.findRequiredViewAsType(source, R.id.txt_drill_count_last, "field 'mTxtDrillCountLast'", TextView.class);
        target.mImgDrillCountLast = Utils.findRequiredViewAsType(source, R.id.img_drill_count_last, "field 'mImgDrillCountLast'", ImageView.class);
        // The same view is used for the mTxtReward field and for the reward click handler.
        view = Utils.findRequiredView(source, R.id.txt_reward, "field 'mTxtReward' and method 'reward'");
        target.mTxtReward = Utils.castView(view, R.id.txt_reward, "field 'mTxtReward'", TextView.class);
        viewTxtReward = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reward();
            }
        });
        // The container is cast to LinearLayout for mLytContainer, and its tap calls dismiss.
        view = Utils.findRequiredView(source, R.id.lyt_container, "field 'mLytContainer' and method 'dismiss'");
        target.mLytContainer = Utils.castView(view, R.id.lyt_container, "field 'mLytContainer'", LinearLayout.class);
        viewLytContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dismiss();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatRewardDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting target to null first makes a second unbind fail at the check above.
        this.target = null;

        target.mImgContentBg = null;
        target.mImgContent = null;
        target.mTxtDrillCount = null;
        target.mImgDrillCount = null;
        target.mTxtDrillCountLast = null;
        target.mImgDrillCountLast = null;
        target.mTxtReward = null;
        target.mLytContainer = null;

        // Removing the listeners drops the anonymous handlers, which hold the activity, before the
        // stored views are released.
        viewTxtReward.setOnClickListener(null);
        viewTxtReward = null;
        viewLytContainer.setOnClickListener(null);
        viewLytContainer = null;
    }
}
