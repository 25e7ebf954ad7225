/*
 * One Room insertion adapter class serves appointments, memorandums and pets, and kind chooses
 * both the INSERT text and the binding code. Room's inherited insert methods prepare the statement
 * from createQuery, call bind for each entity and execute it. The placeholder order in each SQL
 * string must therefore match the bind calls below. The appointment DAO uses kind 0 and the
 * memorandum DAO uses kind 1.
 */
package app.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import v1.AppointmentEntity;
import v1.MemorandumEntity;
import v1.PetEntity;

public final class MultiEntityInsertAdapter extends EntityInsertionAdapter {
    // 0: appointment, 1: memorandum, anything else: pet
    public final int kind;

    public MultiEntityInsertAdapter(RoomDatabase db, int kind) {
        // kind is fixed here, so an instance always targets one table.
        super(db);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Only 0 and 1 are matched; any other value, negative ones included, builds the pet
        // insert.
        switch (kind) {
            case 0:
                // nullif(?, 0) stores NULL when the bound id is 0, so a new entity can be inserted
                // with id 0 while a nonzero id is kept; OR ABORT makes a constraint conflict fail
                // the statement.
                return "INSERT OR ABORT INTO `AppointmentEntity` (`id`,`creationTime`,`type`,`petIds`,`address`,`serviceTime`,`specificTime`,`phoneNumber`,`remarks`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR ABORT INTO `MemorandumEntity` (`id`,`creationTime`,`type`,`eventName`,`date`,`remarks`,`petAlbum`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `PetEntity` (`id`,`creationTime`,`avatar`,`type`,`name`,`age`,`gender`,`weight`,`variety`,`hasRabiesVaccine`,`introduction`,`petAlbum`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Unlike the update adapter, there is no trailing WHERE id binding: each case binds
        // exactly as many values as its INSERT has placeholders, which is 9 for appointments, 7
        // for memorandums and 12 for pets.
        switch (kind) {
            case 0:
                AppointmentEntity appointment = (AppointmentEntity) entity;
                // id is bound as it is; the nullif in the SQL, not this code, turns 0 into NULL.
                statement.bindLong(1, appointment.id);
                statement.bindLong(2, appointment.creationTime);
                if (appointment.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, appointment.getType());
                }
                // A null petIds is replaced on the caller's entity by an empty list, so it is
                // written as [] and later reads back as an empty list, not null.
                if (appointment.petIds == null) {
                    appointment.petIds = new ArrayList<>();
                }
                // For example, petIds [1, 4] is bound as the text [1,4].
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
                return;
            case 1:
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
                // date is a long and has no null branch.
                statement.bindLong(5, memorandum.date);
                if (memorandum.remarks == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, memorandum.remarks);
                }
                // The album is stored as JSON text and read back through Converters.fromString.
                final String _tmp_2 = Converters.gson.toJson(memorandum.getPetAlbum());
                if (_tmp_2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_2);
                }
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
                // type is read through getType while the other text fields are read directly, and
                // each null one binds SQL NULL.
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
                // The boolean is stored as 1 for true and 0 for false.
                final int _tmp = pet.hasRabiesVaccine ? 1 : 0;
                statement.bindLong(10, _tmp);
                if (pet.introduction == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, pet.introduction);
                }
                // The album list is serialized with the shared Gson instance, as the memorandum
                // album is above.
                final String _tmp_1 = Converters.gson.toJson(pet.petAlbum);
                if (_tmp_1 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmp_1);
                }
                return;
        }
    }
}
