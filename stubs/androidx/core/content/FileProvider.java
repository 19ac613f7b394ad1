// Stand-in for the support library's file provider: getPathStrategy builds the path strategy
// (SimplePathStrategy) from the provider's paths xml.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;

public class FileProvider extends ContentProvider {

    public static SimplePathStrategy getPathStrategy(Context context, String authority, int resourceId) {
        SimplePathStrategy strategy = new SimplePathStrategy(authority);
        try {
            PackageManager packageManager = context.getPackageManager();
            XmlResourceParser parser = packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA)
                    .loadXmlMetaData(packageManager, "android.support.FILE_PROVIDER_PATHS");
            int type;
            while ((type = parser.next()) != XmlResourceParser.END_DOCUMENT) {
                // Only external-path entries are read; the library also maps root-path,
                // files-path, cache-path and the external files, cache and media paths.
                if (type == XmlResourceParser.START_TAG && "external-path".equals(parser.getName())) {
                    File root = new File(Environment.getExternalStorageDirectory(), parser.getAttributeValue(null, "path"));
                    strategy.mRoots.put(parser.getAttributeValue(null, "name"), root.getCanonicalFile());
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
        }
        return strategy;
    }

    // The path strategy: the authority and the named roots.
    public static final class SimplePathStrategy {

        public final String mAuthority;
        public final HashMap<String, File> mRoots = new HashMap<>();

        SimplePathStrategy(String authority) {
            this.mAuthority = authority;
        }

        // Whether the path lies in the root folder.
        public static boolean belongsToRoot(String filePath, String rootPath) {
            return filePath.equals(rootPath) || filePath.startsWith(rootPath.endsWith("/") ? rootPath : rootPath + "/");
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Returns null; the library throws UnsupportedOperationException here and in update.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletes nothing; the library deletes the file behind the uri and returns 1 or 0.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
