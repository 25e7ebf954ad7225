/*
 * Abstract binding for a pet album cell that holds one image path, which the subclass loads when
 * it binds.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemPetAlbumBinding extends ViewDataBinding {

    public String mPath;

    public ItemPetAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
