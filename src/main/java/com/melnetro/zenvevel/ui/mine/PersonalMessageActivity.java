/*
 * Shows a personal-message layout and attaches a panel switch helper that logs keyboard visibility
 * and height. The helper is built on the first onStart only, and the null check stops later
 * onStart calls from building another one.
 */
package com.melnetro.zenvevel.ui.mine;

import android.os.Bundle;
import android.util.Log;

import com.effective.android.panel.PanelSwitchHelper;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.ui.BaseActivity;

public class PersonalMessageActivity extends BaseActivity {
    private PanelSwitchHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personal_message);
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (mHelper == null) {
            mHelper = new PanelSwitchHelper.Builder(this)
                    // 可选
                    .addKeyboardStateListener(
                            (visible, height) -> Log.d(TAG, "系统键盘是否可见 : " + visible + " 高度为：" + height))
                    //可选，输出日志
                    .logTrack(true)
                    .build();
        }
    }
}
