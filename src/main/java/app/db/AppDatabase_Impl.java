/*
 * Concrete Room database: builds the open helper that wires AppDatabaseSchemaDelegate into
 * RoomOpenHelper, sets up change tracking for the three tables, wipes them on request, and hands
 * out one DAO of each kind. The static helpers give the delegate the callback list and let it
 * store the opened connection and start the invalidation tracker. DAO getters create their
 * implementation lazily under the instance lock and reuse it afterwards.
 */
package app.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Lazily created DAOs; volatile so that a DAO assigned inside the synchronized getter is visible
   * to threads reading the field without the lock.
   */
  public volatile MemorandumDaoImpl _memorandumDao;

  public volatile PetDao_Impl _petDao;

  public volatile AppointmentDaoImpl _appointmentDao;

  // Accessors for AppDatabaseSchemaDelegate, which cannot reach the protected RoomDatabase fields itself.
  public static List getCallbacks(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static void setDatabase(AppDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  public static void initInvalidationTracker(AppDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.internalInitInvalidationTracker(database);
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first string is the identity value that createAllTables writes into room_master_table;
    // RoomOpenHelper checks the stored value against it when the file opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new AppDatabaseSchemaDelegate(this), "c401b55113b1109540eb78a22f5fb497", "c0ac611555c58a3132ee1c0c9998ea8f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Tracks writes to the three entity tables; there are no shadow (FTS) tables or views, so both
    // maps are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MemorandumEntity","PetEntity","AppointmentEntity");
  }

  @Override
  public final void clearAllTables() {
    // Throws if called on the main thread, since the deletes, checkpoint and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MemorandumEntity`");
      _db.execSQL("DELETE FROM `PetEntity`");
      _db.execSQL("DELETE FROM `AppointmentEntity`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction has to end before VACUUM, which SQLite refuses inside a transaction; the
      // checkpoint cursor is closed at once, and VACUUM is skipped while an outer transaction is
      // still open.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    final List<Class<?>> _noConverters = Collections.emptyList();
    // No DAO needs a provided type converter, so each maps to an empty list.
    _typeConvertersMap.put(MemorandumDao.class, _noConverters);
    _typeConvertersMap.put(PetDao.class, _noConverters);
    _typeConvertersMap.put(AppointmentDao.class, _noConverters);
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Version 1 has no auto migrations.
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public final AppointmentDao getAppointmentDao() {
    // Double-checked locking: the unlocked read is the fast path, and the second check inside the
    // lock keeps two threads from each creating an AppointmentDaoImpl. The other two getters work
    // the same way.
    if (_appointmentDao != null) {
      return _appointmentDao;
    } else {
      synchronized(this) {
        if(_appointmentDao == null) {
          _appointmentDao = new AppointmentDaoImpl(this);
        }
        return _appointmentDao;
      }
    }
  }

  @Override
  public final MemorandumDao getMemorandumDao() {
    if (_memorandumDao != null) {
      return _memorandumDao;
    } else {
      synchronized(this) {
        if(_memorandumDao == null) {
          _memorandumDao = new MemorandumDaoImpl(this);
        }
        return _memorandumDao;
      }
    }
  }

  @Override
  public final PetDao getPetDao() {
    if (_petDao != null) {
      return _petDao;
    } else {
      synchronized(this) {
        if(_petDao == null) {
          _petDao = new PetDao_Impl(this);
        }
        return _petDao;
      }
    }
  }
}
