/*
 * Wires four views of a ChatRewardDetailActivity2 into its fields and routes taps: the container
 * layout calls dismiss, the cancel image calls cancel and the reward text calls reward. Each
 * listener is debounced. The constructor runs on the UI thread after the layout exists, and each
 * lookup throws if its id is absent or the view has the wrong type. unbind undoes the fields and
 * listeners once and throws on a second call.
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

public class ChatRewardDetailActivity2_ViewBinding implements Unbinder {
    private ChatRewardDetailActivity2 target;

    /**
     * These three views carry click listeners, so unbind keeps them here to remove those
     * listeners; the background image has no listener and no slot.
     */
    private View viewLytContainer;
    private View viewImgCancel;
    private View viewTxtReward;

    @UiThread
    public ChatRewardDetailActivity2_ViewBinding(ChatRewardDetailActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatRewardDetailActivity2_ViewBinding(final ChatRewardDetailActivity2 target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the handler, and castView then checks that the view
        // is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.lyt_container, "field 'mLytContainer' and method 'dismiss'");
        target.mLytContainer = Utils.castView(view, R.id.lyt_container, "field 'mLytContainer'", LinearLayout.class);
        viewLytContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dismiss();
            }
        });
        // Bound as a field only, with no click handling.
        target.mImgContentBg = Utils.findRequiredViewAsType(source, R.id.img_content_bg, "field 'mImgContentBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_cancel, "field 'mImgCancel' and method 'cancel'");
        target.mImgCancel = Utils.castView(view, R.id.img_cancel, "field 'mImgCancel'", ImageView.class);
        viewImgCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_reward, "field 'mTxtReward' and method 'reward'");
        target.mTxtReward = Utils.castView(view, R.id.txt_reward, "field 'mTxtReward'", TextView.class);
        viewTxtReward = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reward();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatRewardDetailActivity2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the clearing steps makes any later unbind stop at the check above.
        this.target = null;

        target.mLytContainer = null;
        target.mImgContentBg = null;
        target.mImgCancel = null;
        target.mTxtReward = null;

        // Removing each listener drops the anonymous handler that holds the activity.
        viewLytContainer.setOnClickListener(null);
        viewLytContainer = null;
        viewImgCancel.setOnClickListener(null);
        viewImgCancel = null;
        viewTxtReward.setOnClickListener(null);
        viewTxtReward = null;
    }
}
