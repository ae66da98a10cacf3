/*
 * Keeps one process-wide holder around a GoogleInterstitialAds instance that is built from the
 * application context. Callers request the first ad with firstInterstitialLoad. Each later
 * showInterstitial asks the wrapper to show the current ad and then requests the next one with the
 * same ad unit string resource.
 */
package com.example.ninesol.election2018.ads;

import android.content.Context;

import com.example.ninesol.election2018.R;

/* Singleton class for loading and showing interstitial ads
        Only works for Admob ads
 */

public class InterstitialAdSingleton {
    private static InterstitialAdSingleton mInstance = null;

    private Context mContext;
    private GoogleInterstitialAds mGoogleInterstitialAds;

    public static InterstitialAdSingleton getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new InterstitialAdSingleton(context);
        }
        return mInstance;
    }

    private InterstitialAdSingleton(Context context) {
        // The application context is kept instead of the caller's, so the long-lived instance
        // holds no reference to a short-lived activity.
        mContext = context.getApplicationContext();
        mGoogleInterstitialAds = new GoogleInterstitialAds(mContext);
    }

    public void firstInterstitialLoad(){
        mGoogleInterstitialAds.callInterstetialAds(mContext.getResources().getString(R.string.admob_interistitial),false);
    }

    public void showInterstitial(){
        mGoogleInterstitialAds.showInterstetialAds();
        mGoogleInterstitialAds.callInterstetialAds(mContext.getResources().getString(R.string.admob_interistitial),false);
    }

    public boolean isInterstitialAdLoaded(){
        return mGoogleInterstitialAds.isInterstitialAdLoaded();
    }

    // Cancels the interstitial ad
    public void cancelInterstitialAd(){
        mGoogleInterstitialAds.cancelIntersitialAds();
    }

}
