/*
 * Static wrappers that forward messages, given as text or as string resource IDs, to Toaster.show;
 * init has an empty body.
 */
package melnetro.basecode.utils;

import android.content.Context;
import android.widget.Toast;

import com.hjq.toast.Toaster;

/**
 * Toast工具类
 */
public class ToastUtil {

    public static final void init(Context context) {
    }

    private static void showToast(String message, int duration) {
        Toaster.show(message);
    }


    public static void showShortMessage(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    /**
     * Resource IDs skip showToast and go straight to Toaster.
     */
    public static void showShortMessage(int stringId) {
        Toaster.show(stringId);
    }

    public static void showLongMessage(String message) {
        showToast(message, Toast.LENGTH_LONG);
    }

    public static void showLongMessage(int stringId) {
        Toaster.show(stringId);
    }
}
