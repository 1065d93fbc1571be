/*
 * Lets the user pick a location by panning a map, then returns its address and coordinates to the
 * caller. Each time the camera stops, the point at its center is reverse-geocoded and shown, and
 * the select button sends that address, latitude and longitude back as result extras. onCreate
 * binds views with ButterKnife, passes lifecycle calls to the MapView, and sets up the map in the
 * getMapAsync callback. With location permission the camera flies to the GPS position, or to a
 * fixed point when no fix is available, and only then shows the address panel; without permission
 * the wide starting view stays and the panel shows at once.
 */
package oblavia.com.redspira.ui.reports.add;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import oblavia.com.redspira.R;
import oblavia.com.redspira.util.GPSTracker;
import oblavia.com.redspira.util.GoogleMapUtil;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AddReportMapActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Assigned in the getMapAsync callback; the listeners and onMapFinish run only after that.
     */
    GoogleMap googleMap;
    LatLngBounds currentLatLon;
    /**
     * Camera target used by onMapFinish when the GPS tracker reports no fix.
     */
    private static final double lat = 32.624137;
    private static final double lon = -115.4523314;

    @BindView(R.id.map)
    MapView mapView;

    @BindView(R.id.fabCurrentLocation)
    FloatingActionButton fabCurrentLocation;

    @BindView(R.id.tvAddress)
    AppCompatTextView tvAddress;

    @BindView(R.id.frameLayoutAddress)
    FrameLayout frameLayoutAddress;

    @BindView(R.id.btnSelectLocation)
    AppCompatButton btnSelectLocation;

    /**
     * The last camera target and its geocoded address; select returns only when both are present.
     */
    private LatLng latLngSelectedLocation;
    private String address;
    private List<Address> addresses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_map);
        // The injected fields must be bound before frameLayoutAddress and mapView are used just
        // below.
        ButterKnife.bind(this);
        frameLayoutAddress.setVisibility(View.GONE);
        // The MapView is given the saved state and resumed right away so the map draws before the
        // activity's own onResume.
        mapView.onCreate(savedInstanceState);
        mapView.onResume();

        mapView.getMapAsync(googleMaps -> {
            googleMap = googleMaps;

            setMapUISettings();

            googleMap.setOnCameraMoveListener(() -> {
            });

            // On gesture moves this only logs the visible region's corners; selection itself
            // happens in the idle listener below.
            googleMap.setOnCameraMoveStartedListener(reason -> {
                if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                    LatLngBounds visibleBounds = googleMap.getProjection().getVisibleRegion().latLngBounds;
                    Log.d("latitudes", "Sin verificar NE:" + visibleBounds.northeast.toString());
                    Log.d("latitudes", "Sin verificar SW:" + visibleBounds.southwest.toString());
                }
            });
            googleMap.setOnCameraMoveStartedListener(reason -> {
                if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                    LatLngBounds visibleBounds = googleMap.getProjection().getVisibleRegion().latLngBounds;
                    Log.d("latitudes", "Sin verificar NE:" + visibleBounds.northeast.toString());
                    Log.d("latitudes", "Sin verificar SW:" + visibleBounds.southwest.toString());
                }
            });
            // Each time the camera stops, its target becomes the selected point and is
            // reverse-geocoded to one result. If no address is found, address is cleared, so a
            // select waits for one.
            googleMap.setOnCameraIdleListener(() -> {
                latLngSelectedLocation = googleMap.getCameraPosition().target;
                addresses = GoogleMapUtil.getAddressesByLatLng(getApplicationContext(),
                        latLngSelectedLocation,
                        1);
                if (addresses != null && !addresses.isEmpty()) {
                    address = addresses.get(0).getAddressLine(0); //0 to obtain first possible address.
                    tvAddress.setText(address);
                } else {
                    address = null;
                    tvAddress.setText(getResources().getText(R.string.address_not_available));
                }
            });

            // The map starts on a wide view at zoom 5, and the minimum zoom below stops the user
            // from zooming out past it.
            LatLng mexicoLocation = new LatLng(23.625269,-102.540613);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mexicoLocation, 5));

             googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
             googleMap.setMinZoomPreference(5);
            //Init position
            if (ActivityCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // The my-location layer is turned on, then onMapFinish(false) flies to the current
                // position and reveals the panel.
                googleMap.setMyLocationEnabled(true);
                onMapFinish(false);
            } else {
                // Without a location the user pans to the place, so the address shows at once.
                frameLayoutAddress.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Work is deferred to the map-loaded callback. moveCameraPressed is false on the first load,
     * so the panel is revealed once the camera arrives, and true from the button, where it only
     * recenters.
     */
    private void onMapFinish(boolean moveCameraPressed) {
        googleMap.setOnMapLoadedCallback(() -> {
            GPSTracker gpsTracker = new GPSTracker(AddReportMapActivity.this);
            if (gpsTracker.canGetLocation()) {
                LatLng markerLocation = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
                // Animates to zoom 14 over 1000 ms; finishing and cancelling are handled the same,
                // so the panel still appears if a gesture interrupts the animation.
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(markerLocation, 14), 1000, new GoogleMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        if (!moveCameraPressed) {
                            currentLatLon = googleMap.getProjection().getVisibleRegion().latLngBounds;
                            frameLayoutAddress.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (!moveCameraPressed) {
                            currentLatLon = googleMap.getProjection().getVisibleRegion().latLngBounds;
                            frameLayoutAddress.setVisibility(View.VISIBLE);
                        }
                    }
                });
            } else {

                // With no fix the camera jumps without animation to the fixed point at zoom 12.
                LatLng latLngDefault = new LatLng(lat, lon);
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngDefault, 12));
                if (!moveCameraPressed) {
                    frameLayoutAddress.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.fabCurrentLocation)
    public void onFabCurrentLocationClicked() {
        onMapFinish(true);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    private void setMapUISettings() {
        // The later call on the same settings wins, so zoom controls, the my-location button and
        // the map toolbar all end up off, and recentering goes through the floating button.
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        UiSettings uiSettings = googleMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setMapToolbarEnabled(false);
    }

    @OnClick(R.id.btnSelectLocation)
    public void onBtnSelectLocationClicked() {
        // With no address, for example after the camera stopped where geocoding found nothing and
        // address was set to null, the tap does nothing until the camera rests on a place with an
        // address.
        if (!StringUtils.isEmpty(address) && latLngSelectedLocation != null) {
            Intent intent = new Intent();
            intent.putExtra("address",address);
            intent.putExtra("lat",latLngSelectedLocation.latitude);
            intent.putExtra("lon",latLngSelectedLocation.longitude);
            setResult(RESULT_OK,intent);
            finish();
        }
    }
}
