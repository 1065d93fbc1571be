// Stand-in for Google Maps' Projection (com.google.android.gms:play-services-maps), which needs Google Play services:
// what the view shows for the camera at the time GoogleMap.getProjection() was called.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {

    private final VisibleRegion visibleRegion;

    Projection(VisibleRegion visibleRegion) {
        this.visibleRegion = visibleRegion;
    }

    public VisibleRegion getVisibleRegion() {
        return visibleRegion;
    }
}
