/*
 * Runs a one-key phone binding flow. showOneKeyBindPhoneUI gives OneKeyLoginManager a callback,
 * and on auth success the token goes to the backend through bindPhoneNum. A returned phone is then
 * saved on the current user. A 2100 ms fallback tells the caller one-key binding is not supported
 * unless the login SDK first shows its UI or reports no support. The SDK callbacks and the network
 * observer share isBindSuccess and isQuitUI, and onFinish reads isBindSuccess to decide whether to
 * log the user out.
 */
package com.melnetro.zenvevel.manager;

import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.belnofen.key.login.OneKeyLoginManager;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.EnterActivityUtils;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.ImUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.ProgressViewUtil;
import com.melnetro.zenvevel.utils.UserUtil;

public class OneKeyBindPhoneManager {

    private OneKeyBindPhoneManager() {
    }

    /**
     * The holder class is first loaded by this call, so the single instance and its Handler are
     * created then.
     */
    public static OneKeyBindPhoneManager getSharedInstance() {
        return OneKeyBindPhoneManager.SingleTonHoler.INSTANCE;
    }

    private static class SingleTonHoler {
        private static OneKeyBindPhoneManager INSTANCE = new OneKeyBindPhoneManager();
    }

    /**
     * Becomes true only when the server returns a non-empty phone. It is reset on each bind
     * request and each time the UI is shown.
     */
    private boolean isBindSuccess = false;

    /**
     * Does nothing, not even the progress view, when no user is logged in. The request sends the
     * token, an empty string, the user's talk id and the lowercased app name.
     */
    private void bindPhoneNum(String token) {
        if (MyApp.getInstance().getUserInfo() != null) {
            ProgressViewUtil.showProgressView();
            isBindSuccess = false;
            RetrofitManager.getService().onekeyPhoneBinding(token, "", MyApp.getInstance().getUserInfo().getTalkId(), MyApp.getInstance().getString(R.string.app_name).toLowerCase()).compose(RxCommon.rxCommon())
                    .subscribe(new RespObserver<JSONObject>() {
                        @Override
                        public void onSucceed(JSONObject jsonObject) {
                            super.onSucceed(jsonObject);
                            // The request only starts after auth succeeded, so its result is
                            // applied even when it arrives after the UI closed.
                            ProgressViewUtil.hideProgressView();
                            // A missing or empty "phone" leaves the user unchanged and the flow
                            // does not move on, though the progress view is hidden.
                            String bindNumAcessToken = jsonObject.getString("phone");
                            // The user is read again here because it may have been cleared while
                            // the request was running.
                            UserInfo userInfo = MyApp.getInstance().getUserInfo();
                            if (!TextUtils.isEmpty(bindNumAcessToken) && userInfo != null) {
                                userInfo.setPhone(bindNumAcessToken);
                                // The nation code is always set to "+86".
                                userInfo.setNationCode("+86");
                                isBindSuccess = true;
                                Config.setUsePhoneOneKeyLoginStatus(1);
                                UserUtil.updateUserInfo(userInfo);
                                EnterActivityUtils.toNextStep(MyApp.getInstance());
                            }
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            super.onFailed(code, message);
                            // A failure only hides the progress view and leaves the user state as
                            // it was.
                            ProgressViewUtil.hideProgressView();
                            if (isQuitUI) {
                                return;
                            }
                        }
                    });
        }
    }

    /**
     * Cleared after onNotSupport is delivered, so a later timeout or SDK report finds it null and
     * is not passed on again.
     */
    private onShowLisener mOnShowLisener;
    public interface onShowLisener {
        void onShowSuccess();
        void onNotSupport();
        void onBindOtherPhoneClick();
    }

    /**
     * Without an explicit Looper, it uses the Looper of the thread that creates the singleton.
     */
    private Handler handler = new Handler();
    /**
     * Set to false when the SDK UI appears and true in onFinish.
     */
    private boolean isQuitUI;
    public void showOneKeyBindPhoneUI(onShowLisener onShowLisener) {
        mOnShowLisener = onShowLisener;
        // For example, if the SDK has not called onShowUI or onNotSupport after 2100 ms, the
        // caller gets onNotSupport.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mOnShowLisener != null) {
                    mOnShowLisener.onNotSupport();
                    mOnShowLisener = null;
                }
            }
        }, 2100);
        OneKeyLoginManager.getSharedInstance().bindPhone(new OneKeyLoginManager.OnBindLisenter() {
            @Override
            public void onAuthSuccess(String token) {
                bindPhoneNum(token);
            }

            @Override
            public void onNotSupport() {
                // Removing with a null token cancels every pending message on this handler,
                // including the fallback.
                handler.removeCallbacksAndMessages(null);
                if (mOnShowLisener != null) {
                    mOnShowLisener.onNotSupport();
                    mOnShowLisener = null;
                }
            }

            @Override
            public void onShowUI() {
                // The listener is not cleared here, so onBindOtherPhoneClick can still reach it.
                isQuitUI = false;
                handler.removeCallbacksAndMessages(null);
                isBindSuccess = false;
                if (mOnShowLisener != null) {
                    mOnShowLisener.onShowSuccess();
                }
            }

            @Override
            public void onFinish() {
                isQuitUI = true;
                String curClassName = ActivityUtils.currentActivity().getClass().getName();
                LogUtils.d("curClassName", "curClassName:" + curClassName);
                // Returns when the current activity's class is in the com.melnetro.zenvevel
                // package, or has an empty name. Only when it is outside that package and no bind
                // succeeded are the user and IM session cleared.
                if (TextUtils.isEmpty(curClassName) || curClassName.contains("com.melnetro.zenvevel")) {
                    return;
                }
                if (!isBindSuccess) {
                    UserUtil.clearUserInfo(true);
                    ImUtils.logoutIM();
                    // The routing used after a successful bind now runs after the user info has
                    // been cleared.
                    EnterActivityUtils.toNextStep(MyApp.getInstance());
                }
            }

            @Override
            public void onBindOtherPhoneClick() {
                if (mOnShowLisener != null) {
                    mOnShowLisener.onBindOtherPhoneClick();
                }
            }
        });
    }

}
