package oblavia.com.redspira.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Country from getCountrys, also stored as JSON in the preferences. Only id 1 has municipalities.
 */
public class CountryModel {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("translatedName")
    private String translatedName;
    /**
     * Set by the preferences screen only. It is false when the key is absent.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTranslatedName() {
        return translatedName;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
