package com.od.util;

import android.view.View;

import java.util.List;

/**
 * Events of native ads: the built views, and per view show, click and close.
 */
public interface ODInformationListener {
    void loadSuccess(List<View> views);

    void onError(String code, String message);

    void onShow(View view);

    void onClick(View view);

    void onClose(View view);
}
