/*
 * Declares the view references and two variables, a click listener and a PetEntity, for the
 * add-pet screen's layout binding. The subclass receives every view through this constructor and
 * implements both setters to store the value and schedule a rebind.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import v1.PetEntity;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class ActivityAddPetBinding extends ViewDataBinding {
    public final AppCompatEditText nameEdit;
    public final AppCompatEditText etFirstInfo;
    public final AppCompatEditText etSecondInfo;
    public final AppCompatEditText etThirdInfo;
    public final StkEditText etFourthInfo;
    public final StkEvent1Container event1Container;
    public final StkEvent5Container event5Container;
    public final AppCompatImageView ivAddPhoto;
    public final RoundImageView ivAvatar;
    public final AppCompatImageView avatarIcon;
    public final AppCompatImageView ivLike;
    public final TextView tvSavePet;
    public final RecyclerView rvAlbum;
    public final TextView tvType1;
    public final TextView tvType2;
    public final TextView tvGender1;
    public final TextView tvGender2;
    /**
     * Applied by the subclass to eight views: the photo, avatar, like and save views plus both
     * type and both gender views; null until setClickListener runs.
     */
    public View.OnClickListener mClickListener;
    /**
     * Pet whose name, age, variety, weight, introduction and avatar are shown; null until
     * setPetInfo runs.
     */
    public PetEntity mPetInfo;

    public ActivityAddPetBinding(DataBindingComponent component, View view
        , AppCompatEditText nameEdit, AppCompatEditText etFirstInfo, AppCompatEditText etSecondInfo
        , AppCompatEditText etThirdInfo, StkEditText etFourthInfo, StkEvent1Container event1Container
        , StkEvent5Container event5Container, AppCompatImageView ivAddPhoto, RoundImageView ivAvatar
        , AppCompatImageView avatarIcon, AppCompatImageView ivLike, TextView tvSavePet
        , RecyclerView rvAlbum, TextView tvType1, TextView tvType2, TextView tvGender1
        , TextView tvGender2) {
        // Passes 0 observed local fields, so no field of the pet is watched; changes reach the
        // views only through setPetInfo.
        super(component, view, 0);
        this.nameEdit = nameEdit;
        this.etFirstInfo = etFirstInfo;
        this.etSecondInfo = etSecondInfo;
        this.etThirdInfo = etThirdInfo;
        this.etFourthInfo = etFourthInfo;
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivAddPhoto = ivAddPhoto;
        this.ivAvatar = ivAvatar;
        this.avatarIcon = avatarIcon;
        this.ivLike = ivLike;
        this.tvSavePet = tvSavePet;
        this.rvAlbum = rvAlbum;
        this.tvType1 = tvType1;
        this.tvType2 = tvType2;
        this.tvGender1 = tvGender1;
        this.tvGender2 = tvGender2;
    }

    /**
     * In the subclass, a new listener re-applies only the click handlers, not the pet's text or
     * images.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    /**
     * In the subclass, a new pet rebinds the five edit fields and both avatar images, but not the
     * click handlers.
     */
    public abstract void setPetInfo(PetEntity petInfo);
}
