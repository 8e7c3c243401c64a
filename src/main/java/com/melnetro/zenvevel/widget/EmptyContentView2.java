package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.melnetro.zenvevel.databinding.LayoutEmptyContentTransparentBinding;

/**
 * Empty state that shows nothing (layout_empty_content_transparent): the list's background stays
 * in view.
 */
public class EmptyContentView2 extends FrameLayout {

    public EmptyContentView2(Context context) {
        super(context);
        LayoutEmptyContentTransparentBinding.inflate(LayoutInflater.from(context), this);
    }
}
