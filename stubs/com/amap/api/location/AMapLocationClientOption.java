// Stand-in for the AMap location SDK's options, which is not served by any registry: how
// AMapLocationClient locates.
package com.amap.api.location;

/**
 * Location options: whether to look up the address.
 */
public class AMapLocationClientOption {
    /** The mode the app asks for; the client then asks every provider. */
    public enum AMapLocationMode { Hight_Accuracy }

    boolean needAddress = true;

    /** The client takes one fix on each start, so the interval is not used. */
    public AMapLocationClientOption setInterval(long interval) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    /** Hight_Accuracy, the only mode, is what the client does. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        return this;
    }
}
