/*
 * Logs a new user in with NOWCAST saved, opens the logout screen from MainActivity's drawer and
 * confirms. It then checks that credential and token are gone while language and saved preferences
 * stay, and that the drawer's logout item and header name are hidden. The MenuItem and header view
 * are fetched before logout and checked after, so the same drawer must be updated in place.
 */
package oblavia.com.redspira.ui.logout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oblavia.com.redspira.R;
import oblavia.com.redspira.TestBackend;
import oblavia.com.redspira.ui.main_activity.MainActivity;
import oblavia.com.redspira.util.SharedPreferencesConnector;

@RunWith(RobolectricTestRunner.class)
public class LogoutFragmentTest {

    @Test
    public void logoutDropsTheSessionKeepsLanguageAndPreferencesAndTheDrawerHidesTheUser() {
        TestBackend.start();
        TestBackend.logIn(TestBackend.newUser("Leo", "Paz"));
        TestBackend.preferencesSaved("NOWCAST");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        NavigationView navigation = main.findViewById(R.id.navigation);
        MenuItem logout = navigation.getMenu().findItem(R.id.logout);
        View name = navigation.getHeaderView(0).findViewById(R.id.profileName);
        assertTrue(logout.isVisible());
        assertEquals(View.VISIBLE, name.getVisibility());

        // The idle shows the logout fragment, whose logout_button is clicked next; the second idle
        // lets the logout's posted work finish before the checks.
        main.onNavigationItemSelected(logout);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.logout_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferencesConnector connector = SharedPreferencesConnector.getInstance(main);
        assertFalse(connector.readBoolean(R.string.credential));
        // readString gives null once the token key is removed.
        assertNull(connector.readString(R.string.token));
        assertEquals("es", connector.readString(R.string.language));
        assertTrue(connector.readBoolean(R.string.preferences_saved));
        assertEquals("NOWCAST", connector.readString(R.string.picked_calc_method));
        assertFalse(logout.isVisible());
        assertEquals(View.GONE, name.getVisibility());
    }
}
