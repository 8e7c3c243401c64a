package com.melnetro.zenvevel.utils.keyboard;

/**
 * Receives height 0 when the keyboard closes. The same height may be reported repeatedly.
 */
public interface KeyboardHeightObserver {
    /**
     * Callback called when the keyboard is opened or closed.
     *
     * @param height      the height of the keyboard in pixels
     * @param orientation the orientation either: Configuration.ORIENTATION_PORTRAIT
     *                    or Configuration.ORIENTATION_LANDSCAPE
     */
    public void onKeyboardHeightChanged(int height, int orientation);
}
