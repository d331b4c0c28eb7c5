// Stand-in for the device's media store provider (authority "media"), which Robolectric lacks: an SQLite table of scanned real files.
package com.syrolor.goodzip.standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Register with {@code Robolectric.setupContentProvider(MediaStoreStandIn.class, "media")}, then
 * fill it with {@link #scan(File)} on that instance.
 *
 * URIs: content://media/&lt;volume&gt;/file (all rows), .../downloads (files under a folder named
 * Download), .../images/media, .../video/media, .../audio/media (by mime type), each optionally
 * followed by /&lt;_id&gt;. A query runs as {@code <uri restriction> AND (<selection>)} with the
 * selection arguments bound by SQLite. Columns: _id, _data, _display_name, _size (MediaColumns.SIZE),
 * date_modified, date_added (seconds), mime_type, duration, media_type.
 */
public class MediaStoreStandIn extends ContentProvider {

    public static final String AUTHORITY = "media";
    private static final String TABLE = "files";

    private static final Map<String, String> MIME = new HashMap<>();
    static {
        String[][] m = {
                {"zip", "application/zip"}, {"rar", "application/x-rar-compressed"},
                {"jpg", "image/jpeg"}, {"jpeg", "image/jpeg"}, {"png", "image/png"}, {"gif", "image/gif"},
                {"mp4", "video/mp4"}, {"avi", "video/avi"},
                {"mp3", "audio/mpeg"}, {"wav", "audio/x-wav"}, {"amr", "audio/amr"},
                {"doc", "application/msword"},
                {"docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
                {"xls", "application/vnd.ms-excel"},
                {"xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
                {"ppt", "application/vnd.ms-powerpoint"},
                {"pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
                {"pdf", "application/pdf"}, {"txt", "text/plain"},
                {"html", "text/html"}, {"htm", "text/html"},
                {"apk", "application/vnd.android.package-archive"},
        };
        for (String[] e : m) MIME.put(e[0], e[1]);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Closes the in-memory table (its rows are gone); the next use starts an empty one. */
    @Override
    public synchronized void shutdown() {
        // Rows here live only in memory and vanish on shutdown, unlike the device's media store,
        // which keeps its database across restarts.
        if (db != null) db.close();
        db = null;
    }

    /** The in-memory table, created on first use. */
    private synchronized SQLiteDatabase db() {
        if (db == null) {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE " + TABLE + " ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT NOT NULL UNIQUE, _display_name TEXT, "
                    + "_size INTEGER DEFAULT 0, date_modified INTEGER DEFAULT 0, date_added INTEGER DEFAULT 0, "
                    + "mime_type TEXT, duration INTEGER DEFAULT 0, media_type INTEGER DEFAULT 0)");
        }
        return db;
    }

    // ---- scanning ----

    /** Inserts (or replaces, keyed by path) one row per file under root; returns the number of files. */
    public int scan(File root) {
        int n = 0;
        // Rows exist only after scan or insert, whereas on a device the media scanner adds files
        // on its own, so a file written later is absent here until it is scanned again.
        for (File f : files(root)) {
            insert(MediaStore.Files.getContentUri("external"), rowFor(f));
            n++;
        }
        return n;
    }

    /** Regular files under root (or root itself if it is a file), depth first, by name. */
    private static List<File> files(File root) {
        List<File> out = new java.util.ArrayList<>();
        if (root.isFile()) {
            out.add(root);
            return out;
        }
        File[] kids = root.listFiles();
        if (kids == null) return out;
        Arrays.sort(kids);
        for (File k : kids) out.addAll(files(k));
        return out;
    }

    /** A row for a real file: size and dates (seconds) from the file, mime type from the extension. */
    private static ContentValues rowFor(File f) {
        long seconds = f.lastModified() / 1000;
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DATA, f.getAbsolutePath());
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, f.getName());
        v.put(MediaStore.MediaColumns.SIZE, f.length());
        v.put(MediaStore.MediaColumns.DATE_MODIFIED, seconds);
        // date_added is the file's modification time in this stub, while the device's media store
        // records the time the row was first added.
        v.put(MediaStore.MediaColumns.DATE_ADDED, seconds);
        v.put(MediaStore.MediaColumns.MIME_TYPE, mimeFor(f.getName()));
        // Duration is always 0 in this stub, while the device's scanner reads it from the metadata
        // of audio and video files.
        v.put(MediaStore.MediaColumns.DURATION, 0L);
        return v;
    }

    private static String mimeFor(String name) {
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        String m = MIME.get(ext);
        // Only the extensions in MIME get a type here, while the platform's own mapping knows many
        // more, so other files come out as application/octet-stream in this stub.
        return m != null ? m : "application/octet-stream";
    }

    private static int mediaTypeFor(String mime) {
        if (mime == null) return MediaStore.Files.FileColumns.MEDIA_TYPE_NONE;
        if (mime.startsWith("image/")) return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        if (mime.startsWith("audio/")) return MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
        if (mime.startsWith("video/")) return MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        if (mime.startsWith("text/") || mime.equals("application/pdf") || mime.contains("ms-") || mime.contains("officedocument")
                || mime.equals("application/msword")) {
            return MediaStore.Files.FileColumns.MEDIA_TYPE_DOCUMENT;
        }
        return MediaStore.Files.FileColumns.MEDIA_TYPE_NONE;
    }

    // ---- URI restriction ----

    /** The SQL condition a URI stands for; throws for URIs this stand-in does not know. */
    private static String restriction(Uri uri) {
        List<String> seg = uri.getPathSegments();
        if (!AUTHORITY.equals(uri.getAuthority()) || seg.size() < 2) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        String where;
        int idAt;
        switch (seg.get(1)) {
            case "file":
                where = "1";
                idAt = 2;
                break;
            case "downloads":
                where = "_data GLOB '*/Download/*'";
                idAt = 2;
                break;
            case "images":
            case "video":
            case "audio":
                if (seg.size() < 3 || !"media".equals(seg.get(2))) throw new IllegalArgumentException("Unknown URI " + uri);
                String top = seg.get(1).equals("images") ? "image" : seg.get(1);
                where = "mime_type GLOB '" + top + "/*'";
                idAt = 3;
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        if (seg.size() == idAt + 1) {
            where += " AND _id = " + Long.parseLong(seg.get(idAt));
        } else if (seg.size() > idAt + 1) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return where;
    }

    private static String where(Uri uri, String selection) {
        String w = restriction(uri);
        return TextUtils.isEmpty(selection) ? w : w + " AND (" + selection + ")";
    }

    // ---- ContentProvider ----

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Every row goes to every caller in this stub, while the device's media store limits what
        // an app sees by its permissions and, from Android 10 on, by which app owns each file.
        Cursor c = db().query(TABLE, projection, where(uri, selection), selectionArgs, null, null, sortOrder);
        if (getContext() != null) c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        restriction(uri);
        ContentValues v = new ContentValues(values);
        String path = v.getAsString(MediaStore.MediaColumns.DATA);
        if (path == null) throw new IllegalArgumentException("_data is required");
        if (!v.containsKey(MediaStore.MediaColumns.DISPLAY_NAME)) v.put(MediaStore.MediaColumns.DISPLAY_NAME, new File(path).getName());
        if (!v.containsKey(MediaStore.MediaColumns.MIME_TYPE)) v.put(MediaStore.MediaColumns.MIME_TYPE, mimeFor(path));
        if (!v.containsKey(MediaStore.Files.FileColumns.MEDIA_TYPE)) {
            v.put(MediaStore.Files.FileColumns.MEDIA_TYPE, mediaTypeFor(v.getAsString(MediaStore.MediaColumns.MIME_TYPE)));
        }
        long id = db().insertWithOnConflict(TABLE, null, v, SQLiteDatabase.CONFLICT_REPLACE);
        if (id < 0) return null;
        notifyChange(uri);
        return ContentUris.withAppendedId(MediaStore.Files.getContentUri(uri.getPathSegments().get(0)), id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int n = db().update(TABLE, values, where(uri, selection), selectionArgs);
        if (n > 0) notifyChange(uri);
        return n;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int n = db().delete(TABLE, where(uri, selection), selectionArgs);
        if (n > 0) notifyChange(uri);
        return n;
    }

    @Override
    public String getType(Uri uri) {
        String where = restriction(uri);
        String last = uri.getLastPathSegment();
        if (last == null || !TextUtils.isDigitsOnly(last)) return "vnd.android.cursor.dir/" + uri.getPathSegments().get(1);
        try (Cursor c = db().query(TABLE, new String[]{"mime_type"}, where, null, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private void notifyChange(Uri uri) {
        if (getContext() != null) getContext().getContentResolver().notifyChange(uri, null);
    }
}
