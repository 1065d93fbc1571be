/*
 * Drives MainActivity under Robolectric with a simulated GPS fix at LAT/LON and the shadowed
 * device geocoder, and checks the city screen against values fetched directly through
 * DataManager.getDrill for the same point. A test picks its calculation method through
 * TestBackend.preferencesSaved inside start, before the activity is built. The second test then
 * switches the method on the live fragment and calls showCurrentAQI directly. Helpers wrap view
 * lookup, clicks that drain the main looper, and navigation checks on whatever fragment sits in
 * R.id.content. The three tests cover a loaded fix, the bands and colours for each method, and the
 * paths with no location.
 */
package oblavia.com.redspira.ui.home.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;


import oblavia.com.redspira.R;
import oblavia.com.redspira.TestBackend;
import oblavia.com.redspira.data.manager.DataManager;
import oblavia.com.redspira.data.model.HomeWrapper;
import oblavia.com.redspira.ui.favorite_places.FavoritePlacesFragment;
import oblavia.com.redspira.ui.main_activity.MainActivity;
import oblavia.com.redspira.ui.map.MapFragment;
import oblavia.com.redspira.ui.recommendation.RecommendationFragment;
import oblavia.com.redspira.ui.reports.list.ReportsFragment;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestBackend.DeviceGeocoder.class)
public class CityFragmentTest {

    /**
     * One pair of strings feeds both the simulated Location, parsed to double, and the getDrill
     * request, so the screen and the expected values come from the same point.
     */
    private static final String LAT = "32.624137", LON = "-115.4523314";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadowed in setUp to enable GPS and feed the fix; the third test turns both providers off
     * through the same shadow.
     */
    private final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    private MainActivity activity;

