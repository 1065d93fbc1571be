/*
 * Gson target pairing a "success" string with a "list" array of Point. points stays null when
 * "list" is absent.
 */
package oblavia.com.redspira.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PointListResponse {

    @SerializedName("success")
    private String success;
    @SerializedName("list")
    private ArrayList<Point> points;

    public String getSuccess() {
        return success;
    }

    public ArrayList<Point> getPoints() {
        return points;
    }
}
