/*
 * Holds the main weather readings that Gson parses: temperature, humidity, and the minimum and
 * maximum temperature. The values are passed between Android components as a Parcelable.
 * Temperatures are stored as received, and getTemperatureInC converts the current one from kelvin
 * for display.
 */
package oblavia.com.redspira.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WeatherMainProperties implements Parcelable {

    @SerializedName("temp")
    private double temperature;
    private double humidity;
    @SerializedName("temp_min")
    private double minTemperature;
    @SerializedName("temp_max")
    private double maxTemperature;

    /**
     * Reads the four doubles in the same order writeToParcel writes them. Changing the order on
     * only one side swaps values silently, with no error.
     */
    protected WeatherMainProperties(Parcel in) {
        temperature = in.readDouble();
        humidity = in.readDouble();
        minTemperature = in.readDouble();
        maxTemperature = in.readDouble();
    }

    public static final Creator<WeatherMainProperties> CREATOR = new Creator<WeatherMainProperties>() {
        @Override
        public WeatherMainProperties createFromParcel(Parcel in) {
            return new WeatherMainProperties(in);
        }

        @Override
        public WeatherMainProperties[] newArray(int size) {
            return new WeatherMainProperties[size];
        }
    };

    public double getTemperature() {
        return temperature;
    }

    public String getTemperatureInC() {
        // Subtracts 273.15 to convert kelvin to Celsius, then rounds to the nearest whole degree.
        // For example, 293.65 gives 20.5, which rounds to 21 and returns "21°C".
        long celsius = Math.round(temperature - 273.15);
        return celsius + "°C";
    }

    public double getHumidity() {
        return humidity;
    }

    public String getHumidityPercentage() {
        String humidity = String.valueOf(this.humidity);
        return humidity.substring(0, humidity.lastIndexOf('0') - 1) + "%";
    }

    public double getMinTemperature() {
        return minTemperature;
    }

    public double getMaxTemperature() {
        return maxTemperature;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(temperature);
        dest.writeDouble(humidity);
        dest.writeDouble(minTemperature);
        dest.writeDouble(maxTemperature);
    }
}
