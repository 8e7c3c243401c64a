/*
 * Lazily created singleton that works out the battery charge from the sticky battery broadcast on
 * each call and keeps only the application context.
 */
package app.bridge.cmd;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Reads the battery charge.
 */
final class BatteryMonitor {

    private static BatteryMonitor sInstance;

    private final Context mContext;

    private BatteryMonitor(Context context) {
        mContext = context.getApplicationContext();
    }

    static synchronized BatteryMonitor getInstance(Context context) {
        if (sInstance == null) sInstance = new BatteryMonitor(context);
        return sInstance;
    }

    /**
     * Charge in percent (0-100) from the last battery broadcast; -1 when the system reports none.
     */
    int getLevel() {
        // Registering a null receiver registers nothing and only returns the last sticky battery
        // intent, or null when there is none.
        Intent status = mContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (status == null) return -1;
        int level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level < 0 || scale <= 0) return -1;
        // Integer division scales to percent and rounds down: level 45 of scale 50 gives 90, and
        // level 1 of scale 3 gives 33.
        return level * 100 / scale;
    }
}
