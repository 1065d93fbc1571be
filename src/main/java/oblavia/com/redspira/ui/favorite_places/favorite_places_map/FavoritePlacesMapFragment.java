/*
 * Shows a map of areas that the presenter finds inside the visible region, draws each one as a
 * clickable polygon, and lets the user pick one by tapping it or through a spinner, then save it
 * as a favorite or give it a reminder. onCreateView binds the views, creates the presenter, reads
 * any favorites passed in the arguments and waits for the map. Once location permission is granted
 * and the map has loaded, the visible bounds are sent to the presenter, which answers through
 * showVisibleAreas; that method marks favorites, paints the polygons and refills the spinner. The
 * isFromDropDown flag is shared by the spinner listener, polygon taps and searches, and decides
 * whether a selection clears the map. currentLatLon and currentZoomLevel hold the last searched
 * view, so the camera listener can offer a new search.
 */
package oblavia.com.redspira.ui.favorite_places.favorite_places_map;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.Enum.FavoritePlaceCategory;
import oblavia.com.redspira.data.model.Area;
import oblavia.com.redspira.data.model.Point;
import oblavia.com.redspira.data.model.ReminderTemp;
import oblavia.com.redspira.util.GPSTracker;
import oblavia.com.redspira.util.GoogleMapUtil;
import oblavia.com.redspira.util.ViewCommonFunctions;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the view for FavoritePlaceMapContract and also receives map readiness, polygon taps and
 * picked times through the interfaces it implements.
 */
