/*
 * Holds the views of a memo list page, plus a click-listener slot. The views are top and bottom
 * containers, an add button and the RecyclerView. The subclass passes the views in and stores the
 * listener when setVariable receives id 1.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class FragmentMemorandumBinding extends ViewDataBinding {
  public final StkEvent1Container headerContainer;

  public final StkEvent5Container footerContainer;

  public final AppCompatImageView addButton;

  public final RecyclerView listView;

  /**
   * Assigned by setVariable with id 1. It may be null.
   */
  public View.OnClickListener mClickListener;

  public FragmentMemorandumBinding(DataBindingComponent _bindingComponent, View _root,
      StkEvent1Container headerContainer, StkEvent5Container footerContainer,
      AppCompatImageView addButton, RecyclerView listView) {
    super(_bindingComponent, _root, 0);
    this.headerContainer = headerContainer;
    this.footerContainer = footerContainer;
    this.addButton = addButton;
    this.listView = listView;
  }
}
