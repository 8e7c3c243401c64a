package com.melnetro.zenvevel.widget;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;

import butterknife.ButterKnife;

/**
 * Epoxy holder whose views are bound by ButterKnife from the subclass's @BindView fields.
 */
public abstract class BaseHolder extends EpoxyHolder {

    public void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
    }
}
