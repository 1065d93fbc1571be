package oblavia.com.redspira;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import oblavia.com.redspira.data.manager.DataManager;
import oblavia.com.redspira.data.model.Token;
import oblavia.com.redspira.util.SharedPreferencesConnector;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubs.backend.BackendStub;

/**
 * Points the app at the backend stand-in on this machine, and waits for the app's requests to it.
 */
public final class TestBackend {

    public static final String PASSWORD = "secreto123";

    private TestBackend() {}

    /** The device's geocoder (Robolectric's finds nothing for a Geocoder the app makes): names the point in Mexicali. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.getDefault());
            address.setLocality("Mexicali");
            address.setSubLocality("Centro");
            address.setAddressLine(0, "Calle " + latitude + ", " + longitude);
            return Collections.singletonList(address);
        }
    }

    public static void start() {
        String base = RuntimeEnvironment.getApplication().getString(R.string.url_base);
        BackendStub.ensureRunning(Uri.parse(base).getPort());
        System.setProperty("openweather.url", base + "openweather/");
    }

    /**
     * Runs the main looper, its clock going with real time, until the condition holds (the stand-in
     * answers on other threads, and camera moves take their time).
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Holds the app's requests while the steps run, then sends them and waits for the condition.
     * Returns what the replies threw that nothing caught (on a phone, a crash).
     */
    public static List<Throwable> afterHeldRequests(Runnable steps, BooleanSupplier condition) {
        TestScheduler requests = new TestScheduler();
        List<Throwable> crashes = new ArrayList<>();
        RxJavaHooks.setOnIOScheduler(io -> requests);
        RxJavaHooks.setOnError(crashes::add);
        try {
            steps.run();
            requests.triggerActions();
            waitFor(condition);
        } finally {
            RxJavaHooks.reset();
        }
        return crashes;
    }

    /** Registers a new user at the stand-in and returns its e-mail. */
    public static String newUser(String name, String lastName) {
        String email = "u" + UUID.randomUUID().toString().substring(0, 8) + "@correo.mx";
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(new DataManager(app).signUp(email, PASSWORD, "device", null, "", name, lastName, "1", "", "", "2", "")
                .toBlocking().single().isSuccessful());
        return email;
    }

    /** Logs the user in through the app's DataManager and stores the session as the app's login does. */
    public static Token logIn(String email) {
        Context app = RuntimeEnvironment.getApplication();
        Token token = new DataManager(app).login(email, PASSWORD).toBlocking().single().getData();
        SharedPreferencesConnector connector = SharedPreferencesConnector.getInstance(app);
        connector.writeBoolean(R.string.walkthrough_seen, true);
        connector.writeBoolean(R.string.credential, true);
        connector.writeString(R.string.token, token.getAccessToken());
        connector.writeString(R.string.user_id, String.valueOf(token.getUser().getId()));
        connector.writeString(R.string.user_real_full_name, token.getUser().getFullName());
        return token;
    }

    /**
     * Stores preferences as saved with the given index (ICARS or NOWCAST), Spanish and Mexicali, so
     * the main screen doesn't open the preferences first.
     */
    public static void preferencesSaved(String method) {
        SharedPreferencesConnector connector = SharedPreferencesConnector.getInstance(RuntimeEnvironment.getApplication());
        connector.writeBoolean(R.string.preferences_saved, true);
        connector.writeString(R.string.picked_calc_method, method);
        connector.writeString(R.string.user_airIndex, "{\"id\":\"" + (method.equals("ICARS") ? 1 : 2) + "\",\"name\":\"" + method + "\",\"variableName\":\"" + method + "\"}");
        connector.writeString(R.string.user_language, "{\"id\":\"1\",\"name\":\"Español\",\"variableName\":\"es\"}");
        connector.writeString(R.string.user_country, "{\"id\":1,\"name\":\"México\"}");
        connector.writeString(R.string.user_municipality, "{\"name\":\"Mexicali\",\"geoId\":\"02002\"}");
        connector.writeString(R.string.language, "es");
    }

    /** The text of the TextView with the given id inside view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
