package oblavia.com.redspira.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of OpenWeather's GET weather. Only the "main" and "wind" blocks are read.
 */
public class Weather {

    @SerializedName("main")
    private WeatherMainProperties mainProperties;
    @SerializedName("wind")
    private Wind wind;

    public WeatherMainProperties getMainProperties() {
        return mainProperties;
    }

    public Wind getWind() {
        return wind;
    }
}
