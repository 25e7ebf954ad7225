package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import model.AppointmentEntity;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Abstract binding base for the appointment screen, with a single variable, the appointment.
 */
public abstract class ActivityAppointmentBinding extends ViewDataBinding {
    public final StkEditText nameEdit;
    public final StkEditText phoneEdit;
    public final StkEvent1Container typeContainer;
    public final StkEvent5Container imageContainer;
    public final AppCompatImageView backIcon;
    public final RecyclerView imageList;
    public final TextView titleLabel;
    public final StkTextView dateView;
    public final StkTextView remarkView;
    public final TextView timeLabel;
    public final StkTextView serviceView;
    public final StkTextView priceView;
    public AppointmentEntity mAppointment;

    public ActivityAppointmentBinding(DataBindingComponent component, View view
        , StkEditText nameEdit, StkEditText phoneEdit, StkEvent1Container typeContainer
        , StkEvent5Container imageContainer, AppCompatImageView backIcon, RecyclerView imageList
        , TextView titleLabel, StkTextView dateView, StkTextView remarkView, TextView timeLabel
        , StkTextView serviceView, StkTextView priceView) {
        // 0 observable fields are tracked, so changes inside an AppointmentEntity show only after
        // setAppointment is called again.
        super((Object) component, view, 0);
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.typeContainer = typeContainer;
        this.imageContainer = imageContainer;
        this.backIcon = backIcon;
        this.imageList = imageList;
        this.titleLabel = titleLabel;
        this.dateView = dateView;
        this.remarkView = remarkView;
        this.timeLabel = timeLabel;
        this.serviceView = serviceView;
        this.priceView = priceView;
    }

    /**
     * Stores the entity, marks it dirty and schedules a rebind.
     */
    public abstract void setAppointment(AppointmentEntity appointment);
}
