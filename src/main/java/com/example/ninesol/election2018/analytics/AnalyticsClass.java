/*
 * Wraps one FirebaseAnalytics instance, fetched when the object is built, and turns each category
 * and action pair into a logged event.
 */
package com.example.ninesol.election2018.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends the app's user events to Firebase Analytics.
 */
public class AnalyticsClass {
    private FirebaseAnalytics mFirebaseAnalytics;

    public AnalyticsClass(Context context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Logs one event named after the category ("online music" becomes "online_music"), with the
     * action as its parameter.
     */
    public void sendEventAnalytics(String category, String action) {
        Bundle params = new Bundle();
        params.putString("action", action);
        // Only spaces become underscores; every other character passes through as given.
        mFirebaseAnalytics.logEvent(category.replace(' ', '_'), params);
    }
}
