/*
 * Declares one contract: run a query for a content Uri and return a Cursor.
 */
package com.lorderen.trackbase.storage;

import android.database.Cursor;
import android.net.Uri;

public interface UriQuery {
    Cursor query(Uri uri);
}
