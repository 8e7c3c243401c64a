/*
 * Guesses whether the device is in mainland China from four signals and answers true as soon as
 * any one matches. isInChina checks, in order, the default time zone, the default locale, the
 * mobile network country and the SIM country, so the in-process checks run before the
 * TelephonyManager queries. Exceptions from the telephony checks are caught and count as no match.
 */
package melnetro.basecode.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;
import java.util.TimeZone;

public class ChinaRegionChecker {
    private Context context;

    public ChinaRegionChecker(Context context) {
        this.context = context;
    }

    public boolean isInChina() {
        return checkByTimezone() || checkByLocale() || checkByNetworkCountry() || checkBySIM();
    }

    //通过时区检测
    private boolean checkByTimezone() {
        TimeZone tz = TimeZone.getDefault();
        // getRawOffset is in milliseconds and leaves out daylight saving; integer division
        // truncates, so +8:00 and +8:45 both give 8, while +7:59 (28740000 ms) gives 7.
        return (tz.getRawOffset() / 3600000 == 8);
    }

    //通过语言检测
    private boolean checkByLocale() {
        Locale locale = Locale.getDefault();
        // Any Chinese language tag matches whatever its country, as does a CN or CHN country code
        // with any language.
        return ("zh".equals(locale.getLanguage())
                || "CN".equalsIgnoreCase(locale.getCountry())
                || "CHN".equalsIgnoreCase(locale.getCountry()));
    }

    //通过SIM卡国家码判断
    private boolean checkBySIM() {
        boolean ret = false;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The SIM country is read only when the SIM reports a ready state.
            if (tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
                String simCountryIso = tm.getSimCountryIso();
                if (simCountryIso != null && simCountryIso.equalsIgnoreCase("cn")) {
                    ret = true;
                }
            }
        } catch (Exception e) {
        }
        return ret;
    }

    //通过网络国家码判断
    private boolean checkByNetworkCountry() {
        boolean ret = false;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return ret;
            }
            String networkCountryIso = tm.getNetworkCountryIso();
            // An empty network country code counts as no match.
            if (TextUtils.isEmpty(networkCountryIso)) {
                return false;
            }
            if ("cn".equalsIgnoreCase(networkCountryIso)) {
                return true;
            }
        } catch (Exception e) {
        }
        return ret;
    }

}
