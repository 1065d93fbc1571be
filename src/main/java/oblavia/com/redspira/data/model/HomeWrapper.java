/*
 * Plain holder that Gson fills from getDrill's reply, each field taking the value of its listed
 * key. The periods line up by suffix, so aqi_seis_horas, color_seis_horas and
 * descripcion_seis_horas all describe the same six hours. A missing number stays 0.0 and a missing
 * string stays null. The constructor builds the same object by hand, and every getter returns its
 * stored value unchanged.
 */
package oblavia.com.redspira.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of getDrill for one point: the area's description, and for the current hour and the last
 * six hours, twelve hours, one day and seven days, the index value with its colour and
 * description.
 */
public class HomeWrapper {

    /**
     * Index values are doubles, so a whole-number reply such as 42 is read as 42.0.
     */
    @SerializedName("aqi_actual")
    private double currentAqi;
    @SerializedName("aqi_seis_horas")
    private double sixHours;
    @SerializedName("aqi_doce_horas")
    private double twelveHours;
    @SerializedName("aqi_un_dia")
    private double oneDay;
    @SerializedName("aqi_siete_dias")
    private double sevenDays;
    /**
     * Colours are kept as the strings the server sends, in the same period order as the values
     * above.
     */
    @SerializedName("color_actual")
    private String colorActual;
    @SerializedName("color_seis_horas")
    private String colorSeis;
    @SerializedName("color_doce_horas")
    private String colorDoce;
    @SerializedName("color_un_dia")
    private String colorUnDia;
    @SerializedName("color_siete_dias")
    private String colorSiete;
    /**
     * The area description belongs to the point as a whole, while the five descriptions below
     * follow the periods.
     */
    @SerializedName("descripcion_area")
    private String descripcionArea;
    @SerializedName("descripcion_actual")
    private String descripcionActual;
    @SerializedName("descripcion_seis_horas")
    private String descripcionSeis;
    @SerializedName("descripcion_doce_horas")
    private String descripcionDoce;
    @SerializedName("descripcion_un_dia")
    private String descripcionUnDia;
    @SerializedName("descripcion_siete_dias")
    private String descripcionSiete;

    /**
     * The arguments come in three groups, each in period order (current, six hours, twelve hours,
     * one day, seven days): first the five values, then the five colours, then the area
     * description followed by the five period descriptions. Swapping two strings inside a group
     * still compiles but stores them under the wrong period.
     */
    public HomeWrapper(double currentAqi, double sixHours, double twelveHours, double oneDay, double sevenDays,
                       String colorActual, String colorSeis, String colorDoce, String colorUnDia, String colorSiete,
                       String descripcionArea, String descripcionActual, String descripcionSeis,
                       String descripcionDoce, String descripcionUnDia, String descripcionSiete) {
        this.currentAqi = currentAqi;
        this.sixHours = sixHours;
        this.twelveHours = twelveHours;
        this.oneDay = oneDay;
        this.sevenDays = sevenDays;
        this.colorActual = colorActual;
        this.colorSeis = colorSeis;
        this.colorDoce = colorDoce;
        this.colorUnDia = colorUnDia;
        this.colorSiete = colorSiete;
        this.descripcionArea = descripcionArea;
        this.descripcionActual = descripcionActual;
        this.descripcionSeis = descripcionSeis;
        this.descripcionDoce = descripcionDoce;
        this.descripcionUnDia = descripcionUnDia;
        this.descripcionSiete = descripcionSiete;
    }

    public double getCurrentAqi() {
        return currentAqi;
    }

    public double getSixHours() {
        return sixHours;
    }

    public double getOneDay() {
        return oneDay;
    }

    public double getSevenDays() {
        return sevenDays;
    }

    public String getColorActual() {
        return colorActual;
    }

    public String getDescripcionArea() {
        return descripcionArea;
    }

    public String getDescripcionActual() {
        return descripcionActual;
    }

    public String getDescripcionSeis() {
        return descripcionSeis;
    }

    public String getDescripcionUnDia() {
        return descripcionUnDia;
    }

    public String getDescripcionSiete() {
        return descripcionSiete;
    }
}
