/*
 * A bottom comment bar: an input field, an emoji toggle, a send button and a container holding an
 * emoji panel whose height follows the current input mode. Every mode switch goes through
 * changeMode, which records a pending target and does the keyboard, focus and panel work;
 * updateLayout then resizes the container and commits the target as the current mode. Keyboard
 * height reports from outside, via updateKeyboardHeight, feed the same path. A reply is started
 * with setReplyName, which prefills "@name: ". Deleting into that prefix cancels the reply, and
 * sending strips it before the listener gets the content.
 */
package com.melnetro.zenvevel.widget.emoji;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.utils.InputUtil;
import com.melnetro.zenvevel.utils.internal.InternalUtils;

/**
 * Clicks on the emoji and send icons are routed to this view's onClick.
 */
public class EmojiInputView extends FrameLayout implements View.OnClickListener {

    private static final int MODE_NONE = 0;
    private static final int MODE_TEXT = 1;
    private static final int MODE_EMOJI = 2;

    /**
     * Sentinel for mTargetMode meaning no mode switch is waiting to be committed.
     */
    private static final int MODE_TARGET_NONE = -1;

    private FrameLayout mEmojiContainer;
    private EditText etInput;
    private ImageView ivEmoji;
    private ImageView ivSend;

    //发送消息的prompt名字
    private String replyName;
    //prompt名字的字数
    private int mReplyNameLength;
    //评论的位置
    private int adapterPosition = -1;

    private EmojiPanel mEmojiPanel;

    /**
     * Last reported soft keyboard height, or 0 until one is reported; emoji mode uses it to size
     * the panel like the keyboard.
     */
    private int mKeyboardHeight = 0;

    private OnEmojiInputListener mInputListener;

    //取消回复的监听
    private OnReplyCancelListener mReplyCancelListener;

    /**
     * mMode is the committed mode; mTargetMode holds a switch begun by changeMode but not yet
     * committed by updateLayout.
     */
    private int mMode = MODE_NONE;
    private int mTargetMode = MODE_TARGET_NONE;

    public EmojiInputView(Context context) {
        this(context, null);
    }

