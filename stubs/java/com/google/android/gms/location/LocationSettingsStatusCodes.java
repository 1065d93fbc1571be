// Stand-in for Play services' LocationSettingsStatusCodes (com.google.android.gms:play-services-location), which needs
// Google Play services: the status of a settings check that cannot be fixed from a dialog.
package com.google.android.gms.location;

public final class LocationSettingsStatusCodes {

    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}
