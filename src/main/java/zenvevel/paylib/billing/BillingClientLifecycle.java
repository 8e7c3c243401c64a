package zenvevel.paylib.billing;

import android.app.Application;
import android.util.Log;

/**
 * Keeps the Google Play billing connection for one product. This build carries no Play billing
 * client, so the billing service is never reached: create() leaves the connection unavailable,
 * nothing is ever reported as purchased, and acknowledging a purchase does nothing but report
 * that it failed.
 */
public class BillingClientLifecycle {

    private static final String TAG = "BillingLifecycle";

    private static volatile BillingClientLifecycle sInstance;

    private String mProductId;

    private BillingClientLifecycle() {
    }

    public static BillingClientLifecycle getInstance(Application application) {
        if (sInstance == null) {
            synchronized (BillingClientLifecycle.class) {
                if (sInstance == null) {
                    sInstance = new BillingClientLifecycle();
                }
            }
        }
        return sInstance;
    }

    /**
     * The product the next purchase is for.
     */
    public void setProductId(String productId) {
        mProductId = productId;
    }

    /**
     * Opens the connection to the billing service. Without a billing client the service is
     * unavailable and the connection stays closed.
     */
    public void create() {
        Log.w(TAG, "Billing service unavailable, product " + mProductId + " cannot be bought");
    }

    /**
     * Acknowledges the purchase with the given token. With no connection there is no purchase to
     * acknowledge, so false is returned and nothing is marked as paid.
     */
    public boolean acknowledgePurchase(String purchaseToken) {
        Log.w(TAG, "Billing service unavailable, purchase " + purchaseToken + " not acknowledged");
        return false;
    }
}
