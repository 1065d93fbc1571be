// Stand-in for Google Maps' MapsInitializer (com.google.android.gms:play-services-maps), which needs Google Play services:
// this stand-in has no renderer or Play services client to load, so there is nothing to initialize.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static void initialize(Context context) {
    }
}
