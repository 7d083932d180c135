// Stand-in for the DLocationManager library (not served): reads the platform LocationManager (last known GPS/network fix, then updates).
package com.dlong.rep.dlocationmanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * Registers one listener with the platform LocationManager for each enabled GPS or network
 * provider, first passing that provider's last known fix and then forwarding updates until
 * unregister; init must run first, or register returns false.
 */
public class DLocationUtils {
    private static DLocationUtils instance;
    private static Context appContext;
    private LocationManager locationManager;
    private OnLocationChangeListener listener;
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            if (listener != null) listener.onLocationChanged(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            if (listener != null) listener.onStatusChanged(provider, status, extras);
        }

        @Override
        public void onProviderEnabled(@NonNull String provider) {
        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {
        }
    };

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized DLocationUtils getInstance() {
        if (instance == null) instance = new DLocationUtils();
        return instance;
    }

    @SuppressLint("MissingPermission")
    public boolean register(OnLocationChangeListener listener) {
        if (appContext == null || listener == null) return false;
        locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) return false;
        this.listener = listener;
        boolean requested = false;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (!locationManager.isProviderEnabled(provider)) continue;
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && this.listener != null) this.listener.getLastKnownLocation(last);
                locationManager.requestLocationUpdates(provider, 1000L, 0f, locationListener, Looper.getMainLooper());
                requested = true;
            } catch (SecurityException | IllegalArgumentException ignored) {
            }
        }
        return requested;
    }

    public void unregister() {
        if (locationManager != null) locationManager.removeUpdates(locationListener);
        listener = null;
    }
}
