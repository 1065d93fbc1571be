/*
 * Each test reaches SignupActivity the way a user does: MainActivity with ICARS saved, the
 * profile, then the sign-up button, building the activity from the Intent that button started.
 * fill types all five fields, submits and drains the looper. One test registers a random email and
 * follows the launch into MainActivity; the other submits three bad forms and reads the error set
 * on the failing field.
 */
package oblavia.com.redspira.ui.login_signup.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

import oblavia.com.redspira.R;
import oblavia.com.redspira.TestBackend;
import oblavia.com.redspira.ui.main_activity.MainActivity;
import oblavia.com.redspira.util.SharedPreferencesConnector;

@RunWith(RobolectricTestRunner.class)
public class SignupActivityTest {

    private SignupActivity signup;

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.preferencesSaved("ICARS");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Drops launches made at startup, so getNextStartedActivity returns the sign-up Intent.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.profilePic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.profileSignUpButton).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        signup = Robolectric.buildActivity(SignupActivity.class, intent).setup().get();
    }

    private TextView field(int id) {
        return signup.findViewById(id);
    }

    private void fill(String name, String lastName, String email, String password, String confirmation) {
        field(R.id.signup_name).setText(name);
        field(R.id.signup_lastname).setText(lastName);
        field(R.id.signup_email).setText(email);
        field(R.id.signup_password).setText(password);
        field(R.id.signupConfirmPassword).setText(confirmation);
        signup.findViewById(R.id.signup_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void goodFormRegistersLogsInAndOpensTheMainScreenWithTheUser() {
        // Eight characters of a random UUID make an address that is unlikely to be registered
        // already on repeated runs.
        String email = "s" + UUID.randomUUID().toString().substring(0, 8) + "@correo.mx";
        fill("Luz", "Gómez", email, "clave123", "clave123");

        // Registration answers asynchronously, so the test waits for a started activity before
        // checking it.
        TestBackend.waitFor(() -> shadowOf(signup).peekNextStartedActivity() != null);
        Intent next = shadowOf(signup).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        SharedPreferencesConnector connector = SharedPreferencesConnector.getInstance(RuntimeEnvironment.getApplication());
        // credential set and the email stored show that signing up also logged the user in.
        assertTrue(connector.readBoolean(R.string.credential));
        assertEquals(email, connector.readString(R.string.user_email));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("Luz Gómez", ((TextView) main.findViewById(R.id.profileName)).getText().toString());
    }

    @Test
    public void formChecksARequiredFieldTheEmailAndThePasswordsLocally() {
        // Each form has one fault: an empty name, an email with no dot after the @, and a
        // confirmation that differs in its last character; only the field with that fault is
        // checked.
        fill("", "Gómez", "luz@correo.mx", "clave123", "clave123");
        assertEquals(signup.getString(R.string.required_field), field(R.id.signup_name).getError().toString());
        fill("Luz", "Gómez", "luz@correo", "clave123", "clave123");
        assertEquals(signup.getString(R.string.invalid_email), field(R.id.signup_email).getError().toString());
        fill("Luz", "Gómez", "luz@correo.mx", "clave123", "clave124");
        assertEquals(signup.getString(R.string.password_do_not_match), field(R.id.signupConfirmPassword).getError().toString());
        // Null means none of the three submissions started another activity.
        assertNull(shadowOf(signup).getNextStartedActivity());
    }
}