    public EmojiInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }




    /**
     * 初始化
     */
    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated straight into this FrameLayout, so the findViewById calls below
        // search its children.
        inflater.inflate(R.layout.layout_emoji_input_view, this);
        mEmojiContainer = findViewById(R.id.fl_layout_emoji_panel_container);
        etInput = findViewById(R.id.et_circle_comment_input);
        ivEmoji = findViewById(R.id.iv_circle_comment_emoji);
        ivSend = findViewById(R.id.iv_circle_comment_send);
        ivEmoji.setOnClickListener(this);
        ivSend.setOnClickListener(this);
        mEmojiPanel = findViewById(R.id.emoji_panel);
        mEmojiPanel.setBackgroundColor(Color.TRANSPARENT);
        mEmojiPanel.bindTextView(etInput);
        setEditTextListener();
        InternalUtils.inCommentInputViewSend(this);
    }

    private void setEditTextListener() {

        /**
         * 去除掉留住的prompt名字
         */
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                //删除到prompt内时清空输入并取消回复
                if (s.toString().length() < mReplyNameLength) {
                    // The length is reset before setText(""), because setText re-enters this
                    // watcher; with the length at 0 the nested call does nothing.
                    mReplyNameLength = 0;
                    replyName = "";
                    etInput.setText("");
                    if (mReplyCancelListener != null) {
                        mReplyCancelListener.onReplyCanceled();
                    }
                }
            }
        });


        etInput.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the EditText still handle the touch itself, such as cursor
                // placement.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    changeMode(MODE_TEXT);
                }
                return false;
            }
        });
        etInput.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //非初始状态时点击back就回到最初的状态
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && mMode != MODE_NONE) {
                    changeMode(MODE_NONE);
                    return true;
                }
                return false;
            }
        });
    }

    public interface OnReplyCancelListener {
        void onReplyCanceled();
    }

    @Override
    public void onClick(View v) {
        if (v == ivSend) {
            // Collapsing first does not clear the field; replay still reads the text, and the
            // caller clears it with clearInput.
            changeMode(MODE_NONE);
            replay();
        } else if (v == ivEmoji) {
            //切换到表情模式
            changeMode(MODE_EMOJI);
        }
    }

    /**
     * 评论
     */
    private void replay() {
        String content = etInput.getText().toString();

        //如果发送有prompt，去掉prompt
        if (replyName != null && !replyName.isEmpty()) {
            // Removes the "@name: " prefix anywhere it occurs in the text, before trimming.
            content = content.replace("@" + replyName + ": ", "");
        }
        // Example: "@Ann:   hi " loses its prefix to become "  hi ", then trims to "hi". A field
        // holding only the prefix becomes empty and nothing is sent.
        content = content.trim();
        if (content.isEmpty()) {
            return;
        }

        if (mInputListener != null) {
            // Only a non-negative position uses the positional callback, and it is used for one send
            // only.
            if (adapterPosition >= 0) {
                mInputListener.onSend(adapterPosition, replyName, content);
                adapterPosition = -1;
            } else {
                // replyName here may be null when no reply was set, or "" after a cancel.
                mInputListener.onSend(replyName, content);
            }
        }
    }

    /**
     * 隐藏键盘
     */
    private void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs the field's window token, which is null while the view is not attached.
        if (imm != null && etInput != null && etInput.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(etInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && etInput != null) {
            imm.showSoftInput(etInput, 0);
        }
    }


    /**
     * 切换模式
     */
    private void changeMode(int nextMode) {
        // Calls made while a switch is pending are dropped. For example, tapping the emoji icon
        // while a text switch still waits for a keyboard height report has no effect.
        if (mMode == nextMode || mTargetMode != MODE_TARGET_NONE) {
            return;
        }
        // Resets the icon to its default; only the emoji case sets the selected icon.
        ivEmoji.setImageResource(R.mipmap.ic_chat_input_smile);
        // The target is recorded first; only updateLayout moves it into mMode.
        mTargetMode = nextMode;
        switch (nextMode) {
            case MODE_NONE:
                closeKeyboard();
                // Collapsing commits at once through updateLayout with a zero container height.
                updateLayout(0, 0);
                break;

            // Text mode never calls updateLayout here, so it stays pending until
            // updateKeyboardHeight reports a positive height.
            case MODE_TEXT:
                etInput.requestFocus();
                etInput.requestFocusFromTouch();
                showKeyboard();
                ivEmoji.setImageResource(R.mipmap.ic_chat_input_smile);
                mEmojiPanel.setVisibility(View.INVISIBLE);
                break;

            case MODE_EMOJI: {
                ivEmoji.setImageResource(R.mipmap.ic_circle_emoji_select);
                closeKeyboard();
                etInput.requestFocus();
                etInput.requestFocusFromTouch();
                mEmojiPanel.setVisibility(View.VISIBLE);
                int panelHeight = mEmojiPanel.getPanelHeight();
                // Example: a keyboard of 800 and a panel of 600 give a height of 800, then fixed
                // height 800. With no keyboard height reported, 600 is used and the panel is left
                // as is.
                int height = mKeyboardHeight > 0 ? mKeyboardHeight : panelHeight; //mKeyboardHeight may be equal to 0
                updateLayout(0, height);
                if (panelHeight != height) {
                    mEmojiPanel.useFixedHeight(mKeyboardHeight);
                }
                break;
            }

        }
    }

    /**
     * 更新表情面板容器的高度，并完成模式切换
     */
    private void updateLayout(int from, final int height) {
        ViewGroup.LayoutParams params = mEmojiContainer.getLayoutParams();
        params.height = height;
        mEmojiContainer.setLayoutParams(params);
        // Commits only a pending switch; plain keyboard resizes leave mMode unchanged.
        if (mTargetMode != MODE_TARGET_NONE) {
            mMode = mTargetMode;
            mTargetMode = MODE_TARGET_NONE;
        }
    }

    /**
     * 根据键盘的显隐来更新布局
     */
    public void updateKeyboardHeight(int keyboardHeight) {
        // A positive height means the keyboard is showing. It is stored, and the container is
        // sized to match, which also commits a pending text switch.
        if (keyboardHeight > 0) {
            this.mKeyboardHeight = keyboardHeight;
            updateLayout(0, keyboardHeight);
        } else {
            //重新显示键盘
            if (mTargetMode == MODE_TEXT) {
                showKeyboard();
            }
            //切换底部
            else if (mMode != MODE_EMOJI) {
                // In emoji mode the keyboard is hidden on purpose; in any other mode a hidden
                // keyboard collapses the bar.
                changeMode(MODE_NONE);
            }
        }
    }

    /**
     * 评论哪一个人发的说说，设置输入内容为 @...: 和字段 replyName
     */
    public void setReplyName(String name) {
        replyName = name;
        String hint = "@" + name + ": ";
        // Example: "Bob" gives "@Bob: ", so the prefix length is 6.
        mReplyNameLength = hint.length();
        etInput.setText(hint);
        //EditText光标位置到最后。
        etInput.setSelection(mReplyNameLength);
        changeMode(MODE_TEXT);
    }

    /**
     * 评论哪一个说说，设置位置字段
     */
    public void setReplyName(int position, String name) {
        this.replyName = name;
        // A non-negative position routes the next send through the positional onSend callback.
        this.adapterPosition = position;
        String hint = "@" + name + ": ";
        mReplyNameLength = hint.length();
        etInput.setText(hint);
        etInput.setSelection(mReplyNameLength);
        changeMode(MODE_TEXT);
    }

    /***
     * 自动显示键盘
     */
    public void autoShowKeyboard() {
        // Deferred through the view's message queue, so the focus and keyboard requests run after
        // the current pass.
        post(new Runnable() {
            @Override
            public void run() {
                changeMode(MODE_TEXT);
            }
        });
    }

    /**
     * 设置软键盘高度
     */
    public void setKeyboardHeight(int height) {
        // Stores the height for emoji mode without resizing anything.
        this.mKeyboardHeight = height;
    }

    /**
     * 清空输入内容
     */
    public void clearInput() {
        // With a reply prefix active, this empty text is shorter than the prefix, so the watcher
        // also cancels the reply.
        etInput.setText("");
    }

    /**
     * 设置输入框的默认提示
     */
    public void setHint(int hint){
        etInput.setHint(hint);
    }

    /**
     * 发送评论的接口
     */
    public interface OnEmojiInputListener {
        void onSend(String replyName, String content);

        void onSend(int position, String replyName, String content);
    }

    public void setOnEmojiInputListener(OnEmojiInputListener listener) {
        mInputListener = listener;
    }


    /**
     * 设置最大长度
     */
    public void setMaxLength(final int commentMaxLength) {
        // A limit of 0 or below adds no watcher, so the length is not checked.
        if (commentMaxLength > 0) {
            etInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    String content = etInput.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        boolean overLength = InputUtil.checkOverLength(content, commentMaxLength);
                        if (overLength) {
                            String realContent = InputUtil.getMaxEmxLengthText(content, commentMaxLength);
                            // Replacing the text moves the cursor, so it is put back at the end of
                            // the cut text.
                            etInput.setText(realContent);
                            etInput.setSelection(etInput.length());
                        }
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }


    public void setOnReplyCancelListener(OnReplyCancelListener listener) {
        mReplyCancelListener = listener;
    }

}
