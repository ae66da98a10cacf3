/*
 * Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms:play-services-ads, not
 * served here). A load never fills (see AdRequest), so isLoaded() stays false and show() only logs
 * that nothing is ready.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements AdRequest.ListenerSource {
    private String adUnitId;
    private AdListener adListener;

    /**
     * Context is ignored in this stub; the real class keeps it to show the ad.
     */
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public AdListener getListener() {
        return adListener;
    }

    public void loadAd(AdRequest adRequest) {
        adRequest.answer(adUnitId, this);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        Log.w(AdRequest.TAG, "show() called, but no interstitial is loaded");
    }
}
