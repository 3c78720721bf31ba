// Stand-in for Android's media store provider (authority "media"), which Robolectric lacks: rows for the
// images and video collections in a small SQLite table, their files in a folder under the app's files dir.
package stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * Handles content://media/&lt;volume&gt;/&lt;images|video|...&gt;/media[/&lt;id&gt;]: insert (DISPLAY_NAME, MIME_TYPE,
 * RELATIVE_PATH, IS_PENDING, ...) returns the row's uri, whose file is opened with openFile (so
 * openFileDescriptor, openInputStream and openOutputStream work); query, update and delete take the
 * caller's selection, and a query leaves out pending rows. Other uris (thumbnails, ...) have no rows. Register it with
 * {@code Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY)}.
 */
public final class MediaStoreProvider extends ContentProvider {
    private SQLiteDatabase db;
    private File root;

    @Override
    public boolean onCreate() {
        root = new File(getContext().getFilesDir(), "media-store");
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, collection TEXT NOT NULL,"
                + " _display_name TEXT, mime_type TEXT, relative_path TEXT, is_pending INTEGER DEFAULT 0,"
                + " title TEXT, date_added INTEGER, date_modified INTEGER, datetaken INTEGER, _size INTEGER,"
                + " width INTEGER, height INTEGER, duration INTEGER, _data TEXT)");
        return true;
    }

    /** "images" or "video" for a collection or row uri, null for any other uri. */
    private static String collection(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return segments.size() >= 3 && segments.get(2).equals("media") ? segments.get(1) : null;
    }

    /** The caller's selection limited to the uri's collection, and to its row when it names one. */
    private static String where(Uri uri, String selection) {
        String where = "collection = ?" + (uri.getPathSegments().size() > 3 ? " AND _id = ?" : "");
        return selection == null ? where : where + " AND (" + selection + ")";
    }

    private static String[] whereArgs(Uri uri, String[] selectionArgs) {
        List<String> segments = uri.getPathSegments();
        String[] own = segments.size() > 3 ? new String[]{segments.get(1), segments.get(3)} : new String[]{segments.get(1)};
        if (selectionArgs == null) return own;
        String[] args = new String[own.length + selectionArgs.length];
        System.arraycopy(own, 0, args, 0, own.length);
        System.arraycopy(selectionArgs, 0, args, own.length, selectionArgs.length);
        return args;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (collection(uri) == null) return null;
        ContentValues row = new ContentValues(values);
        row.put("collection", collection(uri));
        String relativePath = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        // With no RELATIVE_PATH the file goes in a folder named after the collection, where the
        // media store picks a standard directory for the type; a name already taken is reused, not
        // given a numbered suffix as the media store does.
        File file = new File(new File(root, relativePath != null ? relativePath : collection(uri)),
                values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        row.put("_data", file.getAbsolutePath());
        row.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        long id = db.insertOrThrow("files", null, row);
        return ContentUris.withAppendedId(uri, id);
    }

    /** As the media store does, a query leaves out rows still pending. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (collection(uri) == null) return null;
        return rows(uri, projection, "is_pending = 0" + (selection == null ? "" : " AND (" + selection + ")"),
                selectionArgs, sortOrder);
    }

    private Cursor rows(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("files", projection, where(uri, selection), whereArgs(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (collection(uri) == null) return 0;
        // Clearing IS_PENDING only changes the row; the media store would also scan the file to
        // fill size, width, height and duration.
        return db.update("files", values, where(uri, selection), whereArgs(uri, selectionArgs));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (collection(uri) == null) return 0;
        try (Cursor rows = rows(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
            while (rows.moveToNext()) new File(rows.getString(0)).delete();
        }
        return db.delete("files", where(uri, selection), whereArgs(uri, selectionArgs));
    }

    @Override
    public String getType(Uri uri) {
        if (collection(uri) == null || uri.getPathSegments().size() < 4) return null;
        try (Cursor row = rows(uri, new String[]{"mime_type"}, null, null, null)) {
            return row.moveToFirst() ? row.getString(0) : null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = null;
        if (collection(uri) != null && uri.getPathSegments().size() > 3) {
            try (Cursor row = rows(uri, new String[]{"_data"}, null, null, null)) {
                if (row.moveToFirst()) path = row.getString(0);
            }
        }
        if (path == null) throw new FileNotFoundException("No media store row for " + uri);
        File file = new File(path);
        file.getParentFile().mkdirs();
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }
}
