/*
 * Collects a new account's profile (nickname, country, language, birthday, sex and an optional
 * inviter ID), prefilled from the app's stored user info, and submits it through the presenter.
 * Every field setter writes into the shared mUserInfo and then calls setButtonImage, which shows
 * the enabled button look only when all required fields are present. checkCommit repeats those
 * checks with toasts, copies nickname, inviter ID, constellation and device details into
 * mUserInfo, and calls updateUserInfo. Results come back through the contract's View methods:
 * updateFinish records counters, saves the info and moves on, updateFailed handles inviter-code
 * errors, and downloadImage, downloadEnd, updateHead and updateHeadSucceed form the avatar path
 * that ends in updateUserInfo. Picker results arrive through onActivityResult, an EventBus
 * SelectSexEvent or the TimePicker callback.
 */
package com.melnetro.zenvevel.ui.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.jakewharton.rxbinding3.view.RxView;
import com.luck.picture.lib.basic.PictureSelector;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.cos.BizService;
import com.melnetro.zenvevel.data.Language;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityCompleteBinding;
import com.melnetro.zenvevel.dialog.CompleteSexSheet;
import com.melnetro.zenvevel.eventbus.SelectSexEvent;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.im.ILoginView;
import com.melnetro.zenvevel.retrofit.RespCode;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.BaseMvpActivity;
import com.melnetro.zenvevel.ui.EnterActivityUtils;
import com.melnetro.zenvevel.ui.region.LanguageActivity;
import com.melnetro.zenvevel.ui.region.RegionActivity;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.DateUtil;
import com.melnetro.zenvevel.utils.DeviceInfoUtil;
import com.melnetro.zenvevel.utils.InputUtil;
import com.melnetro.zenvevel.utils.LanguageUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.NavigationBarUtil;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.utils.UserUtil;
import com.melnetro.zenvevel.utils.ZeroDateUtil;
import com.melnetro.zenvevel.utils.keyboard.KeyboardHeightObserver;
import com.melnetro.zenvevel.utils.keyboard.KeyboardHeightProvider;
import com.melnetro.zenvevel.widget.TimePicker;
import com.melnetro.zenvevel.widget.dialog.CommonDialog;

import java.io.File;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.utils.ToastUtil;

/**
 * Also observes keyboard height to lift the form, and receives the login callbacks used after a
 * successful update.
 */
public class CompleteActivity extends BaseMvpActivity<ActivityCompleteBinding, CompletePresenter> implements CompleteContract.View, KeyboardHeightObserver, ILoginView {
    private static final String TAG = "CompleteActivity";
    /**
     * Request codes that tell the language and country results apart in onActivityResult.
     */
    private static final int REQ_CODE_LANGUAGE = 2; //选择语言
    private static final int REQ_COUNTRY_SELECT = 1;//选择国家
    /**
     * Extra key under which start() stores the given path.
     */
    private static final String BUNDLE_AVATAR_URL = "avatar_url";
    private UserInfo mUserInfo;
    /**
     * isSexSelect becomes true only on an explicit choice (man or woman button, or a
     * SelectSexEvent), so a sex value already held by mUserInfo does not count as chosen.
     */
    private boolean isSexSelect = false,isFromMain = false;
    /**
     * Stays null until setCountry receives a region; both setButtonImage and checkCommit refuse to
     * proceed while it is null.
     */
    private Region mRegion;
    /**
     * mStartCountry is the locale of the first region ever set, compared in updateFinish;
     * mLanguage holds the current language code so reselecting the same language is ignored.
     */
    private String mStartCountry, mLanguage;
    private BizService mBizService;
    /**
     * Started after layout, given this activity as observer only between onResume and onPause, and
     * closed in onDestroy.
     */
    private KeyboardHeightProvider mKeyboardHeightProvider;

