/*
 * Keeps two boolean choices in their own private preferences file. Each is read with false as its
 * default and written with apply, so nothing stored means English and notifications off. Unlike
 * SettingsSharedPref, every instance holds its own reference, so no construction order is needed.
 */
package com.example.ninesol.election2018.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the language chosen in Settings: true means Urdu, false (the default) English; and the
 * weekly notification choice: true means On, false (the default) Off.
 */
public class WeeklyNotificationPrefs {
    private static final String PREFS_NAME = "weekly_notification_prefs";
    private static final String KEY_LANGUAGE = "language_urdu";
    private static final String KEY_ALARM = "notification_on";

    private SharedPreferences sharedPreferences;

    public WeeklyNotificationPrefs(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean getLanguage() {
        return sharedPreferences.getBoolean(KEY_LANGUAGE, false);
    }

    public void setLanguage(boolean urdu) {
        // apply makes the new value visible to later getters at once, even through another
        // instance for the same file, while the disk write happens later.
        sharedPreferences.edit().putBoolean(KEY_LANGUAGE, urdu).apply();
    }

    public boolean getAlarm() {
        return sharedPreferences.getBoolean(KEY_ALARM, false);
    }

    public void setAlarm(boolean on) {
        sharedPreferences.edit().putBoolean(KEY_ALARM, on).apply();
    }
}
