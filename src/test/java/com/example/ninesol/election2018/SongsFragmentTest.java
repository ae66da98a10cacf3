/*
 * Drives the songs screen of MainActivity under Robolectric: setup opens it, drains the main
 * looper and registers media info for every row's URL before any test taps play. The tests tap
 * play buttons and check row icons, the audio_load spinner, the latest dialog, the analytics log,
 * the toast and the shadow player's state. Main-looper time moves only when a test idles it, so
 * delayed work runs exactly where the test advances the clock.
 */
package com.example.ninesol.election2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.example.ninesol.election2018.activities.MainActivity;
import com.example.ninesol.election2018.modelclasses.MusicModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SongsFragmentTest {
    private MainActivity activity;
    private ListView list;

    @Before
    public void openSongs() {
        activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.songs_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list = (ListView) activity.findViewById(R.id.music_listview);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            String url = ((MusicModel) adapter.getItem(i)).getUrl();
            // Duration 60000 ms and preparation delay 0; ShadowMediaPlayer needs info registered
            // for a data source before the app's player can use that URL.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
    }

    @Test
    public void playPauseSwitchRowsAndLeaveStopsAudio() {
        assertEquals(4, list.getAdapter().getCount());
        View first = row(0);
        tapPlay(first);
        assertEquals(View.VISIBLE, first.findViewById(R.id.audio_load).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Advances the main-thread clock 4 s, running the preparation callback and whatever the
        // app delays within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, first.findViewById(R.id.audio_load).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(R.drawable.pause, icon(first));
        // The FirebaseAnalytics stub logs each event under that tag, so the first entry shows the
        // play was reported.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.contains("online_music"));

        tapPlay(first);
        assertEquals(R.drawable.play, icon(first));
        // A freshly bound row 0 must also show play, so the paused state is kept where the adapter
        // reads it, not only in the tapped view.
        assertEquals(R.drawable.play, icon(row(0)));

        tapPlay(first);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        View second = row(1);
        tapPlay(second);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Starting row 1 must put row 0 back to play: only one row plays at a time.
        assertEquals(R.drawable.play, icon(first));
        assertEquals(R.drawable.pause, icon(second));
        assertEquals(R.drawable.play, icon(row(0)));

        // Leaving for the party screen must stop playback and reset row 1's icon; popping back
        // must rebuild the four-row list.
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_party, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.play, icon(second));
        activity.getSupportFragmentManager().popBackStackImmediate();
        assertEquals(4, ((ListView) activity.findViewById(R.id.music_listview)).getAdapter().getCount());
    }

    @Test
    public void streamLoadsWithoutBlockingAndAFailedOneIsReleased() {
        ShadowMediaPlayer[] created = new ShadowMediaPlayer[1];
        // One-slot array because the lambda can only capture an effectively final local; it keeps
        // the shadow of the last MediaPlayer created.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = shadow);
        String url = ((MusicModel) list.getAdapter().getItem(0)).getUrl();
        // Replaces setup's info for row 0 with a 2000 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 2000));
        tapPlay(row(0));
        long start = SystemClock.uptimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(start + 4000, SystemClock.uptimeMillis());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Fires the error listener as a failed stream would; the app must then release the player
        // (state END), close the dialog and reset the icon, and a later tap starts a new load.
        created[0].invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        assertEquals(ShadowMediaPlayer.State.END, created[0].getState());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(R.drawable.play, icon(row(0)));
        tapPlay(row(0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutNetworkATapOnlyShowsTheToast() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        View first = row(0);
        tapPlay(first);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.play, icon(first));
        assertEquals(View.GONE, first.findViewById(R.id.audio_load).getVisibility());
    }

    private View row(int position) {
        // A null convertView asks the adapter for a new view, bound from its current state.
        return list.getAdapter().getView(position, null, list);
    }

    private static void tapPlay(View row) {
        row.findViewById(R.id.play_audio).performClick();
    }

    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.play_audio)).getDrawable()).getCreatedFromResId();
    }
}
