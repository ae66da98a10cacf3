/*
 * Drives AdMob interstitials through the single mInterstitialAd field. callInterstetialAds builds
 * a fresh ad, replaces any earlier one and either shows it from its load callback or leaves it for
 * showInterstetialAds. showInterstetialAds shows the ad only when isInterstitialAdLoaded is true.
 * cancelIntersitialAds detaches the listener and drops the reference.
 */
package com.example.ninesol.election2018.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads and shows AdMob interstitials, one ad at a time.
 */
public class GoogleInterstitialAds {
    private Context mContext;
    /**
     * Holds only the latest requested ad; a new request replaces it without detaching the earlier
     * ad's listener.
     */
    private InterstitialAd mInterstitialAd;

    public GoogleInterstitialAds(Context context) {
        mContext = context;
    }

    /**
     * Requests a new interstitial for the ad unit. With showWhenLoaded it is shown as soon as it
     * has loaded; otherwise it waits for showInterstetialAds().
     */
    public void callInterstetialAds(String adUnitId, final boolean showWhenLoaded) {
        final InterstitialAd interstitialAd = new InterstitialAd(mContext);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (showWhenLoaded) {
                    interstitialAd.show();
                }
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Stored before loading finishes, so isInterstitialAdLoaded stays false until the load
        // completes.
        mInterstitialAd = interstitialAd;
    }

    // Shows the ad only when one has loaded.
    public void showInterstetialAds() {
        if (isInterstitialAdLoaded()) {
            mInterstitialAd.show();
        }
    }

    public boolean isInterstitialAdLoaded() {
        return mInterstitialAd != null && mInterstitialAd.isLoaded();
    }

    // Drops the pending ad, so a late load is neither kept nor shown.
    public void cancelIntersitialAds() {
        if (mInterstitialAd != null) {
            mInterstitialAd.setAdListener(null);
            mInterstitialAd = null;
        }
    }
}
