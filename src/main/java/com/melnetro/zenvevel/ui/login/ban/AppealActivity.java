/*
 * Lets a banned user write an appeal and submit it from the toolbar's right button. In initEvent,
 * RxTextView keeps chartsNum and the counter label current as the text changes. The ad video
 * callbacks update isHasSeeVideo. The button handler reads both fields, then passes the trimmed
 * text and the launch "code" extra to the presenter. When the request succeeds, the presenter
 * calls appealSucceed, which hides the form and shows the success layout.
 */
package com.melnetro.zenvevel.ui.login.ban;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.jakewharton.rxbinding3.widget.RxTextView;
import com.calsarix.openset.ADManager;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.databinding.ActivityAppealBinding;
import com.melnetro.zenvevel.ui.MvpActivity;

import io.reactivex.functions.Consumer;

import melnetro.basecode.utils.ToastUtil;

public class AppealActivity extends MvpActivity<ActivityAppealBinding, AppealContract.AppealView, AppealPresenter>
        implements AppealContract.AppealView{

    /**
     * Video gate state: -1 means the ad step is off, 0 means a video is required but not yet
     * finished, and 1 means it was finished. Only 0 blocks a submit.
     */
    private int isHasSeeVideo = -1;


    private int chartsNum;//文本框中的输入的字符数量


    public static void start(Context context) {
        Intent intent = new Intent(context, AppealActivity.class);
        context.startActivity(intent);
    }


    /**
     * Only code 999 is put in the extras. Any other value is dropped, so the submit handler later
     * reads the default 0 and the presenter takes its non-999 path.
     */
    public static void start(Context context, int code) {
        Intent intent = new Intent(context, AppealActivity.class);
        if(code == 999)
        {
            intent.putExtra("code", code);
        }
        context.startActivity(intent);
    }

    @Override
    protected ActivityAppealBinding getContentView() {
        return ActivityAppealBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mBinding.toolbar.init(this, R.string.banned_ban_state);
        // The length check runs before the video check, so a too-short text is reported first even
        // when no video was watched.
        findViewById(R.id.tv_toolbar_btn_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1.点击申诉按钮  先验证文本字符存不存在
                if(chartsNum < 15)
                {
                    ToastUtil.showShortMessage(R.string.enter_at_least_15_words);
                    return;
                }
                //2.验证是否已经看完视频
                String appealText = mBinding.editInput.getText().toString().trim();
                // Only the state 0 set in initView blocks here; with the ad step off (-1) or a
                // finished video (1) the appeal goes through.
                if(isHasSeeVideo == 0)
                {
                    ToastUtil.showShortMessage(R.string.has_not_see_video);
                    return;
                }
                // getIntExtra yields 999 only when the screen was started with that code, and 0
                // otherwise.
                presenter.appeal(appealText, getIntent().getIntExtra("code", 0));
            }
        });
        //广告功能关闭的时候 界面维持原状
        if (ApolloConfig.isAppealAfterBanAdOpen == false) {
            // With ads off, the step labels and video button are hidden and isHasSeeVideo stays
            // -1, so a submit needs only the length check.
            mBinding.tvAppealStepOne.setVisibility(View.GONE);
            mBinding.tvAppealStepTwo.setVisibility(View.GONE);
            mBinding.ivSeeVideo.setVisibility(View.GONE);
        } else {
            // With ads on, a finished video is required before submitting.
            isHasSeeVideo = 0;
        }
    }

    /**
     * Progress shows until the ad appears or fails. Only onVideoEnd lifts the gate and close does
     * nothing, so closing the ad early leaves isHasSeeVideo at 0 and another video must be
     * watched.
     */
    public void seeVideo() {
        showProgressView();
        ADManager.getSharedInstance().showVideoAppealAfterBan(this,
                MyApp.getInstance().getTalkId(), new ADManager.OnADVideoListener() {
                    @Override
                    public void close() {

                    }

                    @Override
                    public void onShow() {
                        hideProgressView();
                    }

                    @Override
                    public void onVideoEnd(String s) {
                        //观看完广告
                        isHasSeeVideo = 1;
                    }

                    @Override
                    public void onError() {
                        //跳转失败
                        hideProgressView();
                        ToastUtil.showShortMessage(R.string.cant_get_ads_maintaining_please_wait);
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        addSubscribe(RxTextView.textChanges(mBinding.editInput).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                // The length is trimmed, so surrounding spaces don't count: "  hello  " gives 5,
                // which still fails the 15-character check.
                chartsNum = charSequence.toString().trim().length();
                mBinding.textInputCharNum.setText(chartsNum + "/1000");
            }
        }));

        mBinding.ivSeeVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seeVideo();
            }
        });
    }

    @Override
    public AppealPresenter createPresenter() {
        return new AppealPresenter(this);
    }

    @Override
    public void appealSucceed() {
        // The submit button is hidden both through the toolbar helper and by view id before the
        // form is swapped for the success layout.
        mBinding.toolbar.toggleRightTextVisible(false);
        findViewById(R.id.tv_toolbar_btn_right).setVisibility(View.GONE);
        mBinding.layoutAppeal.setVisibility(View.GONE);
        mBinding.layoutCommitSucceed.setVisibility(View.VISIBLE);
    }

    /**
     * Posts finish() to the main looper so the screen closes after delayMillis milliseconds.
     */
    private void delayFinish(final int delayMillis){
        new Handler(getMainLooper()).postDelayed(() ->
        {
            finish();
        },delayMillis);
    }


}
