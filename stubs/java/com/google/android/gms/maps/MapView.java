// Stand-in for Google Maps' MapView (com.google.android.gms:play-services-maps), which needs Google Play services:
// a plain view (no tiles drawn) holding one GoogleMap, whose visible area follows this view's size.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final GoogleMap map = new GoogleMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        map.handler.post(() -> callback.onMapReady(map));
    }

    // No saved camera to restore: the app never calls onSaveInstanceState.
    public void onCreate(Bundle savedInstanceState) {
    }

    // Nothing is rendered, so there is nothing to resume, pause or free.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        map.handler.removeCallbacksAndMessages(null);
    }
}
