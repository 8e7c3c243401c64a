package com.melnetro.zenvevel.adapter.chat.contact;

import android.text.TextUtils;

import com.melnetro.zenvevel.adapter.circle.office.OfficeCheckUtils;
import com.melnetro.zenvevel.app.MyApp;

/**
 * Tells users the app already knows (the own account and the official accounts) from new chat
 * partners.
 */
public class UserFilter {

    public static boolean isKnown(String talkId) {
        if (TextUtils.isEmpty(talkId)) {
            return false;
        }
        return TextUtils.equals(talkId, MyApp.getInstance().getTalkId()) || OfficeCheckUtils.isOffice(talkId);
    }
}
