/*
 * Binds a PetEntity and a click listener to the add-pet layout. Three dirty bits steer
 * executeBindings: 0x1 from setPetInfo, 0x2 from setClickListener and 0x4 from invalidateAll. The
 * pet's fields go into five edit fields and two images, with int age and weight turned into
 * strings; the listener goes onto eight views, and five text watchers are attached only on a full
 * rebind. Setters and executeBindings exchange the bits under the instance lock, and the
 * constructor's invalidateAll makes the first pass apply everything.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import image.ImageLoader;

import v1.PetEntity;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

import textwatcher.AgeTextWatcher;
import textwatcher.NameTextWatcher;

import flc.ast.R;

public class ActivityAddPetBindingImpl extends ActivityAddPetBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // listeners
    public NameTextWatcher nameWatcher = new NameTextWatcher(this, 0);
    public AgeTextWatcher ageWatcher = new AgeTextWatcher(this, 0);
    public NameTextWatcher varietyWatcher = new NameTextWatcher(this, 1);
    public AgeTextWatcher weightWatcher = new AgeTextWatcher(this, 1);
    public NameTextWatcher introWatcher = new NameTextWatcher(this, 2);

    /**
     * Starts at 0 and becomes 0x4 once the constructor calls invalidateAll.
     */
    public long mDirtyFlags;

    static {
        // Slot numbers must match the indices cast in the private constructor; 22 in the public
        // constructor is the array size, covering slots 0 to 21.
        sViewsWithIds.put(R.id.event1Container, 15);
        sViewsWithIds.put(2131297728, 16);
        sViewsWithIds.put(R.id.rvAlbum, 17);
        sViewsWithIds.put(2131296339, 18);
        sViewsWithIds.put(2131296338, 19);
        sViewsWithIds.put(2131296358, 20);
        sViewsWithIds.put(R.id.event5Container, 21);
    }

    public ActivityAddPetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private ActivityAddPetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its base-class parameter expects, in that parameter order,
        // so a layout change to a view's type makes this cast fail at construction.
        this(bindingComponent, root, (AppCompatEditText) bindings[1], (AppCompatEditText) bindings[2],
                (AppCompatEditText) bindings[3], (AppCompatEditText) bindings[4], (StkEditText) bindings[5],
                (StkEvent1Container) bindings[15], (StkEvent5Container) bindings[21], (AppCompatImageView) bindings[6],
                (RoundImageView) bindings[7], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[9],
                (TextView) bindings[10], (RecyclerView) bindings[17], (TextView) bindings[11], (TextView) bindings[12],
                (TextView) bindings[13], (TextView) bindings[14]);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass attaches watchers and click handlers even if
        // no variable is ever set.
        invalidateAll();
    }

    public ActivityAddPetBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatEditText nameEdit,
            AppCompatEditText etFirstInfo, AppCompatEditText etSecondInfo, AppCompatEditText etThirdInfo,
            StkEditText etFourthInfo, StkEvent1Container event1Container, StkEvent5Container event5Container,
            AppCompatImageView ivAddPhoto, RoundImageView ivAvatar, AppCompatImageView avatarIcon,
            AppCompatImageView ivLike, TextView tvSavePet, RecyclerView rvAlbum,
            TextView tvType1, TextView tvType2, TextView tvGender1, TextView tvGender2) {
        super(bindingComponent, root, nameEdit, etFirstInfo, etSecondInfo, etThirdInfo, etFourthInfo, event1Container,
                event5Container, ivAddPhoto, ivAvatar, avatarIcon, ivLike, tvSavePet, rvAlbum,
                tvType1, tvType2, tvGender1, tvGender2);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment discards a pending 0x1 or 0x2, but the masks 0x5 and 0x6 both include
                // 0x4, so pet and listener are still rebound.
                mDirtyFlags = 0x4L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 goes to setPetInfo and id 1 to setClickListener, matching the ids each setter
        // passes to notifyPropertyChanged; any other id returns false.
        if (2 == variableId) {
            setPetInfo((PetEntity) variable);
        }
        else if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Sets only 0x2, so the next pass skips the pet's texts and images.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void setPetInfo(PetEntity petInfo) {
        this.mPetInfo = petInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear in one locked step, so a setter that runs during the pass
            // schedules a new pass instead of having its bit wiped.
            mDirtyFlags = 0;
        }
        PetEntity petInfo = mPetInfo;
        View.OnClickListener clickListener = mClickListener;
        // Mask 0x5 is non-zero for a changed pet (0x1) or a full rebind (0x4); a listener-only
        // change (0x2) gives 0 here.
        long petInfoDirty = dirtyFlags & 0x5L;
        String petInfoIntro;
        String petInfoAvatar;
        String petInfoName;
        String petInfoVariety;
        String petInfoAgeText;
        String petInfoWeightText;

        if (petInfoDirty != 0) {
                int petInfoAge;
                int petInfoWeight;
                if (petInfo != null) {
                    petInfoAge = petInfo.age;
                    petInfoIntro = petInfo.introduction;
                    petInfoAvatar = petInfo.avatar;
                    petInfoName = petInfo.name;
                    petInfoVariety = petInfo.variety;
                    petInfoWeight = petInfo.weight;
                } else {
                    // A null petInfo still runs age and weight through the conversion below
                    // using 0, and binds null to the strings.
                    petInfoAge = 0;
                    petInfoIntro = null;
                    petInfoAvatar = null;
                    petInfoName = null;
                    petInfoVariety = null;
                    petInfoWeight = 0;
                }
                // Age 3 becomes "3" and weight 12 becomes "12"; since both are ints, these fields
                // always show a number, never empty text.
                petInfoAgeText = String.valueOf(petInfoAge);
                petInfoWeightText = String.valueOf(petInfoWeight);
        } else {
            petInfoWeightText = null;
            petInfoAgeText = null;
            petInfoIntro = null;
            petInfoAvatar = null;
            petInfoName = null;
            petInfoVariety = null;
        }
        // Mask 0x6 is non-zero for a new listener (0x2) or a full rebind (0x4). After
        // setClickListener alone, flags 0x2 give 0x2 & 0x5 = 0 and 0x2 & 0x6 = 0x2, so only the
        // click handlers are reapplied.
        long clickListenerDirty = dirtyFlags & 0x6L;
        if (petInfoDirty != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, petInfoName);
            TextViewBindingAdapter.setText(this.etFirstInfo, petInfoAgeText);
            TextViewBindingAdapter.setText(this.etSecondInfo, petInfoVariety);
            TextViewBindingAdapter.setText(this.etThirdInfo, petInfoWeightText);
            TextViewBindingAdapter.setText(this.etFourthInfo, petInfoIntro);
            // The same avatar string is loaded into both ivAvatar and avatarIcon.
            ImageLoader.loadImage(this.ivAvatar, petInfoAvatar);
            ImageLoader.loadImage(this.avatarIcon, petInfoAvatar);
        }
        // Watchers are attached once per invalidateAll, not each time the pet changes.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, this.nameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etFirstInfo, null, null, null, this.ageWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etSecondInfo, null, null, null, this.varietyWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etThirdInfo, null, null, null, this.weightWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etFourthInfo, null, null, null, this.introWatcher);
        }
        if (clickListenerDirty != 0) {
            // A null listener is applied as null to all eight views.
            this.ivAddPhoto.setOnClickListener(clickListener);
            this.ivAvatar.setOnClickListener(clickListener);
            this.ivLike.setOnClickListener(clickListener);
            this.tvSavePet.setOnClickListener(clickListener);
            this.tvType1.setOnClickListener(clickListener);
            this.tvType2.setOnClickListener(clickListener);
            this.tvGender1.setOnClickListener(clickListener);
            this.tvGender2.setOnClickListener(clickListener);
        }
    }
}
