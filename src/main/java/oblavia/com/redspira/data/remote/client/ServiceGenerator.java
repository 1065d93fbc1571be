package oblavia.com.redspira.data.remote.client;

import android.content.Context;

import oblavia.com.redspira.R;
import oblavia.com.redspira.util.SharedPreferencesConnector;
import oblavia.com.redspira.util.TokenAuthenticator;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Backend services for the session's calls: each request carries the stored token as
 * "Bearer <token>" unless it sets its own Authorization, and a 401 goes to TokenAuthenticator,
 * which gets a new token and retries.
 */
public class ServiceGenerator {

    private ServiceGenerator() {}

    public static <S> S createService(Class<S> serviceClass, Context context) {
        SharedPreferencesConnector connector = SharedPreferencesConnector.getInstance(context);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .authenticator(new TokenAuthenticator(context))
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String token = connector.readString(R.string.token);
                    if (token != null && request.header("Authorization") == null) {
                        request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                    }
                    return chain.proceed(request);
                });
        return ServiceGeneratorToken.createService(serviceClass, context, httpClient);
    }
}
