/*
 * Stand-in for the JPush SDK's GPS collector.
 */
package cn.jpush.android.a;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

class g implements LocationListener {
    private final LocationManager manager;

    g(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    boolean a() {
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    void b() {
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
    }

    void c() {
        manager.removeUpdates(this);
    }

    String d() {
        Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return fix == null ? null : fix.getLatitude() + "," + fix.getLongitude();
    }

    long e() {
        Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return fix == null ? 0 : fix.getTime();
    }

    @Override
    public void onLocationChanged(Location location) {
    }
}
