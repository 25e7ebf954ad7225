// Stand-in for the AMap location SDK's options, which is not served by any registry: how
// AMapLocationClient locates.
package com.amap.api.location;

/**
 * Location options: whether to look up the address and which providers to use. The interval is
 * kept, but the stand-in client takes a single fix per startLocation.
 */
public class AMapLocationClientOption {
    /** Hight_Accuracy: every provider; Battery_Saving: network only; Device_Sensors: GPS only. */
    public enum AMapLocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    long interval = 2000;
    boolean needAddress = true;
    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }
}
