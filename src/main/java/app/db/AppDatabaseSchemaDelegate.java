/*
 * Tells Room how to create, drop, open and check the version 1 schema of the three entity tables.
 * RoomOpenHelper, built in AppDatabase_Impl.createOpenHelper, calls createAllTables and onCreate
 * for a new file, dropAllTables on a destructive migration, onPreMigrate and onPostMigrate around
 * migrations, onValidateSchema to compare the live tables with the expected ones, and onOpen once
 * the file is usable. The delegate reaches the database's state only through AppDatabase_Impl's
 * static helpers: it reads the callback list and hands over the opened connection.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabaseSchemaDelegate extends RoomOpenHelper.Delegate {
    /**
     * Database this delegate serves; its callback list is read, and on open its connection and
     * invalidation tracker are set, through static helpers on AppDatabase_Impl.
     */
    public final AppDatabase_Impl appDatabase;

    public AppDatabaseSchemaDelegate(AppDatabase_Impl appDatabase) {
        // Schema version 1, matching the version in the @Database annotation on AppDatabase.
        super(1);
        this.appDatabase = appDatabase;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // Column types and NOT NULL flags here must agree with the expected TableInfo built in
        // onValidateSchema, or validation fails; IF NOT EXISTS lets the statement run against a
        // file that already holds the table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MemorandumEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `creationTime` INTEGER NOT NULL, `type` TEXT, `eventName` TEXT, `date` INTEGER NOT NULL, `remarks` TEXT, `petAlbum` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PetEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `creationTime` INTEGER NOT NULL, `avatar` TEXT, `type` TEXT, `name` TEXT, `age` INTEGER NOT NULL, `gender` TEXT, `weight` INTEGER NOT NULL, `variety` TEXT, `hasRabiesVaccine` INTEGER NOT NULL, `introduction` TEXT, `petAlbum` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AppointmentEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `creationTime` INTEGER NOT NULL, `type` TEXT, `petIds` TEXT, `address` TEXT, `serviceTime` INTEGER NOT NULL, `specificTime` TEXT, `phoneNumber` TEXT, `remarks` TEXT)");
        // Bookkeeping table kept by Room beside the entity tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity string, the same one createOpenHelper passes to
        // RoomOpenHelper; INSERT OR REPLACE on the fixed id overwrites an earlier row instead of
        // failing on a duplicate key.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c401b55113b1109540eb78a22f5fb497')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // Only the three entity tables are dropped here; room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `MemorandumEntity`");
        db.execSQL("DROP TABLE IF EXISTS `PetEntity`");
        db.execSQL("DROP TABLE IF EXISTS `AppointmentEntity`");
        // The callback list can be null, so each hook checks before looping; callbacks hear of the
        // wipe only after all three tables are gone.
        if (AppDatabase_Impl.getCallbacks(appDatabase) != null) {
            int size = AppDatabase_Impl.getCallbacks(appDatabase).size();
            for (int i = 0; i < size; i++) {
                RoomDatabase.Callback callback = (RoomDatabase.Callback) AppDatabase_Impl.getCallbacks(appDatabase).get(i);
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        // Runs each registered callback's onCreate in list order.
        if (AppDatabase_Impl.getCallbacks(appDatabase) != null) {
            int size = AppDatabase_Impl.getCallbacks(appDatabase).size();
            for (int i = 0; i < size; i++) {
                RoomDatabase.Callback callback = (RoomDatabase.Callback) AppDatabase_Impl.getCallbacks(appDatabase).get(i);
                callback.onCreate(db);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // The connection and invalidation tracker are set on the database before any callback's
        // onOpen runs, so a callback that works through the database finds them in place.
        AppDatabase_Impl.setDatabase(appDatabase, db);
        AppDatabase_Impl.initInvalidationTracker(appDatabase, db);
        if (AppDatabase_Impl.getCallbacks(appDatabase) != null) {
            int size = AppDatabase_Impl.getCallbacks(appDatabase).size();
            for (int i = 0; i < size; i++) {
                RoomDatabase.Callback callback = (RoomDatabase.Callback) AppDatabase_Impl.getCallbacks(appDatabase).get(i);
                callback.onOpen(db);
            }
        }
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes any FTS sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each table is checked the same way: build the expected column map, sized to its column
        // count (7 here), with no foreign keys or indices, read the live table with
        // TableInfo.read, and compare with equals. Column arguments are name, SQL type, not-null
        // flag, primary key position (1 only for id) and no default value.
        HashMap<String, TableInfo.Column> columnsMemorandumEntity = new HashMap<String, TableInfo.Column>(7);
        columnsMemorandumEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columnsMemorandumEntity.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columnsMemorandumEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columnsMemorandumEntity.put("eventName", new TableInfo.Column("eventName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columnsMemorandumEntity.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columnsMemorandumEntity.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columnsMemorandumEntity.put("petAlbum", new TableInfo.Column("petAlbum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet<TableInfo.ForeignKey> foreignKeysMemorandumEntity = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> indicesMemorandumEntity = new HashSet<TableInfo.Index>(0);
        TableInfo infoMemorandumEntity = new TableInfo("MemorandumEntity", columnsMemorandumEntity, foreignKeysMemorandumEntity, indicesMemorandumEntity);
        TableInfo existingMemorandumEntity = TableInfo.read(db, "MemorandumEntity");
        // On a mismatch the result carries both table descriptions so the log shows what differs,
        // and the tables after this one are not checked.
        if (!infoMemorandumEntity.equals(existingMemorandumEntity)) {
            return new RoomOpenHelper.ValidationResult(false, "MemorandumEntity(flc.ast.bean.MemorandumEntity).\n Expected:\n" + infoMemorandumEntity + "\n Found:\n" + existingMemorandumEntity);
        }
        HashMap<String, TableInfo.Column> columnsPetEntity = new HashMap<String, TableInfo.Column>(12);
        columnsPetEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columnsPetEntity.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columnsPetEntity.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columnsPetEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columnsPetEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columnsPetEntity.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columnsPetEntity.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columnsPetEntity.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columnsPetEntity.put("variety", new TableInfo.Column("variety", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columnsPetEntity.put("hasRabiesVaccine", new TableInfo.Column("hasRabiesVaccine", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columnsPetEntity.put("introduction", new TableInfo.Column("introduction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columnsPetEntity.put("petAlbum", new TableInfo.Column("petAlbum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet<TableInfo.ForeignKey> foreignKeysPetEntity = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> indicesPetEntity = new HashSet<TableInfo.Index>(0);
        TableInfo infoPetEntity = new TableInfo("PetEntity", columnsPetEntity, foreignKeysPetEntity, indicesPetEntity);
        TableInfo existingPetEntity = TableInfo.read(db, "PetEntity");
        // Example: a PetEntity table lacking the petAlbum column reads back with 11 columns
        // instead of 12, so equals is false and validation fails here before AppointmentEntity is
        // checked.
        if (!infoPetEntity.equals(existingPetEntity)) {
            return new RoomOpenHelper.ValidationResult(false, "PetEntity(flc.ast.bean.PetEntity).\n Expected:\n" + infoPetEntity + "\n Found:\n" + existingPetEntity);
        }
        HashMap<String, TableInfo.Column> columnsAppointmentEntity = new HashMap<String, TableInfo.Column>(9);
        columnsAppointmentEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columnsAppointmentEntity.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columnsAppointmentEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columnsAppointmentEntity.put("petIds", new TableInfo.Column("petIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columnsAppointmentEntity.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columnsAppointmentEntity.put("serviceTime", new TableInfo.Column("serviceTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columnsAppointmentEntity.put("specificTime", new TableInfo.Column("specificTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columnsAppointmentEntity.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columnsAppointmentEntity.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet<TableInfo.ForeignKey> foreignKeysAppointmentEntity = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> indicesAppointmentEntity = new HashSet<TableInfo.Index>(0);
        TableInfo infoAppointmentEntity = new TableInfo("AppointmentEntity", columnsAppointmentEntity, foreignKeysAppointmentEntity, indicesAppointmentEntity);
        TableInfo existingAppointmentEntity = TableInfo.read(db, "AppointmentEntity");
        if (!infoAppointmentEntity.equals(existingAppointmentEntity)) {
            return new RoomOpenHelper.ValidationResult(false, "AppointmentEntity(flc.ast.bean.AppointmentEntity).\n Expected:\n" + infoAppointmentEntity + "\n Found:\n" + existingAppointmentEntity);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
