// Stand-in for Google Maps' CameraPosition (com.google.android.gms:play-services-maps), which needs Google Play services:
// the point at the centre of the view and the zoom level.
package com.google.android.gms.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
