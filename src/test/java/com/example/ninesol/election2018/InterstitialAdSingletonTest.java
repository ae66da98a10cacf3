/*
 * Checks that InterstitialAdSingleton never shows an ad that has not loaded, and still asks for
 * the next ad after a show attempt. Its log entries under the "Ads" tag serve as the evidence.
 */
package com.example.ninesol.election2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.ninesol.election2018.ads.InterstitialAdSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdSingletonTest {

    @Test
    public void showsOnlyALoadedAdAndRequestsTheNextAfterAShow() {
        InterstitialAdSingleton ads = InterstitialAdSingleton.getInstance(RuntimeEnvironment.getApplication());
        ads.firstInterstitialLoad();
        shadowOf(Looper.getMainLooper()).idle();
        // The rest of the test relies on no ad having loaded after the looper was idled.
        assertFalse(ads.isInterstitialAdLoaded());

        // Clearing the log leaves only the entries that showInterstitial writes.
        ShadowLog.clear();
        ads.showInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing was loaded, so nothing was shown; the next ad was asked for all the same.
        assertEquals(2, ShadowLog.getLogsForTag("Ads").size());
        // The first entry is the new request, logged with the ad unit id it asked for.
        assertTrue(ShadowLog.getLogsForTag("Ads").get(0).msg.startsWith("ad requested for ca-app-pub-"));
    }
}
