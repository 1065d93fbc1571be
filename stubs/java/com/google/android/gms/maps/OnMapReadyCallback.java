// Stand-in for Google Maps' OnMapReadyCallback (com.google.android.gms:play-services-maps), which needs Google Play
// services: told when MapView's GoogleMap can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
