/*
 * Implements the chat input bar of the video call: a text field, a send button and an emoji panel,
 * driven by a small state machine over InputMode. Every mode change goes through updateView, which
 * first undoes the current mode in leavingCurrentState and then enters the target. Keyboard height
 * reports from the host resize the panel container, or they collapse the bar to NONE. Typing,
 * sending, voice and translation events are forwarded to the IChatViewListener, which is called
 * without a null check, so setChatViewListener must run before text is entered or voice and
 * translation calls arrive.
 */
package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.ui.chat.IChatViewListener;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.internal.InternalUtils;
import com.melnetro.zenvevel.widget.emoji.EmojiPanel;
import com.melnetro.zenvevel.widget.video.BackEditText;
import com.melnetro.zenvevel.widget.voice.VoiceInputView;

public class VideoChatInputView extends LinearLayout implements View.OnClickListener, VoiceInputView.OnVoiceInputListener {

    private static final String TAG = "VideoChatInputView";

    public enum InputMode {
        NONE, TEXT, VOICE, EMOTICON
    }

    /**
     * The current mode. Starting at NONE means the first focus or emoji tap always counts as a
     * change.
     */
    private InputMode inputMode = InputMode.NONE;

    private IChatViewListener mChatView;

    private int mKeyboardHeight;
    /**
     * Read from a dimension resource. It is the fixed height given to the emoji panel and to the
     * container while emoji are shown.
     */
    private int mOtherPanelHeight;

    private LinearLayout llContainer;
    private BackEditText etInput;
    private ImageView ivSend;
    private ImageView ivEmoji;

    private boolean isTransOn; // 翻译开启状态
    private boolean isSendEnable; // 发送按钮可用状态
    private EmojiPanel mEmojiPanel;


    /**
     * Set on entering TEXT, before the keyboard appears, so that a zero-height report in that gap
     * does not collapse the bar. The first positive height clears it.
     */
    private boolean changeToText = false;

    public VideoChatInputView(Context context) {
        this(context, null);
    }

    public VideoChatInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoChatInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public EditText getEditText() {
        return etInput;
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_video_chat_input, this);
        mOtherPanelHeight = getResources().getDimensionPixelSize(R.dimen.chat_input_panel_default_height);
        llContainer = findViewById(R.id.ll_layout_chat_input_container);
        etInput = findViewById(R.id.et_layout_chat_input_text);
        ivSend = findViewById(R.id.iv_layout_chat_input_send);
        ivEmoji = findViewById(R.id.iv_layout_chat_input_smile);

        ivSend.setOnClickListener(this);
        ivEmoji.setOnClickListener(this);

