/*
 * One Room delete-or-update adapter class serves three entity types, and the kind field chooses
 * both the SQL text and how an entity is bound to it. For each kind, createQuery and bind must
 * agree on placeholder order, because handle, inherited from Room's adapter, calls bind and then
 * runs the statement. The DAOs shown create kinds 0 and 1 for appointments and 2 and 3 for
 * memorandums; kind 4 and the default branch cover pets.
 */
package app.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import v1.AppointmentEntity;
import v1.MemorandumEntity;
import v1.PetEntity;

public final class MultiEntityDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // even: delete, odd: update; 0/1 appointment, 2/3 memorandum, 4/other pet
    public final int kind;

    public MultiEntityDeleteOrUpdateAdapter(RoomDatabase db, int kind) {
        super(db);
        // kind is fixed at construction, so one instance always produces the same statement.
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Any value other than 0 to 4, including a negative one, falls to the pet update; for
        // example, kind 7 builds the PetEntity UPDATE.
        switch (kind) {
            case 0:
                return "DELETE FROM `AppointmentEntity` WHERE `id` = ?";
            case 1:
                // SET rewrites every column including id, while WHERE id finds the row; both
                // placeholders take the same id value, so the key does not change.
                return "UPDATE OR ABORT `AppointmentEntity` SET `id` = ?,`creationTime` = ?,`type` = ?,`petIds` = ?,`address` = ?,`serviceTime` = ?,`specificTime` = ?,`phoneNumber` = ?,`remarks` = ? WHERE `id` = ?";
            case 2:
                return "DELETE FROM `MemorandumEntity` WHERE `id` = ?";
            case 3:
                return "UPDATE OR ABORT `MemorandumEntity` SET `id` = ?,`creationTime` = ?,`type` = ?,`eventName` = ?,`date` = ?,`remarks` = ?,`petAlbum` = ? WHERE `id` = ?";
            case 4:
                return "DELETE FROM `PetEntity` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `PetEntity` SET `id` = ?,`creationTime` = ?,`avatar` = ?,`type` = ?,`name` = ?,`age` = ?,`gender` = ?,`weight` = ?,`variety` = ?,`hasRabiesVaccine` = ?,`introduction` = ?,`petAlbum` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // bind casts entity to the class its kind expects, so passing another entity type throws
        // ClassCastException.
        switch (kind) {
            case 0:
                // A delete needs only the key, so the entity's other fields are ignored.
                statement.bindLong(1, ((AppointmentEntity) entity).id);
                return;
            case 1:
                AppointmentEntity appointment = (AppointmentEntity) entity;
                statement.bindLong(1, appointment.id);
                statement.bindLong(2, appointment.creationTime);
                // type is read through getType while the other text fields are read directly; each
                // null value becomes SQL NULL at its position.
                if (appointment.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, appointment.getType());
                }
                // A null petIds is replaced on the entity itself by an empty list, so the row
                // stores [] and the caller's object changes too.
                if (appointment.petIds == null) {
                    appointment.petIds = new ArrayList<>();
                }
                final String _tmp_3 = Converters.gson.toJson(appointment.petIds);
                if (_tmp_3 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_3);
                }
                if (appointment.address == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, appointment.address);
                }
                // serviceTime is a long bound directly; only the text columns have a null branch.
                statement.bindLong(6, appointment.serviceTime);
                if (appointment.specificTime == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, appointment.specificTime);
                }
                if (appointment.phoneNumber == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, appointment.phoneNumber);
                }
                if (appointment.remarks == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, appointment.remarks);
                }
                // The tenth placeholder is the WHERE id; the SET clause used positions 1 to 9.
                statement.bindLong(10, appointment.id);
                return;
            case 2:
                statement.bindLong(1, ((MemorandumEntity) entity).id);
                return;
            case 3:
                MemorandumEntity memorandum = (MemorandumEntity) entity;
                statement.bindLong(1, memorandum.id);
                statement.bindLong(2, memorandum.creationTime);
                if (memorandum.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, memorandum.getType());
                }
                if (memorandum.eventName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, memorandum.eventName);
                }
                statement.bindLong(5, memorandum.date);
                if (memorandum.remarks == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, memorandum.remarks);
                }
                // Seven SET values come before the WHERE id at position 8; the album is read
                // through its getter while the other fields are read directly.
                final String _tmp_2 = Converters.gson.toJson(memorandum.getPetAlbum());
                if (_tmp_2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_2);
                }
                statement.bindLong(8, memorandum.id);
                return;
            case 4:
                statement.bindLong(1, ((PetEntity) entity).id);
                return;
            default:
                PetEntity pet = (PetEntity) entity;
                statement.bindLong(1, pet.id);
                statement.bindLong(2, pet.creationTime);
                if (pet.avatar == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, pet.avatar);
                }
                if (pet.getType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, pet.getType());
                }
                if (pet.name == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, pet.name);
                }
                // age and weight are ints bound as longs, with no null case.
                statement.bindLong(6, pet.age);
                if (pet.gender == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, pet.gender);
                }
                statement.bindLong(8, pet.weight);
                if (pet.variety == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, pet.variety);
                }
                // SQLite has no boolean type, so the flag is stored as 1 or 0; PetListQuery reads
                // any nonzero value back as true.
                final int _tmp = pet.hasRabiesVaccine ? 1 : 0;
                statement.bindLong(10, _tmp);
                if (pet.introduction == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, pet.introduction);
                }
                final String _tmp_1 = Converters.gson.toJson(pet.petAlbum);
                if (_tmp_1 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmp_1);
                }
                // Position 13 repeats the id for the WHERE clause, after the twelve SET values.
                statement.bindLong(13, pet.id);
                return;
        }
    }
}
