/*
 * Holds the views of a pet-sitter list page, plus a click-listener slot. The views are a search
 * input, top and bottom containers and the RecyclerView of sitters. The subclass supplies the
 * views and stores the listener when setVariable receives id 1.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class FragmentPetSitterBinding extends ViewDataBinding {
  public final StkEditText searchInput;

  public final StkEvent1Container headerContainer;

  public final StkEvent5Container footerContainer;

  public final RecyclerView listView;

  /**
   * Filled by setVariable with id 1. It may be null.
   */
  public View.OnClickListener mClickListener;

  public FragmentPetSitterBinding(DataBindingComponent _bindingComponent, View _root,
      StkEditText searchInput, StkEvent1Container headerContainer,
      StkEvent5Container footerContainer, RecyclerView listView) {
    super(_bindingComponent, _root, 0);
    this.searchInput = searchInput;
    this.headerContainer = headerContainer;
    this.footerContainer = footerContainer;
    this.listView = listView;
  }
}
