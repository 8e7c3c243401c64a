// Stand-in for the HMS IAP request helper (not served): re-delivers HUAWEI purchases that were paid
// but not yet consumed. This stand-in store has no paid purchases (nothing is ever paid through
// it), so no order is handed back and there is nothing to consume.
package com.huawei.android.hms.common;

import android.app.Activity;

public final class IapRequestHelper {

    public interface SupplementHwOrderInterface {
        void onSupplementHwOrder(String inAppPurchaseData, String inAppSignature);
    }

    private IapRequestHelper() {
    }

    public static void initIap(Activity activity, SupplementHwOrderInterface callback) {
    }

    public static void supplementHwOrderconsumePurchase(Activity activity, String inAppPurchaseData,
                                                        String inAppSignature) {
    }
}
