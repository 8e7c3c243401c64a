/*
 * Epoxy model for one option row: each bind styles the row's text from resource ids and makes a
 * tap publish the option's integer value on a shared subject. Both bind overloads cast the holder
 * to ViewHolder and meet in populateHolder.
 */
package com.melnetro.zenvevel.ui.circle.option;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.widget.BaseHolder;

import io.reactivex.subjects.PublishSubject;

@EpoxyModelClass(layout = R.layout.item_circle_option)
public abstract class CircleOptionModel extends EpoxyModelWithHolder {


    @EpoxyAttribute
    PublishSubject<Integer> clickSubject;
    @EpoxyAttribute
    int textRes,textColor,backgroundRes;
    @EpoxyAttribute
    int optionValue;

    @Override
    public void bind(@NonNull EpoxyHolder holder) {
        populateHolder((ViewHolder) holder);
    }

    @Override
    public void bind(@NonNull Object holder) {
        populateHolder((ViewHolder) holder);
    }

    public void populateHolder(@NonNull ViewHolder holder) {
        super.bind(holder);
        // textColor is a color resource id resolved against the application context, not a color
        // value; textRes and backgroundRes are likewise resource ids.
        holder.mTxt.setTextColor(androidx.core.content.ContextCompat.getColor(MyApp.getContext(), textColor));
        holder.mTxt.setText(textRes);
        holder.mTxt.setBackgroundResource(backgroundRes);
        // Each bind replaces the listener, so a recycled row emits the optionValue of the model
        // bound to it last; clickSubject must be set before any tap.
        holder.mTxt.setOnClickListener(v -> onOptionClicked(v));
    }

    private void onOptionClicked(View v) {
        clickSubject.onNext(optionValue);
    }

    static class ViewHolder extends BaseHolder{

        @BindView(R.id.txt)
        TextView mTxt;

    }

}
