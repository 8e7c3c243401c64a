// Stand-in for PanelSwitchHelper (not served): one panel (for example emoji). Its trigger view is
// named in the layout by the app:panel_trigger attribute.
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PanelView extends FrameLayout implements IPanelView {

    private static final String APP_NAMESPACE = "http://schemas.android.com/apk/res-auto";

    private final int triggerViewId;

    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        triggerViewId = attrs == null ? 0 : attrs.getAttributeResourceValue(APP_NAMESPACE, "panel_trigger", 0);
    }

    @Override
    public int getBindingTriggerViewId() {
        return triggerViewId;
    }
}
