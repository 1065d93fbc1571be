/*
 * Holds one map area read by Gson from JSON keys such as "id_area" and "geo", and moves it between
 * Android components as a Parcel. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so both must be changed together. The color string arrives in one of
 * two shapes, hex or parenthesised RGB, and getColorWithAlpha turns it into an ARGB int, first
 * remapping some hex values through the private getColor.
 */
package oblavia.com.redspira.data.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Area implements Parcelable {

    @SerializedName("id_area")
    private int id;
    @SerializedName("geo")
    private String geoJSONString;
    @SerializedName("descripcion_area")
    private String descriptionArea;
    @SerializedName("descripcion")
    private String description;
    @SerializedName("cx")
    private String longitud;
    @SerializedName("cy")
    private String latitud;
    @SerializedName("favorito")
    private boolean favorite;
    @SerializedName("centro_wrapper")
    private CentroWrapper centroWrapper;
    /**
     * These three fields have no SerializedName, so Gson matches them by their field names.
     */
    private double aqi;
    private String color;
    private int resColor;

    public Area(int id, boolean favorite) {
        this.id = id;
        this.favorite = favorite;
    }

    protected Area(Parcel in) {
        id = in.readInt();
        geoJSONString = in.readString();
        descriptionArea = in.readString();
        description = in.readString();
        longitud = in.readString();
        latitud = in.readString();
        // May be null. writeParcelable and readParcelable carry a null through the round trip.
        centroWrapper = in.readParcelable(CentroWrapper.class.getClassLoader());
        aqi = in.readDouble();
        color = in.readString();
        resColor = in.readInt();
        // The boolean travels as a byte, where 1 means true and 0 means false.
        favorite = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(geoJSONString);
        dest.writeString(descriptionArea);
        dest.writeString(description);
        dest.writeString(longitud);
        dest.writeString(latitud);
        dest.writeParcelable(centroWrapper, flags);
        dest.writeDouble(aqi);
        dest.writeString(color);
        dest.writeInt(resColor);
        dest.writeByte((byte) (favorite ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Area> CREATOR = new Creator<Area>() {
        @Override
        public Area createFromParcel(Parcel in) {
            return new Area(in);
        }

        @Override
        public Area[] newArray(int size) {
            return new Area[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getGeoJSONString() {
        return geoJSONString;
    }

    public String getLatitud() {
        return latitud;
    }

    public String getLongitud() {
        return longitud;
    }

    public CentroWrapper getCentroWrapper() {
        return centroWrapper;
    }

    public double getAqi() {
        return aqi;
    }

    public String getColor() {
        return color;
    }

    /**
     * Rounds half up before the cast. For example, 42.5 gives 43 and 42.4 gives 42.
     */
    public int getRoundedAqi() {
        return (int) Math.round(aqi);
    }

    public String getDescriptionArea() {
        return descriptionArea;
    }

    /**
     * An alpha of 100 out of 255 is roughly 39 percent opaque.
     */
    public int getColorInt() {
        return getColorWithAlpha(100);
    }

    /**
     * Requires color to be set. A hex value such as "#ff7e00" is first remapped to "#FF7C2D", then
     * parsed. Any other value is read as the text between '(' and ')' split on commas, so
     * "rgb(255,126,0)" gives r=255, g=126 and b=0.
     */
    public int getColorWithAlpha(int alpha) {
        int r, g, b;
        if (color.contains("#")) {
            int color = Color.parseColor(getColor(this.color));

            r = Color.red(color);
            g = Color.green(color);
            b = Color.blue(color);
        } else {
            String colorStripped = this.color.substring(this.color.indexOf('(') + 1, this.color.indexOf(')'));
            String[] rgbVals = colorStripped.split(",");

            r = Integer.parseInt(rgbVals[0]);
            g = Integer.parseInt(rgbVals[1]);
            b = Integer.parseInt(rgbVals[2]);
        }

        return Color.argb(alpha, r, g, b);
    }

    /**
     * Matches only these exact lowercase strings and returns any other value unchanged. The short
     * forms "#f00" and "#ff0" become full six-digit values here before Color.parseColor sees them.
     */
    private String getColor(String color) {
        switch (color) {
            case "#00e400":
                return "#00E348";
            case "#f00":
                return "#FF0017";
            case "#ff0":
                return "#F9EB10";
            case "#ff7e00":
                return "#FF7C2D";
            case "#99004c":
                return "#924092";
            case "#7e0023":
                return "#810023";
        }
        return color;
    }

    public int getResColor() {
        return resColor;
    }

    public void setResColor(int resColor) {
        this.resColor = resColor;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * Returns description, which can be null.
     */
    @Override
    public String toString() {
        return description;
    }

}
