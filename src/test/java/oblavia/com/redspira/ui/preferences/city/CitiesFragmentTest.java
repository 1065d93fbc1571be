/*
 * Robolectric UI tests that take MainActivity through the first-run preferences into the city
 * choice and then pick a state and one of its towns. The labels are matched by their exact shown
 * text. Each test uses the activity that setUp leaves on the state list. The find and tap helpers
 * idle the main looper, so posted clicks, fragment changes and layout have run before the next
 * lookup. The tests cover a town that is chosen and saved, a choice that is cancelled, and a towns
 * answer that arrives after the screen has closed.
 */
package oblavia.com.redspira.ui.preferences.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import oblavia.com.redspira.R;
import oblavia.com.redspira.TestBackend;
import oblavia.com.redspira.data.model.CityEntity;
import oblavia.com.redspira.ui.main_activity.MainActivity;
import oblavia.com.redspira.ui.map.MapFragment;
import oblavia.com.redspira.util.SharedPreferencesConnector;

@RunWith(RobolectricTestRunner.class)
public class CitiesFragmentTest {

    /**
     * A new activity is built for each test in setUp, and both find helpers search its view tree.
     */
    private MainActivity main;

    /** First run: picks Spanish, Mexico and NowCast on the preferences and opens the city choice. */
    @Before
    public void setUp() {
        TestBackend.start();
        // Granted before the activity is built, so the flow never leaves a runtime permission
        // request unanswered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main = Robolectric.setupActivity(MainActivity.class);
        // All three labels must be present before the taps below, because tap on a missing view
        // would throw a NullPointerException.
        TestBackend.waitFor(() -> find(R.id.languagesRadioGroup, "Español") != null && find(R.id.countryRadioGroup, "México") != null
                && find(R.id.airQualityIndexRadioGroup, "AQI NowCast") != null);
        tap(find(R.id.languagesRadioGroup, "Español"));
        tap(find(R.id.countryRadioGroup, "México"));
        tap(find(R.id.airQualityIndexRadioGroup, "AQI NowCast"));
        tap(main.findViewById(R.id.select_city_bttn));
        // Sonora is a state, so its appearance shows that the city choice has opened with the
        // states loaded.
        TestBackend.waitFor(() -> find(R.id.estadosRv, "Sonora") != null);
    }

    /** The view in the one with the id that shows the text, after a layout pass. */
    private View find(int id, String text) {
        // Each lookup first moves the simulated clock by 20 ms. A waitFor condition that calls
        // find therefore lets delayed UI tasks run each time it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return find(main.findViewById(id), text);
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given text.
     * Buttons and radio buttons are TextViews, so they match too. A null view or no match gives
     * null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        // The instanceof check is in the loop condition, so a view that is not a ViewGroup ends
        // the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private void tap(View view) {
        view.performClick();
        // Idling after the click runs the work the click posted, such as fragment transactions,
        // before the caller looks again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTownOfAStateIsPickedAndDoneReturnsItToThePreferences() {
        // Tapping a state fills the same estadosRv with its towns, which is why Mexicali is
        // searched for in that list.
        tap(find(R.id.estadosRv, "Baja California"));
        TestBackend.waitFor(() -> find(R.id.estadosRv, "Mexicali") != null);
        // Done stays invisible until a town has been tapped.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.done_button).getVisibility());
        tap(find(R.id.estadosRv, "Mexicali"));
        tap(main.findViewById(R.id.done_button));

        // the drawer and back still work from the preferences
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.navigation)).getMenu().findItem(R.id.map));
        // The drawer must actually switch to MapFragment, and back must bring the preferences back
        // with the chosen town still on the city button.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof MapFragment);
        main.onBackPressed();
        TestBackend.waitFor(() -> find(R.id.select_city_bttn, "Mexicali") != null);
        tap(main.findViewById(R.id.save_settings_bttn));
        SharedPreferencesConnector connector = SharedPreferencesConnector.getInstance(main);
        // The saved municipality is read back as a CityEntity whose geo id must be 02002, the id
        // expected for Mexicali.
        assertEquals("02002", connector.readJSON(CityEntity.class, R.string.user_municipality).getGeoId());
        // The index was picked by the label AQI NowCast but is stored as NOWCAST.
        assertEquals("NOWCAST", connector.readString(R.string.picked_calc_method));
    }

    @Test
    public void cancelReturnsWithoutATown() {
        tap(find(R.id.estadosRv, "Sonora"));
        TestBackend.waitFor(() -> find(R.id.estadosRv, "Hermosillo") != null);
        tap(find(R.id.estadosRv, "Hermosillo"));
        // Cancel is pressed after a town has been tapped, so the tap alone must not commit the
        // choice.
        tap(main.findViewById(R.id.cancel_button));

        // Estados Unidos is a country option, so its presence shows that the preferences are back
        // on screen.
        TestBackend.waitFor(() -> find(R.id.countryRadioGroup, "Estados Unidos") != null);
        // The city button falls back to the select_an_option prompt text and stays visible.
        assertEquals(main.getString(R.string.select_an_option), ((TextView) main.findViewById(R.id.select_city_bttn)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.select_city_bttn).getVisibility());
    }

    @Test
    public void townsThatComeAfterTheScreenIsGoneAreDropped() {
        RecyclerView states = main.findViewById(R.id.estadosRv);
        // The states adapter is kept so that the end of the test can check that it was never
        // replaced.
        RecyclerView.Adapter<?> shown = states.getAdapter();
        // the towns' request waits until the screen is gone
        TestBackend.afterHeldRequests(() -> {
            tap(find(R.id.estadosRv, "Baja California"));
            main.onBackPressed();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }, () -> find(R.id.countryRadioGroup, "Estados Unidos") != null);
        // Same instance: the towns that arrived late did not replace the states adapter of the
        // closed screen.
        assertSame(shown, states.getAdapter());
    }
}