        InternalUtils.inChatInputViewSend(this);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // sending() is called on every change that leaves the field non-empty, not just
                // once per message.
                isSendEnable = (s != null && s.length() > 0);
                if (isSendEnable) {
                    mChatView.sending();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Focusing the field is what switches the bar into TEXT mode. Losing focus is only logged,
        // and the mode does not change.
        etInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                updateView(InputMode.TEXT);
            } else {
                LogUtils.d("EditText丢失焦点 mode:" + inputMode.name());
            }

        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_layout_chat_input_send:
                // A tap while the field is empty does nothing, and it is not counted.
                if (isSendEnable) {
                    BaiDuStatUtils.addChatWindowClickSendCount();
                    mChatView.sendText();
                }
                break;
            case R.id.iv_layout_chat_input_smile:
                BaiDuStatUtils.addChatWindowClickEmojiCount();
                updateView(InputMode.EMOTICON);
                break;
        }
    }

    /**
     * Returns early when the target equals the current mode, so repeated requests do not reopen
     * the keyboard or the panel.
     */
    private void updateView(InputMode target) {
        if (target == inputMode) {
            return;
        }
        leavingCurrentState();

        LogUtils.d("updateView:" + inputMode.name());
        switch (target) {
            case TEXT:
                changeToText = true;
                inputMode = InputMode.TEXT;
                etInput.requestFocus();
                showKeyboard();
                llContainer.setVisibility(VISIBLE);
                break;

            case EMOTICON:
                inputMode = InputMode.EMOTICON;
                showEmoji();
                break;

            case NONE:
                inputMode = InputMode.NONE;
                // NONE hides the whole input view, not just the container.
                setVisibility(GONE);
                break;

            case VOICE:
                // VOICE only records the mode. Nothing is shown or hidden here.
                inputMode = InputMode.VOICE;
                break;
        }

    }

    /**
     * TEXT and EMOTICON each undo what entering them did. Leaving NONE or VOICE needs no cleanup.
     */
    private void leavingCurrentState() {
        switch (inputMode) {
            case TEXT:
                closeKeyboard();
                etInput.clearFocus();
                llContainer.setVisibility(GONE);
                break;

            case EMOTICON:
                hideEmoji();
                break;

        }
    }

    private void showEmoji() {
        LogUtils.d("showEmoji");

        // The panel is built and added once, on the first emoji tap, and then only shown and
        // hidden.
        if (mEmojiPanel == null) {
            mEmojiPanel = new EmojiPanel(getContext());
            mEmojiPanel.bindTextView(etInput);
            mEmojiPanel.useFixedHeight(mOtherPanelHeight);
            mEmojiPanel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            llContainer.addView(mEmojiPanel);
        }
        mEmojiPanel.setVisibility(VISIBLE);
        llContainer.setVisibility(VISIBLE);
        // The container takes the fixed panel height rather than the last keyboard height.
        updateLayout(0, mOtherPanelHeight);
    }


    private void hideEmoji() {
        llContainer.setVisibility(GONE);
        if (mEmojiPanel != null) {
            mEmojiPanel.setVisibility(GONE);
        }
    }

    @Override
    public void onVoiceAction(int action) {
        switch (action) {
            case 1: // 开始准备录音
                mChatView.startSendVoice();
                break;

            case 2: // 停止录音（排除cancel的情况）
                mChatView.endSendVoice();
                break;

            case 3: // 停止录音（主动取消的逻辑调用）
                mChatView.cancelSendVoice();
                break;
        }
    }

    public void setChatViewListener(IChatViewListener chatView) {
        this.mChatView = chatView;
    }

    public void setTranslationOn(boolean isOn) {
        this.isTransOn = isOn;
        mChatView.updateTransStatus(isOn);
    }

    // api
    public Editable getText() {
        return etInput.getText();
    }

    public void setText(String text) {
        etInput.setText(text);
    }

    public void setInputMode(InputMode target) {
        updateView(target);
    }


    public void audio() {
        updateView(InputMode.VOICE);
    }

    /**
     * Returns true and collapses to NONE in any mode other than NONE. It returns false only when
     * the bar is already collapsed, leaving the back key to the caller.
     */
    public boolean consumeKeybackEvent() {
        if (inputMode == InputMode.EMOTICON || inputMode == InputMode.VOICE || inputMode == InputMode.TEXT) {
            updateView(InputMode.NONE);
            return true;
        }

        return false;
    }

    public void setKeyboardHeight(int keyboardHeight) {
        mKeyboardHeight = keyboardHeight;
    }

    /**
     * A positive height sizes the container to the keyboard. A zero height collapses the bar only
     * when the bar is not waiting for the keyboard to open and is not in EMOTICON or VOICE. For
     * example, after updateView(TEXT), a report of 0 is ignored, a report of 600 sets the height
     * to 600 and clears the flag, and a later 0 switches to NONE.
     */
    public void updateKeyboardHeight(int keyboardHeight) {
        if (keyboardHeight > 0) {
            mKeyboardHeight = keyboardHeight;
            updateLayout(0, keyboardHeight);
            if (changeToText) changeToText = false;

        } else {
            if (!changeToText && inputMode != InputMode.EMOTICON && inputMode != InputMode.VOICE) {
                updateView(InputMode.NONE);
                LogUtils.d("只有软键盘隐藏时才会回调");
            } else {
                return;
            }
        }
    }

    private void updateLayout(int start, int end) {
        ViewGroup.LayoutParams params = llContainer.getLayoutParams();
        // Setting the params only when the height actually differs avoids a layout request when
        // the height is unchanged.
        if (params.height != end) {
            params.height = end;
            llContainer.setLayoutParams(params);
        }
    }

    public void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a window token, meaning the field is not attached, no hide request is made.
        if (imm != null && etInput != null && etInput.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(etInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && etInput != null) {
            imm.showSoftInput(etInput, 0);
        }
    }

    public void setInternalSending(boolean status) {
        InternalUtils.inChatInputViewSending(this, status);
    }
}
