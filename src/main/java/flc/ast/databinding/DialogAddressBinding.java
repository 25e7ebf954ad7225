/*
 * Holds the views of an address dialog: street and city inputs, a close image and a confirm text.
 * The subclass finds them in the layout and passes them in. No variables are declared, so callers
 * read input and attach handlers through these fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;

public abstract class DialogAddressBinding extends ViewDataBinding {
  public final StkEditText streetInput;

  public final StkEditText cityInput;

  public final AppCompatImageView closeButton;

  public final TextView confirmText;

  public DialogAddressBinding(DataBindingComponent _bindingComponent, View _root,
      StkEditText streetInput, StkEditText cityInput, AppCompatImageView closeButton,
      TextView confirmText) {
    super(_bindingComponent, _root, 0);
    this.streetInput = streetInput;
    this.cityInput = cityInput;
    this.closeButton = closeButton;
    this.confirmText = confirmText;
  }
}
