/*
 * A two-way binding listener: on each edit it writes the content field's current text into the
 * bound memorandum's remarks, and it writes nothing while no memorandum is bound.
 */
package contentwatcher;

import androidx.databinding.InverseBindingListener;

import flc.ast.databinding.ActivityAddMemorandumBindingImpl;

/**
 * Copies the memorandum's content field into its remarks.
 */
public class ContentTextWatcher implements InverseBindingListener {
    private final ActivityAddMemorandumBindingImpl mBinding;

    public ContentTextWatcher(ActivityAddMemorandumBindingImpl binding) {
        mBinding = binding;
    }

    @Override
    public void onChange() {
        if (mBinding.mMemorandum != null) {
            mBinding.mMemorandum.remarks = mBinding.etContent.getText().toString();
        }
    }
}
