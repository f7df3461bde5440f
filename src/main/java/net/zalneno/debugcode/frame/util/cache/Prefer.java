/*
 * Stores and reads key-value settings in one private SharedPreferences file, fetched through the
 * application singleton on every call. put picks the typed setter from the value's runtime class,
 * and each getter reads a value back, returning the caller's default when the key is absent.
 */
package net.zalneno.debugcode.frame.util.cache;

import android.content.Context;
import android.content.SharedPreferences;

import net.zalneno.debugcode.frame.FrameApplication;

/**
 * 应用的SharedPreferences存取
 */
public class Prefer {
    private static final String NAME = "sob_prefer";

    /**
     * The preferences are looked up on each call rather than held, so every call depends on the
     * application instance being available.
     */
    private static SharedPreferences prefs() {
        return FrameApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Boolean, Integer, Long and Float are stored natively, and null removes the key. Anything
     * else is stored as its toString(), so a Double 1.5 can only be read back through getString,
     * as "1.5".
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        // apply() writes to disk in the background and returns at once, while readers in this
        // process see the new value immediately.
        editor.apply();
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }
}
