package flc.ast.dialog;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Fills AddressDialog's city and street from a location fix, or shows why there is none.
 * The kind is not used: the dialog is the only owner.
 */
public class AddressLocationListener implements AMapLocationListener {
    private final AddressDialog mDialog;

    public AddressLocationListener(AddressDialog dialog, int kind) {
        mDialog = dialog;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location == null) return;
        if (location.getErrorCode() == 0) {
            mDialog.mDataBinding.cityInput.setText(location.getCity());
            mDialog.mDataBinding.streetInput.setText(location.getStreet());
        } else {
            ToastUtils.showShort(location.getErrorInfo());
        }
    }
}
