/*
 * Receives a resource query result and hands it to the activity's pet adapter. On failure the list
 * is cleared before the message is toasted, so rows from an earlier result do not stay on screen.
 */
package support;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.activity.FeedingStaffActivity;

import java.util.List;

import stark.common.api.ResultListener;
import stark.common.bean.StkResBean;

/**
 * Puts the tagged images that StkResApi returns into FeedingStaffActivity's grid, or shows
 * why there are none.
 */
public class ContentTextWatcher implements ResultListener<List<StkResBean>> {
    private final FeedingStaffActivity mActivity;

    public ContentTextWatcher(FeedingStaffActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onResult(boolean success, String msg, List<StkResBean> data) {
        if (success) {
            FeedingStaffActivity.getPetAdapter(mActivity).setList(data);
        } else {
            FeedingStaffActivity.getPetAdapter(mActivity).setList(null);
            ToastUtils.showShort(msg);
        }
    }
}
