/*
 * Builds Retrofit service proxies for the OpenWeather REST API, with JSON handled by Gson and
 * calls adapted to RxJava. One static Retrofit instance is built lazily on the first createService
 * call and reused after that. The OkHttp client made on that first call, with five-second connect
 * and write timeouts and body-level network logging, serves every later service. Clients built on
 * later calls are never attached.
 */
package oblavia.com.redspira.data.remote.client;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGeneratorOpenWeather {

    private ServiceGeneratorOpenWeather() {}

    /**
     * Retrofit requires the base URL to end in "/", and relative endpoint paths resolve against
     * it. The system property openweather.url replaces the default address.
     */
    private static String BASE_URL = System.getProperty("openweather.url", "http://api.openweathermap.org/data/2.5/");

    /**
     * Shared builder: Gson writes null fields instead of dropping them, and parses dates with the
     * given pattern.
     */
    private static Retrofit.Builder builder =
            new Retrofit.Builder()
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls()
                            .setDateFormat("yyyy-MM-dd-'T'HH:mm:ssZZZ").create())
                    );

    /**
     * Stays null until the first createService call builds it.
     */
    private static Retrofit retrofit = null;

    private static HttpLoggingInterceptor logging = new HttpLoggingInterceptor()
            .setLevel(HttpLoggingInterceptor.Level.BODY);

    public static <S> S createService(Class<S> serviceClass) {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS);
        httpClient.addNetworkInterceptor(logging);

        // The client is attached only here, so changes to timeouts or interceptors take effect
        // only if made before the first call.
        if (retrofit == null) {
            retrofit = builder.client(httpClient.build()).build();
        }

        return retrofit.create(serviceClass);
    }
}
