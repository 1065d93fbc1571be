// Stand-in for the app's backend (see BackendStub), not the real one: the air-quality index math.
// NOWCAST: US EPA NowCast of the last 12 hours for PM2.5/PM10 and 8-hour means for O3/CO, turned into
// the AQI with the EPA breakpoints. ICARS: Mexico's Índice AIRE y SALUD categories from the same
// averages (PM 12-hour weighted, O3 1 hour, CO 8 hours), the number placed in the bands 0-50, 51-100,
// 101-150, 151-200, 201+ by interpolation inside the category.
package stubs.backend;

final class AirQuality {

    /** Hourly concentration at an epoch hour (UTC), null without a reading. */
    interface Series {
        Double at(long hour);
    }

    static final String[] NOWCAST_DESC = {"Buena", "Moderada", "Insalubre para grupos sensibles", "Insalubre", "Muy insalubre", "Peligrosa"};
    static final String[] NOWCAST_COLOR = {"#00e400", "#ffff00", "#ff7e00", "#ff0000", "#8F3F97", "#7e0023"};
    static final String[] ICARS_DESC = {"Buena", "Aceptable", "Mala", "Muy mala", "Extremadamente mala"};
    static final String[] ICARS_COLOR = {"#00e400", "#ffff00", "#ff7e00", "#ff0000", "#8F3F97"};

    // EPA breakpoint rows {C low, C high, I low, I high}; PM in µg/m³, O3 (8 h) and CO in ppm.
    private static final double[][] AQI_PM25 = {{0, 9.0, 0, 50}, {9.1, 35.4, 51, 100}, {35.5, 55.4, 101, 150},
            {55.5, 125.4, 151, 200}, {125.5, 225.4, 201, 300}, {225.5, 325.4, 301, 500}};
    private static final double[][] AQI_PM10 = {{0, 54, 0, 50}, {55, 154, 51, 100}, {155, 254, 101, 150},
            {255, 354, 151, 200}, {355, 424, 201, 300}, {425, 604, 301, 500}};
    private static final double[][] AQI_O3 = {{0, 0.054, 0, 50}, {0.055, 0.070, 51, 100}, {0.071, 0.085, 101, 150},
            {0.086, 0.105, 151, 200}, {0.106, 0.200, 201, 300}};
    private static final double[][] AQI_CO = {{0, 4.4, 0, 50}, {4.5, 9.4, 51, 100}, {9.5, 12.4, 101, 150},
            {12.5, 15.4, 151, 200}, {15.5, 30.4, 201, 300}, {30.5, 50.4, 301, 500}};

    // ICARS upper limits of Buena, Aceptable, Mala and Muy mala; above the last is Extremadamente mala.
    private static final double[] ICARS_PM25 = {25, 45, 79, 147};
    private static final double[] ICARS_PM10 = {50, 75, 155, 235};
    private static final double[] ICARS_O3 = {0.051, 0.095, 0.135, 0.175};
    private static final double[] ICARS_CO = {8.75, 11.0, 13.3, 15.5};

    private AirQuality() {}

    static boolean isNowCast(String method) {
        return "NOWCAST".equalsIgnoreCase(method);
    }

    /** The index of a contaminant at an hour by the method, null without enough data. */
    static Double index(String method, String contaminant, Series s, long hour) {
        boolean nowCast = isNowCast(method);
        switch (contaminant) {
            case "PM25": {
                Double c = nowCastConcentration(s, hour);
                return c == null ? null : nowCast ? aqi(AQI_PM25, Math.floor(c * 10) / 10) : icars(ICARS_PM25, c);
            }
            case "PM10": {
                Double c = nowCastConcentration(s, hour);
                return c == null ? null : nowCast ? aqi(AQI_PM10, Math.floor(c)) : icars(ICARS_PM10, c);
            }
            case "O3": { // readings in ppb
                Double c = nowCast ? mean(s, hour, 8, 6) : s.at(hour);
                return c == null ? null : nowCast ? aqi(AQI_O3, Math.floor(c) / 1000) : icars(ICARS_O3, c / 1000);
            }
            case "CO": {
                Double c = mean(s, hour, 8, 6);
                return c == null ? null : nowCast ? aqi(AQI_CO, Math.floor(c * 10) / 10) : icars(ICARS_CO, c);
            }
            default:
                return null;
        }
    }

