// Stand-in for the DLocationManager library (not served): receives the last known location and location updates.
package com.dlong.rep.dlocationmanager;

import android.location.Location;
import android.os.Bundle;

public interface OnLocationChangeListener {
    void getLastKnownLocation(Location location);

    void onLocationChanged(Location location);

    void onStatusChanged(String provider, int status, Bundle extras);
}
