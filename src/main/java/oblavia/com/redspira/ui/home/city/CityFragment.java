/*
 * Shows air quality, weather and address for the device's location, plus three summary cards for
 * the six-hour, one-day and seven-day values, and opens a recommendation dialog when a value is
 * tapped. onResume resets the fetched flags and starts LocationUtils. Each sendLocation callback
 * asks the presenter for AQI and weather, and the presenter answers through showCurrentAQI and
 * showWeather. Once the AQI, weather and address are all marked fetched, location updates stop.
 * The calculation method stored in shared preferences is read again before each use: "ICARS"
 * styles the cards by text descriptions, and any other value styles them by numeric AQI bands. The
 * rounded values and descriptions saved while showing a result are what onViewClicked reads later,
 * so taps before the first result see zeros.
 */
package oblavia.com.redspira.ui.home.city;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.Enum.RecommendationEnum;
import oblavia.com.redspira.data.interfaces.CalculationMethodListener;
import oblavia.com.redspira.data.model.HomeWrapper;
import oblavia.com.redspira.data.model.Weather;
import oblavia.com.redspira.util.AQIUtils;
import oblavia.com.redspira.util.GPSTracker;
import oblavia.com.redspira.util.GoogleMapUtil;
import oblavia.com.redspira.util.ListUtil;
import oblavia.com.redspira.util.LocationUtils;
import oblavia.com.redspira.util.SharedPreferencesConnector;
import oblavia.com.redspira.util.ViewCommonFunctions;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yalantis.contextmenu.lib.ContextMenuDialogFragment;
import com.yalantis.contextmenu.lib.MenuParams;

import java.util.List;

import kotlin.Unit;

import org.apache.commons.lang3.StringUtils;

/**
 * Serves as the presenter's view, as the location, swipe-refresh and calculation-method listener,
 * and as click listener for its own cards. The presenter is created in onAttach and the views are
 * bound in onCreateView, so any presenter callback that touches a view must arrive after the view
 * exists.
 */
