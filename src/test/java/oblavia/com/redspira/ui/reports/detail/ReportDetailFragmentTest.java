/*
 * Robolectric tests of the report detail screen. Each test creates a report through DataManager
 * before MainActivity starts, opens the reports list from the navigation menu, waits for its
 * single row and taps it. The first test checks every detail field and the geo intent that the
 * location button starts. The second test checks that a detail request answered only after the
 * user has left the screen produces no crash.
 */
package oblavia.com.redspira.ui.reports.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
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
import java.util.ArrayList;
import java.util.List;

import oblavia.com.redspira.R;
import oblavia.com.redspira.TestBackend;
import oblavia.com.redspira.data.manager.DataManager;
import oblavia.com.redspira.data.model.Report;
import oblavia.com.redspira.ui.main_activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ReportDetailFragmentTest {

    @Before
    public void setUp() {
        // Runs before each test, so every test builds MainActivity with saved preferences and a
        // logged-in user already in place.
        TestBackend.start();
        TestBackend.preferencesSaved("ICARS");
        TestBackend.logIn(TestBackend.newUser("Ana", "Pérez"));
    }

    private String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTappedReportAndSendsItsPositionToMaps() {
        // toBlocking().single() waits for the create call to finish, so the report exists before
        // the list loads. getData() keeps the returned report for the created-date check.
        Report sent = new DataManager(RuntimeEnvironment.getApplication()).createReport("3", "02/05/2024 08:15 AM",
                "Av. Colón 5", "32.65", "-115.47", "Si", "Polvo de la obra", new ArrayList<>()).toBlocking().single().getData();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.reporte, 0);
        // The list loads asynchronously, so the test waits for it. Exactly one row confirms that
        // only the report just created is listed before it is tapped.
        TestBackend.waitFor(() -> main.findViewById(R.id.recyclerReports) != null
                && ((RecyclerView) main.findViewById(R.id.recyclerReports)).getChildCount() == 1);
        ((RecyclerView) main.findViewById(R.id.recyclerReports)).getChildAt(0).performClick();
        TestBackend.waitFor(() -> main.findViewById(R.id.incidence_layout) != null
                && main.findViewById(R.id.incidence_layout).getVisibility() == View.VISIBLE);

        // Type code "3" is shown by its display name, the status starts as "En revisión", and the
        // "Si" recurrence is shown as true.
        assertEquals("Polvo de obra o terracería", text(main, R.id.type_name));
        // The reported date is the created date on the returned report, not the date passed in,
        // which appears separately under report_date.
        assertEquals(sent.getCreatedDate(), text(main, R.id.reported_date));
        assertEquals("Estado: En revisión", text(main, R.id.report_status));
        assertEquals("Fecha del reporte: 02/05/2024 08:15 AM", text(main, R.id.report_date));
        assertEquals("Recurrente: true", text(main, R.id.recurrence));
        assertEquals("Av. Colón 5", text(main, R.id.address));
        assertEquals("Polvo de la obra", text(main, R.id.report_description));
        // The report was sent with an empty image list, so the slider stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.image_slider).getVisibility());

        ComponentName maps = new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        // Robolectric's package manager starts with no apps, so a maps activity with a geo VIEW
        // filter is registered for the location button's intent to resolve to.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(maps, geo);
        main.findViewById(R.id.reportViewLocation).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The coordinates appear twice, as the geo point and again as the query, each as latitude
        // then longitude in the order passed to createReport.
        assertEquals("geo:32.65,-115.47?q=32.65,-115.47", intent.getDataString());
    }

    @Test
    public void aReportThatComesAfterTheScreenIsGoneIsDropped() {
        // Only the creation is awaited; this test checks no fields, so the returned report is not
        // kept.
        new DataManager(RuntimeEnvironment.getApplication()).createReport("3", "02/05/2024 08:15 AM",
                "Av. Colón 5", "32.65", "-115.47", "Si", "Polvo de la obra", new ArrayList<>()).toBlocking().single();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.reporte, 0);
        TestBackend.waitFor(() -> main.findViewById(R.id.recyclerReports) != null
                && ((RecyclerView) main.findViewById(R.id.recyclerReports)).getChildCount() == 1);

        // the report's request waits until the screen is gone
        List<Throwable> crashes = TestBackend.afterHeldRequests(() -> {
            ((RecyclerView) main.findViewById(R.id.recyclerReports)).getChildAt(0).performClick();
            // Idling the main looper lets the click open the detail screen and send its request
            // before the back press.
            shadowOf(Looper.getMainLooper()).idle();
            main.onBackPressed();
            // A second of looper time lets the back navigation and any posted work run while the
            // request is still waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }, () -> ((RecyclerView) main.findViewById(R.id.recyclerReports)).getChildCount() == 1);
        // The second lambda, the list showing its one row again, tells when the screen is back. An
        // empty list of throwables means the late reply caused no crash.
        assertEquals(new ArrayList<>(), crashes);
    }
}
