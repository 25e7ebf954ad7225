package flc.ast.dialog;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Starts locating in AddressDialog once the location permission is granted.
 */
public class LocationPermissionCallback implements StkPermissionHelper.Callback {
    private final AddressDialog mDialog;

    public LocationPermissionCallback(AddressDialog dialog) {
        mDialog = dialog;
    }

    @Override
    public void onGranted() {
        AddressDialog.startLocFor(mDialog);
    }
}
