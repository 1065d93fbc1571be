/*
 * Carries the data for one map marker, which is read back from the marker's tag when its info
 * window is drawn: name, position, pollutant, monitor id, colors, recommendation image and
 * message, AQI, favorite flag and area readings. It is plain mutable state with no validation, and
 * the area value is the only field that derives another one.
 */
package oblavia.com.redspira.ui.map;

import com.google.android.gms.maps.model.LatLng;

public class InfoWindowData {
    private String name;
    private LatLng latLng;
    private String contaminant;
    private String monitorId;
    private String colorArea;
    private String colorSensor;
    private int resColor;
    private int textColor;
    private int resRecomendationImage;
    private String resRecomendationMessage;
    private double aqiValue;
    private int aqiRoundedValue;
    private boolean favorite;
    private int areaId;
    private double areaValue;
    /**
     * Has no setter, so it changes only through setAreaValue and always holds the rounded form of
     * the last area value given.
     */
    private int areaRoundedValue;


    /**
     * Accessors without a modifier are package-private and usable only from
     * oblavia.com.redspira.ui.map; the public ones can be reached from anywhere.
     */
    String getContaminant() {
        return contaminant;
    }

    void setContaminant(String contaminant) {
        this.contaminant = contaminant;
    }

    LatLng getLatLng() {
        return latLng;
    }

    void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getColorSensor() {
        return colorSensor;
    }

    public void setColorSensor(String colorSensor) {
        this.colorSensor = colorSensor;
    }

    public String getColorArea() {
        return colorArea;
    }

    public void setColorArea(String colorArea) {
        this.colorArea = colorArea;
    }

    int getResColor() {
        return resColor;
    }

    void setResColor(int resColor) {
        this.resColor = resColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    String getName() {
        return name;
    }

    void setName(String name) {
        this.name = name;
    }

    int getResRecomendationImage() {
        return resRecomendationImage;
    }

    void setResRecomendationImage(int resRecomendationImage) {
        this.resRecomendationImage = resRecomendationImage;
    }

    String getResRecomendationMessage() {
        return resRecomendationMessage;
    }

    void setResRecomendationMessage(String resRecomendationMessage) {
        this.resRecomendationMessage = resRecomendationMessage;
    }

    String getMonitorId() {
        return monitorId;
    }

    public void setMonitorId(String monitorId) {
        this.monitorId = monitorId;
    }

    public double getAqiValue() {
        return aqiValue;
    }

    public void setAqiValue(double aqiValue) {
        this.aqiValue = aqiValue;
    }

    public int getAqiRoundedValue() {
        return aqiRoundedValue;
    }

    /**
     * Stored as given; nothing here derives it from aqiValue, so callers must keep the two
     * consistent themselves.
     */
    public void setAqiRoundedValue(int aqiRoundedValue) {
        this.aqiRoundedValue = aqiRoundedValue;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    /**
     * Also refreshes areaRoundedValue with Math.round, which rounds halves upward: 150.5 gives 151
     * and -2.5 gives -2. The long result is narrowed to int, so values beyond the int range wrap
     * around.
     */
    public void setAreaValue(double areaValue) {
        this.areaValue = areaValue;
        this.areaRoundedValue = (int) Math.round(areaValue);
    }

    public double getAreaValue() {
        return areaValue;
    }

    public int getAreaRoundedValue() {
        return areaRoundedValue;
    }
}
