/*
 * Shows a chat-type picker and hands the choice back to its caller as the activity result code.
 * start passes a video price as an extra and opens the screen for a result, and initData shows
 * that price next to a voice price from ApolloConfig. Tapping one of the three options sets result
 * 111, 112 or 113. The background, the close icon and the back key close the screen without a
 * result. Every exit goes through finishSelf, which turns off the closing transition.
 */
package com.melnetro.zenvevel.ui.mine.chatTypeOption;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.databinding.ActivityMineChatTypeOptionBinding;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.utils.ClickUtil;

public class ChatTypeOptionActivity extends MvpActivity<ActivityMineChatTypeOptionBinding,MvpView,MvpBasePresenter<MvpView>> implements  View.OnClickListener{
    public static int RESULT_CHAT_AUDIO_SELECT = 111;
    public static int RESULT_CHAT_VIDEO_SELECT = 112;
    public static int RESULT_CHAT_WORLD_SELECT = 113;

    public static final String VIDEO_PRICE = "videoPrice";

    private int videoPrice;


    /**
     * The caller reads the choice from resultCode in onActivityResult; requestCode only identifies
     * this launch.
     */
    public static void start(Activity activity,int requestCode,int videoPrice) {
        Intent intent = new Intent(activity, ChatTypeOptionActivity.class);
        intent.putExtra(VIDEO_PRICE,videoPrice);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected ActivityMineChatTypeOptionBinding getContentView() {
        return ActivityMineChatTypeOptionBinding.inflate(getLayoutInflater());
    }

    @Override
    public MvpBasePresenter<MvpView> createPresenter() {
        return new MvpBasePresenter<>();
    }

    @Override
    protected void initView() {
        // The container slides up from 200 px below while fading in from 0.6 to full opacity, both
        // over 100 ms.
        ObjectAnimator container_ani = ObjectAnimator.ofFloat(mBinding.container, "translationY", 200f,0f);
        ObjectAnimator container_ani_show = ObjectAnimator.ofFloat(mBinding.container, "alpha", 0.6f,1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(container_ani).with(container_ani_show);
        animatorSet.setDuration(100).start();
    }

    @Override
    protected void initData() {
        // A missing extra shows as 0.
        videoPrice = getIntent().getIntExtra(VIDEO_PRICE,0);
        mBinding.tvVideoPrice.setText(videoPrice+"");
        mBinding.tvVoicePrice.setText(ApolloConfig.voicePrice+"");

    }

    @Override
    protected void initEvent() {
        mBinding.llLeft.setOnClickListener(this);
        mBinding.llMiddle.setOnClickListener(this);
        mBinding.llRight.setOnClickListener(this);
        mBinding.viewBg.setOnClickListener(this);
        mBinding.ivClose.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // Taps rejected by ClickUtil's throttle are dropped entirely, so no result is set and the
        // screen stays open.
        if (ClickUtil.cantClick()){
            return ;
        }
        switch (v.getId()){
            case R.id.ll_left:
                setResult(RESULT_CHAT_AUDIO_SELECT );
                break;
            case R.id.ll_middle:
                setResult(RESULT_CHAT_VIDEO_SELECT );
                break;
            case R.id.ll_right:
                setResult(RESULT_CHAT_WORLD_SELECT );
                break;
            case R.id.view_bg:
            case R.id.iv_close:
                finishSelf();
                break;
        }
        finishSelf();
    }


    public void hide() {
        finishSelf();
    }

    @Override
    public void onBackPressed() {
        finishSelf();
    }

    private void finishSelf() {
        finish();
        // Passing 0 for both animations closes the screen with no exit animation.
        overridePendingTransition(0, 0);
    }
}
