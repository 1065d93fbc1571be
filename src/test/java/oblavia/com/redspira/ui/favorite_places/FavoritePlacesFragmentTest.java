/*
 * Robolectric tests for the favourite places list inside MainActivity, run against the local test
 * backend. setUp registers and logs in a fresh user with saved preferences. Each test creates
 * favourites and reminders directly through DataManager. open then builds the activity, picks the
 * favourites drawer item and waits for the rows. Helpers drive the list with real touch events (a
 * swipe to delete, a long-press drag to reorder) and read rows by child position. They step the
 * main looper either until idle or forward by fake time, so snackbars and background replies can
 * settle.
 */
package oblavia.com.redspira.ui.favorite_places;

import static oblavia.com.redspira.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import oblavia.com.redspira.R;
import oblavia.com.redspira.TestBackend;
import oblavia.com.redspira.data.manager.DataManager;
import oblavia.com.redspira.data.model.FavoritePlace;
import oblavia.com.redspira.ui.favorite_places.favorite_places_map.FavoritePlacesMapFragment;
import oblavia.com.redspira.ui.main_activity.MainActivity;
import oblavia.com.redspira.ui.map.MapFragment;
import oblavia.com.redspira.ui.reminder.ReminderFragment;
import oblavia.com.redspira.util.FavoritePlacesUtils;
import oblavia.com.redspira.util.SharedPreferencesConnector;

@RunWith(RobolectricTestRunner.class)
public class FavoritePlacesFragmentTest {

