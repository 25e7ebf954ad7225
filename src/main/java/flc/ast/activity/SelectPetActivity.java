/*
 * Lets the caller pick pets and returns their ids. The caller's current ids arrive as the Integer
 * list extra "add_pet". Each time the PetEntity table changes, the list reloads and those ids are
 * selected again. Tapping the back image returns the selected ids under the same key with
 * RESULT_OK, and onClickEnd opens AddPetActivity.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.room.RoomSQLiteQuery;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.StkBaseAdapter;
import flc.ast.databinding.ActivitySelectPetBinding;
import app.db.AppDatabaseHolder;
import app.db.PetDao_Impl;
import app.db.PetListQuery;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;

import v1.PetEntity;

import widget.EmptyView;

public class SelectPetActivity extends BaseAc<ActivitySelectPetBinding> {

    private StkBaseAdapter<PetEntity> mPetAdapter;

    /**
     * Holds the ids to pre-select on load and, on return, the ids sent back. A null from the
     * intent is replaced with an empty list in initView.
     */
    private ArrayList<Integer> mPetIds;

    @Override
    public int onCreate() {
        // Null if the caller passed no "add_pet" extra.
        mPetIds = getIntent().getIntegerArrayListExtra("add_pet");
        return R.layout.activity_select_pet;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.headerContainer);

        mPetAdapter = new StkBaseAdapter<>(1, R.layout.item_select_pet);
        mDataBinding.petList.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.petList.setAdapter(mPetAdapter);
        mPetAdapter.setOnItemClickListener(this);
        mPetAdapter.registerChildClick("0", R.id.tvSelect);
        mPetAdapter.setEmptyView(new EmptyView(mContext, R.string.petlist_null));

        mDataBinding.backImage.setOnClickListener(this);

        if (mPetIds == null) {
            mPetIds = new ArrayList<>();
        }
    }

    @Override
    public void initData() {
        // The cast to PetDao_Impl gives access to its __db field, whose invalidation tracker
        // drives the LiveData.
        PetDao_Impl dao = (PetDao_Impl) AppDatabaseHolder.getInstance().database.getPetDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PetEntity ORDER BY creationTime DESC", 0);
        // PetListQuery re-runs on every change to the PetEntity table, and results are delivered
        // while this activity is at least started.
        dao.__db.getInvalidationTracker().createLiveData(new String[]{"PetEntity"}, false, new PetListQuery(dao, query))
                .observe(this, petList -> {
                    // Selections are kept by position, so the old ones go with the old list.
                    mPetAdapter.selectedItems.clear();
                    mPetAdapter.setList(petList);
                    // Pre-select the pets whose ids were passed in
                    for (int i = 0; i < petList.size(); i++) {
                        // ArrayList.contains compares with equals, so pet ids are matched by value
                        // against the passed-in list.
                        if (mPetIds.contains(petList.get(i).id)) {
                            // This toggles rather than sets; after the clear above each item is
                            // unselected.
                            mPetAdapter.toggleItemSelected(i);
                        }
                    }
                });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Each tap flips the selection of that row.
        mPetAdapter.toggleItemSelected(position);
    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
        // Only the back image submits the selection; any other id stops after the base handling.
        if (v.getId() != R.id.backImage) return;
        // At least one pet must be selected; otherwise a tip is shown and the screen stays open.
        if (mPetAdapter.selectedItems.size() == 0) {
            ToastUtils.showShort(R.string.select_pets_tip);
            return;
        }
        // The incoming ids are dropped so the result holds exactly the current selection. For
        // example, passing [3, 5] and leaving only 5 selected returns [5].
        mPetIds.clear();
        SparseArray selectedItems = mPetAdapter.selectedItems;
        List<PetEntity> list = null;
        if (selectedItems != null) {
            list = new ArrayList<>();
            for (int i = 0; i < selectedItems.size(); i++) {
                // valueAt walks the SparseArray in ascending key order, so the pets come out in
                // row position order.
                list.add((PetEntity) selectedItems.valueAt(i));
            }
        }
        for (PetEntity pet : list) {
            mPetIds.add(pet.id);
        }

        Intent intent = new Intent();
        // Returned under the same "add_pet" key the caller used for input.
        intent.putIntegerArrayListExtra("add_pet", mPetIds);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClickEnd() {
        startActivity(AddPetActivity.class);
    }
}
