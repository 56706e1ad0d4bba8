/*
 * Serves tracking data across processes as a content provider: SQLite-backed event and channel
 * tables plus a set of single-value settings. onCreate registers ten paths under the authority
 * "<package>.SAContentProvider", opens the database helper, copies events out of an older database
 * named after the package, and loads persisted values from ServiceRegistry. query, insert and
 * delete dispatch on the matched path code: codes 1 and 8 go to tables, and the other codes read
 * or write one value, which is returned as a one-cell MatrixCursor. Once any SQLiteException sets
 * enabled to false, query, insert, bulkInsert and delete return early for the rest of the
 * provider's life.
 */
package com.lorderen.app.tracking.sdk.data;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import com.lorderen.trackbase.data.EventDatabaseHelper;
import com.lorderen.trackbase.data.LegacyEventReader;
import com.lorderen.trackbase.data.ServiceRegistry;
import com.lorderen.trackbase.util.TrackLogger;
import com.lorderen.trackbase.persistent.AppEndDataValue;
import com.lorderen.trackbase.persistent.AppEndTimeValue;
import com.lorderen.trackbase.persistent.AppStartTimeValue;
import com.lorderen.trackbase.persistent.LoginIdValue;
import com.lorderen.trackbase.persistent.SubProcessFlushValue;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;

public class SAContentProvider extends ContentProvider {
    /**
     * Static, so the paths added in onCreate are shared by every instance in the process.
     */
    public static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    public EventDatabaseHelper databaseHelper;
    public ContentResolver contentResolver;
    /**
     * Cleared by any SQLiteException and never set back to true in this class.
     */
    public boolean enabled = true;
    public AppStartTimeValue appStartTime;
    public AppEndDataValue appEndData;
    public AppEndTimeValue appEndTime;
    public LoginIdValue loginId;
    public SubProcessFlushValue subProcessFlush;
    /**
     * activityStartedCount, firstProcessStart and sessionIntervalTime live only in this object's
     * memory, unlike the values below them, which are committed through their persistent holders.
     */
    public boolean firstProcessStart = true;
    public int activityStartedCount = 0;
    /**
     * Default of 30000 (30 * 1000) until a write to path code 6 replaces it.
     */
    public int sessionIntervalTime = 30 * 1000;

