/*
 * Robolectric tests of where the splash screen sends the user. A user who has not seen the
 * walkthrough goes to IntroActivity. A user who has seen it goes to the main screen, and a
 * logged-in user first gets a new token. The update test drives AppUpdaterUtils through the system
 * property that it reads as the latest version. startSplash builds the splash, waits until it
 * starts an activity and returns that intent.
 */
package oblavia.com.redspira.ui.splash_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import oblavia.com.redspira.R;
import oblavia.com.redspira.TestBackend;
import oblavia.com.redspira.data.model.Token;
import oblavia.com.redspira.ui.main_activity.MainActivity;
import oblavia.com.redspira.ui.walkthrough.IntroActivity;
import oblavia.com.redspira.util.SharedPreferencesConnector;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    /**
     * Uses the same preferences connector the app reads; the tests set the walkthrough flag and
     * read the stored token through it.
     */
    private final SharedPreferencesConnector connector = SharedPreferencesConnector.getInstance(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        TestBackend.start();
    }

    private Intent startSplash() {
        try (ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup()) {
            // The splash decides asynchronously. peek only checks that an intent was started,
            // leaving it queued for getNextStartedActivity to take.
            TestBackend.waitFor(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
            return shadowOf(controller.get()).getNextStartedActivity();
        }
    }

    @Test
    public void newUserGoesToTheWalkthrough() {
        // A fresh backend stores no walkthrough flag, so this run goes to IntroActivity.
        assertEquals(IntroActivity.class.getName(), startSplash().getComponent().getClassName());
    }

    @Test
    public void userWhoSawTheWalkthroughGoesToTheMainScreen() {
        connector.writeBoolean(R.string.walkthrough_seen, true);
        assertEquals(MainActivity.class.getName(), startSplash().getComponent().getClassName());
    }

    @Test
    public void loggedInUserGetsANewTokenAndTheMainScreenShowsTheirName() {
        Token token = TestBackend.logIn(TestBackend.newUser("Ana", "Pérez"));

        Intent next = startSplash();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The stored token differs from the one logIn returned, showing that the splash requested
        // a new one.
        assertNotEquals(token.getAccessToken(), connector.readString(R.string.token));
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup()) {
            // The profile name sits inside the navigation view, so it is found through that view;
            // it must read as first and last name joined by a space.
            TextView name = main.get().findViewById(R.id.navigation).findViewById(R.id.profileName);
            assertEquals("Ana Pérez", name.getText().toString());
        }
    }

    @Test
    public void newerVersionInTheStoreAsksToUpdate() {
        // 99.0 is compared part by part with the installed versionName, so it counts as newer
        // whenever the installed major version is below 99, and the dialog appears.
        System.setProperty("appupdater.latestVersion", "99.0");
        try (ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());

            // Accepting starts a VIEW intent for the store listing of this app's package.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent store = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=oblavia.com.redspira", store.getDataString());
        } finally {
            // Cleared in finally so that a failed assertion does not leave the property set for
            // later tests.
            System.clearProperty("appupdater.latestVersion");
        }
        // Same setup again, this time declining the update.
        System.setProperty("appupdater.latestVersion", "99.0");
        try (ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Declining finishes the splash without starting any activity.
            assertTrue(controller.get().isFinishing());
            assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());
        } finally {
            System.clearProperty("appupdater.latestVersion");
        }
    }
}
