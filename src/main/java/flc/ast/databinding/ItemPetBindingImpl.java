/*
 * Loads a resource bean's url into a round avatar image. setVariable stores the bean and sets bit
 * 0, and invalidateAll sets bit 1. executeBindings copies and clears the flags under the lock and
 * loads the image when either bit was set.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import image.ImageLoader;

import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResBean;

public class ItemPetBindingImpl extends ItemPetBinding {

    /**
     * Every bit starts set; the invalidateAll call in the constructor narrows the flags to bit 1.
     */
    public long mDirtyFlags = -1L;
    public final RoundImageView avatar;

    public ItemPetBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the frame root and 1 is the avatar image, and the tags of both are
        // cleared after lookup.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2,
            null, null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.avatar = (RoundImageView) bindings[1];
        this.avatar.setTag(null);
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
        // Only variable id 2 is accepted; any other id returns false and leaves the flags alone.
        if (2 == variableId) {
            this.mResBean = (StkResBean) variable;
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
        // No observable fields are tracked, so this reports no change for any field.
        switch (localFieldId) {
            default:
                return false;        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a bean set during binding schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StkResBean resBean = mResBean;
        java.lang.String imgUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Without a bean the url stays null and is still passed to ImageLoader below.
                if (resBean != null) {
                    // read resBean.url
                    imgUrl = resBean.getUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
                    ImageLoader.load(this.avatar, imgUrl);
        }
    }
    /* flag mapping
        flag 0 (0x1L): resBean
        flag 1 (0x2L): null
    flag mapping end*/
}