    @Override
    public boolean onCreate() {
        final Context context = getContext();
        // With no context nothing is registered or opened, yet the provider still reports a
        // successful start.
        if (context == null) {
            return true;
        }

        // This fallback name is used only if getPackageName throws UnsupportedOperationException.
        String packageName = "com.lorderen.app.tracking.sdk.test";
        try {
            packageName = context.getApplicationContext().getPackageName();
        } catch (UnsupportedOperationException e) {
            // ignore error
        }
        String authority = packageName + ".SAContentProvider";
        contentResolver = context.getContentResolver();
        // These numeric codes are the keys that query, insert, delete, buildPreferenceCursor and
        // updatePreference branch on, so a change here must be made in all of them.
        uriMatcher.addURI(authority, "events", 1);
        uriMatcher.addURI(authority, "activity_started_count", 2);
        uriMatcher.addURI(authority, "app_start_time", 3);
        uriMatcher.addURI(authority, "app_end_data", 4);
        uriMatcher.addURI(authority, "app_end_time", 5);
        uriMatcher.addURI(authority, "session_interval_time", 6);
        uriMatcher.addURI(authority, "events_login_id", 7);
        uriMatcher.addURI(authority, "t_channel", 8);
        uriMatcher.addURI(authority, "sub_process_flush_data", 9);
        uriMatcher.addURI(authority, "first_process_start", 10);

        databaseHelper = new EventDatabaseHelper(context);

        //数据迁移
        try {
            // Migration: each event from the older database is copied with its data and created_at
            // values into the new events table.
            File databaseFile = context.getDatabasePath(packageName);
            if (databaseFile.exists()) {
                LegacyEventReader reader = new LegacyEventReader(context, packageName);
                JSONArray events = reader.getAllEvents();
                for (int i = 0; i < events.length(); i++) {
                    JSONObject event = events.getJSONObject(i);
                    ContentValues values = new ContentValues();
                    values.put("data", event.getString("data"));
                    values.put("created_at", event.getString("created_at"));
                    try {
                        databaseHelper.getWritableDatabase().insert("events", "_id", values);
                    } catch (final SQLiteException e) {
                        // A failed insert disables the provider but the loop keeps going; because
                        // enabled is then false, the old database is kept rather than deleted.
                        enabled = false;
                        TrackLogger.logChunked("SAContentProvider", e.toString(), e);
                    }
                }
            }
            // Deletion is skipped if reading the old events throws, since the outer catch bypasses
            // this step.
            if (enabled) {
                context.deleteDatabase(packageName);
            }
        } catch (Exception e) {
            TrackLogger.logChunked("SAContentProvider", e.toString(), e);
        }

        // ServiceRegistry must be initialised before the loads, and each cast relies on the key
        // naming a value of that type.
        ServiceRegistry.init(context);
        appEndData = (AppEndDataValue) ServiceRegistry.load("app_end_data");
        appStartTime = (AppStartTimeValue) ServiceRegistry.load("app_start_time");
        appEndTime = (AppEndTimeValue) ServiceRegistry.load("app_end_time");
        loginId = (LoginIdValue) ServiceRegistry.load("events_login_id");
        subProcessFlush = (SubProcessFlushValue) ServiceRegistry.load("sub_process_flush_data");

        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        if (!enabled) {
            return null;
        }

        Cursor ret = null;
        try {
            // Codes 1 and 8 read tables; every other code, including UriMatcher.NO_MATCH (-1),
            // goes to buildPreferenceCursor, where an unmatched code leaves both column name and
            // value null.
            int code = uriMatcher.match(uri);
            if (code == 1) {
                ret = queryEvents("events", projection, selection, selectionArgs, sortOrder);
            } else if (code == 8) {
                ret = queryEvents("t_channel", projection, selection, selectionArgs, sortOrder);
            } else {
                ret = buildPreferenceCursor(code);
            }
        } catch (Exception e) {
            // Any exception is logged and the caller gets a null cursor.
            TrackLogger.logChunked("SAContentProvider", e.toString(), e);
        }
        return ret;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The input uri comes back unchanged on the disabled, empty-values and error paths, the
        // same as for a successful settings write.
        if (!enabled) {
            return uri;
        }

        try {
            if (null == values || values.size() == 0) {
                return uri;
            }

            int code = uriMatcher.match(uri);
            Uri insert = null;
            if (code == 1) {
                insert = insertEvent(uri, values);
            } else if (code == 8) {
                insert = insertChannel(uri, values);
            } else {
                updatePreference(code, uri, values);
                insert = uri;
            }
            return insert;
        } catch (Exception e) {
            TrackLogger.logChunked("SAContentProvider", e.toString(), e);
        }
        return uri;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        if (!enabled) {
            return 0;
        }

        SQLiteDatabase database = null;
        try {
            try {
                database = databaseHelper.getWritableDatabase();
            } catch (final SQLiteException e) {
                enabled = false;
                TrackLogger.logChunked("SAContentProvider", e.toString(), e);
                return 0;
            }

            // Each row goes through insert, so the same routing and key checks apply. The count
            // returned is values.length whatever was stored: three rows with one missing
            // created_at still return 3.
            database.beginTransaction();
            int len = values.length;
            for (int i = 0; i < len; i++) {
                insert(uri, values[i]);
            }

            database.setTransactionSuccessful();
            return len;
        } finally {
            // If an exception ends the loop, setTransactionSuccessful is never reached, so
            // endTransaction rolls back.
            if (database != null) {
                database.endTransaction();
            }
        }
    }

    @Override
    public int delete(Uri uri, String s, String[] strings) {
        if (!enabled) {
            return 0;
        }

        int ret = 0;
        try {
            int code = uriMatcher.match(uri);
            // Only the events table can be deleted from; other codes return 0.
            if (1 == code) {
                try {
                    ret = databaseHelper.getWritableDatabase().delete("events", s, strings);
                } catch (SQLiteException e) {
                    enabled = false;
                    TrackLogger.logChunked("SAContentProvider", e.toString(), e);
                }
            }
        } catch (Exception e) {
            TrackLogger.logChunked("SAContentProvider", e.toString(), e);
        }

        return ret;
    }

    @Override
    public int update(Uri uri, ContentValues values, String s, String[] strings) {
        // No update path: settings are changed through insert instead.
        return 0;
    }

