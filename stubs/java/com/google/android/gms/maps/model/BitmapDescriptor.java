// Stand-in for Google Maps' BitmapDescriptor (com.google.android.gms:play-services-maps), which needs Google Play services:
// the image a marker is drawn with.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
