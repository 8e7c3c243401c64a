/*
 * Runs the about screen: it shows the app version and a protocol line whose two names open
 * agreement pages, copies support contact strings, and starts version checks. Tapping the version
 * row sends the channel and version name to the presenter, whose reply comes back through
 * checkVersionSucceed, is saved through UpdateManager and then drives the update prompt and the
 * tip dot. Five quick taps on the logo open a dialog that clears the disk cache. The screen is
 * registered with EventBus from initView until onDestroy, and during that time an InstallApkEvent
 * installs the downloaded APK.
 */
package com.melnetro.zenvevel.ui.set.about;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.data.VersionInfo;
import com.melnetro.zenvevel.databinding.ActivityAboutUsBinding;
import com.melnetro.zenvevel.eventbus.InstallApkEvent;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.utils.ClipboardUtils;
import com.melnetro.zenvevel.utils.FileUtil;
import com.melnetro.zenvevel.utils.LanguageUtils;
import com.melnetro.zenvevel.utils.ReleaseUtils;
import com.melnetro.zenvevel.utils.version.UpdateManager;
import com.melnetro.zenvevel.utils.version.VersionUtil;
import com.melnetro.zenvevel.web.WebActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zenvevel.paylib.PayUtils;

import melnetro.basecode.utils.ToastUtil;

