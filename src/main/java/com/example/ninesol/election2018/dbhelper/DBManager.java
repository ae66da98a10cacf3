/*
 * Ships a prebuilt SQLite database as an asset and copies it into the app's database path, where
 * DatabaseHelper opens it. createDataBase must run before the queries so that the file and its
 * tables exist, because the helper never creates any itself. Each query method opens a readable
 * handle and builds model objects column by column through the field-name constants. It then
 * closes the cursor and the database. The detail queries choose the TBL_*_URDU table or the plain
 * table from the WeeklyNotificationPrefs language flag.
 */
package com.example.ninesol.election2018.dbhelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.ninesol.election2018.modelclasses.ChairmanInfo;
import com.example.ninesol.election2018.modelclasses.PartyInfo;
import com.example.ninesol.election2018.preferences.SettingsSharedPref;
import com.example.ninesol.election2018.preferences.WeeklyNotificationPrefs;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

@SuppressLint("SimpleDateFormat")
public class DBManager {

    /**
     * Serves as both the asset file name and the database file name, so the copied asset is the
     * file the helper opens.
     */
    private static final String DATABASE_NAME = "election_db";
    /**
     * Passed to the helper and compared in createDataBase against the version stored in
     * SettingsSharedPref.
     */
    private static final int DATABASE_VERSION = 1;
    private String
            TBL_CHAIRMAN = "chairman_bio",
            TBL_CHAIRMAN_URDU = "chairman_bio_urdu",
            TBL_PARTY = "party_info",
            TBL_PARTY_URDU = "party_info_urdu";

    /**
     * These must match the asset's column names exactly. A name that doesn't match makes
     * getColumnIndex return -1, and reading that index fails.
     */
    public static final String FLD_CHAIRMAN_NAME = "Name",
            FLD_CHAIRMAN_BORN = "Born",
            FLD_CHAIRMAN_NATIONALITY = "Nationality",
            FLD_CHAIRMAN_RESIDENCE = "Residence",
            FLD_CHAIRMAN_ALMAMATER = "Alma_Mater",
            FLD_CHAIRMAN_OCCUPATION = "Occupation",
            FLD_CHAIRMAN_NETWORTH = "Net_Worth",
            FLD_CHAIRMAN_AWARDS = "Awards",
            FLD_CHAIRMAN_NICK = "Nick_Name",
            FLD_CHAIRMAN_DETAIL = "Details",
            FLD_CHAIRMAN_SPOUSE = "Spouse",
            FLD_CHAIRMAN_CHILDREN = "Children";

    public static final String FLD_PARTY_NAME = "Party_Name",
            FLD_PARTY_CHAIRMAN = "Chairman",
            FLD_PARTY_VICE_CHAIRMAN = "Vice_Chairman",
            FLD_PARTY_FOUNDED = "Founded",
            FLD_PARTY_HEADQUARTER = "Headquarters",
            FLD_PARTY_STUDENT_WING = "Student_Wing",
            FLD_PARTY_YOUTH_WING = "Youth_Wing",
            FLD_PARTY_WOMEN_WING = "Women_Wing",
            FLD_PARTY_MEMBERSHIP = "Membership",
            FLD_PARTY_COLORS = "Colors",
            FLD_PARTY_SLOGAN = "Slogan",
            FLD_PARTY_HISTORY = "History",
            FLD_PARTY_MISSION = "Mission",
            FLD_PARTY_SEC_GENRAL = "Secretary_General",
            FLD_PARTY_SPOKES_PERSON = "Spokesperson",
            FLD_PARTY_LIFELONG_LEADER = "Lifelong_Leader",
            FLD_PARTY_FOUNDER = "Founder",
            FLD_PARTY_IDEOLOGY = "Ideology";

    public static final String FLD_SERIAL = "Serial";

    /**
     * onCreate and onUpgrade are empty, so every table comes from the copied asset and none is
     * created or altered here.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    private DatabaseHelper DBHelper;
    private final Context context;
    private SQLiteDatabase db;
    private WeeklyNotificationPrefs notificationPrefs;

    /**
     * No database is opened here; open, createDataBase or a query method does that.
     */
    public DBManager(Context ctx) {
        this.context = ctx;
        DBHelper = new DatabaseHelper(context);
        notificationPrefs = new WeeklyNotificationPrefs(context);
    }

    // ---opens the database---
    public DBManager open() throws SQLException {
        // Stores the handle in db, but the query methods don't use it; each one fetches its own
        // readable handle from the helper.
        db = DBHelper.getWritableDatabase();
        return this;
    }

    // ---closes the database---
    public void close() {
        DBHelper.close();
    }

