/*
 * Holds the views of a knowledge-type screen: top and bottom containers and two side-by-side
 * LinearLayouts, left and right. The subclass finds them in the layout and passes them in, and
 * callers then use them through these fields. No data variables are declared.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class ActivityPetKnowledgeTypeBinding extends ViewDataBinding {
  public final StkEvent1Container headerContainer;

  public final StkEvent5Container footerContainer;

  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  public ActivityPetKnowledgeTypeBinding(DataBindingComponent _bindingComponent, View _root,
      StkEvent1Container headerContainer, StkEvent5Container footerContainer,
      LinearLayout leftLayout, LinearLayout rightLayout) {
    super(_bindingComponent, _root, 0);
    this.headerContainer = headerContainer;
    this.footerContainer = footerContainer;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }
}
