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

    public static void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static void clear() {
        prefs.edit().clear().apply();
    }
}
