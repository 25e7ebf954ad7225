/*
 * Abstract binding for a feeding item row. It keeps the root constraint layout, the round image,
 * the date text and the number text, plus the resource bean that the subclass reads when it binds.
 * The local field count of 0 means no observable fields are watched.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResBean;

public abstract class ItemFeedingDivisionBinding extends ViewDataBinding {

    public final TextView dateText;
    public final RoundImageView image;
    public final ConstraintLayout layout;
    public final TextView numberText;
    public StkResBean mResBean;

    public ItemFeedingDivisionBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout layout,
        RoundImageView image, TextView dateText, TextView numberText) {
        super(_bindingComponent, _root, 0);
        this.layout = layout;
        this.image = image;
        this.dateText = dateText;
        this.numberText = numberText;
    }
}
