/*
 * Shows the confirmation screen after an account is deleted, with an optional banner ad controlled
 * by a remote flag. The back key and the OK button share one exit path: both log out of IM, reset
 * the unread counts and hand navigation to EnterActivityUtils. The presenter is a bare
 * MvpBasePresenter with no screen logic.
 */
package com.melnetro.zenvevel.ui.set.logout;

import android.content.Intent;
import android.view.View;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.calsarix.openset.ADManager;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.databinding.ActivityLogoutSuccessBinding;
import com.melnetro.zenvevel.ui.EnterActivityUtils;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.IMMenuListUnreadUtils;
import com.melnetro.zenvevel.utils.ImUtils;

public class LogoutSuccessActivity extends MvpActivity<ActivityLogoutSuccessBinding, MvpView, MvpBasePresenter<MvpView>> implements View.OnClickListener {
    @Override
    protected ActivityLogoutSuccessBinding getContentView() {
        return ActivityLogoutSuccessBinding.inflate(getLayoutInflater());
    }

    /**
     * Uses the current foreground activity as the context, so it can be started without a Context
     * argument.
     */
    public static void start() {
        Intent intent = new Intent(ActivityUtils.currentActivity(), LogoutSuccessActivity.class);
        ActivityUtils.currentActivity().startActivity(intent);
    }

    @Override
    protected void initView() {
        mBinding.toolbar.init(this, R.string.logout_success);

        // The divider is hidden by default and shown only together with the ad.
        mBinding.line.setVisibility(View.GONE);
        if (ApolloConfig.isLogoutSuccessBannerAdOpen) {
            mBinding.line.setVisibility(View.VISIBLE);
            ADManager.getSharedInstance().showLogoutSuccessInfo(this, mBinding.flAd, null);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
         mBinding.btnOk.setOnClickListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        ImUtils.logoutIM();
        IMMenuListUnreadUtils.reset();//清空未读
        EnterActivityUtils.toNextStep(LogoutSuccessActivity.this);
    }

    @Override
    public void onClick(View view) {
        // Returns early when ClickUtil.cantClick() reports true, so a rejected tap does nothing.
        if (ClickUtil.cantClick()) return;
        int id = view.getId();
        if (id == R.id.btn_ok) {
            // Routes the OK button through the same exit path as the back key.
            onBackPressed();
        }
    }

    @Override
    public MvpBasePresenter<MvpView> createPresenter() {
        return new MvpBasePresenter<>();
    }

    private void finishSelf() {
        finish();
    }
}
