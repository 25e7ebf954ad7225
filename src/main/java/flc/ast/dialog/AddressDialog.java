/*
 * Bottom-anchored dialog that collects a city and a street and, on confirm, passes them to
 * AddressListener joined by a newline, then closes. A location path also exists: requestLocation
 * checks that location services are on and asks for fine-location permission with a
 * LocationPermissionCallback holding this dialog. startLocFor lets that callback reach the private
 * startLoc. mLocClient is the shared state: startLoc creates at most one client, and stopLoc
 * destroys it and clears the field so a later startLoc can build a new one.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.databinding.DialogAddressBinding;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.utils.LocationUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class AddressDialog extends BaseSmartDialog<DialogAddressBinding> implements View.OnClickListener {
    private final AddressListener mListener;
    /**
     * Null until startLoc runs and again after stopLoc.
     */
    private AMapLocationClient mLocClient;

    public AddressDialog(@NonNull Context context, AddressListener listener) {
        super(context);
        mListener = listener;
    }

    // Lets the permission callback start locating.
    public static void startLocFor(AddressDialog dialog) {
        dialog.startLoc();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_address;
    }

    @Override
    public void initView(View view) {
        mDataBinding.closeButton.setOnClickListener(this);
        mDataBinding.confirmText.setOnClickListener(this);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    private void requestLocation() {
        // With location services off, only a toast is shown and no permission request is made.
        if (!LocationUtil.isLocationEnabled()) {
            ToastUtils.showShort(R.string.l_g_enable);
            return;
        }
        // The callback receives this dialog so it can start locating once permission is handled.
        StkPermissionHelper.permission("android.permission.ACCESS_FINE_LOCATION").reqPermissionDesc(getContext().getString(R.string.f_c_gal)).callback(new LocationPermissionCallback(this)).request();
    }

    private void startLoc() {
        // Guards against a second client while one is already running.
        if (mLocClient != null) return;

        mLocClient = new AMapLocationClient(getContext());

        AMapLocationClientOption option = new AMapLocationClientOption();
        // 60 * 60 * 1000 = 3,600,000 ms, so one hour between location updates.
        option.setInterval(60 * 60 * 1000);
        // Requests address details along with the coordinates.
        option.setNeedAddress(true);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocClient.setLocationOption(option);
        mLocClient.setLocationListener(new AddressLocationListener(this, 0));
        mLocClient.startLocation();
    }

    public void stopLoc() {
        if (mLocClient != null) {
            mLocClient.stopLocation();
            // onDestroy follows stopLocation, and the field is cleared so the guard in startLoc
            // lets a new client be made.
            mLocClient.onDestroy();
            mLocClient = null;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.locIv) {
            requestLocation();
        } else if (id == R.id.confirmText) {
            // With a null listener the confirm click does nothing and the dialog stays open.
            if (mListener != null) {
                // Inputs are trimmed, so text made only of spaces counts as empty.
                String city = mDataBinding.cityInput.getText().toString().trim();
                String street = mDataBinding.streetInput.getText().toString().trim();
                if (TextUtils.isEmpty(city)) {
                    // The field's own hint text is reused as the error toast.
                    ToastUtils.showShort(mDataBinding.cityInput.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(street)) {
                    ToastUtils.showShort(mDataBinding.streetInput.getHint().toString());
                    return;
                }
                // City "Springfield" and street "Main St" are delivered as "Springfield\nMain St".
                mListener.onAddress(city + "\n" + street);
                // Dismissing only after onAddress keeps the dialog open whenever validation fails.
                dismiss();
            }
        }
    }
}
