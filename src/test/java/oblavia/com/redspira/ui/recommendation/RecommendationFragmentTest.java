/*
 * Saves an index method, builds a new MainActivity, opens recommendations from the drawer and
 * checks the levels list. It checks the level count and titles for the ICARS and NOWCAST methods,
 * and that tapping a level toggles its message.
 */
package oblavia.com.redspira.ui.recommendation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

import oblavia.com.redspira.R;
import oblavia.com.redspira.TestBackend;
import oblavia.com.redspira.ui.main_activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class RecommendationFragmentTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    /**
     * Each call saves the method before building a new activity, so the list reflects that method.
     * The activity from an earlier call is not closed.
     */
    private RecyclerView openFromTheDrawer(String method) {
        TestBackend.preferencesSaved(method);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView drawer = activity.findViewById(R.id.navigation);
        activity.onNavigationItemSelected(drawer.getMenu().findItem(R.id.recommendations));
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.recommendationRecycler);
    }

    @Test
    public void drawerShowsTheLevelsOfThePickedMethodAndATapOpensALevel() {
        RecyclerView levels = openFromTheDrawer("ICARS");
        // ICARS gives five levels, while NOWCAST gives six.
        assertEquals(5, levels.getAdapter().getItemCount());
        // Child 1 is the second laid-out row, the level titled Aceptable for ICARS.
        View moderate = levels.getChildAt(1);
        TextView message = moderate.findViewById(R.id.recommendationMessage);
        assertEquals("Aceptable", ((TextView) moderate.findViewById(R.id.recommendationTitle)).getText().toString());
        assertEquals(View.GONE, message.getVisibility());
        // The first tap shows the hidden message with the recomendacion_2_moderada text, and a
        // second tap hides it again.
        moderate.performClick();
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(levels.getContext().getString(R.string.recomendacion_2_moderada), message.getText().toString());
        moderate.performClick();
        assertEquals(View.GONE, message.getVisibility());

        levels = openFromTheDrawer("NOWCAST");
        assertEquals(6, levels.getAdapter().getItemCount());
        // With NOWCAST the same second row is titled Moderada.
        assertEquals("Moderada", ((TextView) levels.getChildAt(1).findViewById(R.id.recommendationTitle)).getText().toString());
    }
}
