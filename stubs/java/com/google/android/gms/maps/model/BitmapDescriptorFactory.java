// Stand-in for Google Maps' BitmapDescriptorFactory (com.google.android.gms:play-services-maps), which needs Google Play
// services: wraps a bitmap as a marker icon.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }
}
