/*
 * Declares the Retrofit call that fetches weather for a position, sent as the lat, lon and appid
 * query parameters.
 */
package oblavia.com.redspira.data.remote.api;

import oblavia.com.redspira.data.model.Weather;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface OpenWeatherAPI {

    @GET("weather")
    Observable<Weather> getWeatherByCoordinates(@Query("lat") String latitude, @Query("lon") String longitude, @Query("appid") String appid);

}
