/*
 * Shows every non-null drawable passed to the relative, intrinsic-bounds compound setter with a
 * border drawable layered on top of it. Null slots stay null. Other compound-drawable setters are
 * not overridden.
 */
package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;

import com.melnetro.zenvevel.R;

public class FlagTextView extends AppCompatTextView {

    public FlagTextView(Context context) {
        super(context);
    }
    public FlagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setCompoundDrawablesRelativeWithIntrinsicBounds(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        LayerDrawable d1 = start == null ? null : getLayerDrawable(start);
        LayerDrawable d2 = top == null ? null : getLayerDrawable(top);
        LayerDrawable d3 = end == null ? null : getLayerDrawable(end);
        LayerDrawable d4 = bottom == null ? null : getLayerDrawable(bottom);
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(
                d1,
                d2,
                d3,
                d4
        );
    }

    /**
     * Wrapping and mutating give this view its own drawable state, so tint or state changes here
     * do not reach other users of the same resource. The border is layer 1 and draws over the
     * image. Both layers stretch to the layered drawable's bounds, whose intrinsic size is the
     * larger of the two.
     */
    private LayerDrawable getLayerDrawable(Drawable drawable) {
        LayerDrawable layerDrawable = null;
        if(drawable!=null) {
            drawable = DrawableCompat.wrap(drawable);
            drawable = drawable.mutate();
            Drawable borderDrawable = getResources().getDrawable(R.drawable.bg_flag_border);
            Drawable[] layers = new Drawable[2];
            layers[0] = drawable;
            layers[1] = borderDrawable;
            layerDrawable = new LayerDrawable(layers);
        }
        return layerDrawable;
    }
}
