/*
 * Shows a list screen titled more_prompt2 whose adapter is created without data. initData loads
 * nothing, so the received_empty view is what appears.
 */
package flc.ast.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.StkBaseAdapter;
import flc.ast.databinding.ActivityListBinding;

import stark.common.basic.event.EventStatProxy;

import widget.EmptyView;

public class ReceivedActivity extends BaseAc<ActivityListBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_list;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.headerContainer);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.footerContainer);

        mTitle.setTitleText(R.string.more_prompt2);

        // Uses the appointment row layout. The adapter is held only in this local, and nothing
        // fills it afterwards.
        BaseQuickAdapter receivedAdapter = new StkBaseAdapter<>(1, R.layout.item_appointment);
        mDataBinding.listView.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.listView.setAdapter(receivedAdapter);
        receivedAdapter.setEmptyView(new EmptyView(mContext, R.string.received_empty));
    }

    @Override
    public void initData() {

    }
}