public class FavoritePlacesMapFragment extends Fragment implements FavoritePlaceMapContract.View, OnMapReadyCallback,
        GoogleMap.OnPolygonClickListener, TimePickerDialog.OnTimeSetListener {

    /**
     * Argument key under which the parcelable list of favorite areas is read in onCreateView.
     */
    public static final String AREAS_LIST = "areasList";
    /**
     * Used in place of the device position when the tracker gives none or both coordinates are
     * zero or less, and as the camera target after permission is granted.
     */
    private static final double LAT = 32.624137;
    private static final double LON = -115.4523314;
    @BindView(R.id.btnSearchArea)
    AppCompatButton btnSearchArea;
    @BindView(R.id.btnSelectArea)
    AppCompatButton btnSelectArea;
    @BindView(R.id.spinnerAreas)
    AppCompatSpinner spinnerAreas;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.fabCurrentLocation)
    FloatingActionButton fabCurrentLocation;
    /**
     * When true, a spinner selection or polygon tap clears the map and draws only the chosen area.
     * When false, the next spinner callback only sets it to true, which absorbs the callback that
     * follows setting a new adapter.
     */
    boolean isFromDropDown = false;
    FavoritePlaceMapContract.Presenter presenter;
    GoogleMap googleMap;
    private ProgressDialog progressDialog;
    /**
     * Last polygon added by createPolygonOptions; elsewhere only its presence is checked, as a
     * sign that areas have been drawn.
     */
    private Polygon polygon;
    /**
     * Area chosen by a tap or the spinner; the add-favorite dialog and the reminder it saves act
     * on this object.
     */
    private Area areaSeleccionada;
    /**
     * Favorite areas: first those from the arguments, then also those marked favorite in earlier
     * results.
     */
    private List<Area> areasList;
    /**
     * Areas from the latest search; the spinner adapter is built on this same list, so spinner
     * positions index it directly.
     */
    private List<Area> areas;
    /**
     * Zoom and bounds of the last searched or accepted view, the reference the camera listener
     * compares against.
     */
    float currentZoomLevel;
    LatLngBounds currentLatLon;
    private TextInputEditText reminderTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_favorite_places_map, container, false);
        ButterKnife.bind(this, rootView);
        presenter = new FavoritePlaceMapPresenter(this);
        // The select button stays hidden until an area is chosen by a tap or the spinner.
        btnSelectArea.setVisibility(View.GONE);
        if (getArguments() != null) {
            areasList = getArguments().getParcelableArrayList(AREAS_LIST);
        }
        mapView = rootView.findViewById(R.id.map);
        // MapView needs the host's lifecycle forwarded to it; onCreate and onResume are passed
        // here, the later events in the matching fragment overrides.
        mapView.onCreate(savedInstanceState);
        mapView.onResume();
        // Map setup waits for this callback, because googleMap is null until it runs.
        mapView.getMapAsync(googleMap -> {
            this.googleMap = googleMap;
            setMapUISettings();
            // Nothing happens until a first search has set currentLatLon. After that, the search
            // button appears when the view has left the last searched bounds completely or has
            // zoomed out, and the new view becomes the reference.
            this.googleMap.setOnCameraMoveListener(() -> {
                if (currentLatLon != null) {
                    float zoomLevel = this.googleMap.getCameraPosition().zoom;
                    LatLngBounds latLngBounds = this.googleMap.getProjection().getVisibleRegion().latLngBounds;
                    // True only when the two boxes do not overlap at all, e.g. a new southwest
                    // latitude of 33.1 above a stored northeast latitude of 33.0 means the view
                    // lies wholly to the north. A partial overlap keeps the button hidden.
                    if (latLngBounds.southwest.latitude > currentLatLon.northeast.latitude ||
                            latLngBounds.southwest.longitude > currentLatLon.northeast.longitude ||
                            latLngBounds.northeast.latitude < currentLatLon.southwest.latitude ||
                            latLngBounds.northeast.longitude < currentLatLon.southwest.longitude) {
                        currentLatLon = latLngBounds;
                        currentZoomLevel = zoomLevel;
                        btnSearchArea.setVisibility(View.VISIBLE);
                    }
                    // Zooming in never passes this check; with a stored zoom of 14 it passes only
                    // below 13.5.
                    if ((currentZoomLevel - 0.5d) > zoomLevel) {
                        currentLatLon = latLngBounds;
                        currentZoomLevel = zoomLevel;
                        btnSearchArea.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Starting view at zoom 5, shown before any location is known.
            LatLng position = new LatLng(23.625269, -102.540613);
            this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 5f));
            this.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            // Runs after setMapUISettings, so this minimum of 5 replaces the one read from
            // resources there.
            this.googleMap.setMinZoomPreference(5);
            // Either fine or coarse location is enough.
            if ((ActivityCompat.checkSelfPermission(getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) ||
                    (ActivityCompat.checkSelfPermission(getAppContext(),
                            Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                this.googleMap.setMyLocationEnabled(true);
                // With permission, the first search starts once the map has loaded; without it,
                // the search starts from onRequestPermissionsResult.
                onMapFinish(false);
            } else {
                requestLocationPermission();
            }
            this.googleMap.setOnPolygonClickListener(this);
        });
        // The spinner listener is attached once here, and every later adapter set by
        // setSpinerAreas keeps it.
        enableSpinnerAreasListener();
        return rootView;
    }

    /**
     * Waits for the map to load, then moves the camera to the device position. With
     * buttonLocationPressed false, the move uses the default zoom and ends in a search of the
     * visible bounds. With true, it uses the location zoom and runs no search, so the button from
     * the camera listener is the only way to search there.
     */
    private void onMapFinish(final boolean buttonLocationPressed) {
        googleMap.setOnMapLoadedCallback(() -> {
            GPSTracker gpsTracker = new GPSTracker(getContext());
            if (gpsTracker.canGetLocation()) {
                LatLng position = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
                // A position such as 0,0 counts as missing; a position with a latitude above zero
                // passes even when its longitude is negative.
                if (position.latitude <= 0 && position.longitude <= 0) {
                    position = new LatLng(LAT, LON);
                }
                int zoom = buttonLocationPressed ? getResources().getInteger(R.integer.google_map_location_zoom) :
                        getResources().getInteger(R.integer.google_map_default_zoom);
                // Animates over 1000 ms; the search waits for the callback below, so it covers the
                // view the camera actually ends on.
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, zoom), 1000,
                        new GoogleMap.CancelableCallback() {
                            @Override
                            public void onFinish() {
                                if (!buttonLocationPressed) {
                                    // Bounds are read only after the camera has settled, and they
                                    // become the reference for the camera listener.
                                    currentLatLon = googleMap.getProjection().getVisibleRegion().latLngBounds;
                                    currentZoomLevel = googleMap.getCameraPosition().zoom;
                                    String longAreaSO = String.valueOf(currentLatLon.southwest.longitude);
                                    String latAreaSO = String.valueOf(currentLatLon.southwest.latitude);
                                    String longAreaNE = String.valueOf(currentLatLon.northeast.longitude);
                                    String latAreaNE = String.valueOf(currentLatLon.northeast.latitude);

                                    // Bounds are sent as strings, longitude before latitude,
                                    // southwest corner first and then northeast.
                                    presenter.getVisibleAreas(longAreaSO, latAreaSO, longAreaNE, latAreaNE);
                                    // Cleared so that the spinner callback fired by the refreshed
                                    // adapter does not redraw a single area.
                                    isFromDropDown = false;
                                }
                            }

                            @Override
                            public void onCancel() {
                                // A cancelled animation, as after a user gesture, still searches
                                // whatever view is shown at that moment.
                                if (!buttonLocationPressed) {
                                    currentLatLon = googleMap.getProjection().getVisibleRegion().latLngBounds;
                                    currentZoomLevel = googleMap.getCameraPosition().zoom;
                                    String longAreaSO = String.valueOf(currentLatLon.southwest.longitude);
                                    String latAreaSO = String.valueOf(currentLatLon.southwest.latitude);
                                    String longAreaNE = String.valueOf(currentLatLon.northeast.longitude);
                                    String latAreaNE = String.valueOf(currentLatLon.northeast.latitude);

                                    presenter.getVisibleAreas(longAreaSO, latAreaSO, longAreaNE, latAreaNE);
                                    isFromDropDown = false;
                                }
                            }
                        });
            } else {
                // Without a usable tracker the camera just jumps here. No search runs and
                // currentLatLon keeps its value, so the camera listener stays idle while it is
                // null.
                LatLng position = new LatLng(LAT, LON);
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position,
                        getAppContext().getResources().getInteger(R.integer.google_map_default_zoom)));
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stores the map in the same field that the lambda in onCreateView sets.
        this.googleMap = googleMap;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each lifecycle override passes its event on to the MapView after calling the superclass.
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

    /**
     * The later setZoomControlsEnabled(false) wins, so built-in zoom, my-location and toolbar
     * controls all end up off; the floating button takes the place of the location button.
     */
    private void setMapUISettings() {
        googleMap.setMinZoomPreference(getAppContext().getResources().getInteger(R.integer.google_map_min_zoom));
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        UiSettings uiSettings = googleMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setMapToolbarEnabled(false);
    }

    /**
     * Requests coarse and fine location when neither is granted, then turns on the map's location
     * layer.
     */
    private void showMyLocation() {
        if ((ActivityCompat.checkSelfPermission(getActivity().getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) &&
                (ActivityCompat.checkSelfPermission(getActivity().getApplicationContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            requestLocationPermission();
        }
        googleMap.setMyLocationEnabled(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Indexes follow the request order: coarse at 0, fine at 1. Either one is enough, as in
        // showMyLocation.
        if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
            // On a grant the camera jumps to LAT and LON, the location layer is turned on, and a
            // search of that view runs at once without waiting for the tracker.
            LatLng position = new LatLng(LAT, LON);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position,
                    getAppContext().getResources().getInteger(R.integer.google_map_default_zoom)));
            googleMap.setMinZoomPreference(5);
            showMyLocation();
            onBtnSearchAreaClicked();
        } else {
            // On denial the user is told to allow location; no search runs, so the map stays on
            // the starting view.
            Toast.makeText(getActivity(), R.string.allow_location_permissions, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The array order here fixes the grantResults indexes. Request code 10 is passed, but
     * onRequestPermissionsResult does not read it.
     */
    private void requestLocationPermission() {
        String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        requestPermissions(permissions, 10);
    }

    /**
     * Reads the first ring of the area's GeoJSON coordinates, gives the area a random palette
     * color and draws it. Element 0 of each pair goes to the Point's lat and element 1 to its lng,
     * and createPolygonOptions builds each LatLng in that same order.
     */
    private void paintArea(Area area) {
        try {
            JSONObject geoJSON = new JSONObject(area.getGeoJSONString());
            // Only the first ring inside "coordinates" is used; any later rings are not drawn.
            JSONArray coordinates = geoJSON.getJSONArray("coordinates").getJSONArray(0);
            List<Point> points = new ArrayList<>();
            for (int i = 0; i < coordinates.length(); i++) {
                JSONArray coordinate = coordinates.getJSONArray(i);
                String lat = String.valueOf(coordinate.get(0));
                String lng = String.valueOf(coordinate.get(1));
                points.add(new Point(lat, lng));
            }
            int max = GoogleMapUtil.getColors().size() - 1;
            int min = 0;
            // An empty ring draws nothing and leaves the area's color unchanged.
            if (!points.isEmpty()) {
                // rand is spread evenly over 0..max: with a palette of 6 colors, max is 5 and
                // Math.random()*6 truncates to 0 through 5.
                int rand = (int) (Math.random() * (max - min + 1)) + min;
                area.setResColor(getAppContext().getResources().
                        getColor(GoogleMapUtil.getColors().get(rand)));
                // Black outline with the area's color as fill; the color is stored on the same
                // Area object that becomes the polygon's tag.
                createPolygonOptions(points, Color.BLACK, area.getResColor(), area);
            }
        } catch (Exception e) {
            // Any parse or drawing failure is printed and shown as a generic error dialog for that
            // area alone; the loop in showVisibleAreas goes on with the next one.
            e.printStackTrace();
            ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
        }
    }

    @Override
    public void showVisibleAreas(List<Area> areas) {
        // Areas made favorite from the old list stay favorite in the new one. The new list then
        // replaces the old one, and the spinner and polygon tags refer to these objects.
        if (this.areas != null) {
            for (Area area : this.areas) {
                if (area.isFavorite()) {
                    areasList.add(area);
                }
            }
        }
        this.areas = areas;
        // Clearing the map removes every shape; it runs only when a polygon has been drawn before.
        if (polygon != null) {
            googleMap.clear();
            polygon.remove();
        }
        if (areasList != null && !areasList.isEmpty()) {
            // Matches by id, so freshly fetched objects pick up the favorite flag even though they
            // are other instances. For example, id 7 in areasList marks the new area with id 7;
            // the break stops at the first match.
            for (Area areaDB : this.areas) {
                for (Area favoriteArea : areasList) {
                    if (areaDB.getId() == favoriteArea.getId()) {
                        areaDB.setFavorite(true);
                        break;
                    }
                }
            }
        }
        // Painting comes after the marking, so every drawn area already carries its favorite flag.
        for (Area area : areas) {
            paintArea(area);
        }
        // The new adapter fires a selection callback, which isFromDropDown absorbs after a search.
        setSpinerAreas();
    }

    @Override
    public void showProgressDialog() {
        // A dialog that is still showing is dismissed first, so progressDialog only ever holds the
        // visible one.
        if (progressDialog != null && progressDialog.isShowing()) {
            hideProgressDialog();
        }
        progressDialog = new ProgressDialog(getAppContext());
        progressDialog.setTitle(getAppContext().getResources().getString(R.string.wait_loading));
        progressDialog.setMessage(getAppContext().getResources().getString(R.string.getting_data));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so it stays until hideProgressDialog dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public Context getAppContext() {
        // Fragment.getContext returns null while the fragment is not attached.
        return getContext();
    }

    @Override
    public void showNotice(String message) {
        Toast.makeText(getAppContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Clears the map, hides the button, and stores the visible bounds and zoom as the new
     * reference before asking the presenter for areas inside them. Also called directly after
     * location permission is granted.
     */
    @OnClick(R.id.btnSearchArea)
    void onBtnSearchAreaClicked() {
        googleMap.clear();
        btnSearchArea.setVisibility(View.GONE);
        currentLatLon = googleMap.getProjection().getVisibleRegion().latLngBounds;
        currentZoomLevel = googleMap.getCameraPosition().zoom;
        String longAreaSO = String.valueOf(currentLatLon.southwest.longitude);
        String latAreaSO = String.valueOf(currentLatLon.southwest.latitude);
        String longAreaNE = String.valueOf(currentLatLon.northeast.longitude);
        String latAreaNE = String.valueOf(currentLatLon.northeast.latitude);

        presenter.getVisibleAreas(longAreaSO, latAreaSO, longAreaNE, latAreaNE);
        isFromDropDown = false;
    }

    /**
     * Builds the favorite and reminder dialog for areaSeleccionada. A new favorite is offered a
     * category; an existing favorite has its title and category spinner hidden. Save sends a
     * ReminderTemp with the chosen time and days to the presenter, together with the dialog.
     */
    private void showCustomAlertDialogAddFavoritePlace() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getAppContext());
        LayoutInflater inflater = (LayoutInflater) getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.popup_window_add_favorite_place, null);
        AppCompatTextView title = dialogView.findViewById(R.id.tvTitle);
        AppCompatSpinner spinnerFavoritePlacesCategories = dialogView.findViewById(R.id.spinnerFavoritePlacesCategories);
        AppCompatImageButton reminderDelete = dialogView.findViewById(R.id.reminderDelete);
        AppCompatImageButton reminderSave = dialogView.findViewById(R.id.reminderSave);
        reminderTime = dialogView.findViewById(R.id.reminderTime);
        AppCompatCheckBox reminderSun = dialogView.findViewById(R.id.reminderSun);
        AppCompatCheckBox reminderMon = dialogView.findViewById(R.id.reminderMon);
        AppCompatCheckBox reminderTue = dialogView.findViewById(R.id.reminderTue);
        AppCompatCheckBox reminderWed = dialogView.findViewById(R.id.reminderWed);
        AppCompatCheckBox reminderThu = dialogView.findViewById(R.id.reminderThu);
        AppCompatCheckBox reminderFri = dialogView.findViewById(R.id.reminderFri);
        AppCompatCheckBox reminderSat = dialogView.findViewById(R.id.reminderSat);


        // Category ids start at 1 and follow the spinner position
        final int[] category = {1};
        List<FavoritePlaceCategory> categories = new ArrayList<>();
        categories.add(FavoritePlaceCategory.HOME);
        categories.add(FavoritePlaceCategory.SCHOOL);
        categories.add(FavoritePlaceCategory.OFFICE);
        categories.add(FavoritePlaceCategory.PARK);
        categories.add(FavoritePlaceCategory.OTHER);

        // Built from values(), so spinner positions follow the enum's declaration order.
        ArrayAdapter<FavoritePlaceCategory> spinnerCategoryAdapter = new ArrayAdapter<>(getAppContext(),
                android.R.layout.simple_spinner_item, FavoritePlaceCategory.values());

        if (!areaSeleccionada.isFavorite()) {
            spinnerCategoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerFavoritePlacesCategories.setAdapter(spinnerCategoryAdapter);
            spinnerFavoritePlacesCategories.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    category[0] = i + 1;
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } else {
            // An existing favorite is asked for no category; category[0] stays at 1 but is never
            // sent, because save takes the reminder path.
            title.setVisibility(View.GONE);
            spinnerFavoritePlacesCategories.setVisibility(View.GONE);
        }

        spinnerCategoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerFavoritePlacesCategories.setAdapter(spinnerCategoryAdapter);
        spinnerFavoritePlacesCategories.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                category[0] = i + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Background and animation are set before show(), so the first appearance already uses
        // them.
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        alertDialog.show();

        // Opens a 24-hour time picker; its result comes back through onTimeSet, which writes into
        // reminderTime.
        reminderTime.setOnClickListener(v -> {
            TimePickerDialog tpd = TimePickerDialog.newInstance(
                    FavoritePlacesMapFragment.this,
                    true
            );
            // Steps of 1 hour, 30 minutes and 60 seconds, so only times such as 8:00 or 8:30 can
            // be picked.
            tpd.setTimeInterval(1, 30, 60);
            tpd.show(getChildFragmentManager(), "TimePickerDialog");
        });


        reminderDelete.setOnClickListener(v -> {
            // Delete only closes the dialog; nothing is sent to the presenter.
            alertDialog.dismiss();
        });

        reminderSave.setOnClickListener(v -> {
            // Save does nothing, and shows no message, unless a time is set and at least one day
            // is ticked.
            if (!reminderTime.getText().toString().trim().isEmpty() &&
                    verifyDays(reminderSun, reminderMon, reminderTue, reminderWed, reminderThu, reminderFri, reminderSat)){

                ReminderTemp reminderTemp = new ReminderTemp();
                reminderTemp.setHour(reminderTime.getText().toString().trim());

                // Days are listed from Sunday to Saturday, the order that getDaysList receives.
                List<Boolean> daysBool = new ArrayList<>();
                daysBool.add(reminderSun.isChecked());
                daysBool.add(reminderMon.isChecked());
                daysBool.add(reminderTue.isChecked());
                daysBool.add(reminderWed.isChecked());
                daysBool.add(reminderThu.isChecked());
                daysBool.add(reminderFri.isChecked());
                daysBool.add(reminderSat.isChecked());

                reminderTemp.setDays(ReminderTemp.getDaysList(daysBool));
                reminderTemp.setActivated(true);

                if (!areaSeleccionada.isFavorite()) {
                    // category[0] is the last spinner position plus one, e.g. 1 when the first
                    // entry was chosen.
                    presenter.createFavorite(areaSeleccionada, category[0],reminderTemp, alertDialog);
                } else {
                    // An existing favorite only gains a reminder, addressed by the area id as a
                    // string.
                    presenter.createReminder(reminderTemp, String.valueOf(areaSeleccionada.getId()), true, alertDialog);
                }
            }
        });

    }

    /**
     * True when at least one of the seven day boxes is ticked.
     */
    private boolean verifyDays(AppCompatCheckBox reminderSun, AppCompatCheckBox reminderMon, AppCompatCheckBox reminderTue,
                               AppCompatCheckBox reminderWed, AppCompatCheckBox reminderThu, AppCompatCheckBox reminderFri,
                               AppCompatCheckBox reminderSat) {
        return reminderSun.isChecked() ||
                reminderMon.isChecked() ||
                reminderTue.isChecked() ||
                reminderWed.isChecked() ||
                reminderThu.isChecked() ||
                reminderFri.isChecked() ||
                reminderSat.isChecked();
    }

    @OnClick(R.id.btnSelectArea)
    void onBtnSelectAreaClicked() {
        showCustomAlertDialogAddFavoritePlace();
    }

    @OnClick(R.id.fabCurrentLocation)
    void onFabCurrentLocationClicked() {
        // Animates to the device position at the location zoom without running a search.
        onMapFinish(true);

    }

    /**
     * Takes longitude first, then latitude, both as strings from the Area, and jumps without
     * animation at the default zoom. A string that does not parse as a number throws
     * NumberFormatException.
     */
    private void moveCameraPosition(String longitud, String latitud) {
        double longitude = Double.parseDouble(longitud);
        double latitude = Double.parseDouble(latitud);
        LatLng position = new LatLng(latitude, longitude);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position,
                getAppContext().getResources().getInteger(R.integer.google_map_default_zoom)));
    }

    private void setSpinerAreas() {
        // The adapter wraps areas itself, so positions match indexes into that list; each entry is
        // shown through the Area's toString.
        ArrayAdapter<Area> spinnerAreasAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, areas);
        spinnerAreasAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAreas.setAdapter(spinnerAreasAdapter);

    }

    /**
     * When areas are drawn and the flag is set, a selection clears the map, draws just that area,
     * centers on it and shows both buttons. Otherwise the selection only sets the flag, so the
     * callback after a new adapter or after setSpinnerSelection does not redraw.
     */
    private void enableSpinnerAreasListener() {
        spinnerAreas.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if ((polygon != null) && isFromDropDown) {
                    googleMap.clear();
                    if (!areas.isEmpty()) {
                        areaSeleccionada = areas.get(position);
                        paintArea(areaSeleccionada);
                        moveCameraPosition(areaSeleccionada.getLongitud(), areaSeleccionada.getLatitud());
                        btnSearchArea.setVisibility(View.VISIBLE);
                        btnSelectArea.setVisibility(View.VISIBLE);
                    }
                }else{
                    isFromDropDown = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Parses each Point's lat and lng strings into a LatLng vertex. The polygon is made clickable
     * and tagged with its Area so onPolygonClick can recover it; the polygon field ends up holding
     * the last one drawn.
     */
    private void createPolygonOptions(List<Point> polygon_points, int strokeColor, int color, Area area) {
        PolygonOptions polygonOptions = new PolygonOptions();
        LatLng coordenada;
        for (int i = 0; i < polygon_points.size(); i++) {
            coordenada = new LatLng(Double.parseDouble(polygon_points.get(i).getLat()),
                    Double.parseDouble(polygon_points.get(i).getLng()));
            polygonOptions.add(coordenada);
        }
        polygonOptions.strokeColor(strokeColor);
        polygonOptions.fillColor(color);
        polygonOptions.strokeWidth(3f);
        polygonOptions.clickable(true);
        polygon = googleMap.addPolygon(polygonOptions);
        polygon.setTag(area);
    }

    /**
     * Tapping an area other than the selected one, compared by id, makes it the selection, shows
     * it centered, syncs the spinner and shows both buttons. Tapping the selected area again does
     * nothing, and with no selection yet any tap selects.
     */
    @Override
    public void onPolygonClick(Polygon polygon) {
        if (areaSeleccionada != null) {
            Area areaClicked = ((Area) polygon.getTag());
            if (areaClicked != null) {
                if (areaClicked.getId() != areaSeleccionada.getId()) {
                    areaSeleccionada = (Area) polygon.getTag();
                    // When the flag is false the map is not cleared: the other areas stay drawn,
                    // and the chosen one is painted again on top of them with a new random color.
                    if (isFromDropDown) {
                        googleMap.clear();
                    } else {
                        isFromDropDown = true;
                    }
                    paintArea(areaSeleccionada);
                    moveCameraPosition(areaSeleccionada.getLongitud(), areaSeleccionada.getLatitud());
                    setSpinnerSelection();
                    btnSelectArea.setVisibility(View.VISIBLE);
                    btnSearchArea.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Polygons drawn by createPolygonOptions carry their Area as tag, so the cast gives
            // back the tapped area.
            areaSeleccionada = (Area) polygon.getTag();
            if (isFromDropDown) {
                googleMap.clear();
            } else {
                isFromDropDown = true;
            }
            paintArea(areaSeleccionada);
            moveCameraPosition(areaSeleccionada.getLongitud(), areaSeleccionada.getLatitud());
            setSpinnerSelection();
            btnSelectArea.setVisibility(View.VISIBLE);
            btnSearchArea.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finds the spinner position by id and falls back to 0 if the id is missing. The flag is
     * cleared first so the resulting selection callback does not clear and redraw the map again;
     * it stays set when the position is already shown, since no callback follows then.
     */
    private void setSpinnerSelection() {
        if (areaSeleccionada != null) {
            if (areas != null && !areas.isEmpty()) {
                int position = 0;
                for (int i = 0; i < areas.size(); i++) {
                    if (areaSeleccionada.getId() == areas.get(i).getId()) {
                        position = i;
                        break;
                    }
                }
                isFromDropDown = spinnerAreas.getSelectedItemPosition() == position;
                spinnerAreas.setSelection(position);
            }
        }
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {

        String minuteStr = String.valueOf(minute);
        if (minute < 10) {
            minuteStr = String.format("0%d", minute);
        }

        String hourStr = String.valueOf(hourOfDay);
        if (hourOfDay < 10) {
            hourStr = String.format("0%d", hourOfDay);
        }
        reminderTime.setText(String.format("%s:%s", hourStr, minuteStr));
    }

    @Override
    public void onSuccess() {

    }

    public interface AddFavortePlaceListener {
        void onFavoritePlacesAdded();
    }
}
