/*
 * Decides when to show the account-binding dialog. startTime opens a 60-second quiet window. After
 * that window, checkBind opens the dialog at most once until startTime is called again, and at
 * most once per stored calendar date. It does so only when the top activity is the main screen and
 * the user has neither an email nor a phone.
 */
package com.melnetro.zenvevel.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.ui.bind.BindAccountDialogActivity;
import com.melnetro.zenvevel.ui.main.MainActivity;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.DateUtil;

public class BindAccountManager {
    private long preTime;
    private boolean isShow = false;

    public static BindAccountManager getInstance() {
        return Holder.accountManager;
    }

    private static class Holder {
        public static BindAccountManager accountManager = new BindAccountManager();
    }

    private BindAccountManager() {
    }

    public void startTime() {
        preTime = System.currentTimeMillis();
        isShow = false;
    }

    public void checkBind() {
        // For example, a call 30 s after startTime returns here, while a call at 61 s goes on. If
        // startTime was never called, preTime is 0 and the window has long passed.
        if (System.currentTimeMillis() - preTime < 60000L) {//60秒内不显示
            return;
        }


        // Only startTime resets isShow, so the dialog opens at most once between calls to it.
        if(isShow){
            return;
        }

        if(!TextUtils.isEmpty(MyApp.getInstance().getUserInfo().getEmail())){
            return;
        }

        Activity topA = ActivityUtils.currentActivity();



        if (topA instanceof MainActivity) {
            if (TextUtils.isEmpty(MyApp.getInstance().getUserInfo().getPhone())) {//手机为空才检测
                // Saving today's date after showing the dialog blocks further prompts until the
                // date string changes.
                if (!TextUtils.equals(DateUtil.getYYMMDDTodayFromCalendar(), Config.getShowBindAccountDate())) {
                    isShow = true;
                    BindAccountDialogActivity.start(topA);
                    Config.saveShowBindAccountDate();
                }
            }
        }
    }
}
