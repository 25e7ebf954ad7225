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

import model.PetEntity;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

import textwatcher.AgeTextWatcher;
import textwatcher.NameTextWatcher;

/**
 * Dirty bits: 0x1 means petInfo changed, 0x2 means the click listener changed, and 0x4 means a
 * full rebind that also attaches the text watchers.
 */
public class ActivityAddPetBindingImpl extends ActivityAddPetBinding  {

    /**
     * Maps view ids to binding slots 15 to 21.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // listeners
    public NameTextWatcher nameWatcher;
    public AgeTextWatcher ageWatcher;
    public NameTextWatcher descriptionWatcher;
    public AgeTextWatcher distanceWatcher;
    public NameTextWatcher introWatcher;

    /**
     * Starts at 0, so nothing binds until a setter or invalidateAll sets a bit.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131296520, 15);
        sViewsWithIds.put(2131297728, 16);
        sViewsWithIds.put(2131297610, 17);
        sViewsWithIds.put(2131296339, 18);
        sViewsWithIds.put(2131296338, 19);
        sViewsWithIds.put(2131296358, 20);
        sViewsWithIds.put(2131296521, 21);
    }

    /**
     * The views are passed in directly here instead of being mapped from the layout.
     */
    public ActivityAddPetBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatEditText nameEdit,
            AppCompatEditText ageEdit, AppCompatEditText descriptionEdit, AppCompatEditText distanceEdit,
            StkEditText introEdit, StkEvent1Container avatarContainer, StkEvent5Container photoContainer,
            AppCompatImageView addPhotoIcon, RoundImageView avatarImage, AppCompatImageView avatarIcon,
            AppCompatImageView deleteIcon, AppCompatImageView saveIcon, RecyclerView photoList,
            TextView submitButton, TextView cancelButton, TextView genderLabel, TextView typeLabel) {
        super(bindingComponent, root, nameEdit, ageEdit, descriptionEdit, distanceEdit, introEdit, avatarContainer,
                photoContainer, addPhotoIcon, avatarImage, avatarIcon, deleteIcon, saveIcon, photoList,
                submitButton, cancelButton, genderLabel, typeLabel);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Id 2 is petInfo and id 1 is the click listener. These must match the ids passed to
        // notifyPropertyChanged in the setters.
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
            mDirtyFlags = 0;
        }
        PetEntity petInfo = mPetInfo;
        View.OnClickListener clickListener = mClickListener;
        // 0x5 combines the petInfo bit and the full-rebind bit.
        long petInfoDirty = dirtyFlags & 0x5L;
        String petInfoIntro;
        String petInfoAvatar;
        String petInfoName;
        String petInfoDescription;
        String agePetInfoString;
        String distancePetInfoString;

        if (petInfoDirty != 0) {
                int petInfoAge;
                int petInfoDistance;
                if (petInfo != null) {
                    petInfoAge = petInfo.age;
                    petInfoIntro = petInfo.intro;
                    petInfoAvatar = petInfo.avatar;
                    petInfoName = petInfo.name;
                    petInfoDescription = petInfo.description;
                    petInfoDistance = petInfo.distance;
                } else {
                    // A null petInfo still runs age and distance through the conversion below
                    // using 0, and binds null to the strings.
                    petInfoAge = 0;
                    petInfoIntro = null;
                    petInfoAvatar = null;
                    petInfoName = null;
                    petInfoDescription = null;
                    petInfoDistance = 0;
                }
                agePetInfoString = androidx.core.content.a_2.e(petInfoAge, "");
                distancePetInfoString = androidx.core.content.a_2.e(petInfoDistance, "");
        } else {
            distancePetInfoString = null;
            agePetInfoString = null;
            petInfoIntro = null;
            petInfoAvatar = null;
            petInfoName = null;
            petInfoDescription = null;
        }
        // 0x6 combines the listener bit and the full-rebind bit, so invalidateAll reattaches the
        // listener.
        long clickListenerDirty = dirtyFlags & 0x6L;
        if (petInfoDirty != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, petInfoName);
            TextViewBindingAdapter.setText(this.ageEdit, agePetInfoString);
            TextViewBindingAdapter.setText(this.descriptionEdit, petInfoDescription);
            TextViewBindingAdapter.setText(this.distanceEdit, distancePetInfoString);
            TextViewBindingAdapter.setText(this.introEdit, petInfoIntro);
            // The same avatar string is loaded into both avatarImage and avatarIcon.
            ImageLoader.loadImage(this.avatarImage, petInfoAvatar);
            ImageLoader.loadImage(this.avatarIcon, petInfoAvatar);
        }
        // The watcher fields are read only at this point. Assigning them later has no effect until
        // the next invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, this.nameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.ageEdit, null, null, null, this.ageWatcher);
            TextViewBindingAdapter.setTextWatcher(this.descriptionEdit, null, null, null, this.descriptionWatcher);
            TextViewBindingAdapter.setTextWatcher(this.distanceEdit, null, null, null, this.distanceWatcher);
            TextViewBindingAdapter.setTextWatcher(this.introEdit, null, null, null, this.introWatcher);
        }
        // A null listener clears click handling on all eight views.
        if (clickListenerDirty != 0) {
            this.addPhotoIcon.setOnClickListener(clickListener);
            this.avatarImage.setOnClickListener(clickListener);
            this.deleteIcon.setOnClickListener(clickListener);
            this.saveIcon.setOnClickListener(clickListener);
            this.submitButton.setOnClickListener(clickListener);
            this.cancelButton.setOnClickListener(clickListener);
            this.genderLabel.setOnClickListener(clickListener);
            this.typeLabel.setOnClickListener(clickListener);
        }
    }
}
