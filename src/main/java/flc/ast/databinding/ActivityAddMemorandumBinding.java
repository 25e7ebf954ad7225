package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import model.MemorandumEntity;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Abstract binding base for the add-memorandum screen. It holds the views that have ids and the
 * bound memorandum, which the implementation writes into the views on rebind.
 */
public abstract class ActivityAddMemorandumBinding extends ViewDataBinding {
    public final StkEditText titleEdit;
    public final AppCompatEditText contentEdit;
    public final StkEvent1Container categoryContainer;
    public final StkEvent5Container imageContainer;
    public final AppCompatImageView backIcon;
    public final AppCompatImageView addIcon;
    public final AppCompatImageView moreIcon;
    public final RecyclerView imageList;
    public final TextView titleLabel;
    public final TextView contentLabel;
    public final TextView timeView;
    public MemorandumEntity mMemorandum;

    public ActivityAddMemorandumBinding(DataBindingComponent component, View view
        , StkEditText titleEdit, AppCompatEditText contentEdit, StkEvent1Container categoryContainer
        , StkEvent5Container imageContainer, AppCompatImageView backIcon, AppCompatImageView addIcon
        , AppCompatImageView moreIcon, RecyclerView imageList, TextView titleLabel, TextView contentLabel
        , TextView timeView) {
        // 0 observable fields are tracked, so changes made inside a MemorandumEntity only show
        // after setMemorandum is called again.
        super((Object) component, view, 0);
        this.titleEdit = titleEdit;
        this.contentEdit = contentEdit;
        this.categoryContainer = categoryContainer;
        this.imageContainer = imageContainer;
        this.backIcon = backIcon;
        this.addIcon = addIcon;
        this.moreIcon = moreIcon;
        this.imageList = imageList;
        this.titleLabel = titleLabel;
        this.contentLabel = contentLabel;
        this.timeView = timeView;
    }

    /**
     * Stores the entity, marks it dirty and schedules a rebind.
     */
    public abstract void setMemorandum(MemorandumEntity memorandum);
}
