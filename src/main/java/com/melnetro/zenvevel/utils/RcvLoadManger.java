package com.melnetro.zenvevel.utils;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The list placeholder of LoadStateHelper under the names the list screens use.
 */
public class RcvLoadManger extends LoadStateHelper {

    /**
     * Without a retry listener the error view's reload does nothing.
     */
    public RcvLoadManger(BaseQuickAdapter<?, ?> adapter, Context context) {
        super(adapter, context, null);
    }

    public RcvLoadManger(BaseQuickAdapter<?, ?> adapter, Context context, View.OnClickListener retryListener) {
        super(adapter, context, retryListener);
    }

    public void showLoadError() {
        showError();
    }

    public void setEmptyRes(int imageRes) {
        setEmptyImage(imageRes);
    }

    public void setColorBG(int colorRes) {
        setEmptyBackground(colorRes);
    }

    public void setAnimationDrawable(int drawableRes) {
        setLoadingImage(drawableRes);
    }
}
