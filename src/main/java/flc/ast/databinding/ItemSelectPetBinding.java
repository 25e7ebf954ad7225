/*
 * Base binding for a pet selection list item: holds the bound pet and the avatar, name and select
 * views, which ItemSelectPetBindingImpl fills in when its bindings run.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

import v1.PetEntity;

public abstract class ItemSelectPetBinding extends ViewDataBinding {
    public PetEntity mPet;
    @NonNull
    public final RoundImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final AppCompatTextView selectView;

    public ItemSelectPetBinding(DataBindingComponent bindingComponent, View root
        , RoundImageView avatarImage
        , TextView nameText
        , AppCompatTextView selectView
    ) {
        // Zero observable local fields, so no field of the pet is watched; changes appear only
        // after the pet is set again or the binding is invalidated.
        super(bindingComponent, root, 0);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.selectView = selectView;
    }
}
