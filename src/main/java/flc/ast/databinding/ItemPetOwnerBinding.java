/*
 * Abstract binding for a pet owner row. It holds the avatar image and five text views for the
 * nickname, age, title, subtitle and detail, plus the owner bean that a subclass fills them from.
 * The constructor stores each view in the order given, and the local field count of 0 means no
 * observable fields are watched.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.bean.PetOwnerBean;

import stark.common.basic.view.RoundImageView;

public abstract class ItemPetOwnerBinding extends ViewDataBinding {

    public final RoundImageView avatar;
    public final TextView ageText;
    public final TextView detailText;
    public final TextView nicknameText;
    public final TextView subtitleText;
    public final TextView titleText;
    public PetOwnerBean mOwner;

    public ItemPetOwnerBinding(DataBindingComponent _bindingComponent, View _root, RoundImageView avatar,
        TextView nicknameText, TextView ageText, TextView titleText, TextView subtitleText,
        TextView detailText) {
        super(_bindingComponent, _root, 0);
        this.avatar = avatar;
        this.nicknameText = nicknameText;
        this.ageText = ageText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }
}
