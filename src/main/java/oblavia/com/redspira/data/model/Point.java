package oblavia.com.redspira.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * One vertex of an area outline, both coordinates kept as strings.
 */
public class Point {

    @SerializedName("lat")
    private String lat;
    @SerializedName("lng")
    private String lng;

    public Point(String lat, String lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
