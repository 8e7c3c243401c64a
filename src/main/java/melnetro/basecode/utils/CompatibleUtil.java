/*
 * Picks an external storage directory by API level: from Android 10 (Q) the app-specific external
 * files directory, which can be null, and before that the shared external storage root.
 */
package melnetro.basecode.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class CompatibleUtil {
    public static File getExternalStoragePath(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return context.getExternalFilesDir(null);
        } else {
            return Environment.getExternalStorageDirectory();
        }
    }
}
