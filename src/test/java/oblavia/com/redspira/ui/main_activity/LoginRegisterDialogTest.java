/*
 * Tests the login and register chooser that MainActivity shows when the reports item is selected
 * and nobody is logged in. setUp starts TestBackend, stores the ICARS method, opens the reports
 * entry and keeps the resulting dialog as chooser. send presses a chooser button, fills the next
 * dialog's fields in order and submits it; logIn and signUp call it with their own button and
 * field ids. Each test then checks the drawer header and logout item, a message dialog read
 * through answer, or a toast.
 */
package oblavia.com.redspira.ui.main_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import oblavia.com.redspira.R;
import oblavia.com.redspira.TestBackend;

/** The login / register chooser that the reports screen shows when nobody is logged in. */
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterDialogTest {

    private MainActivity main;
    private NavigationView navigation;
    private Dialog chooser;

    @Before
    public void setUp() {
        TestBackend.start();
        // Runs before the activity is created, so MainActivity starts with the ICARS method
        // already stored.
        TestBackend.preferencesSaved("ICARS");
        main = Robolectric.setupActivity(MainActivity.class);
        navigation = main.findViewById(R.id.navigation);
        main.onNavigationItemSelected(navigation.getMenu().findItem(R.id.reporte));
        // Runs the posted main-looper work so the chooser is showing before getLatestDialog reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        // Kept in a field because every later dialog replaces what getLatestDialog returns.
        chooser = ShadowDialog.getLatestDialog();
    }

    /** Opens the chooser's dialog behind the button, types the values into the fields and clicks the send button. */
    private Dialog send(int button, int send, int[] fields, String... values) {
        chooser.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fields and values are paired by index, so values needs at least fields.length entries or
        // the loop throws.
        for (int i = 0; i < fields.length; i++) ((TextView) dialog.findViewById(fields[i])).setText(values[i]);
        dialog.findViewById(send).performClick();
        // Idles after the click so the dialog that opens for the request is in place when the
        // method returns.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private Dialog logIn(String email, String password) {
        return send(R.id.login_button, R.id.loginButton, new int[]{R.id.email, R.id.password}, email, password);
    }

    private Dialog signUp(String email) {
        // Both password fields match, so only the email decides whether the sign-up succeeds.
        return send(R.id.login_register_button, R.id.loginButton, new int[]{R.id.name, R.id.lastName, R.id.email, R.id.password, R.id.confirmPassword},
                "Rosa", "Vega", email, "clave123", "clave123");
    }

    /** The message of the dialog shown, other than a progress. */
    private static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A progress dialog is skipped because it is the latest dialog while the request runs; a
        // dialog without a standard message view also yields null.
        TextView message = dialog.isShowing() && !(dialog instanceof ProgressDialog) ? dialog.findViewById(android.R.id.message) : null;
        // An empty message counts as no message, so answer keeps waiting.
        return message == null || message.length() == 0 ? null : message.getText().toString();
    }

    /** Waits for the answer to the request and closes its dialog. */
    private String answer() {
        TestBackend.waitFor(() -> shownMessage() != null);
        String message = shownMessage();
        // Dismissed so the next shownMessage call cannot return this same message a second time.
        ShadowDialog.getLatestDialog().dismiss();
        return message;
    }

    private void assertDrawerShows(String name) {
        assertEquals(name, ((TextView) navigation.getHeaderView(0).findViewById(R.id.profileName)).getText().toString());
        assertTrue(navigation.getMenu().findItem(R.id.logout).isVisible());
    }

    @Test
    public void signUpDialogRegistersAndLogsIn() {
        Dialog signUp = signUp("r" + UUID.randomUUID().toString().substring(0, 8) + "@correo.mx");
        // Both the sign-up dialog and the chooser closing is what marks success here.
        TestBackend.waitFor(() -> !signUp.isShowing() && !chooser.isShowing());
        assertDrawerShows("Rosa Vega");
    }

    @Test
    public void loginDialogLogsInAndTheDrawerShowsTheUser() {
        Dialog login = logIn(TestBackend.newUser("Iván", "Soto"), TestBackend.PASSWORD);
        TestBackend.waitFor(() -> !login.isShowing() && !chooser.isShowing());
        assertDrawerShows("Iván Soto");
    }

    @Test
    public void unknownUserWrongPasswordAndTakenEmailEachGetTheirMessage() {
        String email = TestBackend.newUser("Iván", "Soto");
        // The three failures run in sequence: an unknown email, then a known email with the wrong
        // password, then signing up again with that known email.
        logIn("nadie@correo.mx", TestBackend.PASSWORD);
        assertEquals("El usuario ingresado no existe. Verifique el correo que registró.", answer());
        logIn(email, "otra");
        assertEquals("La contraseña ingresada es incorrecta. Intente de nuevo.", answer());
        signUp(email);
        assertEquals("El correo electrónico ya está registrado.", answer());
        // After the three failures the header name is still GONE, so no session was started.
        assertEquals(View.GONE, navigation.getHeaderView(0).findViewById(R.id.profileName).getVisibility());
    }

    @Test
    public void loginDialogPasswordButtonSendsTheRecoveryEmail() {
        // Clicks passwordButton rather than loginButton, with only the email field filled.
        send(R.id.login_button, R.id.passwordButton, new int[]{R.id.email}, TestBackend.newUser("Iván", "Soto"));
        TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(main.getString(R.string.email_password_sent), ShadowToast.getTextOfLatestToast());
    }
}
