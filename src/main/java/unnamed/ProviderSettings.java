/*
 * Keeps an ad show counter and string values by key in one private SharedPreferences file named
 * after this class. INSTANCE and instance are the same object.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

// The ad settings the app keeps in one SharedPreferences file: how many ads it has shown, and the values it
// looks up by key.
public final class ProviderSettings {
    public static final ProviderSettings INSTANCE = new ProviderSettings();
    public static final ProviderSettings instance = INSTANCE;

    private static final String KEY_SHOW_COUNT = "ad_show_count";

    private ProviderSettings() {
    }

    private SharedPreferences preferences(Context context) {
        // The file is named by the class's fully qualified name, so renaming or moving the class
        // means reading a different, empty file.
        return context.getSharedPreferences(ProviderSettings.class.getName(), Context.MODE_PRIVATE);
    }

    public synchronized void incrementCounter(Context context) {
        // Synchronized so two increments in this process cannot read the same count. apply writes
        // to disk later but updates the in-memory value at once, so the next getCounter already
        // sees the new count.
        preferences(context).edit().putInt(KEY_SHOW_COUNT, getCounter(context) + 1).apply();
    }

    public int getCounter(Context context) {
        return preferences(context).getInt(KEY_SHOW_COUNT, 0);
    }

    public String lookupValue(Context context, String key) {
        // A missing key reads as empty text.
        return preferences(context).getString(key, "");
    }
}
