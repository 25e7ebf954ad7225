/*
 * Turns each item of a StkBaseAdapter into a row. onCreateViewHolder inflates the adapter's
 * current layout, and convert then writes the item's picker and collect state before handing the
 * item to the row's binding. The adapter's layoutType, selectedItems, header count and optional
 * collectManager are read on each call, so changes to them show on the next bind.
 */
package provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.adapter.StkBaseAdapter;

import stark.common.bean.StkResBean;

import v1.PetEntity;

/**
 * The one item provider of StkBaseAdapter: inflates the adapter's layout with data binding,
 * binds each item as the given variable and shows its selected and collected state.
 */
public class DefaultItemProvider<T> extends BaseItemProvider<T> {
    private final StkBaseAdapter mAdapter;
    /**
     * Generated binding-variable id under which each item is set on its row's binding.
     */
    private final int mVariableId;

    public DefaultItemProvider(StkBaseAdapter adapter, int variableId) {
        mAdapter = adapter;
        mVariableId = variableId;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return mAdapter.layoutType;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, mAdapter.layoutType, parent, false);
        // DataBindingUtil.inflate gives null for a layout without binding tags, so such a row is
        // inflated plainly and convert skips the binding step.
        View root = binding != null ? binding.getRoot() : inflater.inflate(mAdapter.layoutType, parent, false);
        return new BaseViewHolder(root);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, T item) {
        // Removes header rows so the index matches the adapter's data: with one header, layout
        // position 3 is item 2.
        int position = helper.getLayoutPosition() - mAdapter.getHeaderLayoutCount();
        // An entry at that position means selected; the flag is rewritten on each bind, so a
        // recycled row cannot keep an earlier value.
        boolean selected = mAdapter.selectedItems.get(position) != null;
        if (item instanceof PetEntity) {
            ((PetEntity) item).selected = selected;
        }
        if (mAdapter.collectManager != null && item instanceof StkResBean) {
            View collect = helper.getViewOrNull(R.id.tvCollect);
            if (collect != null) {
                collect.setSelected(mAdapter.collectManager.isCollect((StkResBean) item));
            }
        }
        ViewDataBinding binding = DataBindingUtil.getBinding(helper.itemView);
        if (binding != null) {
            binding.setVariable(mVariableId, item);
            // Applies the item now rather than on the next frame, so the row is not drawn with the
            // previous item's values.
            binding.executePendingBindings();
        }
    }
}
