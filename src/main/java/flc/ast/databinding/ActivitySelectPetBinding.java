/*
 * Holds the views of a pet-picking screen: a top container, a back image and the RecyclerView of
 * pets. The subclass finds them in the layout. No variables are declared, so the screen code uses
 * these fields directly.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivitySelectPetBinding extends ViewDataBinding {
  public final StkEvent1Container headerContainer;

  public final AppCompatImageView backImage;

  public final RecyclerView petList;

  public ActivitySelectPetBinding(DataBindingComponent _bindingComponent, View _root,
      StkEvent1Container headerContainer, AppCompatImageView backImage, RecyclerView petList) {
    super(_bindingComponent, _root, 0);
    this.headerContainer = headerContainer;
    this.backImage = backImage;
    this.petList = petList;
  }
}
