// Stand-in for the SQLite support library's framework open helper (compile-only).
package androidx.sqlite.db.framework;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class FrameworkSQLiteOpenHelper implements SupportSQLiteOpenHelper {
    public FrameworkSQLiteOpenHelper(Context context, String name, Object callback, boolean useNoBackupDirectory) {
    }
}
