/*
 * Builds Retrofit services from one shared setup. The public overload starts from a bare OkHttp
 * builder, while the package overload takes a builder that ServiceGenerator has already given its
 * authenticator and token interceptor. Both kinds of client get the same timeouts, logging, RxJava
 * adapter and Gson converter.
 */
package oblavia.com.redspira.data.remote.client;

import android.content.Context;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import oblavia.com.redspira.R;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Backend services for the calls that get a token (login, sign-up, token), so nothing is
 * authorized. The base URL is the url_base setting.
 */
public class ServiceGeneratorToken {

    private ServiceGeneratorToken() {}

    /**
     * One static logger serves every client built here and logs whole request and response bodies.
     */
    private static HttpLoggingInterceptor logging = new HttpLoggingInterceptor()
            .setLevel(HttpLoggingInterceptor.Level.BODY);

    public static <S> S createService(Class<S> serviceClass, Context context) {
        return createService(serviceClass, context, new OkHttpClient.Builder());
    }

    static <S> S createService(Class<S> serviceClass, Context context, OkHttpClient.Builder httpClient) {
        // Connect and write each wait five seconds, and the read timeout keeps the OkHttp default.
        // Logging runs as a network interceptor, so it sees any Authorization header that an
        // application interceptor added.
        httpClient.connectTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .addNetworkInterceptor(logging);
        // Gson writes null fields as JSON null and reads and writes Date fields with the given
        // pattern.
        return new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(context.getString(R.string.url_base))
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls()
                        .setDateFormat("yyyy-MM-dd-'T'HH:mm:ssZZZ").create()))
                .client(httpClient.build())
                .build()
                .create(serviceClass);
    }
}
