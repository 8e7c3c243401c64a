/*
 * A bottom chat input bar that switches between four input modes: none, text with the soft
 * keyboard, a voice panel and an emoji panel. It forwards button clicks, typing and voice actions
 * to an IChatView host. updateView is the single mode transition. It first tears down whatever the
 * current mode showed, then shows the new one. llContainer is the shared panel area under the
 * input row. It holds the emoji panel or the voice view, and its height is set by updateLayout to
 * the reported keyboard height or the fixed panel height. The host must be set with setChatView
 * before the user types, clicks or changes mode, since nearly every path calls it.
 */
package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.FuncSwitchConfig;
import com.melnetro.zenvevel.data.IMUserInfo;
import com.melnetro.zenvevel.greendao.gen.data.EmotionInfo;
import com.melnetro.zenvevel.manager.LockNewFunctionManager;
import com.melnetro.zenvevel.translate.TranslateManager;
import com.melnetro.zenvevel.ui.chat.IChatView;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.BlackJustUtil;
import com.melnetro.zenvevel.utils.DensityUtil;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.ReleaseUtils;
import com.melnetro.zenvevel.utils.internal.InternalUtils;
import com.melnetro.zenvevel.widget.emoji.EmojiPanel;
import com.melnetro.zenvevel.widget.voice.VoiceInputView;

import melnetro.basecode.utils.ToastUtil;

/**
 * 底部聊天输入框
 */
public class ChatInputView extends LinearLayout implements View.OnClickListener, VoiceInputView.OnVoiceInputListener {

    private static final String TAG = "ChatInputView";

    /**
     * Host that receives every action from this bar; set through setChatView.
     */
    private IChatView mChatView;
    /**
     * Panel area under the input row; holds the emoji panel and/or voice view, and is hidden
     * whenever a mode is left.
     */
    private LinearLayout llContainer;
    private LinearLayout llEmotionTypeContainer;
    private NoMenuEditText etInput;
    private ImageView ivVoice;
    private ImageView ivTrans;
    private ImageView ivSend;
    private ImageView ivImage;
    private ImageView ivCamera;
    private ImageView ivVideo;
    private ImageView ivEmoji;
    private ImageView ivGift;//赠送礼物
    private RecyclerView rlEmotionTypes;

    /**
     * Page of the previous emoji panel, saved so a rebuilt panel can reopen on it; only applied in
     * the custom-emotion layout.
     */
    private int preEmotionPage = 0;
    /**
     * Read only inside showEmoji, so a change takes effect on the next showEmoji or updateEmotion
     * call.
     */
    private boolean isShowMyselfEmotion = false;

    private FrameLayout flChatVideo;

    public void setCanEdit(boolean canEdit){
        if(etInput != null){
            etInput.setCanEdit(canEdit);
        }
    }

    public boolean isShowMyselfEmotion() {
        return isShowMyselfEmotion;
    }

    public void setShowMyselfEmotion(boolean showMyselfEmotion) {
        isShowMyselfEmotion = showMyselfEmotion;
    }

    public ChatInputView(Context context) {
        this(context, null);
    }

    public ChatInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * True while the editor holds at least one character; kept by the text watcher and checked by
     * the send click.
     */
    private boolean isSendEnable;
    /**
     * Local translate toggle state; flipped by the translate button or set from outside by
     * setTranslationOn.
     */
    private boolean isTransOn;
    private EmojiPanel mEmojiPanel;

    /**
     * Last positive soft keyboard height reported through updateKeyboardHeight or
     * setKeyboardHeight.
     */
    private int mKeyboardHeight;
    /**
     * Fixed container height used for both the emoji and the voice panel, read from a dimension
     * resource.
     */
    private int mOtherPanelHeight;

    /**
     * NONE shows neither keyboard nor panel; TEXT, VOICE and EMOTICON each own one of keyboard,
     * voice view and emoji panel.
     */
    public enum InputMode {NONE, TEXT, VOICE, EMOTICON}

    private InputMode inputMode = InputMode.NONE;

