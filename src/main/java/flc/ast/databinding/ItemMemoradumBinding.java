/*
 * Abstract binding for a memo row. It holds the icon image and the content text views plus the
 * memo entity; the subclass adds the date and remaining-days views and fills all four when it
 * binds.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import v1.MemorandumEntity;

public abstract class ItemMemoradumBinding extends ViewDataBinding {

    public final TextView contentText;
    public final AppCompatImageView iconImage;
    public MemorandumEntity mMemo;

    public ItemMemoradumBinding(DataBindingComponent _bindingComponent, View _root, AppCompatImageView iconImage,
        TextView contentText) {
        super(_bindingComponent, _root, 0);
        this.iconImage = iconImage;
        this.contentText = contentText;
    }
}
