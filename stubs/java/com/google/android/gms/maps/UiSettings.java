// Stand-in for Google Maps' UiSettings (com.google.android.gms:play-services-maps), which needs Google Play services:
// the built-in map controls, none of which this stand-in draws.
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }
}
