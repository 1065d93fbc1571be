// Stand-in for Play services' LocationSettingsResponse (com.google.android.gms:play-services-location), which needs
// Google Play services: the answer of a settings check that passed.
package com.google.android.gms.location;

public class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
