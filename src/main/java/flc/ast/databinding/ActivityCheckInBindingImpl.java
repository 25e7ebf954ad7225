/*
 * Sets up a check-in layout whose only binding work is a 16 dp divider drawable on one inner
 * LinearLayout. With no binding variables there is a single dirty bit, 0x1, which invalidateAll
 * sets and executeBindings takes and clears under the instance lock. The constructor casts mapped
 * view slots into the superclass fields and then calls invalidateAll, so the divider is applied on
 * the first binding pass.
 */
package flc.ast.databinding;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.SizeUtils;

import flc.ast.R;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public class ActivityCheckInBindingImpl extends ActivityCheckInBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Replaced with 0x1 by the constructor's invalidateAll before any pass runs.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout listLayout;

    static {
        // Maps view ids to slots in the 9-element array from mapBindings; the private
        // constructor's casts must use the same slot numbers.
        sViewsWithIds.put(R.id.event1Container, 2);
        sViewsWithIds.put(R.id.etAge, 3);
        sViewsWithIds.put(R.id.selOwn, 4);
        sViewsWithIds.put(R.id.selFamily, 5);
        sViewsWithIds.put(R.id.selNotEating, 6);
        sViewsWithIds.put(R.id.event5Container, 7);
        sViewsWithIds.put(R.id.tvQuery, 8);
    }

    public ActivityCheckInBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityCheckInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatEditText) bindings[3]
            , (StkEvent1Container) bindings[2]
            , (StkEvent5Container) bindings[7]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (StkTextView) bindings[8]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Slot 1 is not passed to the superclass constructor, so this field is the only reference
        // to the layout that gets the divider.
        this.listLayout = (LinearLayout) bindings[1];
        this.listLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The only bit this binding uses; executeBindings checks it alone.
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
        return true;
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
        // Runs only after invalidateAll, so the divider is built once per full rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            LinearLayout layout = this.listLayout;
            // 16 dp converted to pixels for the current density, used as both width and height of
            // the spacer.
            int dividerSize = SizeUtils.dp2px(16);
            // empty drawable used as spacing between the children
            GradientDrawable drawable = new GradientDrawable();
            drawable.setSize(dividerSize, dividerSize);
            layout.setDividerDrawable(drawable);
        }
    }
}
