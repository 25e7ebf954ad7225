/*
 * Runs a prepared Room query on the appointment DAO's database and turns each result row into an
 * AppointmentEntity. Column positions are looked up by name once. Each row is then copied field by
 * field: nullable text columns map to null, and the petIds JSON text is parsed into a list of
 * integers. The statement is released only in finalize, so call itself can be run more than once
 * on the same query.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import v1.AppointmentEntity;

public final class AppointmentListQuery implements Callable<List<AppointmentEntity>> {
    public final RoomSQLiteQuery statement;
    public final AppointmentDaoImpl dao;

    public AppointmentListQuery(final AppointmentDaoImpl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Returns the statement to Room's shared pool when this object is collected; the query must
     * not be run after that.
     */
    public final void finalize() {
        statement.release();
    }

    public final List<AppointmentEntity> call() {
        // The cursor is not copied and no cancellation signal is passed; the finally block closes
        // it whether the mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            // Each lookup throws if the result lacks that column, so a query that selects fewer
            // columns fails before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPetIds = CursorUtil.getColumnIndexOrThrow(_cursor, "petIds");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfServiceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTime");
            final int _cursorIndexOfSpecificTime = CursorUtil.getColumnIndexOrThrow(_cursor, "specificTime");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
            // The list is sized to the row count; an empty result gives an empty list, not null.
            final List<AppointmentEntity> _result = new ArrayList<AppointmentEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AppointmentEntity _item;
                _item = new AppointmentEntity();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.creationTime = _cursor.getLong(_cursorIndexOfCreationTime);
                final String _tmp;
                // The text columns all follow this pattern: a SQL NULL stays null on the entity
                // instead of becoming a string.
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfType);
                }
                _item.type = _tmp;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfPetIds)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfPetIds);
                }
                // petIds holds JSON text such as "[2,5]", which parses to the list [2, 5]; a NULL
                // column gives a null string and so a null list.
                final Type _gsonTypeListofCommonTAListofInteger = new TypeToken<List<Integer>>() {
                }.getType();
                final List<Integer> _tmpList = Converters.gson.fromJson(_tmp_1, _gsonTypeListofCommonTAListofInteger);
                _item.petIds = _tmpList;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfAddress);
                }
                _item.address = _tmp_2;
                _item.serviceTime = _cursor.getLong(_cursorIndexOfServiceTime);
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfSpecificTime)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfSpecificTime);
                }
                _item.specificTime = _tmp_3;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfPhoneNumber);
                }
                _item.phoneNumber = _tmp_4;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfRemarks)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfRemarks);
                }
                _item.remarks = _tmp_5;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
