/*
 * Conversation screen that only runs the base activity's onCreate, adding no layout or logic of
 * its own.
 */
package com.melnetro.zenvevel.ui.chat.rongim;

import android.os.Bundle;

import com.melnetro.zenvevel.ui.BaseActivity;

public class RongIMConversationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



}
