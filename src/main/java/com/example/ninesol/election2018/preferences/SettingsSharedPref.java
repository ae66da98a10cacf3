/*
 * Stores one integer in a private preferences file. The instance holds nothing itself: its
 * constructor only fills the static field that both static methods use. Each construction
 * reassigns that field, and reading before any construction meets a null field.
 */
package com.example.ninesol.election2018.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the version of the database copied from assets. The constructor sets the preferences that
 * the static methods read and write, so create one before calling them.
 */
public class SettingsSharedPref {
    private static final String PREFS_NAME = "settings_pref";
    private static final String KEY_DB_VERSION = "db_version";

    private static SharedPreferences sharedPreferences;

    public SettingsSharedPref(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 1 while nothing is stored, so the first start copies the database.
     */
    public static int chkDbVersion() {
        return sharedPreferences.getInt(KEY_DB_VERSION, 1);
    }

    public static void setDbVersion(int version) {
        // apply updates the in-memory value at once and writes to disk later, so a following
        // chkDbVersion already sees the new number.
        sharedPreferences.edit().putInt(KEY_DB_VERSION, version).apply();
    }
}
