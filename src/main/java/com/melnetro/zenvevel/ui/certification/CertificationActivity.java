/*
 * Shows the user's identity-verification state and chatter-application state as two buttons, and
 * sends clicks to face verification, the application form or the payment screen. initView styles
 * the auth button from the app-wide user info's identStatus, and it runs again on every onResume
 * and after each RESULT_OK return. initData asks the presenter for the application state.
 * queryAnchorIdentSucceed then restyles the commit button and sets isGOtoPay, which onClick reads
 * to choose the commit target. Screens launched from here come back through onActivityResult,
 * which queries again so both buttons reflect the new state.
 */
package com.melnetro.zenvevel.ui.certification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.databinding.ActivityCertificationBinding;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.chatter.BecomeChatterActivity;
import com.melnetro.zenvevel.ui.chatter.BecomeChatterContract;
import com.melnetro.zenvevel.ui.chatter.BecomeChatterPresenter;
import com.melnetro.zenvevel.ui.chatter.askfor.AskForBecomeChatterActivity;
import com.melnetro.zenvevel.ui.chatter.askfor.AskForBecomeChatterPayActivity;
import com.melnetro.zenvevel.ui.mine.auth.FaceAuthActivity;

import java.util.List;

public class CertificationActivity extends MvpActivity<ActivityCertificationBinding, BecomeChatterContract.BecomeChatterView, BecomeChatterPresenter> implements BecomeChatterContract.BecomeChatterView, View.OnClickListener {

    /**
     * Set only by result 2 and cleared at the start of every query result, so commit clicks go to
     * the pay screen only while the latest result is 2.
     */
    private boolean isGOtoPay = false;

    public static void start(Context mContext) {
        Intent starter = new Intent(mContext, CertificationActivity.class);
        mContext.startActivity(starter);
    }

    @Override
    protected ActivityCertificationBinding getContentView() {
        return ActivityCertificationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mBinding.toolbar.init(this, R.string.game_centre1);

        // Only identStatus 0 and 5 leave the auth button clickable. A status outside the listed
        // values changes nothing here, so the button keeps whatever an earlier call or the layout
        // set.
        final int identStatus = MyApp.getInstance().getUserInfo().getIdentStatus();
        if (identStatus == 0 || identStatus == 5) {
            mBinding.textGoAuth.setEnabled(true);
            mBinding.textGoAuth.setBackgroundResource(R.drawable.becom_chatter_application_progress_45_26ebd7);
            mBinding.textGoAuth.setText(R.string.person_auth_auth_now);
        } else if (identStatus == 1 || identStatus == 3 || identStatus == 6) {
            mBinding.textGoAuth.setEnabled(false);
            mBinding.textGoAuth.setBackgroundResource(R.drawable.becom_chatter_application_progress_45_eaeaea);
            mBinding.textGoAuth.setText(R.string.person_auth_state_authing);
        } else if (identStatus == 2) {
            mBinding.textGoAuth.setEnabled(false);
            mBinding.textGoAuth.setText(R.string.person_auth_state_authed);
            mBinding.textGoAuth.setBackgroundResource(R.drawable.becom_chatter_application_progress_45_eaeaea);
        }
        // The video section appears only when both conditions hold: the user's anchor type is not
        // 3 and the remote config flag isShowAnchorBtn is non-zero.
        if (MyApp.getInstance().getUserInfo().getAnchorType()!=3&&ApolloConfig.isShowAnchorBtn!=0){
            mBinding.videoLayout.setVisibility(View.VISIBLE);
        }else{
            mBinding.videoLayout.setVisibility(View.GONE);
        }
        // Because initView also runs from onResume, these assignments repeat on every resume and
        // simply replace the same listener.
        mBinding.textGoAuth.setOnClickListener(this);
        mBinding.textCommit.setOnClickListener(this);
        mBinding.doubtImage.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads identStatus whenever the screen comes back to the foreground, so a change made
        // on another screen shows up without a new query.
        initView();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        presenter.queryAnchorIdent();
    }

    @Override
    public BecomeChatterPresenter createPresenter() {
        return new BecomeChatterPresenter(this);
    }

