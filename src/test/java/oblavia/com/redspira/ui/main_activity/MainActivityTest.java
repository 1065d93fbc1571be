/*
 * Tests MainActivity's navigation and its calculation-method picker. The first test logs in,
 * selects every drawer item in turn, opens the profile through the header picture, and then
 * presses back through every screen in reverse until the activity finishes. The second test stores
 * NOWCAST and checks that the picker's wheel opens on that method and comes back with the same
 * value after the activity is recreated.
 */
package oblavia.com.redspira.ui.main_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import oblavia.com.redspira.R;
import oblavia.com.redspira.TestBackend;
import oblavia.com.redspira.ui.favorite_places.FavoritePlacesFragment;
import oblavia.com.redspira.ui.home.city.CityFragment;
import oblavia.com.redspira.ui.home.news.list.NewsFragment;
import oblavia.com.redspira.ui.logout.LogoutFragment;
import oblavia.com.redspira.ui.map.MapFragment;
import oblavia.com.redspira.ui.profile.ProfileFragment;
import oblavia.com.redspira.ui.recommendation.RecommendationFragment;
import oblavia.com.redspira.ui.reminder.ReminderFragment;
import oblavia.com.redspira.ui.reports.list.ReportsFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;

    private Class<?> shown() {
        // Idles first so pending fragment transactions are committed before R.id.content is read.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.content).getClass();
    }

    @Test
    public void everyDrawerItemOpensItsScreenAndBackWalksBackThroughThem() {
        TestBackend.start();
        TestBackend.logIn(TestBackend.newUser("Ada", "Ruiz"));
        TestBackend.preferencesSaved("ICARS");
        main = Robolectric.setupActivity(MainActivity.class);
        NavigationView navigation = main.findViewById(R.id.navigation);
        assertEquals("v 1.0", navigation.getMenu().findItem(R.id.appVersion).getTitle().toString());
        int[] items = {R.id.map, R.id.reporte, R.id.favorite_places, R.id.reminder, R.id.recommendations, R.id.news, R.id.logout, R.id.inicio};
        // screens holds one more entry than items at the front and one more at the end: screens[0]
        // is the start screen, screens[i + 1] follows items[i], and the final ProfileFragment
        // comes from the picture click.
        Class<?>[] screens = {CityFragment.class, MapFragment.class, ReportsFragment.class, FavoritePlacesFragment.class, ReminderFragment.class,
                RecommendationFragment.class, NewsFragment.class, LogoutFragment.class, CityFragment.class, ProfileFragment.class};
        assertEquals(screens[0], shown());
        for (int i = 0; i < items.length; i++) {
            main.onNavigationItemSelected(navigation.getMenu().findItem(items[i]));
            assertEquals(screens[i + 1], shown());
        }
        main.findViewById(R.id.profilePic).performClick();
        assertEquals(ProfileFragment.class, shown());

        // Starts at screens.length - 2, which is 8, because ProfileFragment (index 9) is showing.
        // Each back press must reveal the previous entry, so every screen was placed on the back
        // stack.
        for (int i = screens.length - 2; i >= 0; i--) {
            main.onBackPressed();
            assertEquals(screens[i], shown());
        }
        // One more back press from the first screen finishes the activity instead of showing a
        // screen.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private static NumberPicker wheel(AlertDialog picker) {
        // Reads the NumberPicker as the first child of the AppCompat custom panel, so it depends
        // on the picker's view layout.
        return (NumberPicker) ((ViewGroup) picker.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
    }

    @Test
    public void theMethodPickerOpensOnTheStoredMethodAndOutlivesARotation() {
        TestBackend.start();
        TestBackend.preferencesSaved("NOWCAST");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().showMethodPicker(null);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // With NOWCAST stored, the wheel is expected at index 1.
        assertEquals(1, wheel(picker).getValue());

        // recreate rebuilds the activity, so the dialog must be fetched again from the fragment
        // manager under the "time picker" tag instead of reusing the old reference.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment restored = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("time picker");
        picker = (AlertDialog) restored.getDialog();
        assertEquals(1, wheel(picker).getValue());
        // The positive button on the restored dialog must close it.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picker.isShowing());
    }
}
