/*
 * Map helpers: reverse-geocode a LatLng into addresses, list the twelve area colour resources in a
 * fixed order, and extract the first ring of coordinates from a GeoJSON geometry string.
 */
package oblavia.com.redspira.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import oblavia.com.redspira.R;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleMapUtil {

    /**
     * Returns up to numberOfAddresses results in the default locale; if the geocoder throws
     * IOException the stack trace is printed and null is returned.
     */
    public static List<Address> getAddressesByLatLng(Context context, LatLng latLng, int numberOfAddresses){
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        List<Address> addresses = null;

        try {
            addresses = geocoder.getFromLocation(
                    latLng.latitude,
                    latLng.longitude,
                    numberOfAddresses);
        } catch (IOException e){
            e.printStackTrace();
        }

        return addresses;
    }

    /**
     * The list holds colour resource ids in order 1 to 12, not resolved colour values; a new list
     * is built on each call.
     */
    public static List<Integer> getColors(){
        List<Integer> colors = new ArrayList<>();

        colors.add(R.color.area_color_1);
        colors.add(R.color.area_color_2);
        colors.add(R.color.area_color_3);
        colors.add(R.color.area_color_4);
        colors.add(R.color.area_color_5);
        colors.add(R.color.area_color_6);
        colors.add(R.color.area_color_7);
        colors.add(R.color.area_color_8);
        colors.add(R.color.area_color_9);
        colors.add(R.color.area_color_10);
        colors.add(R.color.area_color_11);
        colors.add(R.color.area_color_12);

        return colors;
    }

    /**
     * For a Polygon such as {"coordinates":[[[lng,lat],...]]} this returns the outer ring, an
     * array of [longitude, latitude] pairs. It throws JSONException if the text is not an object
     * or "coordinates" is not a nested array.
     */
    public static JSONArray geoJSONToJSONArray(String geoJSON) throws JSONException {
        JSONObject geoJsonObject = new JSONObject(geoJSON);
        JSONArray coordinates = geoJsonObject.getJSONArray("coordinates");
        return coordinates.getJSONArray(0);
    }
}
