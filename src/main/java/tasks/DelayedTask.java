package tasks;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import flc.ast.activity.AddPetActivity;

/**
 * Run shortly after the add-pet screen opens for a new pet: focuses the name field and shows the
 * keyboard. The kind is not used: this screen is the only owner.
 */
public class DelayedTask implements Runnable {
    private final AddPetActivity mActivity;

    public DelayedTask(AddPetActivity activity, int kind) {
        mActivity = activity;
    }

    @Override
    public void run() {
        if (mActivity.isFinishing()) return;
        mActivity.mDataBinding.nameEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mActivity.mDataBinding.nameEdit, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