    /**
     * 流程插入事件表
     */
    private Uri insertEvent(Uri uri, ContentValues values) {
        SQLiteDatabase writableDatabase = null;
        try {
            writableDatabase = databaseHelper.getWritableDatabase();
        } catch (SQLiteException e) {
            enabled = false;
            TrackLogger.logChunked("SAContentProvider", e.toString(), e);
            return uri;
        }

        // Rows missing data or created_at are dropped, and the caller gets the plain uri with no
        // id.
        if (!values.containsKey("data") ||
                !values.containsKey("created_at")) {
            return uri;
        }
        // SQLiteDatabase.insert returns -1 on failure, so a failed row yields the uri with "/-1"
        // appended.
        long id = writableDatabase.insert("events", "_id", values);

        return ContentUris.withAppendedId(uri, id);
    }

    /**
     * 插入渠道表
     */
    private Uri insertChannel(Uri uri, ContentValues values) {
        SQLiteDatabase writableDatabase = null;
        try {
            writableDatabase = databaseHelper.getWritableDatabase();
        } catch (SQLiteException e) {
            enabled = false;
            TrackLogger.logChunked("SAContentProvider", e.toString(), e);
            return uri;
        }

        if (!values.containsKey("event_name") ||
                !values.containsKey("result")) {
            return uri;
        }
        // If the table's constraints report a conflict, the existing row is replaced instead of
        // the insert failing.
        long id = writableDatabase.insertWithOnConflict("t_channel", null, values, SQLiteDatabase.CONFLICT_REPLACE);

        return ContentUris.withAppendedId(uri, id);
    }

    /**
     * 查询事件表或者渠道表的数据
     */
    private Cursor queryEvents(String table, String[] projection, String selection, String[] selectionArgs, String order) {
        Cursor cursor = null;
        try {
            // On an SQLiteException the provider is disabled and null is returned.
            cursor = databaseHelper.getWritableDatabase().query(table, projection, selection, selectionArgs, null, null, order);
        } catch (SQLiteException e) {
            enabled = false;
            TrackLogger.logChunked("SAContentProvider", e.toString(), e);
        }

        return cursor;
    }

    private Cursor buildPreferenceCursor(int code) {
        String columnName = null;
        Object columnValue = null;
        if (code == 2) {
            columnName = "activity_started_count";
            columnValue = activityStartedCount;
        } else if (code == 3) {
            columnName = "app_start_time";
            columnValue = appStartTime.get();
        } else if (code == 4) {
            columnName = "app_end_data";
            columnValue = appEndData.get();
        } else if (code == 5) {
            columnName = "app_end_time";
            columnValue = appEndTime.get();
        } else if (code == 6) {
            columnName = "session_interval_time";
            columnValue = sessionIntervalTime;
        } else if (code == 7) {
            columnName = "events_login_id";
            columnValue = loginId.get();
        } else if (code == 9) {
            // Test-and-set: the first reader gets 0 and flips the stored flag to true, so later
            // readers get 1 until an insert on path code 9 writes false; the class lock stops two
            // concurrent queries in this process from both seeing 0.
            synchronized (SAContentProvider.class) {
                if (subProcessFlush.get()) {
                    columnValue = 1;
                } else {
                    columnValue = 0;
                    subProcessFlush.commit(true);
                }
            }
            columnName = "sub_process_flush_data";
        } else if (code == 10) {
            columnName = "first_process_start";
            columnValue = firstProcessStart ? 1 : 0;
        }

        // One column and one row: with the default interval, path code 6 returns column
        // "session_interval_time" holding 30000.
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{columnName});
        matrixCursor.addRow(new Object[]{columnValue});
        return matrixCursor;
    }

    private void updatePreference(int code, Uri uri, ContentValues values) {
        if (code == 2) {
            // If the key is absent, getAsInteger returns null and unboxing throws; insert's catch
            // logs it and returns the uri.
            activityStartedCount = values.getAsInteger("activity_started_count");
        } else if (code == 3) {
            appStartTime.commit(values.getAsLong("app_start_time"));
        } else if (code == 4) {
            appEndData.commit(values.getAsString("app_end_data"));
        } else if (code == 5) {
            appEndTime.commit(values.getAsLong("app_end_time"));
        } else if (code == 6) {
            sessionIntervalTime = values.getAsInteger("session_interval_time");
            // Only a change to the session interval notifies observers of this uri.
            contentResolver.notifyChange(uri, null);
        } else if (code == 7) {
            loginId.commit(values.getAsString("events_login_id"));
        } else if (code == 9) {
            subProcessFlush.commit(values.getAsBoolean("sub_process_flush_data"));
        } else if (code == 10) {
            firstProcessStart = values.getAsBoolean("first_process_start");
        }
    }
}
