// Stand-in for the SQLite support library's open helper: its factory and configuration (compile-only).
package androidx.sqlite.db;

import android.content.Context;

public interface SupportSQLiteOpenHelper {

    interface Factory {
        SupportSQLiteOpenHelper create(Configuration configuration);
    }

    class Configuration {
        public Context context;
        public String name;
        public Object callback;
        public boolean useNoBackupDirectory;
    }
}
