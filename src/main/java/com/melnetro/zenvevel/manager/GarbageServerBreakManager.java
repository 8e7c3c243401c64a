/*
 * Shows one non-cancelable warning dialog over the activity that ActivityUtils reports as current,
 * with the given title and description and a single button that closes it. A flag on the shared
 * instance makes later calls return without showing anything once a dialog has been put up, even
 * after the user has closed it.
 */
package com.melnetro.zenvevel.manager;

import android.app.Activity;
import android.app.Dialog;

import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.widget.dialog.CommonDialog;

/**
 * 提示垃圾服务器
 */

public class GarbageServerBreakManager {
    private volatile boolean isShowedDialog = false;
    private static class SingleTonHoler{
        private static GarbageServerBreakManager INSTANCE = new GarbageServerBreakManager();
    }
    public static GarbageServerBreakManager getSharedInstance(){
        return GarbageServerBreakManager.SingleTonHoler.INSTANCE;
    }
    private GarbageServerBreakManager(){}
    public void showServerIsGarbageWarningDialog(String message,
                                                 String permissionHint,String iKnow){
        if(isShowedDialog){
            return;
        }
        // The flag is set before the dialog is built, so a second call arriving meanwhile is
        // ignored; if building or showing throws, the catch clears it so a later call can try
        // again.
        isShowedDialog = true;
       try {
           Activity activity = ActivityUtils.currentActivity();

               new CommonDialog.Builder(activity)
                       .setTitle(message)
                       .setDes(permissionHint)
                       .setIKnowButton(iKnow, new CommonDialog.OnDialogOptionClickListener() {
                           @Override
                           public void onClick(Dialog dialog) {
                               dialog.cancel();
                           }
                       })
                       .setCancelAble(false)
                       .create()
                       .show();


       }catch (Exception e){
           e.printStackTrace();
           isShowedDialog = false;
       }
    }
}
