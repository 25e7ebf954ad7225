/*
 * Looks up the knowledge-list views by id and hands them to the base class. The two-argument
 * constructor builds a 4-slot array with mapBindings, casts slots 1, 3 and 2 into header, footer
 * and list, tags the root and calls invalidateAll. executeBindings has no views to update and only
 * zeroes mDirtyFlags, which ends the pending state that invalidateAll started.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

import flc.ast.R;

public class ActivityPetKnowledgeListBindingImpl extends ActivityPetKnowledgeListBinding  {

    /**
     * The rvKnowledge id lands in slot 2, which must stay in step with the RecyclerView cast in
     * the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.rvKnowledge, 2);
        sViewsWithIds.put(R.id.event5Container, 3);
    }

    public ActivityPetKnowledgeListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    /**
     * Argument order differs from the slot order: the footer is slot 3 and the list is slot 2.
     */
    private ActivityPetKnowledgeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (StkEvent1Container) bindings[1], (StkEvent5Container) bindings[3],
                (RecyclerView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    public ActivityPetKnowledgeListBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container headerContainer, StkEvent5Container footerContainer, RecyclerView listView) {
        super(bindingComponent, root, headerContainer, footerContainer, listView);
    }

    /**
     * Sets the single dirty bit and schedules a rebind. The rebind does nothing but clear that
     * bit.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags;
}
