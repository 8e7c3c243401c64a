// Stand-in for PanelSwitchHelper (not served): the content part (list and input box) of a
// PanelSwitchLayout, as a FrameLayout.
package com.effective.android.panel.view.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FrameContentContainer extends FrameLayout {

    public FrameContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
