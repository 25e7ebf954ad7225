// Stand-in for the AMap location SDK's result, which is not served by any registry: a located
// position's city and street, or an error.
package com.amap.api.location;

/** Result of a location request: error code 0 means located, otherwise errorInfo says why not. */
public class AMapLocation {
    private final int errorCode;
    private final String errorInfo;
    private final String city;
    private final String street;

    AMapLocation(int errorCode, String errorInfo, String city, String street) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.city = city;
        this.street = street;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }
}