public class CityFragment extends Fragment
        implements CityContract.View, View.OnClickListener, LocationUtils.LocationManagerListener,
        SwipeRefreshLayout.OnRefreshListener, CalculationMethodListener {

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult to pick out the
     * location permission result.
     */
    private static final int PERMISSION_LOCATION_CODE = 1;
    private static final double LAT = 32.624137;
    private static final double LON = -115.4523314;

    @BindView(R.id.buttonLinkMap)
    protected MaterialCardView buttonLinkMap;

    @BindView(R.id.buttonLinkReports)
    protected MaterialCardView buttonLinkReports;

    @BindView(R.id.buttonLinkFlags)
    protected MaterialCardView buttonLinkFlags;

    @BindView(R.id.cityRefreshSwipe)
    protected SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.main_constraint_layout)
    protected ConstraintLayout mainConstraintLayout;

    @BindView(R.id.tvLocality)
    protected TextView tvLocality;


    @BindView(R.id.tvSubLocality)
    AppCompatTextView tvSubLocality;

    @BindView(R.id.city_aqi)
    protected TextView currentCityAqi;

    @BindView(R.id.imageViewIndicadorMuyMala)
    AppCompatImageView imageViewIndicadorMuyMala;

    @BindView(R.id.imageViewIndicadorMala)
    AppCompatImageView imageViewIndicadorMala;

    @BindView(R.id.imageViewIndicadorRegular)
    AppCompatImageView imageViewIndicadorRegular;

    @BindView(R.id.imageViewIndicadorBuena)
    AppCompatImageView imageViewIndicadorBuena;

    @BindView(R.id.imageViewIndicadorPeligrosa)
    AppCompatImageView imageViewIndicadorPeligrosa;

    @BindView(R.id.imageViewIndicadorExtMala)
    AppCompatImageView imageViewIndicadorExtMala;

    @BindView(R.id.city_weather)
    protected TextView cityWeather;

    @BindView(R.id.city_wind)
    protected TextView cityWind;

    @BindView(R.id.city_humidity)
    protected TextView cityHumidity;

    @BindView(R.id.tvStatusAQI)
    AppCompatTextView tvStatusAQI;

    @BindView(R.id.mood)
    protected ImageView mood;

    /**
     * Opens the contaminant menu, and its icon is swapped in decideMenuContext to show the current
     * pick.
     */
    @BindView(R.id.change_pm_button)
    FloatingActionButton floatingActionButton;

    // Labels of the one-day and seven-day cards, which CityFragment_ViewBinding binds.
    protected TextView yesterday, beforeYesterday;

    @BindView(R.id.yesterday_aqi_range)
    protected TextView yesterdayAqiRange;

    @BindView(R.id.yesterday_aqi_status)
    protected TextView yesterdayAqiStatus;

    @BindView(R.id.seis_aqi_range)
    protected TextView seisAqiRange;

    @BindView(R.id.seis_aqi_status)
    protected TextView seisAqiStatus;

    @BindView(R.id.average)
    protected TextView average;

    @BindView(R.id.background)
    AppCompatImageView background;

    @BindView(R.id.before_yesterday_aqi_range)
    protected TextView beforeYesterdayAqiRange;

    @BindView(R.id.before_yesterday_aqi_status)
    protected TextView beforeYesterdayAqiStatus;



    /**
     * The card backgrounds are recolored by changeColorsByAQI each time a result is shown.
     */
    @BindView(R.id.yesterday_aqi_cardview)
    protected CardView yesterdayAqiCardView;

    @BindView(R.id.seis_aqi_cardview)
    protected CardView seisAqiCardView;

    @BindView(R.id.before_yesterday_aqi_cardview)
    protected CardView beforeYesterdayAqiCardView;

    /**
     * The numbers inside the three cards are emptied and hidden in ICARS mode, and filled and made
     * visible in the numeric mode.
     */
    @BindView(R.id.city_aqi_yesterday)
    protected TextView cityAqiYesterday;

    @BindView(R.id.city_aqi_seis)
    protected TextView cityAqiSeis;

    @BindView(R.id.city_aqi_before_yesterday)
    protected TextView cityAqiBeforeYesterday;

    @BindView(R.id.last_aqi_cardview)
    MaterialCardView lastAqiCardview;


    /**
     * Built once in initMenuComponent and shown again on each FAB tap.
     */
    private ContextMenuDialogFragment contextMenuDialogFragment;
    private ProgressDialog progressDialog;

    /**
     * Set by the host through setListener. onClick and the dialog button call it without a null
     * check, so it must be set before the user can tap.
     */
    private CityFragmentActionListener listener;
    /**
     * Starts as the PM2.5 string in onCreateView and is sent with every AQI request, including
     * refreshes and method changes.
     */
    private String contaminant;
    private CityPresenter presenter;
    /**
     * Saved by showICARS or showNowCastTest so that onViewClicked can open the dialog without a
     * new request.
     */
    private int roundedAqiSeis;
    private int roundedAqiYesterday;
    private int roundedAqiBeforeYesterday;
    /**
     * Re-read from preferences before each use, so a change made elsewhere takes effect at the
     * next display or tap.
     */
    private String pickedCalcMethod;
    private int roundedLastAqi;
    /**
     * Descriptions from the last result. In ICARS mode they decide card colors and dialog
     * contents.
     */
    private String descripcionActual, descripcionArea, descripcionSeis, descripcionUnDia, descripcionSiete;

    private AQIUtils aqiUtils;
    private SharedPreferencesConnector connector;
    /**
     * Reset on every onResume and set to true by the display callbacks. sendLocation reads them to
     * skip requests already answered and to decide when to stop location updates.
     */
    private boolean aqiAlreadyFetched = false;
    private boolean weatherAlreadyFetched = false;
    private boolean addressAlreadyFetched = false;
    /**
     * Set only when the location permission is granted. Together with firstTime it decides whether
     * onResume starts fetching.
     */
    private boolean permissionsAlreadyRequested = false;
    /**
     * Set once the GPS prompt has been answered, so onResume does not prompt again.
     */
    private boolean gpsAlreadyAsked = false;
    private boolean firstTime = true;
    private LocationUtils locationUtils;
    /**
     * Coordinates as strings. They stay null until the first location update or refresh, and are
     * sent to the presenter unchanged.
     */
    private String lat;
    private String lon;
    private boolean statePM;

    public CityFragment() {
        // Required empty public constructor
    }

    /**
     * The host calls this to receive the navigation and recommendation callbacks.
     */
    public void setListener(CityFragmentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter exists before onCreateView runs, and its language is set from the
        // attaching context.
        presenter = new CityPresenter(this);
        presenter.setLanguage(context);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        connector = SharedPreferencesConnector.getInstance(getAppContext());
        // The connector read above is what the calc-method lookups use. If it were null they would
        // fall back to a resource string.
        View view = inflater.inflate(R.layout.fragment_city, container, false);

        // Binding has to come before the listener setup below, because the bound fields are null
        // until this call.
        ButterKnife.bind(this, view);

        swipeRefreshLayout.setOnRefreshListener(this);
        buttonLinkMap.setOnClickListener(this);
        buttonLinkFlags.setOnClickListener(this);
        buttonLinkReports.setOnClickListener(this);
        aqiUtils = new AQIUtils(getAppContext());

        floatingActionButton.setOnClickListener(this);
        floatingActionButton.setRippleColor(getAppContext().getResources().getColor(R.color.colorPrimary));
        contaminant = getString(R.string.contaminant_pm25);
        // Builds the menu now, while getAppContext is non-null because the fragment is attached.
        initMenuComponent();
        return view;
    }


    @Override
    public void onResume() {
        // Clearing the flags makes every return to the screen fetch AQI, weather and address
        // again.
        aqiAlreadyFetched = false;
        weatherAlreadyFetched = false;
        addressAlreadyFetched = false;
        // A fresh LocationUtils is made on each resume, and onPause stops it.
        locationUtils = new LocationUtils(getAppContext(), this);
        // With location services on, fetching starts only on the first run or after permission was
        // granted. For example, after a denial firstTime is false and permissionsAlreadyRequested
        // is false, so later resumes do not fetch. With services off, GPS is requested only once,
        // on the first run, and its answer arrives in onGpsResult.
        if (LocationUtils.checkLocationService(getAppContext())) {
            if (permissionsAlreadyRequested || firstTime) {
                locationUtils.initLocationFetching();
            }
        } else {
            if (!gpsAlreadyAsked && firstTime) {
                locationUtils.turnGPSOn(getActivity());
            }
        }
        // Applies the language again on each resume, in case it changed while the fragment was
        // paused.
        presenter.setLanguage(getAppContext());
        super.onResume();
    }

    /**
     * Offers to open the system location settings. Cancel just closes the dialog.
     * openTraditionalGPS triggers it.
     */
    private void showGPSAlert() {
        DialogInterface.OnClickListener openSettings = (dialog, which) -> {
            dialog.dismiss();
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        };
        DialogInterface.OnClickListener cancel = (dialog, which) -> dialog.dismiss();
        ViewCommonFunctions.showAlertDialogDecision(getAppContext(),
                R.string.warning_hint,
                R.string.location_gps_hint,
                R.string.accept,
                R.string.cancel,
                openSettings,
                cancel);
    }

    @Override
    public void showCurrentAQI(HomeWrapper aqi) {
        // Ends any swipe spinner and marks the AQI as fetched, so sendLocation stops requesting it
        // until the next onResume.
        swipeRefreshLayout.setRefreshing(false);
        aqiAlreadyFetched = true;
        // The area text is shown whichever calculation method is picked.
        tvSubLocality.setText(aqi.getDescripcionArea());

        // Prefers the stored preference. Without a connector it reads the resource string that has
        // the same id.
        if (connector != null) {
            pickedCalcMethod = connector.readString(R.string.picked_calc_method);
        } else {
            pickedCalcMethod = getAppContext().getResources().getString(R.string.picked_calc_method);
        }

        // A null preference shows ICARS. Any value other than "ICARS" (case-insensitive) shows the
        // numeric mode.
        if (pickedCalcMethod != null) {
            if (pickedCalcMethod.equalsIgnoreCase("ICARS")) {
                showICARS(aqi);
            } else {
                showNowCastTest(aqi);
            }
        } else {
            showICARS(aqi);
        }

    }


    /**
     * Description-driven display. It saves the values and descriptions for the dialog, hides the
     * card numbers, colors each card from its description, shows the rounded current value, and
     * sets flag and status text from the current color.
     */
    private void showICARS(HomeWrapper aqi) {
        // Datos de AQI
        double icarsSeis = aqi.getSixHours();
        double icarsUnDia = aqi.getOneDay();
        double icarsSiete = aqi.getSevenDays();
        double icarsActual = aqi.getCurrentAqi();
        // Colores
        String colorActual = aqi.getColorActual();

        // Descripción
        descripcionArea = aqi.getDescripcionArea();
        descripcionActual = aqi.getDescripcionActual();
        descripcionSeis = aqi.getDescripcionSeis();
        descripcionUnDia = aqi.getDescripcionUnDia();
        descripcionSiete = aqi.getDescripcionSiete();

        // Math.round gives the nearest whole value and the cast makes it an int. For example 42.5
        // becomes 43 and -1.0 stays -1.
        roundedAqiSeis = (int) Math.round(icarsSeis);
        roundedAqiYesterday = (int) Math.round(icarsUnDia);
        roundedAqiBeforeYesterday = (int) Math.round(icarsSiete);
        int roundedAQI = (int) Math.round(icarsActual);
        roundedLastAqi = roundedAQI;

        //Borrar numeros resultantes por calculo ICARS
        cityAqiSeis.setText("");
        cityAqiYesterday.setText("");
        cityAqiBeforeYesterday.setText("");

        // The numbers are emptied above and hidden below, so in this mode the cards show only the
        // band named by their description. They remain important for accessibility.
        cityAqiSeis.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        cityAqiYesterday.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        cityAqiBeforeYesterday.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        //Valores de tarjeta según descripción
        cityAqiSeis.setVisibility(View.GONE);
        cityAqiYesterday.setVisibility(View.GONE);
        cityAqiBeforeYesterday.setVisibility(View.GONE);

        // Each card gets its own value and description. The description is what picks the band,
        // because the method here is ICARS.
        changeColorsByAQI(cityAqiSeis, seisAqiCardView, seisAqiRange, seisAqiStatus, roundedAqiSeis, descripcionSeis);
        changeColorsByAQI(cityAqiYesterday, yesterdayAqiCardView, yesterdayAqiRange, yesterdayAqiStatus, roundedAqiYesterday, descripcionUnDia);
        changeColorsByAQI(cityAqiBeforeYesterday, beforeYesterdayAqiCardView, beforeYesterdayAqiRange, beforeYesterdayAqiStatus, roundedAqiBeforeYesterday, descripcionSiete);

        // The current value is shown as a number even in this mode. The color chain below can
        // replace it with the nd text.
        currentCityAqi.setText(String.valueOf(roundedAQI));
        //Texto General
        average.setText(R.string.recommendation_titleICARS);

        //Estado del aire - Según descripción (Buena, mala, etc)

        if (descripcionActual.equalsIgnoreCase("")) {
            // This status text is kept only when the current color matches none of the groups
            // below. Any matched group overwrites it.
            tvStatusAQI.setText(R.string.not_available);
        } else {
            tvStatusAQI.setText(descripcionActual);
        }

        //Bandera y estado según color actual
        if (colorActual.equals("#00e400") || colorActual.equals("#00e300") || colorActual.equals("#29ce4e")) {
            // colorActual is compared exactly and case-sensitively against fixed color strings,
            // and must be non-null. The first group that matches sets the flag and replaces the
            // status text.
            mood.setImageDrawable(getAppContext().getDrawable(R.drawable.ic_flag_good));
            tvStatusAQI.setText(R.string.good);
        } else if (colorActual.equals("#ff0") || colorActual.equals("#ffff00") || colorActual.equals("#ffdc00")) {
            mood.setImageDrawable(getAppContext().getDrawable(R.drawable.ic_flag_moderate));
            tvStatusAQI.setText(R.string.aceptable);
        } else if (colorActual.equals("#ff7e00") || colorActual.equals("#ff8000") || colorActual.equals("#fc9056")) {
            mood.setImageDrawable(getAppContext().getDrawable(R.drawable.ic_flag_unhealty_sensitive_groups));
            tvStatusAQI.setText(R.string.bad_air_ICARS);
        } else if (colorActual.equals("#f00") || colorActual.equals("#ff0000") || colorActual.equals("#e1002f")) {
            mood.setImageDrawable(getAppContext().getDrawable(R.drawable.ic_flag_unhealty));
            tvStatusAQI.setText(R.string.super_bad_air_ICARS);
        } else if (colorActual.equals("#99004c") || colorActual.equals("#8F3F97") || colorActual.equals("#9768f5")) {
            mood.setImageDrawable(getAppContext().getDrawable(R.drawable.ic_flag_very_unhealty));
            tvStatusAQI.setText(R.string.worst_air_ICARS);
        } else if (colorActual.equals("#7e0023") || colorActual.equals("#ae134f")) {
            mood.setImageDrawable(getAppContext().getDrawable(R.drawable.ic_flag_hazardous));
            tvStatusAQI.setText(R.string.worst_air_ICARS);
        } else {
            // An unknown color replaces the main number with the nd text and shows the
            // dissatisfied image. The status text from the description stays.
            currentCityAqi.setText(R.string.nd);
            mood.setImageDrawable(getResources().getDrawable(R.drawable.ic_very_dissatisfied));
        }

    }


    /**
     * Numeric display. It saves the values and descriptions (not the area), shows the rounded
     * numbers on the cards, colors the cards by AQI band, picks the flag from the current color,
     * and takes the status from the current number.
     */
    private void showNowCastTest(HomeWrapper aqi) {
        // Datos de AQI
        double icarsSeis = aqi.getSixHours();
        double icarsUnDia = aqi.getOneDay();
        double icarsSiete = aqi.getSevenDays();
        double icarsActual = aqi.getCurrentAqi();
        // Colores
        String colorActual = aqi.getColorActual();

        // Descripción
        descripcionActual = aqi.getDescripcionActual();
        descripcionSeis = aqi.getDescripcionSeis();
        descripcionSiete = aqi.getDescripcionSiete();
        descripcionUnDia = aqi.getDescripcionUnDia();


        roundedAqiSeis = (int) Math.round(icarsSeis);
        roundedAqiYesterday = (int) Math.round(icarsUnDia);
        roundedAqiBeforeYesterday = (int) Math.round(icarsSiete);
        int roundedAQI = (int) Math.round(icarsActual);
        roundedLastAqi = roundedAQI;

        // The card numbers are visible in this mode, each showing its own rounded value.
        cityAqiSeis.setText(String.valueOf(roundedAqiSeis));
        cityAqiYesterday.setText(String.valueOf(roundedAqiYesterday));
        cityAqiBeforeYesterday.setText(String.valueOf(roundedAqiBeforeYesterday));

        cityAqiSeis.setVisibility(View.VISIBLE);
        cityAqiYesterday.setVisibility(View.VISIBLE);
        cityAqiBeforeYesterday.setVisibility(View.VISIBLE);


        //Valores de tarjeta según AQI
        changeColorsByAQI(cityAqiSeis, seisAqiCardView, seisAqiRange, seisAqiStatus, roundedAqiSeis, "");
        // An empty description is passed because changeColorsByAQI reads the description only in
        // ICARS mode, and showCurrentAQI has just chosen the other mode from the same preference.
        changeColorsByAQI(cityAqiYesterday, yesterdayAqiCardView, yesterdayAqiRange, yesterdayAqiStatus, roundedAqiYesterday, "");
        changeColorsByAQI(cityAqiBeforeYesterday, beforeYesterdayAqiCardView, beforeYesterdayAqiRange, beforeYesterdayAqiStatus, roundedAqiBeforeYesterday, "");

        currentCityAqi.setText(String.valueOf(roundedAQI));
        //Texto General
        average.setText(R.string.recommendation_titleAQI);


        //Bandera según color actual
        if (colorActual.equals("#00e400") || colorActual.equals("#00e300") || colorActual.equals("#29ce4e")) {
            // Same color groups as the ICARS chain, but only the flag changes here. The status is
            // set afterwards from the number.
            mood.setImageDrawable(getAppContext().getDrawable(R.drawable.ic_flag_good));

        } else if (colorActual.equals("#ff0") || colorActual.equals("#ffff00") || colorActual.equals("#ffdc00")) {
            mood.setImageDrawable(getAppContext().getDrawable(R.drawable.ic_flag_moderate));

        } else if (colorActual.equals("#ff7e00") || colorActual.equals("#ff8000") || colorActual.equals("#fc9056")) {
            mood.setImageDrawable(getAppContext().getDrawable(R.drawable.ic_flag_unhealty_sensitive_groups));

        } else if (colorActual.equals("#f00") || colorActual.equals("#ff0000") || colorActual.equals("#e1002f")) {
            mood.setImageDrawable(getAppContext().getDrawable(R.drawable.ic_flag_unhealty));

        } else if (colorActual.equals("#99004c") || colorActual.equals("#8F3F97") || colorActual.equals("#9768f5")) {
            mood.setImageDrawable(getAppContext().getDrawable(R.drawable.ic_flag_very_unhealty));

        } else if (colorActual.equals("#7e0023") || colorActual.equals("#ae134f")) {
            mood.setImageDrawable(getAppContext().getDrawable(R.drawable.ic_flag_hazardous));

        } else {
            currentCityAqi.setText(R.string.nd);
            mood.setImageDrawable(getResources().getDrawable(R.drawable.ic_very_dissatisfied));

        }
        // The status always comes from the numeric current value, so it does not depend on the
        // color match.
        tvStatusAQI.setText(aqiUtils.getStatus(roundedLastAqi));

    }


    private void showNowCast(HomeWrapper aqi) {
        beforeYesterdayAqiCardView.setVisibility(View.VISIBLE);
        yesterdayAqiCardView.setVisibility(View.VISIBLE);
        seisAqiCardView.setVisibility(View.VISIBLE);

        cityAqiBeforeYesterday.setVisibility(View.VISIBLE);
        cityAqiYesterday.setVisibility(View.VISIBLE);
        cityAqiSeis.setVisibility(View.VISIBLE);
    }


    @Override
    public void showWeather(Weather weather) {
        // A null weather shows the nd text everywhere and leaves the flag false, so the next
        // sendLocation asks for weather again.
        if (weather != null) {
            weatherAlreadyFetched = true;
            cityWeather.setText(weather.getMainProperties().getTemperatureInC());
            cityHumidity.setText(weather.getMainProperties().getHumidityPercentage());
            cityWind.setText(weather.getWind().getSpeedInKM());
        } else {
            cityWeather.setText(R.string.nd);
            cityHumidity.setText(R.string.nd);
            cityWind.setText(R.string.nd);
        }

    }

    @Override
    public void showProgressDialog() {
        // Closes any dialog still showing before a new one replaces the reference.
        if (progressDialog != null && progressDialog.isShowing()) {
            hideProgressDialog();
        }
        progressDialog = new ProgressDialog(getAppContext());
        progressDialog.setTitle(getResources().getText(R.string.wait_loading));
        progressDialog.setMessage(getResources().getText(R.string.getting_data));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        // Also ends the swipe spinner, so a refresh stops spinning when the request finishes.
        swipeRefreshLayout.setRefreshing(false);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public Context getAppContext() {
        // Returns the fragment's context, which is null when the fragment is not attached. Callers
        // here use it directly.
        return getContext();
    }

    /**
     * Styles one card. First it sets the range text color from aqiUtils and its size to 16, then
     * re-reads the method, treating null as ICARS. ICARS matches the description
     * case-insensitively in Spanish or English. The numeric mode picks a band by value. Later
     * branches may override the color and size set first.
     */
    private void changeColorsByAQI(TextView aqiText, CardView cardView, TextView rangeText, TextView status, int aqi, String descripcion) {
        rangeText.setTextColor(ContextCompat.getColor(getAppContext(), aqiUtils.getTextColor(aqi)));
        rangeText.setTextSize(16);


        if (connector != null) {
            pickedCalcMethod = connector.readString(R.string.picked_calc_method);
        } else {
            pickedCalcMethod = getAppContext().getResources().getString(R.string.picked_calc_method);
        }
        //En caso de ser Nulo pick predeterminado ICARS
        if (pickedCalcMethod == null) {
            pickedCalcMethod = "ICARS";
        }


        if (pickedCalcMethod != null) {
            if (pickedCalcMethod.equalsIgnoreCase("ICARS")) {

                // An empty description gives a gray card and a smaller "not available" label. A
                // null description would throw here.
                if (descripcion.isEmpty()) {
                    rangeText.setTextColor(getResources().getColor(android.R.color.white));
                    rangeText.setText(R.string.not_available);
                    rangeText.setTextSize(10);
                    cardView.setCardBackgroundColor(getResources().getColor(R.color.gris));
                    aqiText.setTextColor(getResources().getColor(R.color.gris));
                    aqiText.setText(R.string.nd);
                    status.setText("");
                } else if (descripcion.equalsIgnoreCase("buena") || descripcion.equalsIgnoreCase("good")) {
                    aqiText.setTextColor(getAppContext().getResources().getColor(R.color.buena));
                    cardView.setCardBackgroundColor(getAppContext().getResources().getColor(R.color.buena));
                    rangeText.setText(getResources().getText(R.string.good));
                    status.setText("");

                } else if (descripcion.equalsIgnoreCase("aceptable") || descripcion.equalsIgnoreCase("acceptable")) {
                    aqiText.setTextColor(getAppContext().getResources().getColor(R.color.moderada));
                    cardView.setCardBackgroundColor(getAppContext().getResources().getColor(R.color.moderada));
                    rangeText.setText(getResources().getText(R.string.aceptable));
                    status.setText("");

                } else if (descripcion.equalsIgnoreCase("mala") || descripcion.equalsIgnoreCase("bad")) {
                    aqiText.setTextColor(getAppContext().getResources().getColor(R.color.insalubre_grupos_sensibles));
                    cardView.setCardBackgroundColor(getAppContext().getResources().getColor(R.color.insalubre_grupos_sensibles));
                    rangeText.setText(getResources().getText(R.string.bad_air_ICARS));
                    status.setText("");

                } else if (descripcion.equalsIgnoreCase("muy mala") || descripcion.equalsIgnoreCase("very bad")) {
                    aqiText.setTextColor(getAppContext().getResources().getColor(R.color.insalubre));
                    cardView.setCardBackgroundColor(getAppContext().getResources().getColor(R.color.insalubre));
                    rangeText.setText(getResources().getText(R.string.super_bad_air_ICARS));
                    status.setText("");

                } else {
                    // Any other non-empty description, whatever its wording, falls into the worst
                    // band.
                    aqiText.setTextColor(getAppContext().getResources().getColor(R.color.muy_insalubre));
                    cardView.setCardBackgroundColor(getAppContext().getResources().getColor(R.color.muy_insalubre));
                    rangeText.setText(getResources().getText(R.string.worst_air_ICARS));
                    status.setText("");
                }
            } else {
                // A negative value, such as -1 from the no-location state, gives a gray card with
                // the nd text.
                if (aqi < 0) {
                    aqiText.setTextColor(getResources().getColor(R.color.gris));
                    cardView.setCardBackgroundColor(getResources().getColor(R.color.gris));
                    rangeText.setText("0");
                    aqiText.setText(R.string.nd);
                    status.setText(R.string.not_available);
                } else if (aqi <= 50) {
                    aqiText.setTextColor(getAppContext().getResources().getColor(R.color.buena));
                    cardView.setCardBackgroundColor(getAppContext().getResources().getColor(R.color.buena));
                    rangeText.setText(R.string.good_aqi_range);
                    status.setText(getResources().getText(R.string.good));

                } else if (aqi <= 100) {
                    aqiText.setTextColor(getAppContext().getResources().getColor(R.color.moderada));
                    cardView.setCardBackgroundColor(getAppContext().getResources().getColor(R.color.moderada));
                    rangeText.setText(R.string.moderate_aqi_range);
                    status.setText(getResources().getText(R.string.moderate));

                } else if (aqi <= 150) {
                    aqiText.setTextColor(getAppContext().getResources().getColor(R.color.insalubre_grupos_sensibles));
                    cardView.setCardBackgroundColor(getAppContext().getResources().getColor(R.color.insalubre_grupos_sensibles));
                    rangeText.setText(R.string.bad_aqi_range);
                    status.setText(getResources().getText(R.string.unhealthy_for_sensitive_groups));

                } else if (aqi <= 200) {
                    aqiText.setTextColor(getAppContext().getResources().getColor(R.color.insalubre));
                    cardView.setCardBackgroundColor(getAppContext().getResources().getColor(R.color.insalubre));
                    rangeText.setText(R.string.very_bad_aqi_range);
                    status.setText(getResources().getText(R.string.unhealthy));

                } else if (aqi <= 300) {
                    aqiText.setTextColor(getAppContext().getResources().getColor(R.color.muy_insalubre));
                    cardView.setCardBackgroundColor(getAppContext().getResources().getColor(R.color.muy_insalubre));
                    rangeText.setText(R.string.baddest_aqi_range);
                    status.setText(getResources().getText(R.string.very_unhealthy));
                } else if (aqi <= 500) {
                    aqiText.setTextColor(getAppContext().getResources().getColor(R.color.extremadamente_insalubre));
                    cardView.setCardBackgroundColor(getAppContext().getResources().getColor(R.color.extremadamente_insalubre));
                    rangeText.setText(R.string.baddest_aqi_range);
                    status.setText(getResources().getText(R.string.hazardous));
                }
            }
        }
    }

    /**
     * The menu lists ListUtil.getContaminants. A tap closes it and hands the item's position to
     * decideMenuContext, so the switch there depends on the order of that list.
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


    @Override
    public void onClick(View v) {
        // Routes by view id. The navigation cards forward to the host listener, and the FAB opens
        // the contaminant menu.
        if (v.getId() == R.id.change_pm_button) {
            showContextMenuDialog();
        } else if (v.getId() == R.id.buttonLinkMap) {
            listener.onButtonMapClick();
        } else if (v.getId() == R.id.buttonLinkReports) {
            listener.onButtonReportsClick();
        } else if (v.getId() == R.id.buttonLinkFlags) {
            listener.onButtonFlagsClick();
        }
    }

    private void showContextMenuDialog() {
        // isAdded prevents showing the same dialog fragment a second time while it is already
        // attached, for example on a quick double tap.
        if (contextMenuDialogFragment != null && !contextMenuDialogFragment.isAdded()) {
            contextMenuDialogFragment.show(getChildFragmentManager(), "ContextMenuDialogFragment");
        }
    }

    /**
     * Returns Unit because the menu's click listener is a Kotlin function type. Positions 0 to 3
     * set the contaminant and the FAB icon. Any other position keeps the old contaminant, but the
     * request below still runs.
     */
    private Unit decideMenuContext(int position) {
        switch (position) {
            case 0:
                floatingActionButton.setImageDrawable(getAppContext().getResources().getDrawable(R.drawable.ic_pm25));
                contaminant = getAppContext().getString(R.string.contaminant_pm25);
                break;
            case 1:
                floatingActionButton.setImageDrawable(getAppContext().getResources().getDrawable(R.drawable.ic_pm10));
                contaminant = getAppContext().getString(R.string.contaminant_pm10);
                break;
            case 2:
                floatingActionButton.setImageDrawable(getAppContext().getResources().getDrawable(R.drawable.ic_co));
                contaminant = getAppContext().getString(R.string.contaminant_co);
                break;
            case 3:
                floatingActionButton.setImageDrawable(getAppContext().getResources().getDrawable(R.drawable.ic_o3));
                contaminant = getAppContext().getString(R.string.contaminant_o3);
                break;
        }
        // Passes false as the last argument, unlike onRefresh.
        presenter.getCurrentAQI(lat, lon, contaminant, false);
        return Unit.INSTANCE;

    }

    /**
     * Builds a custom dialog from dialog_info_layout with the given flag, title and body text. The
     * recommendations button is hidden when the AQI is negative.
     */
    private void showAqiDialog(int conditionTitle, int conditionBody, int conditionColor, int conditionFlag, RecommendationEnum recomendation, int aqi) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getAppContext());

        LayoutInflater inflater = (LayoutInflater) getAppContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View alertView = inflater.inflate(R.layout.dialog_info_layout, null);
        AppCompatButton btnDissmisDialog = alertView.findViewById(R.id.btnDissmisDialog);
        Button btnContinueDialog = alertView.findViewById(R.id.btnRecommendationsDialog);
        AppCompatTextView tvTitleDialog = alertView.findViewById(R.id.tvTitleDialog);
        AppCompatTextView tvInfoDialog = alertView.findViewById(R.id.tvInfoDialog);
        AppCompatImageView imageViewMoodDialog = alertView.findViewById(R.id.imageViewMoodDialog);

        setVisibilityComponent(btnContinueDialog, aqi);
        imageViewMoodDialog.setImageResource(conditionFlag);
        tvTitleDialog.setText(conditionTitle);
        tvInfoDialog.setText(conditionBody);
        dialogBuilder.setView(alertView);
        final AlertDialog alertDialog = dialogBuilder.create();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        //set animation dialog
        WindowManager.LayoutParams wmlp = alertDialog.getWindow().getAttributes();
        // The animation style must be on the window attributes before show, so it applies when the
        // dialog opens.
        wmlp.windowAnimations = R.style.DialogAnimation;
        alertDialog.show();

        btnDissmisDialog.setOnClickListener(v -> {
            alertDialog.dismiss();
        });

        // Hands the recommendation category to the host, then closes the dialog.
        btnContinueDialog.setOnClickListener(v -> {
            listener.onRecomendationClick(recomendation);
            alertDialog.dismiss();
        });


    }


    @Override
    public void onCalculationMethodChange() {
        // Asks again for the current coordinates. The answer goes through showCurrentAQI, which
        // reads the new method by itself.
        presenter.getCurrentAQI(lat, lon, contaminant, false);
        if (connector != null) {
            pickedCalcMethod = connector.readString(R.string.picked_calc_method);
        } else {
            pickedCalcMethod = getAppContext().getResources().getString(R.string.picked_calc_method);
        }
    }

    /**
     * ButterKnife binds these eight ids to onViewClicked. Each one is handled by a case in both
     * switches below.
     */
    @OnClick({R.id.city_aqi,
            R.id.mood,
            R.id.yesterday_aqi_cardview,
            R.id.city_aqi_yesterday,
            R.id.city_aqi_seis,
            R.id.seis_aqi_cardview,
            R.id.city_aqi_before_yesterday,
            R.id.before_yesterday_aqi_cardview})

    void onViewClicked(View view) {
        // Defaults used when no case matches. The recommendation starts as GOOD.
        int titleRes = 0;
        int colorRes;
        int conditionFlag = 0;
        int conditionBody = 0;
        int iAQI;
        RecommendationEnum recommendation = RecommendationEnum.GOOD;

        if (connector != null) {
            pickedCalcMethod = connector.readString(R.string.picked_calc_method);
        } else {
            pickedCalcMethod = getAppContext().getResources().getString(R.string.picked_calc_method);
        }


        // If the preference is null no dialog opens at all. Display, by contrast, falls back to
        // ICARS.
        if (pickedCalcMethod != null  ) {
            // aqiUtils is told the method before any lookup.
            aqiUtils.setPickedCalcMethod(pickedCalcMethod);
            //Comprobación por método de calculo
            if (pickedCalcMethod.equalsIgnoreCase("ICARS")) {
                // In ICARS mode the dialog comes from the stored description of the tapped card or
                // of the current value. The same flag call also fills colorRes.
                switch (view.getId()) {
                    case R.id.city_aqi_seis:
                    case R.id.seis_aqi_cardview:
                        iAQI = roundedAqiSeis;
                        colorRes = aqiUtils.getICARSFlagByDescripcion(descripcionSeis);
                        conditionFlag = aqiUtils.getICARSFlagByDescripcion(descripcionSeis);
                        conditionBody = aqiUtils.getICARSRecommendationByDescripcion(descripcionSeis);
                        titleRes = aqiUtils.getConditionTitleByDescription(descripcionSeis);
                        recommendation = aqiUtils.getRecommendationEnumByDescripcion(descripcionSeis);
                        break;
                    case R.id.city_aqi_yesterday:
                    case R.id.yesterday_aqi_cardview:
                        iAQI = roundedAqiYesterday;
                        colorRes = aqiUtils.getICARSFlagByDescripcion(descripcionUnDia);
                        conditionFlag = aqiUtils.getICARSFlagByDescripcion(descripcionUnDia);
                        conditionBody = aqiUtils.getICARSRecommendationByDescripcion(descripcionUnDia);
                        titleRes = aqiUtils.getConditionTitleByDescription(descripcionUnDia);
                        recommendation = aqiUtils.getRecommendationEnumByDescripcion(descripcionUnDia);
                        break;
                    case R.id.city_aqi_before_yesterday:
                    case R.id.before_yesterday_aqi_cardview:
                        iAQI = roundedAqiBeforeYesterday;
                        colorRes = aqiUtils.getICARSFlagByDescripcion(descripcionSiete);
                        conditionFlag = aqiUtils.getICARSFlagByDescripcion(descripcionSiete);
                        conditionBody = aqiUtils.getICARSRecommendationByDescripcion(descripcionSiete);
                        titleRes = aqiUtils.getConditionTitleByDescription(descripcionSiete);
                        recommendation = aqiUtils.getRecommendationEnumByDescripcion(descripcionSiete);
                        break;
                    case R.id.city_aqi:
                    case R.id.mood:
                        iAQI = roundedLastAqi;
                        colorRes = aqiUtils.getICARSFlagByDescripcion(descripcionActual);
                        conditionFlag = aqiUtils.getICARSFlagByDescripcion(descripcionActual);
                        conditionBody = aqiUtils.getICARSRecommendationByDescripcion(descripcionActual);
                        titleRes = aqiUtils.getConditionTitleByDescription(descripcionActual);
                        recommendation = aqiUtils.getRecommendationEnumByDescripcion(descripcionActual);
                        break;
                    default:
                        iAQI = 0;
                        colorRes = 0;
                }

            } else {
                // In numeric mode the dialog comes from the stored rounded number. For example,
                // tapping the one-day card with roundedAqiYesterday = 135 looks up color, flag,
                // body, title and enum for 135.
                switch (view.getId()) {
                    case R.id.city_aqi_seis:
                    case R.id.seis_aqi_cardview:
                        iAQI = roundedAqiSeis;
                        colorRes = aqiUtils.getColor(roundedAqiSeis);
                        conditionFlag = aqiUtils.getConditionFlag(roundedAqiSeis);
                        conditionBody = aqiUtils.getRecommendation(roundedAqiSeis);
                        titleRes = aqiUtils.getConditionTitle(roundedAqiSeis);
                        recommendation = aqiUtils.getRecommendationEnum(roundedAqiSeis);
                        break;
                    case R.id.city_aqi_yesterday:
                    case R.id.yesterday_aqi_cardview:
                        iAQI = roundedAqiYesterday;
                        colorRes = aqiUtils.getColor(roundedAqiYesterday);
                        conditionFlag = aqiUtils.getConditionFlag(roundedAqiYesterday);
                        conditionBody = aqiUtils.getRecommendation(roundedAqiYesterday);
                        titleRes = aqiUtils.getConditionTitle(roundedAqiYesterday);
                        recommendation = aqiUtils.getRecommendationEnum(roundedAqiYesterday);
                        break;
                    case R.id.city_aqi_before_yesterday:
                    case R.id.before_yesterday_aqi_cardview:
                        iAQI = roundedAqiBeforeYesterday;
                        colorRes = aqiUtils.getColor(roundedAqiBeforeYesterday);
                        conditionFlag = aqiUtils.getConditionFlag(roundedAqiBeforeYesterday);
                        conditionBody = aqiUtils.getRecommendation(roundedAqiBeforeYesterday);
                        titleRes = aqiUtils.getConditionTitle(roundedAqiBeforeYesterday);
                        recommendation = aqiUtils.getRecommendationEnum(roundedAqiBeforeYesterday);
                        break;
                    case R.id.city_aqi:
                    case R.id.mood:
                        iAQI = roundedLastAqi;
                        colorRes = aqiUtils.getColor(roundedLastAqi);
                        conditionFlag = aqiUtils.getConditionFlag(roundedLastAqi);
                        conditionBody = aqiUtils.getRecommendation(roundedLastAqi);
                        titleRes = aqiUtils.getConditionTitle(roundedLastAqi);
                        recommendation = aqiUtils.getRecommendationEnum(roundedLastAqi);
                        break;
                    default:
                        iAQI = 0;
                        colorRes = 0;
                }
            }
            // iAQI goes along so that a negative value hides the recommendations button.
            showAqiDialog(titleRes, conditionBody, colorRes, conditionFlag, recommendation, iAQI);
        } //Fin de validaciones de pickedCalcMethod
    }

    private void setVisibilityComponent(View view, int aqi) {
        if (aqi < 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Implemented by the host. Three methods handle the navigation cards, and one receives the
     * category picked in the dialog.
     */
    public interface CityFragmentActionListener {
        void onButtonMapClick();
        void onButtonReportsClick();
        void onButtonFlagsClick();
        void onRecomendationClick(RecommendationEnum recomendation);
    }

    /**
     * Shows placeholders: -1 values and blank strings for AQI, "not available" for the locality,
     * and nd for weather. In numeric mode the cards turn gray. showCurrentAQI still marks the AQI
     * as fetched, so sendLocation will not request it again before the next onResume.
     */
    private void showNoLocationState() {
        showCurrentAQI(new HomeWrapper(-1.0, -1.0, -1.0, -1.0, -1.0,"","","","","","","", "","","",""  ));
        showLocationAddress(null, null);
        showWeather(null);
    }

    @Override
    public void sendLocation(String global, String local, String lat, String lon) {
        // The coordinates are kept for refreshes, method changes and contaminant picks.
        this.lat = lat;
        this.lon = lon;
        // The flags are set only when results come back. Updates that arrive before then can each
        // send a new request.
        if (!aqiAlreadyFetched) {
            presenter.getCurrentAQI(lat, lon, contaminant, false);
        }
        if (!weatherAlreadyFetched) {
            presenter.getWeather(lat, lon);
        }
        if (!addressAlreadyFetched) {
            showLocationAddress(global, local);
        }
        // This checks the flags as they are during this call, so updates usually stop on a later
        // call, after the responses have arrived.
        if (aqiAlreadyFetched && weatherAlreadyFetched && addressAlreadyFetched) {
            locationUtils.stopLocationFetching();
        }


    }

    private void showLocationAddress(String global, String local) {
        // Only a non-empty first value, the one shown, marks the address as fetched. Otherwise
        // sendLocation keeps retrying the address on later updates.
        if (global == null || global.isEmpty()) {
            tvLocality.setText(R.string.not_available);
        } else {
            addressAlreadyFetched = true;
            tvLocality.setText(global);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // locationUtils is created in onResume, so it exists by the time onPause runs.
        locationUtils.stopLocationFetching();
    }

    @Override
    public void requestPermissions() {
        // Asks for fine and coarse location together. The answer comes back in
        // onRequestPermissionsResult with PERMISSION_LOCATION_CODE.
        requestPermissions(new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        }, PERMISSION_LOCATION_CODE);
    }

    @Override
    public void onGpsResult(boolean resultOK) {
        // Recorded whatever the answer, so onResume will not show the GPS prompt again.
        gpsAlreadyAsked = true;
        if (resultOK) {
            locationUtils.initLocationFetching();
        } else {
            showNoLocationState();
        }
    }

    @Override
    public void openTraditionalGPS() {
        showGPSAlert();
    }

    /**
     * Same choice as onGpsResult, but here gpsAlreadyAsked is set only when GPS stays off.
     */
    public void decideGpsResult(boolean on) {
        if (on) {
            locationUtils.initLocationFetching();
        } else {
            showNoLocationState();
            gpsAlreadyAsked = true;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_LOCATION_CODE) {
            // After the first permission answer, onResume fetches only if permission was granted.
            if (firstTime) {
                firstTime = false;
            }
            // Only the first entry, fine location, is checked. An empty result array, such as
            // after an interrupted request, shows the no-location state.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionsAlreadyRequested = true;
                locationUtils.initLocationFetching();
                locationUtils.initLocationFetching();
            } else {
                showNoLocationState();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Reads a GPS fix, looks up one address for it and updates lat and lon. If no fix is
        // available, the last known coordinates are used. Weather and AQI are then always
        // requested again.
        GPSTracker gpsTracker = new GPSTracker(getContext());

        if (gpsTracker.canGetLocation()) {
            LatLng latlong = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
            List<Address> response = GoogleMapUtil.getAddressesByLatLng(getAppContext(), latlong, 1);
            lat = String.valueOf(latlong.latitude);
            lon = String.valueOf(latlong.longitude);
            // A missing locality is replaced by a non-empty fallback text, so showLocationAddress
            // still marks the address as fetched.
            if (response != null && !response.isEmpty()) {
                String locality = response.get(0).getLocality();
                String subLocality = response.get(0).getSubLocality();
                showLocationAddress(StringUtils.isEmpty(locality) ? getAppContext().getResources().getString(R.string.address_not_available) : locality,
                        StringUtils.isEmpty(subLocality) ? "" : subLocality);
            }
        }
        presenter.getWeather(lat, lon);
        // The spinner started by the swipe is stopped in hideProgressDialog, when the request ends.
        presenter.getCurrentAQI(lat, lon, contaminant, true);
    }

    /**
     * This three-argument overload does nothing. Location data is handled by the four-argument
     * sendLocation.
     */
    @Override
    public void sendLocation(String description, String latitude, String longitude) {}
}
