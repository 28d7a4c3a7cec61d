package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings, kept as strings in the default shared preferences. An unset key reads as "".
 */
public class PrefsStore {
    public static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getString(String key) {
        return prefs.getString(key, "");
    }

    public static String get(String key) {
        return getString(key);
    }

    public static void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Stores a number given as text; it is read back with getString.
     */
    public static void putLong(String key, String value) {
        put(key, value);
    }

    public static void clear() {
        prefs.edit().clear().apply();
    }
}
