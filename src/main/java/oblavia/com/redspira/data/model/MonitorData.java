package oblavia.com.redspira.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * One reading of a monitor, from getMonitorData. id is the contaminant: "PM25", "PM10", "O3" or
 * "CO".
 */
public class MonitorData {

    @SerializedName("id")
    private String id;
    @SerializedName("val")
    private double val;
    @SerializedName("unit")
    private String unit;

    public String getId() {
        return id;
    }

    public double getVal() {
        return val;
    }

    public String getUnit() {
        return unit;
    }
}