    @Before
    public void setUp() {
        TestBackend.start();
        // The provider is enabled and the fix simulated before any activity exists, so the fix is
        // already present when a test's activity starts and asks for a location.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(Double.parseDouble(LAT));
        fix.setLongitude(Double.parseDouble(LON));
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).simulateLocation(fix);
    }

    /**
     * Saves the calculation method first, then builds MainActivity through create, start and
     * resume into the activity field; every other helper reads that field, so a test calls this
     * before anything else.
     */
    private void start(String method) {
        TestBackend.preferencesSaved(method);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Returns the resource id the ImageView's drawable was inflated from, so a flag can be
     * compared with an R.drawable id instead of pixels.
     */
    private int drawn(int id) {
        return shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * The cast throws ClassCastException if R.id.content holds another fragment, for example after
     * a navigation without back().
     */
    private CityFragment city() {
        return (CityFragment) screen();
    }

    /**
     * Idling the main looper runs posted work such as fragment transactions and dialog display
     * before the test reads the result.
     */
    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fetches the expected values straight from DataManager for the same coordinates;
     * toBlocking().single() blocks and throws unless exactly one item is emitted.
     */
    private HomeWrapper drill(String contaminant) {
        return new DataManager(app).getDrill(contaminant, LAT, LON).toBlocking().single().getData();
    }

    /**
     * Opens the contaminant chooser, clicks the child at position inside the first child of the
     * dialog's content view, and returns the newest dialog after that click, which callers wait on
     * until it stops showing; position 1 is followed by a PM10 check and position 2 is used with
     * no location.
     */
    private Dialog pickContaminant(int position) {
        click(view(R.id.change_pm_button));
        ViewGroup menu = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        click(((ViewGroup) menu.getChildAt(0)).getChildAt(position));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Returned as Object so callers test it with instanceof.
     */
    private Object screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private void back() {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Compares the band text and the card's default background colour with the resolved colour
     * resource, so a wrong colour fails even when the text is right.
     */
    private void assertCard(int range, int card, String rangeText, int colour) {
        assertEquals(rangeText, text(range));
        assertEquals(ContextCompat.getColor(app, colour), ((CardView) view(card)).getCardBackgroundColor().getDefaultColor());
    }

    /** Taps a value or card, checks the info dialog's title and text, and returns the level its recommendations open. */
    private int openRecommendationsFrom(int id, int title, int message) {
        click(view(id));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(title), ((TextView) dialog.findViewById(R.id.tvTitleDialog)).getText().toString());
        assertEquals(app.getString(message), ((TextView) dialog.findViewById(R.id.tvInfoDialog)).getText().toString());
        click(dialog.findViewById(R.id.btnRecommendationsDialog));
        assertTrue(screen() instanceof RecommendationFragment);
        RecyclerView levels = view(R.id.recommendationRecycler);
        // open stays -1 when no level shows its message, and the last visible one wins if several
        // do; only children currently laid out are checked, and the result is an adapter position,
        // not a child index.
        int open = -1;
        for (int i = 0; i < levels.getChildCount(); i++) {
            View level = levels.getChildAt(i);
            if (level.findViewById(R.id.recommendationMessage).getVisibility() == View.VISIBLE) open = levels.getChildAdapterPosition(level);
        }
        // Returns to the city screen so the calling test can go on from there.
        back();
        return open;
    }

    @Test
    public void cityScreenShowsTheValuesOfTheFixReloadsAndOpensItsScreens() {
        // Both location permissions are granted before start, so this activity has no permission
        // request to answer, unlike the third test.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        start("ICARS");
        // Waits until both the AQI text and a humidity ending in "%" are present, so neither value
        // is read while still blank.
        TestBackend.waitFor(() -> !text(R.id.city_aqi).isEmpty() && text(R.id.city_humidity).endsWith("%"));

        // PM25 values serve as the expectation for the screen's first load.
        HomeWrapper pm25 = drill("PM25");
        assertEquals(String.valueOf(Math.round(pm25.getCurrentAqi())), text(R.id.city_aqi));
        assertEquals(pm25.getDescripcionActual(), text(R.id.tvStatusAQI));
        assertEquals("Mexicali", text(R.id.tvLocality));
        assertEquals(pm25.getDescripcionArea(), text(R.id.tvSubLocality));
        assertEquals(pm25.getDescripcionSeis(), text(R.id.seis_aqi_range));
        assertEquals(pm25.getDescripcionUnDia(), text(R.id.yesterday_aqi_range));
        assertEquals(pm25.getDescripcionSiete(), text(R.id.before_yesterday_aqi_range));
        // Temperature is checked only for its form: an optional minus, digits, then °C.
        assertTrue(text(R.id.city_weather).matches("-?\\d+°C"));
        assertEquals("30%", text(R.id.city_humidity));
        assertEquals("12 km/h", text(R.id.city_wind));

        Dialog progress = pickContaminant(1);
        TestBackend.waitFor(() -> !progress.isShowing());
        assertEquals(String.valueOf(Math.round(drill("PM10").getCurrentAqi())), text(R.id.city_aqi));

        SwipeRefreshLayout swipe = view(R.id.cityRefreshSwipe);
        // setRefreshing(true) then a direct onRefresh call; the spinner turning off is taken as
        // the reload having finished.
        swipe.setRefreshing(true);
        city().onRefresh();
        TestBackend.waitFor(() -> !swipe.isRefreshing());

        // Each link is followed by back() so the next button is on screen again; the last one
        // needs none.
        click(view(R.id.buttonLinkMap));
        assertTrue(screen() instanceof MapFragment);
        back();
        click(view(R.id.buttonLinkReports));
        assertTrue(screen() instanceof ReportsFragment);
        back();
        click(view(R.id.buttonLinkFlags));
        assertTrue(screen() instanceof FavoritePlacesFragment);
    }

    @Test
    public void eachMethodShowsItsOwnBandsFlagsAndColoursAndOpensItsOwnRecommendations() {
        start("ICARS");
        // By the assertions the values line up as 175 current, 30 six-hour, 75 yesterday and 120
        // the day before. Under ICARS the band cards show the description strings, such as
        // "Buena", and the six-hour number view is hidden.
        city().showCurrentAQI(new HomeWrapper(175, 30, 40, 75, 120, "#ff0000", "#00e400", "#00e400", "#ffff00", "#ff7e00",
                "Zona Centro", "Muy mala", "Buena", "Buena", "Aceptable", "Mala"));
        assertEquals("175", text(R.id.city_aqi));
        assertEquals("Muy mala", text(R.id.tvStatusAQI));
        assertEquals(R.drawable.ic_flag_unhealty, drawn(R.id.mood));
        assertEquals(View.GONE, view(R.id.city_aqi_seis).getVisibility());
        assertCard(R.id.seis_aqi_range, R.id.seis_aqi_cardview, "Buena", R.color.buena);
        assertCard(R.id.yesterday_aqi_range, R.id.yesterday_aqi_cardview, "Aceptable", R.color.moderada);
        assertCard(R.id.before_yesterday_aqi_range, R.id.before_yesterday_aqi_cardview, "Mala", R.color.insalubre_grupos_sensibles);
        assertEquals(3, openRecommendationsFrom(R.id.city_aqi, R.string.super_bad_air_ICARS, R.string.recomendacion_insalubre));

        // The method changes without rebuilding the activity, and the next showCurrentAQI already
        // renders NowCast, so the fragment reads the method when it displays.
        TestBackend.preferencesSaved("NOWCAST");
        // Under NowCast the cards show numeric bands: 30 gives "0 - 50" in buena. 250 and 400 both
        // read "201 - 500", but 250 is painted muy_insalubre and 400 extremadamente_insalubre, so
        // text and colour come from different rules.
        city().showCurrentAQI(new HomeWrapper(120, 30, 40, 250, 400, "#ff7e00", "#00e400", "#00e400", "#8F3F97", "#7e0023",
                "Zona Centro", "Insalubre para grupos sensibles", "Buena", "Buena", "Muy insalubre", "Peligrosa"));
        assertEquals("120", text(R.id.city_aqi));
        assertEquals("Insalubre para grupos sensibles", text(R.id.tvStatusAQI));
        assertEquals(R.drawable.ic_flag_unhealty_sensitive_groups, drawn(R.id.mood));
        assertEquals("30", text(R.id.city_aqi_seis));
        assertCard(R.id.seis_aqi_range, R.id.seis_aqi_cardview, "0 - 50", R.color.buena);
        assertEquals("Buena", text(R.id.seis_aqi_status));
        assertCard(R.id.yesterday_aqi_range, R.id.yesterday_aqi_cardview, "201 - 500", R.color.muy_insalubre);
        assertEquals("Muy insalubre", text(R.id.yesterday_aqi_status));
        assertCard(R.id.before_yesterday_aqi_range, R.id.before_yesterday_aqi_cardview, "201 - 500", R.color.extremadamente_insalubre);
        assertEquals("Peligrosa", text(R.id.before_yesterday_aqi_status));
        assertEquals(4, openRecommendationsFrom(R.id.yesterday_aqi_cardview, R.string.very_bad_air, R.string.recomendacion_muy_insalubre));
    }

    @Test
    public void withoutPermissionOrWithLocationOffTheScreenShowsNoLocationAndStillReloads() {
        start("ICARS");
        // Nothing was granted in this test, so startup left a permission request, answered here
        // with a denial for each of two entries.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("nd", text(R.id.city_aqi));
        assertEquals("No disponible", text(R.id.tvLocality));
        assertEquals("nd", text(R.id.city_weather));
        assertCard(R.id.seis_aqi_range, R.id.seis_aqi_cardview, "No disponible", R.color.gris);

        // With no location, changing the contaminant and refreshing still end: the progress dialog
        // closes and the spinner stops, while the AQI stays "nd".
        Dialog progress = pickContaminant(2);
        TestBackend.waitFor(() -> !progress.isShowing());
        SwipeRefreshLayout swipe = view(R.id.cityRefreshSwipe);
        swipe.setRefreshing(true);
        city().onRefresh();
        TestBackend.waitFor(() -> !swipe.isRefreshing());
        assertEquals("nd", text(R.id.city_aqi));

        // Second case: fine location granted but GPS and network both off; start("NOWCAST")
        // replaces the activity field with a fresh activity.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        start("NOWCAST");
        shadowOf(Looper.getMainLooper()).idle();
        // Answers the last IntentSender request the activity made with RESULT_CANCELED and no
        // data.
        activity.onActivityResult(shadowOf(activity).getLastIntentSenderRequest().requestCode, Activity.RESULT_CANCELED, null);
        assertEquals("nd", text(R.id.city_aqi));
        assertEquals("No disponible", text(R.id.seis_aqi_status));
        // Under NowCast the no-location band text is "0", not the "No disponible" seen under
        // ICARS, though the card is still grey.
        assertCard(R.id.seis_aqi_range, R.id.seis_aqi_cardview, "0", R.color.gris);
        assertEquals("No disponible", text(R.id.tvLocality));
        city().sendLocation("Mexicali", "", LAT, LON); // a later fix: a locality, no sub-locality
        assertEquals("Mexicali", text(R.id.tvLocality));
    }
}
