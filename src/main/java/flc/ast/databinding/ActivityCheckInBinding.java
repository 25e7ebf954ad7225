/*
 * Typed references to the views of the check-in layout. The generated Impl passes them in through
 * the constructor, and the check-in screen reads them. The fields are final, so each reference
 * stays the same for the life of the binding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Holds the views of the check-in screen: the age field, the three ticks and the query button.
 */
public abstract class ActivityCheckInBinding extends ViewDataBinding {
    public final AppCompatEditText etAge;
    public final StkEvent1Container headerContainer;
    public final StkEvent5Container footerContainer;
    public final AppCompatImageView selOwn;
    public final AppCompatImageView selFamily;
    public final AppCompatImageView selNotEating;
    public final StkTextView tvQuery;

    public ActivityCheckInBinding(DataBindingComponent component, View root, AppCompatEditText etAge,
            StkEvent1Container headerContainer, StkEvent5Container footerContainer, AppCompatImageView selOwn,
            AppCompatImageView selFamily, AppCompatImageView selNotEating, StkTextView tvQuery) {
        // The 0 is ViewDataBinding's count of observed local fields, so this binding observes no
        // model and only gives access to views.
        super(component, root, 0);
        this.etAge = etAge;
        this.headerContainer = headerContainer;
        this.footerContainer = footerContainer;
        this.selOwn = selOwn;
        this.selFamily = selFamily;
        this.selNotEating = selNotEating;
        this.tvQuery = tvQuery;
    }
}
