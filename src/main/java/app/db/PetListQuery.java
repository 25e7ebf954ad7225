/*
 * Runs a prepared Room query against the database held by the pet DAO and maps every row to a
 * PetEntity. Column indexes are resolved by name once. Text columns keep SQL NULL as null, the
 * integer hasRabiesVaccine flag becomes a boolean, and the petAlbum JSON text is parsed into a
 * list of strings. The statement is released only in finalize, so call may run the same query more
 * than once.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import v1.PetEntity;

public final class PetListQuery implements Callable<List<PetEntity>> {
    public final RoomSQLiteQuery statement;
    public final PetDao_Impl dao;

    public PetListQuery(final PetDao_Impl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Frees the statement back to Room when this object is collected; the query must not be run
     * after that.
     */
    public final void finalize() {
        statement.release();
    }

    public final List<PetEntity> call() {
        // The cursor is closed in the finally block even if a lookup or a parse throws.
        final Cursor _cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            // Each lookup throws if the result lacks that column, so every query passed here must
            // select all twelve columns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "variety");
            final int _cursorIndexOfHasRabiesVaccine = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRabiesVaccine");
            final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
            final int _cursorIndexOfPetAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "petAlbum");
            // The list is sized to the row count; no rows gives an empty list, not null.
            final List<PetEntity> _result = new ArrayList<PetEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PetEntity _item;
                _item = new PetEntity();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.creationTime = _cursor.getLong(_cursorIndexOfCreationTime);
                final String _tmp;
                // Each nullable text column is checked with isNull first, so SQL NULL stays null
                // on the entity.
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAvatar);
                }
                _item.avatar = _tmp;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfType);
                }
                _item.type = _tmp_1;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfName);
                }
                _item.name = _tmp_2;
                // age and weight are read with getInt and no null check, matching how they are
                // bound as longs on write.
                _item.age = _cursor.getInt(_cursorIndexOfAge);
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfGender)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfGender);
                }
                _item.gender = _tmp_3;
                _item.weight = _cursor.getInt(_cursorIndexOfWeight);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfVariety)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfVariety);
                }
                _item.variety = _tmp_4;
                final boolean _tmp_5;
                final int _tmp_6;
                // The flag is stored as 1 or 0 on write; any nonzero value reads as true, so 0
                // gives false and 1 or 2 gives true.
                _tmp_6 = _cursor.getInt(_cursorIndexOfHasRabiesVaccine);
                _tmp_5 = _tmp_6 != 0;
                _item.hasRabiesVaccine = _tmp_5;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfIntroduction)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfIntroduction);
                }
                _item.introduction = _tmp_7;
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfPetAlbum)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfPetAlbum);
                }
                // Text such as ["p1.jpg"] becomes a one-element list of strings.
                final List<String> _tmpList = Converters.fromString(_tmp_8);
                _item.petAlbum = _tmpList;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
