/*
 * Shows one album image. setVariable stores the path and sets bit 0, and invalidateAll sets bit 1.
 * executeBindings copies and clears the flags under the lock, then hands the path to ImageLoader
 * for the round image when either bit was set.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import image.ImageLoader;

import stark.common.basic.view.RoundImageView;

public class ItemPetAlbumBindingImpl extends ItemPetAlbumBinding {

    /**
     * Every bit starts set; the constructor's invalidateAll narrows the flags to bit 1.
     */
    public long mDirtyFlags = -1L;
    public final RoundImageView image;

    public ItemPetAlbumBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the frame root and 1 is the round image, and the tags of both are
        // cleared after lookup.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2,
            null, null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.image = (RoundImageView) bindings[1];
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is handled; any other id returns false without marking anything
        // dirty.
        if (2 == variableId) {
            this.mPath = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String path = mPath;
        // The path is passed even when null, and the load runs on every dirty pass.
        if ((dirtyFlags & 0x3L) != 0) {
                    ImageLoader.load(this.image, path);
        }
    }
    /* flag mapping
        flag 0 (0x1L): path
        flag 1 (0x2L): null
    flag mapping end*/
}