    /**
     * Calls the test backend directly, so tests can create and check server data without going
     * through the UI.
     */
    private final DataManager dataManager = new DataManager(RuntimeEnvironment.getApplication());
    private final SharedPreferencesConnector connector = SharedPreferencesConnector.getInstance(RuntimeEnvironment.getApplication());
    /**
     * Assigned by open. tearDown closes it only if the test opened the activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.logIn(TestBackend.newUser("Ana", "Pérez"));
        TestBackend.preferencesSaved("ICARS");
        // Marks the flags welcome dialog as dismissed for good, so it does not cover the list. The
        // first test clears this flag to exercise the dialog.
        connector.writeBoolean(R.string.flags_welcome_check, true);
    }

    @After
    public void tearDown() {
        if (controller != null) controller.close();
    }

    @Test
    public void favouritesShowWithIconsAndRemindersAndOpenTheirScreens() {
        // Creates area 1 with category 1 and area 3 with category 2. The assertions below expect
        // the first row to be Zona Centro with the house icon, and the second row to have the
        // school building icon.
        favourite(1, 1);
        favourite(3, 2);
        // Only area 1 gets a reminder. Its reminders icon is expected to have no colour filter,
        // while the icon of the row without a reminder has one.
        reminder(1);
        connector.writeBoolean(R.string.flags_welcome_check, false);

        open(2);
        for (boolean tick : new boolean[]{false, true}) {
            Dialog welcome = ShadowDialog.getLatestDialog();
            assertTrue(welcome.isShowing());
            if (tick) welcome.findViewById(R.id.flagsCheck).performClick();
            welcome.findViewById(R.id.flagsButton).performClick();
            idle();
            assertFalse(welcome.isShowing());
            assertEquals(tick, connector.readBoolean(R.string.flags_welcome_check));
            // Going home and back re-enters the favourites screen, which is where the dialog is
            // shown.
            drawer(R.id.inicio);
            drawer(R.id.favorite_places);
            waitForRows(2);
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        assertEquals("Zona Centro", text(row(0), R.id.tvZoneName));
        assertEquals(R.drawable.ic_house, shadowOf(image(0, R.id.imageViewZoneIcon).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_school_building, shadowOf(image(1, R.id.imageViewZoneIcon).getDrawable()).getCreatedFromResId());
        assertNull(image(0, R.id.favoritesRemindersIcon).getColorFilter());
        assertNotNull(image(1, R.id.favoritesRemindersIcon).getColorFilter());

        row(0).performClick();
        idle();
        // Tapping a row opens the map fragment with that favourite's area id as a string argument,
        // here "1".
        assertEquals("1", shown(MapFragment.class).getArguments().getString(MapFragment.AREA_ID));

        activity.onBackPressed();
        waitForRows(2);
        // The reminders icon opens the reminder screen for that area, showing the 7:30 time
        // created above.
        row(0).findViewById(R.id.favoritesRemindersIcon).performClick();
        idle();
        shown(ReminderFragment.class);
        assertEquals("Zona Centro", text(activity.findViewById(R.id.content), R.id.zoneName));
        assertEquals("7:30", text(activity.findViewById(R.id.content), R.id.reminderTime));

        activity.onBackPressed();
        waitForRows(2);
        activity.findViewById(R.id.fabAddNewReport).performClick();
        idle();
        // The add button passes the current favourites, two here, to the map fragment as a
        // parcelable list.
        assertEquals(2, shown(FavoritePlacesMapFragment.class).getArguments().getParcelableArrayList(FavoritePlacesMapFragment.AREAS_LIST).size());
    }

    @Test
    public void swipedPlaceIsDeletedAtTheStandInUnlessUndoneAlsoTwoInARow() {
        // Creates three favourites with a reminder only on area 3 (Zona Oriente). That is the
        // place left after the first two rows are deleted.
        favourite(1, 1);
        favourite(2, 3);
        favourite(3, 4);
        reminder(3);
        open(3);

        // A swipe removes the row from the adapter at once and disables pull-to-refresh while the
        // undo snackbar is up. Undo restores the row, and the server still holds all three.
        swipe(0);
        assertEquals(2, list().getAdapter().getItemCount());
        assertFalse(refresh().isEnabled());
        activity.findViewById(R.id.snackbar_action).performClick();
        // Five seconds of looper time let the snackbar time out, so any delayed deletion would
        // already have run.
        idleFor(5);
        assertEquals(3, list().getAdapter().getItemCount());
        assertEquals(3, serverFavourites().size());
        assertTrue(refresh().isEnabled());

        // Two swipes in a row must both reach the server once the snackbar times out, not only the
        // latest one.
        swipe(0);
        swipe(0);
        assertFalse(refresh().isEnabled());
        idleFor(5);
        // The deletions finish on background threads, so this polls until both the server and the
        // list hold the single remaining place.
        TestBackend.waitFor(() -> serverFavourites().size() == 1 && list().getAdapter().getItemCount() == 1);
        assertTrue(refresh().isEnabled());
        assertEquals("Zona Oriente", text(row(0), R.id.tvZoneName));
        assertEquals("Zona Oriente", serverFavourites().get(0).getArea().getDescription());
        // The surviving row still has its reminder, so its icon has no colour filter.
        assertNull(image(0, R.id.favoritesRemindersIcon).getColorFilter());
    }

    @Test
    public void scrollingDownHidesTheAddButtonAndRefreshAndScrollingUpShowsThem() {
        // Five favourites in areas 1 to 5 give the nested scroll view enough content to scroll
        // down.
        for (int area = 1; area <= 5; area++) favourite(area, 1);
        open(5);
        View add = activity.findViewById(R.id.fabAddNewReport);
        NestedScrollView scroll = activity.findViewById(R.id.nestedScrollViewFavorites);

        scroll.scrollTo(0, 100);
        idleFor(1);
        assertTrue(scroll.getScrollY() > 0);
        // The add button is only checked for not being VISIBLE, since hiding may leave it
        // INVISIBLE or GONE. Refresh is disabled while scrolled down, and both come back at the
        // top.
        assertNotEquals(View.VISIBLE, add.getVisibility());
        assertFalse(refresh().isEnabled());

        scroll.scrollTo(0, 0);
        idleFor(1);
        assertEquals(View.VISIBLE, add.getVisibility());
        assertTrue(refresh().isEnabled());
    }

    @Test
    public void draggedPlaceKeepsItsRemindersAndTheOrderIsKept() {
        FavoritePlace first = favourite(1, 1);
        FavoritePlace second = favourite(3, 2);
        FavoritePlace third = favourite(4, 3);
        reminder(1);
        open(3);

        // A long press and then a move down by 1.2 row heights drops the first row below the
        // second. The order becomes second, first, third, saved under favorites_order as favourite
        // ids joined by commas.
        drag(0, row(0).getHeight() * 1.2f);
        assertEquals("Zona Oriente", text(row(0), R.id.tvZoneName));
        assertEquals(second.getId() + "," + first.getId() + "," + third.getId(), connector.readString(R.string.favorites_order));
        // Row 1 is now the area 1 favourite, and it still opens the 7:30 reminder. So the reminder
        // follows the place, not the position.
        row(1).findViewById(R.id.favoritesRemindersIcon).performClick();
        idle();
        assertEquals("7:30", text(activity.findViewById(R.id.content), R.id.reminderTime));

        activity.onBackPressed();
        waitForRows(3);
        // After going back, the list is rebuilt in the dragged order from the saved ids.
        assertEquals("Zona Oriente", text(row(0), R.id.tvZoneName));
    }

    @Test
    public void loggedOutGetsTheChooserAndNoneShowsTheEmptyState() {
        // When logged out, the favourites item shows a dialog with a login button instead of a
        // list. open(0) skips waiting for rows.
        connector.writeBoolean(R.string.credential, false);
        open(0);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.login_button).isShown());

        connector.writeBoolean(R.string.credential, true);
        drawer(R.id.inicio);
        drawer(R.id.favorite_places);
        // A logged-in user with no favourites gets the empty-state view.
        TestBackend.waitFor(() -> activity.findViewById(R.id.favoritePlacesEmpty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void orderFollowsTheSavedIdsThenNewOnesAndForgetsGoneOnes() {
        FavoritePlace a = favourite(1, 1);
        FavoritePlace b = favourite(2, 1);
        FavoritePlace c = favourite(3, 1);
        // The saved order is c, an unknown id 999, then a. orderFavorites should return c and a in
        // that order, then b, which is not saved and goes last. It should rewrite the saved ids as
        // c,a,b, dropping 999.
        connector.writeString(R.string.favorites_order, c.getId() + ",999," + a.getId());

        assertEquals(Arrays.asList(c, a, b), FavoritePlacesUtils.orderFavorites(Arrays.asList(a, b, c), RuntimeEnvironment.getApplication()));
        assertEquals(c.getId() + "," + a.getId() + "," + b.getId(), connector.readString(R.string.favorites_order));
    }

    private FavoritePlace favourite(int areaId, int category) {
        // Blocks until the backend replies, then returns the created favourite, whose id the order
        // tests compare.
        return dataManager.createFavoritePlace(areaId, "", category).toBlocking().single().getData();
    }

    private void reminder(int areaId) {
        // Creates a 7:30 reminder for the area with the day string "2,4" and the active flag set
        // to true. The list tests check only the time.
        dataManager.createReminder(String.valueOf(areaId), "7:30", "2,4", true).toBlocking().single();
    }

    private List<FavoritePlace> serverFavourites() {
        return dataManager.userFavorites().toBlocking().single().getData();
    }

    private void open(int rows) {
        // setup runs create, start and resume, so the activity is resumed before the drawer item
        // is picked.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        drawer(R.id.favorite_places);
        if (rows > 0) waitForRows(rows);
    }

    private void drawer(int item) {
        // Calls the activity's navigation handler directly with the drawer's menu item, as a tap
        // in the drawer would.
        activity.onNavigationItemSelected(((NavigationView) activity.findViewById(R.id.navigation)).getMenu().findItem(item));
        idle();
    }

    private void waitForRows(int rows) {
        // Counts laid-out child views rather than adapter items, because the row helpers read
        // children by position.
        TestBackend.waitFor(() -> list() != null && list().getAdapter() != null && list().getChildCount() == rows);
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerReports);
    }

    private SwipeRefreshLayout refresh() {
        return activity.findViewById(R.id.swipeRefreshLayoutReports);
    }

    private View row(int position) {
        return list().getChildAt(position);
    }


    private ImageView image(int position, int id) {
        return row(position).findViewById(id);
    }

    private <T extends Fragment> T shown(Class<T> type) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(String.valueOf(fragment), type.isInstance(fragment));
        return type.cast(fragment);
    }

    private void swipe(int position) {
        // A move to the left of 80% of the list width, with no hold, so the list treats it as a
        // swipe rather than a drag.
        gesture(row(position), -list().getWidth() * 0.8f, 0, false);
    }

    private void drag(int position, float dy) {
        gesture(row(position), 0, dy, true);
    }

    /** Touches the row, holds it for a drag if asked, moves it by dx, dy and lifts the finger. */
    private void gesture(View row, float dx, float dy, boolean hold) {
        // Starts at the row's centre. Row left and top are relative to the RecyclerView, which is
        // where the events are dispatched.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, x, y);
        // Holding for a second of looper time passes the long-press timeout, which starts a drag
        // instead of a swipe.
        if (hold) idleFor(1);
        // Ten moves 16 ms apart split the distance evenly. For example, a dx of -800 gives moves
        // at -80, -160 and so on up to -800, so the list sees a continuous gesture.
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            touch(down, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10);
        }
        touch(down, MotionEvent.ACTION_UP, x + dx, y + dy);
        idleFor(1);
    }

    private void touch(long down, int action, float x, float y) {
        // Every event reuses the same down time, so together they form one gesture. Each event is
        // recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        list().dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Runs the tasks already due on the main looper without moving its clock forward, unlike
     * idleFor.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
