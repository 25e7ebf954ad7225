/*
 * Lists stored appointments newest first and opens the tapped one in AppointmentActivity. In
 * initData, a Room LiveData is built that re-runs the query each time the AppointmentEntity table
 * changes. Each result replaces the adapter contents, so the adapter created in initView must
 * exist before that observer first fires.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.room.RoomSQLiteQuery;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.StkBaseAdapter;
import flc.ast.databinding.ActivityListBinding;
import app.db.AppDatabaseHolder;
import app.db.AppointmentDaoImpl;
import app.db.AppointmentListQuery;

import stark.common.basic.event.EventStatProxy;

import v1.AppointmentEntity;

import widget.EmptyView;

public class AppointmentListActivity extends BaseAc<ActivityListBinding> {

    /**
     * Single-column adapter. Its whole item list is replaced on every LiveData emission rather
     * than updated row by row.
     */
    private StkBaseAdapter<AppointmentEntity> mAppointmentAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_list;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.headerContainer);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.footerContainer);

        mTitle.setTitleText(R.string.item_prompt2);

        mAppointmentAdapter = new StkBaseAdapter<>(1, R.layout.item_appointment);
        mDataBinding.listView.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.listView.setAdapter(mAppointmentAdapter);
        mAppointmentAdapter.setOnItemClickListener(this);
        mAppointmentAdapter.setEmptyView(new EmptyView(mContext, R.string.list_empty));
    }

    @Override
    public void initData() {
        // The cast to AppointmentDaoImpl gives access to its database field. That field's
        // invalidation tracker drives the LiveData below.
        AppointmentDaoImpl dao = (AppointmentDaoImpl) AppDatabaseHolder.getInstance().database.getAppointmentDao();
        // Acquired with zero bind arguments because the SQL has no placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AppointmentEntity ORDER BY creationTime DESC", 0);
        // The false argument runs the query outside a transaction. Observing with this activity as
        // owner ties delivery to its lifecycle.
        dao.database.getInvalidationTracker().createLiveData(new String[]{"AppointmentEntity"}, false, new AppointmentListQuery(dao, query))
                .observe(this, appointments -> mAppointmentAdapter.setList(appointments));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The position comes from the adapter, so it indexes the list last passed to setList.
        AppointmentEntity entity = mAppointmentAdapter.getItem(position);
        AppointmentActivity.goTo(mContext, entity);
    }
}
