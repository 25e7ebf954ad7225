/*
 * Declares the Room database over the memorandum, pet and appointment tables at schema version 1,
 * registers Converters for column types, and exposes one DAO getter per table.
 */
package app.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import v1.AppointmentEntity;
import v1.MemorandumEntity;
import v1.PetEntity;

@Database(entities = { MemorandumEntity.class , PetEntity.class, AppointmentEntity.class   }, version = 1, exportSchema =  false)
@TypeConverters({Converters.class})
public abstract class AppDatabase extends RoomDatabase {
    public abstract AppointmentDao getAppointmentDao();

    public abstract MemorandumDao getMemorandumDao();

    public abstract PetDao getPetDao();
}
