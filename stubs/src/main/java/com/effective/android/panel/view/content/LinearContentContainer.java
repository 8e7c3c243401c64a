// Stand-in for PanelSwitchHelper (not served): the content part (list and input box) of a
// PanelSwitchLayout, as a LinearLayout.
package com.effective.android.panel.view.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearContentContainer extends LinearLayout {

    public LinearContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
