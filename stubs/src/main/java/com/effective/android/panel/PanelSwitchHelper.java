// Stand-in for PanelSwitchHelper (not served): switches the bottom of a PanelSwitchLayout between
// nothing, the soft keyboard (for the layout's EditText) and one of its PanelViews, whose trigger
// view toggles it, and reports each switch to the listeners.
package com.effective.android.panel;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;

import java.util.ArrayList;
import java.util.List;

public class PanelSwitchHelper {

    private static final String TAG = "PanelSwitchHelper";
    private static final int STATE_NONE = 0;
    private static final int STATE_KEYBOARD = 1;
    private static final int STATE_PANEL = 2;

    private final Activity activity;
    private final List<OnPanelChangeListener> panelChangeListeners;
    private final List<OnKeyboardStateListener> keyboardStateListeners;
    private final boolean logTrack;
    private PanelSwitchLayout switchLayout;
    private PanelContainer panelContainer;
    private EditText input;
    private PanelView shownPanel;
    private int state = STATE_NONE;

    private PanelSwitchHelper(Builder builder) {
        activity = builder.activity;
        panelChangeListeners = builder.panelChangeListeners;
        keyboardStateListeners = builder.keyboardStateListeners;
        logTrack = builder.logTrack;
        switchLayout = find(activity.findViewById(android.R.id.content), PanelSwitchLayout.class);
        if (switchLayout == null) {
            return;
        }
        panelContainer = find(switchLayout, PanelContainer.class);
        input = find(switchLayout, EditText.class);
        if (panelContainer == null) {
            return;
        }
        for (int i = 0; i < panelContainer.getChildCount(); i++) {
            View child = panelContainer.getChildAt(i);
            if (!(child instanceof PanelView)) {
                continue;
            }
            PanelView panel = (PanelView) child;
            panel.setVisibility(View.GONE);
            View trigger = panel.getBindingTriggerViewId() == 0 ? null : switchLayout.findViewById(panel.getBindingTriggerViewId());
            if (trigger != null) {
                trigger.setOnClickListener(v -> {
                    if (state == STATE_PANEL && shownPanel == panel) {
                        toKeyboardState(true);
                    } else {
                        toPanelState(panel);
                    }
                });
            }
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Shows the keyboard for the layout's input box. */
    public void toKeyboardState(boolean async) {
        // The async argument is ignored in this stub, and the keyboard is always asked for at
        // once.
        hidePanels();
        if (input != null) {
            input.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        changeState(STATE_KEYBOARD, null);
    }

    /** Hides keyboard and panels. */
    public void resetState() {
        hidePanels();
        hideKeyboard();
        changeState(STATE_NONE, null);
    }

    private void toPanelState(PanelView panel) {
        hideKeyboard();
        hidePanels();
        panelContainer.setVisibility(View.VISIBLE);
        panel.setVisibility(View.VISIBLE);
        shownPanel = panel;
        changeState(STATE_PANEL, panel);
    }

    private void hidePanels() {
        if (shownPanel != null) {
            shownPanel.setVisibility(View.GONE);
            shownPanel = null;
        }
    }

    private void hideKeyboard() {
        View focus = input != null ? input : activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    private void changeState(int newState, PanelView panel) {
        if (newState == state && newState != STATE_PANEL) {
            return;
        }
        boolean keyboardBefore = state == STATE_KEYBOARD;
        state = newState;
        if (logTrack) {
            Log.d(TAG, "state " + newState);
        }
        if (keyboardBefore != (newState == STATE_KEYBOARD)) {
            for (OnKeyboardStateListener listener : keyboardStateListeners) {
                // The height is always 0 in this stub, where the library reports the keyboard's
                // height. State changes here only through this helper's own calls, so a keyboard
                // closed by the system or the back key is never reported.
                listener.onKeyboardChange(!keyboardBefore, 0);
            }
        }
        // This stub never calls onPanelSizeChange, which the library calls when a panel's size
        // changes.
        for (OnPanelChangeListener listener : panelChangeListeners) {
            if (newState == STATE_KEYBOARD) {
                listener.onKeyboard();
            } else if (newState == STATE_PANEL) {
                listener.onPanel(panel);
            } else {
                listener.onNone();
            }
        }
    }

    public static class Builder {

        private final Activity activity;
        private final List<OnPanelChangeListener> panelChangeListeners = new ArrayList<>();
        private final List<OnKeyboardStateListener> keyboardStateListeners = new ArrayList<>();
        private boolean logTrack;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder addPanelChangeListener(OnPanelChangeListener listener) {
            panelChangeListeners.add(listener);
            return this;
        }

        public Builder addKeyboardStateListener(OnKeyboardStateListener listener) {
            keyboardStateListeners.add(listener);
            return this;
        }

        /** Whether the content scrolls up with the keyboard; this stand-in does not move the content. */
        public Builder contentScrollOutsideEnable(boolean enable) {
            return this;
        }

        public Builder logTrack(boolean logTrack) {
            this.logTrack = logTrack;
            return this;
        }

        public PanelSwitchHelper build() {
            return new PanelSwitchHelper(this);
        }

        /** Builds the helper and, when asked, opens the keyboard for the input box at once. */
        public PanelSwitchHelper build(boolean showKeyboard) {
            PanelSwitchHelper helper = build();
            if (showKeyboard) {
                helper.toKeyboardState(true);
            }
            return helper;
        }
    }
}
