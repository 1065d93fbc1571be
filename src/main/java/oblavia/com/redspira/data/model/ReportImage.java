package oblavia.com.redspira.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Photo attached to a report. url is loaded as given, so it must be absolute.
 */
public class ReportImage {

    @SerializedName("url")
    private String url;
    @SerializedName("name")
    private String name;

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
