/*
 * Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms:play-services-ads, not served
 * here). There is no ad server here: every request is answered, on the main thread after the
 * caller returns, with ERROR_CODE_NO_FILL.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    static final String TAG = "Ads";

    private AdRequest() {
    }

    /** Logs the request and later tells the listener that the source holds then that no ad came. */
    void answer(final String adUnitId, final ListenerSource source) {
        Log.i(TAG, "ad requested for " + adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "no ad for " + adUnitId);
                AdListener listener = source.getListener();
                if (listener != null) {
                    // Always no fill in this stub, unlike the real SDK, which calls onAdLoaded
                    // when an ad is served.
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    interface ListenerSource {
        AdListener getListener();
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
