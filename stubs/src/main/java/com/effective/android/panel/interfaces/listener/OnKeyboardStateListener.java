// Stand-in for PanelSwitchHelper (not served): the soft keyboard opened or closed.
package com.effective.android.panel.interfaces.listener;

public interface OnKeyboardStateListener {

    void onKeyboardChange(boolean visible, int height);
}
