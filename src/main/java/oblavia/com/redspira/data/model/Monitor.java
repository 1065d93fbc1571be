package oblavia.com.redspira.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Sponsor of a monitor, from getSponsor. logo is a path the map appends to its base URL.
 */
public class Monitor {

    @SerializedName("logo")
    private String logo;

    public String getLogo() {
        return logo;
    }
}
