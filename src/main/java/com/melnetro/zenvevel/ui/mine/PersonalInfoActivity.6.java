package com.melnetro.zenvevel.ui.mine;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.adapter.circle.CircleDetailAdapter;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityPersonalInfoBinding;
import com.melnetro.zenvevel.dialog.BanDialog;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.chat.audio.AudioCallActivity;
import com.melnetro.zenvevel.ui.chat.video.video3.VideoCallActivity4;
import com.melnetro.zenvevel.ui.circle.CircleContract;
import com.melnetro.zenvevel.ui.main.SupportRequestBackListener;
import com.melnetro.zenvevel.ui.mine.behavior.PersonalInfoHeadBehavior;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.zenvevel.utils.BlackJustUtil;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.keyboard.KeyboardHeightObserver;
import com.melnetro.zenvevel.utils.permission.PermissionUtils;

import melnetro.basecode.utils.ToastUtil;

public class PersonalInfoActivity
        extends MvpActivity<ActivityPersonalInfoBinding, PersonalInfo2Contract.PersonInfo2View, PersonalInfo2Presenter>
        implements PersonalInfo2Contract.PersonInfo2View, CircleContract.View, PersonalInfoHeadBehavior.SupportGetChildHeightListener,
        BaseQuickAdapter.OnItemChildClickListener, CircleDetailAdapter.OnMediaClickListener,
        SupportRequestBackListener, KeyboardHeightObserver, BaseQuickAdapter.OnItemChildLongClickListener, BanDialog.OnClickListener1 {
    private UserInfo mUserInfo;
    /**
     * 界面入口的标识码
     */
    private int inType;
    private long mProfileCallGeneration;
    private MineWalletInfo mMineWalletInfo;
    private boolean mPreHasCallButNotEnough;

    private boolean isProfileCallCurrent(long callGeneration, UserInfo callTarget) {
        // Both must hold: the callback belongs to the latest attempt, and the captured target can
        // still be applied.
        return callGeneration == mProfileCallGeneration && canApplyPersonalInfo(callTarget);
    }

    private void resolveProfileCallLocalOnly(BlackJustUtil.JustBlackListLisener listener) {
        // An isCover of 2 answers at once with localOnly true and skips the lookup in
        // BlackJustUtil.
        if (mUserInfo.getIsCover() == 2) {
            listener.inBlack(true);
            return;
        }
        BlackJustUtil.resolveCallLocalOnly(mUserInfo.getTalkId(), listener);
    }

    public void goVideoChat() {
        if (!canApplyPersonalInfo(mUserInfo)) {
            return;
        }
        // The target is captured now, so a later change to mUserInfo cannot redirect a call
        // already in progress.
        UserInfo callTarget = mUserInfo;
        // Each tap bumps the generation, so callbacks still pending from an earlier tap fail
        // isProfileCallCurrent and do nothing.
        long callGeneration = ++mProfileCallGeneration;
        resolveProfileCallLocalOnly(new BlackJustUtil.JustBlackListLisener() {
            private boolean resolved;

            @Override
            public void inBlack(boolean localOnly) {
                // The resolved flag lets this listener act at most once, even if it is invoked
                // again.
                if (resolved || !isProfileCallCurrent(callGeneration, callTarget)) {
                    return;
                }
                resolved = true;
                PermissionUtils.videoChat(PersonalInfoActivity.this, new PermissionUtils.OnPermissionListener() {
                    private boolean handled;

                    @Override
                    public void onPermissionGranted(boolean isGranted) {
                        // The handled flag lets the permission result act at most once per
                        // attempt.
                        if (handled || !isProfileCallCurrent(callGeneration, callTarget)) {
                            return;
                        }
                        handled = true;
                        if (!isGranted) {
                            return;
                        }
                        // The local-only path starts the call directly, with no wallet check and
                        // no order.
                        if (localOnly) {
                            VideoCallActivity4.callOut(PersonalInfoActivity.this, callTarget.getTalkId(), "",
                                    "", callTarget.getOrderPrice(), callTarget.getName(),
                                    callTarget.getHeadPortrait(), inType, true);
                            return;
                        }
                        LogUtils.d("当前主页用户类型：" + callTarget.getUserType() + "; 昵称：" + callTarget.getName());
                        // For any other user type, a granted permission ends here after the log
                        // line.
                        if (callTarget.getUserType() == 2) {
                            // Equal balance is enough: with an order price of 60 and blueDia of
                            // 60, the order is created.
                            if (mMineWalletInfo != null && mMineWalletInfo.blueDia >= callTarget.getOrderPrice()) {
                                presenter.createVideoCallOrder(MyApp.getInstance().getUserInfo(), callTarget);
                                mPreHasCallButNotEnough = false;
                            } else {
                                RechargeDialogActivity.startDialog(PersonalInfoActivity.this, 1001, 10);
                                // This flag is set after the recharge dialog opens, so it records
                                // that the latest attempt lacked funds.
                                mPreHasCallButNotEnough = true;
                            }
                        }
                    }
                });
            }
        });
    }

    private void goAudioChat() {
        if (!canApplyPersonalInfo(mUserInfo)) {
            return;
        }
        UserInfo callTarget = mUserInfo;
        long callGeneration = ++mProfileCallGeneration;
        resolveProfileCallLocalOnly(new BlackJustUtil.JustBlackListLisener() {
            private boolean resolved;

            @Override
            public void inBlack(boolean localOnly) {
                if (resolved || !isProfileCallCurrent(callGeneration, callTarget)) {
                    return;
                }
                resolved = true;
                PermissionUtils.audioChat(PersonalInfoActivity.this, new PermissionUtils.OnPermissionListener() {
                    private boolean handled;

                    @Override
                    public void onPermissionGranted(boolean isGranted) {
                        if (handled || !isProfileCallCurrent(callGeneration, callTarget)) {
                            return;
                        }
                        handled = true;
                        if (!isGranted) {
                            return;
                        }
                        if (localOnly) {
                            // Audio calls use the configured voicePrice, not the target's order
                            // price.
                            AudioCallActivity.callOut(PersonalInfoActivity.this, callTarget.getTalkId(), "",
                                    "", ApolloConfig.voicePrice, callTarget.getName(),
                                    callTarget.getHeadPortrait(), inType, true);
                            return;
                        }
                        LogUtils.d("当前主页用户类型：" + callTarget.getUserType() + "; 昵称：" + callTarget.getName());
                        if (callTarget.getUserType() == 2) {
                            // The configured price is compared as its intValue().
                            if (mMineWalletInfo != null && mMineWalletInfo.blueDia >= ApolloConfig.voicePrice.intValue()) {
                                presenter.createAudioCallOrder(MyApp.getInstance().getUserInfo(), callTarget);
                                mPreHasCallButNotEnough = false;
                            } else {
                                RechargeDialogActivity.startDialog(PersonalInfoActivity.this, 1001, 10);
                                mPreHasCallButNotEnough = true;
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取当前用户心动数
     */
    @Override
    public int getLightCount() {
        // This throws NumberFormatException unless the label holds a plain integer, so it fails on
        // empty text.
        return Integer.valueOf(mBinding.txtLightCount.getText().toString());
    }

    @Override
    public void saveSuccess(String key) {
        ToastUtil.showShortMessage(com.melnetro.zenvevel.R.string.personal_info_add_friend_success_tip);
    }

    @Override
    public void editSuccess(int status) {
        Intent intent = new Intent();
        intent.putExtra("bundle_match_result_status", status);
        intent.putExtra("bundle_match_result_user", MyApp.getInstance().getGson().toJson(mUserInfo));
        // The result is set before the finish animation, so the caller gets the status and the
        // user as JSON.
        setResult(RESULT_OK, intent);
        performFinishAnimation();
    }

}