    /** Mean of the hourly index over the given number of hours ending at hour, null if none. */
    static Double period(String method, String contaminant, Series s, long hour, int hours) {
        double sum = 0;
        int n = 0;
        for (int i = 0; i < hours; i++) {
            Double v = index(method, contaminant, s, hour - i);
            if (v != null) {
                sum += v;
                n++;
            }
        }
        return n == 0 ? null : (double) Math.round(sum / n);
    }

    /** Category of an index value: 0 = good ... 5 (NowCast) or 4 (ICARS) = worst. */
    static int level(String method, double value) {
        long v = Math.round(value);
        int level = v <= 50 ? 0 : v <= 100 ? 1 : v <= 150 ? 2 : v <= 200 ? 3 : v <= 300 ? 4 : 5;
        return isNowCast(method) ? level : Math.min(level, 4);
    }

    static String color(String method, double value) {
        return (isNowCast(method) ? NOWCAST_COLOR : ICARS_COLOR)[level(method, value)];
    }

    static String description(String method, double value) {
        return (isNowCast(method) ? NOWCAST_DESC : ICARS_DESC)[level(method, value)];
    }

    /** EPA NowCast: weight w = max(min/max, 0.5) over the last 12 hours; needs 2 of the last 3. */
    private static Double nowCastConcentration(Series s, long hour) {
        Double[] c = new Double[12];
        double min = Double.MAX_VALUE, max = 0;
        int recent = 0;
        for (int i = 0; i < 12; i++) {
            c[i] = s.at(hour - i);
            if (c[i] == null) continue;
            if (i < 3) recent++;
            min = Math.min(min, c[i]);
            max = Math.max(max, c[i]);
        }
        if (recent < 2) return null;
        double w = max <= 0 ? 1 : Math.max(min / max, 0.5);
        double sum = 0, weights = 0, f = 1;
        for (int i = 0; i < 12; i++, f *= w) {
            if (c[i] == null) continue;
            sum += f * c[i];
            weights += f;
        }
        return sum / weights;
    }

    /** Mean of the last hours readings, null with fewer than min of them. */
    private static Double mean(Series s, long hour, int hours, int min) {
        double sum = 0;
        int n = 0;
        for (int i = 0; i < hours; i++) {
            Double v = s.at(hour - i);
            if (v != null) {
                sum += v;
                n++;
            }
        }
        return n < min ? null : sum / n;
    }

    /** Linear interpolation in the row holding c; above the table gives its top index. */
    private static double aqi(double[][] table, double c) {
        for (double[] r : table) {
            if (c <= r[1]) {
                return Math.round(r[2] + (Math.max(c, r[0]) - r[0]) * (r[3] - r[2]) / (r[1] - r[0]));
            }
        }
        return table[table.length - 1][3];
    }

    /** The ICARS number: the category's band, interpolated over the category's concentrations. */
    private static double icars(double[] limits, double c) {
        int k = 0;
        while (k < 4 && c > limits[k]) k++;
        double low = k == 0 ? 0 : limits[k - 1];
        // The open top category spans as much as Muy mala does, and goes on past 300.
        double high = k < 4 ? limits[k] : limits[3] + (limits[3] - limits[2]);
        double iLow = k == 0 ? 0 : 50 * k + 1;
        double iHigh = k < 4 ? 50 * (k + 1) : 300;
        return Math.round(iLow + (c - low) * (iHigh - iLow) / (high - low));
    }
}
