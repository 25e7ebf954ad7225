/*
 * Shows a stored pet's avatar and name. setVariable stores the pet and sets bit 0, and
 * invalidateAll sets bit 1. executeBindings copies and clears the flags under the lock, then loads
 * the avatar path and sets the name text when either bit was set.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import image.ImageLoader;

import stark.common.basic.view.RoundImageView;

import v1.PetEntity;

public class ItemPetLocalBindingImpl extends ItemPetLocalBinding {

    /**
     * Every bit starts set; the invalidateAll call in the constructor narrows the flags to bit 1
     * before the first bind.
     */
    public long mDirtyFlags = -1L;
    public final RoundImageView avatar;
    public final TextView nameText;

    public ItemPetLocalBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the linear root, 1 the avatar and 2 the name text, and each tag is
        // cleared after lookup.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3,
            null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.avatar = (RoundImageView) bindings[1];
        this.avatar.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is handled; any other id returns false.
        if (2 == variableId) {
            this.mPet = (PetEntity) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together, so a pet set during binding marks new bits
        // and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PetEntity pet = mPet;
        java.lang.String petAvatar = null;
        java.lang.String petName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null pet leaves both the avatar path and the name null, and both are still
                // written below rather than skipped.
                if (pet != null) {
                    // read pet.avatar
                    petAvatar = pet.avatar;
                    // read pet.name
                    petName = pet.name;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
                    ImageLoader.load(this.avatar, petAvatar);
                    TextViewBindingAdapter.setText(this.nameText, petName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): pet
        flag 1 (0x2L): null
    flag mapping end*/
}
