/*
 * Stand-in for Tencent MMKV, whose native library cannot load on the JVM: the members this app
 * calls, each store kept for real in SharedPreferences of the same id.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context appContext;

    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default", 1);
    }

    /**
     * The mode is ignored and each id maps to one SharedPreferences file, not to the library's
     * memory-mapped store.
     */
    public static MMKV mmkvWithID(String mmapID, int mode) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(appContext.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public SharedPreferences.Editor putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit().putString(key, value);
        editor.apply();
        return editor;
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public SharedPreferences.Editor putInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit().putInt(key, value);
        editor.apply();
        return editor;
    }
}
