/*
 * BaseView with empty default methods, so implementers override only the callbacks they need.
 */
package com.melnetro.zenvevel.mvp;

public interface SimpleView extends BaseView {

    @Override
    default void showProgressView() {

    }

    @Override
    default void hideProgressView() {

    }

    @Override
    default void showDataError() {

    }

    @Override
    default void showToast(String message) {

    }
}
