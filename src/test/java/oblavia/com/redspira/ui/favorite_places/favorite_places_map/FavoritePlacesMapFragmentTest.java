/*
 * Robolectric tests for adding a favourite place from the map screen, against the local test
 * backend, with the device located by MapFragmentTest at its first station. The first test enters
 * from the favourites list's add button. It picks areas by tapping the map and through the
 * spinner, and saves with a reminder. Then it searches the view again and adds a second reminder
 * to an area that is already a favourite. The second test starts with location denied and grants
 * it at the prompt. shownWithAreas waits until area polygons are drawn before anything reads them.
 */
package oblavia.com.redspira.ui.favorite_places.favorite_places_map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;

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
import java.util.ArrayList;

import oblavia.com.redspira.R;
import oblavia.com.redspira.TestBackend;
import oblavia.com.redspira.data.manager.DataManager;
import oblavia.com.redspira.data.model.Area;
import oblavia.com.redspira.ui.main_activity.MainActivity;
import oblavia.com.redspira.ui.map.MapFragmentTest;

@RunWith(RobolectricTestRunner.class)
public class FavoritePlacesMapFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private DataManager backend;

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.preferencesSaved("ICARS");
        TestBackend.logIn(TestBackend.newUser("Ana", "Pérez"));
        backend = new DataManager(app);
        MapFragmentTest.locateAtFirstStation();
    }

    @After
    public void tearDown() {
        // Both tests assign controller, so it is closed without a null check.
        controller.close();
    }

    private FavoritePlacesMapFragment shownWithAreas() {
        // Two seconds of looper time let the fragment appear before the wait for polygons starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        FavoritePlacesMapFragment map = (FavoritePlacesMapFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.content);
        TestBackend.waitFor(() -> !map.googleMap.getPolygons().isEmpty());
        return map;
    }

    private static void pickInSpinner(FavoritePlacesMapFragment map, String name) {
        // Labels come from each Area's toString. If two labels matched, the last match would stay
        // selected.
        for (int i = 0; i < map.spinnerAreas.getCount(); i++) {
            if (map.spinnerAreas.getItemAtPosition(i).toString().equals(name)) map.spinnerAreas.setSelection(i);
        }
        MapFragmentTest.idle();
    }

    /** Taps "select" and saves the dialog with a time and Monday; returns whether it showed the category. */
    private boolean selectAndSave(FavoritePlacesMapFragment map) {
        map.btnSelectArea.performClick();
        MapFragmentTest.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Read before saving. The category spinner is visible only when the chosen area is not yet
        // a favourite, as the two saves below expect (true, then false).
        boolean category = dialog.findViewById(R.id.spinnerFavoritePlacesCategories).getVisibility() == View.VISIBLE;
        MapFragmentTest.pickTime(map, dialog, 7, 30);
        ((CheckBox) dialog.findViewById(R.id.reminderMon)).setChecked(true);
        MapFragmentTest.save(dialog);
        TestBackend.waitFor(() -> !dialog.isShowing());
        return category;
    }

    @Test
    public void addAFavouritePlaceWithItsReminderPickedOnTheMap() {
        // Area 4 is already a favourite, so exactly that area is flagged as a favourite among the
        // five loaded.
        backend.createFavoritePlace(4, "", 1).toBlocking().single(); // Zona Sur
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.onNavigationItemSelected(((NavigationView) activity.findViewById(R.id.navigation)).getMenu().findItem(R.id.favorite_places));
        MapFragmentTest.idle();
        RecyclerView favorites = activity.findViewById(R.id.recyclerReports);
        TestBackend.waitFor(() -> favorites.getAdapter() != null && favorites.getAdapter().getItemCount() == 1);
        activity.findViewById(R.id.fabAddNewReport).performClick();
        FavoritePlacesMapFragment map = shownWithAreas();
        assertEquals(5, map.googleMap.getPolygons().size());
        assertEquals(5, map.spinnerAreas.getCount());
        for (int i = 0; i < 5; i++) {
            Area area = (Area) map.spinnerAreas.getItemAtPosition(i);
            assertEquals(area.toString(), area.getId() == 4, area.isFavorite());
        }

        // A tap inside Zona Centro selects it in the spinner and leaves only its polygon drawn.
        map.googleMap.tapMap(new LatLng(32.6245, -115.452));
        MapFragmentTest.idle();
        assertEquals("Zona Centro", map.spinnerAreas.getSelectedItem().toString());
        assertEquals(1, map.googleMap.getPolygons().size());
        // Choosing another area in the spinner swaps the single drawn polygon for that area's
        // polygon, and the polygon's tag holds the area.
        pickInSpinner(map, "Zona Oriente");
        assertEquals("Zona Oriente", map.googleMap.getPolygons().get(0).getTag().toString());
        assertTrue(selectAndSave(map));
        assertEquals(app.getString(R.string.flag_created), ShadowToast.getTextOfLatestToast());
        // The first save creates both the area 3 favourite and its reminder, which the
        // flag_created toast confirms.
        assertTrue(backend.userFavorites().toBlocking().single().getData().stream().anyMatch(f -> f.getArea().getId() == 3));
        assertEquals(3, backend.getReminderList().toBlocking().single().getData().get(0).getArea().getId());

        // Moving the camera and searching again reloads all five polygons for the new view.
        map.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(32.62, -115.40), 11));
        map.btnSearchArea.performClick();
        TestBackend.waitFor(() -> map.googleMap.getPolygons().size() == 5);
        pickInSpinner(map, "Zona Oriente");
        assertTrue(((Area) map.spinnerAreas.getSelectedItem()).isFavorite());
        // Area 3 is now a favourite, so the dialog hides the category and only a reminder is
        // created. That leaves two favourites (areas 4 and 3) and two reminders.
        assertEquals(false, selectAndSave(map));
        assertEquals(app.getString(R.string.reminder_created), ShadowToast.getTextOfLatestToast());
        assertEquals(2, backend.userFavorites().toBlocking().single().getData().size());
        assertEquals(2, backend.getReminderList().toBlocking().single().getData().size());

        // The current-location button brings the camera back to 32.6245, -115.452 at zoom 14, the
        // point located in setUp.
        map.fabCurrentLocation.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(32.6245, map.googleMap.getCameraPosition().target.latitude, 1e-9);
        assertEquals(-115.452, map.googleMap.getCameraPosition().target.longitude, 1e-9);
        assertEquals(14, map.googleMap.getCameraPosition().zoom, 1e-6);
    }

    @Test
    public void locationGrantedAtThePromptSearchesTheAreasInView() {
        // Location starts denied, so opening the map screen makes the activity ask for it.
        shadowOf(app).denyPermissions(MapFragmentTest.LOCATION);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Opens the map screen directly with an empty favourites list.
        controller.get().onAddFavoriteClickListener(new ArrayList<>());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        shadowOf(app).grantPermissions(MapFragmentTest.LOCATION);
        // Passes the captured request back with both results set to 0 (PERMISSION_GRANTED), as the
        // system does after the user accepts.
        controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        FavoritePlacesMapFragment map = shownWithAreas();
        assertEquals(5, map.spinnerAreas.getCount());
        // After the grant, all five areas load and the camera centres on the located station's
        // latitude.
        assertEquals(32.624137, map.googleMap.getCameraPosition().target.latitude, 1e-9);
    }
}
