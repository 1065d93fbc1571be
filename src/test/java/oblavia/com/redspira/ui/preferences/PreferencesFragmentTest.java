/*
 * Tests the preferences screen, where language, country and air-quality index are chosen from
 * lists loaded into radio groups. A save is refused with a warning until the choices are accepted.
 * A logged-out save stays in SharedPreferencesConnector, while a logged-in save also reaches
 * TestBackend so a later login writes the values back. Cancel in edit mode restores the earlier
 * locale and stored values. The helpers read each group's labels as one comma-joined string, click
 * a choice by its label, and check the required-fields warning.
 */
package oblavia.com.redspira.ui.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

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
import oblavia.com.redspira.ui.main_activity.MainActivity;
import oblavia.com.redspira.util.SharedPreferencesConnector;

@RunWith(RobolectricTestRunner.class)
public class PreferencesFragmentTest {

    private final SharedPreferencesConnector connector = SharedPreferencesConnector.getInstance(RuntimeEnvironment.getApplication());
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        TestBackend.start();
        // Only fine location is granted for these tests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /** Waits for the preferences to show the stand-in's choices. */
    private void waitForChoices() {
        // All three groups must show their labels in this order before a test picks anything.
        TestBackend.waitFor(() -> choices(R.id.languagesRadioGroup).equals("Español,Inglés")
                && choices(R.id.countryRadioGroup).equals("México,Estados Unidos") && choices(R.id.airQualityIndexRadioGroup).equals("Índice AIRE y SALUD,AQI NowCast"));
    }

    private String choices(int group) {
        RadioGroup radioGroup = main.findViewById(group);
        StringBuilder texts = new StringBuilder();
        // A missing group yields an empty string, so the wait keeps polling until the view exists.
        for (int i = 0; radioGroup != null && i < radioGroup.getChildCount(); i++) texts.append(i == 0 ? "" : ",").append(((TextView) radioGroup.getChildAt(i)).getText());
        return texts.toString();
    }

    private void pick(int group, String choice) {
        RadioGroup radioGroup = main.findViewById(group);
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            // Clicks every child whose label matches; with no match nothing is clicked.
            if (((TextView) radioGroup.getChildAt(i)).getText().toString().equals(choice)) radioGroup.getChildAt(i).performClick();
        }
    }

    private void click(View view) {
        view.performClick();
        // Idles after the click so dialogs and locale changes are applied before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertWarnedOnSave() {
        click(main.findViewById(R.id.save_settings_bttn));
        // Assumes the save opened a dialog with the standard message view.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(main.getString(R.string.required_fields_preferences), message.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
    }

    private String locale() {
        // Language code of the first configured locale, such as "en" or "es".
        return main.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void firstRunChoicesAreSavedAtTheStandInAndComeBackWithTheNextLogin() {
        String email = TestBackend.newUser("Sara", "Nava");
        TestBackend.logIn(email);
        start();
        waitForChoices();
        // Cancel is hidden on the first run.
        assertEquals(View.GONE, main.findViewById(R.id.buttonCancel).getVisibility());
        pick(R.id.languagesRadioGroup, "Inglés");
        // Picking a language switches the locale at once, before anything is saved.
        assertEquals("en", locale());
        pick(R.id.countryRadioGroup, "Estados Unidos");
        pick(R.id.airQualityIndexRadioGroup, "AQI NowCast");
        click(main.findViewById(R.id.save_settings_bttn));
        // With a session the save finishes asynchronously, so the test waits for the saved flag.
        TestBackend.waitFor(() -> connector.readBoolean(R.string.preferences_saved));
        NavigationView navigation = controller.get().findViewById(R.id.navigation);
        // After the save, the recommendations drawer item takes the name of the chosen index.
        assertEquals("AQI NowCast", navigation.getMenu().findItem(R.id.recommendations).getTitle().toString());

        // on a new phone, the login dialog brings them back
        connector.clearJSON();
        // After clearJSON the activity starts again. The checks after login expect the saved flag,
        // the NOWCAST method and "en" to come back from logging in with the same account.
        start();
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.navigation)).getMenu().findItem(R.id.reporte));
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.login_button));
        Dialog login = ShadowDialog.getLatestDialog();
        ((TextView) login.findViewById(R.id.email)).setText(email);
        ((TextView) login.findViewById(R.id.password)).setText(TestBackend.PASSWORD);
        login.findViewById(R.id.loginButton).performClick();
        TestBackend.waitFor(() -> !login.isShowing());
        assertTrue(connector.readBoolean(R.string.preferences_saved));
        assertEquals("NOWCAST", connector.readString(R.string.picked_calc_method));
        assertEquals("en", connector.readString(R.string.language));
    }

    @Test
    public void firstRunSaveNeedsEveryChoiceAndLoggedOutStaysOnThePhone() {
        start();
        waitForChoices();
        // Saving with nothing picked shows the warning.
        assertWarnedOnSave();
        pick(R.id.languagesRadioGroup, "Español");
        pick(R.id.countryRadioGroup, "México");
        pick(R.id.airQualityIndexRadioGroup, "AQI NowCast");
        // Español, México and AQI NowCast together still get the warning, and nothing is marked
        // saved.
        assertWarnedOnSave();
        assertFalse(connector.readBoolean(R.string.preferences_saved));

        pick(R.id.countryRadioGroup, "Estados Unidos");
        click(main.findViewById(R.id.save_settings_bttn));
        // Logged out, the save is stored locally at once, with no wait.
        assertTrue(connector.readBoolean(R.string.preferences_saved));
        assertEquals("NOWCAST", connector.readString(R.string.picked_calc_method));
    }

    @Test
    public void cancelInEditModeRestoresTheEarlierValues() {
        TestBackend.preferencesSaved("ICARS");
        start();
        // Edit mode is reached through the profile picture and then the edit button.
        click(main.findViewById(R.id.profilePic));
        click(main.findViewById(R.id.edit_preferences));
        waitForChoices();
        pick(R.id.languagesRadioGroup, "Inglés");
        pick(R.id.airQualityIndexRadioGroup, "AQI NowCast");
        assertEquals("en", locale());

        click(main.findViewById(R.id.buttonCancel));
        // Cancel brings back the "es" locale and leaves the stored language and ICARS method
        // unchanged.
        assertEquals("es", locale());
        assertEquals("es", connector.readString(R.string.language));
        assertEquals("ICARS", connector.readString(R.string.picked_calc_method));
    }
}
