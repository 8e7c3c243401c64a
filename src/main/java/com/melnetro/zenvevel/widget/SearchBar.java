/*
 * Wraps a search EditText with a clear icon. Each text change shows or hides the icon, makes a
 * second cancel view match it, and passes the new text to the registered listener. Tapping the
 * icon empties the field, which runs through the same text-change path and so reports an empty
 * string.
 */
package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melnetro.zenvevel.R;

public class SearchBar extends RelativeLayout implements TextWatcher, View.OnClickListener {

    private EditText etInput;
    private ImageView ivCancel;

    private OnSearchInputListener mOnSearchInputListener;

    private static final String TAG = "SearchBar";

    public SearchBar(Context context) {
        this(context, null);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Only one listener is kept; setting a new one replaces the old one.
     */
    public void setOnSearchInputListener(OnSearchInputListener onSearchInputListener) {
        mOnSearchInputListener = onSearchInputListener;
    }


    public void setHintText(int resId) {
        etInput.setHint(resId);
    }

    public void showKeyboard(boolean show){
        if (show){
            etInput.requestFocus();
        }else {
            // Making this container focusable in touch mode gives focus somewhere to go when the
            // EditText gives up its focus.
            setFocusable(true);
            setFocusableInTouchMode(true);
            etInput.clearFocus();
        }
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_search_bar, this, true);
        etInput = findViewById(R.id.et_search_bar);
        ivCancel = findViewById(R.id.iv_search_bar_cancel);
        etInput.addTextChangedListener(this);
        ivCancel.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_bar_cancel:
                etInput.setText("");
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is null only when the Editable is null. For the icon, null and empty are
        // treated the same, but both are passed to the listener as they are.
        String text = s != null ? s.toString() : null;
        if (text == null || text.isEmpty()) {
            ivCancel.setVisibility(INVISIBLE);
        } else {
            ivCancel.setVisibility(VISIBLE);
        }
        // The second cancel view takes the icon's visibility, either INVISIBLE or VISIBLE, so both
        // keep their space in the layout.
        findViewById(R.id.txt_search_bar_cancel).setVisibility(ivCancel.getVisibility());
        if (mOnSearchInputListener != null) {
            mOnSearchInputListener.onSearchInput(text);
        }
    }


    public interface OnSearchInputListener {
        void onSearchInput(String input);
    }
}
