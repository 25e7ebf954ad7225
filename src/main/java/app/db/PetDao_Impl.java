/*
 * Implements PetDao on Room for PetEntity rows through the shared AppDatabase_Impl. insert, delete
 * and update each pass one entity to an adapter built once in the constructor. getPetsByIds builds
 * an IN query with one placeholder per id, binds the ids in order and copies each returned row
 * into a new PetEntity. Every method first calls assertNotSuspendingTransaction on the database.
 * The query statement and cursor are released in a finally block, so a failure while reading does
 * not leave them open.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import v1.PetEntity;

/**
 * Room DAO for PetEntity. Each write runs in its own transaction, and getPetsByIds maps rows back to
 * PetEntity by column name.
 */
public final class PetDao_Impl implements PetDao {
    public final AppDatabase_Impl __db;
    /**
     * The three adapters are created once per DAO and reused by every write; the integer each
     * constructor receives is passed on as is.
     */
    public final MultiEntityInsertAdapter __insertionAdapterOfPetEntity;
    public final MultiEntityDeleteOrUpdateAdapter __deletionAdapterOfPetEntity;
    public final MultiEntityDeleteOrUpdateAdapter __updateAdapterOfPetEntity;

    public PetDao_Impl(AppDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfPetEntity = new MultiEntityInsertAdapter(__db, 2);
        this.__deletionAdapterOfPetEntity = new MultiEntityDeleteOrUpdateAdapter(__db, 4);
        this.__updateAdapterOfPetEntity = new MultiEntityDeleteOrUpdateAdapter(__db, 5);
    }

    @Override
    public void insert(PetEntity pet) {
        __db.assertNotSuspendingTransaction();
        // The change is committed only if setTransactionSuccessful is reached, so an exception
        // from the adapter leaves endTransaction to roll the insert back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfPetEntity.insert(pet);
            // Marking success must come after the adapter call and before the finally block;
            // endTransaction then commits.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(PetEntity pet) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs inside the same begin/success/end pattern as insert, so a failing delete is
            // rolled back.
            __deletionAdapterOfPetEntity.handle(pet);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(PetEntity pet) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Update follows the same transaction pattern, committing only when handle returns
            // normally.
            __updateAdapterOfPetEntity.handle(pet);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final ArrayList<PetEntity> getPetsByIds(List<Integer> ids) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM PetEntity WHERE id IN (");
        // With ids [3, 7, 9] the SQL becomes SELECT * FROM PetEntity WHERE id IN (?,?,?) and
        // _argCount is 3; an empty list appends no placeholders and binds nothing.
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // SQLite bind positions start at 1, and the index advances once per element, null or not,
        // so each id lands on its own placeholder.
        int _argIndex = 1;
        for (Integer _item : ids) {
            if (_item == null) {
                // A null id is bound as SQL NULL, and id IN (NULL) matches no row, so such an
                // entry adds nothing to the result.
                _statement.bindNull(_argIndex);
            } else {
                // The Integer is unboxed and widened to long for bindLong.
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
                // Column positions are looked up once by name before the loop;
                // getColumnIndexOrThrow throws if a column is absent, so a missing column fails
                // before any row is read.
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
                // The row count only sizes the list up front; rows are still added one by one
                // below.
                final ArrayList<PetEntity> _result = new ArrayList<PetEntity>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final PetEntity _item_1 = new PetEntity();
                    // id, creationTime, age and weight are primitive fields read without a null
                    // check, unlike the text columns.
                    _item_1.id = _cursor.getInt(_cursorIndexOfId);
                    _item_1.creationTime = _cursor.getLong(_cursorIndexOfCreationTime);
                    // Each text column is tested with isNull first so a NULL column gives a null
                    // field instead of going through getString.
                    if (_cursor.isNull(_cursorIndexOfAvatar)) {
                        _item_1.avatar = null;
                    } else {
                        _item_1.avatar = _cursor.getString(_cursorIndexOfAvatar);
                    }
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _item_1.type = null;
                    } else {
                        _item_1.type = _cursor.getString(_cursorIndexOfType);
                    }
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _item_1.name = null;
                    } else {
                        _item_1.name = _cursor.getString(_cursorIndexOfName);
                    }
                    _item_1.age = _cursor.getInt(_cursorIndexOfAge);
                    if (_cursor.isNull(_cursorIndexOfGender)) {
                        _item_1.gender = null;
                    } else {
                        _item_1.gender = _cursor.getString(_cursorIndexOfGender);
                    }
                    _item_1.weight = _cursor.getInt(_cursorIndexOfWeight);
                    if (_cursor.isNull(_cursorIndexOfVariety)) {
                        _item_1.variety = null;
                    } else {
                        _item_1.variety = _cursor.getString(_cursorIndexOfVariety);
                    }
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfHasRabiesVaccine);
                    // The flag is stored as an integer: 0 becomes false and any other value, such
                    // as 1 or 2, becomes true.
                    _item_1.hasRabiesVaccine = _tmp != 0;
                    if (_cursor.isNull(_cursorIndexOfIntroduction)) {
                        _item_1.introduction = null;
                    } else {
                        _item_1.introduction = _cursor.getString(_cursorIndexOfIntroduction);
                    }
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfPetAlbum)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfPetAlbum);
                    }
                    // petAlbum is stored as JSON text and converted by Converters.fromString. A NULL
                    // column passes null to it.
                    _item_1.petAlbum = Converters.fromString(_tmp_1);
                    _result.add(_item_1);
                }
                return _result;
        } finally {
            // The finally block runs both after the return and on an exception; the cursor is
            // closed before release hands the statement back to Room.
            _cursor.close();
            _statement.release();
        }
    }
}
