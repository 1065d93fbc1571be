/*
 * Creates a logged-in user with saved ICARS preferences and opens the profile by tapping the
 * header picture. Checks that the user's name, email and saved preference labels are shown and
 * that the login and sign-up buttons are gone. Then checks that the edit button opens
 * PreferencesFragment with its cancel button visible.
 */
package oblavia.com.redspira.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oblavia.com.redspira.R;
import oblavia.com.redspira.TestBackend;
import oblavia.com.redspira.ui.main_activity.MainActivity;
import oblavia.com.redspira.ui.preferences.PreferencesFragment;
import oblavia.com.redspira.util.SharedPreferencesConnector;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    private MainActivity main;

    /**
     * Full text of the TextView with this id in the activity. It fails with a ClassCastException
     * or NullPointerException if the view is not a TextView or is missing.
     */
    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedInProfileShowsTheUserAndTheSavedPreferencesAndEditOpensThem() {
        TestBackend.start();
        String email = TestBackend.newUser("Nora", "Lara");
        TestBackend.logIn(email);
        // Written before the activity is built, so the email is already stored when the activity
        // starts.
        SharedPreferencesConnector.getInstance(RuntimeEnvironment.getApplication()).writeString(R.string.user_email, email);
        TestBackend.preferencesSaved("ICARS");
        main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.profilePic).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The shown name is the first and last name joined by one space.
        assertEquals("Nora Lara", text(R.id.profileCompleteName));
        assertEquals(email, text(R.id.profileEmail));
        assertEquals(View.GONE, main.findViewById(R.id.profileLoginButton).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.profileSignUpButton).getVisibility());
        // The test only passes the index method to preferencesSaved, so Español, México and
        // Mexicali must come from what that call stores.
        assertEquals("Español", text(R.id.languageItem));
        assertEquals("ICARS", text(R.id.airQualityIndexItem));
        assertEquals("México", text(R.id.countryItem));
        assertEquals("Mexicali", text(R.id.cityItem));

        main.findViewById(R.id.edit_preferences).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof PreferencesFragment);
        // PreferencesFragment opened from the profile shows a cancel button.
        assertEquals(View.VISIBLE, main.findViewById(R.id.buttonCancel).getVisibility());
    }
}
