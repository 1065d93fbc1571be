package oblavia.com.redspira.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Wind block of the weather reply. The speed arrives in metres per second.
 */
public class Wind {

    @SerializedName("speed")
    private double speed;

    /**
     * Converts m/s to whole km/h: 5.0 m/s * 3.6 = 18.0, which gives "18 km/h".
     */
    public String getSpeedInKM() {
        long speedInKM = Math.round(speed * 3.6);
        return speedInKM + " km/h";
    }
}
