// Stand-in for Google Maps' VisibleRegion (com.google.android.gms:play-services-maps), which needs Google Play services:
// the area of the map shown in the view.
package com.google.android.gms.maps.model;

public final class VisibleRegion {

    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
