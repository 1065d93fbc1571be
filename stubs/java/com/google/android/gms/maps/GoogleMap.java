// Stand-in for Google Maps' GoogleMap (com.google.android.gms:play-services-maps), which needs Google Play services:
// keeps the camera, markers, polygons and map type, computes the visible area with Web-Mercator math
// (a world 256 * 2^zoom dp wide) from the camera and the MapView's size, and calls the app's listeners.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    /**
     * A fixed ceiling here, whereas Google Maps' highest zoom level depends on the map type and
     * the place shown.
     */
    private static final float MAX_ZOOM = 21;
    private static final int FRAME_MS = 16;

    final Handler handler = new Handler(Looper.getMainLooper());
    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    private float minZoom = 2;
    private int mapType = MAP_TYPE_NORMAL;
    private Runnable animation;
    private CancelableCallback animationCallback;
    private OnCameraMoveStartedListener moveStartedListener;
    private OnCameraMoveListener moveListener;
    private OnCameraIdleListener idleListener;
    private OnMarkerClickListener markerClickListener;
    private OnPolygonClickListener polygonClickListener;
    private OnMapLoadedCallback mapLoadedCallback;

    GoogleMap(MapView mapView) {
        this.mapView = mapView;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        double density = mapView.getResources().getDisplayMetrics().density;
        double world = 256 * Math.pow(2, camera.zoom) * density;
        double sin = Math.sin(Math.toRadians(camera.target.latitude));
        double x = (camera.target.longitude + 180) / 360 * world;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
        double halfWidth = mapView.getWidth() / 2.0;
        double halfHeight = mapView.getHeight() / 2.0;
        double west = x - halfWidth;
        double east = x + halfWidth;
        if (east - west >= world) {
            west = 0;
            east = world;
        }
        LatLng southwest = fromPixels(west, Math.min(world, y + halfHeight), world);
        LatLng northeast = fromPixels(east, Math.max(0, y - halfHeight), world);
        return new Projection(new VisibleRegion(new LatLngBounds(southwest, northeast)));
    }

    private static LatLng fromPixels(double x, double y, double world) {
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / world)))), x / world * 360 - 180);
    }

    public void moveCamera(CameraUpdate update) {
        cancelAnimation();
        camera = clamp(update.target, update.zoom);
        handler.post(() -> {
            if (moveStartedListener != null) {
                moveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
            }
            if (moveListener != null) {
                moveListener.onCameraMove();
            }
            if (idleListener != null) {
                idleListener.onCameraIdle();
            }
        });
    }

    /** Moves the camera in steps over durationMs on the main looper; a later camera move cancels it. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        cancelAnimation();
        CameraPosition from = camera;
        CameraPosition to = clamp(update.target, update.zoom);
        double east = to.target.longitude - from.target.longitude;
        double longitudeDelta = east > 180 ? east - 360 : east < -180 ? east + 360 : east; // the shorter way round
        long start = SystemClock.uptimeMillis();
        animationCallback = callback;
        if (moveStartedListener != null) {
            moveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        }
        animation = new Runnable() {
            @Override
            public void run() {
                // A durationMs of zero or less jumps straight to the target here, whereas Google
                // Maps throws IllegalArgumentException for a duration that is not strictly
                // positive.
                float t = durationMs <= 0 ? 1 : Math.min(1f, (SystemClock.uptimeMillis() - start) / (float) durationMs);
                camera = t == 1 ? to : new CameraPosition(new LatLng(
                        from.target.latitude + (to.target.latitude - from.target.latitude) * t,
                        from.target.longitude + longitudeDelta * t), from.zoom + (to.zoom - from.zoom) * t);
                if (moveListener != null) {
                    moveListener.onCameraMove();
                }
                if (t < 1) {
                    handler.postDelayed(this, FRAME_MS);
                    return;
                }
                animation = null;
                CancelableCallback finished = animationCallback;
                animationCallback = null;
                if (finished != null) {
                    finished.onFinish();
                }
                if (idleListener != null) {
                    idleListener.onCameraIdle();
                }
            }
        };
        handler.post(animation);
    }

    private void cancelAnimation() {
        if (animation == null) {
            return;
        }
        handler.removeCallbacks(animation);
        animation = null;
        CancelableCallback cancelled = animationCallback;
        animationCallback = null;
        if (cancelled != null) {
            cancelled.onCancel();
        }
    }

    private CameraPosition clamp(LatLng target, float zoom) {
        return new CameraPosition(target, Math.max(minZoom, Math.min(MAX_ZOOM, zoom)));
    }

    public void setMinZoomPreference(float minZoomPreference) {
        minZoom = minZoomPreference;
        if (camera.zoom < minZoom) {
            camera = clamp(camera.target, minZoom);
        }
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** No location dot is drawn. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, polygons);
        polygons.add(polygon);
        return polygon;
    }

    public void clear() {
        markers.clear();
        polygons.clear();
    }

    /** Runs the callback once the MapView has been attached and laid out; a newer callback replaces a waiting one. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        // Google Maps runs this only after every tile needed is fetched and all labels are drawn;
        // here one posted message is enough, since nothing is drawn.
        mapLoadedCallback = callback;
        mapView.post(() -> {
            OnMapLoadedCallback loaded = mapLoadedCallback;
            mapLoadedCallback = null;
            if (loaded != null) {
                loaded.onMapLoaded();
            }
        });
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        moveStartedListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        moveListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnPolygonClickListener(OnPolygonClickListener listener) {
        polygonClickListener = listener;
    }

    /** No info window shows: the app's marker listener consumes every tap. */
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    }

    // For tests: what is on the map, and taps on it.

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polygon> getPolygons() {
        return new ArrayList<>(polygons);
    }

    /** A tap on a marker: the click listener, and unless it consumed the tap, a camera move to it. */
    public void tapMarker(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return;
        }
        // Unlike Google Maps, no info window opens after a tap the listener did not consume; only
        // the camera move toward the marker is done.
        animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), camera.zoom), 300, null);
    }

    /** A tap on the map at a point: goes to the topmost clickable polygon containing it, if any. */
    public void tapMap(LatLng point) {
        // A tap outside every clickable polygon does nothing here, since this class offers no map
        // click listener as Google Maps does.
        for (int i = polygons.size() - 1; i >= 0; i--) {
            Polygon polygon = polygons.get(i);
            if (polygon.isClickable() && contains(polygon.getPoints(), point)) {
                if (polygonClickListener != null) {
                    polygonClickListener.onPolygonClick(polygon);
                }
                return;
            }
        }
    }

    private static boolean contains(List<LatLng> ring, LatLng point) {
        boolean inside = false;
        for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
            LatLng a = ring.get(i);
            LatLng b = ring.get(j);
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude)
                    && point.longitude < (b.longitude - a.longitude) * (point.latitude - a.latitude)
                    / (b.latitude - a.latitude) + a.longitude) {
                inside = !inside;
            }
        }
        return inside;
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolygonClickListener {
        void onPolygonClick(Polygon polygon);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }
}
