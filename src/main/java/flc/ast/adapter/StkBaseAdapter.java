/*
 * Keeps per-position selection and per-key child-click bookkeeping on top of
 * StkProviderMultiAdapter. The constructor registers one DefaultItemProvider and creates every
 * collection, so none of them is null when a method runs. registerChildClick has to run before
 * setChildrenSelected for registered views to be skipped, because the skip test reads
 * childClickIdList. toggleItemSelected stores or drops the item at a position in selectedItems and
 * asks the list to redraw that row.
 */
package flc.ast.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import flc.ast.utils.CollectManager;

import java.util.ArrayList;
import java.util.HashMap;

import provider.DefaultItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class StkBaseAdapter<T> extends StkProviderMultiAdapter<T> {
    public final int layoutType;

    public boolean selectable = true;
    /**
     * Keyed by adapter position, with the item from getItem as the value; a present key means that
     * row is selected.
     */
    public final SparseArray selectedItems;//选中的数据
    /**
     * Maps each key given to registerChildClick to its int array of child view ids; a repeated key
     * replaces the earlier array.
     */
    public final HashMap childClickIds;
    public final HashMap childSelectStates;//子item点击状态
    /**
     * Flat list of every id passed to registerChildClick, across all keys; a repeated key appends
     * its ids a second time.
     */
    public final ArrayList childClickIdList;//子item点击id列表
    public CollectManager collectManager;

    public StkBaseAdapter(int spanCount, int layoutId) {
        super(spanCount);
        layoutType = layoutId;
        addItemProvider(new DefaultItemProvider(this, 2));
        //初始化集合
        selectedItems = new SparseArray<>();
        childClickIds = new HashMap<>();
        childSelectStates = new HashMap<>();
        childClickIdList = new ArrayList<>();
    }

    /**
     * 注册子控件Id的点击状态
     *
     * @param childClickKey 自定义key，与该idArray对应
     * @param childClickIds 子控件id列表
     */
    public final void registerChildClick(String childClickKey, int... childClickIds) {
        addChildClickViewIds(childClickIds);
        // Storing under the key replaces any earlier array for it, and the next step resets that
        // key's selection states to a new empty SparseArray.
        this.childClickIds.put(childClickKey, childClickIds);
        //生成该keys的选中状态列表
        childSelectStates.put(childClickKey, new SparseArray<>());
        //记录childClickId
        for (int childClickId : childClickIds) {
            childClickIdList.add(Integer.valueOf(childClickId));
        }
    }

    /**
     * Recursively sets the selected state on leaf views under viewGroup. A child whose id is
     * registered is skipped together with its whole subtree, so registered click targets keep
     * their own state. For a row holding a TextView and a nested LinearLayout with an ImageView,
     * both the TextView and the ImageView change, but the LinearLayout itself does not.
     */
    public final void setChildrenSelected(ViewGroup viewGroup, boolean checked) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childClickIdList.contains(childAt.getId())) {
                continue;
            }
            if (childAt instanceof ViewGroup) {
                //绑定多层子控件
                setChildrenSelected(((ViewGroup) childAt), checked);
            } else {
                childAt.setSelected(checked);
            }
        }
    }

    /**
     * 更换item选中状态
     */
    public final void toggleItemSelected(int position) {
        // Cleared on every call, even when the position is not of a selectable type and nothing is
        // toggled.
        selectable = false;
        SparseArray sparseArray = selectedItems;
        // Only rows of view type 1 can be selected; other types leave selectedItems untouched and
        // are not redrawn.
        if (sparseArray != null && getItemViewType(position) == 1) {
            // Toggling position 3 twice first stores its item, then removes the key, returning the
            // row to unselected.
            if (sparseArray.get(position) == null) {
                sparseArray.put(position, getItem(position));
            } else {
                sparseArray.remove(position);
            }
            notifyItemChanged(position);
        }
    }
}
