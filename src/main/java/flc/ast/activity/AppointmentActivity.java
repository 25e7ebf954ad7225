/*
 * Books or shows a service appointment. goTo with a title opens an empty booking form whose type
 * is that title; goTo with an AppointmentEntity opens that appointment read-only. Pets are chosen
 * in SelectPetActivity, launched through mLauncher with mPetIds, and its result handler reads
 * those ids back through petIdsOf. AddressDialog and TimeDialog report through onAddress and
 * onTime, which fill the labels and the entity and keep the chosen dates in mDates. Booking
 * validates the form and inserts one record per chosen date, and onDestroy stops the address
 * dialog's location work.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import util.StringUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.StkBaseAdapter;
import flc.ast.databinding.ActivityAppointmentBinding;
import app.db.AppDatabaseHolder;
import app.db.AppointmentDao;
import flc.ast.dialog.AddressDialog;
import flc.ast.dialog.AddressListener;
import flc.ast.dialog.TimeDialog;
import flc.ast.dialog.TimeListener;

import java.util.ArrayList;
import java.util.List;

import callback.CallbackAdapter;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.TimeUtil;

import v1.AppointmentEntity;
import v1.PetEntity;

public class AppointmentActivity extends BaseAc<ActivityAppointmentBinding> implements AddressListener, TimeListener {
    /**
     * Intent extra key under which the current pet ids are sent to SelectPetActivity.
     */
    public static final String ADD_PET = "add_pet";
    private StkBaseAdapter<PetEntity> mPetAdapter;
    /**
     * Pet ids sent to the pet picker and read back by its result handler. The list is created in
     * initData, so it is usable only after that runs.
     */
    private ArrayList<Integer> mPetIds;
    private String mTitleText;
    private AddressDialog mAddressDialog;
    private TimeDialog mTimeDialog;
    private AppointmentEntity mAppointmentEntity;
    /**
     * Dates from the last onTime call; each one becomes a separate saved appointment.
     */
    private List<Long> mDates;
    /**
     * Registered in a field initializer, during construction, as the Activity Result API requires
     * before the activity starts; results go to CallbackAdapter together with this activity.
     */
    private final ActivityResultLauncher<Intent> mLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new CallbackAdapter(this, 4));

    // Gives the pet-picker result callback access to the ids sent to SelectPetActivity.
    public static ArrayList<Integer> petIdsOf(AppointmentActivity activity) {
        return activity.mPetIds;
    }

    public static void goTo(Context context, String title) {
        Intent intent = new Intent(context, AppointmentActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void goTo(Context context, AppointmentEntity entity) {
        Intent intent = new Intent(context, AppointmentActivity.class);
        intent.putExtra("data", entity);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        mTitleText = getIntent().getStringExtra("title");
        mAppointmentEntity = (AppointmentEntity) getIntent().getSerializableExtra("data");
        return R.layout.activity_appointment;
    }

    @Override
    public void initData() {
        mPetIds = new ArrayList<>();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        mTitle.setTitleText(mTitleText);
        mDataBinding.flAddPet.setOnClickListener(this);
        mDataBinding.tvAddrLabel.setOnClickListener(this);
        mDataBinding.tvDateLabel.setOnClickListener(this);
        mDataBinding.tvAppointment.setOnClickListener(this);
        mDataBinding.tvAddress.setOnClickListener(this);
        mDataBinding.tvTimeDate.setOnClickListener(this);

        mPetAdapter = new StkBaseAdapter<>(1, R.layout.item_pet_local);
        mDataBinding.rvPet.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvPet.setAdapter(mPetAdapter);
        mPetAdapter.setOnItemClickListener(this);

        mAddressDialog = new AddressDialog(mContext, this);
        mTimeDialog = new TimeDialog(mContext, this);

        // A missing "data" extra means create mode, where the appointment type is the title that
        // was passed in.
        if (mAppointmentEntity == null) {
            mAppointmentEntity = new AppointmentEntity();
            mAppointmentEntity.type = mTitleText;
        } else {
            // View mode hides the pickers and booking button, disables the text fields and the
            // address and time texts that open the pickers, and shows the stored date and time.
            mTitle.setTitleText(mAppointmentEntity.getType());
            mDataBinding.flAddPet.setVisibility(View.GONE);
            mDataBinding.tvAddrLabel.setVisibility(View.GONE);
            mDataBinding.tvDateLabel.setVisibility(View.GONE);
            mDataBinding.tvAppointment.setVisibility(View.GONE);
            mDataBinding.etPhone.setEnabled(false);
            mDataBinding.etRemark.setEnabled(false);
            mDataBinding.tvAddress.setEnabled(false);
            mDataBinding.tvTimeDate.setEnabled(false);
            String date = TimeUtil.getCnYmd(mAppointmentEntity.serviceTime);
            String dt = StringUtils.concatSpaced(date, "  ").append(mAppointmentEntity.specificTime).toString();
            mDataBinding.tvTimeDate.setText(dt);
            // A stored appointment's pets are loaded by the ids it saved.
            mPetAdapter.setList(AppDatabaseHolder.getInstance().database.getPetDao().getPetsByIds(mAppointmentEntity.petIds));
        }
        TextView tvPetCount = mDataBinding.tvPetCount;
        // A null id list is replaced by an empty one, so the count below reads 0 instead of
        // failing.
        if (mAppointmentEntity.petIds == null) {
            mAppointmentEntity.petIds = new ArrayList<>();
        }
        tvPetCount.setText(getString(R.string.pet_count, mAppointmentEntity.petIds.size()));
        mDataBinding.setAppointment(mAppointmentEntity);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Opens the tapped pet in AddPetActivity for editing.
        PetEntity petEntity = mPetAdapter.getItem(position);
        AddPetActivity.goTo(mContext, petEntity);
    }

    @Override
    public void onAddress(String address) {
        mDataBinding.tvAddress.setText(address);
        mAppointmentEntity.address = address;
    }

    @Override
    public void onTime(List<Long> list, String time) {
        // The label is rebuilt from scratch. Each date becomes a line of the date, two spaces and
        // the shared time, and a separator is added before every line after the first. Two dates
        // give two lines, and an empty list leaves the label blank.
        mDates = list;
        mDataBinding.tvTimeDate.setText("");
        for (int i = 0; i < list.size(); i++) {
            String date = TimeUtil.getCnYmd(list.get(i));
            mAppointmentEntity.specificTime = time;
            String dt = mDataBinding.tvTimeDate.getText().toString();
            if (!TextUtils.isEmpty(dt)) {
                dt = StringUtils.concatLine(dt, "\n");
            }
            dt += date + "  " + time;
            mDataBinding.tvTimeDate.setText(dt);
        }
    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
        switch (v.getId()) {
            case R.id.flAddPet:
                Intent intent = new Intent(this, SelectPetActivity.class);
                // Sends the pet ids currently held so the picker can start from them.
                intent.putIntegerArrayListExtra(ADD_PET, mPetIds);
                mLauncher.launch(intent);
                break;
            case R.id.tvAddrLabel:
            case R.id.tvAddress:
                mAddressDialog.show();
                break;
            case R.id.tvDateLabel:
            case R.id.tvTimeDate:
                mTimeDialog.show();
                break;
            case R.id.tvAppointment:
                // Checks run in the order pets, address, time, phone, phone format; the first
                // failure shows a toast and returns without saving.
                String address = mDataBinding.tvAddress.getText().toString();
                String time = mDataBinding.tvTimeDate.getText().toString();
                String phone = mDataBinding.etPhone.getText().toString().trim();
                String remark = mDataBinding.etRemark.getText().toString().trim();
                if (mPetAdapter.getValidData().size() == 0) {
                    ToastUtils.showShort(R.string.pet_empty);
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showShort(R.string.address_empty);
                    return;
                }
                if (TextUtils.isEmpty(time)) {
                    ToastUtils.showShort(R.string.time_empty);
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(R.string.phone_empty);
                    return;
                }
                // mobile number format check
                if (!RegexUtils.isMatch("^((13[0-9])|(14[579])|(15[0-35-9])|(16[2567])|(17[0-35-8])|(18[0-9])|(19[0-35-9]))\\d{8}$", phone)) {
                    ToastUtils.showShort(R.string.phone_invalid);
                    return;
                }
                // An empty remark field stores the default remark text on the entity.
                if (TextUtils.isEmpty(remark)) {
                    mAppointmentEntity.remarks = getString(R.string.remark_default);
                }

                // one appointment record per selected date
                for (long date : mDates) {
                    // The same entity object is inserted once per date with only serviceTime
                    // changed, so two picked dates give two inserts that share the address, phone
                    // and time.
                    mAppointmentEntity.serviceTime = date;
                    AppointmentDao appointmentDao = AppDatabaseHolder.getInstance().database.getAppointmentDao();
                    appointmentDao.insert(mAppointmentEntity);
                }
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, so the address dialog's location work ends along with the
        // screen.
        mAddressDialog.stopLoc();
    }
}
