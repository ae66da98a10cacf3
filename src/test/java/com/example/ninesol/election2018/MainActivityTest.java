/*
 * Exercises MainActivity under Robolectric with its real database and layouts: start-up, drawer
 * navigation over the back stack, and the Urdu setting being saved and then reset. The helpers
 * open drawer items through the menu, as a tap would. They then idle the main looper, so the
 * queued fragment transaction and the back-stack listener have run before any view is read.
 */
package com.example.ninesol.election2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.ninesol.election2018.activities.MainActivity;
import com.example.ninesol.election2018.preferences.WeeklyNotificationPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        // setupActivity runs create, start and resume, so onCreate has copied the database and
        // requested the banner.
        activity = Robolectric.setupActivity(MainActivity.class);
        idle();
    }

    @Test
    public void startCopiesDatabaseAndShowsMainContentWithBanner() {
        assertTrue(activity.getDatabasePath("election_db").exists());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_content).getVisibility());
        assertEquals(activity.findViewById(R.id.adView), activity.mAdView);
        // While the back stack is empty, the title shows the app name.
        assertEquals("Election 2018", text(R.id.toolBar_title));
    }

    @Test
    public void drawerItemsOpenTheirScreensAndHomeGoesBack() {
        open(R.id.nav_party);
        // Any drawer screen hides the main content.
        assertEquals(View.GONE, activity.findViewById(R.id.home_content).getVisibility());
        assertEquals("Pakistan Muslim League (Q)", text(R.id.party_name));
        assertEquals("Tariq Bashir Cheema", text(R.id.sec_gen));
        assertEquals("2002", text(R.id.nationality));
        assertTrue(text(R.id.party_mission).startsWith("Mission:\nTo work for"));

        open(R.id.nav_chairman);
        assertEquals("Chaudhry Shujaat Hussain", text(R.id.chairman_name));
        assertEquals("27 January 1946, Gujrat, Punjab", text(R.id.chairman_dob));

        open(R.id.nav_settings);
        assertTrue(activity.navigationView.getMenu().getItem(3).isChecked());
        assertEquals("Settings", text(R.id.toolBar_title));

        // Home pops every entry, so the count is 0 and the main content and app-name title return.
        open(R.id.nav_home);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_content).getVisibility());
        assertEquals("Election 2018", text(R.id.toolBar_title));
    }

    @Test
    public void savedUrduShowsUrduScreensUntilReset() {
        open(R.id.nav_settings);
        assertTrue(((RadioButton) activity.findViewById(R.id.radioButtonenglish)).isChecked());
        // radioButtonhindi is the choice that stores Urdu, as the Urdu texts checked below show.
        activity.findViewById(R.id.radioButtonhindi).performClick();
        activity.findViewById(R.id.savebutton).performClick();
        idle();
        assertEquals("Settings Saved Successfully", ShadowToast.getTextOfLatestToast());
        // Saving empties the back stack, which returns to the main content.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());

        open(R.id.nav_party);
        assertEquals("پاکستان مسلم لیگ (ق)", text(R.id.party_name));
        assertEquals("2002", text(R.id.nationality));
        assertTrue(text(R.id.detail).startsWith("\n  ہسٹری : 2002 میں"));
        open(R.id.nav_chairman);
        assertEquals("چوہدری شجاعت حسین", text(R.id.chairman_name));

        open(R.id.nav_settings);
        assertTrue(((RadioButton) activity.findViewById(R.id.radioButtonhindi)).isChecked());
        // Notifications stay off because only the language was changed.
        assertTrue(((RadioButton) activity.findViewById(R.id.notificationoff)).isChecked());
        activity.findViewById(R.id.resetbutton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // A new WeeklyNotificationPrefs reads the same stored file, so this checks what was
        // persisted.
        assertFalse(new WeeklyNotificationPrefs(activity).getLanguage());
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        open(R.id.nav_party);
        assertEquals("Pakistan Muslim League (Q)", text(R.id.party_name));
    }

    private void open(int item) {
        // performIdentifierAction runs the listener set in MainActivity, as a tap on the item
        // does.
        activity.navigationView.getMenu().performIdentifierAction(item, 0);
        idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
