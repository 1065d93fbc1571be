/*
 * Robolectric tests of TokenAuthenticator answering a 401 for a request to the app's base URL.
 * With the server reachable, the first answer carries a newly stored token as a Bearer header. A
 * second answer swaps in a different token. With the base URL pointing at a closed port,
 * authenticate returns null, so the call is not retried.
 */
package oblavia.com.redspira.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.FutureTask;

import oblavia.com.redspira.R;
import oblavia.com.redspira.TestBackend;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class TokenAuthenticatorTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferencesConnector connector = SharedPreferencesConnector.getInstance(app);

    @Before
    public void setUp() {
        TestBackend.start();
    }

    /** Answers a 401 as OkHttp does, on another thread, while the main looper takes the token reply. */
    private static Request authenticate(Context context) throws Exception {
        TokenAuthenticator authenticator = new TokenAuthenticator(context);
        Request request = new Request.Builder().url(context.getString(R.string.url_base) + "getFavorites").build();
        Response unauthorized = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(401).message("").build();
        // Running authenticate on the test thread would block the looper it needs. The FutureTask
        // carries back its result or exception.
        FutureTask<Request> task = new FutureTask<>(() -> authenticator.authenticate(null, unauthorized));
        new Thread(task).start();
        TestBackend.waitFor(task::isDone);
        // get rethrows anything authenticate threw, wrapped in an ExecutionException.
        return task.get();
    }

    @Test
    public void aRejectedCallGetsANewTokenThenARefreshedOne() throws Exception {
        // No one logs in first, so the first 401 leads to a fresh token being stored.
        Request retry = authenticate(app);
        String token = connector.readString(R.string.token);
        assertEquals("Bearer " + token, retry.header("Authorization"));
        // A refresh token different from the access token is stored alongside it.
        assertNotEquals(token, connector.readString(R.string.refresh_token));

        // The second 401 finds the stored tokens and replaces the access token with a different
        // one.
        retry = authenticate(app);
        assertNotEquals(token, connector.readString(R.string.token));
        assertEquals("Bearer " + connector.readString(R.string.token), retry.header("Authorization"));
    }

    @Test
    public void withNoServerToAskTheRejectedCallGivesUp() throws Exception {
        Resources resources = app.getResources();
        Resources nowhere = new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration()) {
            @Override
            public String getString(int id) {
                // Port 1 on the loopback address accepts no connection; every other string comes
                // from the real resources.
                return id == R.string.url_base ? "http://127.0.0.1:1/" : super.getString(id);
            }
        };
        // Context.getString reads through getResources(), so both the request URL and the
        // authenticator's server address use the unreachable base.
        assertNull(authenticate(new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return nowhere;
            }
        }));
    }
}
