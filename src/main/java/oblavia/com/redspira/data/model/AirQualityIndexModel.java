package oblavia.com.redspira.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Air-quality index from getAirQualityIndexes, also stored as JSON in the preferences.
 * variableName is the calculation method sent to the backend, "ICARS" or "NOWCAST".
 */
public class AirQualityIndexModel {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("variableName")
    private String variableName;
    /**
     * Set by the preferences screen only. It is false when the key is absent.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getVariableName() {
        return variableName;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
