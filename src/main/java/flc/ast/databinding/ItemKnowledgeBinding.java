/*
 * Abstract binding for a knowledge item that holds one text string, which the subclass reads when
 * it binds.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemKnowledgeBinding extends ViewDataBinding {

    public String mText;

    public ItemKnowledgeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
