/*
 * Opens the old event database read-only at its resolved path, and copies each events row into a
 * JSON array in _id order.
 */
package com.lorderen.trackbase.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 读取旧版以包名命名的事件库中的全部事件（data、created_at），供迁移到新库
 */
public class LegacyEventReader {
    private final String path;

    public LegacyEventReader(Context context, String databaseName) {
        // The path is resolved once here, but the database is opened again on each getAllEvents
        // call.
        path = context.getDatabasePath(databaseName).getPath();
    }

    public JSONArray getAllEvents() throws JSONException {
        JSONArray events = new JSONArray();
        // try-with-resources closes the cursor and then the database, even if a JSON put throws.
        // openDatabase throws if the file does not exist.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.query("events", new String[]{"data", "created_at"}, null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                JSONObject event = new JSONObject();
                event.put("data", cursor.getString(0));
                // created_at is read as a string, so an integer column value such as 42 comes out
                // as "42".
                event.put("created_at", cursor.getString(1));
                events.put(event);
            }
        }
        return events;
    }
}