    public static void start(Context from, String path) {
        Intent to = new Intent(from, CompleteActivity.class);
        to.putExtra(BUNDLE_AVATAR_URL, path);
        from.startActivity(to);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onSelectSexEvent; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        mBinding.tbComplete.init(this, R.string.complete_user_info);
        mBizService = BizService.getInstance(getApplicationContext());

        mUserInfo = MyApp.getInstance().getUserInfo();
        UserUtil.updateSystemInfo(mUserInfo);
        setInviterId();
        String name = mUserInfo.getName();
        if (!TextUtils.isEmpty(name)) {
            // A stored name is cut by InputUtil to a limit of 20 before it is shown.
            name = InputUtil.getMaxEmxLengthText(name, 20);  //截取原名称的长度
        }
        // setName ignores an empty name, leaving the field for the user to fill.
        setName(name);

        mKeyboardHeightProvider = new KeyboardHeightProvider(this);
        //初始化语言信息
        if (TextUtils.isEmpty(mUserInfo.getLanguage())) {
            String language = LanguageUtils.getLanguage();//获取默认语言
            mUserInfo.setLanguage(language);
        }
        // The code is turned into a display name for the label, while mLanguage keeps the raw code
        // for comparisons in onActivityResult.
        String language = RegionUtil.getLanguageName(this, mUserInfo.getLanguage());
        mLanguage = mUserInfo.getLanguage();
        mBinding.tvCompleteLanguage.setText(language);

        //初始化国家信息
        String country = mUserInfo.getCountry();
        if (TextUtils.isEmpty(country)) {
            country = RegionUtil.getDefaultLocale();//获取默认国家
            mUserInfo.setCountry(country);
        }
        // If no region matches the country, setCountry is not called, mRegion stays null and
        // submission stays blocked until a country is picked.
        Region region = RegionUtil.getRegion(getApplicationContext(), country);
        if (region != null) {
            setCountry(region);
        }

        //昵称输入限制
        mBinding.etCompleteNicky.addTextChangedListener(new InputUtil.NickNameCheckTextWatch(mBinding.etCompleteNicky));
        // Re-evaluates the button look after every edit, including text set by setName or altered
        // by the nickname check watcher.
        mBinding.etCompleteNicky.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setButtonImage();
            }
        });
        mBinding.etCompleteNicky.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The clipboard is read only on a focus gain while shareTalkId is still empty, so
                // a value already captured is not overwritten.
                if (hasFocus && TextUtils.isEmpty(shareTalkId)) {
                    shareTalkId = getClipboardText(CompleteActivity.this);

                }

            }
        });
        //监听软键盘高度变化
        mBinding.lytContent.post(() ->
                mKeyboardHeightProvider.start()
        );
        //初始化控件事件
        initEvent();

        // Keeps the progress view from being dismissed by the user while an update is in flight.
        setProgressViewCancelable(false);
        //非中文环境下清除输入框的提示文字
        initLanguageSetting();
        initListener();
    }

    private void initListener() {
        // Tapping the invite row only moves focus to the inviter ID field.
        mBinding.rytInviteId.setOnClickListener(v -> {
            showInviter();
        });

        // Every row goes through onViewClick so the shared ClickUtil guard applies to all of them.
        mBinding.llCompleteCountry.setOnClickListener(v -> onViewClick(v));
        mBinding.tvCompleteBirthdayLayout.setOnClickListener(v -> onViewClick(v));
        mBinding.tvCompleteLanguageLayout.setOnClickListener(v -> onViewClick(v));
        mBinding.ivSelectManBg.setOnClickListener(v -> onViewClick(v));
        mBinding.ivSelectWomanBg.setOnClickListener(v -> onViewClick(v));
        mBinding.sexLayout.setOnClickListener(v -> onViewClick(v));

    }

    /**
     * Filled from the clipboard on nickname focus; checkCommit copies it into mUserInfo only when
     * it is empty or shorter than 20 characters.
     */
    private String shareTalkId;

    /**
     * Returns an empty string when there is no clip, the clip has no items or the first item has
     * no text; only the first item is ever read.
     */
    public String getClipboardText(Context context) {
        String cpStr = "";
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard.hasPrimaryClip() && (clipboard.getPrimaryClip() != null)) {
            ClipData data = clipboard.getPrimaryClip();
            if (data.getItemCount() > 0) {
                //读取剪贴板的第一条内容
                ClipData.Item item = data.getItemAt(0);
                if (item != null && !TextUtils.isEmpty(item.getText())) {
                    cpStr = item.getText().toString();
                }
            }
        }
        return cpStr;
    }


    private void initLanguageSetting() {
        // Outside a Chinese locale the three hints are cleared; in Chinese they keep the hints
        // from the layout.
        if (!LanguageUtils.isChinese()) {
            mBinding.etCompleteInviterId.setHint("");
            mBinding.etCompleteNicky.setHint("");
            mBinding.tvCompleteBirthday.setHint("");
        }
    }


    /**
     * 初始化控件事件
     */
    private void initEvent() {
        /**
         * 提交选择的数据
         */
        addSubscribe(RxView.clicks(mBinding.btnComplete)
                .compose(RxCommon.throttleFirst())
                .subscribe(unit -> {
                    // Taps reach checkCommit whatever the button looks like, so the look from
                    // setButtonImage is only a hint and checkCommit does the real validation.
                    checkCommit();
                }));


    }

    @Override
    protected ActivityCompleteBinding onBindingView() {
        return ActivityCompleteBinding.inflate(getLayoutInflater());
    }

    @Override
    protected CompletePresenter onCreatePresenter() {
        return new CompletePresenter(this);
    }

    @Override
    public void updateHeadFailed(int code, String msg) {
        // The error code is appended to the message, e.g. code 500 gives the upload-error text
        // followed by "500".
        ToastUtil.showShortMessage(getString(R.string.complete_upload_head_error) + String.valueOf(code));
    }

    @Override
    public void updateHeadSucceed(String url) {
        // The uploaded URL replaces the local file path that downloadEnd stored, and the full
        // profile is then sent.
        mUserInfo.setHeadPortrait(url);
        mPresenter.updateUserInfo(mUserInfo);
    }

    @Override
    public void updateFinish() {
        //开始计算数据更新都哪些内容
        if (TextUtils.equals(mUserInfo.getCountry(), mStartCountry)) {
            AppCountInfoManage.addRegisterAndCompleteInfoSelectSimpleCountryCount();
        }
        if (!TextUtils.isEmpty(mUserInfo.getInviterTalkId())) {
            AppCountInfoManage.addRegisterAndCompleteInviterIDCount();
        }
        AppCountInfoManage.addComleteLoginCount();
        // The info is saved locally before navigation; onLoginSDKSuccess is called directly to
        // hide progress and move to the next step.
        UserUtil.updateUserInfo(mUserInfo);
        onLoginSDKSuccess();
    }

    //融云登录结果
    @Override
    public void onLoginSDKSuccess() {
        hideProgressView();
        EnterActivityUtils.toNextStep(this);
    }

    @Override
    public void onLoginSDKFailed(String module, int errorCode, String errMsg) {
        // Logs and toasts the failure, then only hides progress, so the user stays on this screen
        // and can submit again.
        LogUtils.e(TAG, "融云登录失败 module:" + module + " code:" + errorCode + " msg:" + errMsg);
        ToastUtil.showShortMessage("ErrorCode:" + errorCode + " ErrMsg:" + errMsg);
        hideProgressView();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Detaching while paused stops keyboard callbacks from moving views in the background.
        mKeyboardHeightProvider.setKeyboardHeightObserver(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mKeyboardHeightProvider.setKeyboardHeightObserver(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mKeyboardHeightProvider.close();
    }

    /**
     * Delivered on the main thread because setSex updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectSexEvent(SelectSexEvent selectSexEvent) {
        if (selectSexEvent != null) {
            isSexSelect = true;
            setSex(selectSexEvent.getSex());
        }
    }

    @Override
    public void onBackPressed() {
        //未登录成功的话，清空登录的用户信息
        UserUtil.clearUserInfo(false);
        // Back does not just close the screen: the stored user info is cleared (with false) and
        // navigation goes through toNextStep like a finished profile.
        EnterActivityUtils.toNextStep(this);
    }


    public void showInviter() {
        mBinding.etCompleteInviterId.requestFocus();
    }

    @Override
    public void updateFailed(int code, String message) {
        // Code 118 means the inviter code was rejected: "skip" clears it and resubmits at once
        // through checkCommit, "retype" clears the field and refocuses it without resubmitting.
        if (code == 118) {
            // 邀请码错误：可跳过或重新输入
            new CommonDialog.Builder(this).setTitle(RespCode.getErrorMessage(code))
                    .setPositiveButton(getString(R.string.complete_invite_code_error_skip), dialog -> {
                        dialog.dismiss();
                        mBinding.etCompleteInviterId.setText("");
                        mUserInfo.setInviterTalkId("");
                        checkCommit();
                    })
                    .setNegativeButton(getString(R.string.complete_invite_code_error_retype), dialog -> {
                        dialog.dismiss();
                        mBinding.etCompleteInviterId.setText("");
                        mBinding.etCompleteInviterId.requestFocus();
                    })
                    .create().show();
        } else if (code == 121) {
            // Code 121 shows a tip and clears the inviter field without resubmitting; any other
            // code gets no dialog here.
            new CommonDialog.Builder(this).setTitle(getString(R.string.complete_invite_tip))
                    .setPositiveClickListener(dialog -> {
                        dialog.dismiss();
                        mBinding.etCompleteInviterId.setText("");
                    })
                    .setNegativeButton("", null)
                    .create().show();
        }
    }


    @Override
    public void downloadImage(String imageUrl) {
        // Progress is shown before the background work; downloadEnd hides it on failure, otherwise
        // it stays up until the update ends.
        showProgressView();
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = null;
                try {
                    // Glide's blocking get() may not run on the main thread, hence the plain
                    // thread; interruption or a failed load leaves file null, which downloadEnd
                    // reports as an upload error.
                    file = Glide.with(CompleteActivity.this).asFile().load(imageUrl).submit().get();
                } catch (InterruptedException | ExecutionException e) {
                    e.printStackTrace();
                }
                String path = null;
                if (file != null) {
                    path = file.getPath();
                }
                // Nothing is posted back once the activity is finishing.
                if (!isFinishing()) {
                    // Copied into an effectively final local so the inner Runnable can capture it.
                    String finalPath = path;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            downloadEnd(finalPath);
                        }
                    });
                }
            }
        }).start();
    }

    private void downloadEnd(String pathOriginal) {
        // 下载完成，设置图片路径到头像
        if (!TextUtils.isEmpty(pathOriginal)) {
            // The local path is stored first and later replaced by the server URL in
            // updateHeadSucceed.
            LogUtils.e(TAG, "DL Image path:" + pathOriginal);
            if (mUserInfo != null) {
                mUserInfo.setHeadPortrait(pathOriginal);
            }
            // 上传头像
            if (mPresenter != null && mBizService != null) {
                mPresenter.updateHead(mBizService, pathOriginal);
            }
        } else {
            hideProgressView();
            ToastUtil.showShortMessage(R.string.complete_upload_head_error);
        }
    }

    public void onViewClick(View view) {
        // ClickUtil.cantClick drops rapid repeat taps before any picker opens.
        if (ClickUtil.cantClick()) return;
        int id = view.getId();
        if (id == R.id.ll_complete_country) {
            selectCountry();
        } else if (id == R.id.tv_complete_birthday_layout) {
            selectBirthday();
        } else if (id == R.id.tv_complete_language_layout) {
            selectLanguage();
        } else if (id == R.id.iv_select_man_bg) {
            selectMan();
        } else if (id == R.id.iv_select_woman_bg) {
            selectWoman();
        } else if (id == R.id.sex_layout) {
            // Passes -1 when the user has not chosen yet, rather than whatever sex mUserInfo
            // already holds.
            int sex = -1;
            if (isSexSelect) {
                sex = mUserInfo.getSex();
            }
            startActivity(new Intent(this, SelectSexActivity.class)
                    .putExtra("sex", sex));
        }

    }

    private void selectMan() {
        isSexSelect = true;
        mBinding.ivSelectManBg.setImageResource(R.mipmap.complete_select_out);
        mBinding.ivSelectWomanBg.setImageResource(R.mipmap.complete_unselect_out);
        // 1 is male, matching setSex.
        setSex(1);
    }

    private void selectWoman() {
        isSexSelect = true;
        mBinding.ivSelectWomanBg.setImageResource(R.mipmap.complete_select_out);
        mBinding.ivSelectManBg.setImageResource(R.mipmap.complete_unselect_out);
        setSex(0);
    }

    private void selectLanguage() {
        startActivityForResult(new Intent(this, LanguageActivity.class), REQ_CODE_LANGUAGE);
    }

    private void selectSex() {
        CompleteSexSheet completeSexSheet = new CompleteSexSheet(this);
        completeSexSheet.setOnSexSelectListener(new CompleteSexSheet.OnSexSelectListener() {
            @Override
            public void onSexSelected(int sex) {
                setSex(sex);
            }
        });
        completeSexSheet.show();
    }

    /**
     * 选择日期
     */
    private void selectBirthday() {
        closeKeyboard();//键盘先收起，点击效果好点
        int height = NavigationBarUtil.getNavBarHeight(this);
        TimePicker picker = new TimePicker(this);
        //选中的时间
        picker.setSelectedDate(mUserInfo.getBirthday());
        picker.setMaxAge70();
        picker.setNavigationBarHeight(height);
        // The picked time in milliseconds goes to setBirthday.
        picker.show(CompleteActivity.this::setBirthday);
    }

    /**
     * 选择国家
     */
    private void selectCountry() {
        // The picked region comes back in onActivityResult under REQ_COUNTRY_SELECT.
        RegionActivity.selectRegion(this, REQ_COUNTRY_SELECT,false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 188 && resultCode == RESULT_OK) {
            PictureSelector.obtainSelectorList(data).size();
        } else if (requestCode == REQ_COUNTRY_SELECT && resultCode == RESULT_OK) {
            if (data != null) {
                Region region = data.getParcelableExtra("region");
                // A result without a region changes nothing.
                if (region == null) return;
                mRegion = region;
                setCountry(region);
            }
        } else if (requestCode == REQ_CODE_LANGUAGE) {
            // The language result is handled whatever the resultCode; each early return also skips
            // setButtonImage.
            if (data == null) return;
            Language language = data.getParcelableExtra("language");
            if (language == null || language.getCode() == null) return;
            if (language.getCode().equals(mLanguage)) return;// 本次选择和之前选择的是同一种语言，不做任何变动
            mLanguage = language.getCode();// 记录语言代码
            // 选择回来，更新用户信息的语言信息
            mUserInfo.setLanguage(mLanguage);
            mBinding.tvCompleteLanguage.setText(language.getName());
            // Persists the chosen language code.
            LanguageUtils.saveSelectLanguage(this, mLanguage, false);
        }
        // Reached after a handled result unless an early return above stopped it.
        setButtonImage();
    }

    private void setCountry(Region region) {
        // mRegion is assigned even for null, which leaves the button in its disabled look.
        mRegion = region;
        if (region != null) {
            // Only the first call records the start country: prefilled locale A followed by a pick
            // of B keeps mStartCountry as A, so updateFinish skips the simple-country count.
            if (TextUtils.isEmpty(mStartCountry)) {
                mStartCountry = region.getLocale();// 记录初始选择的国家
            }
            mUserInfo.setCountry(region.getLocale());
            Glide.with(this).load(region.getFlag()).transform(new CircleCrop())
                    .into(mBinding.ivCompleteCountry);
            mBinding.tvCompleteCountry.setText(region.getName());
        }
        setButtonImage();

    }

    /**
     * @param sex 0是女  1是男
     */
    private void setSex(int sex) {
        mUserInfo.setSex(sex);
        // Any value other than 1 is shown as female.
        int sexTextId = (sex == 1) ? R.string.male : R.string.female;
        mBinding.tvCompleteSex.setText(sexTextId);
        setButtonImage();
    }


    private void setName(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        mBinding.etCompleteNicky.setText(name);
        // Puts the cursor after the last character.
        mBinding.etCompleteNicky.setSelection(name.length());
        setButtonImage();
    }

    /**
     * @param millis 毫秒
     */
    private void setBirthday(long millis) {
        // The birthday label being non-empty is what both completeness checks test.
        String sBirthday = DateUtil.long2String(millis, "yyyy/MM/dd");
        mBinding.tvCompleteBirthday.setText(sBirthday);
        mUserInfo.setBirthday(millis);
        setButtonImage();
    }

    /**
     * 设置背景和按钮状态
     */
    private void setButtonImage() {

        // The disabled look is applied first; each missing field returns early and leaves it, and
        // only a fully filled form reaches the enabled look at the end.
        mBinding.btnComplete.setBackgroundResource(R.drawable.becom_chatter_application_progress_45_f3f3f3);
        mBinding.btnComplete.setTextColor(ContextCompat.getColor(this, R.color.colorAccent1));
        // mRegion is checked besides the country because the country can be prefilled while the
        // region lookup failed.
        if (mRegion == null) return;
        if (TextUtils.isEmpty(mUserInfo.getCountry())) return;
        // Trimmed, so a nickname of only spaces counts as empty.
        if (TextUtils.isEmpty(mBinding.etCompleteNicky.getText().toString().trim())) {
            return;
        }
        if (TextUtils.isEmpty(mBinding.tvCompleteBirthday.getText().toString())) {
            return;
        }
        if (!isSexSelect) {
            // 用户没有选择性别，那么不能提交
            return;
        }

        mBinding.btnComplete.setTextColor(ContextCompat.getColor(this, R.color.text_dark));
        mBinding.btnComplete.setBackgroundResource(R.drawable.becom_chatter_application_progress_45_26ebd7);

    }

    /**
     * 信息选择的情况下
     */
    private void checkCommit() {
        // Same checks in the same order as setButtonImage, each with its own toast.
        if (mRegion == null) {
            ToastUtil.showShortMessage(R.string.first_select_null_region);
            return;
        }
        if (TextUtils.isEmpty(mUserInfo.getCountry())) {
            ToastUtil.showShortMessage(R.string.complete_please_select_country);
            return;
        }


        String nicky = mBinding.etCompleteNicky.getText().toString().trim();
        if (TextUtils.isEmpty(nicky)) {
            ToastUtil.showShortMessage(R.string.complete_nicky_input);
            return;
        }

        if (TextUtils.isEmpty(mBinding.tvCompleteBirthday.getText().toString())) {
            ToastUtil.showShortMessage(R.string.complete_please_select_birthday);

            return;
        }
        if (!isSexSelect) {
            ToastUtil.showShortMessage(R.string.complete_please_select_sex);
            return;
        }

        mUserInfo.setName(nicky);
        mUserInfo.setInviterTalkId(mBinding.etCompleteInviterId.getText().toString().trim());
        // Individuality is reset to an empty string on every submit.
        mUserInfo.setIndividuality("");
        // 算上星座
        String constellation = getConstellation(mUserInfo.getBirthday());
        mUserInfo.setConstellation(constellation);
        String model = DeviceInfoUtil.getModel();
        String sysVersion = DeviceInfoUtil.getSystemVersion();
        mUserInfo.setPhoneModel(model);
        mUserInfo.setPhoneSystemVersion(sysVersion);
        mUserInfo.setResolution(DeviceInfoUtil.getScreenResolution(this));
        // Stored only when empty or shorter than 20 characters; e.g. a 25-character clipboard text
        // is not copied, and mUserInfo keeps whatever share ID it already had.
        if (TextUtils.isEmpty(shareTalkId) || shareTalkId.length() < 20) {
            mUserInfo.setShareTalkId(shareTalkId);

        }
        // 上传服务器
        mPresenter.updateUserInfo(mUserInfo);
    }

    //上传数据
    private void uploadData(String headUrl, String nickName, String inviteTalkId) {
        // Inviter, name and constellation are written first so that the profile sent by
        // updateHeadSucceed after the avatar upload carries them.
        mUserInfo.setInviterTalkId(inviteTalkId);
        mUserInfo.setName(nickName);
        // 算上星座
        String constellation = getConstellation(mUserInfo.getBirthday());
        mUserInfo.setConstellation(constellation);
        mPresenter.updateHead(mBizService, headUrl);
    }

    /**
     * Static so the derivation can be used without an activity instance.
     */
    public static String getConstellation(Long birthMills) {
        return ZeroDateUtil.date2Constellation(birthMills);
    }

    /*
     * 监听软件盘高度
     * */
    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // Height 0 resets the lift; a keyboard taller than the bottom area lifts the layout by the
        // difference, e.g. keyboard 800 and bottom 200 give translationY -600; heights from 1 to
        // the bottom height leave the translation unchanged.
        int bottom = mBinding.rytBottom.getHeight();
        if (height == 0) {
            mBinding.lytKeyBroad.setTranslationY(0);
        } else if (height > bottom) {
            mBinding.lytKeyBroad.setTranslationY(bottom - height);
        }
    }

    /**
     * 将邀请码提示文字中的*替换为钻石图标
     */
    private void setInviterId() {
        // The first "*" in the hint text is replaced by the diamond image, aligned to the text
        // baseline and covering exactly that one character.
        String tips = getString(R.string.complete_inviter_id_hint);
        int starIndex = tips.indexOf("*");
        SpannableString spannableString = new SpannableString(tips);

        ImageSpan imageSpan = new ImageSpan(this, R.mipmap.ic_complete_diamond, DynamicDrawableSpan.ALIGN_BASELINE);
        spannableString.setSpan(imageSpan, starIndex, starIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mBinding.txtInviteTip.setText(spannableString);
    }
}
