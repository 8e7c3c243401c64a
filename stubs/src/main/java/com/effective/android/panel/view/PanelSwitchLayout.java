// Stand-in for PanelSwitchHelper (not served): the layout holding the content container and the
// panel container, which PanelSwitchHelper switches between.
package com.effective.android.panel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PanelSwitchLayout extends LinearLayout {

    public PanelSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
