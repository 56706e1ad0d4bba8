package com.lorderen.app.donghu.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.poisearch.PoiSearch;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * The phone's own parts under the start command (the host's part, like the rest of {@link AppLauncher}): its media
 * store, holding the pictures of the folder that the setting {@code phone.gallery} names (by default
 * stubs/com/lorderen/backend/gallery) and the camera's new ones; a camera app that answers a capture request; a crop page
 * that answers {@code com.android.camera.action.CROP}; and the location service's fix ({@code amap.location}) with a
 * geocoder that names the nearest place of the AMap stand-in's places file.
 */
final class Phone {

    /**
     * The crop page's action; answer() tells a crop from a capture only by this string.
     */
    static final String CROP = "com.android.camera.action.CROP";

    private Phone() {
    }

    /** Storage mounted, the media store, the camera and crop apps installed, and the location service's fix. */
    static void setUp(Application app) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Media answers every MediaStore address under the system's authority, so the app's
        // queries and inserts reach it and not a real store.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        // The activity is registered before its filter is added.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
        ComponentName crop = new ComponentName("com.android.camera", "com.android.camera.CropActivity");
        IntentFilter pictures = new IntentFilter(CROP);
        pictures.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            // A fixed literal that never fails to parse, so the checked exception is only
            // rethrown. The data type means the crop page matches only requests that carry picture
            // data.
            pictures.addDataType("image/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(crop);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(crop, pictures);
        // the same place the AMap stand-in reports; with amap.location.enabled=false the phone has no fix either
        AMapLocation place = AMapLocationClient.current();
        if (place.getErrorCode() != 0) return;
        ShadowLocationManager locations = shadowOf(app.getSystemService(LocationManager.class));
        // Both providers get the same fix, so the app finds it whichever provider it asks.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location fix = new Location(provider);
            fix.setLatitude(place.getLatitude());
            fix.setLongitude(place.getLongitude());
            fix.setTime(place.getTime());
            locations.setLastKnownLocation(provider, fix);
        }
    }

    /** Whether the request is one the phone's camera or crop page takes. */
    static boolean takes(Intent request) {
        return MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction()) || CROP.equals(request.getAction());
    }

    /**
     * The camera writes what it sees (the picture {@code scan.image} names, else a plain photo) to the address the app
     * gave; the crop page cuts the middle of the given picture to the asked aspect and size and writes it to its output.
     * Answers the result intent handed back with RESULT_OK.
     */
    static Intent answer(ContentResolver resolver, Intent request) throws IOException {
        Uri out = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture;
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())) {
            String seen = System.getProperty("scan.image");
            if (seen != null) {
                // The file must be one BitmapFactory can decode, or there is no picture to write.
                picture = BitmapFactory.decodeFile(seen);
            } else {
                // a plain scene, sky to ground, at a phone camera's 8 megapixels
                picture = Bitmap.createBitmap(3264, 2448, Bitmap.Config.ARGB_8888);
                android.graphics.Paint scene = new android.graphics.Paint();
                scene.setShader(new android.graphics.LinearGradient(0, 0, 0, 2448, 0xFF8FA8C0, 0xFF5F7F4F, android.graphics.Shader.TileMode.CLAMP));
                new android.graphics.Canvas(picture).drawPaint(scene);
            }
        } else {
            // The request's data is the picture to crop; its output is EXTRA_OUTPUT, read above.
            try (InputStream in = resolver.openInputStream(request.getData())) {
                picture = BitmapFactory.decodeStream(in);
            }
            int ax = request.getIntExtra("aspectX", 0), ay = request.getIntExtra("aspectY", 0);
            int w = picture.getWidth(), h = picture.getHeight();
            // Keep the full height and narrow the width, or keep the width and shorten the height.
            // For example, 3264x2448 at 1:1 gives w = 2448. With no aspect asked, the picture
            // stays whole.
            if (ax > 0 && ay > 0 && w * ay > h * ax) w = h * ax / ay;
            else if (ax > 0 && ay > 0) h = w * ay / ax;
            // The cut is centred. In that example the left edge is (3264 - 2448) / 2 = 408.
            picture = Bitmap.createBitmap(picture, (picture.getWidth() - w) / 2, (picture.getHeight() - h) / 2, w, h);
            int ox = request.getIntExtra("outputX", 0), oy = request.getIntExtra("outputY", 0);
            // Scaled only when both outputX and outputY are given; otherwise the cut keeps its own
            // size.
            if (ox > 0 && oy > 0) picture = Bitmap.createScaledBitmap(picture, ox, oy, true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG only when the address ends in ".png". A content address ends in its ID, so it always
        // gets JPEG. The picture is compressed into memory first so its byte count is known for
        // the row update below.
        picture.compress(String.valueOf(out).endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, bytes);
        try (OutputStream stream = resolver.openOutputStream(out)) {
            stream.write(bytes.toByteArray());
        }
        System.out.println("  " + (CROP.equals(request.getAction()) ? "crop page" : "camera") + " wrote a " + picture.getWidth()
                + "x" + picture.getHeight() + " picture (" + bytes.size() / 1024 + " KB) to " + out);
        // Only media store addresses have a row to update; file addresses are written and nothing
        // more.
        if (ContentResolver.SCHEME_CONTENT.equals(out.getScheme())) {
            // the media scanner notes the new picture's size
            ContentValues seen = new ContentValues();
            seen.put(MediaStore.MediaColumns.SIZE, bytes.size());
            seen.put(MediaStore.MediaColumns.WIDTH, picture.getWidth());
            seen.put(MediaStore.MediaColumns.HEIGHT, picture.getHeight());
            resolver.update(out, seen, null, null);
        }
        // The camera answers with no intent. The crop page hands its output back both as data and
        // as EXTRA_OUTPUT.
        return CROP.equals(request.getAction()) ? new Intent().setData(out).putExtra(MediaStore.EXTRA_OUTPUT, out) : null;
    }

    /**
     * The phone's media store (authority "media"): one table of files, as the system's, answering its content
     * addresses ({@code external/file[/ID]}, {@code external/images/media[/ID]}) with the selection, order, limit and
     * offset asked, a picture's bytes by its address, and new camera pictures in DCIM/Camera.
     */
    public static class Media extends ContentProvider {
        private static final String[] COLUMNS = {"_id", "_data", "mime_type", "media_type", "width", "height", "duration",
                "_size", "bucket_id", "bucket_display_name", "_display_name", "title", "relative_path", "date_added",
                "date_modified", "datetaken", "orientation"};
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // An in-memory database: each provider instance starts with only the gallery folder's
            // pictures, and camera rows last as long as it does.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, media_type INTEGER,"
                    + " width INTEGER, height INTEGER, duration INTEGER DEFAULT 0, _size INTEGER, bucket_id INTEGER,"
                    + " bucket_display_name TEXT, _display_name TEXT, title TEXT, relative_path TEXT, date_added INTEGER,"
                    + " date_modified INTEGER, datetaken INTEGER, orientation INTEGER DEFAULT 0)");
            // A relative setting is resolved against the working directory. If the folder is
            // missing, listFiles gives null and the table starts empty.
            File[] pictures = new File(System.getProperty("phone.gallery", "stubs/com/lorderen/backend/gallery")).getAbsoluteFile().listFiles();
            if (pictures != null) {
                // Sorted so the IDs follow file-name order on every run.
                Arrays.sort(pictures);
                for (File picture : pictures) {
                    String type = URLConnection.guessContentTypeFromName(picture.getName());
                    // Only names that guess to an image type get a row.
                    if (type != null && type.startsWith("image/")) db.insert("files", null, describe(picture, type));
                }
            }
            return true;
        }

        /** A file's row: its path, type, size and folder, as the media scanner notes them. */
        private static ContentValues describe(File file, String type) {
            ContentValues row = new ContentValues();
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // Reads only the size, not the pixels. For a file that is missing or unreadable the
            // bounds come back negative, hence the clamps to 0 below.
            BitmapFactory.decodeFile(file.getPath(), bounds);
            row.put("_data", file.getPath());
            row.put("mime_type", type);
            row.put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
            row.put("width", Math.max(bounds.outWidth, 0));
            row.put("height", Math.max(bounds.outHeight, 0));
            // This is 0 for a camera file not yet written; answer() sets the real size later.
            row.put("_size", file.length());
            // Pictures of one folder share a bucket even if the path's case differs.
            row.put("bucket_id", file.getParentFile().getPath().toLowerCase(Locale.ROOT).hashCode());
            row.put("bucket_display_name", file.getParentFile().getName());
            row.put("_display_name", file.getName());
            // Drops only the last extension: "a.b.jpg" gives the title "a.b".
            row.put("title", file.getName().replaceFirst("\\.[^.]*$", ""));
            // date_added and date_modified are in seconds, while datetaken is in milliseconds.
            row.put("date_added", System.currentTimeMillis() / 1000);
            row.put("date_modified", file.lastModified() / 1000);
            row.put("datetaken", file.lastModified());
            return row;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
            // Null args are read as no selection, order or limit.
            Bundle asked = args != null ? args : Bundle.EMPTY;
            return select(uri, projection, asked.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                    asked.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS),
                    asked.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), asked.getString(ContentResolver.QUERY_ARG_SQL_LIMIT));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return select(uri, projection, selection, selectionArgs, sortOrder, null);
        }

        private Cursor select(Uri uri, String[] projection, String selection, String[] selectionArgs, String order, String limit) {
            List<String> args = new ArrayList<>();
            String where = where(uri, selection, selectionArgs, args);
            // An address outside this table answers an empty cursor with the asked columns, never
            // null.
            if (where == null) return new MatrixCursor(projection != null ? projection : COLUMNS);
            return db.query("files", projection, where, args.toArray(new String[0]), null, null, order, limit);
        }

        /** The address's rows narrowed by the caller's selection, its values put in {@code args}; null as for {@link #scope}. */
        private static String where(Uri uri, String selection, String[] selectionArgs, List<String> args) {
            String where = scope(uri, args);
            if (where == null) return null;
            // The caller's selection is wrapped in brackets so an OR inside it can't widen the
            // address's scope.
            if (selection != null && !selection.isEmpty()) where += " AND (" + selection + ")";
            // The scope's values come first, matching the order of the ? marks in the clause.
            if (selectionArgs != null) args.addAll(Arrays.asList(selectionArgs));
            return where;
        }

        /** The rows an address names ({@code null}: none of this table, as thumbnails, video or audio), with its values. */
        private static String scope(Uri uri, List<String> args) {
            List<String> path = uri.getPathSegments();
            String where;
            // The segments are volume, kind, then an optional ID, e.g. "external/file/5" gives
            // [external, file, 5].
            if (path.size() > 1 && path.get(1).equals("file")) {
                where = "1";
            } else if (path.size() > 2 && path.get(1).equals("images") && path.get(2).equals("media")) {
                where = "media_type = ?";
                args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
            } else {
                return null;
            }
            // A segment past the base path ("file" takes 2, "images/media" takes 3) is the row's
            // ID.
            if (path.size() > (path.get(1).equals("file") ? 2 : 3)) {
                where += " AND _id = ?";
                args.add(String.valueOf(ContentUris.parseId(uri)));
            }
            return where;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // a new picture (the camera's): its file in DCIM/Camera, named as asked
            String type = values.getAsString("mime_type") != null ? values.getAsString("mime_type") : "image/jpeg";
            File dir = new File("target/phone/DCIM/Camera").getAbsoluteFile();
            dir.mkdirs();
            File file = new File(dir, values.getAsString("_display_name") + (type.endsWith("png") ? ".png" : ".jpg"));
            // The file may not exist yet, so its width, height and size start at 0 until answer()
            // updates them.
            ContentValues row = describe(file, type);
            // The caller's values override the described ones, then the display name is reset to
            // the name with its extension.
            row.putAll(values);
            row.put("_display_name", file.getName());
            long id = db.insert("files", null, row);
            // The new picture is addressed as images/media/ID on the same volume, an address that
            // scope() resolves back to this row.
            return ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri(uri.getPathSegments().get(0)), id);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            List<String> args = new ArrayList<>();
            String where = where(uri, selection, selectionArgs, args);
            return where == null ? 0 : db.update("files", values, where, args.toArray(new String[0]));
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Deletes nothing and reports no rows.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            try (Cursor row = select(uri, new String[]{"mime_type"}, null, null, null, null)) {
                // An address with no row has no type.
                return row.moveToFirst() ? row.getString(0) : null;
            }
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try (Cursor row = select(uri, new String[]{"_data"}, null, null, null, null)) {
                // An address with no row has no file to open.
                if (!row.moveToFirst()) throw new FileNotFoundException(uri.toString());
                return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.parseMode(mode));
            }
        }
    }

    /** The phone's storage for the app: its external cache lies beside its external files, in Android/data/PACKAGE/cache. */
    @Implements(className = "android.app.ContextImpl")
    public static class Storage extends ShadowContextImpl {
        @Implementation
        protected File getExternalCacheDir() {
            // The cache lies inside the external files folder and is created on every call, so
            // callers can write to it at once.
            File cache = new File(getExternalFilesDir(null), "cache");
            cache.mkdirs();
            return cache;
        }
    }

    /** The phone's geocoder: the place of the AMap stand-in's places file nearest the point. */
    @Implements(Geocoder.class)
    public static class PlaceNames {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) throws IOException {
            try {
                // An unlimited radius, so any listed place counts as the nearest.
                JSONObject nearest = PoiSearch.nearest(lat, lng, Float.MAX_VALUE);
                // Answers no address when there is no place or the caller asks for none.
                if (nearest == null || max < 1) return Collections.emptyList();
                Address address = new Address(Locale.CHINA);
                address.setCountryName("中国");
                address.setAdminArea(nearest.getString("province"));
                address.setLocality(nearest.getString("city"));
                address.setSubLocality(nearest.getString("district"));
                address.setFeatureName(nearest.getString("name"));
                address.setAddressLine(0, nearest.getString("address"));
                address.setLatitude(nearest.getDouble("lat"));
                address.setLongitude(nearest.getDouble("lng"));
                return Collections.singletonList(address);
            } catch (JSONException e) {
                // A place missing a field surfaces as the IOException that Geocoder declares.
                throw new IOException(e);
            }
        }
    }
}
