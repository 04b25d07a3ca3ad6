/*
 * Singleton over the private "app_preferences" SharedPreferences file, which is looked up from the
 * application context on every call. The getters fall back to false or an empty string when a key
 * is missing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.torsatro.zudnyiorit.init.App;

// The app's own settings, kept in one SharedPreferences file.
public final class AppPreferences {
    public static final String KEY_INIT_FLAG = "init_flag";
    public static final String KEY_FLAG_ONE = "flag_one";
    public static final String KEY_CACHED_STRING = "cached_string";

    private static final AppPreferences INSTANCE = new AppPreferences();

    private AppPreferences() {
    }

    public static AppPreferences getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        // Needs App.onCreate to have run, since the context comes from App's static instance and
        // is null before that.
        return App.Companion.getAppContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    // Set once the user has agreed to the privacy terms; the SDKs start only after it.
    public Boolean getInitFlag() {
        return getBooleanValue(KEY_INIT_FLAG, false);
    }

    public Boolean getFlagOne() {
        return getBooleanValue(KEY_FLAG_ONE, false);
    }

    public String getCachedString() {
        // A missing key gives the empty string, not null.
        return preferences().getString(KEY_CACHED_STRING, "");
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public void putBooleanValue(String key, boolean value) {
        // apply makes the value visible to the next read at once and writes it to disk in the
        // background, without reporting failure.
        preferences().edit().putBoolean(key, value).apply();
    }

    public void putLongValue(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }
}
