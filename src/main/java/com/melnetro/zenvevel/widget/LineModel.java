/*
 * Epoxy model for the item_line layout that shows one line view. Its height and background color
 * come from two Epoxy attributes. Either bind overload casts the holder to ViewHolder and hands it
 * to bindLine. bindLine calls the base bind, then sets the line's layout height and background
 * resource.
 */
package com.melnetro.zenvevel.widget;

import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.utils.DensityUtils;

@EpoxyModelClass(layout = R.layout.item_line)
public abstract class LineModel extends EpoxyModelWithHolder {

    /**
     * Color resource id; 0 means unset.
     */
    @ColorRes
    @EpoxyAttribute
    int lineColorRes;

    /**
     * Read as dp and converted to pixels with the application context.
     */
    @EpoxyAttribute
    int lineHeight;


    @Override
    public void bind(@NonNull Object holder) {
        bindLine((ViewHolder) holder);
    }

    @Override
    public void bind(@NonNull EpoxyHolder holder) {
        bindLine((ViewHolder) holder);
    }

    public void bindLine(@NonNull ViewHolder holder) {
        super.bind(holder);
        // A height of 0 falls back to a 1px line; the default color applies when none is set
        holder.mLine.getLayoutParams().height =
                lineHeight == 0 ? 1 : DensityUtils.dpToPx(MyApp.getInstance(), lineHeight);
        holder.mLine.setBackgroundResource(lineColorRes == 0 ? R.color.line_short_divder_line : lineColorRes);
    }

    static class ViewHolder extends BaseHolder {

        @BindView(R.id.line)
        View mLine;

    }
}
