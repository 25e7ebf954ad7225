/*
 * Declares the view references and the appointment variable for the appointment screen's layout
 * binding. The subclass fills the fields through this constructor and implements setAppointment to
 * store the entity and schedule a rebind of the address, phone and remark views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import v1.AppointmentEntity;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class ActivityAppointmentBinding extends ViewDataBinding {
    /**
     * Edit field that receives the appointment address; the label next to it is tvAddrLabel.
     */
    public final StkEditText tvAddress;
    public final StkEditText etPhone;
    public final StkEvent1Container event1Container;
    public final StkEvent5Container event5Container;
    public final AppCompatImageView flAddPet;
    public final RecyclerView rvPet;
    public final TextView tvPetCount;
    public final StkTextView tvDateLabel;
    /**
     * Receives the appointment's remarks in the subclass's bindings.
     */
    public final StkTextView etRemark;
    public final TextView tvTimeDate;
    public final StkTextView tvAddrLabel;
    public final StkTextView tvAppointment;
    /**
     * Appointment read by executeBindings; null until setAppointment runs.
     */
    public AppointmentEntity mAppointment;

    public ActivityAppointmentBinding(DataBindingComponent component, View view
        , StkEditText tvAddress, StkEditText etPhone, StkEvent1Container event1Container
        , StkEvent5Container event5Container, AppCompatImageView flAddPet, RecyclerView rvPet
        , TextView tvPetCount, StkTextView tvDateLabel, StkTextView etRemark, TextView tvTimeDate
        , StkTextView tvAddrLabel, StkTextView tvAppointment) {
        // 0 observed local fields: edits to the entity's fields reach the views only when
        // setAppointment is called again.
        super(component, view, 0);
        this.tvAddress = tvAddress;
        this.etPhone = etPhone;
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.flAddPet = flAddPet;
        this.rvPet = rvPet;
        this.tvPetCount = tvPetCount;
        this.tvDateLabel = tvDateLabel;
        this.etRemark = etRemark;
        this.tvTimeDate = tvTimeDate;
        this.tvAddrLabel = tvAddrLabel;
        this.tvAppointment = tvAppointment;
    }

    public abstract void setAppointment(AppointmentEntity appointment);
}
