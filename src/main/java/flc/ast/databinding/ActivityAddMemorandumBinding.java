/*
 * Declares the view references and the memorandum variable for the add-memorandum screen's layout
 * binding. The subclass fills the fields through this constructor and implements setMemorandum to
 * store the entity and schedule a rebind.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import v1.MemorandumEntity;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class ActivityAddMemorandumBinding extends ViewDataBinding {
    public final StkEditText titleEdit;
    public final AppCompatEditText etContent;
    public final StkEvent1Container event1Container;
    public final StkEvent5Container event5Container;
    public final TextView tvDelete;
    public final AppCompatImageView ivAdd;
    public final TextView tvSave;
    public final RecyclerView rvAlbum;
    public final TextView tvType1;
    public final TextView tvType2;
    public final TextView tvDate;
    /**
     * Current memorandum, written by setMemorandum and read by executeBindings; null until set.
     */
    public MemorandumEntity mMemorandum;

    public ActivityAddMemorandumBinding(DataBindingComponent component, View view
        , StkEditText titleEdit, AppCompatEditText etContent, StkEvent1Container event1Container
        , StkEvent5Container event5Container, TextView tvDelete, AppCompatImageView ivAdd
        , TextView tvSave, RecyclerView rvAlbum, TextView tvType1, TextView tvType2
        , TextView tvDate) {
        // The third argument is ViewDataBinding's count of observed local fields; 0 means no
        // observable field is tracked, so changes inside the entity reach the views only when
        // setMemorandum is called again.
        super(component, view, 0);
        this.titleEdit = titleEdit;
        this.etContent = etContent;
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.tvDelete = tvDelete;
        this.ivAdd = ivAdd;
        this.tvSave = tvSave;
        this.rvAlbum = rvAlbum;
        this.tvType1 = tvType1;
        this.tvType2 = tvType2;
        this.tvDate = tvDate;
    }

    /**
     * The subclass stores the entity and marks it dirty so its title, remarks and date are rebound
     * on the next pass.
     */
    public abstract void setMemorandum(MemorandumEntity memorandum);
}
