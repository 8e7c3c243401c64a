/*
 * Shows a two-choice sex picker whose starting highlight comes from the "sex" intent extra: 0 for
 * the woman option, 1 for the man option, and neither for any other value. Tapping either option
 * redraws both images and labels, posts a SelectSexEvent with the same 0 or 1 code on the default
 * EventBus and closes the screen. The CompleteContract and keyboard callbacks are left empty and
 * no presenter is created.
 */
package com.melnetro.zenvevel.ui.user;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.databinding.ActivitySelectSexBinding;
import com.melnetro.zenvevel.eventbus.SelectSexEvent;
import com.melnetro.zenvevel.ui.BaseMvpActivity;
import com.melnetro.zenvevel.utils.keyboard.KeyboardHeightObserver;

import org.greenrobot.eventbus.EventBus;

public class SelectSexActivity extends BaseMvpActivity<ActivitySelectSexBinding, CompletePresenter> implements CompleteContract.View, KeyboardHeightObserver {

    @Override
    protected ActivitySelectSexBinding onBindingView() {
        return ActivitySelectSexBinding.inflate(getLayoutInflater());
    }

    @Override
    protected CompletePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.tbComplete.init(this, R.string.complete_sheet_sex_title);
        // A missing extra reads as -1, which matches neither branch, so both options keep the
        // images and colours set in the layout.
        if (getIntent().getIntExtra("sex", -1) == 0) {
            mBinding.womanImage.setImageResource(R.mipmap.icon_woman_checked);
            mBinding.manImage.setImageResource(R.mipmap.icon_man_unselected);
            mBinding.manText.setTextColor(ContextCompat.getColor(this, R.color.text_dark1));
            // The chosen side gets text_dark and the other text_dark1; onCheck uses the same
            // pairing.
            mBinding.womanText.setTextColor(ContextCompat.getColor(this, R.color.text_dark));
        } else if (getIntent().getIntExtra("sex", -1) == 1) {
            mBinding.womanImage.setImageResource(R.mipmap.icon_woman_unselected);
            mBinding.manImage.setImageResource(R.mipmap.icon_man_checked);
            mBinding.manText.setTextColor(ContextCompat.getColor(this, R.color.text_dark));
            mBinding.womanText.setTextColor(ContextCompat.getColor(this, R.color.text_dark1));
        }
        initListener();
    }

    private void initListener() {
        // Both layouts share onCheck, which tells them apart by view id.
        mBinding.ivSelectManLayout.setOnClickListener(view -> onCheck(view));
        mBinding.ivSelectWomanLayout.setOnClickListener(view -> onCheck(view));
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {

    }


    @Override
    public void updateFinish() {

    }

    @Override
    public void updateFailed(int code, String message) {

    }

    @Override
    public void downloadImage(String path) {

    }

    @Override
    public void updateHeadSucceed(String url) {

    }

    @Override
    public void updateHeadFailed(int status, String msg) {

    }

    public void onCheck(View view) {
        if (view.getId() == R.id.iv_select_woman_layout) {
            mBinding.womanImage.setImageResource(R.mipmap.icon_woman_checked);
            mBinding.manImage.setImageResource(R.mipmap.icon_man_unselected);
            mBinding.manText.setTextColor(ContextCompat.getColor(this, R.color.text_dark1));
            mBinding.womanText.setTextColor(ContextCompat.getColor(this, R.color.text_dark));
            EventBus.getDefault().post(new SelectSexEvent(0));
        } else {
            mBinding.womanImage.setImageResource(R.mipmap.icon_woman_unselected);
            mBinding.manImage.setImageResource(R.mipmap.icon_man_checked);
            mBinding.manText.setTextColor(ContextCompat.getColor(this, R.color.text_dark));
            mBinding.womanText.setTextColor(ContextCompat.getColor(this, R.color.text_dark1));
            EventBus.getDefault().post(new SelectSexEvent(1));
        }
        // Closes right after posting; no activity result is set, so the event is the only way the
        // choice leaves this screen.
        finish();
    }

}
