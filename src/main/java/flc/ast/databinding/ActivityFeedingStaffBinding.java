/*
 * Holds direct references to the views of a screen that shows one pet owner, plus the PetOwnerBean
 * being shown, so screen code reaches each view through a field instead of a lookup. The subclass
 * supplies every view through the constructor and, when bindings run, fills the avatar and text
 * views from mPetOwner. setPetOwner is the only way new owner data enters.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.bean.PetOwnerBean;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

public abstract class ActivityFeedingStaffBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  public final RoundImageView avatarImage;

  public final RecyclerView feedingList;

  public final TextView nameText;

  public final TextView ageText;

  public final TextView descriptionText;

  public final StkTextView leftButton;

  public final StkTextView rightButton;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Last owner given to setPetOwner; read on every rebind. It may be null, and then the bound
   * texts and images receive null values.
   */
  public PetOwnerBean mPetOwner;

  public ActivityFeedingStaffBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout contentLayout, RoundImageView avatarImage, RecyclerView feedingList,
      TextView nameText, TextView ageText, TextView descriptionText, StkTextView leftButton,
      StkTextView rightButton, TextView titleText, TextView subtitleText) {
    // The 0 registers no observable local fields with the base class.
    super(_bindingComponent, _root, 0);
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.feedingList = feedingList;
    this.nameText = nameText;
    this.ageText = ageText;
    this.descriptionText = descriptionText;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setPetOwner(PetOwnerBean petOwner);
}
