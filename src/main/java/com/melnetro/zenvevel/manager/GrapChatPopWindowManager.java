/*
 * Manages a bar drawn over other apps at the bottom of the screen, inflated once and kept in
 * fields for reuse. showGrapChatBottomView checks overlay permission, then attaches the bar with
 * an enabled button and a seconds countdown; updateGrapChatBottomView disables the button and
 * shows connecting or failure text, or removes the bar. Countdown ticks run as a chain of
 * one-second callbacks on a main-thread Handler, and each entry point first clears all pending
 * callbacks, so a new call replaces any running chain. Any exception while showing or updating
 * ends in dismiss.
 */
package com.melnetro.zenvevel.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.utils.NavigationBarUtil;

public class GrapChatPopWindowManager {
    /**
     * CONNECTING moves on to Failed by itself when its countdown runs out; Failed and the initial
     * countdown end by removing the bar; INVISIBLE removes it at once.
     */
    public static final int GRAP_CHAT_STATUS_CHAT_COMING = 1;
    public static final int GRAP_CHAT_STATUS_CONNECTING = 2;
    public static final int GRAP_CHAT_STATUS_INVISIBLE = 3;
    public static final int GRAP_CHAT_STATUS_Failed = 4;

    private static GrapChatPopWindowManager instance = new GrapChatPopWindowManager();

    public static GrapChatPopWindowManager getInstance() {
        return instance;
    }
    private WindowManager windowManager;
    private View grapChatContainer;
    private boolean isGrapChatViewVisible;

    Handler handler = new Handler(Looper.getMainLooper());

    public boolean isGrapChatViewVisible() {
        return isGrapChatViewVisible;
    }

    public void setGrapChatViewVisible(boolean grapChatViewVisible) {
        isGrapChatViewVisible = grapChatViewVisible;
    }

    public static final int REQUEST_CODE_GRAP_CHAT_POP=1112;
    private GrapChatPopWindowManager(){}

