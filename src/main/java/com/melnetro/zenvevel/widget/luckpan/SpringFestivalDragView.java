package com.melnetro.zenvevel.widget.luckpan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.databinding.LayoutSpringFestivalDragBinding;

/**
 * Floating Spring Festival entry (layout_spring_festival_drag) with the activity's button image,
 * at the end side of the container below its title bar and banners (fl_sending_container); it can
 * be dragged like the lucky wheel entry.
 */
public final class SpringFestivalDragView {

    private SpringFestivalDragView() {
    }

    /**
     * @param imageUrl the button image
     * @param top      how far below the title bar and banners the entry sits, in pixels
     */
    public static void addFloatDragView(Context context, String imageUrl, int top, RelativeLayout container,
                                        View.OnClickListener listener) {
        LayoutSpringFestivalDragBinding binding = LayoutSpringFestivalDragBinding.inflate(LayoutInflater.from(context), container, false);
        Glide.with(context).load(imageUrl).into(binding.ivBtn);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        params.addRule(RelativeLayout.BELOW, R.id.fl_sending_container);
        params.topMargin = Math.max(0, top);
        params.setMarginEnd(FloatDragView.dp(context, 12));
        container.addView(binding.getRoot(), params);
        FloatDragView.makeDraggable(binding.getRoot(), listener);
    }
}