    @Override
    public void queryAnchorIdentSucceed(int result, int ident_reason) {

        // For user type 2 the server result is overridden, so such users always get the case 4
        // layout whatever the server returned.
        if (MyApp.getInstance().getUserInfo().getUserType() == 2) {
            result = 4;
        }
        // Text, enabled state and the pay flag are reset before the switch, so any result that
        // matches no case (for example 0) leaves an enabled "apply" button that opens the
        // application path.
        mBinding.textCommit.setText(R.string.apply_tobe_chatter);
        mBinding.textCommit.setEnabled(true);
        isGOtoPay = false;
        switch (result) {
            case 1:
                mBinding.textCommit.setText(R.string.person_auth_state_authing);
                mBinding.textCommit.setEnabled(false);
                mBinding.textCommit.setBackgroundResource(R.drawable.becom_chatter_application_progress_45_eaeaea);
                break;
            case 2:
                // Case 2 keeps the default enabled "apply" text and only redirects the next commit
                // click to the pay screen.
                isGOtoPay = true;
                break;
            case 3:
                mBinding.textCommit.setText(R.string.reapply);
                mBinding.textCommit.setEnabled(true);
                mBinding.textCommit.setBackgroundResource(R.drawable.becom_chatter_application_progress_45_eaeaea);
                break;
            case 4:
                // Case 4 reveals the rules icon and text, which lead to BecomeChatterActivity
                // through the doubt_image click.
                mBinding.textCommit.setText(getString(R.string.person_auth_state_authed));
                findViewById(R.id.doubt_image).setVisibility(View.VISIBLE);
                findViewById(R.id.txt_chatter_rules).setVisibility(View.VISIBLE);
                mBinding.textCommit.setEnabled(false);
                mBinding.textCommit.setBackgroundResource(R.drawable.becom_chatter_application_progress_45_eaeaea);
                break;
        }

    }

    @Override
    public void deleteAnchorIdentSucceed() {

    }

    @Override
    public void updateAnchorStatusSuccess(int isAnchor) {

    }

    @Override
    public void updateAnchorStatusFailed() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns are ignored. Request codes 1002 and 1003 are not told apart, so any
        // successful return re-queries and restyles both buttons.
        if (resultCode != Activity.RESULT_OK) return;
        presenter.queryAnchorIdent();
        initView();
    }

    @Override
    public void fillRechargeSort(List<RechargeSortInfo> datas) {

    }

    @Override
    public void queryAnchorRuleSuccess(String rule) {
        // The rules views are shown only when the rule text is non-empty and the user is type 2.
        // An empty rule leaves their visibility unchanged.
        if (!TextUtils.isEmpty(rule) && MyApp.getInstance().getUserInfo().getUserType() == 2) {
            findViewById(R.id.doubt_image).setVisibility(View.VISIBLE);
            findViewById(R.id.txt_chatter_rules).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.text_go_auth) {
            //人脸验证页面
            FaceAuthActivity.start(CertificationActivity.this,1003, null,1);
        } else if (v.getId() == R.id.text_commit) {
            // With the latest query result of 2, a commit click goes straight to the pay screen
            // and the country check below is skipped.
            if (isGOtoPay){
                AskForBecomeChatterPayActivity.start(CertificationActivity.this,1002);
            }else{
                if (MyApp.getInstance().getUserInfo().getUserType() == 6){
                    // The country code is lower-cased before comparison, so "CN" or "Hk" also
                    // matches. Users in cn, tw, hk or mo go to the application form, and everyone
                    // else goes to face verification in mode 2. User type 6 takes the same split
                    // but passes an extra true flag to both screens.
                    if(TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "cn") || TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(),"tw") || TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(),"hk") || TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(),"mo")){
                        AskForBecomeChatterActivity.start(CertificationActivity.this, 1002,true);
                    }else{
                        FaceAuthActivity.start(CertificationActivity.this,1002, null,2, true);
                    }
                }else {
                    if(TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "cn") || TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(),"tw") || TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(),"hk") || TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(),"mo")){
                        AskForBecomeChatterActivity.start(CertificationActivity.this, 1002);
                    }else{
                        FaceAuthActivity.start(CertificationActivity.this,1002, null,2);
                    }
                }
            }
        } else if (v.getId() == R.id.doubt_image) {
            BecomeChatterActivity.start(CertificationActivity.this);
        }
    }

}
