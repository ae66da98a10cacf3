/*
 * Hosts the app's navigation. On start it copies the database, asks for a first interstitial, and
 * wires the drawer, the Frames and Songs buttons and the banner. Every screen goes through
 * showScreen, which replaces the container and pushes a back-stack entry. A back-stack listener
 * hides the main content while any entry exists and restores the app-name title when the count
 * reaches zero. Permission answers for the frames screen come back to this activity and are
 * rebroadcast as a "permission_granted" intent carrying a camera or gallery action.
 */
package com.example.ninesol.election2018.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.example.ninesol.election2018.R;
import com.example.ninesol.election2018.ads.InterstitialAdSingleton;
import com.example.ninesol.election2018.dbhelper.DBManager;
import com.example.ninesol.election2018.fragments.ChairmanDetailFragment;
import com.example.ninesol.election2018.fragments.FramesIndexFragment;
import com.example.ninesol.election2018.fragments.PartyDetailFragment;
import com.example.ninesol.election2018.fragments.SettingsFragment;
import com.example.ninesol.election2018.fragments.SongsFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;

/**
 * Start screen: a toolbar with the drawer, the main content (Frames and Songs) and a banner. Each
 * screen replaces the main content and goes on the back stack.
 */
public class MainActivity extends AppCompatActivity {

    public NavigationView navigationView;
    public AdView mAdView;
    /**
     * Closed on every drawer selection, before the chosen screen opens.
     */
    DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The screens read the database, so it is copied from assets before any of them opens.
        try {
            new DBManager(this).createDataBase();
        } catch (IOException e) {
            // A failed copy is only logged, and start-up goes on.
            Log.e("MainActivity", "Database not copied", e);
        }
        InterstitialAdSingleton.getInstance(this).firstInterstitialLoad();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // syncState sets the toolbar icon to the drawer's present state. Later drawer moves reach
        // the toggle through the listener added above.
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // The drawer closes for every item, Home included.
                drawerLayout.closeDrawer(GravityCompat.START);
                switch (item.getItemId()) {
                    case R.id.nav_party:
                        showScreen(new PartyDetailFragment());
                        break;
                    case R.id.nav_chairman:
                        showScreen(new ChairmanDetailFragment());
                        break;
                    case R.id.nav_settings:
                        showScreen(new SettingsFragment());
                        break;
                    default:
                        // Any item not matched above pops every entry, because of null with
                        // INCLUSIVE. The back-stack listener then shows the main content and
                        // resets the title, so this branch returns before the title line.
                        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        return true;
                }
                // The party and chairman screens set no title of their own.
                ((TextView) findViewById(R.id.toolBar_title)).setText(item.getTitle());
                return true;
            }
        });

        findViewById(R.id.frames_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScreen(new FramesIndexFragment());
            }
        });
        findViewById(R.id.songs_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScreen(new SongsFragment());
            }
        });

        // The main content shows only while no screen is on the back stack.
        FragmentManager.OnBackStackChangedListener showMainContent = new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                boolean home = getSupportFragmentManager().getBackStackEntryCount() == 0;
                // GONE rather than INVISIBLE, so the main content takes no space while a screen is
                // in the container.
                findViewById(R.id.home_content).setVisibility(home ? View.VISIBLE : View.GONE);
                // Only the home case sets a title here. Screens opened from the drawer get theirs
                // from the item title, and the Frames and Songs buttons set none.
                if (home) {
                    ((TextView) findViewById(R.id.toolBar_title)).setText(R.string.app_name);
                }
            }
        };
        getSupportFragmentManager().addOnBackStackChangedListener(showMainContent);
        // A recreated activity gets its screens back from the saved state, with no change event.
        showMainContent.onBackStackChanged();

        mAdView = (AdView) findViewById(R.id.adView);
        // The banner is requested once per activity creation.
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Every screen opens through here. replace drops the previous screen from the container, and
     * addToBackStack(null) makes Back return to it, or to the main content after the first one.
     * Opening the same screen twice pushes two entries. commit runs the transaction later on the
     * main thread, so the new screen's views do not exist when this returns.
     */
    private void showScreen(Fragment screen) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, screen)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Tells FramesIndexFragment that its permissions were granted: request code 33 was asked for
     * the camera, 22 for the gallery.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty arrays mean the request was cancelled, so nothing is sent.
        if (grantResults.length == 0) {
            return;
        }
        // Every permission must be granted. For example, storage refused while the camera was
        // allowed sends nothing.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // Other request codes are ignored. The broadcast is implicit, so it reaches any receiver
        // registered for "permission_granted", and the action extra names which request it
        // answers.
        if (requestCode == 33) {
            sendBroadcast(new Intent("permission_granted").putExtra("action", "camera"));
        } else if (requestCode == 22) {
            sendBroadcast(new Intent("permission_granted").putExtra("action", "gallery"));
        }
    }
}
