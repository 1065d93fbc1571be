/*
 * Robolectric tests of the reports list inside MainActivity. For a logged-in user, the list first
 * shows an empty state. After onRefresh it shows the created report as one row, which opens the
 * detail screen, and the add button opens the add screen. Without a session, opening the list from
 * the city card shows a dialog with a login/register button and hides the add button. A third test
 * checks that a refresh answered after leaving the screen raises nothing.
 */
package oblavia.com.redspira.ui.reports.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import oblavia.com.redspira.R;
import oblavia.com.redspira.TestBackend;
import oblavia.com.redspira.data.manager.DataManager;
import oblavia.com.redspira.data.model.Report;
import oblavia.com.redspira.ui.home.city.CityFragment;
import oblavia.com.redspira.ui.main_activity.MainActivity;
import oblavia.com.redspira.ui.reports.add.AddReportFragment;
import oblavia.com.redspira.ui.reports.detail.ReportDetailFragment;

@RunWith(RobolectricTestRunner.class)
public class ReportsFragmentTest {

    /**
     * Set inside each test, since some tests log in before building the activity and one never
     * logs in.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestBackend.start();
        // No login happens here; each test decides for itself whether a session exists.
        TestBackend.preferencesSaved("ICARS");
    }

    /**
     * Returns the fragment now in the activity's content container, which tells which screen
     * navigation has reached.
     */
    private Fragment content() {
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheUsersReportsAndOpensThem() {
        TestBackend.logIn(TestBackend.newUser("Ana", "Pérez"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.reporte, 0);
        // With no reports yet the empty state shows; waiting for it also ensures the first load
        // has finished before a report is added.
        TestBackend.waitFor(() -> main.findViewById(R.id.reportsEmptyState) != null
                && main.findViewById(R.id.reportsEmptyState).getVisibility() == View.VISIBLE);

        // The report is created after the list has loaded, so it can appear only through the
        // explicit refresh below.
        Report sent = new DataManager(RuntimeEnvironment.getApplication()).createReport("1", "02/05/2024 08:15 AM",
                "Av. Colón 5", "32.65", "-115.47", "No", "Queman basura", new ArrayList<>()).toBlocking().single().getData();
        ((ReportsFragment) content()).onRefresh();
        RecyclerView list = main.findViewById(R.id.recyclerReports);
        // waitFor polls the view captured above, so this relies on the refresh filling that same
        // RecyclerView rather than a new one.
        TestBackend.waitFor(() -> list.getChildCount() == 1);
        assertEquals(View.GONE, main.findViewById(R.id.reportsEmptyState).getVisibility());
        // Type code "1" shows as its display name in the row.
        assertEquals("Quema de basura", text(list.getChildAt(0), R.id.name));
        assertEquals(sent.getCreatedDate(), text(list.getChildAt(0), R.id.created_date));
        assertEquals("Estado: En revisión", text(list.getChildAt(0), R.id.status));

        list.getChildAt(0).performClick();
        TestBackend.waitFor(() -> content() instanceof ReportDetailFragment);
        // The detail fragment gets the report id as an int argument under REPORT_ID, equal to the
        // id on the returned report.
        assertEquals(sent.getId(), content().requireArguments().getInt(ReportDetailFragment.REPORT_ID));
        main.onBackPressed();
        // isShown also requires the add button to be visible on screen, not just attached, before
        // it is clicked.
        TestBackend.waitFor(() -> content() instanceof ReportsFragment && main.findViewById(R.id.fabAddNewReport).isShown());
        main.findViewById(R.id.fabAddNewReport).performClick();
        TestBackend.waitFor(() -> content() instanceof AddReportFragment);
    }

    @Test
    public void withoutSessionTheCityCardAsksToLogInOrRegister() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no login, the list is reached through the city screen's reports link instead of the
        // navigation menu.
        main.findViewById(R.id.buttonLinkReports).performClick();
        TestBackend.waitFor(() -> content() instanceof ReportsFragment);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.login_register_button).isShown());
        // Without a session the add button is gone, not just disabled.
        assertEquals(View.GONE, main.findViewById(R.id.fabAddNewReport).getVisibility());
    }

    @Test
    public void aListThatComesAfterTheScreenIsGoneIsDropped() {
        TestBackend.logIn(TestBackend.newUser("Ana", "Pérez"));
        // The report exists before the activity is built, so the first load already lists it.
        new DataManager(RuntimeEnvironment.getApplication()).createReport("1", "02/05/2024 08:15 AM",
                "Av. Colón 5", "32.65", "-115.47", "No", "Queman basura", new ArrayList<>()).toBlocking().single();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.buttonLinkReports).performClick();
        TestBackend.waitFor(() -> main.findViewById(R.id.recyclerReports) != null
                && ((RecyclerView) main.findViewById(R.id.recyclerReports)).getChildCount() == 1);

        // the refresh's request waits until the screen is gone
        List<Throwable> crashes = TestBackend.afterHeldRequests(() -> {
            ((ReportsFragment) content()).onRefresh();
            // Backing out right after the refresh leaves its request unanswered while the list
            // fragment is gone.
            main.onBackPressed();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }, () -> content() instanceof CityFragment);
        // The list is considered gone once the city screen is back in the content container; no
        // throwables may have been collected.
        assertEquals(new ArrayList<>(), crashes);
    }
}
