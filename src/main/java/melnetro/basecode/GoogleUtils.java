package melnetro.basecode;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Google Play helpers.
 */
public class GoogleUtils {

    /**
     * Whether in-app billing can be used: Google Play services must be present and up to date.
     */
    public static boolean isIABUsable(Activity activity) {
        if (activity == null) {
            return false;
        }
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS;
    }
}
