package oblavia.com.redspira.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.core.app.ActivityCompat;

import oblavia.com.redspira.R;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Obtains one device location from the fused provider, reverse-geocodes it and reports the place
 * name and coordinates to a listener. The constructor prepares the request and callback.
 * initLocationFetching either asks the listener for permissions or starts updates. Each update
 * stores the newest fix and geocodes it. The first fix that yields an address is sent through both
 * sendLocation overloads, after which updates are removed. turnGPSOn separately checks device
 * location settings against the same request, and may start a system dialog. checkLocationService
 * is a static check of whether any provider is enabled.
 */
public class LocationUtils {

    /**
     * Request code for startResolutionForResult, so the activity can recognise the
     * location-settings dialog's result in onActivityResult.
     */
    public static final int GPS_ACTIVITY = 2;

    private FusedLocationProviderClient locationProviderClient;
    private Context context;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    private LocationManagerListener listener;
    private LocationSettingsRequest locationSettingsRequest;
    private SettingsClient settingsClient;
    /**
     * Newest fix from the callback; transformLocation reads it, so it is set just before that
     * call.
     */
    private Location lastLocation;


    public LocationUtils(Context context, LocationManagerListener listener){
        this.context = context;
        this.listener = listener;
        this.settingsClient = LocationServices.getSettingsClient(context);
        this.locationProviderClient = LocationServices.getFusedLocationProviderClient(context);
        initLocationRequest();
        initLocationCallBack();
    }

    private void initLocationRequest(){
        locationRequest = new LocationRequest();
        // Updates wanted every 10 s, accepted as often as every 4 s, at high-accuracy priority.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(4000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder =
                new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // Asks Play services to always show the enable-location dialog when settings need
        // changing.
        builder.setAlwaysShow(true);
        // Built from the same request, so turnGPSOn checks exactly the settings that location
        // fetching needs.
        locationSettingsRequest = builder.build();
    }

    private void initLocationCallBack(){
        locationCallback = new LocationCallback(){
            @Override
            public void onLocationResult(LocationResult locationResult){
                // Returns early when the result or its last location is null, so lastLocation is
                // never overwritten with nothing.
                if (locationResult == null || locationResult.getLastLocation() == null) {
                    return;
                }
                if(!locationResult.getLocations().isEmpty()){
                    // The list is ordered oldest first, so the last element is the newest fix.
                    lastLocation = locationResult.getLocations().get(
                            locationResult.getLocations().size()-1
                    );
                    transformLocation();
                }
            }
        };
    }

    public void initLocationFetching(){
        // Permissions are requested only when both fine and coarse are denied; either grant is
        // enough to start updates.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED
                &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED){
            listener.requestPermissions();
        } else {
            // Updates are delivered on the calling thread's Looper and continue until
            // stopLocationFetching removes this callback.
            locationProviderClient.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    Looper.myLooper()
            );
        }
    }

    /**
     * Runs the geocoder synchronously on the callback's thread. On IOException or no result
     * nothing is sent and updates keep running, so the next fix retries.
     */
    private void transformLocation() {
        Geocoder geocoder = new Geocoder(context);
        List<Address> addresses = new ArrayList<>();
        try {
            addresses = geocoder.getFromLocation(lastLocation.getLatitude(),
                    lastLocation.getLongitude(),
                    1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(addresses != null && !addresses.isEmpty()){
            Address address = addresses.get(0);
            String locality = address.getLocality();
            String subLocality = address.getSubLocality();

            // With no locality, a localized "not available" text is shown instead.
            if(StringUtils.isEmpty(locality)){
                locality = context.getResources().getString(R.string.address_not_available);
            }

            if(StringUtils.isEmpty(subLocality)){
                subLocality = "";
            }

            // Example: locality "Springfield" and sub-locality "Downtown" give
            // "Springfield\nDowntown"; an empty sub-locality leaves a trailing newline.
            listener.sendLocation(String.format("%s\n%s",locality,subLocality),
                    String.valueOf(lastLocation.getLatitude()),
                    String.valueOf(lastLocation.getLongitude()));
            // The second overload gets city and area separately, with the same coordinates as
            // strings.
            listener.sendLocation(locality, subLocality, String.valueOf(lastLocation.getLatitude()),
                    String.valueOf(lastLocation.getLongitude()));
            // Stops after the first fix that yields an address.
            stopLocationFetching();
        }
    }

    /**
     * True if GPS or network location is enabled; a provider whose check throws counts as
     * disabled.
     */
    public static boolean checkLocationService(Context context){
        LocationManager  locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = false;
        boolean networkEnabled = false;
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e){
            e.printStackTrace();
        }
        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e){
            e.printStackTrace();
        }
        if(gpsEnabled || networkEnabled){
            return true;
        }
        return false;
    }

    public void turnGPSOn(Activity activity){
        settingsClient
                .checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener(activity, (LocationSettingsResponse response) -> listener.onGpsResult(true))
                .addOnFailureListener(activity, e ->
                {
                    // The failure is cast to ApiException to read its status code.
                    int statusCode = ((ApiException) e).getStatusCode();
                    switch (statusCode) {
                        // A resolvable failure starts the system dialog; its answer reaches the
                        // activity with request code GPS_ACTIVITY, not this listener.
                        case CommonStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                // Show the dialog by calling startResolutionForResult().
                                ResolvableApiException rae = (ResolvableApiException) e;
                                rae.startResolutionForResult(activity, GPS_ACTIVITY);
                            } catch (IntentSender.SendIntentException sie) {
                                // Falls back to the listener when the dialog's intent cannot be
                                // sent.
                                listener.openTraditionalGPS();
                            }
                            break;
                        // Settings cannot be fixed through a dialog here. Other status codes reach
                        // no listener method.
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            listener.openTraditionalGPS();
                            break;
                    }
                });
    }

    public void stopLocationFetching(){
        // Removes updates registered with this same callback instance.
        locationProviderClient.removeLocationUpdates(locationCallback);
    }

    /**
     * Callbacks the host implements: location results, permission requests, the GPS check result
     * and the settings fallback.
     */
    public interface LocationManagerListener {
        void sendLocation(String description, String latitude, String longitude);
        void sendLocation(String city, String area, String latitude, String longitude);
        void requestPermissions();
        void onGpsResult(boolean on);
        void openTraditionalGPS();
    }
}
