// Stand-in for PanelSwitchHelper (not served): the content part (list and input box) of a
// PanelSwitchLayout, as a RelativeLayout.
package com.effective.android.panel.view.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RelativeContentContainer extends RelativeLayout {

    public RelativeContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
