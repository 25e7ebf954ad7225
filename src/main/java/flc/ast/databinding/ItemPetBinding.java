/*
 * Abstract binding for a pet image cell that holds one resource bean, whose url the subclass loads
 * when it binds.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import stark.common.bean.StkResBean;

public abstract class ItemPetBinding extends ViewDataBinding {

    public StkResBean mResBean;

    public ItemPetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
