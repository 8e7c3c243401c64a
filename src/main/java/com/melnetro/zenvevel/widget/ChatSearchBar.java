/*
 * A search bar with two faces, chosen by the search_click_go attribute, which defaults to true.
 * The click-to-go face shows a static TextView and forwards clicks on the whole bar to a separate
 * listener. The editable face reports every text change and each keyboard search action to an
 * OnSearchInputListener. The cancel icon clears the text, and its visibility, mirrored to a second
 * cancel label, follows whether the text is empty.
 */
package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.melnetro.zenvevel.R;

public class ChatSearchBar extends RelativeLayout implements TextWatcher, View.OnClickListener, TextView.OnEditorActionListener {

    private static final String TAG = "ChatSearchBar";
    private OnSearchInputListener mOnSearchInputListener;

    private EditText etInput;
    private TextView txtInput;
    private ImageView ivCancel;

    public ChatSearchBar(Context context) {
        this(context, null);
    }

    public ChatSearchBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatSearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setOnSearchInputListener(OnSearchInputListener onSearchInputListener) {
        mOnSearchInputListener = onSearchInputListener;
    }

    public void setHintText(@StringRes int hintStrRes) {
        etInput.setHint(hintStrRes);
        txtInput.setHint(hintStrRes);
    }

    /**
     * Both views get the text, so either face shows it; setting the editor also triggers
     * afterTextChanged and its listener.
     */
    public void setText(String text) {
        etInput.setText(text);
        txtInput.setText(text);
    }

    public void showKeyboard(boolean show) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // When shown, focus comes first, since the keyboard opens for the focused editor.
        if (show) {
            etInput.requestFocus();
            imm.showSoftInput(etInput, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
            // Making the bar itself focusable gives it a place to take the focus the editor gives
            // up.
            setFocusable(true);
            setFocusableInTouchMode(true);
            etInput.clearFocus();
        }
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChatSearchBar);
        // The attribute defaults to true, so the bar is click-to-go unless the layout sets it to
        // false.
        boolean clickGo = a.getBoolean(R.styleable.ChatSearchBar_search_click_go, true);
        a.recycle();

        LayoutInflater.from(context).inflate(R.layout.layout_chat_search_bar, this, true);

        etInput = findViewById(R.id.et_search_bar);
        etInput.addTextChangedListener(this);
        etInput.setOnEditorActionListener(this);

        ivCancel = findViewById(R.id.iv_search_bar_cancel);
        ivCancel.setOnClickListener(this);

        txtInput = findViewById(R.id.txt_search_bar);

        if (clickGo) {
            txtInput.setVisibility(View.VISIBLE);
            etInput.setVisibility(View.GONE);

            // The listener is checked at click time, so it can be set after inflation.
            setOnClickListener(v -> {
                if (null != mOnClickSearchBarListener) {
                    mOnClickSearchBarListener.onClick(v);
                }
            });
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * 关闭
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_bar_cancel:
                // Clearing the text fires afterTextChanged with "", which hides the cancel views
                // and reports "" to the listener.
                etInput.setText("");
                break;

        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only the search action is handled, with trimmed text: "  cat " becomes "cat". Returning
        // true consumes it; other actions fall through to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (mOnSearchInputListener != null) {
                mOnSearchInputListener.onSearch(etInput.getText().toString().trim());
            }
            return true;
        }
        return false;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String content = editable != null ? editable.toString() : null;
        if (content == null || content.isEmpty()) {
            // INVISIBLE rather than GONE keeps the cancel icon's space, so the layout does not
            // shift while typing.
            ivCancel.setVisibility(View.INVISIBLE);
        } else {
            ivCancel.setVisibility(View.VISIBLE);
        }
        // The second cancel view copies ivCancel's visibility.
        findViewById(R.id.txt_search_bar_cancel).setVisibility(ivCancel.getVisibility());

        if (mOnSearchInputListener != null) {
            mOnSearchInputListener.onSearchInputChanged(content);
        }

    }

    /**
     * onSearch receives the trimmed query on the keyboard search action; onSearchInputChanged
     * receives the untrimmed text after every edit.
     */
    public interface OnSearchInputListener {

        void onSearch(String queryString);

        void onSearchInputChanged(String input);
    }


    /**
     * Used only in click-to-go mode; separate from the cancel icon's click handling.
     */
    private View.OnClickListener mOnClickSearchBarListener;

    public void setOnClickSearchBarListener(View.OnClickListener listener) {
        mOnClickSearchBarListener = listener;
    }
}
