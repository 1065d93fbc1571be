package oblavia.com.redspira.ui.login_signup.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oblavia.com.redspira.R;
import oblavia.com.redspira.TestBackend;
import oblavia.com.redspira.ui.login_signup.recover_password.RecoverPasswordActivity;
import oblavia.com.redspira.ui.login_signup.signup.SignupActivity;
import oblavia.com.redspira.ui.main_activity.MainActivity;
import oblavia.com.redspira.ui.profile.ProfileFragment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.preferencesSaved("ICARS");
    }

    private String opened(LoginActivity login, int id) {
        login.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(login).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loginFromTheProfileStoresTheSessionAndReturnsToTheProfile() {
        String email = TestBackend.newUser("Eva", "Ríos");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.profilePic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.profileLoginButton).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        TextView password = login.findViewById(R.id.login_password);
        login.findViewById(R.id.tvShowHidePassword).performClick();
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        login.findViewById(R.id.tvShowHidePassword).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        assertEquals(RecoverPasswordActivity.class.getName(), opened(login, R.id.lost_password));
        assertEquals(SignupActivity.class.getName(), opened(login, R.id.tvSignup));

        ((TextView) login.findViewById(R.id.login_email)).setText(email);
        password.setText(TestBackend.PASSWORD);
        login.findViewById(R.id.login_button).performClick();
        TestBackend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ProfileFragment);
        assertEquals("Eva Ríos", ((TextView) main.findViewById(R.id.profileCompleteName)).getText().toString());
        assertEquals(email, ((TextView) main.findViewById(R.id.profileEmail)).getText().toString());
    }
}
