/*
 * Finds the address dialog's views by id for the base class. The two-argument constructor fills 5
 * slots with mapBindings and casts slot 2 as the street input, 3 as the city input, 4 as the close
 * image and 1 as the confirm text, then tags the root and invalidates. executeBindings only clears
 * mDirtyFlags, because no data is bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkEditText;

import flc.ast.R;

public class DialogAddressBindingImpl extends DialogAddressBinding  {

    /**
     * The locIv id supplies slot 4, which the private constructor casts to AppCompatImageView and
     * passes as closeButton.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirmText, 1);
        sViewsWithIds.put(R.id.streetInput, 2);
        sViewsWithIds.put(R.id.cityInput, 3);
        sViewsWithIds.put(R.id.locIv, 4);
    }

    public DialogAddressBindingImpl(DataBindingComponent bindingComponent, View root, StkEditText streetInput,
            StkEditText cityInput, AppCompatImageView closeButton, TextView confirmText) {
        super(bindingComponent, root, streetInput, cityInput, closeButton, confirmText);
    }

    public DialogAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    /**
     * The base constructor takes the inputs first and the confirm text last, so the slot indices
     * appear out of order here: 2, 3, 4, 1.
     */
    private DialogAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (StkEditText) bindings[2], (StkEditText) bindings[3],
                (AppCompatImageView) bindings[4], (TextView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one dirty bit and requests a rebind, which simply clears it again.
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
