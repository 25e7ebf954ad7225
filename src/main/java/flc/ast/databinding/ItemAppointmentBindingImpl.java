/*
 * Fills an appointment row. setVariable stores the appointment and sets bit 0, invalidateAll sets
 * bit 1, and executeBindings, run later by the data binding framework, reads and clears those bits
 * under the object lock. When a bit is set and an appointment is present, it formats the service
 * time, reads the type and specific time, and queries the pet table on the calling thread for the
 * first pet id to get an avatar. The avatar is then loaded into the round image and the info and
 * type texts are set; with no appointment, the avatar, date and type are all null.
 */
package flc.ast.databinding;

import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.AppDatabaseHolder;
import app.db.Converters;
import app.db.PetDao;
import app.db.PetDao_Impl;

import image.ImageLoader;

import stark.common.basic.utils.TimeUtil;
import stark.common.basic.view.RoundImageView;

import util.StringUtils;

import v1.AppointmentEntity;
import v1.PetEntity;

public class ItemAppointmentBindingImpl extends ItemAppointmentBinding {

    /**
     * Bit 0 (value 1) means the appointment variable changed and bit 1 (value 2) means a full
     * rebind was requested; executeBindings acts when either is set, using mask 3.
     */
    public long mDirtyFlags;

    public ItemAppointmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 4 views from the inflated layout: slot 0 is the root, and slots 1
        // to 3 are the avatar, info and type views passed on below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemAppointmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (RoundImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        // Tagging the root lets the framework find this binding from its view, and invalidateAll
        // then schedules a first bind so the row is filled even before setVariable is called.
        setRootTag(root);
        invalidateAll();
    }

    public ItemAppointmentBindingImpl(DataBindingComponent bindingComponent, View root, RoundImageView avatarImage,
        TextView infoText, TextView typeText) {
        super(bindingComponent, root, avatarImage, infoText, typeText);
    }
    
    @Override
    public final void invalidateAll() {
        // This assigns rather than ORs, so a pending bit 0 is replaced; mask 3 in executeBindings
        // still covers the rebind.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is handled; any other id returns false so the caller knows the
        // variable was not set here.
        if (2 == variableId) {
            this.mAppointment = (AppointmentEntity) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String type;
        String cnYmd;
        // Flags are copied and cleared under the lock, so a setVariable that arrives during the
        // bind sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String info = null;
        String avatar = null;
        String specificTime = null;
        AppointmentEntity appointment = this.mAppointment;
        if (!((dirtyFlags & 3) == 0 || appointment == null)) {
            specificTime = appointment.specificTime;
            long appointmentTime = appointment.serviceTime;
            cnYmd = TimeUtil.getCnYmd(appointmentTime);
            type = appointment.getType();
            // The cast below relies on the DAO being the Room-generated class, whose __db field
            // gives the database that the hand-built query runs against.
            PetDao petDao = AppDatabaseHolder.getInstance().database.getPetDao();
            // The appointment must hold at least one pet id, since get(0) on an empty list throws
            // IndexOutOfBoundsException; only this first pet's avatar is shown.
            int petId = appointment.petIds.get(0);
            PetDao_Impl petDaoImpl = (PetDao_Impl) petDao;
            // Loads the first pet of the appointment straight from the pet table
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PetEntity WHERE id = ?", 1);
            query.bindLong(1, petId);
            RoomDatabase db = petDaoImpl.__db;
            db.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(db, query, false, null);
            PetEntity petEntity;
            try {
                // Each column index is looked up by name and throws IllegalArgumentException if
                // the table lacks that column, so a renamed column must be renamed here too.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int creationTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creationTime");
                int avatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
                int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int ageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "age");
                int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                int weightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
                int varietyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variety");
                int hasRabiesVaccineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasRabiesVaccine");
                int introductionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "introduction");
                int petAlbumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "petAlbum");
                // Only the first row is read; with no matching pet, petEntity stays null and the
                // avatar below becomes null.
                if (cursor.moveToFirst()) {
                    petEntity = new PetEntity();
                    petEntity.id = cursor.getInt(idIndex);
                    petEntity.creationTime = cursor.getLong(creationTimeIndex);
                    petEntity.avatar = cursor.isNull(avatarIndex) ? null : cursor.getString(avatarIndex);
                    petEntity.type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                    petEntity.name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    petEntity.age = cursor.getInt(ageIndex);
                    petEntity.gender = cursor.isNull(genderIndex) ? null : cursor.getString(genderIndex);
                    petEntity.weight = cursor.getInt(weightIndex);
                    petEntity.variety = cursor.isNull(varietyIndex) ? null : cursor.getString(varietyIndex);
                    // The boolean is stored as an integer column, so any non-zero value reads as
                    // true.
                    petEntity.hasRabiesVaccine = cursor.getInt(hasRabiesVaccineIndex) != 0;
                    petEntity.introduction = cursor.isNull(introductionIndex) ? null
                        : cursor.getString(introductionIndex);
                    petEntity.petAlbum = Converters.fromString(cursor.isNull(petAlbumIndex) ? null
                        : cursor.getString(petAlbumIndex));
                } else {
                    petEntity = null;
                }
            } finally {
                // The cursor is closed and the pooled query released even if reading a column
                // throws, which returns the query object to the pool that acquire draws from.
                cursor.close();
                query.release();
            }
            // Of the loaded pet, only the avatar reaches the views.
            avatar = petEntity == null ? null : petEntity.avatar;
        } else {
            // With no dirty bit or no appointment, the date and type stay null.
            cnYmd = null;
            type = null;
        }
        // The views are written whenever a bit is set, even when the appointment is null, so
        // setting a null appointment blanks the row.
        if ((dirtyFlags & 3) != 0) {
            // Builds the date, one space, then the specific time.
            info = StringUtils.concat(StringUtils.concat(cnYmd, " "), specificTime);
            ImageLoader.load(this.avatarImage, avatar);
            TextViewBindingAdapter.setText(this.infoText, info);
            TextViewBindingAdapter.setText(this.typeText, type);
        }
    }
}
