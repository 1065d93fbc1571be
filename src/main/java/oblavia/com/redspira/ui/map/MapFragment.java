/*
 * Shows air-quality data on a Google map, either as reading markers for stations or as shaded area
 * polygons. Tapping a marker or polygon fills a bottom sheet with its value, colour,
 * recommendation and sponsor data. Requests go to MapPresenter with the stored camera bounds and
 * the chosen contaminant, and results come back through the view-contract methods such as
 * showMarkers, showVisibleAreas, showAreaDetail and setPatrocinio. Fields shared by every path
 * hold the bounds and zoom, the contaminant, the stations-or-areas mode, the calculation method
 * and the selected area. A camera callback must store the bounds before refresh, search or menu
 * requests can use them.
 */
package oblavia.com.redspira.ui.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.Enum.FavoritePlaceCategory;
import oblavia.com.redspira.data.Enum.RecommendationEnum;
import oblavia.com.redspira.data.LoginRegisterListener;
import oblavia.com.redspira.data.interfaces.CalculationMethodListener;
import oblavia.com.redspira.data.model.Area;
import oblavia.com.redspira.data.model.MarkerTemp;
import oblavia.com.redspira.data.model.Monitor;
import oblavia.com.redspira.data.model.MonitorData;
import oblavia.com.redspira.data.model.Point;
import oblavia.com.redspira.data.model.ReminderTemp;
import oblavia.com.redspira.ui.map.stations.MonitorDataAdapter;
import oblavia.com.redspira.util.AQIUtils;
import oblavia.com.redspira.util.GPSTracker;
import oblavia.com.redspira.util.ListUtil;
import oblavia.com.redspira.util.SharedPreferencesConnector;
import oblavia.com.redspira.util.ViewCommonFunctions;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.maps.android.ui.IconGenerator;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.yalantis.contextmenu.lib.ContextMenuDialogFragment;
import com.yalantis.contextmenu.lib.MenuParams;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapFragment extends Fragment implements MapContract.View, View.OnClickListener,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnPolygonClickListener,
        TimePickerDialog.OnTimeSetListener, CalculationMethodListener {


    /**
     * Key of the fragment argument that holds an area id. When it is present, onMapFinish loads
     * that area's detail instead of the nearby stations.
     */
    public static final String AREA_ID = "id";
    /**
     * Centre of the very first camera move, at zoom 5, made before any location or area is known.
     */
    private static final double MEXICO_LAT = 23.625269;
    private static final double MEXICO_LON = -102.540613;
    /**
     * Default position. It is used when no location provider is available, when location
     * permission has just been granted, and when a reported fix has a zero latitude or longitude.
     */
    private static final double LAT = 32.624137;
    private static final double LON = -115.4523314;

    @BindView(R.id.imageViewRecomendation)
    ImageView imageViewRecomendation;
    @BindView(R.id.tvAQIIndex)
    TextView tvAQIIndex;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.frameLayoutInfo)
    FrameLayout frameLayoutInfoStation;
    @BindView(R.id.tvAqiHint)
    AppCompatTextView tvAQIHint;
    @BindView(R.id.hintBottomSheetBehavior)
    ImageButton hintBottomSheetBehavior;
    @BindView(R.id.tvTitleSponsorship)
    TextView sponsorHint;
    @BindView(R.id.bottom_sheet)
    LinearLayoutCompat layoutBottomSheet;
    @BindView(R.id.recommendationButton)
    protected AppCompatButton recommendationButton;
    @BindView(R.id.tvRecomendationDescription)
    TextView tvRecomendationDescription;
    @BindView(R.id.draweeViewSponsorLogoLarge)
    SimpleDraweeView draweeViewSponsorLogoLarge;
    @BindView(R.id.recyclerMonitorData)
    RecyclerView recyclerMonitorData;
    @BindView(R.id.fabLayers)
    FloatingActionButton btnLayers;
    @BindView(R.id.fabContaminant)
    FloatingActionButton fabContaminant;
    @BindView(R.id.fabCurrentLocation)
    ImageButton fabCurrentLocation;
    @BindView(R.id.searchArea)
    AppCompatButton searchButton;
    /**
     * Contaminant name sent with every station and area request. It starts as the PM2.5 string and
     * only decideMenuContext changes it.
     */
    String contaminant;
    /**
     * Zoom and visible bounds of the last query. currentLatLon stays null until a camera callback
     * or a search stores it, and the camera-move listener compares the live view against these
     * values to decide when to offer a new search.
     */
    float currentZoomLevel;
    LatLngBounds currentLatLon;
    MapPresenter presenter;
    GoogleMap googleMap;
    ContextMenuDialogFragment contextMenuDialogFragment;
    /**
     * True while the map shows area polygons instead of station markers. Every reload path uses it
     * to choose between getVisibleAreasDetail and getStationsByLatLon.
     */
    private boolean isMapZonesShown = false;
    private ProgressDialog progressDialog;
    private View view;
    /**
     * Holds only the most recently added polygon, so calling remove() on it clears just that one.
     * Any others are cleared with googleMap.clear().
     */
    private Polygon polygon;
    private AQIUtils aqiUtils;
    private TextInputEditText reminderTime;
    private MapView mapView;
    /**
     * Rounded reading of the last tapped marker or polygon. The recommendation button uses it when
     * the calculation method is not ICARS.
     */
    private int lastAqi = 0; // Indice  Calidad de Aire
    /**
     * Makes the getMapAsync setup run only once, even if onCreateView is called again for the same
     * fragment.
     */
    private boolean firstTime = true;
    private MapFragmentActionListener listener;
    private SharedPreferencesConnector connector;
    private LoginRegisterListener loginRegisterListener;
    /**
     * Calculation method read from preferences. "ICARS", compared without case, selects
     * colour-based texts; any other value selects numeric AQI texts. Several paths reset a null
     * value to "ICARS".
     */
    private String pickedCalcMethod;
    /**
     * Area repainted after each googleMap.clear(), so an area opened from the arguments stays
     * visible. It is cleared whenever the view goes back to plain stations or the map layers
     * change.
     */
    private Area notificationArea;
    /**
     * Area that the favourite/reminder dialog acts on. showAreaDetail, polygon taps and marker
     * taps set it, and it must be set before that dialog opens.
     */
    private Area areaSeleccionada;
    /**
     * Areas keyed by area id for markers, so a favourite flag learned from one marker carries over
     * to every marker of the same area.
     */
    private final SparseArray<Area> markerAreas = new SparseArray<>();
    private String urlBase;
    private String areaId;
    private MonitorDataAdapter monitorDataAdapter;
    /**
     * Condition title that the ICARS recommendation lookup uses. It keeps its initial value until
     * a selection sets it.
     */
    private String recommendationTitle = "S/D";    //Titulo de la recomendación
    /**
     * True while the map is open on an area taken from the arguments. refresh then requests that
     * area's detail again instead of repainting notificationArea.
     */
    private boolean favoritePlaceOnScreen = false; //Indica si el area es un "tema" o favorito

    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Must be set before the recommendation button is pressed, because onRecommendationClick calls
     * the listener directly.
     */
    public void setListener(MapFragmentActionListener listener) {
        this.listener = listener;
    }

    /**
     * The login/register dialogs shown when credentials are missing receive this listener.
     */
    public void setLoginRegisterListener(LoginRegisterListener loginRegisterListener) {
        this.loginRegisterListener = loginRegisterListener;
    }

    @OnClick(R.id.searchArea)
    void searchClick() {
        // Hides the button, drops the area-detail state and clears all markers and polygons before
        // querying again.
        searchButton.setVisibility(View.GONE);
        favoritePlaceOnScreen = false;
        notificationArea = null;
        googleMap.clear();
        if (notificationArea != null) {
            paintArea(notificationArea);
        }
        // In stations mode the live camera bounds and zoom are stored first, so later refreshes
        // and the move listener measure from this view. In areas mode the bounds last stored by
        // the move listener are sent as strings. Example: southwest (10.0, -20.0) and northeast
        // (11.0, -19.0) give west "-20.0", south "10.0", east "-19.0" and north "11.0".
        if (!isMapZonesShown) {
            currentLatLon = googleMap.getProjection().getVisibleRegion().latLngBounds;
            currentZoomLevel = googleMap.getCameraPosition().zoom;
            presenter.getStationsByLatLon(currentLatLon, contaminant);

        } else {
            String stringLongitudeWest = String.valueOf(currentLatLon.southwest.longitude);
            String stringLatitudeSouth = String.valueOf(currentLatLon.southwest.latitude);
            String stringLongitudeEast = String.valueOf(currentLatLon.northeast.longitude);
            String stringLatitudeNorth = String.valueOf(currentLatLon.northeast.latitude);
            presenter.getVisibleAreasDetail(stringLongitudeWest,
                    stringLatitudeSouth,
                    stringLongitudeEast,
                    stringLatitudeNorth,
                    contaminant);
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // The preference connector is fetched before the cached-view check, so it is refreshed
        // even when an earlier view is reused.
        connector = SharedPreferencesConnector.getInstance(getAppContext());
        // Reusing the inflated view keeps the ButterKnife bindings, the MapView and the GoogleMap
        // from being set up twice. Everything below runs only for the first inflation.
        if (view != null) {
            return view;
        }
        view = inflater.inflate(R.layout.fragment_map, container, false);
        ButterKnife.bind(this, view);
        aqiUtils = new AQIUtils(getAppContext());
        setHasOptionsMenu(true);
        mapView = view.findViewById(R.id.map);
        hintBottomSheetBehavior.setVisibility(View.GONE);
        fabContaminant.setRippleColor(getAppContext().getResources().getColor(R.color.colorPrimary));
        contaminant = getAppContext().getString(R.string.contaminant_pm25);
        urlBase = getString(R.string.url_base);
        presenter = new MapPresenter(this);
        //bottom sheet state change listener
        bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        initSheetBehavior();
        setBottomSheetListeners();
        recyclerMonitorData.setHasFixedSize(true);
        recyclerMonitorData.setNestedScrollingEnabled(false);
        // Two columns for the monitor readings that setPatrocinio puts into the grid.
        recyclerMonitorData.setLayoutManager(new GridLayoutManager(getAppContext(), 2));
        // MapView needs its lifecycle calls forwarded. onCreate must run before getMapAsync, and
        // onResume lets the map draw.
        mapView.onCreate(savedInstanceState);
        mapView.onResume();
        initMenuComponent();

        //Necesario para ir y obtener los mapas
        try {
            // A failure here is only logged, and the map setup below still runs.
            MapsInitializer.initialize(getAppContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Obtiene el mapa
        if (firstTime) {
            mapView.getMapAsync(googleMap -> {
                this.googleMap = googleMap;
                // Shows the search button when the live view no longer overlaps the last queried
                // bounds, or when it has zoomed out by more than half a level. Zooming in, or
                // panning while the views still overlap, does not show it. Example: a stored zoom
                // of 10 and a live zoom of 9.4 give 10 - 0.5 = 9.5 > 9.4, so the button appears
                // and 9.4 becomes the stored zoom. Nothing happens while currentLatLon is still
                // null.
                this.googleMap.setOnCameraMoveListener(() -> {

                    if (currentLatLon != null) {
                        float zoom = this.googleMap.getCameraPosition().zoom;
                        LatLngBounds latLon = this.googleMap.getProjection().getVisibleRegion().latLngBounds;

                        // The four tests check whether the live box lies wholly north, east, south
                        // or west of the stored box. Any one of them being true means the two
                        // boxes do not overlap.
                        if ((latLon.southwest.latitude > currentLatLon.northeast.latitude ||
                                latLon.southwest.longitude > currentLatLon.northeast.longitude ||
                                latLon.northeast.latitude < currentLatLon.southwest.latitude ||
                                latLon.northeast.longitude < currentLatLon.southwest.longitude)) {
                            currentLatLon = latLon;
                            currentZoomLevel = zoom;
                            searchButton.setVisibility(View.VISIBLE);
                        }
                        if ((currentZoomLevel - 0.5) > zoom) {
                            currentLatLon = latLon;
                            currentZoomLevel = zoom;
                            searchButton.setVisibility(View.VISIBLE);
                        }
                    }
                });
                //La primera vez que carga se centra en México
                LatLng latLng = new LatLng(MEXICO_LAT, MEXICO_LON);
                this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 5));
                this.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                setMapUISettings();
                IconGenerator iconFactory = new IconGenerator(getAppContext());
                iconFactory.setColor(getAppContext().getResources().getColor(R.color.muy_insalubre));
                // Runs after setMapUISettings, so 5.0 replaces the minimum zoom taken from the
                // resource there.
                this.googleMap.setMinZoomPreference(5.0f);
                this.googleMap.setInfoWindowAdapter(new CustomInfoWindowGoogleMap(getAppContext()));
                //Verifica permisos gps
                if (ActivityCompat.checkSelfPermission(getAppContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getAppContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    requestLocationPermission();
                } else {
                    this.googleMap.setMyLocationEnabled(true);
                    onMapFinish(false);
                }
                // Polygon taps fire only for polygons added with clickable(true), as
                // createPolygonOptions does.
                this.googleMap.setOnPolygonClickListener(this);
                firstTime = false;
            });
        }
        // Without a connector, the resource string itself is used as the method value. The hint
        // shows the ICARS title or the fixed AQI NowCast label, and a null value falls back to
        // ICARS.
        if (connector != null) {
            pickedCalcMethod = connector.readString(R.string.picked_calc_method);
        } else
            pickedCalcMethod = getAppContext().getResources().getString(R.string.picked_calc_method);
        if (pickedCalcMethod != null) {
            aqiUtils.setPickedCalcMethod(pickedCalcMethod);
            if (pickedCalcMethod.equalsIgnoreCase("ICARS")) {
                tvAQIHint.setText(R.string.recommendation_titleICARS);
            } else {
                tvAQIHint.setText("AQI\nNowCast");
            }
        } else {
            pickedCalcMethod = "ICARS";
            aqiUtils.setPickedCalcMethod("ICARS");
            tvAQIHint.setText(R.string.recommendation_titleICARS);
        }
        return view;
    }

    /**
     * Turns on the location layer. The permission result calls it after both permissions have been
     * granted.
     */
    private void showMyLocation() {

        if (ActivityCompat.checkSelfPermission(getAppContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getAppContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestLocationPermission();
        }
        googleMap.setMyLocationEnabled(true);
    }

    private void initSheetBehavior() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Builds the contaminant picker. Item positions are mapped to contaminants in
     * decideMenuContext, so the order of ListUtil.getContaminants must match the switch cases
     * there.
     */
    private void initMenuComponent() {
        MenuParams menuParams = new MenuParams();
        menuParams.setActionBarSize(200);
        menuParams.setAnimationDuration(50);
        menuParams.setMenuObjects(ListUtil.getContaminants(getAppContext()));
        menuParams.setClosableOutside(true);
        contextMenuDialogFragment = ContextMenuDialogFragment.newInstance(menuParams);
        contextMenuDialogFragment.setMenuItemClickListener((view, position) -> decideMenuContext(position));
    }

    /**
     * Turns off the built-in zoom, my-location and toolbar controls; the layout's
     * fabCurrentLocation button calls onMapFinish(true) instead. Marker taps go to onMarkerClick.
     */
    private void setMapUISettings() {
        googleMap.setMinZoomPreference(getAppContext().getResources().getInteger(R.integer.google_map_min_zoom));
        UiSettings mapUIsettings = googleMap.getUiSettings();
        mapUIsettings.setZoomControlsEnabled(false);
        mapUIsettings.setMyLocationButtonEnabled(false);
        mapUIsettings.setMapToolbarEnabled(false);
        googleMap.setOnMarkerClickListener(this);
    }

    /**
     * Runs when a contaminant is picked. It clears the map, repaints notificationArea, updates the
     * button icon and the contaminant, then reloads the current mode with the stored bounds.
     * Positions 0 to 3 and 6 select PM2.5, PM10, CO, O3 and the COV string; any other position
     * keeps the previous contaminant but still reloads. It returns Unit so that the click lambda
     * in initMenuComponent can return its result directly.
     */
    final Unit decideMenuContext(int position) {
        googleMap.clear();
        if (notificationArea != null) {
            paintArea(notificationArea);
        }
        switch (position) {
            case 0:
                fabContaminant.setImageDrawable(ContextCompat.getDrawable(getAppContext(),
                        R.drawable.ic_pm25));
                contaminant = getAppContext().getString(R.string.contaminant_pm25);
                break;
            case 1:
                fabContaminant.setImageDrawable(ContextCompat.getDrawable(getAppContext(),
                        R.drawable.ic_pm10));
                contaminant = getAppContext().getString(R.string.contaminant_pm10);
                break;
            case 2:
                fabContaminant.setImageDrawable(ContextCompat.getDrawable(getAppContext(),
                        R.drawable.ic_co));
                contaminant = getAppContext().getString(R.string.contaminant_co);
                break;
            case 3:
                fabContaminant.setImageDrawable(ContextCompat.getDrawable(getAppContext(),
                        R.drawable.ic_o3));
                contaminant = getAppContext().getString(R.string.contaminant_o3);
                break;
            case 6:
                fabContaminant.setImageDrawable(getAppContext().getResources().
                        getDrawable(R.drawable.ic_cov));
                contaminant = getAppContext().getString(R.string.contaminant_cov);
                presenter.getStationsByLatLon(currentLatLon, contaminant);
                break;
            default:
                break;
        }
        if (isMapZonesShown) {
            String stringLongitudeWest = String.valueOf(currentLatLon.southwest.longitude);
            String stringLatitudeSouth = String.valueOf(currentLatLon.southwest.latitude);
            String stringLongitudeEast = String.valueOf(currentLatLon.northeast.longitude);
            String stringLatitudeNorth = String.valueOf(currentLatLon.northeast.latitude);
            presenter.getVisibleAreasDetail(stringLongitudeWest,
                    stringLatitudeSouth,
                    stringLongitudeEast,
                    stringLatitudeNorth,
                    contaminant);
        } else
            presenter.getStationsByLatLon(currentLatLon, contaminant);
        return Unit.INSTANCE;
    }

    /**
     * Cuando el mapa termina de cargar, revisa si los argumentos traen el id de un area (AREA_ID).
     * Si es asi, consulta el detalle de esa area (tema/favorito); si no, centra el mapa en la
     * ubicacion actual o en la posicion por defecto y consulta las estaciones visibles.
     * favoritePlaceOnScreen - Bandera que indica si es tema(Favorito) o se muestra una Estacion/Sensor solamente.
     */
    private void onMapFinish(boolean clicked) {
        // All work runs from the map-loaded callback, so the camera and projection calls below
        // happen after the map has rendered.
        googleMap.setOnMapLoadedCallback(() -> {

            // The area-id branch runs only while areaId is null. Once areaId is set, later calls,
            // such as a press of the location button, take the location branch. Without stored
            // credentials a login dialog is shown and no area is loaded.
            if (getArguments() != null && getArguments().getString(AREA_ID) != null && areaId == null) {

                if (connector == null) {
                    ViewCommonFunctions.showLoginRegisterDialog(getAppContext(), loginRegisterListener);
                } else if (connector.readBoolean(R.string.credential)) {
                    areaId = getArguments().getString(AREA_ID);
                    presenter.getAreaDetail(areaId, contaminant);
                    favoritePlaceOnScreen = true;
                } else {
                    ViewCommonFunctions.showLoginRegisterDialog(getAppContext(), loginRegisterListener);
                }
            } else {
                favoritePlaceOnScreen = false;
                notificationArea = null;
                GPSTracker gpsTracker = new GPSTracker(getContext());
                int zoom;
                // A press of the location button uses the location zoom; start-up uses the default
                // zoom.
                if (clicked) {
                    zoom = getResources().getInteger(R.integer.google_map_location_zoom);
                } else {
                    zoom = getResources().getInteger(R.integer.google_map_default_zoom);
                }
                if (gpsTracker.canGetLocation()) {
                    LatLng currentLocation = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
                    //si la ubicacion actual no es valida se usa la posicion por defecto
                    if (currentLocation.longitude == 0 || currentLocation.latitude == 0) {
                        currentLocation = new LatLng(LAT, LON);
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, zoom), 1000, new GoogleMap.CancelableCallback() {
                            @Override
                            public void onFinish() {
                                // When clicked is true the camera only moves: no bounds are stored
                                // and no stations are requested, so the camera-move listener
                                // decides whether to offer a search. onFinish and onCancel do the
                                // same work, so an interrupted animation still stores bounds and
                                // loads stations.
                                if (!clicked) {
                                    currentZoomLevel = googleMap.getCameraPosition().zoom;
                                    currentLatLon = googleMap.getProjection().getVisibleRegion().latLngBounds;
                                    // The contaminant button gets its click listener only in these
                                    // camera callbacks, in showAreaDetail and on a permission
                                    // grant. Until one of them runs, the picker cannot open.
                                    fabContaminant.setOnClickListener(MapFragment.this);
                                    presenter.getStationsByLatLon(currentLatLon, contaminant);
                                }
                            }

                            @Override
                            public void onCancel() {
                                if (!clicked) {
                                    currentZoomLevel = googleMap.getCameraPosition().zoom;
                                    currentLatLon = googleMap.getProjection().getVisibleRegion().latLngBounds;
                                    fabContaminant.setOnClickListener(MapFragment.this);
                                    presenter.getStationsByLatLon(currentLatLon, contaminant);
                                }
                            }
                        });
                    } else {
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, zoom), 1000, new GoogleMap.CancelableCallback() {
                            @Override
                            public void onFinish() {
                                if (!clicked) {
                                    currentZoomLevel = googleMap.getCameraPosition().zoom;
                                    currentLatLon = googleMap.getProjection().getVisibleRegion().latLngBounds;
                                    presenter.getStationsByLatLon(currentLatLon, contaminant);
                                    fabContaminant.setOnClickListener(MapFragment.this);
                                    // Registers the same click handler that initMenuComponent
                                    // already set on the picker.
                                    contextMenuDialogFragment.setMenuItemClickListener((view, position) -> decideMenuContext(position));
                                }
                            }

                            @Override
                            public void onCancel() {
                                if (!clicked) {
                                    currentZoomLevel = googleMap.getCameraPosition().zoom;
                                    currentLatLon = googleMap.getProjection().getVisibleRegion().latLngBounds;
                                    presenter.getStationsByLatLon(currentLatLon, contaminant);
                                    fabContaminant.setOnClickListener(MapFragment.this);
                                    contextMenuDialogFragment.setMenuItemClickListener((view, position) -> decideMenuContext(position));
                                }
                            }
                        });
                    }
                } else {
                    // Without a location provider, the camera goes to the default position.
                    LatLng latLng = new LatLng(LAT, LON);
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom), 1000, new GoogleMap.CancelableCallback() {
                        @Override
                        public void onFinish() {
                            if (!clicked) {
                                currentZoomLevel = googleMap.getCameraPosition().zoom;
                                currentLatLon = googleMap.getProjection().getVisibleRegion().latLngBounds;
                                fabContaminant.setOnClickListener(MapFragment.this);
                                presenter.getStationsByLatLon(currentLatLon, contaminant);
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (!clicked) {
                                currentZoomLevel = googleMap.getCameraPosition().zoom;
                                currentLatLon = googleMap.getProjection().getVisibleRegion().latLngBounds;
                                fabContaminant.setOnClickListener(MapFragment.this);
                                presenter.getStationsByLatLon(currentLatLon, contaminant);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * onRequestPermissionsResult does not check request code 10, so any result that reaches it is
     * handled the same way.
     */
    private void requestLocationPermission() {
        this.requestPermissions(new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION}, 10);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // On a grant, the camera jumps to the LAT/LON default and the stations of its bounds are
        // requested. On denial, onMapFinish still runs so the map gets bounds and stations without
        // the location layer.
        if (grantResults.length > 0
                && (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                && (grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
            // Indexes 0 and 1 follow the request order, coarse then fine, so both must be granted
            // to reach this branch. moveCamera has no callback, so the bounds and zoom are read
            // right after it and then the stations are requested.
            LatLng latLngDefault = new LatLng(LAT, LON);
            googleMap.moveCamera(CameraUpdateFactory
                    .newLatLngZoom(latLngDefault, getAppContext().getResources()
                            .getInteger(R.integer.google_map_default_zoom)));
            googleMap.setMinZoomPreference(5.0f);
            googleMap.setInfoWindowAdapter(new CustomInfoWindowGoogleMap(getAppContext()));
            currentZoomLevel = googleMap.getCameraPosition().zoom;
            currentLatLon = googleMap.getProjection().getVisibleRegion().latLngBounds;
            fabContaminant.setOnClickListener(this);
            presenter.getStationsByLatLon(currentLatLon, contaminant);
            showMyLocation();
        } else {
            onMapFinish(false);
            Toast.makeText(getActivity(), R.string.allow_location_permissions, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The MapView needs the fragment's resume, pause, destroy and low-memory calls forwarded to
     * keep its rendering in step with the fragment.
     */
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
        // mapView is null if onCreateView never ran.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_map_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the refresh item is handled here; the superclass result is returned for every item.
        if (item.getItemId() == R.id.refresh_button) {
            refresh();
        }
        return super.onOptionsItemSelected(item);
    }

    public void refresh() {
        // Reloads whatever is shown for the stored bounds and does nothing before a camera
        // callback has stored them. The steps are: clear the map, request stations or areas,
        // repaint notificationArea unless an arguments area is open, and, for such an area,
        // request its detail again when credentials exist.
        if (currentLatLon != null) {
            // An open sheet is hidden because the reload replaces the markers and polygons it
            // describes.
            if (areaSeleccionada != null) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
            if (!isMapZonesShown) {
                googleMap.clear();
                presenter.getStationsByLatLon(currentLatLon, contaminant);
            } else {
                googleMap.clear();
                String stringLongitudeWest = String.valueOf(currentLatLon.southwest.longitude);
                String stringLatitudeSouth = String.valueOf(currentLatLon.southwest.latitude);
                String stringLongitudeEast = String.valueOf(currentLatLon.northeast.longitude);
                String stringLatitudeNorth = String.valueOf(currentLatLon.northeast.latitude);
                presenter.getVisibleAreasDetail(stringLongitudeWest, stringLatitudeSouth, stringLongitudeEast, stringLatitudeNorth, contaminant);
            }
            if (notificationArea != null && !favoritePlaceOnScreen) {
                paintArea(notificationArea);
            }
            if (favoritePlaceOnScreen) {
                if (connector != null && connector.readBoolean(R.string.credential)) {
                    presenter.getAreaDetail(areaId, contaminant);
                }
            }
        }
    }

    private void showContextMenuDialog() {
        // The isAdded check keeps a second tap from showing the dialog again while it is already
        // open.
        if (contextMenuDialogFragment != null) {
            if (!contextMenuDialogFragment.isAdded()) {
                contextMenuDialogFragment.show(getChildFragmentManager(), "ContextMenuDialogFragment");
            }
        }
    }

    @Override
    public void showMarkers(List<MarkerTemp> markers) {
        // The info window adapter is reset before each batch. doInBackground is called directly,
        // so the markers are added on the calling thread before this method returns. A null or
        // empty list adds nothing and leaves the existing markers.
        googleMap.setInfoWindowAdapter(new CustomInfoWindowGoogleMap(getAppContext()));
        ShowMarkers showMarkers = new ShowMarkers();
        if (markers != null && !markers.isEmpty()) {
            showMarkers.doInBackground(markers);
        }
    }

    @Override
    public void showVisibleAreas(List<Area> areas) {
        // Removes the tracked polygon, then draws each area in order; afterwards the field holds
        // the last polygon drawn.
        if (polygon != null) {
            polygon.remove();
        }
        for (Area area : areas) {
            paintArea(area);
        }
    }

    private void paintArea(Area area) {
        // Reads the first ring of a GeoJSON polygon, whose positions are [longitude, latitude]
        // pairs. Example: {"coordinates":[[[10.5,20.25],[11,20.25],[11,21]]]} gives three points,
        // the first with longitude "10.5" and latitude "20.25". Malformed JSON is logged and
        // nothing is drawn, and a ring with no positions is skipped.
        try {
            JSONObject jsonObj = new JSONObject(area.getGeoJSONString());
            JSONArray jsonArray = jsonObj.getJSONArray("coordinates").getJSONArray(0);
            List<Point> points = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray coordinates = jsonArray.getJSONArray(i);
                String longitude = String.valueOf(coordinates.get(0));
                String latitude = String.valueOf(coordinates.get(1));
                points.add(new Point(longitude, latitude));
            }
            if (!points.isEmpty())
            {
                //pintar con el color del area semitransparente
                createPolygonOptions(points, Color.BLACK, area.getColorWithAlpha(33), area);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Context getAppContext() {
        return getContext();
    }

    @Override
    public void showNotice(String notice) {
        Toast.makeText(getAppContext(), notice, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showAreaDetail(Area area) {
        // A null area falls back to the normal start-up path. Otherwise the area becomes both the
        // repainted notificationArea and the dialog target. After the camera reaches the area's
        // centre, the polygon is drawn, the sheet opens and the nearby stations are requested, and
        // a cancelled animation does the same. Latitude and longitude arrive as strings and must
        // parse as doubles.
        if (area != null) {
            notificationArea = area;
            areaSeleccionada = area;
            LatLng latLngDefault = new LatLng(Double.parseDouble(area.getLatitud()), Double.parseDouble(area.getLongitud()));
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLngDefault, getAppContext().getResources()
                    .getInteger(R.integer.google_map_default_zoom)), 1000, new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    currentZoomLevel = googleMap.getCameraPosition().zoom;
                    currentLatLon = googleMap.getProjection().getVisibleRegion().latLngBounds;
                    fabContaminant.setOnClickListener(MapFragment.this);
                    paintArea(area);
                    openAreaDetail(area);
                    presenter.getStationsByLatLon(currentLatLon, contaminant);
                }

                @Override
                public void onCancel() {
                    currentZoomLevel = googleMap.getCameraPosition().zoom;
                    currentLatLon = googleMap.getProjection().getVisibleRegion().latLngBounds;
                    fabContaminant.setOnClickListener(MapFragment.this);
                    paintArea(area);
                    openAreaDetail(area);
                    presenter.getStationsByLatLon(currentLatLon, contaminant);
                }
            });
        } else {
            onMapFinish(false);
        }
    }

    @Override
    public void showPolygon(final PolygonOptions polygonOptions) {

        // The previous tracked polygon is removed first, so only one polygon from this path exists
        // at a time.
        if (polygon != null) {
            polygon.remove();
        }
        polygon = googleMap.addPolygon(polygonOptions);
    }

    @Override
    public void setPatrocinio(Monitor monitor, List<MonitorData> monitorData) {

        // Fills the sponsor logo and the monitor grid for the marker whose monitor data
        // onMarkerClick requested. The logo URL is the base URL resource followed by the monitor's
        // logo path.
        String logoUrl = urlBase + monitor.getLogo();
        draweeViewSponsorLogoLarge.setImageURI(logoUrl);
        //Filter list to order data as indicated PM25, PM10, O3, CO
        List<MonitorData> listSorted = new ArrayList<>();
        // Keeps only the PM25, PM10, O3 and CO entries, in that order. Other ids are dropped, and
        // an entry already in the list (by equals) is not added twice. Example: ids [CO, X, PM25]
        // become [PM25, CO]. If none match, the grid keeps its previous adapter.
        if (monitorData != null && !monitorData.isEmpty()) {
            //muestra los datos en el orden indicado PM25, PM10, O3, CO
            List<String> pcoList = new ArrayList<>(Arrays.asList("PM25", "PM10", "O3", "CO"));
            for (String p : pcoList) {
                for (MonitorData md : monitorData) {
                    if (md.getId().equals(p) &&  !listSorted.contains(md))
                        {
                        listSorted.add(md);
                      }
                }
            }
            if (!listSorted.isEmpty()) {
                monitorDataAdapter = new MonitorDataAdapter(getContext(), listSorted);
                recyclerMonitorData.setAdapter(monitorDataAdapter);
            }
        }
    }

    @Override
    public void showProgressDialog() {
        // A dialog that is still showing is dismissed first, so at most one is referenced. The new
        // dialog cannot be cancelled by the user and stays until hideProgressDialog runs.
        if (progressDialog != null && progressDialog.isShowing()) {
            hideProgressDialog();
        }
        progressDialog = new ProgressDialog(getAppContext());
        progressDialog.setTitle(getAppContext().getResources().getString(R.string.wait_loading));
        progressDialog.setMessage(getAppContext().getResources().getString(R.string.getting_data));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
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
    public void onClick(View v) {
        // Registered only on fabContaminant, from the camera callbacks; taps on other views are
        // ignored.
        if (v.getId() == R.id.fabContaminant) {
            showContextMenuDialog();
        }
    }

    @OnClick(R.id.fabCurrentLocation)
    void onCurrentLocationClicked() {
        // Re-centres on the user at the location zoom without reloading stations; see the clicked
        // branch of onMapFinish.
        onMapFinish(true);
    }

    @OnClick(R.id.recommendationButton)
    void onRecommendationClick() {
        // ICARS looks up the recommendation by the condition title stored when the selection was
        // made; other methods look it up from lastAqi.
        if (pickedCalcMethod == null) {
            pickedCalcMethod = "ICARS";
        }
        if (pickedCalcMethod.equalsIgnoreCase("ICARS")) {
            listener.onRecommendationClick(aqiUtils.getRecommendationEnumByDescripcion(recommendationTitle));
        } else {
            listener.onRecommendationClick(aqiUtils.getRecommendationEnum(lastAqi));
        }
    }

    @Override
    public void onPolygonClick(Polygon polygon) {
        // The tag is the Area set by createPolygonOptions. Areas have no monitor grid, so the grid
        // is hidden.
        areaSeleccionada = (Area) polygon.getTag();
        recyclerMonitorData.setVisibility(View.GONE);
        lastAqi = areaSeleccionada.getRoundedAqi();
        openAreaDetail(areaSeleccionada);
    }

    /**
     * @param area Area - Objeto Area cuyo detalle se muestra en el BottomSheetBehavior
     */
    private void openAreaDetail(Area area) {

        if (area != null) {
            // A negative rounded AQI means no data: the "nd" text is shown and the recommendation
            // button is hidden.
            if (area.getRoundedAqi() < 0) {
                recommendationButton.setVisibility(View.GONE);
                tvAQIIndex.setText(R.string.nd);
            } else {
                recommendationButton.setVisibility(View.VISIBLE);
                tvAQIIndex.setText(String.valueOf(area.getRoundedAqi()));
            }
            tvAQIIndex.setTextColor(ContextCompat.getColor(getAppContext(),
                    aqiUtils.getTextColor(area.getRoundedAqi())));
            tvAQIHint.setTextColor(ContextCompat.getColor(getAppContext(),
                    aqiUtils.getTextColor(area.getRoundedAqi())));
            tvAddress.setText(area.getDescriptionArea());

            //Indica que color tiene de fondo el bottomBehavior, según sea el indice de calidad
            String colorString = area.getColor();
            // The background colour comes from the area's colour string, not from the number.
            frameLayoutInfoStation.setBackgroundColor(getResources()
                    .getColor(AQIUtils.getConditionBackgroundColorByString(colorString)));
            imageViewRecomendation.setVisibility(View.VISIBLE);
            imageViewRecomendation.setImageDrawable(aqiUtils.getConditionFlagDrawByColor(colorString));
            sponsorHint.setVisibility(View.GONE);
            draweeViewSponsorLogoLarge.setVisibility(View.GONE);
            if (pickedCalcMethod == null) {
                pickedCalcMethod = "ICARS";
            }
            // In ICARS mode the sheet shows the condition title from the area's colour string and
            // clears the number. recommendationTitle is what the recommendation button looks up
            // later.
            if (pickedCalcMethod.equalsIgnoreCase("ICARS")) {
                //Pasamos el color como un string obtenido directamente del JSON
                int areaColor = aqiUtils.getColorByString(area.getColor());
                recommendationTitle = getResources().getString(aqiUtils.getConditionTitleByStringColor(area.getColor()));
                tvRecomendationDescription.setText(aqiUtils.getRecommendationByStringColor(area.getColor()));
                tvAQIHint.setText(recommendationTitle);
                tvAQIIndex.setText("");
            } else {
                tvRecomendationDescription.setText(aqiUtils.getRecommendation(area.getRoundedAqi()));
            }
        }
        //Muestra el BottomSheetBehavior
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN || bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            hintBottomSheetBehavior.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Fills the sheet from the InfoWindowData tag set in ShowMarkers, requests the monitor's
        // sponsor data, reverse-geocodes the address and records the marker's area for the
        // favourite dialog. Returning true consumes the tap, so the map skips its default centring
        // and info window. A marker without a tag is ignored but still consumed.
        InfoWindowData infoWindowData = (InfoWindowData) marker.getTag();
        if (infoWindowData != null) {
            recyclerMonitorData.setVisibility(View.VISIBLE);
            sponsorHint.setVisibility(View.VISIBLE);
            draweeViewSponsorLogoLarge.setVisibility(View.VISIBLE);
            //Obtenemos Datos de Patrocinador.
            lastAqi = infoWindowData.getAqiRoundedValue();
            presenter.getMonitorData(infoWindowData.getMonitorId());
            // A negative rounded reading shows "nd" and hides the recommendation button.
            if (infoWindowData.getAqiRoundedValue() < 0) {
                tvAQIIndex.setText(R.string.nd);
                recommendationButton.setVisibility(View.GONE);
            } else {
                recommendationButton.setVisibility(View.VISIBLE);
                if (pickedCalcMethod != null) {
                    if (pickedCalcMethod.equalsIgnoreCase("Icars")) {
                        tvAQIIndex.setText(String.valueOf(infoWindowData.getAqiRoundedValue()));
                    } else {
                        tvAQIIndex.setVisibility(View.VISIBLE);
                        tvAQIIndex.setText(String.valueOf(infoWindowData.getAqiRoundedValue()));
                    }
                }
            }
            tvAQIIndex.setTextColor(ContextCompat.getColor(getAppContext(),
                    aqiUtils.getTextColor(infoWindowData.getAqiRoundedValue())));
            tvAQIHint.setTextColor(ContextCompat.getColor(getAppContext(),
                    aqiUtils.getTextColor(infoWindowData.getAqiRoundedValue())));
            frameLayoutInfoStation.setBackgroundResource(AQIUtils
                    .getConditionBackgroundColorByString(infoWindowData.getColorSensor()));
            //Si tiene area tambien mostramos Zona
            if (infoWindowData.getAreaId() != 0) {
                if ((infoWindowData.getResRecomendationImage() != 0) && (infoWindowData.getResRecomendationMessage() != null)) {
                    imageViewRecomendation.setVisibility(View.VISIBLE);
                    int medicion = infoWindowData.getAqiRoundedValue();
                    //Mostrar el color del area (zona)
                    String imageColor = infoWindowData.getColorArea();
                    //estacion secundaria, agregar flag
                    imageViewRecomendation.setImageDrawable(aqiUtils.getConditionFlagDrawByColor(imageColor));
                    if (pickedCalcMethod == null) {
                        pickedCalcMethod = "ICARS";
                    }
                    // In ICARS mode the description and title come from the sensor's colour
                    // string; otherwise the description comes from the rounded reading.
                    if (pickedCalcMethod.equalsIgnoreCase("ICARS")) {
                        int sensorColor = aqiUtils.getColorByString(infoWindowData.getColorSensor());
                        tvRecomendationDescription.setText(aqiUtils.getICARSDescripcionByColor(sensorColor));
                        recommendationTitle = getResources().getString(aqiUtils.getConditionTitleByColor(sensorColor));
                        tvAQIHint.setText(R.string.recommendation_titleICARS);
                    } else {
                        tvAQIHint.setText("AQI\nNowCast");
                        tvRecomendationDescription.setText(aqiUtils.getRecommendation(infoWindowData.getAqiRoundedValue()));
                    }
                }
            } else { //Estacion principal, no agregar flag
                imageViewRecomendation.setVisibility(View.GONE);
                if (pickedCalcMethod.equalsIgnoreCase("ICARS")) {
                    int sensorColor = aqiUtils.getColorByString(infoWindowData.getColorSensor());
                    tvRecomendationDescription.setText(aqiUtils.getICARSDescripcionByColor(sensorColor));
                    recommendationTitle = getResources().getString(aqiUtils.getConditionTitleByColor(sensorColor));
                    tvAQIHint.setText(R.string.recommendation_titleICARS);
                } else {
                    tvAQIHint.setText("AQI\nNowCast");
                    tvRecomendationDescription.setText(aqiUtils.getRecommendation(infoWindowData.getAqiRoundedValue()));
                }
            }
            //Obtiene la direccion a partir de las coordenadas del marcador
            List<Address> addresses = getAddressesByLatLng(infoWindowData.getLatLng());
            if (addresses != null && !addresses.isEmpty()) {
                String addressText = addresses.get(0).getSubLocality();
                String thoroughfare = addresses.get(0).getThoroughfare();
                if (StringUtils.isEmpty(addressText)) {
                    addressText = thoroughfare;
                } else if (!StringUtils.isEmpty(thoroughfare)) {
                    addressText = thoroughfare + ", " + addressText;
                }
                tvAddress.setText(addressText);
            } else {
                tvAddress.setText(getResources().getText(R.string.address_not_available));
            }

            //subir el bottomSheetBehavior
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN || bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                hintBottomSheetBehavior.setVisibility(View.VISIBLE);
            }
            // The marker selects the Area kept for its area id, favorite once its data or a favorite
            // created from any marker of that area says so. The reminder dialog uses this to
            // choose between creating a favorite and adding a reminder.
            areaSeleccionada = markerAreas.get(infoWindowData.getAreaId(), new Area(infoWindowData.getAreaId(), false));
            areaSeleccionada.setFavorite(areaSeleccionada.isFavorite() || infoWindowData.isFavorite());
            markerAreas.put(infoWindowData.getAreaId(), areaSeleccionada);
        }
        return true;
    }

    /**
     * Builds the favourite/reminder dialog for areaSeleccionada. For an area that is not a
     * favourite, the category spinner is shown and saving creates a favourite with its reminder.
     * For a favourite area, the spinner is hidden and saving adds a reminder to it by id.
     */
    private void showCustomAlertDialogAddFavoritePlace() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getAppContext());
        LayoutInflater inflater = (LayoutInflater) getAppContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        @SuppressLint("InflateParams") View popupView = inflater
                .inflate(R.layout.popup_window_add_favorite_place, null);
        AppCompatTextView tvTitle = popupView.findViewById(R.id.tvTitle);
        AppCompatSpinner spinnerCategories = popupView.findViewById(R.id.spinnerFavoritePlacesCategories);
        AppCompatImageButton reminderDelete = popupView.findViewById(R.id.reminderDelete);
        AppCompatImageButton reminderSave = popupView.findViewById(R.id.reminderSave);
        reminderTime = popupView.findViewById(R.id.reminderTime);
        AppCompatCheckBox reminderSun = popupView.findViewById(R.id.reminderSun);
        AppCompatCheckBox reminderMon = popupView.findViewById(R.id.reminderMon);
        AppCompatCheckBox reminderTue = popupView.findViewById(R.id.reminderTue);
        AppCompatCheckBox reminderWed = popupView.findViewById(R.id.reminderWed);
        AppCompatCheckBox reminderThu = popupView.findViewById(R.id.reminderThu);
        AppCompatCheckBox reminderFri = popupView.findViewById(R.id.reminderFri);
        AppCompatCheckBox reminderSat = popupView.findViewById(R.id.reminderSat);

        // A one-element array so the spinner listener can change it. The default is 1, and
        // position + 1 maps spinner position 0 to 1, position 1 to 2 and so on, in the order of
        // FavoritePlaceCategory.values().
        final int[] category = {1};

        List<FavoritePlaceCategory> categories = new ArrayList<>();
        categories.add(FavoritePlaceCategory.HOME);
        categories.add(FavoritePlaceCategory.SCHOOL);
        categories.add(FavoritePlaceCategory.OFFICE);
        categories.add(FavoritePlaceCategory.PARK);
        categories.add(FavoritePlaceCategory.OTHER);

        ArrayAdapter<FavoritePlaceCategory> spinnerAdapter =
                new ArrayAdapter<>(getAppContext(),
                        android.R.layout.simple_spinner_item,
                        FavoritePlaceCategory.values());

        if (!areaSeleccionada.isFavorite()) {
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerCategories.setAdapter(spinnerAdapter);
            spinnerCategories.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    category[0] = position + 1;
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } else {
            tvTitle.setVisibility(View.GONE);
            spinnerCategories.setVisibility(View.GONE);
        }

        dialogBuilder.setView(popupView);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alertDialog.show();

        // Opens a 24-hour picker whose minute interval of 30 allows only :00 and :30. onTimeSet
        // writes the chosen time into reminderTime, which is why reminderTime is a field.
        reminderTime.setOnClickListener(view -> {
            TimePickerDialog tpd = TimePickerDialog.newInstance(
                    MapFragment.this,
                    true
            );
            tpd.setTimeInterval(1, 30, 60);
            tpd.show(getChildFragmentManager(), "TimePickerDialog");
        });

        reminderDelete.setOnClickListener(v -> alertDialog.dismiss());

        // Saving needs a non-empty time and at least one checked day; otherwise the tap does
        // nothing and the dialog stays open. The days go to ReminderTemp.getDaysList in
        // Sunday-to-Saturday order, and the dialog is passed along with the request.
        reminderSave.setOnClickListener(v -> {
            if (!reminderTime.getText().toString().trim().isEmpty()) {
                if (verifyDays(reminderSun, reminderMon, reminderTue, reminderWed, reminderThu,
                        reminderFri, reminderSat)) {
                    ReminderTemp temp = new ReminderTemp();
                    temp.setHour(reminderTime.getText().toString().trim());
                    List<Boolean> list = new ArrayList<>();
                    list.add(reminderSun.isChecked());
                    list.add(reminderMon.isChecked());
                    list.add(reminderTue.isChecked());
                    list.add(reminderWed.isChecked());
                    list.add(reminderThu.isChecked());
                    list.add(reminderFri.isChecked());
                    list.add(reminderSat.isChecked());
                    temp.setDays(ReminderTemp.getDaysList(list));
                    temp.setActivated(true);

                    if (!areaSeleccionada.isFavorite()) {
                        presenter.createFavorite(areaSeleccionada, category[0], temp, alertDialog);
                    } else {
                        presenter.createReminder(temp, String.valueOf(areaSeleccionada.getId()), true, alertDialog);
                    }
                }
            }
        });
    }

    /**
     * Verify if select days contains a value true, it means the user select al least one day
     * everything is ok otherwise it's not ok
     *
     * @return true if there is at least one day selected on the calendar, otherwise false
     */
    private boolean verifyDays(AppCompatCheckBox sun, AppCompatCheckBox mon, AppCompatCheckBox tue,
                               AppCompatCheckBox wed, AppCompatCheckBox thu, AppCompatCheckBox fri,
                               AppCompatCheckBox sat) {

        // Example: only Wednesday checked returns true; no box checked returns false.
        return sun.isChecked() || mon.isChecked() || tue.isChecked() || wed.isChecked() ||
                thu.isChecked() || fri.isChecked() || sat.isChecked();
    }

    private List<Address> getAddressesByLatLng(LatLng latLng) {
        // Asks for at most one address. It returns null when the geocoder throws IOException, and
        // callers treat that like no result.
        Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());
        List<Address> addresses = null;
        try {
            addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return addresses;
    }

    @OnClick(R.id.fabLayers)
    void onBtnLayersClicked() {
        showCustomAlertDialogMapLayers(getContext());
    }

    private void setBottomSheetListeners() {
        // Rotates the hint arrow to 0 when the sheet collapses and to 180 when it expands, and
        // hides the arrow when the sheet is hidden. onSlide hides it past 0.80 and shows it again
        // when it is gone while the offset is between 0 and 1.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    hintBottomSheetBehavior.animate().rotation(0).setDuration(100);
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    hintBottomSheetBehavior.animate().rotation(180);
                } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    hintBottomSheetBehavior.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                if (slideOffset > 0.80 && hintBottomSheetBehavior.getVisibility() == View.VISIBLE) {
                    hintBottomSheetBehavior.setVisibility(View.GONE);

                }

                if (slideOffset > 0.5) {
                    fabContaminant.getVisibility();
                }

                if (slideOffset > 0 && slideOffset < 1 && hintBottomSheetBehavior.getVisibility() == View.GONE) {
                    hintBottomSheetBehavior.setVisibility(View.VISIBLE);
                }
                if (slideOffset > 0 && slideOffset < 1) {
                    fabContaminant.getVisibility();
                }
            }
        });
    }

    private void showCustomAlertDialogMapLayers(Context context) {

        // Lets the user switch the map type or toggle between station markers and area polygons.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        @SuppressLint("InflateParams") View popupView = inflater.inflate(R.layout.popup_window_map_layers, null);

        ImageButton imgBtnMapTypeDefault = popupView.findViewById(R.id.imgBtnMapTypeDefault);
        ImageButton imgBtnMapTypeHybrid = popupView.findViewById(R.id.imgBtnMapTypeHybrid);
        ImageButton imgBtnMapTypeTerrain = popupView.findViewById(R.id.imgBtnMapTypeTerrain);
        ImageButton imgBtnMapZones = popupView.findViewById(R.id.imgBtnMapZones);

        dialogBuilder.setView(popupView);
        AlertDialog alertDialog = dialogBuilder.create();

        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.getWindow().getAttributes().windowAnimations =
                    R.style.DialogAnimation;
        }
        alertDialog.show();

        imgBtnMapTypeDefault.setOnClickListener(view -> {
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            alertDialog.dismiss();
        });

        imgBtnMapTypeHybrid.setOnClickListener(view -> {
            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            alertDialog.dismiss();
        });

        imgBtnMapTypeTerrain.setOnClickListener(view -> {
            googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
            alertDialog.dismiss();
        });

        imgBtnMapZones.setOnClickListener(view -> {
            // Remove all markers
            googleMap.clear();
            if (notificationArea != null && !favoritePlaceOnScreen) {
                paintArea(notificationArea);
            }

            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED || bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                hintBottomSheetBehavior.setVisibility(View.GONE);
            }

            if (isMapZonesShown) {
                presenter.getStationsByLatLon(currentLatLon, contaminant);
                isMapZonesShown = false;
            } else {
                if (currentLatLon != null) {
                    String stringLongitudeWest = String.valueOf(currentLatLon.southwest.longitude);
                    String stringLatitudeSouth = String.valueOf(currentLatLon.southwest.latitude);
                    String stringLongitudeEast = String.valueOf(currentLatLon.northeast.longitude);
                    String stringLatitudeNorth = String.valueOf(currentLatLon.northeast.latitude);
                    presenter.getVisibleAreasDetail(stringLongitudeWest,
                            stringLatitudeSouth,
                            stringLongitudeEast,
                            stringLatitudeNorth,
                            contaminant);
                    isMapZonesShown = true;
                }
            }
            searchButton.setVisibility(View.VISIBLE);
            alertDialog.dismiss();
            favoritePlaceOnScreen = false;
            notificationArea = null;
        });
    }

    private void createPolygonOptions(List<Point> points, int color, int colorWithTransparency, Area area) {
        // Each point is read as latitude and longitude and must parse as doubles. The stroke is 3
        // screen pixels, and the polygon is clickable so onPolygonClick fires; the area is stored
        // as its tag for that handler.
        PolygonOptions polygonOptions = new PolygonOptions();
        for (int i = 0; i < points.size(); i++) {
            polygonOptions.add(new LatLng(Double.parseDouble(points.get(i).getLat()),
                    Double.parseDouble(points.get(i).getLng())));
        }
        //polylines
        polygonOptions.strokeColor(color);
        //fill
        polygonOptions.fillColor(colorWithTransparency);
        polygonOptions.strokeWidth(3);
        polygonOptions.clickable(true);
        polygon = googleMap.addPolygon(polygonOptions);
        polygon.setTag(area);
    }

    @OnClick(R.id.reminderSettingsImgBtn)
    void onImgBtnReminderClicked() {
        // Opens the favourite/reminder dialog only when credentials are stored. Otherwise, or when
        // there is no connector, it shows the login/register dialog.
        if (connector != null) {
            if (connector.readBoolean(R.string.credential)) {
                showCustomAlertDialogAddFavoritePlace();
            } else {
                ViewCommonFunctions.showLoginRegisterDialog(getAppContext(), loginRegisterListener);
            }
        } else {
            ViewCommonFunctions.showLoginRegisterDialog(getAppContext(), loginRegisterListener);
        }
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // Both parts are zero-padded, so the text comes out as HH:mm. For example, 7 and 5 give
        // "07:05".
        String min = String.valueOf(minute);

        // One leading zero is enough, because only values below 10 have a single digit. The
        // seconds value is ignored.
        if (minute < 10) {
            min = String.format("0%d", minute);
        }

        String hour;
        hour = String.valueOf(hourOfDay);
        if (hourOfDay < 10) {
            hour = String.format("0%d", hourOfDay);
        }

        String time = String.format("%s:%s", hour, min);
        reminderTime.setText(time);
    }

    @Override
    public void onCalculationMethodChange() {
        // Re-reads the method after it changes in preferences, updates the hint and reloads the
        // markers or areas so their colours and texts follow the new method. A null value falls
        // back to ICARS without reloading.
        if (connector != null) {
            pickedCalcMethod = connector.readString(R.string.picked_calc_method);
        } else
            pickedCalcMethod = getAppContext().getResources().getString(R.string.picked_calc_method);
        if (pickedCalcMethod != null) {
            aqiUtils.setPickedCalcMethod(pickedCalcMethod);
            if (pickedCalcMethod.equalsIgnoreCase("ICARS")) {
                tvAQIHint.setText(R.string.recommendation_titleICARS);
            } else {
                tvAQIHint.setText("AQI\nNowCast");
            }
            refresh();
        } else {
            pickedCalcMethod = "ICARS";
            aqiUtils.setPickedCalcMethod("ICARS");
        }
        super.onResume();
        mapView.onResume();
    }

    /**
     * Turns each MarkerTemp into a marker with a text icon and an InfoWindowData tag, which
     * onMarkerClick reads later.
     */
    private class ShowMarkers extends AsyncTask<List<MarkerTemp>, Void, Void> {

        @SafeVarargs
        @Override
        protected final Void doInBackground(List<MarkerTemp>... lists) {
            if (pickedCalcMethod != null) {
                aqiUtils.setPickedCalcMethod(pickedCalcMethod);
            } else {
                pickedCalcMethod = "ICARS";
            }
            // isAdded guards the context and resource calls below, which need an attached
            // fragment.
            if (isAdded()) {
                for (int i = 0; i < lists[0].size(); i++) {
                    InfoWindowData infoWindowData = new InfoWindowData();
                    LatLng latLng = new LatLng(lists[0].get(i).getLat(), lists[0].get(i).getLon());
                    String name = lists[0].get(i).getDescription();
                    String monitorId = lists[0].get(i).getId();
                    //Obtener string de color de Area
                    String colorArea = lists[0].get(i).getColorArea();
                    //Obtener string de color de sensor o Estacion
                    String colorSensor = lists[0].get(i).getColorSensor();
                    //Medicion
                    final double med = lists[0].get(i).getMedition();
                    // Math.round rounds halves up, so -0.4 becomes 0 and shows as a number, while
                    // -0.6 becomes -1 and shows as "nd".
                    int roundedMed = (int) Math.round(med);

                    lists[0].get(i).getAreaVal();

                    //Redondeo de la medicion para la bandera de condicion
                    int medi = (int) Math.round(med);
                    // aqiUtils chooses white or black icon text from the rounded reading.
                    final int textColor = aqiUtils.isMarkerWithWhiteText(roundedMed)
                            ? R.style.iconGenWhiteText : R.style.iconGenBlackText;
                    String iconText = String.valueOf(roundedMed);
                    String markerName;
                    markerName = getAppContext().getResources().getString(R.string.recommendation);
                    int textBack;
                    Drawable textBackground;
                    int textColorInt;
                    // In ICARS mode the flag colour comes from the area's colour string; other
                    // methods use the rounded reading. The icon background always comes from the
                    // sensor's colour string.
                    if (pickedCalcMethod.equalsIgnoreCase("ICARS")) {
                        textColorInt = aqiUtils.getColorByString(lists[0].get(i).getColorArea());
                        textBack = aqiUtils.getFlagByIntColor(textColorInt);
                        textBackground = aqiUtils
                                .getMarkerBackgroundByStringColor(lists[0].get(i).getColorSensor());
                    } else {
                        textColorInt = aqiUtils.getColor(roundedMed);
                        textBack = aqiUtils.getConditionFlag(medi);
                        textBackground = aqiUtils
                                .getMarkerBackgroundByStringColor(lists[0].get(i).getColorSensor());
                    }
                    String message = lists[0].get(i).getRecomendation();

                    if (roundedMed < 0) {
                        iconText = getString(R.string.nd);
                    }
                    if (roundedMed < 0) {
                        markerName = getString(R.string.nd);
                    }

                    infoWindowData.setName(name);
                    infoWindowData.setMonitorId(monitorId);
                    infoWindowData.setAqiRoundedValue(roundedMed);
                    infoWindowData.setTextColor(android.R.color.black);
                    // The contaminant in force when the marker was built is stored with it.
                    infoWindowData.setContaminant(contaminant);
                    infoWindowData.setLatLng(latLng);
                    infoWindowData.setResColor(textColorInt);
                    infoWindowData.setResRecomendationImage(textBack);
                    infoWindowData.setResRecomendationMessage(message);
                    infoWindowData.setFavorite(lists[0].get(i).getFavorite());
                    // Si tiene areaId se agrega al objeto.
                    infoWindowData.setAreaId(lists[0].get(i).getAreaId());
                    //se agrega tambien el valor recomendado para dezplegar el Flag de calidad
                    infoWindowData.setAreaValue(lists[0].get(i).getAreaVal());
                    infoWindowData.setColorArea(colorArea);
                    //Agregando el color que tiene el sensor
                    infoWindowData.setColorSensor(colorSensor);
                    IconGenerator iconFactory = new IconGenerator(getAppContext());
                    iconFactory.setTextAppearance(textColor);
                    iconFactory.setBackground(textBackground);
                    Bitmap bmp = iconFactory.makeIcon(iconText);
                    float zIndex = 1;
                    // No-data icons are shrunk to 70 by 52 pixels and given z-index -1, so markers
                    // with readings, at z-index 1, draw on top where they overlap.
                    if (roundedMed < 0) {
                        // Scale down
                        bmp = Bitmap.createScaledBitmap(bmp, 70, 52, false);
                        zIndex = -1;
                    }
                    MarkerOptions markerOptions = new MarkerOptions()
                            .anchor(0.5f, 0.5f)
                            .draggable(false)
                            .title(markerName)
                            .zIndex(zIndex)
                            .icon(BitmapDescriptorFactory.fromBitmap(bmp))
                            .position(latLng);
                    // The tag links the marker to its data for onMarkerClick. In this class,
                    // markers are removed only by googleMap.clear().
                    Marker marker = googleMap.addMarker(markerOptions);
                    marker.setTag(infoWindowData);
                }
            }
            return null;
        }
    }

    /**
     * Receives the recommendation chosen when the sheet's recommendation button is pressed; it is
     * supplied through setListener.
     */
    public interface MapFragmentActionListener {
        void onRecommendationClick(RecommendationEnum recommendationEnum);
    }
}
