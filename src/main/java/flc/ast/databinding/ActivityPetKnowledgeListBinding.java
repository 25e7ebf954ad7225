/*
 * Holds the views of a knowledge-list screen: a top container, a bottom container and the
 * RecyclerView of entries. The subclass passes them in after finding them in the layout. No
 * variables are declared, so callers use the fields directly.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class ActivityPetKnowledgeListBinding extends ViewDataBinding {
  public final StkEvent1Container headerContainer;

  public final StkEvent5Container footerContainer;

  public final RecyclerView listView;

  public ActivityPetKnowledgeListBinding(DataBindingComponent _bindingComponent, View _root,
      StkEvent1Container headerContainer, StkEvent5Container footerContainer,
      RecyclerView listView) {
    super(_bindingComponent, _root, 0);
    this.headerContainer = headerContainer;
    this.footerContainer = footerContainer;
    this.listView = listView;
  }
}
