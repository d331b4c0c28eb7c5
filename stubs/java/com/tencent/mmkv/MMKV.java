// Stand-in for MMKV (com.tencent.mmkv), which ships only as native code that cannot load on the JVM.
// A plain key-value store on SharedPreferences ("mmkv_default") with just the members the app calls.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * Keeps values in one SharedPreferences file and commits on every put, instead of MMKV's
 * memory-mapped files; initialize only computes the path.
 */
public class MMKV {
    private static Context appContext;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Remembers the application context; returns the (nominal) root directory. */
    public static synchronized String initialize(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        return new File(appContext.getFilesDir(), "mmkv").getAbsolutePath();
    }

    public static synchronized MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(appContext.getSharedPreferences("mmkv_default", Context.MODE_PRIVATE));
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    /**
     * Returns the commit result, whereas MMKV's put methods return the editor.
     */
    public boolean putBoolean(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }

    public boolean putLong(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    /** May return null (when the key is absent and def is null). */
    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    /** A null value removes the key. */
    public boolean putString(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean remove(String key) {
        return prefs.edit().remove(key).commit();
    }

    public void removeValueForKey(String key) {
        remove(key);
    }
}
