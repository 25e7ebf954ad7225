// Stand-in for the AMap location SDK's listener, which is not served by any registry: hears the
// result of AMapLocationClient.startLocation.
package com.amap.api.location;

/** Called on the main thread with the located position (or the error). */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
