/*
 * Edits one memorandum. goTo passes an existing entity as the "data" extra, or nothing to create a
 * new one, and onCreate reads that extra before the layout is inflated. initView binds the entity,
 * restores the type selection and builds a horizontal album list; initData then fills that list
 * from the entity's pictures, so it must run after initView. Pictures are added through a media
 * permission request handled by MemorandumPicCallback, and the date comes from a DatePickerDialog
 * that reports to DateSetListener. Save validates the form, then inserts or updates through
 * MemorandumDao and closes the screen.
 */
package flc.ast.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.StkBaseAdapter;
import flc.ast.databinding.ActivityAddMemorandumBinding;
import app.db.AppDatabaseHolder;
import app.db.MemorandumDao;
import flc.ast.dialog.DateSetListener;
import flc.ast.utils.HorizontalSpacingItemDecoration;

import java.util.Calendar;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StkPermissionHelper;

import picker.MemorandumPicCallback;

import v1.MemorandumEntity;

public class AddMemorandumActivity extends BaseAc<ActivityAddMemorandumBinding> {
    /**
     * Album adapter whose items are strings; a click hands the item to IntentUtil.openDoc.
     */
    private StkBaseAdapter<String> mPetAlbumAdapter;
    /**
     * Entity being edited, non-null after initView; its id decides whether save inserts or
     * updates.
     */
    private MemorandumEntity mMemorandumEntity;
    /**
     * Kept as one instance so addItemDecoration can remove it and re-add it without attaching
     * duplicates.
     */
    private HorizontalSpacingItemDecoration mItemDecoration;

    // Lets the picture callbacks re-apply the album spacing after adding pictures.
    public static void addItemDecorationFor(AddMemorandumActivity activity) {
        activity.addItemDecoration();
    }

    public static void goTo(Context context, MemorandumEntity entity) {
        Intent intent = new Intent(context, AddMemorandumActivity.class);
        intent.putExtra("data", entity);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        mMemorandumEntity = (MemorandumEntity) getIntent().getSerializableExtra("data");
        return R.layout.activity_add_memorandum;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        // A missing extra means create mode; the delete button appears only when an existing
        // entity was passed.
        if (mMemorandumEntity == null) {
            mMemorandumEntity = new MemorandumEntity();
        } else {
            mDataBinding.tvDelete.setVisibility(View.VISIBLE);
        }
        mDataBinding.setMemorandum(mMemorandumEntity);
        // A selection is restored only when the stored type exactly equals one of the two type
        // strings, because selType stores the clicked label's text.
        if (getString(R.string.memo_type1).equals(mMemorandumEntity.getType())) {
            mDataBinding.tvType1.setSelected(true);
        }
        if (getString(R.string.memo_type2).equals(mMemorandumEntity.getType())) {
            mDataBinding.tvType2.setSelected(true);
        }

        mDataBinding.tvType1.setOnClickListener(this);
        mDataBinding.tvType2.setOnClickListener(this);
        mDataBinding.tvDate.setOnClickListener(this);
        mDataBinding.ivAdd.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);

        mPetAlbumAdapter = new StkBaseAdapter<>(1, R.layout.item_pet_album);
        mDataBinding.rvAlbum.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvAlbum.setAdapter(mPetAlbumAdapter);
        mItemDecoration = new HorizontalSpacingItemDecoration(8);
        addItemDecoration();
        mPetAlbumAdapter.setOnItemClickListener(this);
    }

    /**
     * Removing first keeps at most one copy attached. Spacing is added only with four or more
     * pictures, so three pictures get none and four get the 8 spacing.
     */
    private void addItemDecoration() {
        mDataBinding.rvAlbum.removeItemDecoration(mItemDecoration);
        if (mPetAlbumAdapter.getValidData().size() >= 4) {
            mDataBinding.rvAlbum.addItemDecoration(mItemDecoration);
        }
    }

    @Override
    public void initData() {
        mPetAlbumAdapter.setList(mMemorandumEntity.getPetAlbum());
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        String data = mPetAlbumAdapter.getItem(position);
        IntentUtil.openDoc(mContext, data);
    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
        switch (v.getId()) {
            case R.id.ivAdd:
                addPic();
                break;
            case R.id.tvDelete:
                // Removes the stored record, then closes the screen.
                AppDatabaseHolder.getInstance().database.getMemorandumDao().delete(mMemorandumEntity);
                finish();
                break;
            case R.id.tvType1:
            case R.id.tvType2:
                selType((TextView) v);
                break;
            case R.id.tvDate:
                showDatePickerDialog();
                break;
            case R.id.tvSave:
                save();
                break;
        }
    }

    private void save() {
        // Checks run in the order type, content, date. The first failure shows a toast and stops,
        // and the content and date messages reuse each view's hint text.
        if (TextUtils.isEmpty(mMemorandumEntity.getType())) {
            ToastUtils.showShort(R.string.type_empty);
            return;
        }
        for (TextView tv : new TextView[]{mDataBinding.etContent, mDataBinding.tvDate}) {
            if (TextUtils.isEmpty(tv.getText().toString())) {
                ToastUtils.showShort(tv.getHint().toString());
                return;
            }
        }
        MemorandumDao memorandumDao = AppDatabaseHolder.getInstance().database.getMemorandumDao();
        // An id of 0 marks an entity that was never stored, so it is inserted; any other id
        // updates the existing row.
        if (mMemorandumEntity.id == 0) {
            memorandumDao.insert(mMemorandumEntity);
        } else {
            memorandumDao.update(mMemorandumEntity);
        }
        finish();
    }

    /**
     * Clearing both labels before marking the clicked one keeps a single type selected, and that
     * label's text becomes the entity type.
     */
    private void selType(TextView tv) {
        mDataBinding.tvType1.setSelected(false);
        mDataBinding.tvType2.setSelected(false);
        tv.setSelected(true);
        mMemorandumEntity.type = tv.getText().toString();
    }

    private void addPic() {
        // The permission outcome goes to MemorandumPicCallback, which holds this activity.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.perm_media_desc)).callback(new MemorandumPicCallback(this)).request();
    }

    private void showDatePickerDialog() {
        // The dialog opens on today's date, and the picked date goes to DateSetListener, which is
        // built with this activity.
        final Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                mContext,
                R.style.MemoDateDialog,
                new DateSetListener(this, 1),
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.show();
    }
}
