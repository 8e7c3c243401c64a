/*
 * Shows the account-deletion screen, where the user picks one of six reasons and ticks a
 * confirmation before submitting. initView builds the reason icons, colors and highlighted texts,
 * and initEvent routes every tap to onClick. Taps either change mOriginalReason through
 * selectReason or toggle mConfirmChecked, and each tap re-evaluates the submit button. Submitting
 * opens a verify dialog whose positive button hands the current user's details and reason to the
 * presenter. When the presenter calls userLogoutSucceed, logout updates Config, clears the stored
 * user and opens LogoutSuccessActivity.
 */
package com.melnetro.zenvevel.ui.set.logout;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.calsarix.openset.ADManager;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityLogoutBinding;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.ReleaseUtils;
import com.melnetro.zenvevel.utils.UserUtil;
import com.melnetro.zenvevel.widget.dialog.CommonDialog;

public class LogoutActivity extends MvpActivity<ActivityLogoutBinding, LogoutContract.LogoutView, LogoutPresenter> implements LogoutContract.LogoutView, View.OnClickListener {

    /**
     * 0 would mean no reason is selected; a value n maps to imageViews[n - 1], and the default 1
     * matches the icon checked in initView.
     */
    private int mOriginalReason = 1; // 1-6 对应图标
    /**
     * Starts checked, so with the default reason the submit button is enabled as soon as the
     * screen opens.
     */
    private boolean mConfirmChecked = true;
    /**
     * Kept in reason order, so index 0 holds reason 1 and index 5 holds reason 6.
     */
    private ImageView[] imageViews;
    private int colorTextPrimary;
    private int colorTextDisabled;
    private int colorLogoutDanger;
    private int colorLogoutHighlight;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LogoutActivity.class));
    }

    @Override
    protected ActivityLogoutBinding getContentView() {
        return ActivityLogoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mBinding.toolbar.init(this, R.string.me_us_logout);
        // Must run before the update methods below, because they read these color fields and would
        // otherwise get 0.
        initColors();

        imageViews = new ImageView[]{mBinding.imageLogoutReason1, mBinding.imageLogoutReason2, mBinding.imageLogoutReason3, mBinding.imageLogoutReason4,
                mBinding.imageLogoutReason5, mBinding.imageLogoutReason6};
        mBinding.line.setVisibility(View.GONE);
        // Set directly because selectReason(1) would return early, since mOriginalReason already
        // equals 1.
        imageViews[0].setImageResource(R.mipmap.ic_logout_checked);

        updateInvalidTitle();
        updateConfirmView();
        updateTipText();
        updateButton();

        // The ad container's divider stays hidden unless this remote flag is on.
        if (ApolloConfig.isLogoutBannerAdOpen) {
            mBinding.line.setVisibility(View.VISIBLE);
            ADManager.getSharedInstance().showLogoutInfo(this, mBinding.flAd, null);
        }
    }

    private void initColors() {
        colorTextPrimary = ContextCompat.getColor(this, R.color.logout_text_primary);
        colorTextDisabled = ContextCompat.getColor(this, R.color.logout_text_disabled);
        colorLogoutDanger = ContextCompat.getColor(this, R.color.logout_danger);
        colorLogoutHighlight = ContextCompat.getColor(this, R.color.logout_highlight);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        mBinding.llLogoutReason1.setOnClickListener(this);
        mBinding.llLogoutReason2.setOnClickListener(this);
        mBinding.llLogoutReason3.setOnClickListener(this);
        mBinding.llLogoutReason4.setOnClickListener(this);
        mBinding.llLogoutReason5.setOnClickListener(this);
        mBinding.llLogoutReason6.setOnClickListener(this);
        mBinding.llLogoutConfirm.setOnClickListener(this);
        mBinding.textCommit.setOnClickListener(this);
    }

    @Override
    public LogoutPresenter createPresenter() {
        return new LogoutPresenter(this);
    }

    @Override
    public void userLogoutSucceed() {
        LogUtils.d("账号注销成功");

        // Recorded before logout() clears the user data.
        Config.updateRegisterStatusAndLogoutTimes(true);
        logout();
    }

    /**
     * Sets the login and logout flags, clears the stored user info, then opens the success screen.
     */
    private void logout() {
        Config.setUsePhoneOneKeyLoginStatus(1);
        Config.isUserLogout = true;
        UserUtil.clearUserInfo(true);
        LogoutSuccessActivity.start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_logout_reason1) {
            selectReason(1);
        } else if (id == R.id.ll_logout_reason2) {
            selectReason(2);
        } else if (id == R.id.ll_logout_reason3) {
            selectReason(3);
        } else if (id == R.id.ll_logout_reason4) {
            selectReason(4);
        } else if (id == R.id.ll_logout_reason5) {
            selectReason(5);
        } else if (id == R.id.ll_logout_reason6) {
            selectReason(6);
        } else if (id == R.id.ll_logout_confirm) {
            mConfirmChecked = !mConfirmChecked;
            updateConfirmView();
        } else if (id == R.id.text_commit) {
            showVerifyDialog();
        }
        // Runs after every tap, including the submit tap, so the button always reflects the
        // current reason and checkbox state.
        updateButton();
    }

    private void showVerifyDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_logout_verify, null);
        // Read when the dialog opens; the positive listener uses this snapshot rather than
        // re-reading the user.
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        CommonDialog commonDialog = new CommonDialog.Builder(this)
                .setCancelAble(true)
                .setContentView(view)
                .setPositiveClickListener(dialog -> {
                    // Argument order must match LogoutContract.ILogout.userLogout; the selected
                    // mOriginalReason is sent as the last argument.
                    presenter.userLogout(userInfo.getPhone(), userInfo.getSex(), userInfo.getName(), userInfo.getCountry(), userInfo.getHeadPortrait(),
                            userInfo.getTalkId(), "V6.5.1", ReleaseUtils.getChannel(), "1", userInfo.getCreateTime(), mOriginalReason);
                }).create();
        commonDialog.show();
    }

    private void updateButton() {
        // For example, with reason 3 selected but the confirmation unticked, this evaluates to
        // false and the button is disabled.
        mBinding.textCommit.setEnabled(mOriginalReason > 0 && mConfirmChecked);
    }

    private void updateConfirmView() {
        // Icon and text color are switched together, so both always show the same checked state.
        mBinding.imageLogoutConfirm.setImageResource(mConfirmChecked ? R.mipmap.ic_logout_checked : R.mipmap.ic_logout_unchecked);
        mBinding.textLogoutConfirm.setTextColor(mConfirmChecked ? colorTextPrimary : colorTextDisabled);
    }

    private void updateInvalidTitle() {
        SpannableString spannableString = new SpannableString(getString(R.string.logout_invalid_forever));
        String invalidForever = getString(R.string.logout_invalid_highlight);
        highlightText(spannableString, invalidForever, colorLogoutDanger);
        mBinding.textLogoutInvalid.setText(spannableString);
    }

    private void updateTipText() {
        SpannableString spannableString = new SpannableString(getString(R.string.logout_irreversible_tip));
        String loginHighlight = getString(R.string.logout_irreversible_login_highlight);
        highlightText(spannableString, loginHighlight, colorLogoutHighlight);

        String dataHighlight = getString(R.string.logout_irreversible_data_highlight);
        highlightText(spannableString, dataHighlight, colorLogoutHighlight);

        mBinding.textLogoutTip.setText(spannableString);
    }

    /**
     * Colors only the first occurrence of highlight. For example, with source "abc def" and
     * highlight "def", start is 4 and end is 7; if the text is absent, indexOf returns -1 and no
     * span is added.
     */
    private void highlightText(SpannableString source, String highlight, int color) {
        String sourceText = source.toString();
        int start = sourceText.indexOf(highlight);
        if (start >= 0) {
            int end = start + highlight.length();
            source.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Moving from 1 to 3 unchecks imageViews[0] and checks imageViews[2]. Tapping the
     * already-selected reason returns early, so a reason can't be deselected.
     */
    private void selectReason(int clickReason) {
        if (mOriginalReason == clickReason) {
            return;
        }
        // Skips the uncheck step when nothing is selected, because index -1 would be out of
        // bounds.
        if (mOriginalReason != 0) {
            imageViews[mOriginalReason - 1].setImageResource(R.mipmap.ic_logout_unchecked);
        }
        imageViews[clickReason - 1].setImageResource(R.mipmap.ic_logout_checked);
        mOriginalReason = clickReason;
    }
}
