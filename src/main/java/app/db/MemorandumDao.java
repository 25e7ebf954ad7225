/*
 * Declares Room's single-entity insert, delete and update operations for memorandum records, with
 * no query methods.
 */
package app.db;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import v1.MemorandumEntity;

public interface MemorandumDao {

    @Insert
    void insert(MemorandumEntity memorandumEntity);

    @Delete
    void delete(MemorandumEntity memorandumEntity);

    @Update
    void update(MemorandumEntity memorandumEntity);

}
