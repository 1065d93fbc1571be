package oblavia.com.redspira.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Municipality from getTowns, also stored as JSON in the preferences. geoId is the code sent as
 * municipalityId, e.g. "02002".
 */
public class CityEntity {

    @SerializedName("name")
    private String name;
    @SerializedName("geoId")
    private String geoId;

    public String getName() {
        return name;
    }

    public String getGeoId() {
        return geoId;
    }
}