public class AboutUsActivity extends MvpActivity<ActivityAboutUsBinding, AboutUsContract.AboutUsView, AboutUsPresenter>
        implements AboutUsContract.AboutUsView {

    /**
     * Manager behind the latest update prompt, replaced on each successful check in checkUpdate.
     */
    private UpdateManager mUpdateManager;


    /**
     * Number of logo taps in the current run; each tap within MULTI_CLICK_DURATION of the previous
     * one adds one, and a slower tap restarts it at 1.
     */
    private int mComboClickLogoNum;
    /**
     * Time in epoch milliseconds of the previous logo tap; it starts at 0, so the first tap is
     * always far outside the window and counts as 1.
     */
    private long mLastClickLogoTime;
    /**
     * 多击判定时长 500毫秒 5次
     */
    private static final int MULTI_CLICK_DURATION = 500;
    private static final int MULTI_CLICK_NUM = 5;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    protected ActivityAboutUsBinding getContentView() {
        return ActivityAboutUsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Registration here is paired with unregister in onDestroy and is what lets onInstallApk
        // receive events.
        EventBus.getDefault().register(this);
        // Drops the window background drawable, leaving the layout to paint what sits behind the
        // content.
        getWindow().setBackgroundDrawable(null);
        mBinding.toolbar.init(this, R.string.setting_about_us);
        UpdateManager updateManager = new UpdateManager(this);
        // Shows the tip dot on opening when the update manager already reports a newer version,
        // before any check is run from this screen.
        if (updateManager.checkHasNewVer()) {
            mBinding.imgTip.setVisibility(View.VISIBLE);
        }
        initContract();
    }

    @Override
    protected void initData() {
        mBinding.txtVersion.setText(getString(R.string.about_us_current_version_input, VersionUtil.getVersionName(this)));//当前版本
    }

    @Override
    protected void initEvent() {
        mBinding.lytCurrentVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkNewVersion();
            }
        });
        mBinding.lytCustomerEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyEmail();
            }
        });
        mBinding.lytWechatAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyWeChat();
            }
        });

        mBinding.imgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiClickLogo();
            }
        });

    }

    /**
     * 检测版本
     */
    public void checkNewVersion() {
        String channel = ReleaseUtils.getChannel();
        // The server gets the version name with a leading V, so 1.2.3 is sent as V1.2.3.
        String versionName = "V" + VersionUtil.getVersionName(this);
        presenter.checkUpdate(channel, versionName);
    }

    /**
     * 复制客服邮箱
     */
    public void copyEmail() {
        ClipboardUtils.copyText(this, getString(R.string.setting_feed_back_email), "customer_email");
        ToastUtil.showShortMessage(R.string.setting_feed_back_email_copy);
    }

    public void copyWeChat() {
        ClipboardUtils.copyText(this, getString(R.string.about_us_we_chat_account), "customer_email");
        ToastUtil.showShortMessage(R.string.setting_feed_back_email_copy);
    }

    @Override
    public AboutUsPresenter createPresenter() {
        return new AboutUsPresenter(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 初始化协议文本
     */
    private void initContract() {
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans set
        // below.
        mBinding.textProtocolPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        final String contractUser = getString(R.string.register_contract_user);//用户协议
        final String contractPrivate = getString(R.string.register_contract_private);
        // The #1 and #2 markers in the template are replaced by the two localized agreement names,
        // which are then searched for to place the links.
        String protocolText = getString(R.string.about_us_contract).replace("#1", contractUser).replace("#2", contractPrivate);
        ReleaseUtils.isGoogleChannel();
        SpannableString spannableString = new SpannableString(protocolText);
        // indexOf finds only the first occurrence, so each name must appear in the substituted
        // text and only its first appearance becomes a link.
        int indexUser = protocolText.indexOf(contractUser);
        int indexPrivate = protocolText.indexOf(contractPrivate);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(AboutUsActivity.this.getResources().getColor(R.color.submit));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // The agreement URL is formatted with the current language, and the page title is
                // the same name the user tapped.
                WebActivity.start(AboutUsActivity.this,
                        getString(R.string.register_contract_user_url, LanguageUtils.getLanguage()),
                        contractUser);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(AboutUsActivity.this.getResources().getColor(R.color.submit));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                WebActivity.start(AboutUsActivity.this,
                        getString(R.string.register_contract_private_url, LanguageUtils.getLanguage()),
                        contractPrivate);
            }
        };
        // INCLUSIVE_EXCLUSIVE means text inserted right at a link's start joins the link, while
        // text inserted at its end does not.
        spannableString.setSpan(clickableSpan, indexUser, indexUser + contractUser.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, indexPrivate, indexPrivate + contractPrivate.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mBinding.textProtocolPolicy.setText(spannableString);

    }

    @Override
    public void checkVersionSucceed(String verInfo) {
        // The reply is stored before the finishing check, so it is kept even when the screen is
        // closing and no prompt follows.
        UpdateManager.saveVersionInfo(this, verInfo);
        if (!isFinishing()) {
            checkUpdate();
        }
    }

    /**
     * 检测版本更新
     */
    private void checkUpdate() {
        // The whole update prompt is skipped when PayUtils reports HW pay, and the tip dot is then
        // left as it was.
        if (!PayUtils.getInstance(this).isHWPay()) {
            mUpdateManager = new UpdateManager(this);
            if (mUpdateManager.checkHasNewVer()) {//检测到有新版本
                mBinding.imgTip.setVisibility(View.VISIBLE);
                mUpdateManager.checkUpdate(new UpdateManager.OnUpdateListener() {
                    @Override
                    public void onUpdate(String type, VersionInfo versionInfo) {
                        // Only type "2" counts as a middle update; any other type, including null,
                        // is counted as a small update.
                        if ("2".equals(type)) {//中版本更新
                            AppCountInfoManage.addMiddleVersionUpdateCount();
                        } else {//小版本更新
                            AppCountInfoManage.addSmallVersionUpdateCount();
                        }
                    }

                    @Override
                    public void onCancel(String type) {
                        // Cancels of any other type are not counted.
                        if ("2".equals(type)) {//关闭
                            AppCountInfoManage.addMiddleVersionCloseCount();
                        }
                    }
                });
            } else {
                mBinding.imgTip.setVisibility(View.GONE);
            }
        }
    }


    public void multiClickLogo() {
        long time = System.currentTimeMillis();
        // Worked example: taps at 0, 300, 600, 900 and 1200 ms are each under 500 ms apart, so the
        // count runs 1 to 5 and the fifth tap opens the dialog; a gap of exactly 500 ms restarts
        // the count at 1.
        if (time - mLastClickLogoTime < MULTI_CLICK_DURATION) {
            mComboClickLogoNum++;
        } else {
            mComboClickLogoNum = 1;
        }
        mLastClickLogoTime = time;
        // The count is not reset after the dialog opens, so a sixth quick tap opens another
        // dialog.
        if (mComboClickLogoNum >= MULTI_CLICK_NUM) {
            showClearDialog();
        }
    }

    private void showClearDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("清空缓存");
        builder.setMessage("确定清空缓存吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clearCache();
            }
        });
        // A null listener makes the cancel button just dismiss the dialog.
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    private void clearCache() {
        // The toast reports whether FileUtil says the disk cache was cleared.
        boolean result = FileUtil.clearDiskCache(this);
        ToastUtil.showShortMessage(result
                ? "缓存已清空"
                : "缓存清空失败");
    }

    /**
     * EventBus BACKGROUND mode runs this off the main thread, either on the posting thread or on
     * EventBus's background thread; the APK path is looked up from the download id kept in Config.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onInstallApk(InstallApkEvent installApkEvent) {
        UpdateManager.installApk(this, UpdateManager.getApkFilePath(this, Config.getApkDownloadId()));
    }
}
