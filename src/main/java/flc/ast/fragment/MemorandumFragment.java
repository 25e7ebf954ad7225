/*
 * Shows memorandum entries newest first and opens AddMemorandumActivity either empty from the add
 * button or with a tapped entry. initView builds the adapter and list, and initData then creates
 * LiveData through Room's invalidation tracker on the memorandumentity table. The
 * MemorandumListQuery runs again whenever that table changes while the fragment observes it. A
 * ListObserver built with this fragment takes each result, and adapterOf exposes the adapter it
 * needs.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.room.RoomSQLiteQuery;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.usersysui.lib.base.ListObserver;

import v1.MemorandumEntity;
import flc.ast.R;
import flc.ast.activity.AddMemorandumActivity;
import flc.ast.adapter.StkBaseAdapter;
import flc.ast.databinding.FragmentMemorandumBinding;
import app.db.AppDatabaseHolder;
import app.db.MemorandumListQuery;
import app.db.MemorandumDaoImpl;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import widget.EmptyView;

public class MemorandumFragment extends BaseNoModelFragment<FragmentMemorandumBinding> {

    /**
     * Created in initView, so adapterOf returns null before that runs.
     */
    private StkBaseAdapter<MemorandumEntity> mMemorandumAdapter;

    // Gives the list observer access to the adapter.
    public static StkBaseAdapter adapterOf(MemorandumFragment fragment) {
        return fragment.mMemorandumAdapter;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_memorandum;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.headerContainer);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.footerContainer);

        mDataBinding.addButton.setOnClickListener(this);

        mMemorandumAdapter = new StkBaseAdapter<>(1, R.layout.item_memoradum);
        mDataBinding.listView.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.listView.setAdapter(mMemorandumAdapter);
        mMemorandumAdapter.setOnItemClickListener(this);
        // The empty view is shown whenever the adapter holds no items.
        mMemorandumAdapter.setEmptyView(new EmptyView(mContext, R.string.empty_memo));
    }

    @Override
    public void initData() {
        // The cast is needed to reach database. It throws if the DAO is not a MemorandumDaoImpl.
        MemorandumDaoImpl memorandumDao = (MemorandumDaoImpl) AppDatabaseHolder.getInstance().database.getMemorandumDao();
        // The query has no bind arguments, so the count is 0; rows sort by creationTime from
        // newest to oldest.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM memorandumentity ORDER BY creationTime DESC", 0);
        // Naming memorandumentity ties refreshes to that table, false runs the query outside a
        // transaction, and observing with this fragment limits updates to its lifecycle.
        memorandumDao.database.getInvalidationTracker().createLiveData(new String[]{"memorandumentity"}, false, new MemorandumListQuery(memorandumDao, query))
                .observe(this, new ListObserver(this, 1));
    }

    @Override
    public void onClickCallback(@NonNull View view) {
        super.onClickCallback(view);
        int id = view.getId();
        if (id == R.id.addButton) {
            startActivity(AddMemorandumActivity.class);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The position indexes the adapter's current list, so the entity matches the row that was
        // tapped.
        MemorandumEntity memorandumEntity = mMemorandumAdapter.getItem(position);
        AddMemorandumActivity.goTo(mContext, memorandumEntity);
    }

    @Override
    public int getPageType() {
        return 3;
    }
}
