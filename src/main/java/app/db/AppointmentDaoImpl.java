/*
 * Writes appointment rows through the shared Room adapter classes and wraps each insert, update or
 * delete in its own transaction. The constructor picks kind 0 for insert, kind 0 for delete and
 * kind 1 for update. Every method follows the same order: begin, run the adapter, mark the
 * transaction successful, then end it.
 */
package app.db;

import androidx.room.RoomDatabase;

import java.util.List;

import v1.AppointmentEntity;

public final class AppointmentDaoImpl implements AppointmentDao {
    public final AppDatabase_Impl database;
    public final MultiEntityInsertAdapter appointmentInsertAdapter;

    public final MultiEntityDeleteOrUpdateAdapter appointmentDeleteAdapter;

    public final MultiEntityDeleteOrUpdateAdapter appointmentUpdateAdapter;

    public AppointmentDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.appointmentInsertAdapter = new MultiEntityInsertAdapter(database, 0);
        this.appointmentDeleteAdapter = new MultiEntityDeleteOrUpdateAdapter(database, 0);
        this.appointmentUpdateAdapter = new MultiEntityDeleteOrUpdateAdapter(database, 1);
    }

    /**
     * All elements are written in one transaction, so if any row aborts on a conflict, none of the
     * list is kept.
     */
    @Override
    public void insert(List<AppointmentEntity> obj) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the write back.
        db.beginTransaction();
        try {
            this.appointmentInsertAdapter.insert(obj);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void update(AppointmentEntity obj) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // handle binds the entity's fields and runs the UPDATE, matching the row by id; if no
            // row has that id, the table is left unchanged.
            this.appointmentUpdateAdapter.handle(obj);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(AppointmentEntity obj) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.appointmentDeleteAdapter.handle(obj);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insert(AppointmentEntity obj) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.appointmentInsertAdapter.insert(obj);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
