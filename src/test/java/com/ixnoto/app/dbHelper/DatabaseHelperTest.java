/*
 * Checks DatabaseHelper on Robolectric's SQLite. Recent searches keep only the five newest
 * entries, newest first. deleteAllData empties the profile table, which still accepts new profiles
 * afterwards.
 */
package com.ixnoto.app.dbHelper;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    @Test
    public void recentSearchesAreTheFiveNewestNewestFirst() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Seven inserts leave five rows, query7 first down to query3 last; query1 and query2 are
        // dropped.
        for (int i = 1; i <= 7; i++) {
            db.insertRecentSearch("query" + i, "key" + i);
        }
        Cursor cursor = db.getRecentSearch();
        assertEquals(5, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("query7", cursor.getString(cursor.getColumnIndex(DatabaseHelper.RECENT_SEARCH_QUERY)));
        cursor.moveToLast();
        assertEquals("query3", cursor.getString(cursor.getColumnIndex(DatabaseHelper.RECENT_SEARCH_QUERY)));
        cursor.close();
        db.close();
    }

    @Test
    public void clearingAllDataEmptiesTheProfileTableWhichTakesNewProfilesAfter() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertProfileData("asha@example.com", "Asha", "9876500031", "secret1");
        // The check after clearing shows that deleting all rows doesn't stop the table from taking
        // the next insert, which reports true.
        db.deleteAllData();
        assertEquals(0, db.getAllData().getCount());
        assertEquals(true, db.insertProfileData("ravi@example.com", "Ravi", "9876500032", "secret2"));
        assertEquals(1, db.getAllData().getCount());
        db.close();
    }
}
