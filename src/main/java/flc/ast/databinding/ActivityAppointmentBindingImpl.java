/*
 * Binds an AppointmentEntity to the appointment layout: address, phone number and remarks go into
 * three text views, and on a full rebind one text watcher is attached to each. Bit 0x1 is set by
 * setAppointment and bit 0x2 by invalidateAll. Setters set their bit under the instance lock and
 * request a rebind, and executeBindings takes and clears the bits under the same lock before
 * applying what they cover.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import callback.CallbackAdapter;

import v1.AppointmentEntity;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

import textwatcher.PhoneTextWatcher;

import flc.ast.R;

public class ActivityAppointmentBindingImpl extends ActivityAppointmentBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // listeners
    public PhoneTextWatcher addressWatcher = new PhoneTextWatcher(this, 0);
    public CallbackAdapter phoneWatcher = new CallbackAdapter(this, 5);
    public PhoneTextWatcher remarkWatcher = new PhoneTextWatcher(this, 1);

    /**
     * Default 0, set to 0x2 by the constructor's invalidateAll.
     */
    public long mDirtyFlags;

    static {
        // Slot numbers must match the indices cast in the private constructor; 16 in the public
        // constructor is the array size, covering slots 0 to 15.
        sViewsWithIds.put(R.id.event1Container, 4);
        sViewsWithIds.put(R.id.tvPetCount, 5);
        sViewsWithIds.put(R.id.rvPet, 6);
        sViewsWithIds.put(2131296339, 7);
        sViewsWithIds.put(2131296338, 8);
        sViewsWithIds.put(R.id.flAddPet, 9);
        sViewsWithIds.put(R.id.tvDateLabel, 10);
        sViewsWithIds.put(R.id.confirmText, 11);
        sViewsWithIds.put(R.id.tvTimeDate, 12);
        sViewsWithIds.put(R.id.tvAppointment, 13);
        sViewsWithIds.put(R.id.event5Container, 14);
        sViewsWithIds.put(R.id.tvAddrLabel, 15);
    }

    public ActivityAppointmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ActivityAppointmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base-class constructor, so etRemark is read from slot 3 and
        // tvAppointment from slot 13.
        this(bindingComponent, root, (StkEditText) bindings[1], (StkEditText) bindings[2],
                (StkEvent1Container) bindings[4], (StkEvent5Container) bindings[14], (AppCompatImageView) bindings[9],
                (RecyclerView) bindings[6], (TextView) bindings[5], (StkTextView) bindings[10], (StkTextView) bindings[3],
                (TextView) bindings[12], (StkTextView) bindings[15], (StkTextView) bindings[13]);
        setRootTag(root);
        // Marks a full rebind so the first pass attaches the three watchers even before
        // setAppointment runs.
        invalidateAll();
    }

    public ActivityAppointmentBindingImpl(DataBindingComponent bindingComponent, View root, StkEditText tvAddress,
            StkEditText etPhone, StkEvent1Container event1Container, StkEvent5Container event5Container,
            AppCompatImageView flAddPet, RecyclerView rvPet, TextView tvPetCount, StkTextView tvDateLabel,
            StkTextView etRemark, TextView tvTimeDate, StkTextView tvAddrLabel, StkTextView tvAppointment) {
        super(bindingComponent, root, tvAddress, etPhone, event1Container, event5Container, flAddPet, rvPet,
                tvPetCount, tvDateLabel, etRemark, tvTimeDate, tvAddrLabel, tvAppointment);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1; the 0x3 mask still includes 0x2, so the appointment is
                // rebound anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 2 is handled, the same id setAppointment notifies with; other ids return false.
        if (2 == variableId) {
            setAppointment((AppointmentEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setAppointment(AppointmentEntity appointment) {
        // Stored before the bit is set so the scheduled pass reads the new entity.
        this.mAppointment = appointment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a setter running during the pass set new bits for a
            // later pass rather than lose them.
            mDirtyFlags = 0;
        }
        AppointmentEntity appointment = mAppointment;
        // Non-zero for a new appointment (0x1) or a full rebind (0x2); flags 0x1 update the texts
        // only, while 0x2 updates the texts and attaches the watchers.
        long appointmentDirty = dirtyFlags & 0x3L;
        String appointmentRemark;
        String appointmentAddress;
        String appointmentPhone;

        // A null appointment binds null to address, phone and remark.
        if (appointmentDirty != 0 && appointment != null) {
            appointmentAddress = appointment.address;
            appointmentPhone = appointment.phoneNumber;
            appointmentRemark = appointment.remarks;
        } else {
            appointmentRemark = null;
            appointmentAddress = null;
            appointmentPhone = null;
        }
        if (appointmentDirty != 0) {
            TextViewBindingAdapter.setText(this.tvAddress, appointmentAddress);
            TextViewBindingAdapter.setText(this.etPhone, appointmentPhone);
            TextViewBindingAdapter.setText(this.etRemark, appointmentRemark);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.tvAddress, null, null, null, this.addressWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, this.phoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etRemark, null, null, null, this.remarkWatcher);
        }
    }
}
