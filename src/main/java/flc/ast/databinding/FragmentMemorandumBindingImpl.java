/*
 * Finds the memo page's views by id and accepts one variable, the click listener. The two-argument
 * constructor fills 5 slots with mapBindings, casts slot 1 to the header, 3 to the footer, 4 to
 * the add button and 2 to the list, then tags the root and invalidates with bit 0x2. setVariable
 * stores the listener for id 1. executeBindings updates no view and only zeroes mDirtyFlags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

import flc.ast.R;

public class FragmentMemorandumBindingImpl extends FragmentMemorandumBinding  {

    /**
     * rvMemo is slot 2 and addButton is slot 4. The private constructor's casts rely on these
     * positions.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.rvMemo, 2);
        sViewsWithIds.put(R.id.event5Container, 3);
        sViewsWithIds.put(R.id.addButton, 4);
    }

    public FragmentMemorandumBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container headerContainer, StkEvent5Container footerContainer, AppCompatImageView addButton,
            RecyclerView listView) {
        super(bindingComponent, root, headerContainer, footerContainer, addButton, listView);
    }

    public FragmentMemorandumBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    /**
     * The base constructor wants the add button before the list, hence slot 4 ahead of slot 2.
     */
    private FragmentMemorandumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (StkEvent1Container) bindings[1], (StkEvent5Container) bindings[3],
                (AppCompatImageView) bindings[4], (RecyclerView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x2. Any non-zero value keeps hasPendingBindings true until executeBindings runs.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Id 1 stores the listener, and the cast throws ClassCastException for a value that is not a
     * View.OnClickListener, while null passes. Every other id returns false and leaves the binding
     * unchanged.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            mClickListener = (View.OnClickListener) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view reads a variable here. The pass only zeroes the flags, which makes
     * hasPendingBindings false.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags;
}
