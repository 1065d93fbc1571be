package oblavia.com.redspira.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Language from getLanguages, also stored as JSON in the preferences. variableName is the locale
 * tag, e.g. "es" or "en".
 */
public class LanguageModel {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("translatedName")
    private String translatedName;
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

    public String getTranslatedName() {
        return translatedName;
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
