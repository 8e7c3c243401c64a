// Stand-in for com.byazt.mx (unknown library, not served): opens a preferences file through the
// Android SharedPreferences of the given context.
package com.byazt.mx;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesStore {

    private PreferencesStore() {
    }

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
