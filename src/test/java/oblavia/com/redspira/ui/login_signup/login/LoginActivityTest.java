/*
 * Logs in through LoginActivity against the server at R.string.url_base and checks what ends up in
 * SharedPreferencesConnector and on the profile of the MainActivity the login hands on to.
 * Accounts are created and their preferences stored on the server with TestBackend.newUser, logIn
 * and DataManager.savePreferences. clearJSON is called before any login, so the preferences
 * checked afterwards come from the account. account reads the server's copy of an account over
 * OkHttp, to check that the login sent the device token.
 */
package oblavia.com.redspira.ui.login_signup.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import oblavia.com.redspira.R;
import oblavia.com.redspira.TestBackend;
import oblavia.com.redspira.data.manager.DataManager;
import oblavia.com.redspira.data.model.CityEntity;
import oblavia.com.redspira.ui.login_signup.recover_password.RecoverPasswordActivity;
import oblavia.com.redspira.ui.login_signup.signup.SignupActivity;
import oblavia.com.redspira.ui.main_activity.MainActivity;
import oblavia.com.redspira.ui.profile.ProfileFragment;
import oblavia.com.redspira.util.SharedPreferencesConnector;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    /**
     * Clicks, drains the looper and takes the next started activity. Taking it consumes that
     * launch, so later calls and the post-login wait see only newer launches; it throws
     * NullPointerException if nothing started.
     */
    private String opened(LoginActivity login, int id) {
        login.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(login).getNextStartedActivity().getComponent().getClassName();
    }

    /** What the stand-in answers for the user's login: the account as the server holds it. */
    private static String account(String email) throws IOException {
        String base = RuntimeEnvironment.getApplication().getString(R.string.url_base);
        // Posts email and TestBackend.PASSWORD as form fields to base + "getToken" synchronously;
        // try-with-resources closes the response after the body is read whole.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(base + "getToken")
                .post(new FormBody.Builder().add("email", email).add("password", TestBackend.PASSWORD).build()).build()).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void loginFromTheProfileCopiesTheAccountToAFreshPhoneAndReturnsToTheProfile() throws IOException {
        // An account whose preferences (NowCast, Tijuana) are on the server, on a phone with none saved.
        Context app = RuntimeEnvironment.getApplication();
        String email = TestBackend.newUser("Eva", "Ríos");
        TestBackend.logIn(email);
        // Runs under the session from logIn and blocks until the server answers; per the later
        // assertions these arguments read back as NOWCAST and Tijuana.
        new DataManager(app).savePreferences("2", "1", 1, "02004").toBlocking().single();
        SharedPreferencesConnector connector = SharedPreferencesConnector.getInstance(app);
        // Called after the server save and before any activity exists, so the preferences asserted
        // after login cannot be left over from this setup.
        connector.clearJSON();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Drops launches made at startup, so the next started activity is the one the profile's
        // login button starts.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.profilePic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.profileLoginButton).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        TextView password = login.findViewById(R.id.login_password);
        // The first click sets the visible-password variation on its own; the second restores
        // TYPE_CLASS_TEXT combined with the password variation.
        login.findViewById(R.id.tvShowHidePassword).performClick();
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        login.findViewById(R.id.tvShowHidePassword).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        // Both launches are consumed here, before the login attempt, so peekNextStartedActivity
        // later sees only the launch after a successful login.
        assertEquals(RecoverPasswordActivity.class.getName(), opened(login, R.id.lost_password));
        assertEquals(SignupActivity.class.getName(), opened(login, R.id.tvSignup));

        ((TextView) login.findViewById(R.id.login_email)).setText(email);
        password.setText("otra");
        login.findViewById(R.id.login_button).performClick();
        // Waits until the newest dialog is an AlertDialog, then reads its message; it is dismissed
        // before the retry.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("La contraseña ingresada es incorrecta. Intente de nuevo.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        password.setText(TestBackend.PASSWORD);
        login.findViewById(R.id.login_button).performClick();
        // peek leaves the launch in place, so getNextStartedActivity on the next line can still
        // take it.
        TestBackend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The server's account JSON must carry deviceId equal to the FirebaseInstanceId token,
        // which shows the login sent this phone's token.
        assertTrue(account(email).contains("\"deviceId\":\"" + FirebaseInstanceId.getInstance().getToken() + "\""));
        assertTrue(connector.readBoolean(R.string.preferences_saved));
        assertEquals("NOWCAST", connector.readString(R.string.picked_calc_method));
        assertEquals("Tijuana", connector.readJSON(CityEntity.class, R.string.user_municipality).getName());

        // The Intent the login started opens MainActivity on ProfileFragment, with first and last
        // name joined by a space.
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ProfileFragment);
        assertEquals("Eva Ríos", ((TextView) main.findViewById(R.id.profileCompleteName)).getText().toString());
        assertEquals(email, ((TextView) main.findViewById(R.id.profileEmail)).getText().toString());
    }

    /** Logs in on the login screen, then opens the profile of the main screen that it hands on to. */
    private static MainActivity logInOnThePhone(String email) {
        // Built with no Intent and not checked; it waits for the launch after login, builds
        // MainActivity from it, and taps profilePic so the profile is showing when it returns.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.login_email)).setText(email);
        ((TextView) login.findViewById(R.id.login_password)).setText(TestBackend.PASSWORD);
        login.findViewById(R.id.login_button).performClick();
        TestBackend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        main.findViewById(R.id.profilePic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void anAccountWithoutItsLanguageOrItsIndexLogsInWithTheDefaults() {
        // "0" is none at the stand-in: an account with its index alone, one without an index.
        Context app = RuntimeEnvironment.getApplication();
        String indexAlone = TestBackend.newUser("Eva", "Ríos");
        TestBackend.logIn(indexAlone);
        new DataManager(app).savePreferences("2", "0", 0, "0").toBlocking().single();
        String noIndex = TestBackend.newUser("Luis", "Paz");
        TestBackend.logIn(noIndex);
        new DataManager(app).savePreferences("0", "1", 1, "02004").toBlocking().single();
        SharedPreferencesConnector connector = SharedPreferencesConnector.getInstance(app);

        // The shared preferences are cleared before each login, so the second account's values
        // cannot carry over from the first.
        connector.clearJSON();
        MainActivity main = logInOnThePhone(indexAlone);
        assertEquals("en", connector.readString(R.string.language));
        assertEquals("NOWCAST", connector.readString(R.string.picked_calc_method));
        // The profile labels follow the language read back: English "Not available" for the first
        // account, Spanish "No disponible" for the second.
        assertEquals("AQI NowCast", text(main, R.id.airQualityIndexItem));
        assertEquals("Not available", text(main, R.id.countryItem));

        connector.clearJSON();
        main = logInOnThePhone(noIndex);
        assertEquals("es", connector.readString(R.string.language));
        assertEquals("ICARS", connector.readString(R.string.picked_calc_method));
        assertEquals("No disponible", text(main, R.id.airQualityIndexItem));
        assertEquals("Tijuana", text(main, R.id.cityItem));
    }
}
