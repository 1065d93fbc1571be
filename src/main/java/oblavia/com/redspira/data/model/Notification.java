package oblavia.com.redspira.data.model;

/**
 * A zone's AQI with its recommendation, as the notification list shows it.
 */
public class Notification {

    private String zone;
    private int aqi;
    private String recomendation;

    public Notification(String zone, int aqi, String recomendation) {
        this.zone = zone;
        this.aqi = aqi;
        this.recomendation = recomendation;
    }

    public String getZone() {
        return zone;
    }

    public int getAqi() {
        return aqi;
    }

    public String getRecomendation() {
        return recomendation;
    }
}