    /**
     * Below API 25 this returns true without asking the system.
     */
    public boolean canDrawOverlays(Context context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1){
            return Settings.canDrawOverlays(context);
        }else {
            return true;
        }
    }

    public void showGrapChatBottomView(Activity activity,View.OnClickListener onClickListener){
        // On API 25 and above, a missing permission opens the system overlay settings page for
        // this package and returns without showing the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1){
            //要动态申请权限
            if (!canDrawOverlays(activity.getApplicationContext())) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(intent,REQUEST_CODE_GRAP_CHAT_POP);
                return;
            }
        }
        showGrapChatBottomViewIn(activity,onClickListener);
    }
    private void showGrapChatBottomViewIn(Activity activity,View.OnClickListener onClickListener){
        try {
            // Cancels the countdown chain of an earlier show or update so its ticks cannot change
            // or remove the new bar.
            handler.removeCallbacksAndMessages(null);

            // Detaches a still-attached bar first, because adding a view that is already attached
            // to the window manager throws.
            if (windowManager != null && grapChatContainer != null &&grapChatContainer.isAttachedToWindow()) {
                windowManager.removeView(grapChatContainer);
            }

            if (windowManager == null || grapChatContainer == null){
                windowManager = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                grapChatContainer = View.inflate(activity.getApplicationContext(), R.layout.layout_grap_chat_view, null);
            }
            WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams();
            mLayoutParams.format = PixelFormat.TRANSPARENT;
            // Window type follows API level: TYPE_APPLICATION_OVERLAY from API 26, TYPE_PHONE on
            // API 25, and TYPE_TOAST below that, where canDrawOverlays skips the permission check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                mLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else {
                mLayoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            }


            // Not focusable, so key input stays with the app underneath, and not touch-modal, so
            // touches outside the bar reach the windows behind it.
            mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    |WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    |WindowManager.LayoutParams.FLAG_FULLSCREEN
                    |WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            mLayoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
            mLayoutParams.x = 0;
            // Bottom gravity makes y an upward offset from the screen bottom, so the navigation
            // bar height plus 100 px keeps the bar above it.
            mLayoutParams.y = NavigationBarUtil.getNavigationBottomBarHeight(activity) + 100;
                mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            windowManager.addView(grapChatContainer, mLayoutParams);
            TextView tvGrapChat = grapChatContainer.findViewById(R.id.tv_grap_chat);
            TextView tv_grap_chat_hint =  grapChatContainer.findViewById(R.id.tv_grap_chat_hint);
            tv_grap_chat_hint.setText(MyApp.getInstance().getString(R.string.grap_chat_wait_tips)+ " ("+ ApolloConfig.qiangdanCountdown +"s)");
            ImageView imageView =  grapChatContainer.findViewById(R.id.iv_left_icon);
            imageView.setImageResource(R.mipmap.gap_chat_left_icon);

            tvGrapChat.setClickable(true);
            tvGrapChat.setOnClickListener(onClickListener);
            tvGrapChat.setBackgroundResource(R.mipmap.grap_chat_btn_enable);

            // Starts one lower because the full value is already on screen: with 15, the first
            // tick one second later shows 14, and the tick showing 0 removes the bar, about 15
            // seconds after it appeared.
            displayGrapChatLeftTime(ApolloConfig.qiangdanCountdown - 1,GRAP_CHAT_STATUS_CHAT_COMING,tv_grap_chat_hint);
            isGrapChatViewVisible = true;
        }catch (Exception e){
            e.printStackTrace();
            dismiss();
        }
    }

    /**
     * Keeps windowManager and the inflated view, so the next show reuses them.
     */
    private void dismiss(){
        isGrapChatViewVisible = false;
        if (grapChatContainer != null) {
            grapChatContainer.findViewById(R.id.tv_grap_chat).setOnClickListener(null);
        }
        if (windowManager != null && grapChatContainer != null &&grapChatContainer.isAttachedToWindow()) {
            windowManager.removeView(grapChatContainer);
       }
    }

    public void updateGrapChatBottomView(int status) {
        try {
            handler.removeCallbacksAndMessages(null);
            if (windowManager == null || grapChatContainer == null || !grapChatContainer.isAttachedToWindow())return;

            ImageView imageView =  grapChatContainer.findViewById(R.id.iv_left_icon);
            TextView tv_grap_chat_hint =  grapChatContainer.findViewById(R.id.tv_grap_chat_hint);
            TextView tvGrapChat = grapChatContainer.findViewById(R.id.tv_grap_chat);
            // Every status first switches to the connecting icon and a disabled button;
            // CHAT_COMING matches no branch below, so it leaves the bar in that state with no
            // countdown running.
            imageView.setImageResource(R.mipmap.grap_chat_connecting_bg);
            tvGrapChat.setClickable(false);
            tvGrapChat.setBackgroundResource(R.mipmap.grap_chat_btn_disable);

            if (status == GRAP_CHAT_STATUS_INVISIBLE){
                dismiss();
            }else if (status == GRAP_CHAT_STATUS_CONNECTING){
                tv_grap_chat_hint.setText(R.string.grap_chat_connecting);
                // No TextView is passed, so the text stays fixed while ticks run; with
                // qiangdanConnecting at 3, ticks fire at 1 to 4 seconds and the one seeing 0
                // switches to Failed.
                displayGrapChatLeftTime(ApolloConfig.qiangdanConnecting,status,null);
            }else if (status == GRAP_CHAT_STATUS_Failed){
                tv_grap_chat_hint.setText(R.string.cant_grap_chat_please_go_on);
                displayGrapChatLeftTime(ApolloConfig.qiangdanFailed,status,null);
            }
        }catch (Exception e){
            e.printStackTrace();
            dismiss();
        }
    }

    /**
     * Each call posts a single tick one second later; the tick updates tv when one is given, then
     * either ends the chain or posts the next tick with leftTime minus one.
     */
    private void displayGrapChatLeftTime(int leftTime, int status,TextView tv){
        try {
            handler.postDelayed(() -> {
                if (tv != null){
                    tv.setText(MyApp.getInstance().getString(R.string.grap_chat_wait_tips)+ " ("+ leftTime +"s)");
                }
                // Only a CONNECTING chain moves on to another status at 0; a chain of any other
                // status removes the bar.
                if (status == GRAP_CHAT_STATUS_CONNECTING && leftTime <= 0){
                    //2->4
                    updateGrapChatBottomView(GRAP_CHAT_STATUS_Failed);
                }else if (leftTime <= 0){
                    handler.removeCallbacksAndMessages(null);
                   dismiss();
                }else{
                    displayGrapChatLeftTime(leftTime-1,status,tv);
                }
            }, 1000);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
