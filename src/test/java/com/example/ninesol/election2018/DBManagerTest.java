/*
 * Checks under Robolectric that createDataBase copies the bundled database only while the stored
 * version reads 1. The first run copies it and stores 2. A local edit then survives a second run,
 * and resetting the version to 1 brings the bundled copy back.
 */
package com.example.ninesol.election2018;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.example.ninesol.election2018.dbhelper.DBManager;
import com.example.ninesol.election2018.preferences.SettingsSharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {

    @Test
    public void assetIsCopiedAtFirstStartAndAgainOnlyWhileVersionOneIsStored() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DBManager dbManager = new DBManager(context);
        dbManager.createDataBase();
        // After the copy, version 2 is stored, so later starts skip the copy.
        assertEquals(2, SettingsSharedPref.chkDbVersion());
        assertEquals(Arrays.asList("Pakistan Peoples Party", "Pakistan Muslim League (Q)"), dbManager.getPartyNames());

        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("election_db").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        // Deleting a row directly leaves a visible mark that shows whether the next createDataBase
        // replaced the file.
        db.execSQL("DELETE FROM party_info WHERE Serial = 1");
        db.close();
        // The version is 2 now, so no copy is made and the deleted row stays missing.
        new DBManager(context).createDataBase();
        assertEquals(Collections.singletonList("Pakistan Muslim League (Q)"), dbManager.getPartyNames());

        // Setting 1 by hand makes the next call copy again, which restores both rows and stores 2.
        SettingsSharedPref.setDbVersion(1);
        new DBManager(context).createDataBase();
        assertEquals(2, dbManager.getPartyNames().size());
        assertEquals(2, SettingsSharedPref.chkDbVersion());
    }
}
