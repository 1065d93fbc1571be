// Stand-in for Play services' LocationCallback (com.google.android.gms:play-services-location), which needs Google Play
// services: receives the fixes asked for with FusedLocationProviderClient.requestLocationUpdates.
package com.google.android.gms.location;

public class LocationCallback {

    public void onLocationResult(LocationResult locationResult) {
    }
}
