/*
 * Room DAO declaring insert of one or a list of appointments, plus update and delete of a single
 * appointment row.
 */
package app.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import java.util.List;

import v1.AppointmentEntity;

@Dao
public interface AppointmentDao {
    @Insert
    void insert(AppointmentEntity entity);

    @Insert
    void insert(List<AppointmentEntity> entities);

    @Update
    void update(AppointmentEntity entity);

    @Delete
    void delete(AppointmentEntity entity);
}
