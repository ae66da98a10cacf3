package com.example.ninesol.election2018.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the language chosen in Settings: true means Urdu, false (the default) English.
 */
public class WeeklyNotificationPrefs {
    private static final String PREFS_NAME = "weekly_notification_prefs";
    private static final String KEY_LANGUAGE = "language_urdu";

    private SharedPreferences sharedPreferences;

    public WeeklyNotificationPrefs(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean getLanguage() {
        return sharedPreferences.getBoolean(KEY_LANGUAGE, false);
    }

    public void setLanguage(boolean urdu) {
        sharedPreferences.edit().putBoolean(KEY_LANGUAGE, urdu).apply();
    }
}
