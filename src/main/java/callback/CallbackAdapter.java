/*
 * Routes three callback channels through one object: picker results, activity results and two-way
 * binding text changes. Each method acts only for its own kind and otherwise returns without
 * effect. The owner is cast to the concrete type its kind implies, so an owner that does not match
 * the kind fails with a ClassCastException on the first matching call. Each result updates both
 * the bound model and, where there is a list, the adapter that shows it.
 */
package callback;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.databinding.InverseBindingListener;

import app.callback.ResultCallback;
import app.db.AppDatabaseHolder;

import flc.ast.R;
import flc.ast.activity.AddPetActivity;
import flc.ast.activity.AppointmentActivity;
import flc.ast.adapter.StkBaseAdapter;
import flc.ast.databinding.ActivityAddMemorandumBindingImpl;
import flc.ast.databinding.ActivityAppointmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * One callback class for several owners; the kind picks what it does:
 * 3 pictures picked for the pet album, 4 pets picked for an appointment,
 * 5 phone text into the appointment, 6 title text into the memorandum.
 */
public class CallbackAdapter implements ResultCallback, ActivityResultCallback<ActivityResult>, InverseBindingListener {
    public final Object owner;
    public final int kind;

    public CallbackAdapter(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        // Any kind other than 3, or a result that is not a List, is ignored; the paths are added
        // to the end of the album, so a second pick adds to the first instead of replacing it.
        if (kind != 3 || !(result instanceof List)) return;
        AddPetActivity a = (AddPetActivity) owner;
        List<String> paths = (List<String>) result;
        // The album is created only at the first pick, so a pet with no pictures keeps a null
        // album.
        if (a.mDataBinding.mPetInfo.petAlbum == null) {
            a.mDataBinding.mPetInfo.petAlbum = new ArrayList<>();
        }
        a.mDataBinding.mPetInfo.petAlbum.addAll(paths);
        ((StkBaseAdapter) a.mDataBinding.rvAlbum.getAdapter()).addData(paths);
        AddPetActivity.addItemDecorationFor(a);
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // A cancelled picker or a missing intent leaves the previous pet selection as it was.
        if (kind != 4 || result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return;
        AppointmentActivity a = (AppointmentActivity) owner;
        Intent data = result.getData();
        ArrayList<Integer> picked = data.getIntegerArrayListExtra(AppointmentActivity.ADD_PET);
        if (picked == null) return;
        // A copy: within one process the extra can be the very list sent to the picker, cleared below.
        ArrayList<Integer> ids = new ArrayList<>(picked);
        // The activity's own id list is refilled in place, so anything holding that list sees the
        // new selection; the model gets a separate copy, so later changes to one list do not reach
        // the other.
        ArrayList<Integer> petIds = AppointmentActivity.petIdsOf(a);
        petIds.clear();
        petIds.addAll(ids);
        a.mDataBinding.mAppointment.petIds = new ArrayList<>(ids);
        ((StkBaseAdapter) a.mDataBinding.rvPet.getAdapter())
                .setList(AppDatabaseHolder.getInstance().database.getPetDao().getPetsByIds(ids));
        // The count is the number of picked ids, not the number of pets the query returned; three
        // picked ids give pet_count formatted with 3.
        a.mDataBinding.tvPetCount.setText(a.getString(R.string.pet_count, ids.size()));
    }

    @Override
    public void onChange() {
        if (kind == 5) {
            ActivityAppointmentBindingImpl b = (ActivityAppointmentBindingImpl) owner;
            // Until a model is bound, edits are dropped instead of causing a NullPointerException.
            if (b.mAppointment != null) {
                b.mAppointment.phoneNumber = b.etPhone.getText().toString();
            }
        } else if (kind == 6) {
            ActivityAddMemorandumBindingImpl b = (ActivityAddMemorandumBindingImpl) owner;
            if (b.mMemorandum != null) {
                b.mMemorandum.eventName = b.titleEdit.getText().toString();
            }
        }
    }
}
