/*
 * Data binding for a pet selection item: setVariable stores a PetEntity and marks it dirty, and
 * executeBindings copies the pet's variety, gender, age, avatar and name into the views and
 * mirrors pet.selected in the select view's selected state and label. Dirty bits work as in the
 * owner item, 0x1 for a new pet and 0x2 for a full refresh, and are cleared under the binding's
 * lock when bindings run.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.blankj.utilcode.util.StringUtils;

import flc.ast.R;

import image.ImageLoader;

import stark.common.basic.view.RoundImageView;

import v1.PetEntity;

public class ItemSelectPetBindingImpl extends ItemSelectPetBinding {

    /**
     * Views at layout slots 3 to 5 with no typed field in the base class; they show variety,
     * gender and age.
     */
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;

    public ItemSelectPetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private ItemSelectPetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RoundImageView) bindings[1]
            , (TextView) bindings[2]
            , (AppCompatTextView) bindings[6]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.selectView.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first binding pass fills every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 2 is accepted; other ids return false.
        if (2 == variableId) {
            this.mPet = (PetEntity) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PetEntity pet = mPet;
        int petAge = 0;
        boolean petSelected = false;
        java.lang.String petAvatar = null;
        java.lang.String petGender = null;
        java.lang.String petVariety = null;
        java.lang.String petName = null;
        java.lang.String selectText = null;
        java.lang.String ageText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no pet, age stays 0 so the age view shows "0", the select label is set to
                // null and the button is left unselected; with pet.age 3 the age view shows "3".
                if (pet != null) {
                    petAvatar = pet.avatar;
                    petGender = pet.gender;
                    // select button text depends on the selected state
                    selectText = StringUtils.getString(pet.selected ? R.string.selected : R.string.select);
                    petVariety = pet.variety;
                    petSelected = pet.selected;
                    petAge = pet.age;
                    petName = pet.name;
                }

                ageText = String.valueOf(petAge);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, petVariety);
            TextViewBindingAdapter.setText(this.mboundView4, petGender);
            TextViewBindingAdapter.setText(this.mboundView5, ageText);
            ImageLoader.loadImage(this.avatarImage, petAvatar);
            TextViewBindingAdapter.setText(this.nameText, petName);
            View selectButton = this.selectView;
            // Selected state and label both come from pet.selected, so toggling selection on the
            // entity shows only after the pet is set again or the binding is invalidated.
            selectButton.setSelected(petSelected);
            TextViewBindingAdapter.setText(this.selectView, selectText);
        }
    }
    /**
     * Starts at -1 so every bit reads as dirty; the initializer runs once the super constructor
     * returns, and the constructor's invalidateAll then replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
}
