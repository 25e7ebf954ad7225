/*
 * Connects the permission grant to the shared picker. The picked uris are added to the memo's
 * album and to the album list's adapter, so both stay in the same order.
 */
package picker;

import flc.ast.activity.AddMemorandumActivity;
import flc.ast.adapter.StkBaseAdapter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Once media access is granted, lets the user pick up to 20 images and adds them to the
 * memorandum's album.
 */
public class MemorandumPicCallback implements StkPermissionHelper.Callback {
    private final AddMemorandumActivity mActivity;

    public MemorandumPicCallback(AddMemorandumActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onGranted() {
        // The lambda runs only for a non-empty pick, because PickResult skips empty results; with
        // 20 the multiple picker is used, and at most 20 of its uris are kept.
        PermissionPicCallback.pick(mActivity, 20, result -> {
            List<String> paths = (List<String>) result;
            AddMemorandumActivity a = mActivity;
            // The album is created only at the first pick, as on the add-pet screen, so a memo
            // with no pictures keeps a null album.
            if (a.mDataBinding.mMemorandum.petAlbum == null) {
                a.mDataBinding.mMemorandum.petAlbum = new ArrayList<>();
            }
            a.mDataBinding.mMemorandum.petAlbum.addAll(paths);
            ((StkBaseAdapter) a.mDataBinding.rvAlbum.getAdapter()).addData(paths);
            AddMemorandumActivity.addItemDecorationFor(a);
        });
    }
}