    /**
     * Traced: on the first launch no file exists, so the else branch creates an empty file, copies
     * the asset over it and stores 2. On a later launch the file exists and the stored version is
     * 2, which is above DATABASE_VERSION 1, so nothing is copied. If the file exists but the
     * stored version is 1 or less, the asset is copied over it again.
     */
    public void createDataBase() throws IOException {
        SettingsSharedPref settings_shred_pref = new SettingsSharedPref(context);
        boolean dbExist = checkDataBase();
        int version = SettingsSharedPref.chkDbVersion();
        if (dbExist) {
            if (version <= DATABASE_VERSION) {
                copyDataBase();
                SettingsSharedPref.setDbVersion(2);
            } else if (DATABASE_VERSION > version) {
                SettingsSharedPref.setDbVersion(2);
            }
        } else {
            // Opening once creates the databases directory and an empty file, so the
            // FileOutputStream in copyDataBase has somewhere to write. It is closed before the copy
            // overwrites that file, so later queries open the copied database.
            SQLiteDatabase newDbExist = DBHelper.getReadableDatabase();
            newDbExist.close();
            try {
                copyDataBase();
                SettingsSharedPref.setDbVersion(2);
            } catch (IOException e) {
                // An Error is unchecked and not a subclass of Exception, so callers catching
                // IOException or Exception won't catch it.
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * A missing or unreadable file makes openDatabase throw SQLiteException, which leaves checkDB
     * null so the method returns false. A handle that did open is closed before returning true.
     */
    private boolean checkDataBase() {
        SQLiteDatabase checkDB = null;
        try {
            String myPath = context.getDatabasePath(DATABASE_NAME).getPath();
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
        }
        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB != null;
    }

    /**
     * Overwrites any file at the database path with the asset bytes in 1 KB chunks; e.g. a
     * 2500-byte asset is written as 1024, 1024 and 452 bytes before read returns -1.
     */
    public void copyDataBase() throws IOException {
        String DB_PATH = context.getDatabasePath(DATABASE_NAME).getPath();

        InputStream myInput = context.getAssets().open(DATABASE_NAME);
        OutputStream myOutput = new FileOutputStream(DB_PATH);
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    public ArrayList<String> getPartyNames() {
        // Always reads TBL_PARTY, whatever the language flag says, and DISTINCT drops repeated
        // names.
        String query = "select distinct " + FLD_PARTY_NAME + " from " + TBL_PARTY;
        SQLiteDatabase _db = DBHelper.getReadableDatabase();
        Cursor cursor = _db.rawQuery(query, null);
        ArrayList<String> categories = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                categories.add(cursor.getString(cursor.getColumnIndex(FLD_PARTY_NAME)));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        // SQLiteOpenHelper hands out one cached database object, so closing it here also closes
        // the handle stored by open(); the next getReadableDatabase call reopens it.
        _db.close();
        return categories;
    }
    public ArrayList<PartyInfo> getPartyDetail() {
        String query;
        if (notificationPrefs.getLanguage()) {
            // Only rows whose Serial equals '7' are read; if none match, the method returns an
            // empty list.
            query = "select * from " + TBL_PARTY_URDU + " where Serial='7'"; // Serial number saved
        } else
            query = "select * from " + TBL_PARTY + " where Serial='7'"; // Serial number saved

        SQLiteDatabase _db = DBHelper.getReadableDatabase();
        Cursor cursor = _db.rawQuery(query, null);
        ArrayList<PartyInfo> partyInfo = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                PartyInfo partyInfoObj = new PartyInfo();
                partyInfoObj.setPartyName(cursor.getString(cursor.getColumnIndex(FLD_PARTY_NAME)));
                partyInfoObj.setPartyChairman(cursor.getString(cursor.getColumnIndex(FLD_PARTY_CHAIRMAN)));
                partyInfoObj.setPartyViceChairman(cursor.getString(cursor.getColumnIndex(FLD_PARTY_VICE_CHAIRMAN)));
                // Keeps the text before the first space, e.g. "1988 (reorganised)" becomes "1988",
                // and a value with no space is kept whole. The column must be non-null for split
                // to run.
                partyInfoObj.setPartyFounded(cursor.getString(cursor.getColumnIndex(FLD_PARTY_FOUNDED)).split(" ")[0]);
                partyInfoObj.setPartyHeadquarter(cursor.getString(cursor.getColumnIndex(FLD_PARTY_HEADQUARTER)));
                partyInfoObj.setPartyStudentWing(cursor.getString(cursor.getColumnIndex(FLD_PARTY_STUDENT_WING)));
                partyInfoObj.setPartyYouthtWing(cursor.getString(cursor.getColumnIndex(FLD_PARTY_YOUTH_WING)));
                partyInfoObj.setPartyWomenWing(cursor.getString(cursor.getColumnIndex(FLD_PARTY_WOMEN_WING)));
                partyInfoObj.setPartyMembership(cursor.getString(cursor.getColumnIndex(FLD_PARTY_MEMBERSHIP)));
                partyInfoObj.setPartyColors(cursor.getString(cursor.getColumnIndex(FLD_PARTY_COLORS)));
                partyInfoObj.setPartySlogan(cursor.getString(cursor.getColumnIndex(FLD_PARTY_SLOGAN)));
                partyInfoObj.setPartyHistory(cursor.getString(cursor.getColumnIndex(FLD_PARTY_HISTORY)));
                partyInfoObj.setPartyMission(cursor.getString(cursor.getColumnIndex(FLD_PARTY_MISSION)));
                partyInfoObj.setPartySecretaryGeneral(cursor.getString(cursor.getColumnIndex(FLD_PARTY_SEC_GENRAL)));
                partyInfoObj.setPartySpokesPerson(cursor.getString(cursor.getColumnIndex(FLD_PARTY_SPOKES_PERSON)));
                partyInfoObj.setPartyLifeLongLeader(cursor.getString(cursor.getColumnIndex(FLD_PARTY_LIFELONG_LEADER)));
                partyInfoObj.setPartyFounder(cursor.getString(cursor.getColumnIndex(FLD_PARTY_FOUNDER)));
                partyInfoObj.setPartyIdeology(cursor.getString(cursor.getColumnIndex(FLD_PARTY_IDEOLOGY)));
                partyInfo.add(partyInfoObj);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        _db.close();
        return partyInfo;
    }

    /**
     * Follows the same steps as getPartyDetail, using the TBL_CHAIRMAN tables and the same Serial
     * '7' filter.
     */
    public ArrayList<ChairmanInfo> getChairmanDetail() {
        String query;
        if (notificationPrefs.getLanguage()) {
            query = "select * from " + TBL_CHAIRMAN_URDU + " where Serial='7'"; // Serial number saved
        } else
            query = "select * from " + TBL_CHAIRMAN + " where Serial='7'"; // Serial number saved

        SQLiteDatabase _db = DBHelper.getReadableDatabase();
        Cursor cursor = _db.rawQuery(query, null);
        ArrayList<ChairmanInfo> chairmanInfos = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ChairmanInfo chairmanInfoObj = new ChairmanInfo();
                // The chairman tables must also carry the Party_Name column, which is read through
                // FLD_PARTY_NAME.
                chairmanInfoObj.setPartyName(cursor.getString(cursor.getColumnIndex(FLD_PARTY_NAME)));
                chairmanInfoObj.setName(cursor.getString(cursor.getColumnIndex(FLD_CHAIRMAN_NAME)));
                chairmanInfoObj.setBorn(cursor.getString(cursor.getColumnIndex(FLD_CHAIRMAN_BORN)));
                chairmanInfoObj.setNationality(cursor.getString(cursor.getColumnIndex(FLD_CHAIRMAN_NATIONALITY)));
                chairmanInfoObj.setResidence(cursor.getString(cursor.getColumnIndex(FLD_CHAIRMAN_RESIDENCE)));
                chairmanInfoObj.setAlmamater(cursor.getString(cursor.getColumnIndex(FLD_CHAIRMAN_ALMAMATER)));
                chairmanInfoObj.setOccupation(cursor.getString(cursor.getColumnIndex(FLD_CHAIRMAN_OCCUPATION)));
                chairmanInfoObj.setNetWorth(cursor.getString(cursor.getColumnIndex(FLD_CHAIRMAN_NETWORTH)));
                chairmanInfoObj.setAwards(cursor.getString(cursor.getColumnIndex(FLD_CHAIRMAN_AWARDS)));
                chairmanInfoObj.setNick(cursor.getString(cursor.getColumnIndex(FLD_CHAIRMAN_NICK)));
                chairmanInfoObj.setDetail(cursor.getString(cursor.getColumnIndex(FLD_CHAIRMAN_DETAIL)));
                chairmanInfoObj.setSpouse(cursor.getString(cursor.getColumnIndex(FLD_CHAIRMAN_SPOUSE)));
                chairmanInfoObj.setChildren(cursor.getString(cursor.getColumnIndex(FLD_CHAIRMAN_CHILDREN)));
                chairmanInfos.add(chairmanInfoObj);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        _db.close();
        return chairmanInfos;
    }
}
