package com.melnetro.zenvevel.widget;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Animator of the conversation lists: rows fade in when added and move into place, but a row
 * whose content changes is updated in place without the cross-fade flash.
 */
public class ChatItemAnimator extends DefaultItemAnimator {

    public ChatItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
