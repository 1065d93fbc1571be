package oblavia.com.redspira.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Report type, from getReportTypes and inside each report.
 */
public class TypeSummary {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
