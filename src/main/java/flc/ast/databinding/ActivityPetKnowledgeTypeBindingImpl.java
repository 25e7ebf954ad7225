/*
 * Wires the knowledge-type layout's views into the base class by id. The two-argument constructor
 * asks mapBindings for 5 slots and casts slot 1 to the header, 4 to the footer, and 2 and 3 to the
 * left and right layouts, then tags the root and invalidates. Because no variables drive any view,
 * executeBindings only resets mDirtyFlags to zero.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

import flc.ast.R;

public class ActivityPetKnowledgeTypeBindingImpl extends ActivityPetKnowledgeTypeBinding  {

    /**
     * Four ids fill slots 1 to 4, so mapBindings needs an array of 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.leftLayout, 2);
        sViewsWithIds.put(R.id.rightLayout, 3);
        sViewsWithIds.put(R.id.event5Container, 4);
    }

    public ActivityPetKnowledgeTypeBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container headerContainer, StkEvent5Container footerContainer, LinearLayout leftLayout,
            LinearLayout rightLayout) {
        super(bindingComponent, root, headerContainer, footerContainer, leftLayout, rightLayout);
    }

    public ActivityPetKnowledgeTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    /**
     * The footer is slot 4 even though it comes second in the argument list. Swapping the two
     * LinearLayout indices would silently exchange left and right.
     */
    private ActivityPetKnowledgeTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (StkEvent1Container) bindings[1], (StkEvent5Container) bindings[4],
                (LinearLayout) bindings[2], (LinearLayout) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1 is the only bit this class uses. It stays set until executeBindings clears it.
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
