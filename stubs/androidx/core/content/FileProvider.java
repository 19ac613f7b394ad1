// Stand-in for the support library's file provider: c builds the path strategy (x.g_2) from the
// provider's paths xml.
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

import x.g_2;

public class FileProvider extends ContentProvider {

    public static g_2 c(int unused, Context context, String authority) {
        g_2 strategy = new g_2(authority);
        try {
            PackageManager packageManager = context.getPackageManager();
            XmlResourceParser parser = packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA)
                    .loadXmlMetaData(packageManager, "android.support.FILE_PROVIDER_PATHS");
            int type;
            while ((type = parser.next()) != XmlResourceParser.END_DOCUMENT) {
                if (type == XmlResourceParser.START_TAG && "external-path".equals(parser.getName())) {
                    File root = new File(Environment.getExternalStorageDirectory(), parser.getAttributeValue(null, "path"));
                    strategy.b.put(parser.getAttributeValue(null, "name"), root.getCanonicalFile());
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
        }
        return strategy;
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
