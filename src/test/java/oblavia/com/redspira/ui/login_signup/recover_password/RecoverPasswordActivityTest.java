/*
 * Submits the recovery form twice on one RecoverPasswordActivity. A freshly created account's
 * email gets the sent toast and an emptied field. An unregistered email keeps its text and shows
 * unknown_error in a dialog.
 */
package oblavia.com.redspira.ui.login_signup.recover_password;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import oblavia.com.redspira.R;
import oblavia.com.redspira.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class RecoverPasswordActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void knownEmailGetsTheSentMessageAndAnUnknownOneTheError() {
        RecoverPasswordActivity recover = Robolectric.setupActivity(RecoverPasswordActivity.class);
        TextView email = recover.findViewById(R.id.email);
        email.setText(TestBackend.newUser("Ana", "Luna"));
        recover.findViewById(R.id.recover_password_button).performClick();
        // Waits for a toast to exist before comparing its text.
        TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(recover.getString(R.string.email_password_sent), ShadowToast.getTextOfLatestToast());
        assertEquals("", email.getText().toString());

        email.setText("nadie@correo.mx");
        recover.findViewById(R.id.recover_password_button).performClick();
        // Waits until the newest dialog is no longer a ProgressDialog, so the message read next
        // comes from the error dialog.
        TestBackend.waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(recover.getString(R.string.unknown_error), message.getText().toString());
        assertEquals("nadie@correo.mx", email.getText().toString());
    }
}
