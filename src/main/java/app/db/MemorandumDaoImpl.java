/*
 * Writes memorandum rows through the shared Room adapters, using insert kind 1, delete kind 2 and
 * update kind 3, with each call in its own transaction.
 */
package app.db;

import androidx.room.RoomDatabase;

import v1.MemorandumEntity;

public final class MemorandumDaoImpl implements MemorandumDao {
    public final AppDatabase_Impl database;
    public final MultiEntityInsertAdapter insertAdapter;

    public final MultiEntityDeleteOrUpdateAdapter deleteAdapter;

    public final MultiEntityDeleteOrUpdateAdapter updateAdapter;

    public MemorandumDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertAdapter(database, 1);
        this.deleteAdapter = new MultiEntityDeleteOrUpdateAdapter(database, 2);
        this.updateAdapter = new MultiEntityDeleteOrUpdateAdapter(database, 3);
    }

    @Override
    public void delete(MemorandumEntity obj) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        // If the adapter throws, setTransactionSuccessful is skipped, so endTransaction in the
        // finally block rolls back the partial write.
        db.beginTransaction();
        try {
            // Delete binds only the entity's id, so the other fields of obj may be unset.
            this.deleteAdapter.handle(obj);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insert(MemorandumEntity obj) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The insert statement turns an id of 0 into NULL, so 0 means "no id yet". A nonzero
            // id is inserted as given, and a constraint conflict aborts the statement.
            this.insertAdapter.insert(obj);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void update(MemorandumEntity obj) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.updateAdapter.handle(obj);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
