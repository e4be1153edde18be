/*
 * Serves reads only: insert, update and delete change nothing and getType gives null, while the
 * device's media store supports all four.
 */
package stubs.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * Stand-in for the device's media store (authority "media"), which Robolectric does not have.
 * Runs and tests register it (Robolectric.setupContentProvider); the app never does. Each query
 * indexes the files really present under external storage into an in-memory SQLite table with the
 * media store's columns, then answers with the caller's projection, selection and sort order.
 * Collection URIs under /images/, /video/ and /audio/ see only files of that media type.
 */
public class MediaStoreStandIn extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT, _size INTEGER,"
                + " date_added INTEGER, date_modified INTEGER, datetaken INTEGER, media_type INTEGER, mime_type TEXT)");
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Rebuilding empties the table, so _id restarts at 1 and follows listing order; ids can
        // change between queries, unlike the device's.
        db.delete("files", null, null);
        index(db, Environment.getExternalStorageDirectory());
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("files");
        // Only the media type in the path counts: an item URI such as .../images/media/5 returns
        // every image, not row 5.
        String path = uri.getPath() == null ? "" : uri.getPath();
        if (path.contains("/images/")) builder.appendWhere("media_type=1");
        else if (path.contains("/audio/")) builder.appendWhere("media_type=2");
        else if (path.contains("/video/")) builder.appendWhere("media_type=3");
        // Copied out, so the next query's re-indexing cannot change rows a caller is still reading.
        try (Cursor rows = builder.query(db, projection, selection, selectionArgs, null, null, sortOrder)) {
            MatrixCursor copy = new MatrixCursor(rows.getColumnNames());
            while (rows.moveToNext()) {
                Object[] row = new Object[rows.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = rows.getType(i) == Cursor.FIELD_TYPE_INTEGER ? (Object) rows.getLong(i) : rows.getString(i);
                }
                copy.addRow(row);
            }
            return copy;
        }
    }

    private static void index(SQLiteDatabase db, File dir) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File file : children) {
            if (file.isDirectory()) {
                index(db, file);
                continue;
            }
            String name = file.getName();
            String mime = mimeType(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
            ContentValues row = new ContentValues();
            row.put("_data", file.getAbsolutePath());
            row.put("_display_name", name);
            row.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
            row.put("_size", file.length());
            row.put("date_added", file.lastModified() / 1000);
            row.put("date_modified", file.lastModified() / 1000);
            // Taken time is the file's modification time in milliseconds, not read from the file's
            // metadata.
            row.put("datetaken", file.lastModified());
            row.put("mime_type", mime);
            row.put("media_type", mime == null ? 0 : mime.startsWith("image/") ? 1 : mime.startsWith("audio/") ? 2 : mime.startsWith("video/") ? 3 : 0);
            db.insert("files", null, row);
        }
    }

    private static String mimeType(String extension) {
        switch (extension) {
            case "jpg": case "jpeg": return "image/jpeg";
            case "png": return "image/png";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "mp4": return "video/mp4";
            case "3gp": return "video/3gpp";
            case "mkv": return "video/x-matroska";
            case "mp3": return "audio/mpeg";
            case "m4a": return "audio/mp4";
            case "ogg": return "audio/ogg";
            case "apk": return "application/vnd.android.package-archive";
            case "zip": return "application/zip";
            case "pdf": return "application/pdf";
            case "txt": case "log": return "text/plain";
            default: return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
