/*
 * Holds one monitoring station as Gson reads it from the backend's JSON. The keys x and y become
 * longitude and latitude, and the remaining keys become index values, sponsor details, the
 * reading, colours, the recommendation and the enclosing area. The getters return the fields
 * exactly as read.
 */
package oblavia.com.redspira.data.model;

import com.google.gson.annotations.SerializedName;

public class MarkerTemp {

    /**
     * The JSON key x carries the longitude and y the latitude, not the other way round.
     */
    @SerializedName("x")
    private double lon;
    @SerializedName("y")
    private double lat;
    /**
     * Both index values stay strings as sent under aqiPM10 and aqiPM25, and getIQE and getIQE25
     * return them unparsed.
     */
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
    @SerializedName("idmonitor")
    private String id;
    /**
     * A missing medicion key leaves 0.0, so a zero reading and an absent one look the same.
     */
    @SerializedName("medicion")
    private double medition;
    @SerializedName("color_sensor")
    private String colorSensor;
    @SerializedName("recomendacion")
    private String recomendation;
    /**
     * Area the station lies in: its id, value and colour, and whether it is a favourite of the
     * user sent as userId.
     */
    @SerializedName("id_area")
    private int areaId;
    @SerializedName("valor_area")
    private double areaVal;
    @SerializedName("color_area")
    private String colorArea;
    /**
     * A missing favorito key leaves false.
     */
    @SerializedName("favorito")
    private boolean favorite;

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

    public String getId() {
        return id;
    }

    /**
     * The station's description is the name sent under descmonitor.
     */
    public String getDescription() {
        return name;
    }

    public double getMedition() {
        return medition;
    }

    public String getColorSensor() {
        return colorSensor;
    }

    public String getRecomendation() {
        return recomendation;
    }

    public int getAreaId() {
        return areaId;
    }

    public double getAreaVal() {
        return areaVal;
    }

    public String getColorArea() {
        return colorArea;
    }

    public boolean getFavorite() {
        return favorite;
    }

}
