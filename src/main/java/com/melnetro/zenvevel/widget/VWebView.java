package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Region;
import android.util.AttributeSet;
import android.webkit.WebView;

public class VWebView extends WebView {
    final boolean topDown = true;

    public VWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        // Rotate the content by 90 degrees so it is drawn vertically
        canvas.translate(getHeight(), 0);
        // A 90-degree turn maps (x, y) to (-y, x). Shifting right by the height first brings the
        // turned content back into view.
        canvas.rotate(90);
        // The turned content is clipped to the view's own size, within any clip already set.
        canvas.clipRect(0, 0, getWidth(), getHeight());
        super.draw(canvas);
    }

}
