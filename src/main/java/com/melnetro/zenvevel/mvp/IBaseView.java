/*
 * Mosby MvpView contract for screens showing progress and toast messages.
 */
package com.melnetro.zenvevel.mvp;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface IBaseView extends MvpView {
    void showProgressView();// 显示进度条

    void hideProgressView();// 隐藏进度条

    void showToast(String message);
}
