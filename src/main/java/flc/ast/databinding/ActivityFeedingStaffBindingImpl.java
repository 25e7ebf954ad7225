/*
 * Binds a PetOwnerBean to the views of the feeding-staff layout. Construction maps the layout into
 * a 14-slot array, passes the views to the base class, clears the tags on the views that receive
 * data and marks everything dirty. setPetOwner stores the owner, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and, when bit 0x1 or 0x2
 * is set, loads the avatar into two image views and writes the name, age-and-experience and
 * description texts. mDirtyFlags is the state shared between the setters and executeBindings.
 */
package flc.ast.databinding;

import util.StringUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;
import flc.ast.bean.PetOwnerBean;

import image.ImageLoader;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

public class ActivityFeedingStaffBindingImpl extends ActivityFeedingStaffBinding  {

    /**
     * Maps view ids to slots in the bindings array. Slots 0 to 5 are not listed here, and the
     * constructor clears the tags on those slots after mapBindings has filled them.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296341, 6);
        sViewsWithIds.put(2131297695, 7);
        sViewsWithIds.put(R.id.subtitleText, 8);
        sViewsWithIds.put(R.id.titleText, 9);
        sViewsWithIds.put(R.id.rvPet, 10);
        sViewsWithIds.put(R.id.contentLayout, 11);
        sViewsWithIds.put(R.id.leftButton, 12);
        sViewsWithIds.put(R.id.rightButton, 13);
    }
    public final AppCompatImageView mboundView1;

    /**
     * 14 is the array length, which gives slots 0 to 13.
     */
    public ActivityFeedingStaffBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    /**
     * Each index must match sViewsWithIds and the layout. nameText comes from slot 2 and the
     * RecyclerView from slot 10, so a shifted index casts the wrong view and either throws
     * ClassCastException or binds data to the wrong widget.
     */
    private ActivityFeedingStaffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[11]
            , (RoundImageView) bindings[5]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (StkTextView) bindings[12]
            , (StkTextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // The base class has no field for slot 1, so this class keeps the image view itself for
        // executeBindings to load the avatar into.
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.ageText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views show mPetOwner, still null at this point, as soon
        // as a rebind runs.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of ORing into them. Only 0x2 stays set, and that value still
     * passes the 0x3 test in executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, for example 0x1 after setPetOwner until executeBindings
     * clears it.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is accepted, and it is routed to setPetOwner. The cast throws
     * ClassCastException for a value that is not a PetOwnerBean, while null passes. Any other id
     * returns false and changes nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setPetOwner((flc.ast.bean.PetOwnerBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setPetOwner(flc.ast.bean.PetOwnerBean petOwner) {
        this.mPetOwner = petOwner;
        // Locked because executeBindings reads and zeroes the same field. The OR keeps a pending
        // 0x2 bit intact.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 2 that setVariable accepts, before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen in one locked step. A setPetOwner call that arrives
        // during the bind sets a fresh bit and gets a later rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that every view in this pass uses the same owner.
        flc.ast.bean.PetOwnerBean petOwner = mPetOwner;
        java.lang.String petOwnerPetExperiencePetOwnerAge = null;
        java.lang.String petOwnerPetExperience = null;
        java.lang.String petOwnerAvatar = null;
        java.lang.String petOwnerDescription = null;
        java.lang.String petOwnerName = null;
        java.lang.String petOwnerAge = null;

        // 0x3 covers both the owner bit and the invalidate-all bit, so either one refreshes every
        // view. With a null owner all five strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (petOwner != null) {
                    // read petOwner.avatar
                    petOwnerAvatar = petOwner.getAvatar();
                    // read petOwner.petExperience
                    petOwnerPetExperience = petOwner.getPetExperience();
                    // read petOwner.age
                    petOwnerAge = petOwner.getAge();
                    // read petOwner.description
                    petOwnerDescription = petOwner.getDescription();
                    // read petOwner.name
                    petOwnerName = petOwner.getName();
                }

                // read (petOwner.age + '·') + petOwner.petExperience
                petOwnerPetExperiencePetOwnerAge = StringUtils.concat(StringUtils.concat(petOwnerAge, "·"), petOwnerPetExperience);
        }
        // Both image views receive the same avatar value: the slot-1 view and avatarImage.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader.load(this.mboundView1, petOwnerAvatar);
            ImageLoader.load(this.avatarImage, petOwnerAvatar);
            TextViewBindingAdapter.setText(this.nameText, petOwnerName);
            // With age "3" and experience "2 years", this text reads "3·2 years".
            TextViewBindingAdapter.setText(this.ageText, petOwnerPetExperiencePetOwnerAge);
            TextViewBindingAdapter.setText(this.descriptionText, petOwnerDescription);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any bind runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): petOwner
        flag 1 (0x2L): null
    flag mapping end*/
}
