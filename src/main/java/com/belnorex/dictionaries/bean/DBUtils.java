/*
 * Keeps two tables of the same shape, collect and history, each keyed by title with a type column,
 * behind static methods. Every method goes through getDb, which builds one shared helper on the
 * App instance the first time, so App.onCreate must have run first. Saves use insert-or-replace,
 * and reads sort by rowid descending.
 */
package com.belnorex.dictionaries.bean;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belnorex.dictionaries.base.App;

import java.util.ArrayList;
import java.util.List;

/**
 * The collection and the search history, in SQLite. Lists come newest first; saving an entry that
 * exists moves it to the front.
 */
public class DBUtils extends SQLiteOpenHelper {

    private static DBUtils instance;

    public DBUtils(Context context) {
        // Database file dictionary.db at version 1. onCreate runs only when the file does not
        // exist yet.
        super(context, "dictionary.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // title is the primary key, so a title appears at most once per table.
        db.execSQL("CREATE TABLE collect (title TEXT PRIMARY KEY, type TEXT)");
        db.execSQL("CREATE TABLE history (title TEXT PRIMARY KEY, type TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * synchronized, so concurrent first calls build only one helper. After the first open,
     * getWritableDatabase returns the helper's open database.
     */
    private static synchronized SQLiteDatabase getDb() {
        if (instance == null) {
            instance = new DBUtils(App.getInstance());
        }
        return instance.getWritableDatabase();
    }

    public static boolean isCollect(String title) {
        try (Cursor cursor = getDb().rawQuery("SELECT 1 FROM collect WHERE title = ?", new String[]{title})) {
            // True when at least one row matches. Try-with-resources closes the cursor.
            return cursor.moveToFirst();
        }
    }

    /**
     * Collects the entry, or removes it when it is already collected.
     */
    public static void toggleCollectSQL(String title, String type) {
        // Example: toggling "爱" twice first inserts it, then deletes it.
        if (isCollect(title)) {
            getDb().delete("collect", "title = ?", new String[]{title});
        } else {
            save("collect", title, type);
        }
    }

    public static List<CollectSql> getCollectSQL() {
        List<CollectSql> list = new ArrayList<>();
        // Newest first, because each insert gets a rowid above the rows already present.
        try (Cursor cursor = getDb().rawQuery("SELECT title, type FROM collect ORDER BY rowid DESC", null)) {
            while (cursor.moveToNext()) {
                list.add(new CollectSql(cursor.getString(0), cursor.getString(1)));
            }
        }
        return list;
    }

    public static void delAllCollectSQL() {
        getDb().delete("collect", null, null);
    }

    public static void saveHistorySQL(String title, String type) {
        save("history", title, type);
    }

    public static List<HistorySql> getHistorySQL() {
        List<HistorySql> list = new ArrayList<>();
        try (Cursor cursor = getDb().rawQuery("SELECT title, type FROM history ORDER BY rowid DESC", null)) {
            while (cursor.moveToNext()) {
                list.add(new HistorySql(cursor.getString(0), cursor.getString(1)));
            }
        }
        return list;
    }

    public static void delAllHistorySQL() {
        getDb().delete("history", null, null);
    }

    private static void save(String table, String title, String type) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("type", type);
        // REPLACE deletes any row with the same title and inserts a new one with a rowid above the
        // remaining rows. This moves a re-saved title to the front and overwrites its type.
        getDb().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
