// Stand-in for the AMap location SDK's client, which is not served by any registry: locates the
// device with Android's own LocationManager and Geocoder.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * startLocation takes the newest last known fix of every provider, looks
 * up its city and street when the option needs the address, and tells the listener once.
 */
public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private volatile boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        new Thread(() -> {
            AMapLocation result = locate();
            main.post(() -> {
                if (started && listener != null) listener.onLocationChanged(result);
            });
        }, "AMapLocationClient").start();
    }

    /** Stops; a result that has not been delivered yet is dropped. */
    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    @SuppressWarnings("deprecation") // the non-deprecated lookup needs API 33; this runs off the main thread
    private AMapLocation locate() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new AMapLocation(1, "no location permission", null, null);
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                LocationManager.PASSIVE_PROVIDER)) {
            try {
                Location l = lm == null ? null : lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            } catch (RuntimeException ignored) {
                // provider missing on this device, or permission revoked meanwhile
            }
        }
        if (best == null) return new AMapLocation(2, "no location fix available", null, null);
        if (!option.needAddress) return new AMapLocation(0, "success", null, null);
        if (!Geocoder.isPresent()) return new AMapLocation(3, "no geocoder on this device", null, null);
        try {
            List<Address> list = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(best.getLatitude(), best.getLongitude(), 1);
            if (list == null || list.isEmpty()) return new AMapLocation(3, "no address for this location", null, null);
            Address a = list.get(0);
            String city = a.getLocality() != null ? a.getLocality()
                    : a.getSubAdminArea() != null ? a.getSubAdminArea() : a.getAdminArea();
            String street = a.getThoroughfare() != null ? a.getThoroughfare() : a.getAddressLine(0);
            return new AMapLocation(0, "success", city, street);
        } catch (IOException | IllegalArgumentException e) {
            return new AMapLocation(3, "address lookup failed: " + e.getMessage(), null, null);
        }
    }
}
