/*
 * Local SQLite storage for profile rows and recent-search entries, kept in one database file at
 * schema version 1. The constructor opens the database at once, so onCreate builds both tables
 * before any insert or query runs. Insert methods report success as a boolean based on the
 * returned row id. Query methods hand back open cursors over raw rows, and two methods empty the
 * profile table.
 */
package com.ixnoto.app.dbHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "politician.db";
    public static final String PROFILE_TABLE_NAME = "ProfileList";
    public static final String PROFILE_ID = "user_id";
    public static final String PROFILE_NAME = "user_name";
    /**
     * Column holding the email value; the spelling email_od is the name used in the schema and in
     * every query built from this constant.
     */
    public static final String PROFILE_EMAIL = "email_od";
    public static final String PROFILE_PHONE = "user_phone";



    public static final String RECENT_SEARCH_TABLE = "recent_search";
    public static final String RECENT_SEARCH_QUERY = "recent_query";
    public static final String RECENT_SEARCH_KEY = "recent_key";

    public static final String PROFILE_PASSWORD = "user_password";

    public DatabaseHelper(Context context) {
        // Version 1 is passed here; raising it makes onUpgrade drop and recreate both tables, so
        // all stored rows are lost.
        super(context, DATABASE_NAME, null, 1);
        // Opening the writable database here runs onCreate on first use, so both tables exist
        // before any insert or query method is called.
        this.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + PROFILE_TABLE_NAME + "(" + PROFILE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ," + PROFILE_NAME + " TEXT," + PROFILE_EMAIL + " TEXT," + PROFILE_PHONE + " TEXT," + PROFILE_PASSWORD + " TEXT" + ")");
        // The recent search table reuses the user_id column name as its own autoincrement key, and
        // getRecentSearch sorts on that key.
        db.execSQL("create table " + RECENT_SEARCH_TABLE + "(" + PROFILE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ," + RECENT_SEARCH_QUERY + " TEXT," + RECENT_SEARCH_KEY + " TEXT" + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String DROP_TABLE = "DROP TABLE IF EXISTS ";
        db.execSQL(DROP_TABLE + PROFILE_TABLE_NAME);
        db.execSQL(DROP_TABLE + RECENT_SEARCH_TABLE);
        // Recreating after the drops leaves both tables empty, whatever the old version number
        // was.
        onCreate(db);
    }

    public boolean insertProfileData(String email, String name, String phone, String password) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(PROFILE_EMAIL, email);
        contentValues.put(PROFILE_NAME, name);
        contentValues.put(PROFILE_PHONE, phone);
        contentValues.put(PROFILE_PASSWORD, password);
        long result = sqLiteDatabase.insert(PROFILE_TABLE_NAME, null, contentValues);
        // SQLite insert returns -1 when the row could not be written and otherwise returns the new
        // row id; for example, a first row with id 1 yields true.
        if (result == -1)
            return false;
        else
            return true;

    }


    public boolean insertRecentSearch(String recent_query,String recent_key) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(RECENT_SEARCH_QUERY, recent_query);
        contentValues.put(RECENT_SEARCH_KEY, recent_key);
        long result = sqLiteDatabase.insert(RECENT_SEARCH_TABLE, null, contentValues);
        if (result == -1)
            return false;
        else
            return true;

    }

    public Cursor getAllData() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // Returns every profile row with all columns, and the caller is left to close the cursor.
        Cursor cursor = sqLiteDatabase.rawQuery("select * from " + PROFILE_TABLE_NAME, null);
        return cursor;
    }

    public Cursor getRecentSearch() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // AUTOINCREMENT ids only grow, so descending id order with LIMIT 5 gives the five newest
        // searches; for example, ids 9, 8, 7, 6 and 5 out of 1 to 9. With fewer rows, fewer are
        // returned.
        Cursor cursor = sqLiteDatabase.rawQuery("select * from " + RECENT_SEARCH_TABLE+" ORDER BY "+PROFILE_ID+" DESC LIMIT 5", null);
        return cursor;
    }

    public void clearProfileTable() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // A null where-clause and null arguments delete every row; the AUTOINCREMENT counter is
        // kept, so new ids continue after the highest one used.
        sqLiteDatabase.delete(PROFILE_TABLE_NAME, null, null);

    }

    public void deleteAllData() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // Has the same effect as clearProfileTable, done with a raw DELETE statement instead of
        // the delete helper.
        String CLEAR_PROFILE_TABLE = "DELETE FROM " + PROFILE_TABLE_NAME;
        sqLiteDatabase.execSQL(CLEAR_PROFILE_TABLE);


    }
}
