/*
 * Recognises official talk accounts and decorates their content. getOfficeIcon matches a talk ID
 * against the official IDs held in ApolloConfig and returns an icon, or -1 otherwise, which
 * isOffice relies on. convertOfficeMoments uses isOffice and getString to turn an @…@ marker in
 * official posts into a clickable link that runs goJoinQQIntent. checkIsOfficial is a separate
 * test built on fixed ID patterns and the current user's account.
 */
package com.melnetro.zenvevel.adapter.circle.office;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import melnetro.basecode.utils.ToastUtil;

public class OfficeCheckUtils {

    /**
     * Both arrays are indexed by the order of the checks in getOfficeIcon, and their last two
     * slots hold the same pay icon.
     */
    private static final int[] ICON = new int[]{R.mipmap.official_foreign, R.mipmap.official_activity, R.mipmap.official_inland, R.mipmap.official_pay, R.mipmap.official_pay};
    private static final int[] ICON_CHAT = new int[]{R.mipmap.official_foreign_chat, R.mipmap.official_activity_chat, R.mipmap.official_inland_chat, R.mipmap.official_pay, R.mipmap.official_pay};

    public final static int OFFICE_CHECK_NOT_OFFICE = -1;

    public static int getOfficeIcon(String talkId) {
        return getOfficeIcon(talkId, false);
    }

    /**
     * The checks run in a fixed order and the first equal ID wins; an unmatched ID gives
     * OFFICE_CHECK_NOT_OFFICE whichever array is chosen.
     */
    public static int getOfficeIcon(String talkId, boolean isInChatActivity) {
        int[] icons = isInChatActivity ? ICON_CHAT : ICON;
        if (TextUtils.equals(talkId, ApolloConfig.office_id_abroad)) {
            return icons[0];
        } else if (TextUtils.equals(talkId, ApolloConfig.office_id_activity)) {
            return icons[1];
        } else if (TextUtils.equals(talkId, ApolloConfig.office_id_mainland)) {
            return icons[2];
        } else if (TextUtils.equals(talkId, ApolloConfig.office_id_pay)) {
            return icons[3];
        } else if (TextUtils.equals(talkId, ApolloConfig.office_id_contact_pay_service)) {
            return icons[4];
        } else {
            return OFFICE_CHECK_NOT_OFFICE;
        }
    }

    public static boolean isOffice(String talkId) {
        return getOfficeIcon(talkId) != OFFICE_CHECK_NOT_OFFICE;
    }

    public static final String JOIN_QQ_CODE = "YOUR_QQ_GROUP_KEY";

    public static final String QQ_LINK = " 点我入群";

    public static final String MATCH_LINK = "@.+@";

    public static CharSequence convertOfficeMoments(String talkId, Context context, String content) {
        if (!OfficeCheckUtils.isOffice(talkId)) return content;
        String value = getString(content);
        if (TextUtils.isEmpty(value)) return content;
        // String.replace swaps every occurrence of the marker, but only the first QQ_LINK found is
        // made clickable. For "Join @abc@ now", start is 5 and the span covers the five characters
        // of QQ_LINK, indexes 5 to 10.
        content = content.replace(value, QQ_LINK);
        int start = content.indexOf(QQ_LINK);

        SpannableString ss = new SpannableString(content);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(MyApp.getInstance(), R.color.colorAccent));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                goJoinQQIntent(context);
            }
        }, start, start + QQ_LINK.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Appends JOIN_QQ_CODE to a fixed QQ deep link. If no app can handle it, startActivity throws
     * and the qq_not_installed message is shown as a toast.
     */
    public static void goJoinQQIntent(Context context) {
        Intent intent = new Intent();
        String content = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + JOIN_QQ_CODE;
        intent.setData(Uri.parse(content));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showShortMessage(context.getString(R.string.qq_not_installed));
        }
    }


    /**
     * Compiles the pattern on each call and returns the first match, or an empty string, which
     * convertOfficeMoments treats as nothing to replace.
     */
    public static String getString(CharSequence input) {
        Pattern pattern = Pattern.compile(MATCH_LINK);
        Matcher matcher = pattern.matcher(input);
        if (matcher.find()) return matcher.group();
        return "";
    }

    /**
     * Null or empty IDs are never official, while "29999" and any ID ending in 8888 or 5555 (for
     * example "1238888") always are. Any other ID falls back to the app's current user info, a
     * result that does not depend on talkId.
     */
    public static boolean checkIsOfficial(String talkId) {
        if (TextUtils.isEmpty(talkId)) {
            return false;
        }

        if ("29999".equals(talkId)) {
            return true;
        } else if (talkId.endsWith("8888") || talkId.endsWith("5555")) {
            return true;
        } else {
            return MyApp.getInstance().getUserInfo().isSpecialAccount();
        }
    }

}