    /**
     * Child views are looked up before checkIsShowVideoBtn and the listener wiring, since both use
     * them.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_chat_input, this);
        mOtherPanelHeight = getResources().getDimensionPixelSize(R.dimen.chat_input_panel_default_height);

        llContainer = findViewById(R.id.ll_layout_chat_input_container);
        llEmotionTypeContainer = findViewById(R.id.ll_emotion_type_container);
        etInput = findViewById(R.id.et_layout_chat_input_text);
        ivVoice = findViewById(R.id.iv_layout_chat_input_voice);
        ivTrans = findViewById(R.id.iv_layout_chat_input_trans);
        ivSend = findViewById(R.id.iv_layout_chat_input_send);
        ivImage = findViewById(R.id.iv_layout_chat_input_image);
        ivCamera = findViewById(R.id.iv_layout_chat_input_camera);
        ivVideo = findViewById(R.id.iv_layout_chat_input_video);
        ivEmoji = findViewById(R.id.iv_layout_chat_input_smile);
        ivGift = findViewById(R.id.iv_layout_chat_input_gift);

        rlEmotionTypes = findViewById(R.id.rl_emotion_types);

        flChatVideo = findViewById(R.id.fl_chat_video);

        checkIsShowVideoBtn();

        //注册点击事件
        ivVoice.setOnClickListener(this);
        ivTrans.setOnClickListener(this);
        ivSend.setOnClickListener(this);
        ivImage.setOnClickListener(this);
        ivCamera.setOnClickListener(this);
        ivVideo.setOnClickListener(this);
        ivEmoji.setOnClickListener(this);
        ivGift.setOnClickListener(this);

        InternalUtils.inChatInputViewSend(this);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any non-empty text enables send, including spaces only: "  " has length 2 and
                // enables it.
                isSendEnable = s != null && s.length() > 0;
                ivSend.setImageResource(isSendEnable ? R.mipmap.ic_chat_input_send_enable : R.mipmap.ic_chat_input_send_disable);
                if (isSendEnable) {
                    // Fires on every edit that leaves text non-empty, not only the first
                    // character.
                    mChatView.sending();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Focus gain enters TEXT; focus loss is ignored here, because leaving TEXT goes through
        // updateView or a zero keyboard-height report.
        etInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                updateView(InputMode.TEXT);
            }
        });
    }

    /**
     * 根据配置项，判断是否显示视频按钮
     */
    private void checkIsShowVideoBtn() {
        // The video entry is hidden only when the release check is true and the video switch is
        // off; any other combination shows it.
        if (ReleaseUtils.isMiPlay() && !FuncSwitchConfig.getSwitchVideo()) {
            flChatVideo.setVisibility(View.GONE);
        } else {
            flChatVideo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据配置项，判断是否显示视频按钮
     */
    public void checkIsShowVideoBtn(IMUserInfo imUserInfo) {
        if (ReleaseUtils.isMiPlay() && !FuncSwitchConfig.getSwitchVideo()) {
            flChatVideo.setVisibility(View.GONE);
        } else {
            flChatVideo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Image, camera and video first drop to NONE, closing any keyboard or panel. Each then
        // runs its host action, unless the lock manager says the lock tip applies to this peer; in
        // that case the host inserts the add-friends tip instead.
        switch (v.getId()) {
            case R.id.iv_layout_chat_input_trans:
                // When translation is not allowed, the toggle state and icon stay unchanged and
                // only the buy dialog is requested.
                if(TranslateManager.getInstance().getShouldTranslate(null, false)){
                    //用户可以点击聊天窗口自动翻译开关
                    BaiDuStatUtils.addChatWindowClickTranslateCount();
                    changeTransStatus();
                    LogUtils.d("满足翻译条件，可以点击翻译开关");
                }else{
                    //用户不可以点击聊天窗口自动翻译开关，应该弹出购买翻译弹窗
                    mChatView.showBuyTranslationDialog(true);
                    LogUtils.d("不满足翻译条件，不能点击翻译开关，弹出购买弹窗");
                }

                break;
            case R.id.iv_layout_chat_input_send:
                // A click on an empty input is ignored, apart from nothing being counted.
                if (isSendEnable) {
                    BaiDuStatUtils.addChatWindowClickSendCount();
                    mChatView.sendText();
                }
                break;
            case R.id.iv_layout_chat_input_voice:
                // The voice button only asks the host for audio; VOICE mode itself is entered
                // through audio() or setInputMode.
                BaiDuStatUtils.addChatWindowClickVoiceCount();
                mChatView.requestAudio();
                break;
            case R.id.iv_layout_chat_input_image:
                BaiDuStatUtils.addChatWindowClickMediaCount();
                updateView(InputMode.NONE);
                if(!LockNewFunctionManager.getSharedInstance().isShowReceiveMsgLockFunctionTips(mImUserInfo)){
                    mChatView.requestStorage();
                }else{
                    mChatView.onInsertAddFriendsTips();
                }
                break;
            case R.id.iv_layout_chat_input_camera:
                BaiDuStatUtils.addChatWindowClickCameraCount();
                updateView(InputMode.NONE);
                if(!LockNewFunctionManager.getSharedInstance().isShowReceiveMsgLockFunctionTips(mImUserInfo)){
                    mChatView.requestCamera();
                }else{
                    mChatView.onInsertAddFriendsTips();
                }
                break;
            case R.id.iv_layout_chat_input_video:
                BaiDuStatUtils.addChatWindowClickVideoCallCount();

                updateView(InputMode.NONE);

                if(!LockNewFunctionManager.getSharedInstance().isShowReceiveMsgLockFunctionTips(mImUserInfo)){
                    mChatView.onChatTypeSelect();
                }else{
                    mChatView.onInsertAddFriendsTips();
                }

                break;
            case R.id.iv_layout_chat_input_smile:
                BaiDuStatUtils.addChatWindowClickEmojiCount();
                // A second tap while already in EMOTICON does not close the panel, because
                // updateView returns on the same mode.
                updateView(InputMode.EMOTICON);
                break;
            case R.id.iv_layout_chat_input_gift:
                BaiDuStatUtils.addChatWindowClickGiftCount();
                // With no peer set, the gift click is only counted.
                if(mImUserInfo == null)
                    return;
                // The outcome arrives in a callback: when not blocked, the bar drops to NONE and
                // the gift is sent; when blocked, only a toast shows and the mode is kept.
                BlackJustUtil.justBlackList(mImUserInfo.getTalkId(), new BlackJustUtil.JustBlackListLisener() {
                    @Override
                    public void inBlack(boolean inBlack) {
                        if(!inBlack){
                            updateView(InputMode.NONE);
                            mChatView.sendGift();
                        }else{
                            ToastUtil.showShortMessage(R.string.chat_blocked_by_other);
                        }
                    }
                });

                break;
        }
    }

    /**
     * Returns early on the same mode, so repeated requests neither rebuild the emoji panel nor
     * reopen the keyboard. Teardown runs before inputMode is overwritten, because
     * leavingCurrentState switches on the old value. NONE performs only the teardown.
     */
    private void updateView(InputMode newMode) {
        if (newMode == inputMode) return;
        leavingCurrentState();

        // Assigned before the show step: showKeyboard's requestFocus fires the focus listener,
        // which calls updateView(TEXT) and now stops at the same-mode check.
        inputMode = newMode;

        switch (newMode) {
            case TEXT:
                ivEmoji.setImageResource(R.mipmap.ic_chat_input_smile);
                // Marks a pending switch to text, so a zero-height keyboard report arriving before
                // the keyboard opens does not drop the mode back to NONE.
                changeToText = true;
                showKeyboard();
                // In TEXT the container height is driven by updateKeyboardHeight, not by
                // mOtherPanelHeight.
                llContainer.setVisibility(View.VISIBLE);
                break;
            case VOICE:
                showVoice();
                break;
            case EMOTICON:
                showEmoji();
                break;
        }
    }

    /**
     * Undoes only what the current mode showed; NONE has nothing to undo.
     */
    private void leavingCurrentState() {
        switch (inputMode) {
            case TEXT:
                closeKeyboard();
                // Clearing focus lets a later tap on the editor regain focus and fire the listener
                // that returns to TEXT.
                etInput.clearFocus();
                llContainer.setVisibility(View.GONE);
                break;
            case VOICE:
                hideVoice();
                break;
            case EMOTICON:
                hideEmoji();
                break;
        }
    }

    /**
     * Rebuilds the emoji panel only while the container is visible, for example after
     * isShowMyselfEmotion changes; inputMode is left untouched.
     */
    public void updateEmotion() {
        if (llContainer.getVisibility() == View.VISIBLE) {
            showEmoji();
        }
    }

    /**
     * A fresh EmojiPanel is built on every call, so the current isShowMyselfEmotion setting always
     * applies; the old panel's page is saved before it is dropped.
     */
    public void showEmoji() {
        ivEmoji.setImageResource(R.mipmap.ic_chat_input_smile1);


        if (mEmojiPanel != null) {
            preEmotionPage = mEmojiPanel.getCurPage();

            // Removing the old panel keeps repeated calls from stacking panels in the container.
            llContainer.removeView(mEmojiPanel);
        }

        mEmojiPanel = new EmojiPanel(getContext());
        mEmojiPanel.bindTextView(etInput);

        if (isShowMyselfEmotion) {
            mEmojiPanel.setOnMyselfEmotionClick(new EmojiPanel.OnMyselfEmotionClick() {

                @Override
                public void onClick(int typeSelectIndex, EmotionInfo emotionInfo) {
                    mChatView.sendMyselfEmotion(typeSelectIndex, emotionInfo);
                }
            });

            llEmotionTypeContainer.setVisibility(View.VISIBLE);

            mEmojiPanel.setCurPage(preEmotionPage);

            mEmojiPanel.setShowMyselfEmotion(isShowMyselfEmotion);
            // The custom layout leaves 48dp of the container for the emotion type strip. At
            // density 2.0 with a 300px container, 48dp is 96px and the panel gets 204px.
            int tempPanelHeight = mOtherPanelHeight - DensityUtil.dp2px(getContext(), 48);

            LogUtils.e("------------>>>> mOtherPanelHeight = " + tempPanelHeight);

            mEmojiPanel.useFixedHeight(tempPanelHeight);
            mEmojiPanel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tempPanelHeight));

            mEmojiPanel.setRlEmotionTypes(rlEmotionTypes);

        } else {

            llEmotionTypeContainer.setVisibility(View.GONE);

            mEmojiPanel.setShowMyselfEmotion(isShowMyselfEmotion);
            // The plain layout lets the panel fill the whole container at the full panel height.
            mEmojiPanel.useFixedHeight(mOtherPanelHeight);
            mEmojiPanel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }


        // Placed first among the container's children.
        llContainer.addView(mEmojiPanel, 0);

        mEmojiPanel.setVisibility(View.VISIBLE);
        llContainer.setVisibility(View.VISIBLE);

        // The host receives showKeyboard(true) for the emoji panel as well, and the matching hide
        // paths pass false.
        mChatView.showKeyboard(true);

        // The container takes the fixed panel height here, not the keyboard height.
        updateLayout(0, mOtherPanelHeight);
    }

    /**
     * The panel stays attached but hidden; the next showEmoji replaces it.
     */
    private void hideEmoji() {
        mChatView.showKeyboard(false);
        ivEmoji.setImageResource(R.mipmap.ic_chat_input_smile);
        llContainer.setVisibility(View.GONE);

        if (mEmojiPanel != null) {
            llEmotionTypeContainer.setVisibility(View.GONE);
            mEmojiPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Created lazily once and reused on later showVoice calls.
     */
    private VoiceInputView mVoiceInputView;

    private void showVoice() {
        if (mVoiceInputView == null) {
            mVoiceInputView = new VoiceInputView(getContext());
            mVoiceInputView.setOnVoiceInputListener(this);
            mVoiceInputView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // On first creation every container child is cleared, including an emoji panel that is
            // already attached.
            llContainer.removeAllViews();

            llContainer.addView(mVoiceInputView);
        }

        mVoiceInputView.setVisibility(View.VISIBLE);
        llContainer.setVisibility(View.VISIBLE);

        updateLayout(0, mOtherPanelHeight);

        mChatView.showKeyboard(true);
        ivVoice.setImageResource(R.mipmap.ic_chat_input_voice_on);
    }

    private void hideVoice() {
        llContainer.setVisibility(View.GONE);

        if (mVoiceInputView != null) {
            mVoiceInputView.setVisibility(View.GONE);
        }

        mChatView.showKeyboard(false);
        ivVoice.setImageResource(R.mipmap.ic_chat_input_voice_off);
    }

    /**
     * Action codes other than the three handled below are ignored.
     */
    @Override
    public void onVoiceAction(int action) {
        // 1: 开始录音, 2: 结束并发送, 3: 取消
        switch (action) {
            case 1:
                mChatView.startSendVoice();
                break;
            case 2:
                mChatView.endSendVoice();
                break;
            case 3:
                mChatView.cancelSendVoice();
                break;

        }
    }

    /**
     * 改变翻译开关状态
     */
    private void changeTransStatus() {
        // The toggle updates the icon, informs the host and stores the new state in
        // TranslateManager.
        isTransOn = !isTransOn;
        int resId = isTransOn ? R.mipmap.new_selector_personal_info_translate : R.mipmap.chat_me_translate;
        ivTrans.setImageResource(resId);

        mChatView.updateTransStatus(isTransOn);
        TranslateManager.getInstance().setChatTrans(isTransOn);
    }

    public void setChatView(IChatView chatView) {
        this.mChatView = chatView;
    }

    /**
     * Peer whose talk id feeds the block check for gifts and who is passed to the lock check; may
     * be null.
     */
    private IMUserInfo mImUserInfo;
    public void setUserInfo(IMUserInfo imUserInfo) {
        mImUserInfo = imUserInfo;
    }

    /**
     * Sets state from outside without calling TranslateManager.setChatTrans, unlike the button
     * toggle; the host must be set first.
     */
    public void setTranslationOn(boolean on) {
        this.isTransOn = on;
        int resId = on ? R.mipmap.new_selector_personal_info_translate : R.mipmap.chat_me_translate;
        ivTrans.setImageResource(resId);
        mChatView.updateTransStatus(on);
    }

    public Editable getText() {
        return etInput.getText();
    }

    public void setText(String text) {
        etInput.setText(text);
    }

    public void setTextHit(String hitText) {
        etInput.setText(hitText);
    }

    public void setInputMode(InputMode inputMode) {
        updateView(inputMode);
    }

    public void audio() {
        updateView(InputMode.VOICE);
    }

    /**
     * camera and album call the host directly and do not change the input mode.
     */
    public void camera() {
        mChatView.sendPhoto();
    }

    public void album() {
        mChatView.sendImage();
    }

    /**
     * Only an open emoji or voice panel is closed; true tells the caller the back press is
     * consumed. TEXT and NONE return false.
     */
    public boolean consumeKeybackEvent() {
        if (inputMode == InputMode.EMOTICON || inputMode == InputMode.VOICE) {
            updateView(InputMode.NONE);
            return true;
        }
        return false;
    }

    public void setKeyboardHeight(int height) {
        mKeyboardHeight = height;
    }

    /**
     * Set when entering TEXT and cleared by the first positive keyboard height.
     */
    private boolean changeToText = false;

    /**
     * 根据软键盘回弹修改高度
     */
    public void updateKeyboardHeight(int height) {
        // A positive height means the keyboard is shown: it is stored, and the container is sized
        // to it.
        if (height > 0) {
            mKeyboardHeight = height;
            updateLayout(0, mKeyboardHeight);
            if (changeToText) changeToText = false;
        } else {
            // A zero report is ignored while a text switch is pending, or while a panel replaced
            // the keyboard. For example, tapping emoji while typing closes the keyboard, and the
            // zero report then finds EMOTICON and keeps it.
            if (changeToText) return;
            if (inputMode == InputMode.EMOTICON || inputMode == InputMode.VOICE)
                return;
            updateView(InputMode.NONE);
        }

    }

    private void updateLayout(int oldLayoutHeight, int newLayoutHeight) {
        ViewGroup.LayoutParams layoutParams = llContainer.getLayoutParams();
        // Layout params are reassigned only when the height changes, which avoids a needless
        // relayout.
        if (layoutParams.height != newLayoutHeight) {
            layoutParams.height = newLayoutHeight;

            llContainer.setLayoutParams(layoutParams);
        }
    }

    private void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a window token, meaning the view is not attached, nothing happens, not even the
        // host notification.
        if (imm != null && etInput != null && etInput.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(etInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // The host is told the keyboard is still "shown" when text remains in the editor, and
            // hidden when it is empty.
            if (TextUtils.isEmpty(etInput.getText())) {
                mChatView.showKeyboard(false);
            } else {
                mChatView.showKeyboard(true);
            }

        }
    }

    private void showKeyboard() {
        final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && etInput != null) {
            // The editor must hold focus before showSoftInput, since the input method opens for
            // the focused view.
            etInput.requestFocus();
            imm.showSoftInput(etInput, 0);
            mChatView.showKeyboard(true);
        }
    }

    public void setInternalSending(boolean sending) {
        InternalUtils.inChatInputViewSending(this, sending);
    }

}
