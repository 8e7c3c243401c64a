package com.melnetro.zenvevel.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.Patterns;
import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * Input checks for the wallet and bind forms, and link detection in chat text.
 */
public class CheckUtil {

    private static final Pattern PHONE = Pattern.compile("^\\+?[0-9]{5,20}$");
    private static final Pattern VERIFY_CODE = Pattern.compile("^[0-9]{4,8}$");

    public static boolean checkEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * Digits only (an optional leading +), 5 to 20 of them, so numbers of every region pass.
     */
    public static boolean checkPhone(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone.trim()).matches();
    }

    public static boolean checkVerify(String code) {
        return !TextUtils.isEmpty(code) && VERIFY_CODE.matcher(code.trim()).matches();
    }

    /**
     * True when every view holds non-blank text.
     */
    public static boolean isAllNotEmpty(TextView... views) {
        for (TextView view : views) {
            if (view == null || TextUtils.isEmpty(view.getText().toString().trim())) return false;
        }
        return true;
    }

    /**
     * Makes web addresses in the message clickable. Text without an address is left untouched,
     * together with any spans already set on the view. Links in the user's own bubbles are
     * white; in the other side's bubbles they take the accent colour.
     */
    public static void convertToLinkText(boolean isSelf, String content, TextView textView) {
        if (textView == null || TextUtils.isEmpty(content) || !Patterns.WEB_URL.matcher(content).find()) {
            return;
        }
        Linkify.addLinks(textView, Linkify.WEB_URLS);
        textView.setLinkTextColor(isSelf ? Color.WHITE : Color.parseColor("#09C2AF"));
    }
}
