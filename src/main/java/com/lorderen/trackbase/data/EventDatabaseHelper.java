/*
 * SQLite helper that creates version 1 of the sensorsdata database with two tables.
 */
package com.lorderen.trackbase.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 埋点事件库：events 为待上报的事件，t_channel 按事件名去重（同名再写即替换）
 */
public class EventDatabaseHelper extends SQLiteOpenHelper {

    public EventDatabaseHelper(Context context) {
        super(context, "sensorsdata", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The AUTOINCREMENT _id keeps insertion order, and the created_at index supports reads
        // ordered by time.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT NOT NULL, created_at INTEGER NOT NULL)");
        db.execSQL("CREATE INDEX time_idx ON events (created_at)");
        // UNIQUE on event_name makes a plain insert of an existing name fail. Replacing the row
        // needs an insert-or-replace conflict mode.
        db.execSQL("CREATE TABLE t_channel (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_name TEXT NOT NULL UNIQUE, result TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
