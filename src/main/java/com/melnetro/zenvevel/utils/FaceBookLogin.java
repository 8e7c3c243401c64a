/*
 * Exposes a Facebook login API in which the constructor, listener setter, login and logout have
 * empty bodies. The callback getter returns a new FacebookCallback with an empty result handler on
 * every call.
 */
package com.melnetro.zenvevel.utils;

import android.content.Context;
import android.content.Intent;

import com.facebook.FacebookCallback;
import com.melnetro.zenvevel.data.ThirdLoginInfo;

public class FaceBookLogin {

    public FaceBookLogin(Context mContext) {
    }

    public void setFacebookListener(FaceBookLogin.FacebookListener facebookListener) {
    }

    public void login() {
    }

    /**
     * callback
     *
     * @return FacebookCallback
     */
    public FacebookCallback getCallbackManager() {
        // A fresh anonymous callback is built on each call, so two calls never return the same
        // object.
        return new FacebookCallback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {

            }
        };
    }

    public void logout() {
    }

    /**
     * Reports a login outcome: success carries a ThirdLoginInfo, cancel carries nothing, and
     * failure carries an error message.
     */
    public interface FacebookListener {
        void facebookLoginSuccess(ThirdLoginInfo userBean);

        void facebookLoginCancel();

        void facebookLoginFail(String errorInfo);
    }
}
