/*
 * Callbacks a screen offers its presenter: progress, load failure, toast.
 */
package com.melnetro.zenvevel.mvp;

public interface BaseView {
    void showProgressView();//显示进度条

    void hideProgressView();//隐藏进度条

    void showDataError();//加载数据失败

    void showToast(String message);
}
