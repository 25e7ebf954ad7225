/*
 * Abstract binding for a locally stored pet row that holds the pet entity, whose avatar and name
 * the subclass shows.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import v1.PetEntity;

public abstract class ItemPetLocalBinding extends ViewDataBinding {

    public PetEntity mPet;

    public ItemPetLocalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
