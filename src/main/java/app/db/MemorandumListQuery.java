/*
 * Runs a prepared Room query against the memorandum DAO's database and maps every row to a
 * MemorandumEntity. Column indexes are found by name before the loop. Text columns keep SQL NULL
 * as null, date and creationTime are read as longs, and the petAlbum JSON is parsed through
 * Converters.fromString. The statement stays held until finalize, so call may be repeated.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import v1.MemorandumEntity;

public final class MemorandumListQuery implements Callable<List<MemorandumEntity>> {
    public final RoomSQLiteQuery statement;
    public final MemorandumDaoImpl dao;

    public MemorandumListQuery(final MemorandumDaoImpl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Releases the statement back to Room when this object is collected; nothing may run the query
     * after that.
     */
    public final void finalize() {
        statement.release();
    }

    public final List<MemorandumEntity> call() {
        // The finally block closes the cursor even if a column lookup or a JSON parse throws.
        final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            // A missing column throws here, before any entity is built.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
            final int _cursorIndexOfPetAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "petAlbum");
            // An empty result yields an empty, non-null list.
            final List<MemorandumEntity> _result = new ArrayList<MemorandumEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MemorandumEntity _item;
                _item = new MemorandumEntity();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.creationTime = _cursor.getLong(_cursorIndexOfCreationTime);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfType);
                }
                _item.type = _tmp;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfEventName)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfEventName);
                }
                _item.eventName = _tmp_1;
                // date is read with getLong and has no null check, unlike the text columns.
                _item.date = _cursor.getLong(_cursorIndexOfDate);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfRemarks)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfRemarks);
                }
                _item.remarks = _tmp_2;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfPetAlbum)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfPetAlbum);
                }
                // petAlbum text such as ["a.jpg","b.jpg"] becomes a two-element list of strings; a
                // NULL column becomes a null list.
                final List<String> _tmpList_1 = Converters.fromString(_tmp_3);
                _item.petAlbum = _tmpList_1;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
