package com.od.util;

import android.content.Context;

/**
 * Finds the ad client's resources (layouts and view ids named "od_...") by name in the host
 * app's package; 0 when the app has no resource of that name.
 */
public class ResourceHelper {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    private static int find(String name, String type) {
        if (sContext == null) return 0;
        return sContext.getResources().getIdentifier(name, type, sContext.getPackageName());
    }

    public static int getLayoutId(String name) {
        return find(name, "layout");
    }

    public static int getViewId(String name) {
        return find(name, "id");
    }

    public static int getId(String name) {
        return find(name, "id");
    }
}
