/*
 * Tests MapFragment through MainActivity under Robolectric, covering station markers, zone
 * polygons, the detail sheet, the search-this-area button, contaminant switching and the
 * favourite/reminder dialog. setUp starts TestBackend with ICARS and simulates a GPS location with
 * location permissions granted. start builds the activity, runs one step (a drawer item or a
 * favourite click) and advances the looper two seconds so the map loads and its camera settles.
 * The tests then wait for markers or polygons before acting. The constant arrays are indexed by
 * level(), which buckets a rounded AQI value into 0 to 4, so each expected drawable, colour,
 * advice string and fill comes from that one bucketing.
 */
package oblavia.com.redspira.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.material.navigation.NavigationView;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.Consumer;

import oblavia.com.redspira.R;
import oblavia.com.redspira.TestBackend;
import oblavia.com.redspira.data.manager.DataManager;
import oblavia.com.redspira.data.model.Area;
import oblavia.com.redspira.data.model.FavoritePlace;
import oblavia.com.redspira.data.model.ReminderTemp;
import oblavia.com.redspira.ui.main_activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest {

    // By level, good (0) to extremely bad (4).
    private static final int[] FLAGS = {R.drawable.ic_flag_good, R.drawable.ic_flag_moderate,
            R.drawable.ic_flag_unhealty_sensitive_groups, R.drawable.ic_flag_unhealty, R.drawable.ic_flag_very_unhealty};
    /**
     * Marker colour resources, in the same level order as FLAGS.
     */
    private static final int[] COLORS = {R.color.buena, R.color.moderada, R.color.insalubre_grupos_sensibles,
            R.color.insalubre, R.color.muy_insalubre};
    /**
     * Advice strings by level, compared with the sheet's recommendation text.
     */
    private static final int[] ADVICE = {R.string.recomendacion_buena, R.string.recomendacion_moderada,
            R.string.recomendacion_insalubre_grupos_sensibles, R.string.recomendacion_insalubre, R.string.recomendacion_muy_insalubre};
    /**
     * Expected polygon fill colours by level, compared exactly with getFillColor.
     */
    private static final int[] FILLS = {0x2100E348, 0x21FFFF00, 0x21FF7C2D, 0x21FF0000, 0x218F3F97};
    /**
     * Both location permissions, always granted or denied together.
     */
    public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.preferencesSaved("ICARS");
        locateAtFirstStation();
    }

    @After
    public void tearDown() {
        // Closes whichever controller start created last; tests that close one midway start
        // another, and that one is closed here.
        controller.close();
    }

    /**
     * Grants location, enables the GPS provider and simulates a location at these coordinates,
     * stamped with the current time.
     */
    public static void locateAtFirstStation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(LOCATION);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(32.6245);
        location.setLongitude(-115.452);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(location);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the dialog's time picker and reports the time as the picker does on OK. */
    public static void pickTime(Fragment host, Dialog dialog, int hour, int minute) {
        dialog.findViewById(R.id.reminderTime).performClick();
        idle();
        // The picker is found by tag in the host's child fragment manager, so host must be the
        // fragment that showed it.
        TimePickerDialog picker = (TimePickerDialog) host.getChildFragmentManager().findFragmentByTag("TimePickerDialog");
        // Calls the listener directly with seconds set to 0 instead of working the clock face.
        picker.getOnTimeSetListener().onTimeSet(picker, hour, minute, 0);
        picker.dismiss();
        idle();
    }

    /** Taps save; true when the save went on to a request (its progress dialog shows). */
    public static boolean save(Dialog dialog) {
        dialog.findViewById(R.id.reminderSave).performClick();
        // Checks the latest dialog right after the click, with no idle; false means the dialog
        // stopped the save before any request, as with no time or no day chosen.
        return ShadowDialog.getLatestDialog() instanceof ProgressDialog;
    }

    private static int level(int value) {
        // Upper bounds are inclusive: 50 gives 0, 51 gives 1, 120 gives 2, 200 gives 3 and 201
        // gives 4.
        return value <= 50 ? 0 : value <= 100 ? 1 : value <= 150 ? 2 : value <= 200 ? 3 : 4;
    }

    /** Starts the main screen, runs the step and lets the map load and its camera settle. */
    private MapFragment start(Consumer<MainActivity> step) {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        step.accept(controller.get());
        // idleFor advances the looper clock by two seconds, which also runs work that was posted
        // with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The cast assumes the step left a MapFragment in R.id.content.
        return (MapFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private MapFragment fromDrawer() {
        return start(a -> a.onNavigationItemSelected(((NavigationView) a.findViewById(R.id.navigation)).getMenu().findItem(R.id.map)));
    }

    private MapFragment withStations(MapFragment map) {
        // The first markers appearing is taken as the stations having loaded.
        TestBackend.waitFor(() -> !map.googleMap.getMarkers().isEmpty());
        return map;
    }

    private static void assertCamera(MapFragment map, double latitude, double longitude, float zoom) {
        // Latitude and longitude must match to 1e-9 degrees and zoom to 1e-6.
        assertEquals(latitude, map.googleMap.getCameraPosition().target.latitude, 1e-9);
        assertEquals(longitude, map.googleMap.getCameraPosition().target.longitude, 1e-9);
        assertEquals(zoom, map.googleMap.getCameraPosition().zoom, 1e-6);
    }

    private static void moveCamera(MapFragment map, double latitude, double longitude, float zoom) {
        map.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom));
        idle();
    }

    /** Picks an entry of the contaminant menu (0 PM2.5, 1 PM10, 2 CO, 3 O3) and waits for the reload. */
    private static void pickContaminant(MapFragment map, int position) {
        map.fabContaminant.performClick();
        idle();
        // The menu entries are the children of the first child of the dialog's content view, and
        // position indexes those children.
        ViewGroup menu = (ViewGroup) ((ViewGroup) map.contextMenuDialogFragment.getDialog().findViewById(android.R.id.content)).getChildAt(0);
        menu.getChildAt(position).performClick();
        // Either markers or polygons count as reloaded, because zone mode draws polygons instead
        // of markers.
        TestBackend.waitFor(() -> !map.googleMap.getMarkers().isEmpty() || !map.googleMap.getPolygons().isEmpty());
    }

    /** Taps the marker, waits for its readings and taps the sheet's flag. */
    private static Dialog tapFlag(MapFragment map, Marker marker) {
        map.googleMap.tapMarker(marker);
        // Waits until the latest dialog, the one shown while readings load, is no longer showing.
        TestBackend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        map.imageViewRecomendation.performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void assertLoginChooserShown() {
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.login_register_button));
    }

    @Test
    public void stationsAndZonesWithTheirDetail() {
        MapFragment map = withStations(fromDrawer());
        GoogleMap googleMap = map.googleMap;
        // The camera is centred on the simulated location at zoom 12.
        assertCamera(map, 32.6245, -115.452, 12);
        assertEquals(6, googleMap.getMarkers().size());

        Marker marker = googleMap.getMarkers().get(0);
        // The info window is built directly from the adapter class rather than through the map.
        View window = new CustomInfoWindowGoogleMap(app).getInfoWindow(marker);
        assertEquals(marker.getTitle(), ((TextView) window.findViewById(R.id.title)).getText().toString());
        googleMap.tapMarker(marker);
        TestBackend.waitFor(() -> map.recyclerMonitorData.getAdapter() != null);
        int value = ((InfoWindowData) marker.getTag()).getAqiRoundedValue();
        assertEquals(String.valueOf(value), map.tvAQIIndex.getText().toString());
        assertEquals(app.getString(R.string.address_not_available), map.tvAddress.getText().toString()); // no geocoder here
        assertEquals(app.getString(ADVICE[level(value)]), map.tvRecomendationDescription.getText().toString());
        assertEquals(4, map.recyclerMonitorData.getAdapter().getItemCount()); // PM2.5, PM10, O3, CO
        // The large sponsor logo is loaded from url_base plus "files/patrocinador.png", checked
        // through its controller's string form.
        assertTrue(map.draweeViewSponsorLogoLarge.getController().toString().contains(app.getString(R.string.url_base) + "files/patrocinador.png"));
        map.recommendationButton.performClick();
        idle();
        // The opened screen gets recommendationId equal to level plus one, so a value of 120 gives
        // level 2 and id 3.
        assertEquals(level(value) + 1, controller.get().getSupportFragmentManager().findFragmentById(R.id.content)
                .getArguments().getInt("recommendationId"));
        // Back returns to the same MapFragment instance, which the rest of the test keeps using.
        controller.get().onBackPressed();
        idle();

        map.btnLayers.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.imgBtnMapTypeHybrid).performClick();
        // The map type changes as soon as the button is clicked, before any idle.
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, googleMap.getMapType());
        idle();
        map.btnLayers.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.imgBtnMapZones).performClick();
        TestBackend.waitFor(() -> !googleMap.getPolygons().isEmpty());
        // Zone mode swaps all markers for polygons, five here.
        assertTrue(googleMap.getMarkers().isEmpty());
        assertEquals(5, googleMap.getPolygons().size());
        for (Polygon polygon : googleMap.getPolygons()) {
            // Each polygon's tag is an Area, and its fill is picked by the level of that area's
            // rounded AQI.
            assertEquals(FILLS[level(((Area) polygon.getTag()).getRoundedAqi())], polygon.getFillColor());
        }
        googleMap.tapMap(new LatLng(32.6245, -115.452));
        // A tap inside a zone writes that zone's name into tvAddress.
        assertEquals("Zona Centro", map.tvAddress.getText().toString());

        pickContaminant(map, 1);
        assertEquals("PM10", map.contaminant);
        shadowOf(controller.get()).clickMenuItem(R.id.refresh_button);
        // Refresh clears the polygons at once, and the reload then restores all five.
        assertTrue(googleMap.getPolygons().isEmpty());
        TestBackend.waitFor(() -> googleMap.getPolygons().size() == 5);
    }

    @Test
    public void searchThisAreaWhenTheCameraLeavesTheBoundsOrZoomsOutThenEachStationOnce() throws InterruptedException {
        MapFragment map = withStations(fromDrawer());
        moveCamera(map, 32.6245, -115.40, 12); // still overlaps the searched bounds
        moveCamera(map, 32.6245, -115.452, 13);
        moveCamera(map, 32.6245, -115.452, 11.6f); // out by less than half a level
        assertEquals(View.GONE, map.searchButton.getVisibility());
        moveCamera(map, 32.6245, -115.452, 11.4f);
        // Zooming from 12 to 11.6 is 0.4 of a level and leaves the button hidden; 11.4 is 0.6 of a
        // level and shows it.
        assertEquals(View.VISIBLE, map.searchButton.getVisibility());

        map.searchButton.performClick();
        // The click hides the button at once, before the answer arrives.
        assertEquals(View.GONE, map.searchButton.getVisibility());
        TestBackend.waitFor(() -> !map.googleMap.getMarkers().isEmpty());
        Thread.sleep(300); // lets a second answer, if any, arrive
        idle();
        // Still six rather than twelve, so a repeated answer must not add duplicate markers.
        assertEquals(6, map.googleMap.getMarkers().size());

        moveCamera(map, 33.5, -115.452, 11.4f); // clear of the searched bounds
        assertEquals(View.VISIBLE, map.searchButton.getVisibility());
        map.fabCurrentLocation.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The current-location button recentres on the simulated location at zoom 14.
        assertCamera(map, 32.6245, -115.452, 14);
    }

    @Test
    public void markerFlagAndColourByTheAreaLevelWithIcarsAndByTheStationLevelWithNowCast() {
        for (Marker marker : withStations(fromDrawer()).googleMap.getMarkers()) {
            InfoWindowData data = (InfoWindowData) marker.getTag();
            // With ICARS, each marker's flag and colour follow the area's value.
            assertEquals(FLAGS[level(data.getAreaRoundedValue())], data.getResRecomendationImage());
            assertEquals(COLORS[level(data.getAreaRoundedValue())], data.getResColor());
        }
        // The first activity is closed before NOWCAST is stored so the next start reads the new
        // method; markers then follow the station's own AQI.
        controller.close();
        TestBackend.preferencesSaved("NOWCAST");
        for (Marker marker : withStations(fromDrawer()).googleMap.getMarkers()) {
            InfoWindowData data = (InfoWindowData) marker.getTag();
            assertEquals(FLAGS[level(data.getAqiRoundedValue())], data.getResRecomendationImage());
            assertEquals(COLORS[level(data.getAqiRoundedValue())], data.getResColor());
        }
    }

    @Test
    public void withoutAFixOrWithLocationGrantedAtThePromptTheDefaultPlaceLoadsAndTheContaminantMenuWorks() {
        // With the GPS provider disabled there is no location, so the camera falls back to
        // 32.624137, -115.4523314 at zoom 12.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MapFragment map = withStations(fromDrawer());
        assertCamera(map, 32.624137, -115.4523314, 12);
        pickContaminant(map, 2);
        assertEquals("CO", map.contaminant);
        controller.close();

        // With permissions denied the fragment requests them; the test grants them and hands back
        // the recorded request with two results of 0, which is PackageManager.PERMISSION_GRANTED.
        shadowOf(app).denyPermissions(LOCATION);
        MapFragment granted = fromDrawer();
        ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        shadowOf(app).grantPermissions(LOCATION);
        controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        withStations(granted);
        assertCamera(granted, 32.624137, -115.4523314, 12);
        pickContaminant(granted, 3);
        assertEquals("O3", granted.contaminant);
    }

    @Test
    public void aFavouriteAreaAndTheFlagAskToLogInWithoutASessionElseTheAreaShows() {
        // Without a session, a favourite click brings up the login chooser instead of the area.
        start(a -> a.onFavoriteClick("3"));
        assertLoginChooserShown();
        controller.close();
        MapFragment map = withStations(fromDrawer());
        tapFlag(map, map.googleMap.getMarkers().get(0));
        assertLoginChooserShown();
        controller.close();

        TestBackend.logIn(TestBackend.newUser("Ana", "Pérez"));
        MapFragment area = withStations(start(a -> a.onFavoriteClick("3")));
        // With a session, favourite area "3" draws a single polygon named Zona Oriente, and
        // switching the contaminant keeps it to one polygon.
        assertEquals(1, area.googleMap.getPolygons().size());
        assertEquals("Zona Oriente", area.tvAddress.getText().toString());
        pickContaminant(area, 1);
        assertEquals("PM10", area.contaminant);
        assertEquals(1, area.googleMap.getPolygons().size());
    }

    @Test
    public void favouriteAndReminderFromAMarkerThenOnlyAReminderForThatArea() {
        TestBackend.logIn(TestBackend.newUser("Ana", "Pérez"));
        DataManager backend = new DataManager(app);
        MapFragment map = withStations(fromDrawer());
        Marker marker = map.googleMap.getMarkers().get(0);
        Dialog dialog = tapFlag(map, marker);
        Spinner categories = dialog.findViewById(R.id.spinnerFavoritePlacesCategories);
        // The category spinner is visible the first time because the area is not yet a favourite.
        assertEquals(View.VISIBLE, categories.getVisibility());
        // Spinner position 2 is stored as category 3, as the check on the saved favourite below
        // confirms.
        categories.setSelection(2);
        CheckBox monday = dialog.findViewById(R.id.reminderMon);
        monday.setChecked(true);
        // Monday is checked but no time is set, so the save is refused.
        assertFalse(save(dialog)); // no time
        pickTime(map, dialog, 7, 30);
        assertEquals("07:30", ((TextView) dialog.findViewById(R.id.reminderTime)).getText().toString());
        monday.setChecked(false);
        assertFalse(save(dialog)); // no day
        assertTrue(dialog.isShowing());
        monday.setChecked(true);
        assertTrue(save(dialog));
        TestBackend.waitFor(() -> !dialog.isShowing());
        assertEquals(app.getString(R.string.flag_created), ShadowToast.getTextOfLatestToast());
        List<FavoritePlace> favorites = backend.userFavorites().toBlocking().single().getData();
        assertEquals(1, favorites.size());
        assertEquals(((InfoWindowData) marker.getTag()).getAreaId(), favorites.get(0).getArea().getId());
        assertEquals(3, favorites.get(0).getCategory());
        ReminderTemp reminder = backend.getReminderList().toBlocking().single().getData().get(0);
        assertEquals("07:30", reminder.getHour());
        // Monday alone is stored as days "2".
        assertEquals("2", reminder.getDays());

        Dialog again = tapFlag(map, marker);
        // On the second flag tap the area is already a favourite, so the spinner is hidden and
        // saving adds only a reminder: still one favourite, now two reminders.
        assertEquals(View.GONE, again.findViewById(R.id.spinnerFavoritePlacesCategories).getVisibility());
        pickTime(map, again, 8, 0);
        ((CheckBox) again.findViewById(R.id.reminderTue)).setChecked(true);
        save(again);
        TestBackend.waitFor(() -> !again.isShowing());
        assertEquals(app.getString(R.string.reminder_created), ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.userFavorites().toBlocking().single().getData().size());
        assertEquals(2, backend.getReminderList().toBlocking().single().getData().size());
    }
}
