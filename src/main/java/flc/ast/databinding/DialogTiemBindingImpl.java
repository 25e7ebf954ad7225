/*
 * Binds a dialog layout that has four time options, a picked-time label, a time-system label and a
 * confirm view, and gives its time row fixed spacing. Construction maps 9 slots, casts them into
 * the base class, tags the root and sets dirty bit 0x1. The first executeBindings after that sees
 * the bit and installs an empty, square GradientDrawable as the row's divider, so the gap between
 * children comes from the drawable's size. A pass that finds the flag clear leaves the divider
 * alone.
 */
package flc.ast.databinding;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.blankj.utilcode.util.SizeUtils;

import flc.ast.R;

import stark.common.basic.view.StkTextView;

public class DialogTiemBindingImpl extends DialogTiemBinding  {

    /**
     * Slot 1, the time row, is not listed here. Slots 2 to 8 are matched through these ids.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTime1, 2);
        sViewsWithIds.put(R.id.tvTime2, 3);
        sViewsWithIds.put(R.id.tvTime3, 4);
        sViewsWithIds.put(R.id.tvTime4, 5);
        sViewsWithIds.put(R.id.tvPicked, 6);
        sViewsWithIds.put(R.id.timeSystemTv, 7);
        sViewsWithIds.put(R.id.confirmTv, 8);
    }

    public DialogTiemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    /**
     * Slot 8 is cast to AppCompatImageView and passed as confirmTv. Every index must agree with
     * the map above, or the cast fails while the dialog is being built.
     */
    private DialogTiemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (AppCompatImageView) bindings[8], (LinearLayout) bindings[1],
                (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[6], (StkTextView) bindings[7]);
        setRootTag(root);
        invalidateAll();
    }

    public DialogTiemBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatImageView confirmTv,
            LinearLayout timeLayout, TextView tvTime1, TextView tvTime2, TextView tvTime3, TextView tvTime4,
            TextView tvPicked, StkTextView timeSystemTv) {
        super(bindingComponent, root, confirmTv, timeLayout, tvTime1, tvTime2, tvTime3, tvTime4, tvPicked,
                timeSystemTv);
    }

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

    /**
     * The flags are copied and zeroed under the lock before any view is touched, so an
     * invalidateAll that arrives during this pass schedules another rebind.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            LinearLayout layout = this.timeLayout;
            // 14 dp converted to pixels for the current screen density, for example 42 px at
            // density 3.0.
            int size = SizeUtils.dp2px(14);
            // An empty drawable of that size spaces the layout's children
            GradientDrawable drawable = new GradientDrawable();
            // Width and height are equal, so the gap is 14 dp whichever direction the row lays out
            // in.
            drawable.setSize(size, size);
            layout.setDividerDrawable(drawable);
        }
    }
    public  long mDirtyFlags;
}
