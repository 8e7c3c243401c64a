/*
 * Measures the soft keyboard height and reports it to an observer. It uses a zero-width,
 * full-height popup that resizes for the keyboard. After each layout of the popup, it takes the
 * gap between the bottom of the activity's content view on screen and the bottom of the popup's
 * visible frame. That gap, cleared of negatives and small values, is passed on. Call `start` once
 * the activity window is attached, and `close` when the provider is no longer needed.
 */
package com.melnetro.zenvevel.utils.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager.LayoutParams;
import android.widget.PopupWindow;

import com.melnetro.zenvevel.R;

public class KeyboardHeightProvider extends PopupWindow {

    private static final String TAG = "KeyboardHeightProvider";

    private Activity activity;
    private KeyboardHeightObserver observer;

    private int keyboardPortraitHeight;
    private int keyboardLandscapeHeight;

    private View popupView;
    private View parentView;

    /**
     * Construct a new KeyboardHeightProvider
     *
     * @param activity The parent activity
     */
    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;

        LayoutInflater inflator = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.popupView = inflator.inflate(R.layout.pop_keyborad_height, null, false);
        setContentView(popupView);

        // `ADJUST_RESIZE` makes the popup's window shrink when the keyboard opens, so its visible
        // frame shows the keyboard edge. `INPUT_METHOD_NEEDED` lets it stay shown alongside the
        // keyboard.
        setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE | LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        parentView = activity.findViewById(android.R.id.content);

        // Zero width keeps the popup from covering or taking space over the activity, while full
        // height lets its frame span the screen.
        setWidth(0);
        setHeight(LayoutParams.MATCH_PARENT);

        popupView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (popupView != null) {
                    handleOnGlobalLayout();
                }
            }
        });
    }

    /**
     * Start the KeyboardHeightProvider once the parent view has a window token.
     */
    public void start() {
        // Showing a popup needs the parent's window token. Until the activity is attached this
        // call does nothing and must be repeated later.
        if (!isShowing() && parentView.getWindowToken() != null) {
            setBackgroundDrawable(new ColorDrawable(0));
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * Close the keyboard height provider,
     * this provider will not be used anymore.
     */
    public void close() {
        // The observer is cleared before dismissing, so layout passes that arrive late are
        // dropped.
        this.observer = null;
        dismiss();
    }

    /**
     * Set the keyboard height observer to this provider. The
     * observer will be notified when the keyboard height has changed.
     * For example when the keyboard is opened or closed.
     *
     * @param observer The observer to be added to this provider.
     */
    public void setKeyboardHeightObserver(KeyboardHeightObserver observer) {
        this.observer = observer;
    }

    private int getScreenOrientation() {
        return activity.getResources().getConfiguration().orientation;
    }

    private void handleOnGlobalLayout() {

        View rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);

        int[] location = new int[2];
        rootView.getLocationOnScreen(location);
        // The screen y-coordinate of the content view's bottom edge, which is the line the
        // keyboard is measured up from.
        int bottom = location[1] + rootView.getHeight();

        Rect rect = new Rect();
        popupView.getWindowVisibleDisplayFrame(rect);

        int screenOrientation = getScreenOrientation();

        // For example, a content bottom of 2000 and a visible frame bottom of 1200 give a keyboard
        // of 800.
        int mKeyboardHeight = bottom - rect.bottom;
        if (mKeyboardHeight < 0) {
            mKeyboardHeight = 0;
        }
        // Heights below 20% of the content bottom are ignored
        if (mKeyboardHeight > 0 && ((mKeyboardHeight * 10) / bottom < 2)) {
            Log.e(TAG, "Illegal KeyboardHeight:" + mKeyboardHeight);
            return;
        }

        // A closed keyboard reports 0 in either orientation. Open heights are stored under the
        // current orientation before being reported.
        if (mKeyboardHeight == 0) {
            notifyKeyboardHeightChanged(0, screenOrientation);
        } else if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            keyboardPortraitHeight = mKeyboardHeight;
            notifyKeyboardHeightChanged(keyboardPortraitHeight, screenOrientation);
        } else {
            keyboardLandscapeHeight = mKeyboardHeight;
            notifyKeyboardHeightChanged(keyboardLandscapeHeight, screenOrientation);
        }
    }

    private void notifyKeyboardHeightChanged(int height, int orientation) {
        if (this.observer != null) {
            observer.onKeyboardHeightChanged(height, orientation);
        }
    }

}
