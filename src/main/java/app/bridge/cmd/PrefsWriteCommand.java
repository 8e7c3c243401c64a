/*
 * Writes a string value into a named SharedPreferences file, taking the file name and key from
 * params and storing the value with a synchronous commit.
 */
package app.bridge.cmd;

import android.content.Context;
import android.content.SharedPreferences;

import com.byazt.mx.PreferencesStore;

final class PrefsWriteCommand extends CommandDispatcher.Command {
    @Override
    public Object execute(long id, String params, Object value) throws Throwable {
        Context context = AppGlobals.getInstance().getContext();
        // The value must be a String; any other type fails this cast with ClassCastException.
        String stringValue = (String) value;
        // params holds the preferences file name and the key, joined by a separator
        String[] parts = params.split((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "",
                new byte[]{}));
        // A params string without the separator yields one part, so reading the key throws
        // ArrayIndexOutOfBoundsException; parts after the key are ignored.
        String fileName = parts[0];
        String key = parts[1];
        SharedPreferences preferences = PreferencesStore.getSharedPreferences(context, fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, stringValue);
        editor.commit();
        return null;
    }
}
