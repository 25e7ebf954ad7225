/*
 * Builds one Room database named "app.db" on the application context and shares it through a
 * static holder, created lazily by the first getInstance call.
 */
package app.db;

import androidx.room.Room;

import com.blankj.utilcode.util.Utils;

public final class AppDatabaseHolder {
    public final AppDatabase database;
    public static volatile AppDatabaseHolder instance;

    public static synchronized AppDatabaseHolder getInstance() {
        if (instance == null) {
            synchronized (AppDatabaseHolder.class) {
                if (instance == null) {
                    instance = new AppDatabaseHolder();
                }
            }
        }
        return instance;
    }

    public AppDatabaseHolder() {
        // Main-thread queries are allowed, and a schema version change without a migration drops
        // and rebuilds the tables, losing the stored rows.
        database = Room.databaseBuilder(Utils.getApp(), AppDatabase.class, "app.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }
}
