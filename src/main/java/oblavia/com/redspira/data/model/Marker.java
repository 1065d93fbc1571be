package oblavia.com.redspira.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Key x maps to longitude and y to latitude. Both AQI values arrive as strings: PM10 in IQE and
 * PM2.5 in IQE25.
 */
public class Marker {

    @SerializedName("x")
    private double lon;
    @SerializedName("y")
    private double lat;
    @SerializedName("aqiPM10")
    private String IQE;
    @SerializedName("aqiPM25")
    private String IQE25;
    @SerializedName("descmonitor")
    private String name;
    @SerializedName("logo")
    private String sponsorLogoName;
    @SerializedName("enlace")
    private String sponsorUrlPage;

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }

    public String getIQE() {
        return IQE;
    }

    public String getIQE25() {
        return IQE25;
    }

    public String getName() {
        return name;
    }

    public String getSponsorLogoName() {
        return sponsorLogoName;
    }

    public String getSponsorUrlPage() {
        return sponsorUrlPage;
    }

}
