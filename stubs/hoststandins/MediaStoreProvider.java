// Host stand-in for the MediaStore images provider, which Robolectric lacks; the host set-up
// registers it under "media" for every run. An insert into MediaStore.Images.Media.EXTERNAL_CONTENT_URI
// makes a row whose _data is the file <relative_path>/<_display_name> in the folder the host gives
// Environment.getExternalStoragePublicDirectory(relative_path); openFile opens that file for
// writing and query answers its _data.
package hoststandins;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class MediaStoreProvider extends ContentProvider {
    private final List<File> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File file = new File(Environment.getExternalStoragePublicDirectory(values.getAsString("relative_path")), values.getAsString("_display_name"));
        file.getParentFile().mkdirs();
        rows.add(file);
        return ContentUris.withAppendedId(uri, rows.size());
    }

    private File row(Uri uri) {
        return rows.get((int) ContentUris.parseId(uri) - 1);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(row(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Ignores projection and selection and always answers one _data row, unlike MediaStore,
        // which returns the columns asked for.
        MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
        cursor.addRow(new Object[] {row(uri).getAbsolutePath()});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Removes nothing and reports zero rows, unlike MediaStore, which deletes the matching
        // rows.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
