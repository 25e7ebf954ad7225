package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import model.PetEntity;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Abstract binding base for the add-pet screen. It has two variables: one click listener shared by
 * several views, and the PetEntity being shown.
 */
public abstract class ActivityAddPetBinding extends ViewDataBinding {
    public final AppCompatEditText nameEdit;
    public final AppCompatEditText ageEdit;
    public final AppCompatEditText descriptionEdit;
    public final AppCompatEditText distanceEdit;
    public final StkEditText introEdit;
    public final StkEvent1Container avatarContainer;
    public final StkEvent5Container photoContainer;
    public final AppCompatImageView addPhotoIcon;
    public final RoundImageView avatarImage;
    public final AppCompatImageView avatarIcon;
    public final AppCompatImageView deleteIcon;
    public final AppCompatImageView saveIcon;
    public final RecyclerView photoList;
    public final TextView submitButton;
    public final TextView cancelButton;
    public final TextView genderLabel;
    public final TextView typeLabel;
    public View.OnClickListener mClickListener;
    public PetEntity mPetInfo;

    public ActivityAddPetBinding(DataBindingComponent component, View view
        , AppCompatEditText nameEdit, AppCompatEditText ageEdit, AppCompatEditText descriptionEdit
        , AppCompatEditText distanceEdit, StkEditText introEdit, StkEvent1Container avatarContainer
        , StkEvent5Container photoContainer, AppCompatImageView addPhotoIcon, RoundImageView avatarImage
        , AppCompatImageView avatarIcon, AppCompatImageView deleteIcon, AppCompatImageView saveIcon
        , RecyclerView photoList, TextView submitButton, TextView cancelButton, TextView genderLabel
        , TextView typeLabel) {
        // 0 observable fields are tracked, so edits inside a PetEntity show only after setPetInfo
        // is called again.
        super((Object) component, view, 0);
        this.nameEdit = nameEdit;
        this.ageEdit = ageEdit;
        this.descriptionEdit = descriptionEdit;
        this.distanceEdit = distanceEdit;
        this.introEdit = introEdit;
        this.avatarContainer = avatarContainer;
        this.photoContainer = photoContainer;
        this.addPhotoIcon = addPhotoIcon;
        this.avatarImage = avatarImage;
        this.avatarIcon = avatarIcon;
        this.deleteIcon = deleteIcon;
        this.saveIcon = saveIcon;
        this.photoList = photoList;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.genderLabel = genderLabel;
        this.typeLabel = typeLabel;
    }

    /**
     * The implementation attaches this one listener to every clickable view, so the handler must
     * tell them apart by the view it receives.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    /**
     * Replacing the entity rewrites all text fields and both avatar images on the next rebind.
     */
    public abstract void setPetInfo(PetEntity petInfo);
}
