/*
 * Declares Room insert, delete and update for one pet, plus a method that returns the pets for a
 * list of ids.
 */
package app.db;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import java.util.List;

import v1.PetEntity;

public interface PetDao {

    @Insert
    void insert(PetEntity petEntity);

    @Delete
    void delete(PetEntity petEntity);

    @Update
    void update(PetEntity petEntity);

    List<PetEntity> getPetsByIds(List<Integer> ids);

}
