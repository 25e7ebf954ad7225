/*
 * Abstract binding for an appointment list item. It holds the avatar image, the info text and the
 * type text views, plus the bound appointment that the subclass reads when it binds. The local
 * field count of 0 means no observable fields are watched.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

import v1.AppointmentEntity;

public abstract class ItemAppointmentBinding extends ViewDataBinding {

    public final RoundImageView avatarImage;
    public final TextView infoText;
    public final TextView typeText;
    public AppointmentEntity mAppointment;

    public ItemAppointmentBinding(DataBindingComponent _bindingComponent, View _root, RoundImageView avatarImage,
        TextView infoText, TextView typeText) {
        super(_bindingComponent, _root, 0);
        this.avatarImage = avatarImage;
        this.infoText = infoText;
        this.typeText = typeText;
    }
}
