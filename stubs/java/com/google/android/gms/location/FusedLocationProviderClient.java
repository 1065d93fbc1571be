// Stand-in for Play services' FusedLocationProviderClient (com.google.android.gms:play-services-location), which needs
// Google Play services: location updates from Android's LocationManager (GPS, network and fused providers), the
// newest last-known fix first.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {

    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER};
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();
    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = location -> callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
        listeners.put(callback, listener);
        List<String> available = locationManager.getAllProviders();
        Location newest = null;
        for (String provider : PROVIDERS) {
            if (available.contains(provider)) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                    newest = last;
                }
                // Each provider is registered on its own with no distance filter, and
                // fastestInterval and priority go unused, so the callback can get separate fixes
                // from several providers; Play services instead merges its sources into one stream
                // shaped by those settings.
                locationManager.requestLocationUpdates(provider, request.interval, 0, listener, looper);
            }
        }
        if (newest != null) {
            Location fix = newest;
            new Handler(looper != null ? looper : Looper.myLooper()).post(() -> {
                if (listeners.get(callback) == listener) {
                    listener.onLocationChanged(fix);
                }
            });
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }
}
