/*
 * Data binding for a pet-owner list item: setVariable stores a PetOwnerBean and marks the binding
 * dirty, and executeBindings later copies the owner's avatar, name, age with experience,
 * description, distance and rating into six views. Dirty state lives in a bit mask guarded by the
 * binding's own lock; bit 0x1 means a new owner was set and 0x2 means invalidateAll asked for a
 * full refresh.
 */
package flc.ast.databinding;

import util.StringUtils;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import flc.ast.bean.PetOwnerBean;

import image.ImageLoader;

import stark.common.basic.view.RoundImageView;

public class ItemPetOwnerBindingImpl extends ItemPetOwnerBinding {
    public long mDirtyFlags;

    public ItemPetOwnerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers 7 view slots from the layout; slots 1 to 6 become the six typed
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private ItemPetOwnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (RoundImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        setRootTag(root);
        // Sets the full-refresh bit so the first rebind fills every view even before an owner is
        // set.
        invalidateAll();
    }

    public ItemPetOwnerBindingImpl(DataBindingComponent bindingComponent, View root, RoundImageView avatar, TextView nicknameText, TextView ageText, TextView titleText, TextView subtitleText, TextView detailText) {
        super(bindingComponent, root, avatar, nicknameText, ageText, titleText, subtitleText, detailText);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a setVariable arriving during binding
            // sets a fresh dirty bit instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PetOwnerBean petOwnerBean = mOwner;
        String ownerAvatar = null;
        String ownerDistance = null;
        double ownerRating = 0;
        String ownerPetExperience = null;
        String ownerAge = null;
        String ownerDescription = null;
        String ownerName = null;
        String distanceText = null;
        String ratingText = null;
        String ageAndExperienceText = null;

        // Mask 0x3 covers both bits, so a new owner and a full refresh alike recompute every
        // value.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no owner the strings stay null and the rating stays 0, so detailText shows
                // "0.0".
                if (petOwnerBean != null) {
                    // read owner.avatar
                    ownerAvatar = petOwnerBean.getAvatar();
                    // read owner.distance
                    ownerDistance = petOwnerBean.getDistance();
                    // read owner.rating
                    ownerRating = petOwnerBean.getRating();
                    // read owner.petExperience
                    ownerPetExperience = petOwnerBean.getPetExperience();
                    // read owner.age
                    ownerAge = petOwnerBean.getAge();
                    // read owner.description
                    ownerDescription = petOwnerBean.getDescription();
                    // read owner.name
                    ownerName = petOwnerBean.getName();
                }

                distanceText = StringUtils.concat(ownerDistance, "");
                // A rating of 5 shows as "5.0" and 4.5 as "4.5".
                ratingText = String.valueOf(ownerRating);
                // owner.age + "·" + owner.petExperience
                ageAndExperienceText = StringUtils.concat(StringUtils.concat(ownerAge, "\u00b7"), ownerPetExperience);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader.loadImage(this.avatar, ownerAvatar);
            TextViewBindingAdapter.setText(this.nicknameText, ownerName);
            TextViewBindingAdapter.setText(this.ageText, ageAndExperienceText);
            TextViewBindingAdapter.setText(this.titleText, ownerDescription);
            TextViewBindingAdapter.setText(this.subtitleText, distanceText);
            TextViewBindingAdapter.setText(this.detailText, ratingText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending while any dirty bit is still set.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is handled; returning false for other ids tells the caller this
        // layout has no such variable.
        if (2 == variableId) {
            mOwner = (PetOwnerBean) variable;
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
        // No observable fields are watched, so only setVariable and invalidateAll trigger a
        // rebind.
        return false;
    }
}
