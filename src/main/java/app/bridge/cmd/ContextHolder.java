/*
 * Singleton over one private preferences file that holds a single JSON string. Both methods
 * synchronize on the instance, so a read never interleaves with a flush.
 */
package app.bridge.cmd;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A snapshot of the app and device context (package, app version, system version, device model,
 * time taken) kept in private preferences. flush() takes a new snapshot; read() answers the kept
 * one as JSON text, taking one first when none exists.
 */
final class ContextHolder {

    private static final String PREFS = "bridge_context_holder";
    private static final String KEY_SNAPSHOT = "snapshot";
    private static ContextHolder sInstance;

    private final Context mContext;

    private ContextHolder(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * The first caller's context decides which application context is kept, and later calls reuse
     * that instance.
     */
    static synchronized ContextHolder getInstance(Context context) {
        if (sInstance == null) sInstance = new ContextHolder(context);
        return sInstance;
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    synchronized void flush() throws JSONException {
        JSONObject snapshot = new JSONObject();
        snapshot.put("package", mContext.getPackageName());
        // When the package cannot be found, versionName and versionCode are left out and the rest
        // of the snapshot is still stored.
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            snapshot.put("versionName", info.versionName);
            snapshot.put("versionCode", info.getLongVersionCode());
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        snapshot.put("sdk", Build.VERSION.SDK_INT);
        snapshot.put("release", Build.VERSION.RELEASE);
        snapshot.put("model", Build.MODEL);
        snapshot.put("manufacturer", Build.MANUFACTURER);
        snapshot.put("time", System.currentTimeMillis());
        // apply() writes to disk later but updates the in-memory preferences at once, so read()
        // sees the new snapshot straight away.
        prefs().edit().putString(KEY_SNAPSHOT, snapshot.toString()).apply();
    }

    synchronized Object read() throws JSONException {
        String snapshot = prefs().getString(KEY_SNAPSHOT, null);
        if (snapshot == null) {
            // flush is synchronized on the same instance. Java locks are reentrant, so calling it
            // from read does not block.
            flush();
            snapshot = prefs().getString(KEY_SNAPSHOT, null);
        }
        // Returns the JSON text as a String, not a parsed JSONObject.
        return snapshot;
    }
}
