package com.melnetro.zenvevel.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;

import java.util.regex.Pattern;

import melnetro.basecode.utils.ToastUtil;

/**
 * Checks for the login, register, bind and password forms, and the last used account and region.
 * Each check takes showToast: when true, a failed check tells the user why.
 */
public class LoginInputUtil {

    private static final String FILE_NAME = "login_input_history";
    private static final String KEY_ACCOUNT = "history_account";
    private static final String KEY_REGION = "history_region";

    /** Mainland mobile numbers: 11 digits starting with 1. */
    private static final Pattern PHONE_CN = Pattern.compile("^1[0-9]{10}$");
    /** Other regions: 5 to 15 digits. */
    private static final Pattern PHONE_OTHER = Pattern.compile("^[0-9]{5,15}$");
    private static final Pattern VERIFY_CODE = Pattern.compile("^[0-9]{4,8}$");
    private static final int PASSWORD_MIN = 6;
    private static final int PASSWORD_MAX = 20;

    private static SharedPreferences sp() {
        return MyApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static boolean fail(boolean showToast, String message) {
        if (showToast) ToastUtil.showShortMessage(message);
        return false;
    }

    /**
     * nationCode is the dialling code ("86") or the region ("CN"); with "86"/"CN" the number must
     * be a mainland mobile number, otherwise 5 to 15 digits. A null code allows either form.
     */
    public static boolean checkPhone(String phone, boolean showToast, String nationCode) {
        if (TextUtils.isEmpty(phone)) {
            if (showToast) ToastUtil.showShortMessage(R.string.phone_number_is_wrong);
            return false;
        }
        String digits = phone.trim();
        boolean mainland = "86".equals(nationCode) || "+86".equals(nationCode) || "CN".equalsIgnoreCase(nationCode);
        boolean valid = mainland ? PHONE_CN.matcher(digits).matches() : PHONE_OTHER.matcher(digits).matches();
        if (!valid && showToast) ToastUtil.showShortMessage(R.string.phone_number_is_wrong);
        return valid;
    }

    public static boolean checkEmail(String email, boolean showToast) {
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            return fail(showToast, "Please enter a valid email address");
        }
        return true;
    }

    /**
     * 6 to 20 characters without spaces.
     */
    public static boolean checkPassword(String password, boolean showToast) {
        if (TextUtils.isEmpty(password) || password.length() < PASSWORD_MIN || password.length() > PASSWORD_MAX
                || password.contains(" ")) {
            return fail(showToast, "The password must be 6 to 20 characters without spaces");
        }
        return true;
    }

    /**
     * 4 to 8 digits.
     */
    public static boolean checkVerifyCode(String code, boolean showToast) {
        if (TextUtils.isEmpty(code) || !VERIFY_CODE.matcher(code.trim()).matches()) {
            return fail(showToast, "Please enter the verification code");
        }
        return true;
    }

    /**
     * A phone number of any region or an email address; no toast.
     */
    public static boolean checkAccount(String account) {
        return checkPhone(account, false, null) || checkEmail(account, false);
    }

    /**
     * A new password being set: the password rules, with a toast.
     */
    public static boolean checkNewResetPwd(String password) {
        return checkPassword(password, true);
    }

    /**
     * Changing the password: both must follow the password rules and the new one must differ
     * from the old one.
     */
    public static boolean checkResetPwd(String oldPassword, String newPassword) {
        if (!checkPassword(oldPassword, true) || !checkPassword(newPassword, true)) {
            return false;
        }
        if (oldPassword.equals(newPassword)) {
            return fail(true, "The new password must differ from the old one");
        }
        return true;
    }

    public static void saveHistoryAccount(String account) {
        if (TextUtils.isEmpty(account)) return;
        sp().edit().putString(KEY_ACCOUNT, account.trim()).apply();
    }

    /**
     * The phone number when there is one, otherwise the email.
     */
    public static void saveHistoryAccount(String phone, String email) {
        saveHistoryAccount(TextUtils.isEmpty(phone) ? email : phone);
    }

    /**
     * "" when no account was saved.
     */
    public static String getHistoryAccount() {
        return sp().getString(KEY_ACCOUNT, "");
    }

    /**
     * Fills the field with the saved account and puts the cursor at its end.
     */
    public static void showHistoryAccount(EditText editText) {
        String account = getHistoryAccount();
        if (editText == null || TextUtils.isEmpty(account)) return;
        editText.setText(account);
        editText.setSelection(account.length());
    }

    public static void saveHistoryRegion(String region) {
        if (TextUtils.isEmpty(region)) return;
        sp().edit().putString(KEY_REGION, region).apply();
    }

    /**
     * The saved region (locale code such as "CN"); "" when none was saved.
     */
    public static String getHistoryRegion() {
        return sp().getString(KEY_REGION, "");
    }
}
