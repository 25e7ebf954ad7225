/*
 * Edits one pet profile. goTo passes an existing PetEntity as the "data" extra, or nothing to
 * create a new one, and onCreate reads that extra before the layout is inflated. initView binds
 * the entity, restores the type, gender and rabies-vaccine selections from it, and builds a
 * horizontal album list that initData fills from petAlbum. onClickCallback routes clicks to the
 * avatar and photo pickers, the selection toggles and save. Both pickers share selPicture, which
 * wraps a count limit and a result callback in PermissionPicCallback for the media permission
 * request. Save validates the form, inserts or updates through the pet DAO, then closes the
 * screen.
 */
package flc.ast.activity;

import tasks.DelayedTask;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.callback.ResultCallback;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.StkBaseAdapter;
import flc.ast.databinding.ActivityAddPetBinding;
import app.db.AppDatabaseHolder;
import flc.ast.utils.HorizontalSpacingItemDecoration;

import callback.CallbackAdapter;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StkPermissionHelper;

import picker.PermissionPicCallback;

import handlers.AvatarResultCallback;

import v1.PetEntity;

public class AddPetActivity extends BaseAc<ActivityAddPetBinding> {
    private StkBaseAdapter<String> mPetAlbumAdapter;
    private PetEntity mPetEntity;
    private HorizontalSpacingItemDecoration mItemDecoration;

    // Lets the picture callbacks re-apply the album spacing after adding pictures.
    public static void addItemDecorationFor(AddPetActivity activity) {
        activity.addItemDecoration();
    }

    public static void goTo(Context context, PetEntity entity) {
        Intent intent = new Intent(context, AddPetActivity.class);
        intent.putExtra("data", entity);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        mPetEntity = (PetEntity) getIntent().getSerializableExtra("data");
        return R.layout.activity_add_pet;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        // Gives this activity to the layout as its click listener; the clicks are dispatched in
        // onClickCallback.
        mDataBinding.setClickListener(this);
        if (mPetEntity == null) {
            mPetEntity = new PetEntity();
            // Only in create mode, DelayedTask is posted to this thread's handler to run 100 ms
            // after setup.
            new Handler().postDelayed(new DelayedTask(this, 27), 100);
        }
        mDataBinding.setPetInfo(mPetEntity);
        // Each label is compared first with the stored type and then with the stored gender. A
        // stored value restores a selection only when it exactly equals a label's text, because
        // selType and setGender store that text.
        for (TextView tv : new TextView[]{mDataBinding.tvType2, mDataBinding.tvType1, mDataBinding.tvGender1, mDataBinding.tvGender2}) {
            String str = tv.getText().toString();
            if (str.equals(mPetEntity.getType())) {
                tv.setSelected(true);
                continue;
            }
            if (str.equals(mPetEntity.gender)) {
                tv.setSelected(true);
                continue;
            }
        }

        // The like icon's selected state mirrors hasRabiesVaccine; a click flips both.
        mDataBinding.ivLike.setSelected(mPetEntity.hasRabiesVaccine);

        mPetAlbumAdapter = new StkBaseAdapter<>(1, R.layout.item_pet_album);
        mDataBinding.rvAlbum.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvAlbum.setAdapter(mPetAlbumAdapter);
        mItemDecoration = new HorizontalSpacingItemDecoration(8);
        addItemDecoration();
        mPetAlbumAdapter.setOnItemClickListener(this);
    }

    /**
     * Removing first keeps at most one decoration attached, and spacing is added only once there
     * are four or more album pictures.
     */
    private void addItemDecoration() {
        mDataBinding.rvAlbum.removeItemDecoration(mItemDecoration);
        if (mPetAlbumAdapter.getValidData().size() >= 4) {
            mDataBinding.rvAlbum.addItemDecoration(mItemDecoration);
        }
    }

    /**
     * Checks run in the order name, type, gender (all on the entity), then the four info fields.
     * The first failure shows a toast and stops. A field holding only spaces fails because its
     * text is trimmed, and that field's hint is shown as the message.
     */
    private void save() {
        if (TextUtils.isEmpty(mPetEntity.name)) {
            ToastUtils.showShort(R.string.pet_name_empty);
            return;
        }
        if (TextUtils.isEmpty(mPetEntity.getType())) {
            ToastUtils.showShort(R.string.type_empty);
            return;
        }
        if (TextUtils.isEmpty(mPetEntity.gender)) {
            ToastUtils.showShort(R.string.gender_empty);
            return;
        }
        for (TextView tv : new TextView[]{mDataBinding.etFirstInfo, mDataBinding.etSecondInfo, mDataBinding.etThirdInfo, mDataBinding.etFourthInfo}) {
            if (TextUtils.isEmpty(tv.getText().toString().trim())) {
                ToastUtils.showShort(tv.getHint().toString());
                return;
            }
        }
        // An id of 0 means the pet was never stored, so it is inserted; otherwise its row is
        // updated.
        if (mPetEntity.id == 0) {
            AppDatabaseHolder.getInstance().database.getPetDao().insert(mPetEntity);
        } else {
            AppDatabaseHolder.getInstance().database.getPetDao().update(mPetEntity);
        }
        finish();
    }

    private void selAvatar() {
        // The avatar allows one picture; selPhoto below allows up to 20. Each picker has its own
        // result callback.
        selPicture(1, new AvatarResultCallback(this, 29));
    }

    private void selPhoto() {
        selPicture(20, new CallbackAdapter(this, 3));
    }

    private void selPicture(int count, ResultCallback call) {
        // PermissionPicCallback receives the permission outcome along with the count limit and the
        // result callback.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.perm_media_desc)).callback(new PermissionPicCallback(count, call)).request();
    }

    /**
     * Clearing both type labels before marking the clicked one keeps a single type selected, and
     * its text becomes the stored type.
     */
    private void selType(TextView tv) {
        mDataBinding.tvType1.setSelected(false);
        mDataBinding.tvType2.setSelected(false);
        tv.setSelected(true);
        mPetEntity.type = tv.getText().toString();
    }

    /**
     * Works the same way for gender: only the clicked view stays selected, and its text is stored
     * as the gender.
     */
    private void setGender(TextView tv) {
        mDataBinding.tvGender2.setSelected(false);
        mDataBinding.tvGender1.setSelected(false);
        tv.setSelected(true);
        mPetEntity.gender = tv.getText().toString();
    }

    @Override
    public void initData() {
        // Uses the adapter built in initView, so it must run after it.
        mPetAlbumAdapter.setList(mPetEntity.petAlbum);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        IntentUtil.openDoc(mContext, mPetAlbumAdapter.getItem(position));
    }

    @Override
    public void onClickCallback(View view) {
        super.onClickCallback(view);
        switch (view.getId()) {
            case R.id.ivAvatar:
                selAvatar();
                break;
            case R.id.ivAddPhoto:
                selPhoto();
                break;
            case R.id.tvType1:
            case R.id.tvType2:
                selType((TextView) view);
                break;
            case R.id.flId:
            case R.id.flEm:
                setGender((TextView) view);
                break;
            case R.id.ivLike:
                // Toggles from the view's current state and stores the new value on the entity.
                boolean selected = !view.isSelected();
                view.setSelected(selected);
                mPetEntity.hasRabiesVaccine = selected;
                break;
            case R.id.tvSavePet:
                save();
                break;
        }
    }
}
