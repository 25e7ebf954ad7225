/*
 * Inverse-binding listener for the appointment binding: each change copies one view's text into
 * the bound AppointmentEntity, with the field picked by the kind passed at construction; other
 * kinds do nothing.
 */
package textwatcher;

import androidx.databinding.InverseBindingListener;

import flc.ast.databinding.ActivityAppointmentBindingImpl;

import v1.AppointmentEntity;

/**
 * Copies a text field of the appointment screen into the appointment: kind 0 the address,
 * 1 the remarks.
 */
public class PhoneTextWatcher implements InverseBindingListener {
    private final ActivityAppointmentBindingImpl mBinding;
    private final int mKind;

    public PhoneTextWatcher(ActivityAppointmentBindingImpl binding, int kind) {
        mBinding = binding;
        mKind = kind;
    }

    @Override
    public void onChange() {
        AppointmentEntity appointment = mBinding.mAppointment;
        // Changes made before an appointment is bound are ignored.
        if (appointment == null) return;
        if (mKind == 0) {
            appointment.address = mBinding.tvAddress.getText().toString();
        } else if (mKind == 1) {
            appointment.remarks = mBinding.etRemark.getText().toString();
        }
    }
}
